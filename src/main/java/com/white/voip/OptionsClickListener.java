/*
 * Dialog button that opens the Options screen for a result, delivered back to RootActivity under
 * request code 100010.
 */
package com.white.voip;

import android.content.DialogInterface;
import android.content.Intent;

final class OptionsClickListener implements DialogInterface.OnClickListener {
  OptionsClickListener(RootActivity activity1) {
      this.activity = activity1;
  }

  final RootActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.startActivityForResult(new Intent(this.activity, Options.class), 100010);
  }
}
