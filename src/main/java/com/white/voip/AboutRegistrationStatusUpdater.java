/*
 * Runnable that sets the given drawable as the background of the about screen's
 * registration_status image; it must run on the UI thread, as AboutActivity arranges.
 */
package com.white.voip;

import android.widget.ImageView;

import com.Puervoiz.app.R;

final class AboutRegistrationStatusUpdater implements Runnable {
	final AboutActivity activity;
	private final int resId;
	AboutRegistrationStatusUpdater(AboutActivity activity1, int resId) {
	  	activity = activity1;
	  	this.resId = resId;
	  }
  public final void run()
  {
    ((ImageView)this.activity.findViewById(R.id.registration_status)).setBackgroundResource(this.resId);
  }
}
