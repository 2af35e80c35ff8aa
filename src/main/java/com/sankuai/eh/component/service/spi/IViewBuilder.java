/*
 * Contract for building a platform view, attaching it to an Activity, Window or ViewGroup, and
 * later detaching and releasing it.
 */
package com.sankuai.eh.component.service.spi;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 平台view创建器接口
 */
public interface IViewBuilder {

    void attachToActivity(Activity activity);

    void attachToWindow(Window window);

    void attachToViewGroup(ViewGroup container);

    /**
     * Only the Activity attachment has a matching detach method.
     */
    void detachFromActivity(Activity activity);

    void buildView();

    /**
     * 释放view资源
     */
    void releaseView();
}
