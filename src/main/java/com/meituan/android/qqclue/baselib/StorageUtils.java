/*
 * Typed get and set wrappers over a CIPStorageCenter store named qq_clue, which is fetched through
 * CIPStorageCenter.instance on every call, plus accessors for stores named hades and
 * pin-boss-wifi-channel. Each getter passes its default value to the store, and each setter
 * returns the store's boolean result unchanged. Objects are stored as strings by
 * TypeTokenSerializer, which converts them with the single shared Gson instance.
 */
package com.meituan.android.qqclue.baselib;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

public final class StorageUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One Gson instance, shared by every TypeTokenSerializer through getGson.
     */
    public static final Gson gson = new Gson();

    static {
        Paladin.record(3966411651268188081L);
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Every typed accessor goes through this lookup, so all of them read and write the same named
     * store; both the name and the second argument are passed as given.
     */
    private static CIPStorageCenter getQqClueStorage(Context context) {
        return CIPStorageCenter.instance(context, "qq_clue", 2);
    }

    public static boolean getBoolean4(Context context, String key, boolean defaultValue) {
        return getQqClueStorage(context).getBoolean(key, defaultValue);
    }

    public static boolean setBoolean3(Context context, String key, boolean value) {
        return getQqClueStorage(context).setBoolean(key, value);
    }

    public static float getFloat3(Context context, String key, float defaultValue) {
        return getQqClueStorage(context).getFloat(key, defaultValue);
    }

    public static boolean setFloat3(Context context, String key, float value) {
        return getQqClueStorage(context).setFloat(key, value);
    }

    public static double getDouble4(Context context, String key, double defaultValue) {
        return getQqClueStorage(context).getDouble(key, defaultValue);
    }

    public static boolean setDouble3(Context context, String key, double value) {
        return getQqClueStorage(context).setDouble(key, value);
    }

    public static int getInteger3(Context context, String key, int defaultValue) {
        return getQqClueStorage(context).getInteger(key, defaultValue);
    }

    public static boolean setInteger3(Context context, String key, int value) {
        return getQqClueStorage(context).setInteger(key, value);
    }

    public static long getLong4(Context context, String key, long defaultValue) {
        return getQqClueStorage(context).getLong(key, defaultValue);
    }

    public static boolean setLong3(Context context, String key, long value) {
        return getQqClueStorage(context).setLong(key, value);
    }

    public static String getString4(Context context, String key, String defaultValue) {
        return getQqClueStorage(context).getString(key, defaultValue);
    }

    public static boolean setString3(Context context, String key, String value) {
        return getQqClueStorage(context).setString(key, value);
    }

    public static Set<String> getStringSet3(Context context, String key, Set<String> defaultValue) {
        return getQqClueStorage(context).getStringSet(key, defaultValue);
    }

    public static boolean setStringSet3(Context context, String key, Set<String> value) {
        return getQqClueStorage(context).setStringSet(key, value);
    }

    /**
     * A new TypeTokenSerializer wrapping an anonymous TypeToken is created on each call and passed
     * to the store together with the key.
     */
    public static <T> T getObject3(Context context, String key) {
        return getQqClueStorage(context).getObject(key, new TypeTokenSerializer<T>(new TypeToken<T>() {
        }));
    }

    /**
     * Mirrors getObject3: the value and a newly built serializer are handed to setObject, and its
     * boolean result is returned.
     */
    public static <T> boolean setObject3(Context context, String key, T value) {
        return getQqClueStorage(context).setObject(key, value, new TypeTokenSerializer<T>(new TypeToken<T>() {
        }));
    }

    public static byte[] getBytes3(Context context, String key, byte[] defaultValue) {
        return getQqClueStorage(context).getBytes(key, defaultValue);
    }

    public static boolean setBytes3(Context context, String key, byte[] value) {
        return getQqClueStorage(context).setBytes(key, value);
    }

    /**
     * Deletes the key from the qq_clue store only; the hades and wifi-channel stores are not
     * touched.
     */
    public static boolean remove2(Context context, String key) {
        return getQqClueStorage(context).remove(key);
    }


    /**
     * Adapts Gson to the store's ObjectStringConverter interface and holds the TypeToken whose
     * getType supplies the target type when reading.
     */
    public static final class TypeTokenSerializer<T> implements ObjectStringConverter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TypeToken<T> typeToken;

        public TypeTokenSerializer(TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override
        public T deserializeFromString(String s) {
            // Any exception during parsing, such as malformed JSON, yields null instead of
            // propagating, so a bad entry reads back as null.
            try {
                return getGson().fromJson(s, typeToken.getType());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public String serializeAsString(T t) {
            // Serialization has no try block, so a Gson failure here reaches the caller.
            return getGson().toJson(t);
        }
    }

    //获取Hades的CIP存储实例
    public static CIPStorageCenter getHadesStorage(Context context) {
        // When PatchProxy reports support for this static call (null receiver, true flag),
        // accessDispatch supplies the storage instance; otherwise the hades store is looked up by
        // name.
        if (PatchProxy.isSupport(new Object[]{context,}, null, changeQuickRedirect, true, "b7fcd722fa7129de5c76ba7dd566ea56", 4611686018427387904L)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[]{context,}, null, changeQuickRedirect, true, "b7fcd722fa7129de5c76ba7dd566ea56");
        } else {
            return CIPStorageCenter.instance(context, "hades", 2);
        }
    }

    //获取pin-boss-wifi-channel的CIP存储实例
    public static CIPStorageCenter getWifiChannelStorage(Context context) {
        // Same dispatch pattern as getHadesStorage, falling back to the store named
        // pin-boss-wifi-channel.
        if (PatchProxy.isSupport(new Object[]{context,}, null, changeQuickRedirect, true, "24ea46f6e5e915191f4c368c149627ea", 4611686018427387904L)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[]{context,}, null, changeQuickRedirect, true, "24ea46f6e5e915191f4c368c149627ea");
        } else {
            return CIPStorageCenter.instance(context, "pin-boss-wifi-channel", 2);
        }
    }

}
