/*
 * Runnable that writes a rate and a duration into the GUI's text views, each after its localized
 * label string.
 */
package com.white.voip;

import com.Puervoiz.app.R;

final class RateDurationUpdater
  implements Runnable
{
  final ITelMobileDialerGUI gui;
  private final String rate;
  private final String duration;

  RateDurationUpdater(ITelMobileDialerGUI gui, String rate, String duration)
  {
    this.gui = gui;
    this.rate = rate;
    this.duration = duration;
  }

  public final void run()
  {
    // The values are captured when this runnable is built, even if it runs later.
    this.gui.rateText.setText(this.gui.getString(R.string.rate) + this.rate);
    this.gui.durationText.setText(this.gui.getString(R.string.duration) + this.duration);
  }
}
