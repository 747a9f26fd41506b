/*
 * Positive-button listener of the dialer's redial dialog. It calls the stored dialog target, which
 * ask sets to the last number called.
 */
package com.white.voip;

import android.content.DialogInterface;

final class RedialConfirmClickListener implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;

  RedialConfirmClickListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  /**
   * Confirms dialog 14 for the GUI's current dialog target, whichever button was pressed.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    this.gui.onDialogConfirmed(this.gui.getDialogTarget(), 14);
  }
}
