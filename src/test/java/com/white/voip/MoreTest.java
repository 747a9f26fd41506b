/*
 * Robolectric tests of the more menu, the rate, about and invite screens. A fake contacts provider
 * serves three contacts, phone or email lookups by id, name-prefix filtering and single-byte
 * photos, and it counts the photo queries. One receiver on both the GUI and root actions collects
 * every outgoing intent in sent. pad sends dialpad broadcasts with any serializable value, and the
 * invite helpers drive the search, the checkboxes and the final invite dialog.
 */
package com.white.voip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.*;
import com.Puervoiz.app.R;
import java.io.Serializable;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
  public static class Contacts extends ContentProvider {
    /**
     * Counts photo queries, so a test can tell whether list rows loaded their pictures.
     */
    static int photos;
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      String q = u.getLastPathSegment();
      MatrixCursor c = new MatrixCursor(p);
      // A photo URI bumps the counter and returns one single-byte blob.
      if (q.equals("photo") && ++photos > 0) c.addRow(new Object[] {new byte[] {1}});
      else for (Object[] r : new Object[][] {{1, "Alice", 7, "+1 2-3"}, {2, "amy", null, "555"}, {3, "Bob", null, "777"}})
        if (a != null ? Arrays.asList(a).contains("" + r[0]) : q.equals("contacts") || ("" + r[1]).toLowerCase().startsWith(q))
          c.addRow(a == null ? Arrays.copyOf(r, 3) : new Object[] {q.equals("phones") ? r[3] : r[1] + "@x"});
      return c;
    }
    public boolean onCreate() { return true; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
  List<Intent> sent = new ArrayList<>();
  InviteFriendsActivity invite;
  ListView list;

  @Before public void setUp() {
    Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    IntentFilter f = new IntentFilter("com.white.voipguiintent");
    f.addAction("com.revesoft.dialer.root_intent_filter");
    lbm.registerReceiver(new BroadcastReceiver() {
      public void onReceive(Context c, Intent i) { sent.add(i); }
    }, f);
  }

  void idle() { ShadowLooper.idleMainLooper(); }

  void pad(String key, Serializable v) {
    lbm.sendBroadcast(new Intent("com.revesoft.dialer.dialpad_intent_filter").putExtra(key, v));
    idle();
  }

  AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

  /**
   * Checks the info text and the resource behind the registration icon's background.
   */
  void assertState(Activity a, String info, int icon) {
    assertEquals(info, "" + ((TextView) a.findViewById(R.id.info)).getText());
    assertEquals(icon, shadowOf(a.findViewById(R.id.registration_status).getBackground()).getCreatedFromResId());
  }

  @Test public void menuOpensScreens() {
    var more = Robolectric.setupActivity(MorePageActivity.class);
    var root = Robolectric.buildActivity(RootActivity.class).get();
    shadowOf(more).setParent(root);
    var menu = ((GridView) more.findViewById(R.id.menu_grid)).getAdapter();
    String opened = "";
    // Each of the six items adds the simple class name of the activity it starts (the name after
    // the 15-character "com.white.voip." prefix) and its request code. One item starts nothing and
    // instead broadcasts exit.
    for (int i = 0; i < 6; i++) {
      var item = menu.getView(i, null, null);
      assertEquals(more.itemSize, item.getLayoutParams().width);
      item.findViewById(R.id.menu_icon).performClick();
      var s = shadowOf(root).getNextStartedActivityForResult();
      if (s != null) opened += s.intent.getComponent().getClassName().substring(15) + s.requestCode;
    }
    assertEquals("RateActivity-1InviteFriendsActivity-1SignupActivity-1Options100010AboutActivity-1", opened);
    idle();
    assertTrue(sent.get(0).hasExtra("exit"));
  }

  void rate(RateActivity r, String answer, String shown) {
    pad("rate_duration", answer);
    assertEquals(shown, "" + r.rateText.getText());
  }

  @Test public void rateScreen() {
    // balance is static and read during setup, so it is set only for creation and cleared right
    // after.
    ITelMobileDialerGUI.balance = "5";
    var r = Robolectric.setupActivity(RateActivity.class);
    ITelMobileDialerGUI.balance = null;
    r.findViewById(R.id.rate_contacts).performClick();
    var pick = shadowOf(r).getNextStartedActivityForResult().intent;
    // Contact id 1 has number "+1 2-3", which is sent as 123 in the rate request.
    shadowOf(r).receiveResult(pick, -1, new Intent().setData(Uri.withAppendedPath(pick.getData(), "1")));
    shadowOf(dialog()).clickOnItem(0);
    idle();
    assertEquals("123", sent.get(0).getStringExtra("get_rate_duration"));
    rate(r, "2\n30", "2\n30");
    // "undefined" is shown as Rate Not Available. Once the number field is empty, any reply leaves
    // the text empty.
    rate(r, "undefined", "Rate Not Available");
    r.numberField.setText("");
    rate(r, "2\n30", "");
    String m = "com.revesoft.itelmobiledialer.message.update_";
    // The registration state is sent as a boolean extra, and the shown balance gets a "Balance: "
    // prefix.
    pad(m + "registration_image", true);
    assertState(r, "Balance: 5", R.drawable.registered);
    pad(m + "balance", "4");
    pad(m + "registration_image", false);
    assertState(r, "Balance: 4", R.drawable.not_registered);
  }

  @Test public void about() {
    assertState(Robolectric.setupActivity(AboutActivity.class), "VoIP Dialer 1.0", R.drawable.not_registered);
  }

  /**
   * Rows are read through the ContactViewHolder tag on each child view.
   */
  ContactViewHolder row(int i) { return (ContactViewHolder) list.getChildAt(i).getTag(); }

  void search(String s, int n) {
    ((EditText) invite.findViewById(R.id.searchText)).setText(s);
    // Filtering finishes later, so the search polls up to 300 times, 10 ms apart (about 3 s),
    // until the list has n children.
    for (int i = 0; i < 300 && list.getChildCount() != n; i++) { idle(); java.util.concurrent.locks.LockSupport.parkNanos(10_000_000); }
  }

  void startInvite(int check) {
    invite = Robolectric.setupActivity(InviteFriendsActivity.class);
    list = invite.findViewById(android.R.id.list);
    search("", 3);
    // A negative index leaves every contact unchecked.
    if (check >= 0) row(check).checkBox.performClick();
  }

  String invite(int button, String typed) {
    invite.findViewById(button).performClick();
    // Typed text is put into the input dialog's EditText before OK is pressed.
    if (typed != null) ((EditText) shadowOf(dialog()).getView()).setText(typed);
    dialog().getButton(-1).performClick();
    idle();
    var mail = shadowOf(invite).getNextStartedActivity();
    // Email leaves as a started activity carrying EXTRA_EMAIL, and SMS as a broadcast whose to1
    // extra lists the numbers. "null" means neither happened.
    return Arrays.toString(mail != null ? mail.getStringArrayExtra(Intent.EXTRA_EMAIL)
        : sent.isEmpty() ? null : sent.remove(0).getStringArrayExtra("to1"));
  }

  @Test public void contactListAndSms() {
    startInvite(0);
    String names = "";
    for (int i = 0; i < 3; i++) names += row(i).nameView.getText() + (row(i).checked ? "+" : "");
    // Names keep provider order and case.
    assertEquals("Alice+amyBob+", names);
    search("b", 1);
    assertFalse(row(0).checkBox.isChecked());
    search("", 3);
    // After the filter is cleared, Alice's check is still there and amy's box stays unchecked.
    assertTrue(row(0).checkBox.isChecked() && !row(1).checkBox.isChecked());
    var l = InviteFriendsActivity.scrollListener;
    // Scroll state 2 (fling) holds back photo loading, so no photo is queried. State 0 (idle)
    // resumes loading, and exactly one photo is fetched.
    l.onScrollStateChanged(list, 2);
    Contacts.photos = 0;
    list.getAdapter().getView(0, null, list);
    assertEquals(0, Contacts.photos);
    l.onScrollStateChanged(list, 0);
    idle();
    assertEquals(1, Contacts.photos);
    row(2).checkBox.performClick();
    // The SMS goes to Alice's and Bob's numbers, and then the activity finishes.
    assertEquals("[+1 2-3, 777]", invite(R.id.invite_by_sms, null));
    assertTrue(invite.isFinishing());
  }

  @Test public void emailAndTyped() {
    startInvite(1);
    // With only amy selected, the email goes to her address.
    assertEquals("[amy@x]", invite(R.id.invite_by_email, null));
    startInvite(-1);
    // With nothing selected, the typed number is used. An empty typed email sends nothing.
    assertEquals("[5 1]", invite(R.id.invite_by_sms, "5 1"));
    assertEquals("null", invite(R.id.invite_by_email, ""));
    assertEquals("[x@y]", invite(R.id.invite_by_email, "x@y"));
  }
}
