package com.revesoft.itelmobiledialer.customview;

public interface DtmfPadClosedListener {
  void onPadClosed();
}
