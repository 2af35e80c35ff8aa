/*
 * Hosts a page: exposes its fragment, refreshes, manages change listeners, releases.
 */
package com.sankuai.meituan.library;

import android.support.v4.app.Fragment;

public interface PageHost {
  Fragment getFragment();
  void refresh();
  void addListener(PageChangeListener listener);
  void removeListener(PageChangeListener listener);
  void release();
}
