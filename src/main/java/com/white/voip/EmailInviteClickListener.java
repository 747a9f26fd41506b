/*
 * When a dialog button is clicked, reads an address from the given EditText and, if it is not
 * empty, starts an ACTION_SEND intent to that address with subject and body taken from string
 * resources. Empty input does nothing.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.Puervoiz.app.R;

final class EmailInviteClickListener implements DialogInterface.OnClickListener 
{
	final InviteFriendsActivity activity;
	private final EditText text;
	
	EmailInviteClickListener(InviteFriendsActivity activity, EditText text)
	{
		this.activity = activity;
		this.text = text;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		String input = text.getText().toString();
		
		if (input.length() != 0) 
		{
			// EXTRA_EMAIL expects an array of addresses, so the single address is wrapped in one.
			final String to[] = {input};
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("plain/text");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject));
			emailIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.email_content));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
			activity.startActivity(emailIntent);
		}
	}
}
