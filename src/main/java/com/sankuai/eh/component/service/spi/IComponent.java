/*
 * Contract for an embeddable component: it reports its type, receives Activity lifecycle,
 * permission and result callbacks, saves and exposes state as a Bundle, builds its view with a
 * caller-inferred type, and reports whether it is visible and active.
 */
package com.sankuai.eh.component.service.spi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * 组件
 */
public interface IComponent {

    /**
     * 组件标识
     */
    String COMPONENT_NAME = "eh_component";

    /**
     * 组件状态定义
     */
    int STATE_CREATED = 10;
    /**
     * The state codes run consecutively from 10 to 15 in lifecycle order, from created through
     * destroyed.
     */
    int STATE_STARTED = 11;
    int STATE_RESUMED = 12;
    int STATE_PAUSED = 13;
    int STATE_STOPPED = 14;
    int STATE_DESTROYED = 15;

    /**
     * 获取组件的类型
     */
    int getType();

    /**
     * 调用 view 在 Activity 生命周期中的方法
     */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(@NonNull Bundle outState);

    void onDestroy();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    Bundle getState();

    <T> T createView(Context context);

    boolean isVisible();

    boolean isActive();
}
