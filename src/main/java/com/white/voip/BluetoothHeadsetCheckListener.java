/*
 * Handles the headset profile proxy requested when the call screen's Bluetooth control is checked.
 * It counts connected headsets and records the count on CallFrameGUIActivity. With at least one
 * headset it routes call audio to Bluetooth. With none it unchecks the control and opens the
 * system Bluetooth settings.
 */
package com.white.voip;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.Puervoiz.app.R;

import java.util.List;

final class BluetoothHeadsetCheckListener implements BluetoothProfile.ServiceListener {
 
 BluetoothHeadsetCheckListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onServiceConnected(int profileId, BluetoothProfile proxy)
  {
    if (profileId == BluetoothProfile.HEADSET)
    {
      this.activity.bluetoothHeadset = (BluetoothHeadset)proxy;
      Log.d("Ksoren", "Enters in is checked");
      // The device list is taken before closeProfileProxy, so only its size is used after the
      // proxy is released.
      List connectedDevices = this.activity.bluetoothHeadset.getConnectedDevices();
      this.activity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, this.activity.bluetoothHeadset);
      Log.d("Ksoren", "Connected headset count : " + connectedDevices.size());
      this.activity.connectedHeadsetCount = connectedDevices.size();
      Log.d("Ksoren", "Connected headset count var: " + this.activity.connectedHeadsetCount);
        // One or more headsets sends start_bluetooth to the call engine; zero leads to the
        // settings screen so the user can connect one.
        if (this.activity.connectedHeadsetCount >= 1)
        {
          Toast.makeText(this.activity, this.activity.getString(R.string.bluetooth_on), Toast.LENGTH_SHORT).show();
          this.activity.sendCommand("from_call", "start_bluetooth");
        }
        else
        {
        	// The control is unchecked before leaving, so it does not show Bluetooth as on while
        	// no headset is connected.
        	CallFrameGUIActivity.uncheckBluetooth(this.activity);
        	Intent intent = new Intent();
                   intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                   this.activity.startActivity(intent);
        }
      
    }
  }

	@Override
	public void onServiceDisconnected(int profile) {
		if (profile == BluetoothProfile.HEADSET)
		      this.activity.bluetoothHeadset = null;
	}

	
}
