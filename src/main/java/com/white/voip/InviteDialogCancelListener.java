/*
 * Cancel listener for an invite dialog that does nothing; the activity reference it stores is
 * never used.
 */
package com.white.voip;

import android.content.DialogInterface;

final class InviteDialogCancelListener implements DialogInterface.OnCancelListener 
{
	final InviteFriendsActivity activity;
	
	InviteDialogCancelListener(InviteFriendsActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		// Nothing to do
	}
}
