// Stand-in for the engine's keypad callback: the keypad view (DtmfPad) calls it when it closes.
package com.revesoft.itelmobiledialer.customview;

public interface DtmfPadClosedListener {
  void onPadClosed();
}
