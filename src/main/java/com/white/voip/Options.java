/*
 * Account settings screen: it loads the username and switch IP from the shared "dialer"
 * preferences. The save button writes them back and returns RESULT_OK, which RootActivity answers
 * with a restart prompt when this screen was opened from the More page.
 */
package com.white.voip;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.Puervoiz.app.R;

public class Options extends Activity implements View.OnClickListener {
  /**
   * Static and true until the first save in this process; RootActivity.proceed offers account
   * setup only while it is true.
   */
  static boolean isFirstStart = true;
  SharedPreferences preferences;
  EditText username;
  EditText switchIp;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.options);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    username = (EditText) findViewById(R.id.username);
    switchIp = (EditText) findViewById(R.id.switchIp);
    // DecimalIpKeyListener decides which keys the IP field accepts.
    switchIp.setKeyListener(DecimalIpKeyListener.getInstance());
    username.setText(preferences.getString("username", ""));
    switchIp.setText(preferences.getString("switch_ip", ""));
    findViewById(R.id.changePassword).setOnClickListener(this);
    findViewById(R.id.optionsSave).setOnClickListener(this);
  }

  public void onClick(View view) {
    if (view.getId() == R.id.changePassword) {
      startActivityForResult(new Intent(this, SettingsChangeActivity.class), 1);
      return;
    }
    // Any view other than changePassword is the save button. commit writes the values
    // synchronously before the screen finishes.
    preferences.edit().putString("username", username.getText().toString())
        .putString("switch_ip", switchIp.getText().toString()).commit();
    isFirstStart = false;
    setResult(RESULT_OK);
    finish();
  }
}
