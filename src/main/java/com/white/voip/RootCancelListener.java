/*
 * Forwards cancellation of its dialog, for example by Back, to RootActivity.onDialogCancelled.
 */
package com.white.voip;

import android.content.DialogInterface;

final class RootCancelListener implements DialogInterface.OnCancelListener {
  final RootActivity activity;
  RootCancelListener(RootActivity activity) {
      this.activity = activity;
  }

public final void onCancel(DialogInterface dialog)
  {
    this.activity.onDialogCancelled();
  }
}
