/*
 * Robolectric tests of ITelMobileDialerGUI and the phonebook screen. A fake contacts provider
 * counts its queries and returns either the whole list or, for selection argument "7", only
 * contact A. gui installs that provider, commits the op_code, records the last GUI intent in sent
 * and sets up the dialer. send pushes dialpad broadcasts, sending a null value as the boolean
 * false, and call checks both routes a number takes when it is dialled.
 */
package com.white.voip;

import static com.Puervoiz.app.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.support.v4.content.*;
import android.widget.*;
import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.phonebook.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
	static final String M = "com.revesoft.itelmobiledialer.message.";
	/**
	 * Static so that tests can compare how many queries the provider has served.
	 */
	static int queries;
	Intent sent;
	/**
	 * RootActivity that is never started; it serves as a context and as a parent activity.
	 */
	Activity root = Robolectric.buildActivity(RootActivity.class).get();
	ActivityController<ITelMobileDialerGUI> c;
	ITelMobileDialerGUI g;

	public static class Contacts extends ContentProvider {
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			queries++;
			MatrixCursor m = new MatrixCursor(new String[] {"_id", "display_name", "data1"});
			// Null selection args return both rows. Otherwise only row A can match, and only when
			// the first argument is "7".
			if (a == null || a[0].equals("7")) m.addRow(new Object[] {1, "A", "+1 (5) 2"});
			if (a == null) m.addRow(new Object[] {2, "B", "9"});
			return m;
		}
		public boolean onCreate() { return true; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	void gui(String op) {
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		root.getSharedPreferences("dialer", 0).edit().putString("op_code", op).commit();
		LocalBroadcastManager.getInstance(root).registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context x, Intent i) { sent = i; }
		}, new IntentFilter("com.white.voipguiintent"));
		g = (c = Robolectric.buildActivity(ITelMobileDialerGUI.class).setup()).get();
	}

	@After
	public void destroy() { c.destroy(); }

	void send(String key, String v) {
		Intent i = new Intent("com.revesoft.dialer.dialpad_intent_filter");
		LocalBroadcastManager.getInstance(g).sendBroadcast(v == null ? i.putExtra(key, false) : i.putExtra(key, v));
		idle(0);
	}

	void idle(int s) { ShadowLooper.idleMainLooper(s, java.util.concurrent.TimeUnit.SECONDS); }

	String t(int id) { return "" + ((TextView) g.findViewById(id)).getText(); }

	AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

	/**
	 * Presses call, checks the question, accepts it, then expects 152 both in the startcall
	 * broadcast and on the started activity. The picked "+1 (5) 2" is dialled as 152, with all
	 * non-digits dropped.
	 */
	void call(String question) {
		g.findViewById(call).performClick();
		assertEquals(question, shadowOf(dialog()).getMessage());
		dialog().getButton(-1).performClick();
		idle(0);
		assertEquals("152", sent.getStringExtra("startcall"));
		assertEquals("152", shadowOf(g).getNextStartedActivity().getStringExtra("number"));
	}

	@Test
	public void receiverKeysUpdateViews() {
		gui("1");
		// Each key is sent the first letter of its name. The balance view adds its label, so the
		// joined texts read "Balance: biodn".
		for (String k : "balance info operator_name display_status number".split(" ")) send(M + "update_" + k, k.substring(0, 1));
		assertEquals("Balance: biodn", t(balance) + t(info) + t(operator_name) + t(display_status) + t(number));
		Object ticker = g.websiteTicker;
		// These keys carry no string, so null makes send use a boolean false.
		for (String k : "reset_text enable_call_button update_operator_website".split(" ")) send(M + k, null);
		assertEquals("", t(number));
		assertFalse(g.findViewById(call).isEnabled());
		assertNotSame(ticker, g.websiteTicker);
		RootActivity r = Robolectric.buildActivity(RootActivity.class).setup().get();
		// With a RootActivity parent, the registration update reaches the parent's status icon and
		// shows not_registered.
		shadowOf(g).setParent(r);
		send(M + "update_registration_image", null);
		assertEquals(R.drawable.not_registered, shadowOf(r.statusIcon.getBackground()).getCreatedFromResId());
		// A rate reply is the rate and the duration separated by a newline, each shown after its
		// label.
		send("rate_duration", "1\n2");
		assertEquals(g.getString(R.string.rate) + 1 + g.getString(R.string.duration) + 2, t(rate) + t(duration));
	}

	@Test
	public void tickerCyclesAndStopsWhilePaused() {
		gui("1");
		java.util.Collections.addAll(g.websiteTicker.stunInfo.operatorWebsite, "a", "b");
		// Resuming after two sites are added shows "a" at once. Three seconds later it has moved
		// on, and after pause the text stays on "b" through nine more seconds.
		c.pause().resume();
		idle(0);
		assertEquals("a", t(operator_website));
		idle(3);
		c.pause();
		idle(9);
		assertEquals("b", t(operator_website));
	}

	@Test
	public void callsAndPhonebook() {
		gui("1");
		g.findViewById(call).performClick();
		// With no number entered, call opens no dialog.
		assertNull(dialog());
		g.findViewById(contacts).performClick();
		var pick = shadowOf(g).getNextStartedActivityForResult().intent;
		// Result code -1 is RESULT_OK. The picked URI ends in 7, so the provider returns only A's
		// number.
		shadowOf(g).receiveResult(pick, -1, new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
		assertArrayEquals(new String[] {"+1 (5) 2"}, shadowOf(dialog()).getItems());
		shadowOf(dialog()).clickOnItem(0);
		call("Call 152?");
		// Clearing the number turns the next call into a redial of the last number.
		g.updateNumber("");
		call("Redial 152?");
		assertEquals("152", t(number));
		var a = Robolectric.buildActivity(PhoneBookContainerActivity.class);
		shadowOf(a.get()).setParent(root);
		var pb = a.setup().get();
		int q = queries;
		// refresh must run exactly one new provider query.
		pb.refresh();
		assertEquals(q + 1, queries);
		((ListView) pb.findViewById(android.R.id.list)).performItemClick(null, 1, 2);
		idle(0);
		assertEquals("9", sent.getStringExtra("startcall"));
	}

	@Test
	public void emptyOpCodeClosesApp() {
		// An empty op_code prompts for one. Cancelling leads to a second dialog whose OK finishes
		// the dialer.
		gui("");
		dialog().cancel();
		idle(0);
		dialog().getButton(-1).performClick();
		idle(0);
		assertTrue(g.isFinishing());
	}
}
