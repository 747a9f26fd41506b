package com.white.voip;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class OpCodeSaveListener
  implements DialogInterface.OnClickListener
{
  final ITelMobileDialerGUI gui;
  private final EditText input;

  OpCodeSaveListener(ITelMobileDialerGUI paramITelMobileDialerGUI, EditText paramEditText)
  {
    this.gui = paramITelMobileDialerGUI;
    this.input = paramEditText;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The entered text is kept as typed, empty included, in memory and under "op_code".
    this.gui.opCode = this.input.getText().toString();
    SharedPreferences.Editor localEditor = this.gui.preferences.edit();
    localEditor.putString("op_code", this.gui.opCode);
    // commit() writes synchronously, so the code is saved before applyOpCode runs.
    localEditor.commit();
    this.gui.applyOpCode();
  }
}
