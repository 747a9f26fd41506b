/*
 * When the dialog is cancelled, for example with Back, finishes the RootActivity it was created
 * with.
 */
package com.white.voip;

import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener 
{
	final RootActivity activity;
	
	ExitOnCancelListener(RootActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		activity.finish();
	}
}
