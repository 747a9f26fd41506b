/*
 * When a dialog button is clicked, sends email invites to the activity's selectedContacts, which
 * ContactsFragment.onClick fills, and then finishes the activity.
 */
package com.white.voip;

import android.content.DialogInterface;

final class InviteFriendsOkListener implements DialogInterface.OnClickListener 
{
	final InviteFriendsActivity activity;
	
	InviteFriendsOkListener(InviteFriendsActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface di, final int button) 
	{
		activity.sendInviteByEmail(activity.selectedContacts);
		activity.finish();
	}
}
