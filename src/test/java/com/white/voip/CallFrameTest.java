/*
 * Robolectric tests of CallFrameGUIActivity. A receiver on the GUI action appends every from_call
 * value to sent, so each test can compare the exact ordered commands the screen emitted. send
 * injects status or duration updates on the call-frame action and idles the main looper. The small
 * helpers read view visibility, text and the resource behind the DTMF button icon, and click runs
 * the looper after each click.
 */
package com.white.voip;

import static android.view.View.*;
import static com.Puervoiz.app.R.drawable.*;
import static com.Puervoiz.app.R.id.*;
import static com.Puervoiz.app.R.string.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.content.*;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.*;
import com.revesoft.itelmobiledialer.signalling.SIPProvider;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class CallFrameTest {
  String sent = "";
  ActivityController<CallFrameGUIActivity> ac;
  CallFrameGUIActivity a;

  @Before public void start() {
    // The static toggleState is reset so that one test's state does not leak into the next.
    CallFrameGUIActivity.toggleState = false;
    lbm().registerReceiver(new BroadcastReceiver() {
      public void onReceive(Context c, Intent i) { sent += i.getStringExtra("from_call") + " "; }
    }, new IntentFilter("com.white.voipguiintent"));
    open();
  }

  void open() { a = (ac = Robolectric.buildActivity(CallFrameGUIActivity.class)).setup().get(); }

  @After public void stop() { ac.destroy(); }

  LocalBroadcastManager lbm() { return LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()); }
  void idle() { shadowOf(Looper.getMainLooper()).idle(); }
  void send(String key, String value) {
    lbm().sendBroadcast(new Intent("com.revesoft.dialer.callframe_intent_filter").putExtra(key, value));
    idle();
  }
  void status(int res) { send("display_status", a.getString(res)); }
  void click(View v) { v.performClick(); idle(); }
  View v(int id) { return a.findViewById(id); }
  void vis(int vis, int... ids) { for (int id : ids) assertEquals(vis, v(id).getVisibility()); }
  String text(int id) { return ((TextView) v(id)).getText().toString(); }
  int icon() { return shadowOf(a.dtmfPadButton.getDrawable()).getCreatedFromResId(); }

  @Test public void statusAndDuration() {
    status(call_progressing);
    assertEquals(a.getString(call_progressing), text(cf_status));
    vis(GONE, cf_controls);
    status(connected);
    vis(VISIBLE, cf_controls, cf_duration);
    send("display_duration", "00:01");
    assertEquals("00:01", text(cf_duration));
    // Across these updates the screen emits speaker_off twice and no other command.
    assertEquals("speaker_off speaker_off ", sent);
  }

  @Test public void endCallAndClose() throws Exception {
    click(v(cf_end));
    assertEquals("end_call ", sent);
    status(call_end);
    assertFalse(a.isFinishing());
    // The activity finishes after a delay, so the test polls for up to about one second (100 × 10
    // ms).
    for (int i = 0; i < 100 && !a.isFinishing(); i++) Thread.sleep(10);
    assertTrue(a.isFinishing());
  }

  @Test public void speakerMuteBluetooth() {
    BluetoothAdapter bt = a.bluetoothAdapter;
    // A headset with a connected device is set up before the activity reopens, so the new screen
    // starts with Bluetooth on and sends start_bluetooth.
    shadowOf(bt).setEnabled(true);
    BluetoothHeadset h = Shadow.newInstanceOf(BluetoothHeadset.class);
    shadowOf(h).addConnectedDevice(bt.getRemoteDevice("00:11:22:33:44:55"));
    shadowOf(bt).setProfileProxy(1, h);
    stop();
    open();
    click(v(cf_speaker));
    click(v(cf_mute));
    click(v(cf_mute));
    // A headset with no devices replaces the first one. The first toggle sends stop_bluetooth; the
    // second cannot connect, so it leaves the button unchecked and opens the Bluetooth settings.
    shadowOf(bt).setProfileProxy(1, Shadow.newInstanceOf(BluetoothHeadset.class));
    click(a.bluetoothButton);
    click(a.bluetoothButton);
    assertFalse(a.bluetoothButton.isChecked());
    assertEquals("android.settings.BLUETOOTH_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
    assertEquals("start_bluetooth speaker_on mute unmute stop_bluetooth ", sent);
  }

  @Test public void gainPanel() {
    click(v(cf_gain));
    vis(VISIBLE, cf_gain_panel);
    // Gain progress is shown and stored one higher: 3 becomes 4 and 6 becomes 7.
    a.orgGainBar.setProgress(3);
    ((SeekBar) v(cf_ter_gain)).setProgress(6);
    assertEquals(4, SIPProvider.getInstance().orgVoiceGain);
    assertEquals(7, SIPProvider.getInstance().terVoiceGain);
    assertEquals("My voice: 4/Their voice: 7", text(cf_org_label) + "/" + text(cf_ter_label));
    // Six duration updates are enough for the gain panel to hide. Each gain command is sent only
    // once.
    for (int i = 1; i <= 6; i++) send("display_duration", "00:0" + i);
    assertEquals("org_gain ter_gain ", sent);
    vis(GONE, cf_gain_panel);
  }

  @Test public void keypadSendsDtmf() {
    click(a.dtmfPadButton);
    vis(VISIBLE, cf_dtmf_pad);
    assertEquals(ic_callframe_dtmfpad_close, icon());
    // Pad children 4 and 11 send dtmf_5 and dtmf_#.
    click(a.dtmfPad.getChildAt(4));
    click(a.dtmfPad.getChildAt(11));
    click(a.dtmfPadButton);
    vis(GONE, cf_dtmf_pad);
    assertEquals(ic_callframe_dtmfpad_open, icon());
    assertEquals("dtmf_5 dtmf_# ", sent);
  }
}
