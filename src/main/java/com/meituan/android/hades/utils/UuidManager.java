/*
 * Caches a device identifier in a static field, loading it on first need from the identifier
 * library's self cache and falling back to SystemInfo.legacyUuid. It returns "" rather than null
 * when both sources are empty.
 */
package com.meituan.android.hades.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;

public final class UuidManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8336544973655770697L);
    }

    public static String uuid = "";

    public static String setUuid(String uuid) {
        UuidManager.uuid = uuid;
        return uuid;
    }

    public static String getUuid(Context context) {
        if (TextUtils.isEmpty(uuid)) {
            // The listener rewrites the cached value whenever the library reports a new
            // identifier, so later calls return the updated one without reloading.
            setUuid(GetUUID.getInstance().loadUUIDFromSelfCache(context, new UUIDChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void notifyChanged(String oldUuid, String newUuid) {
                    setUuid(newUuid);
                }
            }));
        }
        // Runs only when the cache load also came back empty. If legacyUuid is empty too, the next
        // call retries the cache load.
        if (TextUtils.isEmpty(uuid)) {
            setUuid(SystemInfo.legacyUuid);
        }
        return TextUtils.isEmpty(uuid) ? "" : uuid;
    }
}
