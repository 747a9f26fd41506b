/*
 * Cancel listener attached to the dialer's redial dialog, id 14.
 */
package com.white.voip;

import android.content.DialogInterface;

final class RedialCancelListener implements DialogInterface.OnCancelListener
{
  final ITelMobileDialerGUI gui;

  RedialCancelListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  /**
   * Cancelling only dismisses dialog 14; it never calls onDialogConfirmed.
   */
  public final void onCancel(DialogInterface dialog)
  {
    this.gui.dismissDialog(14);
  }
}
