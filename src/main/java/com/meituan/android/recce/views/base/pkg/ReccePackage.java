/*
 * Contract a Recce package implements to contribute two things: a non-null list of view managers
 * built for the given context, and a map of custom APIs keyed by name.
 */
package com.meituan.android.recce.views.base.pkg;

import android.support.annotation.NonNull;

import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;

import java.util.List;
import java.util.Map;

public interface ReccePackage {
    /**
     * 注册Recce使用的ViewManager
     *
     * @param context Context object
     * @return ViewManager列表
     */
    @NonNull
    List<RecceViewManager> registerViewManagers(@NonNull final RecceContext2 context);

    /**
     * 注册自定义API
     *
     * @return 自定义API列表
     */
    Map<String, CustomApi> getCustomApis();
}
