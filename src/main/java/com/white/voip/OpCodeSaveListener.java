/*
 * Dialog button listener that reads the typed operator code, stores it on the GUI and in
 * preferences under "op_code", then calls applyOpCode.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class OpCodeSaveListener
  implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;
  private final EditText input;

  OpCodeSaveListener(ITelMobileDialerGUI gui, EditText input)
  {
    this.gui = gui;
    this.input = input;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.gui.opCode = this.input.getText().toString();
    SharedPreferences.Editor editor = this.gui.preferences.edit();
    editor.putString("op_code", this.gui.opCode);
    // commit() writes synchronously, so the code is saved before applyOpCode runs.
    editor.commit();
    this.gui.applyOpCode();
  }
}
