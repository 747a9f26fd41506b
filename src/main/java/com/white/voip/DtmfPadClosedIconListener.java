/*
 * When the DTMF pad closes, this swaps the call screen's pad button image to the open icon, so the
 * button now offers to reopen the pad.
 */
package com.white.voip;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.customview.DtmfPadClosedListener;

final class DtmfPadClosedIconListener implements DtmfPadClosedListener {
 
 DtmfPadClosedIconListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onPadClosed()
  {
    this.activity.dtmfPadButton.setImageResource(R.drawable.ic_callframe_dtmfpad_open);
  }

}
