/*
 * Dialog button that sets the static DialerService.continueConfirmed flag and only then calls
 * proceed(), so the flag is already true while RootActivity continues.
 */
package com.white.voip;

import android.content.DialogInterface;

import com.revesoft.itelmobiledialer.service.DialerService;

final class ServiceFlagClickListener implements DialogInterface.OnClickListener {
  ServiceFlagClickListener(RootActivity activity1) {
	  	activity = activity1;
	  }

  final RootActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    DialerService.continueConfirmed = true;
    this.activity.proceed();
  }
}
