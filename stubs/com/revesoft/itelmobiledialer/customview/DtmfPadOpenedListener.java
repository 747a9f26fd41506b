// Stand-in for the engine's keypad callback: the keypad view (DtmfPad) calls it when it opens.
package com.revesoft.itelmobiledialer.customview;

public interface DtmfPadOpenedListener {
  void onPadOpened();
}
