/*
 * Runnable that cycles the label through the STUN info's operatorWebsite list, one entry per run.
 * Each run reposts the GUI's websiteTicker through the GUI handler. The cycle stops once the GUI
 * is paused or the list is empty.
 */
package com.white.voip;

import com.revesoft.itelmobiledialer.signalling.SIPProvider;
import com.revesoft.itelmobiledialer.signalling.StunInfo;

final class OperatorWebsiteTicker
  implements Runnable
{
  final ITelMobileDialerGUI gui;
  StunInfo stunInfo;
  int index;

  OperatorWebsiteTicker(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
    this.stunInfo = SIPProvider.getStunInfo();
    this.index = 0;
  }

  // Shows the operator websites one after another, every three seconds
  public final void run()
  {
    if (!this.gui.isPaused)
    {
      int count = this.stunInfo.operatorWebsite.size();
      if (count == 0)
        return;
      // Guards against an index left past the end when the list shrank.
      if (count <= this.index)
        this.index = 0;
      this.gui.operatorWebsiteText.setText((CharSequence)this.stunInfo.operatorWebsite.get(this.index));
      // With 3 websites, index goes 0→1→2→0.
      this.index = ((this.index + 1) % count);
      this.gui.handler.postDelayed(this.gui.websiteTicker, 3000L);
    }
  }
}
