/*
 * Updates RateActivity from broadcasts. An intent with the dialpad action and a rate_duration
 * extra sets the rate text, with "undefined" replaced by a readable message. Whatever the action,
 * the extras are then checked for a balance update or, if there is none, a registration status
 * flag.
 */
package com.white.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/*
 * A BroadcastReceiver for getting the call rate,
 * account balance and registration status updates
 */
final class RateUpdateReceiver extends BroadcastReceiver 
{
	final RateActivity activity;
	
	RateUpdateReceiver(RateActivity activity) 
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String rate;
		if ("com.revesoft.dialer.dialpad_intent_filter".equals(intent.getAction())) 
		{
			rate = intent.getStringExtra("rate_duration");
			if (rate != null) 
			{
				// The match ignores case, so "UNDEFINED" is replaced as well.
				if (rate.equalsIgnoreCase("undefined")) 
				{
					rate = "Rate Not Available";
				}
				// A reply that arrives after the field was cleared is dropped, so the rate text
				// stays empty for an empty number.
				if (activity.numberField.getText().length() > 0) 
				{
					activity.rateText.setText(rate);
				}
			} 
		}

		final Bundle extras = intent.getExtras();
		if (extras != null) 
		{			
			// When both keys are present, only the balance is updated.
			if (extras.containsKey("com.revesoft.itelmobiledialer.message.update_balance")) 
			{				
				activity.updateBalance(extras.getString("com.revesoft.itelmobiledialer.message.update_balance"));				
			} 
			else if (extras.containsKey("com.revesoft.itelmobiledialer.message.update_registration_image")) 
			{
				// getBoolean returns false if the value is missing or is not a boolean.
				activity.updateRegistrationImage(extras.getBoolean("com.revesoft.itelmobiledialer.message.update_registration_image"));
			}
		}
	}
}
