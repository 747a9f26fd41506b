/*
 * Hands any cancel of its dialog to RootActivity.onDialogCancelled, the same handling
 * RootCancelListener gives.
 */
package com.white.voip;

import android.content.DialogInterface;

final class RootDialogCancelListener implements DialogInterface.OnCancelListener {
	final RootActivity activity;
	RootDialogCancelListener(RootActivity activity1) {
	  	activity = activity1;
	  }
  public final void onCancel(DialogInterface dialog)
  {
	  this.activity.onDialogCancelled();
  }
}
