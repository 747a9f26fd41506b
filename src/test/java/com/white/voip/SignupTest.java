/*
 * Drives SignupActivity under Robolectric, with the test itself answering as the engine. A
 * receiver on the app-wide LocalBroadcastManager records every GUI request as "type phone pin" in
 * sent, and engine() replies with a request type on the signup action. The main looper is paused,
 * so every step idles it, and idle(ms) moves its clock so the activity's timed resends fire.
 */
package com.white.voip;

import static android.app.AlertDialog.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.support.v4.content.LocalBroadcastManager;
import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.util.CountrySelectionActivity;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {
  /**
   * c and a are replaced on each open(); only the newest activity is live.
   */
  ActivityController<SignupActivity> c;
  SignupActivity a;
  /**
   * sent is never cleared, so it collects requests from every activity opened within one test.
   */
  List<String> sent = new ArrayList<>();

  @Before public void start() {
    open();
    // Registered once per test: LocalBroadcastManager is one instance per application, so this
    // receiver still hears activities opened later by open().
    LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
      public void onReceive(Context x, Intent i) {
        // A missing extra is appended as "null". For example, a signup carries no pin and records
        // "signup 4455501 null", which is why count() matches by prefix.
        sent.add(i.getStringExtra("requesttype") + " " + i.getStringExtra("phone") + " " + i.getStringExtra("pin"));
      }
    }, new IntentFilter("com.white.voipguiintent"));
  }

  void open() {
    a = (c = Robolectric.buildActivity(SignupActivity.class).setup()).get();
    // Cleared after setup, so onCreate still saw what an earlier activity in the same test stored;
    // later steps start from empty preferences.
    a.preferences.edit().clear().commit();
  }
  /**
   * idleFor runs every task due within ms of looper time; idle(0) runs only what is due now.
   */
  void idle(long ms) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms)); }
  void click(int id) { a.findViewById(id).performClick(); idle(0); }
  void engine(String t) {
    LocalBroadcastManager.getInstance(a).sendBroadcast(
        new Intent("com.revesoft.itelmobiledialer.signupintent").putExtra("requesttype", t));
    idle(0);
  }
  void signUp() { a.phoneInput.setText("555-01"); click(R.id.signup_submit); }
  /**
   * Null if the activity never created that managed dialog.
   */
  Dialog dialog(int id) { return shadowOf(a).getDialogById(id); }
  void button(int id, int b) { ((AlertDialog) dialog(id)).getButton(b).performClick(); idle(0); }
  long count(String s) { return sent.stream().filter(i -> i.startsWith(s)).count(); }
  String pref(String k) { return a.preferences.getString(k, null); }
  void toast(int id) { assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast()); }

  @Test public void countryAndSignup() {
    CountrySelectionActivity s = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
    // Taps position 1 of the picker list; the assertions below expect the code 44 from it.
    s.getListView().performItemClick(null, 1, 1);
    click(R.id.signup_country);
    // Feeds the picker's result code and intent back as the answer to the activity the country
    // click started for a result.
    shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
        shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    signUp();
    idle(4000);
    // Digits only, with the code in front: "555-01" after +44 becomes 4455501. Three sends within
    // four seconds show the resends.
    assertEquals(3, count("signup 4455501"));
    assertEquals("4455501", pref("username"));
    engine("sms_ack");
    idle(4000);
    // Still three, because the acknowledgement stopped the resends; pin dialog 4 is shown instead.
    assertEquals(3, count("signup"));
    assertTrue(dialog(4).isShowing());
  }

  @Test public void pinBySmsCallOrTypedVerified() {
    for (int p = 0; p < 3; p++) {
      // Later passes start a fresh activity with cleared preferences, while the receiver and sent
      // carry over.
      if (p > 0) { c.destroy(); open(); }
      signUp();
      engine("sms_ack");
      // Pass 0 delivers the pin as a raw SMS PDU on the system SMS broadcast.
      if (p == 0) a.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus",
          new Object[] {HexFormat.of().parseHex("000412D0D667123A4D1E9D552800002110101000000004B4992C06")}));
      if (p == 1) {
        button(4, BUTTON_NEUTRAL);
        assertEquals(1, count("voicecall"));
        // Does the engine's part of a voice call: the pin goes into TEMP_PIN before pin_received
        // is sent.
        a.preferences.edit().putString("TEMP_PIN", "4321").commit();
        engine("pin_received");
      }
      if (p == 2) { a.codeInput.setText("4321"); click(R.id.signup_verify); }
      idle(0);
      // With no country chosen, the number is just its digits, 55501. All three paths must end in
      // this same request.
      assertEquals("pinverification 55501 4321", sent.get(sent.size() - 1));
      engine("success");
      assertEquals("4321", pref("password"));
      assertTrue(a.isFinishing());
    }
  }

  @Test public void failuresRetryReset() {
    signUp();
    idle(20000);
    // Ten sends and no more in twenty seconds, after which dialog 2 offers a retry.
    assertEquals(10, count("signup"));
    button(2, BUTTON_POSITIVE);
    assertEquals(11, count("signup"));
    engine("sms_ack");
    a.codeInput.setText("9999");
    click(R.id.signup_verify);
    // No engine answers the verification, so within eight seconds the activity must show the
    // invalid-password toast and dialog 2 again.
    idle(8000);
    toast(R.string.invalid_password);
    assertTrue(dialog(2).isShowing());
    button(2, BUTTON_POSITIVE);
    assertEquals(12, count("signup"));
    // Neutral resets everything: the phone field is emptied and all preferences are removed.
    button(2, BUTTON_NEUTRAL);
    assertEquals(0, a.phoneInput.length());
    assertTrue(a.preferences.getAll().isEmpty());
  }

  @Test public void emptyPhoneAndPinRefused() {
    click(R.id.signup_submit);
    toast(R.string.signup_phone_empty);
    click(R.id.signup_verify);
    assertTrue(dialog(5).isShowing());
    button(5, BUTTON_POSITIVE);
    assertFalse(dialog(5).isShowing());
    // Neither refused action broadcast anything.
    assertTrue(sent.isEmpty());
  }
}
