/*
 * Reacts to each change in the rate screen's number field. An empty field clears the rate text.
 * Any other text is broadcast within the app under the key "get_rate_duration" on the action
 * "com.white.voipguiintent".
 */
package com.white.voip;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

final class RateInputWatcher implements TextWatcher
{	
	
	final RateActivity activity;
	
	RateInputWatcher(RateActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		// do nothing
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) 
	{
		//do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		if (s.length() == 0) 
		{			
			activity.rateText.setText("");				
		}
		else 
		{
			final String number = s.toString();
			final Intent intent = new Intent("com.white.voipguiintent");
			intent.putExtra("get_rate_duration", number);
			// LocalBroadcastManager only reaches receivers registered in this process.
			android.support.v4.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
		}
	}
}
