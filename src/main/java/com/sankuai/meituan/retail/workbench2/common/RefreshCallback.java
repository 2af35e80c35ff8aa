package com.sankuai.meituan.retail.workbench2.common;

import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;

/**
 * 页面刷新与进入页面的回调
 */
public interface RefreshCallback {

    /**
     * 请求页面执行刷新
     * @param completeListener 刷新完成监听
     */
    void onRefreshRequested(RefreshCompleteListener completeListener);

    /**
     * 进入页面的动作
     */
    void onPageEnter();
}
