// Stand-in for the engine's phone book tab (tab 1): contacts with numbers; a tap calls.
package com.revesoft.itelmobiledialer.phonebook;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.Puervoiz.app.R;

public class PhoneBookContainerActivity extends Activity implements AdapterView.OnItemClickListener {
  SimpleCursorAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.phonebook);
    adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, query(),
        new String[] {Phone.DISPLAY_NAME, Phone.NUMBER}, new int[] {android.R.id.text1, android.R.id.text2});
    ListView list = (ListView) findViewById(android.R.id.list);
    list.setAdapter(adapter);
    list.setOnItemClickListener(this);
  }

  Cursor query() {
    return getContentResolver().query(Phone.CONTENT_URI,
        new String[] {Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME);
  }

  public void refresh() {
    adapter.changeCursor(query());
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Cursor c = (Cursor) parent.getItemAtPosition(position);
    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.revesoft.dialer.dialpad_intent_filter")
        .putExtra("startcall", c.getString(c.getColumnIndex(Phone.NUMBER))));
    ((TabActivity) getParent()).getTabHost().setCurrentTab(0);
  }
}
