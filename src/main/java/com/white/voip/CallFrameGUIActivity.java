/*
 * In-call screen: it shows the dialled number, the call status and the duration, and turns button
 * presses into string commands. Each command is broadcast locally under the "from_call" key on the
 * com.white.voipguiintent action. Small listener classes call the static helpers here, passing
 * this activity in, while a CallStatusReceiver on the callframe filter drives the display from the
 * other side. The speaker state is kept in a static flag, so a new instance starts with the last
 * choice. Bluetooth headset handling goes through profile proxies obtained from the default
 * adapter.
 */
package com.white.voip;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.customview.DtmfPad;

public class CallFrameGUIActivity extends Activity implements View.OnClickListener {
  /**
   * Last speaker choice; because it is static it outlives this activity, and the next onCreate
   * restores it into the speaker switch.
   */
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
  CompoundButton gainToggle;
  View gainPanel;
  SeekBar orgGainBar;
  TextView orgGainText;
  TextView terGainText;
  DtmfPad dtmfPad;
  CallStatusReceiver receiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.callframe);
    ((TextView) findViewById(R.id.cf_number)).setText(getIntent().getStringExtra("number"));
    statusText = (TextView) findViewById(R.id.cf_status);
    durationText = (TextView) findViewById(R.id.cf_duration);
    controlsView = findViewById(R.id.cf_controls);
    CompoundButton speaker = (CompoundButton) findViewById(R.id.cf_speaker);
    // Restored before the listener is attached, so applying the saved state does not send a
    // speaker command again.
    speaker.setChecked(toggleState);
    speaker.setOnCheckedChangeListener(new CallFrameToggleListener(this));
    ((CompoundButton) findViewById(R.id.cf_mute))
        .setOnCheckedChangeListener(new CallFrameCheckListener(this));
    gainToggle = (CompoundButton) findViewById(R.id.cf_gain);
    gainToggle.setOnCheckedChangeListener(new CallFrameGainToggleListener(this));
    gainPanel = findViewById(R.id.cf_gain_panel);
    orgGainBar = (SeekBar) findViewById(R.id.cf_org_gain);
    orgGainBar.setOnSeekBarChangeListener(new OrgVoiceGainSeekBarListener(this));
    ((SeekBar) findViewById(R.id.cf_ter_gain))
        .setOnSeekBarChangeListener(new TerVoiceGainSeekBarListener(this));
    orgGainText = (TextView) findViewById(R.id.cf_org_label);
    terGainText = (TextView) findViewById(R.id.cf_ter_label);
    dtmfPad = (DtmfPad) findViewById(R.id.cf_dtmf_pad);
    dtmfPad.setOnPadOpenedListener(new DtmfPadOpenedIconListener(this));
    dtmfPad.setOnPadClosedListener(new DtmfPadClosedIconListener(this));
    dtmfPadButton = (ImageView) findViewById(R.id.cf_dtmf_button);
    // Only the pad button and the end button use this activity as their click listener; onClick
    // tells them apart by identity.
    dtmfPadButton.setOnClickListener(this);
    findViewById(R.id.cf_end).setOnClickListener(this);
    // Registered here and removed in onDestroy. The two calls must stay paired, because
    // LocalBroadcastManager keeps a receiver until it is unregistered.
    receiver = new CallStatusReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
        new IntentFilter("com.revesoft.dialer.callframe_intent_filter"));
    bluetoothButton = (CompoundButton) findViewById(R.id.cf_bluetooth);
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // getDefaultAdapter returns null on devices without Bluetooth, so the button stays unchecked
    // there. When the adapter is enabled, a headset profile proxy is requested with
    // BluetoothHeadsetListener as the callback.
    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
      bluetoothButton.setChecked(true);
      bluetoothAdapter.getProfileProxy(this, new BluetoothHeadsetListener(this), BluetoothProfile.HEADSET);
    }
    // Attached after the initial setChecked, so checking the button at start-up does not run
    // handleSwitch.
    bluetoothButton.setOnCheckedChangeListener(new CallFrameSwitchListener(this));
  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  public void onClick(View v) {
    // Any other view that reaches here is the end button, so the click ends the call.
    if (v == dtmfPadButton) dtmfPad.toggle();
    else sendCommand("from_call", "end_call");
  }

  /**
   * Sent through LocalBroadcastManager, so it reaches only receivers in this process that are
   * registered for the action.
   */
  void sendCommand(String key, String value) {
    Intent intent = new Intent("com.white.voipguiintent");
    intent.putExtra(key, value);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  /**
   * Switching on requests a headset proxy again, this time with BluetoothHeadsetCheckListener as
   * the callback; switching off sends stop_bluetooth.
   */
  void handleSwitch(boolean on) {
    if (on) {
      bluetoothAdapter.getProfileProxy(this, new BluetoothHeadsetCheckListener(this), BluetoothProfile.HEADSET);
    } else {
      sendCommand("from_call", "stop_bluetooth");
    }
  }

  void showConnected() {
    durationText.setVisibility(View.VISIBLE);
  }

  void finishCall() {
    // DelayedFinisher runs on its own new thread, not on the UI thread.
    new Thread(new DelayedFinisher(this)).start();
  }

  static void sendGainCommand(CallFrameGUIActivity a, SeekBar seekBar) {
    // The broadcast names only which bar moved: org_gain for the originating bar and ter_gain for
    // any other bar.
    a.sendCommand("from_call", seekBar == a.orgGainBar ? "org_gain" : "ter_gain");
  }

  static void showGain(CallFrameGUIActivity a, SeekBar seekBar, int gain) {
    if (seekBar == a.orgGainBar) a.orgGainText.setText(a.getString(R.string.callframe_org_gain, gain));
    else a.terGainText.setText(a.getString(R.string.callframe_ter_gain, gain));
  }

  static void setSpeaker(CallFrameGUIActivity a, boolean on) {
    // Stored before the command is sent, so a recreated screen shows the latest choice.
    toggleState = on;
    a.sendCommand("from_call", on ? "speaker_on" : "speaker_off");
  }

  static void setMute(CallFrameGUIActivity a, boolean on) {
    a.sendCommand("from_call", on ? "mute" : "unmute");
  }

  static void closeGainPanel(CallFrameGUIActivity a) {
    // Unchecking fires the gain toggle's change listener, but only if the toggle was checked.
    a.gainToggle.setChecked(false);
  }

  static void setGainPanelVisible(CallFrameGUIActivity a, boolean on) {
    a.gainPanel.setVisibility(on ? View.VISIBLE : View.GONE);
  }

  static void uncheckBluetooth(CallFrameGUIActivity a) {
    a.bluetoothButton.setChecked(false);
  }
}
