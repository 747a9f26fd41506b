/*
 * When the dialog is cancelled, removes dialog 102 from the activity's managed dialogs, so it is
 * built again the next time it is shown.
 */
package com.white.voip;

import android.content.DialogInterface;

final class DismissDialogCancelListener implements DialogInterface.OnCancelListener 
{
	final InviteFriendsActivity activity;
	
	DismissDialogCancelListener(InviteFriendsActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		activity.removeDialog(102);
	}
}
