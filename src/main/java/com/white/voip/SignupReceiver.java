/*
 * Drives signup from two kinds of broadcast. An incoming SMS from the expected sender saves its
 * body as TEMP_PIN and starts PIN verification. Signup intents report success, SMS acknowledgement
 * or a received PIN. Success cancels the timer, closes the PIN dialog, sets signupComplete and
 * finishes SignupActivity.
 */
package com.white.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.widget.Toast;

import com.Puervoiz.app.R;

final class SignupReceiver extends BroadcastReceiver {
	final SignupActivity activity;
	SignupReceiver(SignupActivity activity1)
	  {
	    super();
	    this.activity = activity1;
	  }
	  
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))
    {
      Bundle extras = intent.getExtras();
      if (extras != null)
      {
        // Only the first PDU is read, so the body is the first part of the message.
        SmsMessage message = SmsMessage.createFromPdu((byte[])((Object[])extras.get("pdus"))[0]);
        String body = message.getMessageBody();
        String sender = message.getOriginatingAddress();
        // The sender must equal the signup_sms_token string, ignoring case; any other SMS is left
        // alone.
        if (sender.equalsIgnoreCase(this.activity.getString(R.string.signup_sms_token)))
        {
          Toast.makeText(this.activity, sender + ":" + body, 2000).show();
          this.activity.preferences.edit().putString("TEMP_PIN", body).commit();
          // Posting delays verification until after this receiver returns, so cancelTimer runs
          // first.
          new Handler().post(new PinVerificationRunnable(activity));
          SignupActivity.cancelTimer(activity);
        }
       
      }
    }
    else if (intent.getAction().equals("com.revesoft.itelmobiledialer.signupintent"))
    {
      Bundle extras = intent.getExtras();
      if (extras != null)
      {
        String requestType = extras.getString("requesttype");
        if (requestType.equalsIgnoreCase("success"))
        {
          SignupActivity.cancelTimer(activity);
          SignupActivity.removePinSentDialog(activity);
          Toast.makeText(this.activity, R.string.signup_success, Toast.LENGTH_LONG).show();
          // signupComplete is set so that a PIN timer finishing later does not report failure.
          this.activity.signupComplete = true;
          this.activity.completeSignup();
          this.activity.finish();
        }
        else if (requestType.equalsIgnoreCase("sms_ack"))
        {
          SignupActivity.showPinSent(activity);
        }
        else if (requestType.equalsIgnoreCase("pin_received"))
        {
          new Handler().post(new PinVerificationRunnable(activity));
          SignupActivity.cancelTimer(activity);
        }
      
      }
    }
  }
}
