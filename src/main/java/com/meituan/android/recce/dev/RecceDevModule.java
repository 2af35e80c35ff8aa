/*
 * Contract for a development plugin that says whether dev mode is on, binds to a view, supplies
 * offline files and bundle metadata, and runs named functions with arbitrary arguments.
 */
package com.meituan.android.recce.dev;

import android.content.Context;
import android.view.View;

import com.meituan.android.recce.offline.OfflinePackage;
import com.meituan.android.recce.offline.RecceOfflineFile;

/**
 * 开发相关配置信息
 */
public interface RecceDevModule {
    String MODULE_NAME = "recce_dev_module";

    boolean isDevEnabled();

    void bindView(View view);

    void initModule(Context context);

    RecceOfflineFile loadModule(Context context, String filename);

    OfflinePackage getBundleInfo(Context context, String bundleName);

    Object invoke(String functionName, Object... args);
}
