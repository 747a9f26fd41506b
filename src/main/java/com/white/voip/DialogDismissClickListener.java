/*
 * View click handler that dismisses the AlertDialog it was built with, letting a plain view act as
 * that dialog's close button.
 */
package com.white.voip;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
  DialogDismissClickListener(RootActivity rootActivity, AlertDialog alertDialog) {
	  	activity = rootActivity;
	  	this.dialog = alertDialog;
  
	  }

final RootActivity activity;
  private final AlertDialog dialog;
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
