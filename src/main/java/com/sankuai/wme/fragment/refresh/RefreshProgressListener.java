/*
 * Single-method interface whose implementer receives an int progress value from its caller.
 */
package com.sankuai.wme.fragment.refresh;

public interface RefreshProgressListener {
    /**
     * 下拉刷新进度回调
     */
    void onRefreshProgress(int progress);

}
