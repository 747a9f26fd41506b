package com.white.voip;

import android.content.DialogInterface;

/**
 * Finishes the GUI activity for any dialog button; the button index is ignored.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;

  FinishOnClickListener(ITelMobileDialerGUI paramITelMobileDialerGUI)
  {
    this.gui = paramITelMobileDialerGUI;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.gui.finish();
  }
}
