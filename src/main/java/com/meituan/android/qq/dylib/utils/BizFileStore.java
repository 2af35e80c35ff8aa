/*
 * Persists FileBaseInfo records and boolean switches in a CIPStorageCenter instance named "hades".
 * Records live under KEY_PREFIX plus the caller's key and are converted to and from JSON by
 * GsonStorageAdapter, which delegates to the shared Gson through fromJson and toJson. saveFile,
 * loadFile and removeFile build the same prefixed key, so one caller key always addresses one
 * record. Flags use the bare name as their key and read as true until explicitly set.
 */
package com.meituan.android.qq.dylib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.qq.dylib.FileBaseInfo;
import com.meituan.android.qqclue.baselib.ClueUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

/**
 * 业务文件信息及开关的持久化存储
 */
@SuppressWarnings("unused")
public final class BizFileStore {
    public static final String KEY_PREFIX = "key_biz_file_";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8418444103131214228L);
    }

    /**
     * One Gson instance is shared by fromJson and toJson for every adapter this class creates.
     */
    public static final Gson gson = new Gson();
    /**
     * 存储Storage
     */
    public static final CIPStorageCenter storage =
            CIPStorageCenter.instance(ClueUtils.getAppContext(), "hades", 2);


    /**
     * Bridges CIPStorageCenter's ObjectStringConverter to Gson; the TypeToken keeps the full
     * generic type so Gson builds a T instead of a generic map.
     */
    public static final class GsonStorageAdapter<T> implements ObjectStringConverter<T> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TypeToken<T> typeToken;

        public GsonStorageAdapter(TypeToken<T> type) {
            // If PatchProxy reports support for this call, the work is handed to
            // PatchProxy.accessDispatch and the normal body is skipped; the same check opens most
            // methods below.
            if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "");
            } else {
                typeToken = type;
            }
        }

        @Override
        public final T deserializeFromString(String content) {
            if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (T) PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "");
            }
            // Malformed JSON does not throw here: fromJson catches the exception and returns null,
            // so a corrupt record reaches the caller as null.
            return fromJson(content, typeToken.getType());
        }

        @Override
        public final String serializeAsString(T object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "");
            }
            return toJson(object);
        }
    }

    /**
     * Writes info as JSON under "key_biz_file_" + key; the anonymous TypeToken subclass is what
     * lets Gson capture FileBaseInfo as the target type.
     */
    public static void saveFile(String key, FileBaseInfo info) {
        if (PatchProxy.isSupport(new Object[]{key, info}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, info}, null, changeQuickRedirect, true, "");
            return;
        }

        // 持久化存储
        storage.setObject(KEY_PREFIX + key, info, new GsonStorageAdapter<FileBaseInfo>(new TypeToken<FileBaseInfo>() {

        }));
    }

    /**
     * Reads back what saveFile wrote under the same caller key; a stored value that fails to parse
     * returns null because the adapter's fromJson swallows the error.
     */
    public static FileBaseInfo loadFile(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (FileBaseInfo) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "");
        }

        // 持久化存储
        return storage.getObject(KEY_PREFIX + key, new GsonStorageAdapter<FileBaseInfo>(new TypeToken<FileBaseInfo>() {

        }));
    }

    /**
     * Removes only the prefixed record; switches written by setFlag live under unprefixed keys and
     * are left untouched.
     */
    public static void removeFile(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "");
            return;
        }

        // 持久化存储
        storage.remove(KEY_PREFIX + key);
    }

    public static void setFlag(String name, boolean value) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, inside the argument array
        // given to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{name, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "");
            return;
        }
        // Prepending "" turns a null name into the key "null" rather than passing null to storage.
        storage.setBoolean("" + name, value);
    }

    public static boolean getFlag(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "");
        }
        // Defaults to true, so a switch that was never written reads as on; only setFlag(name,
        // false) turns it off.
        return storage.getBoolean("" + name, true);
    }

    /**
     * Catches every Exception from Gson, such as a syntax error, and returns null in its place.
     */
    private static <T> T fromJson(String json, Type typeOfT) {

        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    private static String toJson(Object object) {

        return gson.toJson(object);
    }


}
