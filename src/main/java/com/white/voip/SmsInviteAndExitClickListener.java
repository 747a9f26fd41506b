/*
 * Dialog listener that keeps the InviteFriendsActivity it was built with and acts on that activity
 * when a button fires.
 */
package com.white.voip;

import android.content.DialogInterface;

/**
 * Calls sendInviteBySms with the selected contacts and then finishes the activity, ignoring which
 * button was pressed.
 */
final class SmsInviteAndExitClickListener implements DialogInterface.OnClickListener 
{
	
	final InviteFriendsActivity activity;
	
	SmsInviteAndExitClickListener(InviteFriendsActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.sendInviteBySms(activity.selectedContacts);
		// The activity finishes only after the send has used selectedContacts.
		activity.finish();
	}
}
