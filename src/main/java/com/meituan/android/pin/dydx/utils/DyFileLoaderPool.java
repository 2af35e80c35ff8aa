/*
 * Holds one executor, created at class initialization, that every caller of getFileLoaderExecutor
 * shares for file-loading work.
 */
package com.meituan.android.pin.dydx.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

/**
 * 动态化库文件加载调度器
 */
public final class DyFileLoaderPool {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7987634274989941763L);
    }

    /**
     * Built once with the label "dy-file-loader"; being static final, it is never replaced or shut
     * down in this class.
     */
    public static final ExecutorService fileLoaderExecutor = Jarvis.newSingleThreadExecutor("dy-file-loader");

    public static ExecutorService getFileLoaderExecutor() {
        return fileLoaderExecutor;
    }

}
