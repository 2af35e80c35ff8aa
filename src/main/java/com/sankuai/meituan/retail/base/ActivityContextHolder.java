/*
 * Base for helpers tied to an activity host: it keeps the host and a tag given at construction,
 * and subclasses supply the create, destroy and refresh hooks.
 */
package com.sankuai.meituan.retail.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;

import org.jetbrains.annotations.NotNull;

/**
 * 持有 Activity 宿主和标签的基类
 */

public abstract class ActivityContextHolder {

    @NonNull
    public ActivityLifeCycleHost activity;
    @NonNull
    public String tag;

    public ActivityContextHolder(@NonNull ActivityLifeCycleHost activity, @NonNull String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public abstract void onCreate();

    public abstract void onDestroy2();

    public abstract void onRefresh();

    @NonNull
    public final Context getContext() {
        // The context is read from the host on each call, so it is whatever activity the host
        // returns at that moment.
        return activity.getActivity();
    }

    @NotNull
    private String getTag() {
        return tag;
    }
}
