/*
 * Dialog button that finishes RootActivity whichever button of the dialog it is attached to.
 */
package com.white.voip;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
  FinishClickListener(RootActivity activity1) {
      this.activity = activity1;
  }

  final RootActivity activity;
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
