/*
 * Dialog button that empties SignupActivity's code field, so a fresh code can be typed.
 */
package com.white.voip;

import android.content.DialogInterface;

final class ClearTextClickListener implements DialogInterface.OnClickListener {
	final SignupActivity activity;
	ClearTextClickListener(SignupActivity activity1)
	  {
	    this.activity = activity1;
	  }
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.codeInput.setText("");
  }
}
