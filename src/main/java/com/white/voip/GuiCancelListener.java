/*
 * Dialog cancel listener that passes every cancellation to the dialer GUI's onDialogCancelled
 * method and ignores the dialog argument.
 */
package com.white.voip;

import android.content.DialogInterface;

final class GuiCancelListener implements DialogInterface.OnCancelListener
{
  final ITelMobileDialerGUI gui;

  GuiCancelListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.gui.onDialogCancelled();
  }
}
