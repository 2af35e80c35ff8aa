/*
 * Holds shared constants and process-wide singletons: fixed names and keys, one Gson instance, a
 * main-thread Handler, a single-thread executor named "hades-init", and cached OS fields. It also
 * has a reflective brand check whose result is memoized in huaweiState. The Handler and the
 * executor are created when the class is first loaded.
 */
package com.meituan.android.hades.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class HadesConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-152429535702634530L);
    }

    public static final String OCEAN_NAME = "ocean";

    public static final String HADES_PROCESS_NAME = "com.meituan.android.hades:impl";

    public static final String GROUP_KEY_ONE = "c_group_bzqokgvv";

    public static final String GROUP_KEY_TWO = "c_group_s1cuc1bq";

    public static final int VERSION_CODE_Q = 29;

    public static final int VERSION_CODE_S = 31;

    public static volatile String cachedTag;

    /**
     * Declared without a value, so it is null until some code assigns it.
     */
    public static ScheduledExecutorService scheduledExecutor;

    /**
     * harmony os
     */
    public static String osBrand = "harmony";

    public static final Gson gson = new Gson();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService initExecutor = Jarvis.newSingleThreadExecutor("hades-init");

    /**
     * 鸿蒙系统判断结果缓存：-1 未判断，1 是，0 否
     */
    public static volatile int huaweiState = -1;

    public static volatile String cachedOsName = "";
    public static volatile int cachedOsCode = -1;
    public static volatile String cachedOsDisplay = "";

    public static boolean isHuawei() {
        // Reflection looks up BuildEx.getOsBrand and invokes it statically; the state becomes 1
        // only when the returned brand equals osBrand. If the class is missing, the call throws,
        // or the class loader has a parent, huaweiState stays -1. In that case the reflection is
        // retried on every call.
        if (huaweiState == -1) {
            try {
                Class<?> clazz = Class.forName("com.huawei.system.BuildEx");
                Method method = clazz.getMethod("getOsBrand");
                ClassLoader classLoader = clazz.getClassLoader();
                if (classLoader != null && classLoader.getParent() == null) {
                    huaweiState = osBrand.equals(method.invoke(clazz)) ? 1 : 0;
                }
            } catch (Exception e) {
            }
        }
        return huaweiState == 1;
    }
}
