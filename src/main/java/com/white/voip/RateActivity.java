/*
 * Rate lookup screen: RateInputWatcher watches the number field, which is typed or filled from a
 * contact pick. RateUpdateReceiver listens on the same dialpad filter as the dialer tab for the
 * whole lifetime of the activity. On start, the screen shows the balance from the dialer's static
 * field and the registration state from SIPProvider.
 */
package com.white.voip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.signalling.SIPProvider;

import java.util.ArrayList;

public class RateActivity extends Activity implements View.OnClickListener {
  EditText numberField;
  TextView rateText;
  ArrayList contactNumbers = new ArrayList();
  private RateUpdateReceiver receiver;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.rate);
    numberField = (EditText) findViewById(R.id.rate_number);
    numberField.addTextChangedListener(new RateInputWatcher(this));
    rateText = (TextView) findViewById(R.id.rate_text);
    findViewById(R.id.rate_contacts).setOnClickListener(this);
    receiver = new RateUpdateReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
        new IntentFilter("com.revesoft.dialer.dialpad_intent_filter"));
    // Null until a balance has been stored; in that case the text stays as the layout sets it.
    if (ITelMobileDialerGUI.balance != null) {
      updateBalance(ITelMobileDialerGUI.balance);
    }
    updateRegistrationImage(SIPProvider.getInstance().isRegistered());
  }

  @Override
  protected void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
  }

  public void onClick(View view) {
    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) {
      return;
    }
    // Reuses the dialer's contact query, which clears contactNumbers first; RateNumberPickListener
    // receives the chosen index.
    ITelMobileDialerGUI.readNumbers(this, data, contactNumbers);
    new AlertDialog.Builder(this)
        .setItems((String[]) contactNumbers.toArray(new String[contactNumbers.size()]),
            new RateNumberPickListener(this))
        .show();
  }

  void updateBalance(String balance) {
    // Wrapped in runOnUiThread so that callers on other threads can use it; on the UI thread it
    // runs at once.
    runOnUiThread(new RateInfoTextUpdater(this, "Balance: " + balance));
  }

  void updateRegistrationImage(boolean registered) {
    runOnUiThread(new RegistrationStatusUpdater(this,
        registered ? R.drawable.registered : R.drawable.not_registered));
  }
}
