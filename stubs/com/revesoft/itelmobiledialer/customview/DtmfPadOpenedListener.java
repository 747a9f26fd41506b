// Engine keypad callback: the keypad view (DtmfPad) calls it when it opens.
package com.revesoft.itelmobiledialer.customview;

public interface DtmfPadOpenedListener {
  void onPadOpened();
}
