/*
 * Dialog button that saves the typed password to preferences, reports RESULT_OK to the caller and
 * closes SettingsChangeActivity.
 */
package com.white.voip;

import android.app.Activity;
import android.content.DialogInterface;

final class PasswordSaveClickListener implements DialogInterface.OnClickListener {
final SettingsChangeActivity activity;
PasswordSaveClickListener(SettingsChangeActivity settingsActivity)
  {
   activity = settingsActivity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // commit() completes the write before finish(), so the caller handling the result already
    // finds the new password stored.
    this.activity.preferences.edit().putString("password", this.activity.passwordInput.getText().toString()).commit();
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
