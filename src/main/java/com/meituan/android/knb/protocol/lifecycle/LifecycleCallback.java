package com.meituan.android.knb.protocol.lifecycle;

import android.content.Intent;

/**
 * 生命周期回调接口
 */
public interface LifecycleCallback {

    /**
     * 处理生命周期事件对应的 Intent。
     *
     * @param intent 生命周期事件对应的 Intent
     */
    void handleIntent(Intent intent);
}
