/*
 * Grid menu behind the More tab: six entries, each carrying an action id. doAction turns an id
 * into starting a screen or, for exit, into a broadcast on the root filter.
 */
package com.white.voip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.GridView;

import com.Puervoiz.app.R;

import java.util.ArrayList;

public class MorePageActivity extends Activity {
  int itemSize;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.morepage);
    // One third of the screen width in pixels; a width of 1080 gives 360.
    itemSize = getResources().getDisplayMetrics().widthPixels / 3;
    ArrayList items = new ArrayList();
    // The last argument is the id that doAction switches on; the order of the entries here sets
    // only the display order.
    items.add(new MenuItem(this, R.string.more_rate, R.drawable.menu_rate, 0));
    items.add(new MenuItem(this, R.string.more_invite, R.drawable.menu_invite, 1));
    items.add(new MenuItem(this, R.string.more_signup, R.drawable.menu_signup, 2));
    items.add(new MenuItem(this, R.string.more_options, R.drawable.menu_options, 3));
    items.add(new MenuItem(this, R.string.more_about, R.drawable.menu_about, 4));
    items.add(new MenuItem(this, R.string.more_exit, R.drawable.menu_exit, 5));
    ((GridView) findViewById(R.id.menu_grid)).setAdapter(new MenuItemAdapter(this, items));
  }

  void doAction(int actionId) {
    // Ids outside 0 to 5 fall through and do nothing.
    switch (actionId) {
    case 0:
      startActivity(new Intent(this, RateActivity.class));
      break;
    case 1:
      startActivity(new Intent(this, InviteFriendsActivity.class));
      break;
    case 2:
      startActivity(new Intent(this, SignupActivity.class));
      break;
    case 3:
      // through the parent, so RootActivity gets the result
      getParent().startActivityForResult(new Intent(this, Options.class), 100010);
      break;
    case 4:
      startActivity(new Intent(this, AboutActivity.class));
      break;
    case 5:
      // Exit is not carried out here; it is requested from the receiver on the root filter, which
      // RootActivity registers.
      Intent intent = new Intent("com.revesoft.dialer.root_intent_filter");
      intent.putExtra("exit", "");
      LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
      break;
    }
  }
}
