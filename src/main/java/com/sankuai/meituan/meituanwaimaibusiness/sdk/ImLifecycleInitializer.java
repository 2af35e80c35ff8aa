/*
 * Connects the IM adapter, then registers ImLifecycleCallbacks on the application so later
 * activity events drive IM host refreshes and dialog dismissal.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;

/**
 * IM SDK 初始化控制器
 */
public final class ImLifecycleInitializer {
    static {
        Paladin.record(4627947370684829899L);
    }

    /**
     * 初始化IM控制器
     *
     * @param application Application
     */
    public static void initIm(Application application) {
        AdapterManager.getInstance().findAdapter(IIM.class, true).connect();
        registerLifecycleCallbacks(application);
    }

    private static void registerLifecycleCallbacks(Application application) {
        // Each call adds a new instance, so calling initIm twice makes every activity event run
        // the callbacks twice.
        application.registerActivityLifecycleCallbacks(new ImLifecycleCallbacks());
    }

}
