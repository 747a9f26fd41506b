/*
 * Dialog click listener that finishes the dialer GUI for any button, because the which argument is
 * never read.
 */
package com.white.voip;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;

  FinishOnClickListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.gui.finish();
  }
}
