/*
 * Callback for when mind data finishes loading or fails.
 */
package com.sankuai.wme.asg.wrapper;

/**
 * mind数据加载完成回调
 */
public interface OnDataCallBack {

    void onDataReceived(String asgId);

    void onError(String reason);
}
