/*
 * Dialer tab: the user types or picks a number and confirms it in a dialog, then the call starts
 * through a local broadcast and the in-call screen. An operator code is required. While the stored
 * code is empty, onResume asks for it with dialog 10, and cancelling can lead to dialog 11, which
 * finishes the activity. A GuiMessageReceiver on the dialpad filter is registered for the
 * activity's lifetime, and the update methods set balance, rate, status and other texts.
 * dialogTarget carries the number from the click into the dialog builder and its listeners, and
 * lastNumber enables redial once a call has been started.
 */
package com.white.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Puervoiz.app.R;

import java.util.ArrayList;

public class ITelMobileDialerGUI extends Activity implements View.OnClickListener {
  /**
   * Balance string, static so that RateActivity can show it; it stays null until something assigns
   * it.
   */
  static String balance;
  SharedPreferences preferences;
  String opCode;
  /**
   * Reused for every contact pick; readNumbers clears it before filling it again.
   */
  ArrayList numberList = new ArrayList();
  boolean isPaused;
  /**
   * Created together with the activity on the UI thread, so everything posted to it runs there.
   */
  Handler handler = new Handler();
  OperatorWebsiteTicker websiteTicker;
  TextView operatorWebsiteText;
  TextView rateText;
  TextView durationText;
  EditText numberField;
  TextView balanceText;
  TextView infoText;
  TextView operatorNameText;
  TextView statusText;
  View callButton;
  String dialogTarget;
  String lastNumber;
  GuiMessageReceiver receiver = new GuiMessageReceiver(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialer);
    preferences = getSharedPreferences("dialer", MODE_PRIVATE);
    numberField = (EditText) findViewById(R.id.number);
    balanceText = (TextView) findViewById(R.id.balance);
    infoText = (TextView) findViewById(R.id.info);
    operatorNameText = (TextView) findViewById(R.id.operator_name);
    statusText = (TextView) findViewById(R.id.display_status);
    operatorWebsiteText = (TextView) findViewById(R.id.operator_website);
    rateText = (TextView) findViewById(R.id.rate);
    durationText = (TextView) findViewById(R.id.duration);
    callButton = findViewById(R.id.call);
    callButton.setOnClickListener(this);
    findViewById(R.id.contacts).setOnClickListener(this);
    websiteTicker = new OperatorWebsiteTicker(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
        new IntentFilter("com.revesoft.dialer.dialpad_intent_filter"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    isPaused = false;
    // The ticker runs only between onResume and onPause; onPause removes it again.
    handler.post(websiteTicker);
    opCode = preferences.getString("op_code", "");
    // An empty value means no operator code has been saved, so the code dialog comes back on every
    // resume until one is saved.
    if (opCode.length() == 0) showDialog(10);
  }

  @Override
  protected void onPause() {
    super.onPause();
    isPaused = true;
    handler.removeCallbacks(websiteTicker);
  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  public void onClick(View v) {
    if (v == callButton) {
      String number = numberField.getText().toString();
      // A typed number gets dialog 13. With an empty field, the last called number gets redial
      // dialog 14. With neither, nothing happens.
      if (number.length() > 0) ask(13, number);
      else if (lastNumber != null) ask(14, lastNumber);
    } else {
      // The only other view that uses this listener is the contacts button.
      startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
    }
  }

  void ask(int id, String target) {
    dialogTarget = target;
    // A dialog shown by id is cached after it is first built. Removing it first makes
    // onCreateDialog rebuild the message with the new target.
    removeDialog(id);
    showDialog(id);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) return;
    // A contact can have several numbers, so the user picks one from a list, and
    // NumberSelectListener receives the chosen index.
    readNumbers(this, data, numberList);
    new AlertDialog.Builder(this)
        .setItems((String[]) numberList.toArray(new String[0]), new NumberSelectListener(this))
        .show();
  }

  /** The numbers of the contact that ACTION_PICK returned, into list. */
  static void readNumbers(Activity activity, Intent data, ArrayList list) {
    // Selects the NUMBER column of the phone rows whose CONTACT_ID equals the trailing id of the
    // picked contact URI, for instance 42 when the URI ends in /42.
    Cursor c = activity.getContentResolver().query(Phone.CONTENT_URI, new String[] {Phone.NUMBER},
        Phone.CONTACT_ID + "=?", new String[] {data.getData().getLastPathSegment()}, null);
    // Cleared first so that numbers from an earlier pick do not mix in; a contact with no numbers
    // leaves the list empty.
    list.clear();
    while (c.moveToNext()) list.add(c.getString(c.getColumnIndex(Phone.NUMBER)));
    c.close();
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    AlertDialog.Builder b = new AlertDialog.Builder(this);
    if (id == 10) {
      EditText input = new EditText(this);
      return b.setTitle(R.string.dialer_op_code).setView(input)
          .setPositiveButton(android.R.string.ok, new OpCodeSaveListener(this, input))
          .setOnCancelListener(new GuiCancelListener(this)).create();
    }
    if (id == 11) {
      return b.setMessage(R.string.dialer_op_code_needed)
          .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
          .setOnCancelListener(new FinishOnCancelListener(this)).create();
    }
    // Every id after 11 gets a cancel button. Id 13 is the call dialog, and any other id falls
    // through to the redial dialog.
    b.setNegativeButton(android.R.string.cancel, null);
    if (id == 13) {
      return b.setMessage(getString(R.string.dialer_call, dialogTarget))
          .setPositiveButton(android.R.string.ok, new CallConfirmClickListener(this)).create();
    }
    return b.setMessage(getString(R.string.dialer_redial, dialogTarget))
        .setPositiveButton(android.R.string.ok, new RedialConfirmClickListener(this))
        .setOnCancelListener(new RedialCancelListener(this)).create();
  }

  void resetText() { numberField.setText(""); }
  void updateBalance(String balance) { balanceText.setText(getString(R.string.dialer_balance, balance)); }
  void updateNumber(String number) { numberField.setText(number); }
  void updateInfo(String info) { infoText.setText(info); }
  void updateOperatorName(String name) { operatorNameText.setText(name); }
  void updateDisplayStatus(String status) { statusText.setText(status); }
  void enableCallButton(boolean enabled) { callButton.setEnabled(enabled); }

  void updateOperatorWebsite() {
    handler.removeCallbacks(websiteTicker);
    websiteTicker = new OperatorWebsiteTicker(this);
    handler.post(websiteTicker);
  }

  void updateRateDuration(String rateDuration) {
    String[] parts = rateDuration.split("\n", 2);
    // The text holds the rate, a newline, then the duration: "0.02\n01:15" gives "0.02" and
    // "01:15", and text with no newline gives an empty duration. The limit of 2 keeps any later
    // newlines inside the duration part.
    handler.post(new RateDurationUpdater(this, parts[0], parts.length > 1 ? parts[1] : ""));
  }

  void startCall(String number) {
    // The broadcast starts the call and the new screen displays it; lastNumber records the number
    // for redial.
    send("startcall", number);
    startActivity(new Intent(this, CallFrameGUIActivity.class).putExtra("number", number));
    lastNumber = number;
  }

  String getDialogTarget() { return dialogTarget; }

  /**
   * id is not read here, so the call dialog and the redial dialog take the same path.
   */
  void onDialogConfirmed(String target, int id) {
    numberField.setText(target);
    startCall(target);
  }

  void applyOpCode() { send("op_code", opCode); }

  void onDialogCancelled() {
    // Dialog 11 follows a cancel only while no code is stored.
    if (opCode.length() == 0) showDialog(11);
  }

  /**
   * Uses the same action the call screen uses for its commands, with one key and one value per
   * broadcast.
   */
  void send(String key, String value) {
    LocalBroadcastManager.getInstance(this)
        .sendBroadcast(new Intent("com.white.voipguiintent").putExtra(key, value));
  }
}
