// Stand-in for the engine's list scroll helper: keeps the scroll state (the invite list skips
// photos while flinging) and rebinds the rows when scrolling stops, so photos load.
// Takes a BaseAdapter because ContactsCursorAdapter is package-private.
package com.revesoft.itelmobiledialer.util;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class ScrollStateListener implements AbsListView.OnScrollListener {
  private final BaseAdapter adapter;
  private int scrollState = SCROLL_STATE_IDLE;

  public ScrollStateListener(BaseAdapter adapter) {
    this.adapter = adapter;
  }

  public int getScrollState() {
    return scrollState;
  }

  public void onScrollStateChanged(AbsListView view, int scrollState) {
    boolean stopped = scrollState == SCROLL_STATE_IDLE && this.scrollState != SCROLL_STATE_IDLE;
    this.scrollState = scrollState;
    if (stopped) {
      adapter.notifyDataSetChanged();
    }
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
