/*
 * Routing contract that the React Native page router module delegates to: opening URLs with or
 * without a result, starting activities, going back, sending results, navigating and mailing.
 * Because it extends the React activity and lifecycle listeners, implementations also receive
 * activity results and host lifecycle events.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.pagerouter;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

/**
 * 页面路由接口
 */
public interface PageRouter extends ActivityEventListener, LifecycleEventListener {

    String WEB_PATH_SEGMENT = "web";

    String HTTP_SCHEME = "http";

    String HTTPS_SCHEME = "https";

    String SET_RESULT = "setResult";

    /**
     * 打开一个路由 URL
     */
    void openUrl(String url, ReadableMap extraParams, ReadableMap options);

    /**
     * The module also stores this same promise, keyed by the calling activity.
     */
    void openUrlWithResult(String url, ReadableMap extraParams, ReadableMap options, Promise promise);

    /**
     * 启动一个 Activity
     */
    default void startActivity2(String targetClassName, String extraArgs) {
        // The bridge module calls this variant, so overriding it changes what JS triggers without
        // touching startActivity.
        startActivity(targetClassName, extraArgs);
    }

    void startActivity(String targetClassName, String extraArgs);

    default void startActivityForResult2(String targetClassName, String extraArgs, int requestCode) {
        startActivityForResult(targetClassName, extraArgs, requestCode);
    }

    void startActivityForResult(String targetClassName, String extraArgs, int requestCode);

    /**
     * 退出当前 activity
     */
    void back();

    /**
     * 设置目标页面的结果
     *
     * @param result json 格式字符串
     */
    void sendResult(String result);

    /**
     * 跳转到一个地址
     * @param url 地址
     */
    void go(String url);

    void sendMail(String content);
}
