/*
 * Applies call progress broadcasts to CallFrameGUIActivity. A display_duration extra updates the
 * timer text, and a display_status extra updates the status line and drives connect or end
 * handling. A call_finish or stop_dialogue extra ends the call. The duration extra takes
 * precedence, so status is looked at only when no duration is present.
 */
package com.white.voip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.media.MediaHelper;

final class CallStatusReceiver extends BroadcastReceiver {
	final CallFrameGUIActivity activity;
	 CallStatusReceiver(CallFrameGUIActivity callFrame)
	  {
	    super();
	    this.activity = callFrame;
	  }
	  
  public final void onReceive(Context context, Intent intent)
  {
    String duration = intent.getStringExtra("display_duration");
    
    if (duration != null)
    {
      // Unchanged duration text is ignored, so repeated broadcasts neither redraw nor advance
      // tickCount.
      if (!duration.equals(this.activity.durationText.getText().toString()))
      {
        this.activity.durationText.setText(duration);
        // tickCount counts duration changes, and at 5 the gain panel closes and the count restarts
        // at 1. Starting from 0, the panel closes on the sixth change and then on every fifth.
        if (this.activity.tickCount == 5)
        {
          CallFrameGUIActivity.closeGainPanel(activity);
          this.activity.tickCount = 0;
        }
        this.activity.tickCount++;
        return;
      }
    }
    else
    {
      String status = intent.getStringExtra("display_status");
     
      if (status != null){
    	  this.activity.statusText.setText(status);
        // Connected is matched ignoring case, while call_end must match exactly.
        if (status.equalsIgnoreCase(this.activity.getString(R.string.connected))){
        	this.activity.showConnected();
        
        }else if (status.equals(this.activity.getString(R.string.call_end))){
          this.activity.finishCall();
        }
        // On connect, media is told the call is live, the controls appear and the stored
        // toggleState speaker choice is reapplied; call_progressing reapplies it too.
        if (status.equalsIgnoreCase(this.activity.getString(R.string.connected)))
        {
         MediaHelper.onCallConnected();
         this.activity.controlsView.setVisibility(View.VISIBLE);
         CallFrameGUIActivity.setSpeaker(this.activity, CallFrameGUIActivity.toggleState);
        }
        if (status.equalsIgnoreCase(this.activity.getString(R.string.call_progressing))){
        	CallFrameGUIActivity.setSpeaker(this.activity, CallFrameGUIActivity.toggleState);
        
        }
      }
      else
      {
        if (intent.getStringExtra("call_finish") != null)
          this.activity.finishCall();
        if (intent.getStringExtra("stop_dialogue") != null)
          this.activity.finishCall();
      }
    }
  }
}
