/*
 * Passes broadcasts to RootActivity by checking extras keys in a fixed order: operator_name,
 * get_operator, newtork_unavialble, exit, show_tab_notification, check_for_update. Only the first
 * key found is acted on, and an intent without extras is ignored.
 */
package com.white.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/*
 * For receiving actions from the various GUIs
 *
 */
final class RootReceiver extends BroadcastReceiver 
{
	final RootActivity activity;
	
	RootReceiver(RootActivity activity) 
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		 final Bundle extras = intent.getExtras();
                      
         if (extras != null)
         {
        	if (extras.containsKey("operator_name")) 
        	{
	    		// An operator name is taken only while a request is outstanding, and the flag is
	    		// cleared first, so a second reply to the same request is dropped.
	    		if (RootActivity.operatorNameRequested == true) 
	    		{	    			
	    			RootActivity.operatorNameRequested = false;
	    			activity.operatorName = intent.getExtras().getString("operator_name");
	    			activity.onOperatorNameReceived();    			
	    		}	    		
	    	}
        	else if (extras.containsKey("get_operator")) 
        	{
        		activity.requestOperatorName();
	    	}
        	else if (extras.containsKey("newtork_unavialble")) 
        	{
        		activity.onNetworkUnavailable();
	    	}
        	else if (extras.containsKey("exit")) 
        	{
	    		activity.exitApp();
	    	}
        	else if (extras.containsKey("show_tab_notification")) 
        	{
				activity.showTabNotification();
	    	}
        	else if (extras.containsKey("check_for_update")) 
        	{
        		activity.checkForUpdate();
	    	}
         }
	}
}
