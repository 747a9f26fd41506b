/*
 * Invite screen: a ViewPager holds the pages, and numbered dialogs either confirm an invite or ask
 * for a single address. The confirmation dialogs show how many entries selectedContacts holds. SMS
 * invites are handed to the GUI broadcast action together with the contacts' phone numbers and the
 * invite text. Email invites open an ACTION_SEND intent addressed to the contacts' email
 * addresses. Both paths resolve contact ids to phone or email rows through one IN query.
 */
package com.white.voip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.widget.EditText;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.util.ScrollStateListener;

import java.util.ArrayList;

public class InviteFriendsActivity extends FragmentActivity {
  static Context appContext;
  static ScrollStateListener scrollListener;
  /**
   * Its size is shown in confirmation dialogs 101 and 102.
   */
  ArrayList selectedContacts = new ArrayList();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.invite_friends);
    ((ViewPager) findViewById(R.id.invite_pager))
        .setAdapter(new InviteFriendsPagerAdapter(this, getSupportFragmentManager()));
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    switch (id) {
    // SMS confirmation showing the selection count; it has no negative button, only OK or
    // cancelling.
    case 101:
      return builder.setMessage(getString(R.string.invite_sms_confirm, selectedContacts.size()))
          .setPositiveButton(android.R.string.ok, new SmsInviteAndExitClickListener(this))
          .setOnCancelListener(new InviteDialogCancelListener(this)).create();
    case 102:
      return builder.setMessage(getString(R.string.invite_email_confirm, selectedContacts.size()))
          .setPositiveButton(android.R.string.ok, new InviteFriendsOkListener(this))
          .setNegativeButton(android.R.string.cancel, new DismissDialogClickListener(this))
          .setOnCancelListener(new DismissDialogCancelListener(this)).create();
    // Dialogs 103 and 104 share the free-text input and the cancel handling, and differ only in
    // input type, title and OK listener.
    case 103:
    case 104:
      EditText input = new EditText(this);
      builder.setView(input).setOnCancelListener(new InviteDialogCancelListener(this));
      if (id == 103) {
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        return builder.setTitle(R.string.invite_sms_to)
            .setPositiveButton(android.R.string.ok, new SmsInviteClickListener(this, input)).create();
      }
      input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      return builder.setTitle(R.string.invite_email_to)
          .setPositiveButton(android.R.string.ok, new EmailInviteClickListener(this, input)).create();
    }
    // Any other id goes to the framework default.
    return super.onCreateDialog(id);
  }

  void sendInviteBySms(ArrayList contactIds) {
    Intent intent = new Intent("com.white.voipguiintent");
    // sendsms is put with an empty value; to1 carries the array of numbers and compose carries the
    // message text.
    intent.putExtra("sendsms", "");
    intent.putExtra("to1", queryContactData(Phone.CONTENT_URI, Phone.NUMBER, contactIds));
    intent.putExtra("compose", getString(R.string.sms_content));
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  void sendInviteByEmail(ArrayList contactIds) {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("plain/text");
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
    emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content));
    // Recipients come from the Email rows of the chosen contacts, so a contact with several
    // addresses contributes all of them.
    emailIntent.putExtra(Intent.EXTRA_EMAIL, queryContactData(Email.CONTENT_URI, Email.ADDRESS, contactIds));
    startActivity(emailIntent);
  }

  /** The column's values in the data rows of the given contacts. */
  private String[] queryContactData(Uri uri, String column, ArrayList contactIds) {
    // One ? placeholder per id keeps the ids out of the SQL text; ids 5 and 9, for example, give
    // contact_id IN (?,?) with args "5" and "9".
    String[] args = new String[contactIds.size()];
    // Phone.CONTACT_ID names the data-table column that all CommonDataKinds share, so the same
    // selection also works for the Email URI.
    StringBuilder selection = new StringBuilder(Phone.CONTACT_ID + " IN (");
    for (int i = 0; i < args.length; i++) {
      args[i] = contactIds.get(i).toString();
      selection.append(i == 0 ? "?" : ",?");
    }
    selection.append(")");
    Cursor cursor = getContentResolver().query(uri, new String[] { column }, selection.toString(), args, null);
    ArrayList values = new ArrayList();
    while (cursor.moveToNext()) {
      // Column 0 is the only projected column, and rows come in the provider's order because no
      // sort is given.
      values.add(cursor.getString(0));
    }
    cursor.close();
    return (String[]) values.toArray(new String[values.size()]);
  }
}
