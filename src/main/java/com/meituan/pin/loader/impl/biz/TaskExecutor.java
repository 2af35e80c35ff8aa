/*
 * Holds one executor, created with Jarvis at class load under the name SoLoaderTasks; the field
 * and getExecutor both return that same shared instance.
 */
package com.meituan.pin.loader.impl.biz;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    static {
        Paladin.record(827305928451272195L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Executor executor = Jarvis.newSingleThreadExecutor("SoLoaderTasks");

    public static Executor getExecutor() {
        return executor;
    }
}
