/*
 * Turns seek bar moves into a terGain level and keeps it on CallFrameGUIActivity and on the
 * SIPProvider singleton. It then sends the gain command and shows the value.
 */
package com.white.voip;

import android.widget.SeekBar;

import com.revesoft.itelmobiledialer.signalling.SIPProvider;

final class TerVoiceGainSeekBarListener implements SeekBar.OnSeekBarChangeListener {
 
 TerVoiceGainSeekBarListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Progress is zero-based, so one is added: progress 0 gives gain 1. fromUser is not checked,
    // so progress set in code sends a command as well.
    this.activity.terGain = (progress + 1);
    SIPProvider.getInstance().terVoiceGain = (progress + 1);
    CallFrameGUIActivity.sendGainCommand(this.activity, seekBar);
    CallFrameGUIActivity.showGain(this.activity, seekBar, progress + 1);
  }

  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
