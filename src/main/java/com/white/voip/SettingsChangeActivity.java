package com.white.voip;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.EditText;

public class SettingsChangeActivity extends Activity {
  SharedPreferences preferences;
  EditText passwordInput;
}
