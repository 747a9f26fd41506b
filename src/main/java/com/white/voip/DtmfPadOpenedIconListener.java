/*
 * When the DTMF pad opens, this swaps the call screen's pad button image to the close icon, so the
 * button now offers to close the pad.
 */
package com.white.voip;

import com.Puervoiz.app.R;
import com.revesoft.itelmobiledialer.customview.DtmfPadOpenedListener;

final class DtmfPadOpenedIconListener implements DtmfPadOpenedListener {
 
 DtmfPadOpenedIconListener(CallFrameGUIActivity activity1) {
  	activity = activity1;
  }

  final CallFrameGUIActivity activity;

  public final void onPadOpened()
  {
    this.activity.dtmfPadButton.setImageResource(R.drawable.ic_callframe_dtmfpad_close);
  }

}
