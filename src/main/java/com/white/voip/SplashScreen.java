/*
 * Entry screen that requires an op_code preference. When op_code is empty, the op-code dialog is
 * posted to the handler; otherwise launch continues at once. continueLaunch posts
 * LaunchRootRunnable on the same handler one second later. The dialog's save and cancel listeners
 * get this activity so they can carry the flow on or end it.
 */
package com.white.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.Puervoiz.app.R;

public class SplashScreen extends Activity {
  SharedPreferences preferences;
  Handler handler = new Handler();

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    if (preferences.getString("op_code", "").length() == 0)
      handler.post(new SplashOpCodeDialogRunnable(this));
    else
      continueLaunch();
  }

  protected Dialog onCreateDialog(int id) {
    // Every id gets the op-code dialog. The EditText is handed to the save listener so that
    // listener can read the typed code.
    EditText input = new EditText(this);
    return new AlertDialog.Builder(this).setTitle(R.string.root_op_code).setView(input)
        .setPositiveButton(android.R.string.ok, new SplashOpCodeSaveClickListener(this, input))
        .setOnCancelListener(new SplashCancelListener(this)).create();
  }

  void continueLaunch() {
    handler.postDelayed(new LaunchRootRunnable(this), 1000);
  }
}
