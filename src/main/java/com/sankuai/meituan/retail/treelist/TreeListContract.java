/*
 * Defines the contract between a tree-list view, which supplies the column binding and its host
 * activity, and a presenter with no methods of its own.
 */
package com.sankuai.meituan.retail.treelist;

import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface TreeListContract {
  interface View extends ViewHost {
    TreeListFragment.Builder getTreeAdapter();

    FragmentActivity getHostActivity();
  }

  interface Presenter extends MarkerInterface {
  }
}
