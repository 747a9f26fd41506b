/*
 * Drives phone signup and PIN verification. Submit joins the country prefix shown on the button
 * with the typed number and posts a SignupSubmitRunnable. Verify commits the typed PIN as
 * TEMP_PIN, posts a PinVerificationRunnable and cancels the timer. SignupReceiver is registered
 * both for incoming SMS and for the local signup intent. The static helpers switch between the
 * progress, failure and PIN-sent dialogs, post resends and clear the stored state. sendRequest
 * reads phone and TEMP_PIN from preferences, so those values must be committed before a request
 * that needs them.
 */
package com.white.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.Puervoiz.app.R;

public class SignupActivity extends Activity implements View.OnClickListener {
  SharedPreferences preferences;
  EditText codeInput;
  EditText phoneInput;
  Button countryButton;
  String phoneNumber;
  CountDownTimer timer;
  boolean signupComplete;
  /**
   * Set to true only when the PIN-sent dialog is shown. A new submit, a resend or a failure sets
   * it back to false.
   */
  boolean requestAcknowledged;
  SignupReceiver receiver;
  /**
   * String resource id that onCreateDialog uses for the progress message; showProgress sets it.
   */
  int progressText;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.signup);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    codeInput = (EditText) findViewById(R.id.signup_pin);
    phoneInput = (EditText) findViewById(R.id.signup_phone);
    countryButton = (Button) findViewById(R.id.signup_country);
    countryButton.setOnClickListener(new CountrySelectClickListener(this));
    findViewById(R.id.signup_submit).setOnClickListener(this);
    findViewById(R.id.signup_verify).setOnClickListener(this);
    receiver = new SignupReceiver(this);
    // One receiver serves both the system SMS action and the local signup action, so onDestroy
    // must unregister it from both managers.
    registerReceiver(receiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
        new IntentFilter("com.revesoft.itelmobiledialer.signupintent"));
  }

  protected void onDestroy() {
    unregisterReceiver(receiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 100 with RESULT_OK is handled. The returned "code" extra becomes the
    // prefix used when phoneNumber is built.
    if (requestCode == 100 && resultCode == RESULT_OK)
      countryButton.setText(data.getStringExtra("code"));
  }

  public void onClick(View view) {
    // Any clicked view other than submit is treated as the verify button.
    if (view.getId() == R.id.signup_submit) {
      String phone = phoneInput.getText().toString();
      if (phone.length() == 0) {
        Toast.makeText(this, R.string.signup_phone_empty, Toast.LENGTH_SHORT).show();
        return;
      }
      // Prefix and number are joined with no separator, for example "88" and "01711" give
      // "8801711".
      phoneNumber = countryButton.getText() + phone;
      requestAcknowledged = false;
      // Posting defers the request until after this click handler returns.
      new Handler().post(new SignupSubmitRunnable(this));
    } else {
      String pin = codeInput.getText().toString();
      if (pin.length() == 0) {
        showDialog(5);
        return;
      }
      // commit() writes synchronously, so completeSignup and sendRequest read the new TEMP_PIN.
      preferences.edit().putString("TEMP_PIN", pin).commit();
      new Handler().post(new PinVerificationRunnable(this));
      cancelTimer(this);
    }
  }

  /**
   * Dialog ids: 1 is progress, 2 is signup failed and 4 is PIN sent. Any other id, such as 5,
   * gives the empty-PIN notice.
   */
  protected Dialog onCreateDialog(int id) {
    if (id == 1) {
      ProgressDialog progress = new ProgressDialog(this);
      progress.setMessage(getString(progressText));
      // The progress dialog cannot be dismissed by the user; only removeDialog(1) takes it away.
      progress.setCancelable(false);
      return progress;
    }
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    if (id == 2)
      return b.setMessage(R.string.signup_failed)
          .setPositiveButton(R.string.signup_retry, new SignupRetryClickListener(this))
          .setNeutralButton(R.string.signup_reset, new SignupResetClickListener(this))
          .setNegativeButton(android.R.string.cancel, new ClearTextClickListener(this)).create();
    if (id == 4)
      return b.setMessage(R.string.signup_pin_sent)
          .setPositiveButton(R.string.signup_resend, new ResendClickListener(this))
          .setNeutralButton(R.string.signup_call_me, new VoiceCallRequestListener(this))
          .setNegativeButton(R.string.signup_close, new ClearTextAndDismissListener(this)).create();
    return b.setMessage(R.string.signup_pin_empty)
        .setPositiveButton(android.R.string.ok, new ClearTextAndDismissEmptyPinListener(this)).create();
  }

  void showProgress(int text) {
    progressText = text;
    // removeDialog drops the cached dialog, so onCreateDialog builds it again with the new text.
    // Calling showDialog alone would reuse the old message.
    removeDialog(1);
    showDialog(1);
  }

  void completeSignup() {
    // Copies the PIN last stored under TEMP_PIN into the password preference.
    preferences.edit().putString("password", preferences.getString("TEMP_PIN", "")).commit();
  }

  static void sendRequest(SignupActivity a, String key, String value) {
    // The given key names the request. Phone and pin come from preferences, not from the input
    // fields.
    Intent intent = new Intent("com.white.voipguiintent").putExtra(key, value)
        .putExtra("phone", a.preferences.getString("phone", ""))
        .putExtra("pin", a.preferences.getString("TEMP_PIN", ""));
    LocalBroadcastManager.getInstance(a).sendBroadcast(intent);
  }

  static void cancelTimer(SignupActivity a) {
    if (a.timer != null) a.timer.cancel();
  }

  static void removePinSentDialog(SignupActivity a) {
    a.removeDialog(4);
  }

  static void showPinSent(SignupActivity a) {
    a.requestAcknowledged = true;
    // The progress dialog is removed before the PIN-sent dialog 4 appears.
    a.removeDialog(1);
    a.showDialog(4);
  }

  static void showSignupProgress(SignupActivity a) {
    a.showProgress(R.string.signup_progress);
  }

  static void showSignupFailed(SignupActivity a) {
    a.requestAcknowledged = false;
    a.removeDialog(1);
    a.showDialog(2);
  }

  static void showVerifyProgress(SignupActivity a) {
    a.showProgress(R.string.signup_verifying);
  }

  static void resend(SignupActivity a) {
    // Any running timer is cancelled and the acknowledgement flag is cleared before a fresh submit
    // is posted.
    cancelTimer(a);
    a.requestAcknowledged = false;
    new Handler().post(new SignupSubmitRunnable(a));
  }

  static void resetSignup(SignupActivity a) {
    a.codeInput.setText("");
    a.phoneInput.setText("");
    a.countryButton.setText("");
    // Clears the three inputs and the username, phone and TEMP_PIN preferences; the password
    // preference is left as it is.
    a.preferences.edit().remove("username").remove("phone").remove("TEMP_PIN").commit();
  }
}
