package com.revesoft.itelmobiledialer.phonebook;

import android.app.Activity;

public class PhoneBookContainerActivity extends Activity {
  public void refresh() {}
}
