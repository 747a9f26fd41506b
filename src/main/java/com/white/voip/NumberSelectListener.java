/*
 * Dialog list listener that takes the tapped entry from the GUI's numberList and sets it as the
 * dialed number.
 */
package com.white.voip;

import android.content.DialogInterface;

final class NumberSelectListener implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;

  NumberSelectListener(ITelMobileDialerGUI gui)
  {
    this.gui = gui;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.gui.updateNumber("");
    // which is the tapped row's position, so numberList must share the dialog's item order.
    String number = (String)this.gui.numberList.get(which);
    // Keep only the digits of the chosen entry
    this.gui.updateNumber(number.replaceAll("\\D", ""));
  }
}
