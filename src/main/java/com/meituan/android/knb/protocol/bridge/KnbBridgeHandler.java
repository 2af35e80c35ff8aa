/*
 * The JS-to-native side of the bridge. JS calls arrive at asyncInvoke or syncInvoke by module,
 * method and URL, and syncInvoke returns its string result directly. The lifecycle and
 * configuration methods let the host forward Activity events, and bindInfo passes the old and new
 * page info.
 */
package com.meituan.android.knb.protocol.bridge;

import android.content.Intent;
import android.content.res.Configuration;

import com.meituan.android.knb.protocol.KnbPageInfo;

/**
 * JSBridge协议，定义JS调用Native的主要方法，及Native生命周期调用接口
 */
public interface KnbBridgeHandler {
    void onCreate();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Forwards device configuration changes such as rotation to the bridge.
     */
    void onConfigurationChanged(Configuration newConfig);

    /**
     * 方法异步调用
     */
    void asyncInvoke(String module, String method, String url);

    /**
     * 方法同步调用
     */
    String syncInvoke(String module, String method, String url);

    void bindInfo(KnbPageInfo old, KnbPageInfo newInfo);
}
