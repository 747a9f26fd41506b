/*
 * Dialog cancel listener that finishes the dialer GUI activity whenever its dialog is cancelled.
 */
package com.white.voip;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener
{
  final ITelMobileDialerGUI gui;

  FinishOnCancelListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.gui.finish();
  }
}
