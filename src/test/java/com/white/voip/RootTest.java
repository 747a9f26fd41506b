/*
 * Robolectric tests of start-up: splash, root activity, options and the password screen. Before
 * each test the first-start and continue flags are reset and the LocalBroadcastManager singleton
 * is cleared by reflection, so receivers left by earlier tests cannot answer. The helpers type
 * into the latest dialog and press OK, send root broadcasts whose value is "Op", and read
 * background resource ids. Each start idles the looper so that posted work runs.
 */
package com.white.voip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.support.v4.content.LocalBroadcastManager;
import android.view.*;
import android.widget.EditText;
import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.service.DialerService;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RootTest {
  Application app = RuntimeEnvironment.getApplication();
  SharedPreferences p = app.getSharedPreferences("dialer", 0);
  LocalBroadcastManager lbm;

  @Before public void reset() {
    Options.isFirstStart = true;
    DialerService.continueConfirmed = false;
    ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    lbm = LocalBroadcastManager.getInstance(app);
  }

  static void idle(int ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }
  static AlertDialog dlg() { return ShadowAlertDialog.getLatestAlertDialog(); }
  static void ok() { dlg().getButton(-1).performClick(); idle(0); }
  static void type(String s) { ((EditText) shadowOf(dlg()).getView()).setText(s); ok(); }
  static void is(Class<?> c, Intent i) { assertEquals(c.getName(), i.getComponent().getClassName()); }
  void send(String key) { lbm.sendBroadcast(new Intent("com.revesoft.dialer.root_intent_filter").putExtra(key, "Op")); idle(0); }
  static int bg(View v) { return shadowOf(v.getBackground()).getCreatedFromResId(); }
  static <T extends Activity> T start(Class<T> c) { T a = Robolectric.buildActivity(c).setup().get(); idle(0); return a; }

  @Test public void splash() {
    SplashScreen s = start(SplashScreen.class);
    // The typed code is saved, but RootActivity only starts after the one-second delay. A second
    // splash, with op_code now saved, shows no dialog.
    type("7");
    assertEquals("7", p.getString("op_code", null));
    assertNull(shadowOf(s).getNextStartedActivity());
    idle(1000);
    is(RootActivity.class, shadowOf(s).getNextStartedActivity());
    s = start(SplashScreen.class);
    idle(1000);
    is(RootActivity.class, shadowOf(s).getNextStartedActivity());
  }

  @Test public void startSequence() {
    var c = Robolectric.buildActivity(RootActivity.class).setup();
    idle(0);
    // After the op code, a second dialog is accepted, and then Options is started for a result.
    type("7");
    ok();
    var f = shadowOf(c.get()).getNextStartedActivityForResult();
    Options o = Robolectric.buildActivity(Options.class, f.intent).setup().get();
    // The switch IP field uses the shared DecimalIpKeyListener instance.
    assertSame(DecimalIpKeyListener.getInstance(), o.switchIp.getKeyListener());
    o.username.setText("u");
    o.findViewById(R.id.changePassword).performClick();
    is(SettingsChangeActivity.class, shadowOf(o).getNextStartedActivity());
    o.findViewById(R.id.optionsSave).performClick();
    assertEquals("u", p.getString("username", null));
    // Saving stores the username and clears isFirstStart.
    assertFalse(Options.isFirstStart);
    // Passing the Options result back to root brings up one more dialog, and accepting it
    // schedules an alarm.
    shadowOf(c.get()).receiveResult(f.intent, shadowOf(o).getResultCode(), null);
    ok();
    assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    c.destroy();
    // A fresh root after first start needs one OK before DialerService starts.
    RootActivity r = start(RootActivity.class);
    ok();
    is(DialerService.class, shadowOf(app).getNextStartedService());
    Intent[] got = {null};
    lbm.registerReceiver(new BroadcastReceiver() {
      public void onReceive(Context x, Intent i) { got[0] = i; }
    }, new IntentFilter("com.white.voipguiintent"));
    // The first operator_name leaves the status empty. After get_operator is forwarded as
    // get_operator_name, the same broadcast shows "Op".
    send("operator_name");
    assertEquals("", "" + r.statusText.getText());
    send("get_operator");
    assertTrue(got[0].hasExtra("get_operator_name"));
    send("operator_name");
    assertEquals("Op", "" + r.statusText.getText());
    r.updateRegistrationImage(true);
    assertEquals(R.drawable.registered, bg(r.statusIcon));
    // exit stops the service and finishes the root activity.
    send("exit");
    is(DialerService.class, shadowOf(app).getNextStoppedService());
    assertTrue(r.isFinishing());
  }

  @Test public void receiverKeys() {
    p.edit().putString("op_code", "7").commit();
    RootActivity r = start(RootActivity.class);
    send("show_tab_notification");
    assertEquals(R.drawable.tab_notification, bg(r.moreTab));
    send("check_for_update");
    AlertDialog d = dlg();
    ((ViewGroup) shadowOf(d).getView()).getChildAt(0).performClick();
    assertFalse(p.getBoolean("check_update_automatically", true));
    send("check_for_update");
    assertSame(d, dlg());
    // OK on the network dialog opens Wi-Fi settings and finishes root.
    send("newtork_unavialble");
    ok();
    assertEquals("android.settings.WIFI_SETTINGS", shadowOf(r).getNextStartedActivity().getAction());
    assertTrue(r.isFinishing());
  }

  @Test public void password() {
    SettingsChangeActivity s = start(SettingsChangeActivity.class);
    View save = s.findViewById(R.id.passwordSave);
    // An empty password gives a toast and no dialog. A typed one is stored only after the
    // confirmation is accepted.
    save.performClick();
    assertNotNull(ShadowToast.getLatestToast());
    assertNull(dlg());
    s.passwordInput.setText("pw");
    save.performClick();
    ok();
    assertEquals("pw", p.getString("password", null));
  }
}
