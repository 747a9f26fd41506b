/*
 * Runnable that blocks its thread for 200 ms and then finishes the given call activity.
 */
package com.white.voip;

final class DelayedFinisher
  implements Runnable
{
  final CallFrameGUIActivity activity;

  DelayedFinisher(CallFrameGUIActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // Waits briefly before closing the activity
    try
    {
      Thread.sleep(200L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // Reached even after an interrupt, because the catch only prints the trace.
    this.activity.finish();
  }
}
