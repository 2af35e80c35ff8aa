/*
 * Prepares native libraries by handing a context to the JS core loader, then calling
 * SoLoader.init.
 */
package com.sankuai.waimai.alita.core.jsexecutor;

import android.content.Context;

import com.dianping.jscore.SOLibraryLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.soloader.SoLoader;
import com.meituan.robust.ChangeQuickRedirect;

public final class SoLibraryInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1289511100547695796L);
    }

    /**
     * 初始化so库
     */
    public static void initialize(Context context) {
        // Once a context is set it is kept, but SoLoader.init still runs on every call.
        if (SOLibraryLoader.sContext == null) {
            SOLibraryLoader.sContext = context;
        }
        SoLoader.init(context, false);
    }
}
