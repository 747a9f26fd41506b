package com.white.voip;

import android.content.DialogInterface;

/**
 * Finishes the splash screen when its dialog is cancelled, instead of continuing launch.
 */
final class SplashCancelListener implements DialogInterface.OnCancelListener {
final SplashScreen screen;
SplashCancelListener(SplashScreen splashScreen)
  {
    this.screen = splashScreen;
  }

  public final void onCancel(DialogInterface dialog)
  {
    this.screen.finish();
  }
}
