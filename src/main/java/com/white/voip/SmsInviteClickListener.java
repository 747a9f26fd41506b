/*
 * When a dialog button is clicked, reads a recipient from the given EditText and, if it is not
 * empty, broadcasts an in-app SMS request. The request carries a "sendsms" key, the recipient
 * wrapped in an array under "to1", and the message body from a string resource. Empty input does
 * nothing.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.Puervoiz.app.R;

final class SmsInviteClickListener implements DialogInterface.OnClickListener 
{
	final InviteFriendsActivity activity;
	private final EditText text;
	
	SmsInviteClickListener(InviteFriendsActivity activity, EditText text) 
	{
		super();
		this.activity = activity;
		this.text = text;
	}
		
	@Override
	public void onClick(DialogInterface di, final int button) 
	{
		String input = text.getText().toString();
		if (input.length() != 0) 
		{
			final String to[] = {input};
			
			final Intent intent = new Intent("com.white.voipguiintent");
			intent.putExtra("sendsms", "");
			intent.putExtra("to1", to);
			intent.putExtra("compose", activity.getString(R.string.sms_content));
			android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		}
	}
}
