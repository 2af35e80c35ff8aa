/*
 * Keeps the uuid in a static field, first trying the self-cache loader and then SystemInfo.uuid,
 * and returns "" rather than null when both are empty.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.uuid.GetUUID;

public final class UuidUtils {

    static {
        Paladin.record(1398143307614741754L);
    }

    public static String uuid = "";

    public static String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            // setUuid is passed as the callback, so whenever the loader invokes it, the cached
            // uuid is overwritten with the value it supplies.
            uuid = GetUUID.getInstance().loadUUIDFromSelfCache(ActivityUtils2.getAppContext(), UuidUtils::setUuid);
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = com.meituan.android.base.SystemInfo.uuid;
        }

        // This guarantees a non-null result even when uuid ended up null.
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }

    private static void setUuid(String key, String value){
        uuid = value;
    }
}
