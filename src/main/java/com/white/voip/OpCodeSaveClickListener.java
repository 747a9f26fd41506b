/*
 * Saves the text typed into the dialog's field as op_code in RootActivity's preferences, then
 * continues startup through proceed().
 */
package com.white.voip;

import android.content.DialogInterface;
import android.widget.EditText;

final class OpCodeSaveClickListener implements DialogInterface.OnClickListener {
	final RootActivity activity;
  private final EditText input;
  OpCodeSaveClickListener(RootActivity rootActivity, EditText editText) {
  activity = rootActivity;
  this.input = editText;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
	  // commit() writes synchronously, so the new op_code is stored before proceed() runs.
	  this.activity.preferences.edit().putString("op_code", this.input.getText().toString()).commit();
	  this.activity.proceed();
  }
}
