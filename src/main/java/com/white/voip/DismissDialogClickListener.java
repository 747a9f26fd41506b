/*
 * On any button click, removes dialog 102 from the activity's managed dialogs, so the next
 * showDialog call builds it again.
 */
package com.white.voip;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener 
{
	final InviteFriendsActivity activity;
	
	DismissDialogClickListener(InviteFriendsActivity activity) 
	{
		super();
		this.activity = activity;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		activity.removeDialog(102);
	}
}
