/*
 * Robolectric tests of DialerService driven only through local broadcasts. Each test first commits
 * op_code and credentials and registers one receiver for the four reply actions. It then creates
 * and starts the service and idles the main looper. send packs key-value pairs into the GUI intent
 * and idles again, and last finds the newest reply that carries a key. Teardown destroys the
 * service and resets the shared SIPProvider singleton, so its state does not carry into the next
 * test.
 */
package com.revesoft.itelmobiledialer.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.signalling.SIPProvider;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
  /**
   * Prefix for the message keys the service pushes to the screens.
   */
  static final String M = "com.revesoft.itelmobiledialer.message.";
  final Context app = RuntimeEnvironment.getApplication();
  final ArrayList<Intent> got = new ArrayList<Intent>();
  final BroadcastReceiver answers = new BroadcastReceiver() {
    public void onReceive(Context c, Intent i) { got.add(i); }
  };
  /**
   * Same singleton the service uses; the tests reset it in stop and partway through a test.
   */
  final SIPProvider sip = SIPProvider.getInstance();
  ServiceController<DialerService> engine;

  @Before public void start() {
    // The preferences must be committed before the service is created, because start-up state is
    // asserted straight after.
    app.getSharedPreferences("dialer", 0).edit().putString("op_code", "77")
        .putString("username", "u").putString("password", "p").commit();
    for (String a : new String[] {"dialer.dialpad_intent_filter", "dialer.root_intent_filter",
        "dialer.callframe_intent_filter", "itelmobiledialer.signupintent"})
      broadcasts().registerReceiver(answers, new IntentFilter("com.revesoft." + a));
    engine = Robolectric.buildService(DialerService.class).create().startCommand(0, 1);
    idle(0);
  }

  @After public void stop() {
    engine.destroy();
    broadcasts().unregisterReceiver(answers);
    sip.reset();
  }

  @Test public void answersRequestsAndPushesState() {
    // The start-up replies must say registered, give the info and operator, offer an update check
    // and send no network warning.
    assertEquals("true", last(M + "update_registration_image"));
    assertEquals("127.0.0.1", last(M + "update_info"));
    assertNotNull(last("get_operator"));
    assertNull(last("newtork_unavialble"));
    assertNotNull(last("check_for_update"));
    // Each rate reply is the rate, then a newline, then the duration. 4471234 is priced at 0.12,
    // 4412 at 0.03, and 999 has no rate.
    send("get_rate_duration", "4471234");
    assertTrue(last("rate_duration").startsWith("0.12\n"));
    send("get_rate_duration", "4412");
    assertTrue(last("rate_duration").startsWith("0.03\n"));
    send("get_rate_duration", "999");
    assertEquals("undefined", last("rate_duration"));
    // The singleton and the recorded replies are cleared so that only reactions to the op_code
    // change are seen; that change must not trigger an update check.
    sip.reset();
    got.clear();
    send("op_code", "78");
    assertNull(last("check_for_update"));
    assertEquals("127.0.0.1", SIPProvider.getStunInfo().switchIp);
    // With no active network, a second start command must produce the network warning.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    engine.startCommand(0, 2);
    idle(0);
    assertNotNull(last("newtork_unavialble"));
  }

  @Test public void pinIsCheckedPerPhone() {
    // All three requests use the same phone. A PIN made from TEMP_PIN with "1" appended only gets
    // pin_received again; the exact PIN gets success.
    send("requesttype", "signup", "phone", "8801711", "pin", "");
    assertEquals("sms_ack", last("requesttype"));
    send("requesttype", "voicecall", "phone", "8801711", "pin", "");
    assertEquals("pin_received", last("requesttype"));
    String pin = app.getSharedPreferences("dialer", 0).getString("TEMP_PIN", null);
    send("requesttype", "pinverification", "phone", "8801711", "pin", pin + "1");
    assertEquals("pin_received", last("requesttype"));
    send("requesttype", "pinverification", "phone", "8801711", "pin", pin);
    assertEquals("success", last("requesttype"));
  }

  @Test public void callChargesStartedMinutes() {
    // The expected duration is balance divided by 0.12, rounded down, for example a balance of
    // 1.00 gives 8.
    BigDecimal before = new BigDecimal(sip.balance());
    send("startcall", "447700900");
    assertEquals("0.12\n" + before.divide(new BigDecimal("0.12"), 0, BigDecimal.ROUND_DOWN), last("rate_duration"));
    idle(1);
    assertEquals(app.getString(R.string.call_progressing), last("display_status"));
    idle(1);
    assertEquals(app.getString(R.string.connected), last("display_status"));
    send("from_call", "speaker_on");
    send("from_call", "mute");
    AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    assertTrue(audio.isSpeakerphoneOn() && audio.isMicrophoneMute());
    // After 61 seconds connected, the display shows 01:01, which covers two started minutes.
    idle(61);
    assertEquals("01:01", last("display_duration"));
    send("from_call", "end_call");
    // The second end_call must not charge again: the balance falls by exactly 2 × 0.12 = 0.24.
    send("from_call", "end_call");
    assertFalse(audio.isMicrophoneMute());
    assertEquals(app.getString(R.string.call_end), last("display_status"));
    assertNotNull(last("call_finish"));
    assertEquals(before.subtract(new BigDecimal("0.24")).toPlainString(),
        last(M + "update_balance"));
  }

  LocalBroadcastManager broadcasts() { return LocalBroadcastManager.getInstance(app); }

  void idle(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /**
   * Arguments alternate key and value, so their count must be even.
   */
  void send(String... extras) {
    Intent i = new Intent("com.white.voipguiintent");
    for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
    broadcasts().sendBroadcast(i);
    idle(0);
  }

  /**
   * Searches newest first and turns values into strings, so a boolean comes back as "true".
   */
  String last(String key) {
    for (int i = got.size() - 1; i >= 0; i--)
      if (got.get(i).hasExtra(key)) return String.valueOf(got.get(i).getExtras().get(key));
    return null;
  }
}
