/*
 * Fetches the device UUID through the GetUUID singleton's synchronous call, using the application
 * context held by AppContextHolder. Each method first checks that context for null; if it is null,
 * the method logs through LogCenter and returns before GetUUID is touched, so the public getUuid
 * then yields null.
 */
package com.sankuai.meituan.mapfoundation.mapuuid;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

public final class UuidProvider {
    static {
        Paladin.record(-3196103626266456591L);
    }

    /**
     * 主动拉取一次UUID
     */
    private static void requestUuid() {

        final Context context = AppContextHolder.getAppContext();
        if (context == null) {
            LogCenter.f("MapFoundation.mapContext() == null ！无法获取UUID");
            return;
        }
        // The returned UUID is discarded here; only the synchronous fetch is performed.
        GetUUID.getInstance().getSyncUUID(context, null);
    }

    /**
     * 获取UUID
     */
    public static String getUuid() {
        String uuid = null;
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            LogCenter.f("context == null ！无法获取UUID");
            return uuid;
        }
        GetUUID getUUID = GetUUID.getInstance();
        return getUUID.getSyncUUID(context, null);
    }

    /**
     * 获取UUID
     */
    private static String getUuid(Context context) {
        String uuid = null;
        if (context == null) {
            LogCenter.f("context == null ！无法获取UUID");
            return uuid;
        }
        GetUUID getUUID = GetUUID.getInstance();
        return getUUID.getSyncUUID(context, null);
    }


    public static void initUuid(String uuid) {
        final Context context = AppContextHolder.getAppContext();
        if (context == null) {
            LogCenter.f("MapFoundation.mapContext() == null ！无法获取UUID");
            return;
        }
        // Performs the same fetch as requestUuid and returns nothing.
        GetUUID.getInstance().getSyncUUID(context, null);
    }
}
