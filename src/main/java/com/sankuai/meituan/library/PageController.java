/*
 * Registers page observers, reports the current index and resets state.
 */
package com.sankuai.meituan.library;

public interface PageController {
  void addObserver(PageObserver observer);
  int getCurrentIndex();
  void reset();
}
