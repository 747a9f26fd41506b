/*
 * Dialog button that sends a request with requesttype voicecall through
 * SignupActivity.sendRequest, whichever button was pressed.
 */
package com.white.voip;

import android.content.DialogInterface;

final class VoiceCallRequestListener implements DialogInterface.OnClickListener {
	final SignupActivity activity;
	VoiceCallRequestListener(SignupActivity activity1)
	  {
	    activity = activity1;
	  }
  public final void onClick(DialogInterface dialog, int which)
  {
    SignupActivity.sendRequest(activity, "requesttype", "voicecall");
  }
}
