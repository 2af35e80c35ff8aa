/*
 * Caches a device UUID for the risk module and keeps it current through callbacks from GetUUID. On
 * its first call, getUuid loads the value from GetUUID's own cache and registers a listener, once
 * across threads; after that, either listener overwrites the field whenever a non-empty UUID
 * arrives. getSyncUuid instead fetches a UUID through reflection on every call and reports a
 * UUID_FAIL event with rate 100 when it cannot get one.
 */
package com.meituan.android.risk.mapi.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mapi.monitor.log.MapiLog;
import com.meituan.android.risk.mapi.monitor.report.RiskMonitorReport;
import com.meituan.android.risk.mapi.utils.ReflectionUtil;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;
import com.meituan.uuid.UUIDListener;

/**
 * uuid处理
 */
public class UuidManager {
    static {
        Paladin.record(-3173047993993248304L);
    }

    /**
     * Set after the first load and listener registration, so that registration happens only once.
     */
    public boolean uuidLoaded;

    public static final String TAG = "GetUUIDManager";
    public static volatile UuidManager instance;
    public String uuid;

    public static UuidManager getInstance() {
        if (instance == null) {
            synchronized (UuidManager.class) {
                if (instance == null) {
                    instance = new UuidManager();
                }
            }
        }

        return instance;
    }

    public final String getUuid(Context context) {
        // A non-empty cached value returns at once. If the first load gave an empty or null value
        // and no callback has filled it since, later calls return that value without reloading,
        // because uuidLoaded stays true.
        if (!TextUtils.isEmpty(uuid)) return uuid;
        if (!uuidLoaded) {
            synchronized (UuidManager.class) {
                if (!uuidLoaded) {
                    // changeListener is passed into the cache load, and uuidListener is registered
                    // for later updates; both write the same uuid field.
                    uuid = GetUUID.getInstance().loadUUIDFromSelfCache(context, changeListener);
                    GetUUID.getInstance().registerUUIDListener(uuidListener);
                    uuidLoaded = true;
                }
            }
        }

        return uuid;
    }

    public final String getSyncUuid(Context context, int networkType) {
        String uuid = "";
        try {
            Object getUUIDInstance = ReflectionUtil.invokeStaticMethod("com.meituan.uuid.GetUUID", "getInstance");
            if (getUUIDInstance != null) {
                // getSyncUUID is called through reflection with the context and a null listener.
                uuid = (String) ReflectionUtil.invokeObjectMethod("getSyncUUID", getUUIDInstance, new Class<?>[]{Context.class, Class.forName("com.meituan.uuid.UUIDListener")}, new Object[]{context, null});
            }
            // A missing GetUUID instance or a null result becomes "" and is reported. An empty but
            // non-null string is returned without a report.
            if (getUUIDInstance == null || uuid == null) {
                uuid = "";
                RiskMonitorReport.reportEvent(RiskMonitorReport.UUID_FAIL, networkType, 0, 100);
            }
        } catch (Exception exception) {
            // Any reflection failure, such as a missing class or method or a failed cast, also
            // ends as "" with the same report.
            uuid = "";
            RiskMonitorReport.reportEvent(RiskMonitorReport.UUID_FAIL, networkType, 0, 100);
        }

        return uuid;
    }


    public UUIDChangedListener changeListener = new UUIDChangedListener() {
        @Override
        public final void notifyChanged(String oldUUID, String currentUUID) {
            MapiLog.logMessage(TAG, "notifyChanged, oldUUID:" + oldUUID + ", currentUUID:" + currentUUID, true);
            // Prefers currentUUID and falls back to oldUUID only when the current value is empty.
            // For example, old "A", current "" and field "B" sets the field to "A".
            if (!TextUtils.isEmpty(currentUUID)) {
                uuid = currentUUID;
            } else {
                if (!TextUtils.isEmpty(oldUUID) && !oldUUID.equals(uuid)) {
                    uuid = oldUUID;
                }
            }
        }
    };

    public UUIDListener uuidListener = new UUIDListener() {
        @Override
        public final void notify(Context context, String uuid) {
            MapiLog.logMessage(TAG, "notify, uuid:" + uuid, true);
            if (!TextUtils.isEmpty(uuid)) {
                // Qualified with UuidManager.this because the parameter named uuid shadows the
                // field.
                UuidManager.this.uuid = uuid;
            }
        }
    };
}
