/*
 * Saves the typed text as op_code in the splash screen's preferences, then resumes launch through
 * continueLaunch().
 */
package com.white.voip;

import android.content.DialogInterface;
import android.widget.EditText;

final class SplashOpCodeSaveClickListener implements DialogInterface.OnClickListener {
  SplashOpCodeSaveClickListener(SplashScreen splashScreen, EditText editText) {
  screen = splashScreen;
  this.input = editText;
  }

final SplashScreen screen;
  private final EditText input;
  public final void onClick(DialogInterface dialog, int which)
  {
    // commit() is synchronous, so op_code is stored before continueLaunch() runs.
    this.screen.preferences.edit().putString("op_code", this.input.getText().toString()).commit();
    this.screen.continueLaunch();
  }
}
