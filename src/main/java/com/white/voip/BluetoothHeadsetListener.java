/*
 * Receives the headset profile proxy and stores the connected headset count on
 * CallFrameGUIActivity. It sends start_bluetooth when at least one headset is connected. Otherwise
 * it tells the user, sends stop_bluetooth and unchecks the Bluetooth button.
 */
package com.white.voip;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

final class BluetoothHeadsetListener implements BluetoothProfile.ServiceListener {
 
 BluetoothHeadsetListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onServiceConnected(int profileId, BluetoothProfile proxy)
  {
    if (profileId == BluetoothProfile.HEADSET)
    {
      this.activity.bluetoothHeadset = (BluetoothHeadset)proxy;
      Log.d("Ksoren", "Enters");
      List connectedDevices = this.activity.bluetoothHeadset.getConnectedDevices();
      // The proxy is released as soon as the device list is read; only the list size is kept
      // afterwards.
      this.activity.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, this.activity.bluetoothHeadset);
      Log.d("Ksoren", "Connected headset count : " + connectedDevices.size());
      this.activity.connectedHeadsetCount = connectedDevices.size();
        if (this.activity.connectedHeadsetCount >= 1)
        {
          Toast.makeText(this.activity, "bluetooth on", Toast.LENGTH_LONG).show();
          this.activity.sendCommand("from_call", "start_bluetooth");
        }
        else
        {
          // With no headset, audio is moved off Bluetooth and the button is reset, so the toggle
          // matches the actual route.
          Toast.makeText(this.activity, "No connected device", Toast.LENGTH_LONG).show();
          this.activity.sendCommand("from_call", "stop_bluetooth");
          this.activity.bluetoothButton.setChecked(false);
        }
      
    }
  }

	@Override
	public void onServiceDisconnected(int profile) {
		// Drops the stored proxy when the headset service disconnects.
		if (profile == BluetoothProfile.HEADSET)
		      this.activity.bluetoothHeadset = null;
	}

	
}
