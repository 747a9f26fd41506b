// Stand-in for the engine's country picker: a short list of countries with their dialing codes;
// a tap returns RESULT_OK with the code in extra "code".
package com.revesoft.itelmobiledialer.util;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CountrySelectionActivity extends ListActivity {
  static final String[] COUNTRIES = {"+1 United States", "+44 United Kingdom", "+33 France",
      "+49 Germany", "+34 Spain", "+39 Italy", "+7 Russia", "+86 China", "+81 Japan", "+91 India",
      "+880 Bangladesh", "+92 Pakistan", "+971 United Arab Emirates", "+966 Saudi Arabia",
      "+61 Australia"};

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, COUNTRIES));
  }

  protected void onListItemClick(ListView l, View v, int position, long id) {
    String country = COUNTRIES[position];
    setResult(RESULT_OK, new Intent().putExtra("code", country.substring(0, country.indexOf(' '))));
    finish();
  }
}
