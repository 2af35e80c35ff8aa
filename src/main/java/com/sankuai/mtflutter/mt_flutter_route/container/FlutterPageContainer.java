/*
 * Contract for an Activity-bound host of one Flutter page. It gives the page's FlutterView, route
 * config, id, lifecycle and PlatformPlugin, and lets callers close the page. It also sets and
 * reads the page's result, and pushes routes that have no page when the host accepts them.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.flutter.embedding.android.ExclusiveAppComponent;
import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.platform.PlatformPlugin;

import java.io.Serializable;

/**
 * As an ExclusiveAppComponent, a container is attached to its Activity exclusively.
 */
public interface FlutterPageContainer extends ExclusiveAppComponent<Activity> {

    FlutterView getFlutterView();

    /**
     * 关闭页面路由
     */
    void closePage();

    /**
     * 结果回调
     */
    abstract class ResultCallback {
        /**
         * Receives the code and optional Serializable payload given through setResult.
         */
        public abstract void onResult(int resultCode,  @Nullable Serializable data);
    }

    /**
     * 设置返回值
     */
    void setResult(int resultCode, @Nullable Serializable data);

    /**
     * 获取页面返回值
     */
    void getResult(@NonNull ResultCallback callback);

    /**
     * 唯一id
     */
    String getPageId();

    /**
     * 推入一个无页面路由
     */
    void pushPagelessRoute(PageConfig config);

    /**
     * 该容器是否接受无页面路由
     * @return boolean
     */
    boolean acceptingPagelessRoutes();

    /**
     * 获取平台的生命周期
     */
    Lifecycle getLifecycle();

    /**
     * 获取页面路由配置
     */
    PageConfig getPageConfig();

    /**
     * 返回页面容器的PlatformPlugin
     */
    PlatformPlugin getPlatformPlugin();
}
