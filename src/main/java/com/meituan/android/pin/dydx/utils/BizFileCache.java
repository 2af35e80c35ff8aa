/*
 * Persists per-business FileBaseInfo records and per-business boolean flags in one shared
 * CIPStorageCenter store, turning records into JSON with one shared Gson. Records live under
 * "key_biz_file_" plus the id and flags under "qq_biz_jp_" plus the id, so the two kinds never
 * share a key. TypeTokenSerializer is the bridge the store calls: it writes a record as a JSON
 * string on save and parses it back on load.
 */
package com.meituan.android.pin.dydx.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.dynamic2.FileBaseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class BizFileCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Gson GSON;
    public static final String KEY_BIZ_FILE_PREFIX = "key_biz_file_";
    public static final CIPStorageCenter STORAGE;

    public static final class TypeTokenSerializer<T> implements ObjectStringConverter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TypeToken<T> typeToken;

        @Override
        public final T deserializeFromString(String json) {
            return (T) BizFileCache.getWithType(json, this.typeToken.getType());
        }

        public TypeTokenSerializer(TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override // com.meituan.android.cipstorage.ObjectStringConverter
        public final String serializeAsString(T value) {
            return BizFileCache.toJson(value);
        }
    }

    static {
        Paladin.record(-7431852945145333202L);
        GSON = new Gson();
        // Both statics are created once when the class loads and are shared by every call, so all
        // methods read and write the same store.
        STORAGE = CIPStorageCenter.instance(ActivityUtils2.getApplication(), "hades", 2);
    }

    private static String toJsonInternal(Object obj) {
        return GSON.toJson(obj);
    }

    public static void saveBizFile(String bizId, FileBaseInfo fileBaseInfo) {
        Object[] params = {bizId, fileBaseInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "a7445919648177e1cf9155643e12405a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "a7445919648177e1cf9155643e12405a");
        } else {
            // The anonymous TypeToken subclass keeps the generic type FileBaseInfo visible to Gson
            // at run time. A null bizId still builds the key "key_biz_file_null" through string
            // concatenation.
            STORAGE.setObject("key_biz_file_" + bizId, fileBaseInfo, new TypeTokenSerializer(new TypeToken<FileBaseInfo>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }));
        }
    }

    public static FileBaseInfo loadBizFile(String bizId) {
        // Returns whatever the serializer produces, which is null when the stored JSON cannot be
        // parsed into a FileBaseInfo.
        return (FileBaseInfo) STORAGE.getObject("key_biz_file_" + bizId, new TypeTokenSerializer(new TypeToken<FileBaseInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;
        }));
    }

    public static void removeBizFile(String bizId) {
        // Removes only the record; the jump flag for the same id stays in the store.
        STORAGE.remove("key_biz_file_" + bizId);
    }

    public static void setJumpEnabled(String bizId, boolean enabled) {
        STORAGE.setBoolean("qq_biz_jp_" + bizId, enabled);
    }

    public static boolean isJumpEnabled(String bizId) {
        // An id with no stored flag counts as enabled.
        return STORAGE.getBoolean("qq_biz_jp_" + bizId, true);
    }

    /**
     * Catching every Exception means corrupt or mismatched JSON reads as null instead of throwing
     * into the storage layer.
     */
    private static <T> T fromJsonSafe(String json, Type type) {
        try {
            return (T) GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static Object getWithType(String json, Type type) {
        return fromJsonSafe(json, type);
    }
}
