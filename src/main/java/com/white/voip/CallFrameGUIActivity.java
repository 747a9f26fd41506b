package com.white.voip;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class CallFrameGUIActivity extends Activity {
  static boolean toggleState;
  BluetoothAdapter bluetoothAdapter;
  BluetoothHeadset bluetoothHeadset;
  int connectedHeadsetCount;
  CompoundButton bluetoothButton;
  TextView statusText;
  TextView durationText;
  View controlsView;
  ImageView dtmfPadButton;
  int orgGain;
  int terGain;
  int tickCount;

  void sendCommand(String key, String value) {}
  void handleSwitch(boolean on) {}
  void showConnected() {}
  void finishCall() {}
  static void access$300(CallFrameGUIActivity a, SeekBar seekBar) {}
  static void access$400(CallFrameGUIActivity a, SeekBar seekBar, int gain) {}
  static void access$600(CallFrameGUIActivity a, boolean on) {}
  static void access$900(CallFrameGUIActivity a, boolean on) {}
  static void access$1000(CallFrameGUIActivity a) {}
  static void access$1500(CallFrameGUIActivity a, boolean on) {}
  static void access$2300(CallFrameGUIActivity a) {}
}
