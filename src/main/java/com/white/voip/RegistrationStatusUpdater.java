/*
 * Sets the background of RateActivity's registration status image to the drawable given at
 * construction; since it touches a view, it should run on the UI thread.
 */
package com.white.voip;

import android.widget.ImageView;

import com.Puervoiz.app.R;

final class RegistrationStatusUpdater implements Runnable 
{
	final RateActivity activity;
	private final int resId;
	
	RegistrationStatusUpdater(RateActivity activity, int resId) 
	{
		this.activity = activity;
		this.resId = resId;
	}
	
	@Override
	public void run() 
	{
		((ImageView) activity.findViewById(R.id.registration_status)).setBackgroundResource(resId);
	}
}
