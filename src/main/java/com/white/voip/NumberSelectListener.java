package com.white.voip;

import android.content.DialogInterface;

final class NumberSelectListener implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;

  NumberSelectListener(ITelMobileDialerGUI paramITelMobileDialerGUI)
  {
    this.gui = paramITelMobileDialerGUI;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The number is cleared before the chosen one is set.
    this.gui.updateNumber("");
    ITelMobileDialerGUI localITelMobileDialerGUI = this.gui;
    // The clicked position must index numberList; "+1 (555) 12" ends up as "155512".
    String str = (String)this.gui.numberList.get(paramInt);
    // Keep only the digits of the chosen entry
    localITelMobileDialerGUI.updateNumber(str.replaceAll("\\D", ""));
  }
}
