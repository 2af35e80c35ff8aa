/*
 * Keeps one app-wide UUID string in static state, persisted through a pluggable UuidStorage and
 * reported to a single UuidListener. init prefers a non-empty stored value and publishes it at
 * once. Only when storage is empty does it ask the GetUUID SDK, whose listener saves, caches and
 * publishes the first non-empty value, and signals a change if storage already held a different
 * one. getCurrentUuid reads the cached copy and falls back to storage. generateUuid creates, saves
 * and publishes a random value independently of the SDK.
 */
package com.meituan.banma.base.common.uuid;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDListener;

import java.util.Random;

public final class UuidProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8633542619144297546L);
    }

    /**
     * Single listener, replaced on every init call.
     */
    public static UuidListener listener;
    /**
     * setStorage must run before init, getCurrentUuid, generateUuid or any save, because those
     * paths call storage without a null check.
     */
    public static UuidStorage storage;
    public static final String UUID_KEY = "APP_UUID";
    /**
     * In-memory copy. It may be null or empty until storage or the SDK supplies a value.
     */
    public static String currentUuid;
    public static String TAG = "banmabase UUIDProvider";

    /**
     * This and the following static pass-throughs up to getListener are what the SDK listener
     * inside init calls to reach the state and helpers.
     */
    public static String cacheUuid(String str) {
        currentUuid = str;
        return str;
    }

    public static void saveUuid(String str) {
        storeUuid(str);
    }

    public static String getTag() {
        return TAG;
    }

    public static void publishUuid(String str) {
        notifyListener(str);
    }

    public static String getStoredUuid() {
        return readStoredUuid();
    }

    public static UuidListener getListener() {
        return listener;
    }

    public static void setStorage(UuidStorage uuidStorage) {
        storage = uuidStorage;
    }

    public static void init(final Context context, UuidListener uuidListener) {
        Object[] objArr = {context, uuidListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "850654fca7fe88d69036008b66898a7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "850654fca7fe88d69036008b66898a7f");
            return;
        }
        Logger2.logDebug(TAG, "buildUUID");
        listener = uuidListener;
        // A stored value wins. When storage already holds a non-empty UUID, it is published
        // immediately and the SDK is never queried.
        currentUuid = readStoredUuid();
        if (!TextUtils.isEmpty(currentUuid)) {
            Logger2.logDebug(TAG, "getUUIDFromSp uuid = " + currentUuid);
            notifyListener(currentUuid);
            return;
        }
        Logger2.logDebug(TAG, "init uuid sdk");
        // Any Throwable from the SDK is logged and swallowed. currentUuid then keeps the value
        // read from storage, which is null or empty.
        try {
            final GetUUID instance = GetUUID.getInstance();
            instance.registerUUIDListener(new UUIDListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void notify(Context context, String str) {
                    Logger2.logDebug(UuidProvider.getTag(), "notify uuid = " + str);
                    // Empty notifications are ignored and the listener stays registered, so only
                    // the first non-empty value is handled.
                    if (!TextUtils.isEmpty(str)) {
                        Logger2.logDebug(UuidProvider.getTag(), "get UUID success uuid = " + str);
                        instance.unregisterUUIDListener(this);
                        UuidProvider.cacheUuid(str);
                        // The previous value must be read before saveUuid overwrites it; otherwise
                        // the comparison below would always compare the new value with itself.
                        String storedUuid = UuidProvider.getStoredUuid();
                        UuidProvider.saveUuid(str);
                        UuidProvider.publishUuid(str);
                        // Example: storage holds "a1" and the SDK delivers "b2", so
                        // onUuidLoaded("b2") runs, then onUuidChanged(). When storage was empty,
                        // only onUuidLoaded fires.
                        if (!TextUtils.isEmpty(storedUuid) && !str.equals(storedUuid)) {
                            Logger2.logError(UuidProvider.getTag(), "sp uuid is change" + str);
                            if (UuidProvider.getListener() != null) {
                                UuidProvider.getListener().onUuidChanged();
                            }
                        }
                    }
                }
            });
            // The synchronous return value overwrites currentUuid as is, possibly empty, and
            // replaces anything the listener cached during this call. Only the listener path saves
            // and publishes.
            currentUuid = instance.getUUID(context);
        } catch (Throwable th) {
            Logger2.logException(TAG, th);
        }
    }

    /**
     * Builds i characters, each drawn from the 36 lowercase letters and digits. An i of 0 or less
     * yields an empty string.
     */
    private static String randomString(int i) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        }
        return stringBuffer.toString();
    }

    /**
     * Does nothing when no listener has been set.
     */
    private static void notifyListener(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "86f60db02cc9749710c45d725f152551", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "86f60db02cc9749710c45d725f152551");
        } else if (listener != null) {
            listener.onUuidLoaded(str);
        }
    }

    private static void storeUuid(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b0fe1a303453253520d88ab2aed66c17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b0fe1a303453253520d88ab2aed66c17");
        } else {
            storage.saveUuid(str);
        }
    }

    private static String readStoredUuid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b1c41ea0f1af092bb546349e44507e49", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b1c41ea0f1af092bb546349e44507e49") : storage.loadUuid();
    }

    /**
     * Reads storage only when the cached value is null or empty, and keeps what it reads, even if
     * that is empty.
     */
    public static String getCurrentUuid() {
        if (TextUtils.isEmpty(currentUuid)) {
            currentUuid = readStoredUuid();
        }
        return currentUuid;
    }

    /**
     * Produces 64 characters from the 36-symbol alphabet, then stores and publishes them. It
     * leaves currentUuid unchanged and never calls onUuidChanged, so getCurrentUuid returns the
     * new value only once the cache is empty.
     */
    public static String generateUuid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f39bd5bc0bf22664de819167927a26c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f39bd5bc0bf22664de819167927a26c");
        }
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 64; i++) {
            stringBuffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        }
        String stringBuffer2 = stringBuffer.toString();
        storeUuid(stringBuffer2);
        notifyListener(stringBuffer2);
        Logger2.logError(TAG, "create random uuid:" + stringBuffer2);
        return stringBuffer2;
    }

    public interface UuidReader {
        String fetchUuid();
    }
}
