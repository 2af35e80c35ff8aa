/*
 * Caches a device UUID from the GetUUID library and keeps it current through two listeners.
 * getUuid does the one-time setup: it loads the self-cached value with the change listener and
 * registers the general listener. From then on, both listeners overwrite the cached uuid whenever
 * they receive a non-empty value. getUuidByReflection is a separate path that calls getSyncUUID
 * reflectively and reports a failure event when it gets nothing.
 */
package com.meituan.android.risk.mtretrofit.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.risk.mtretrofit.monitor.log.RiskLogger;
import com.meituan.android.risk.mtretrofit.monitor.report.RiskReporter;
import com.meituan.android.risk.mtretrofit.utils.ReflectUtils;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;
import com.meituan.uuid.UUIDListener;

public class UuidManager {

    static {
        Paladin.record(4225287076903038795L);
    }

    public static volatile UuidManager instance;

    public String uuid;
    public boolean uuidInitialized;

    public static final String TAG = "GetUUIDManager";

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

    /**
     * A non-empty cached uuid is returned without locking. Setup runs once under the class lock.
     * If the self cache held nothing, later calls return that value until a listener supplies a
     * non-empty one.
     */
    public final String getUuid(Context context) {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        if (!uuidInitialized) {
            synchronized (UuidManager.class) {
                if (!uuidInitialized) {
                    uuid = GetUUID.getInstance().loadUUIDFromSelfCache(context, uuidChangedListener);
                    GetUUID.getInstance().registerUUIDListener(uuidListener);
                    uuidInitialized = true;
                }
            }
        }
        return uuid;
    }

    /**
     * Reflective form of GetUUID.getInstance().getSyncUUID(context, null). A null instance, a null
     * result or a caught exception returns an empty string. It also reports UUID_FAIL_KEY with
     * rate as the code, value 0 and rate 100.
     */
    public final String getUuidByReflection(Context context, int rate) {
        String ret = "";
        try {
            Object obj = ReflectUtils.invokeStaticMethod("com.meituan.uuid.GetUUID",
                    "getInstance");
            if (obj != null) {
                Object[] args = new Object[]{context, null};
                Class<?>[] argsType = new Class<?>[]{Context.class,
                        Class.forName("com.meituan.uuid.UUIDListener")};
                ret = (String) ReflectUtils.invokeObjectMethod("getSyncUUID", obj, argsType, args);
            }
            if (obj == null || ret == null) {
                ret = "";
                RiskReporter.reportEvent(RiskReporter.UUID_FAIL_KEY, rate, 0, 100);
            }
        } catch (Exception ignored) {
            RiskReporter.reportEvent(RiskReporter.UUID_FAIL_KEY, rate, 0, 100);
        }
        return ret;
    }

    public UUIDListener uuidListener = new UUIDListener() {

        @Override
        public final void notify(Context context, String newUUID) {
            RiskLogger.logMessage(TAG, "notify, uuid:" + newUUID, true);
            if (!TextUtils.isEmpty(newUUID)) {
                uuid = newUUID;
            }
        }
    };

    public UUIDChangedListener uuidChangedListener = new UUIDChangedListener() {

        @Override
        public final void notifyChanged(String oldUUID, String currentUUID) {
            RiskLogger.logMessage(TAG, "notifyChanged, oldUUID:" + oldUUID + ", currentUUID:" + currentUUID, true);
            // A non-empty current value wins. Otherwise the old value is restored when it is
            // non-empty and differs from the cache. Two empty values leave the cache as it is.
            if (!TextUtils.isEmpty(currentUUID)) {
                uuid = currentUUID;
            } else if (!TextUtils.isEmpty(oldUUID) && !oldUUID.equals(uuid)) {
                uuid = oldUUID;
            }
        }
    };

}
