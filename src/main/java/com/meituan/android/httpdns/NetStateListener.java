/*
 * Callback interface that receives a NetState value together with a released flag.
 */
package com.meituan.android.httpdns;

/**
 * 状态变更监听器
 *
 *
 */
public interface NetStateListener {

    void onNetStateChanged(NetState netState, boolean released);

}
