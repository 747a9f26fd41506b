/*
 * On a dialog click, resets state and restarts the app. It clears the first-start flag, deletes
 * the saved STUN info file, resets the SIP provider and finishes the RootActivity. It then has
 * AlarmManager launch RootActivity again about one second later.
 */
package com.white.voip;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.revesoft.itelmobiledialer.signalling.SIPProvider;

final class RestartOnClickListener implements DialogInterface.OnClickListener 
{
	final RootActivity activity;
	
	RestartOnClickListener(RootActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		Options.isFirstStart = false;		
		// Delete stun info
		activity.deleteFile("STUN_INFO.txt");
		
		SIPProvider.getInstance().reset();
		activity.finish();
		// Schedule RootActivity to be launched again one second from now
		final Intent intent = new Intent(activity, RootActivity.class);
	    // FLAG_CANCEL_CURRENT cancels any pending intent already made with this request code, so
	    // only one scheduled relaunch remains.
	    final PendingIntent pendingIntent = PendingIntent.getActivity(activity, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	    final AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
	    // RTC does not wake a sleeping device, so the launch may wait until the device is awake.
	    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
		Options.isFirstStart = false;
	}
}
