/*
 * Lets the user set a new password. A click on save rejects an empty field with a toast; otherwise
 * it asks for confirmation in a dialog, and that dialog's OK button is handled by a
 * PasswordSaveClickListener bound to this activity.
 */
package com.white.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Puervoiz.app.R;

public class SettingsChangeActivity extends Activity implements View.OnClickListener {
  SharedPreferences preferences;
  EditText passwordInput;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_change);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    passwordInput = (EditText) findViewById(R.id.passwordInput);
    findViewById(R.id.passwordSave).setOnClickListener(this);
  }

  public void onClick(View view) {
    // Only non-empty input can reach the confirmation dialog, which uses id 1.
    if (passwordInput.getText().length() == 0)
      Toast.makeText(this, R.string.root_password_empty, Toast.LENGTH_SHORT).show();
    else
      showDialog(1);
  }

  /**
   * Every id gets the same confirmation dialog, since this class only ever requests id 1.
   */
  protected Dialog onCreateDialog(int id) {
    return new AlertDialog.Builder(this).setMessage(R.string.root_password_confirm)
        .setPositiveButton(android.R.string.ok, new PasswordSaveClickListener(this)).create();
  }
}
