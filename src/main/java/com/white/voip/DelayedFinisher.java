package com.white.voip;

/**
 * The byte constructor only forwards to the private one, so both build the same finisher.
 */
final class DelayedFinisher
  implements Runnable
{
  final CallFrameGUIActivity activity;

  private DelayedFinisher(CallFrameGUIActivity activity)
  {
    this.activity = activity;
  }

  DelayedFinisher(CallFrameGUIActivity activity, byte marker)
  {
    this(activity);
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
    // Runs even if the 200 ms sleep is interrupted, so the activity always finishes.
    this.activity.finish();
  }
}
