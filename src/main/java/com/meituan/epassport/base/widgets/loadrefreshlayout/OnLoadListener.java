package com.meituan.epassport.base.widgets.loadrefreshlayout;

/**
 * Called by EpassportRecyclerRefreshLayout when its list is scrolled to the end and more can load.
 */
public interface OnLoadListener {

    void onLoad();
}
