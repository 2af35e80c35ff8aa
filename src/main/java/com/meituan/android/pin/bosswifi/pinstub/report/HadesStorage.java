/*
 * Wraps one CIPStorageCenter instance named "hades" and exposes typed reads and writes on it, plus
 * object storage as JSON through Gson. Objects are converted by TypeTokenAdapter, which serializes
 * with the shared Gson and deserializes using the adapter's TypeToken. Each accessor looks the
 * storage up through getStorage on every call rather than keeping a reference. The public bean and
 * string methods first ask PatchProxy whether a hot patch covers the call, and if so run the
 * patch's dispatch instead of their own body.
 */
package com.meituan.android.pin.bosswifi.pinstub.report;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.report.bean.WhiteReportProductLinkBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

public final class HadesStorage {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6687036387434056906L);
    }

    /**
     * Shared by every TypeTokenAdapter through getGson, so all stored objects are written and read
     * with the same settings.
     */
    public static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static final class TypeTokenAdapter<T> implements ObjectStringConverter<T> {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Gives Gson the full generic type, so a parameterized type is rebuilt with its declared
         * type arguments.
         */
        public TypeToken<T> typeToken;

        public TypeTokenAdapter(TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override
        public final T deserializeFromString(String json) {
            // Any exception from Gson becomes null, so callers cannot tell stored text that failed
            // to parse from a value that was absent.
            try {
                return getGson().fromJson(json, this.typeToken.getType());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public final String serializeAsString(T t) {
            // Unlike deserializeFromString, exceptions from Gson are not caught here.
            return getGson().toJson(t);
        }

    }

    public static CIPStorageCenter getStorage(Context context) {
        // Every accessor goes through this call with the same name and mode, so they all read and
        // write one shared store.
        return CIPStorageCenter.instance(context, "hades", 2);
    }

    /**
     * Each typed pair below forwards key and default or value unchanged to the storage call of the
     * same type, and each setter returns the storage's own result.
     */
    private static byte[] getBytes2(Context context, String key, byte[] defValue) {
        return getStorage(context).getBytes(key, defValue);
    }

    private static boolean setBytes2(Context context, String key, byte[] value) {
        return getStorage(context).setBytes(key, value);
    }

    private static float getFloat2(Context context, String key, float defValue) {
        return getStorage(context).getFloat(key, defValue);
    }

    private static boolean setFloat2(Context context, String key, float value) {
        return getStorage(context).setFloat(key, value);
    }

    private static double getDouble2(Context context, String key, double defValue) {
        return getStorage(context).getDouble(key, defValue);
    }

    private static boolean setDouble2(Context context, String key, double value) {
        return getStorage(context).setDouble(key, value);
    }

    private static boolean getBoolean2(Context context, String key, boolean defValue) {
        return getStorage(context).getBoolean(key, defValue);
    }

    private static boolean setBoolean2(Context context, String key, boolean value) {
        return getStorage(context).setBoolean(key, value);
    }

    private static int getInteger2(Context context, String key, int defValue) {
        return getStorage(context).getInteger(key, defValue);
    }

    private static boolean setInteger2(Context context, String key, int value) {
        return getStorage(context).setInteger(key, value);
    }

    private static long getLong2(Context context, String key, long defValue) {
        return getStorage(context).getLong(key, defValue);
    }

    private static boolean setLong2(Context context, String key, long value) {
        return getStorage(context).setLong(key, value);
    }

    private static String getString2(Context context, String key, String defValue) {
        return getStorage(context).getString(key, defValue);
    }

    /**
     * The only public primitive accessor; saveString reaches the same setString call, but only
     * after the patch check.
     */
    public static boolean setString2(Context context, String key, String value) {
        return getStorage(context).setString(key, value);
    }

    private static Set<String> getStringSet2(Context context, String yourKey, Set<String> defValue) {
        return getStorage(context).getStringSet(yourKey, defValue);
    }

    private static boolean setStringSet2(Context context, String yourKey, Set<String> value) {
        return getStorage(context).setStringSet(yourKey, value);
    }

    private static <T> T getObject2(Context context, String key) {
        TypeToken<T> typeToken = new TypeToken<T>() {
        };
        return getStorage(context).getObject(key, new TypeTokenAdapter<T>(typeToken));
    }

    private static <T> boolean setObject2(Context context, String key, T object) {
        TypeToken<T> typeToken = new TypeToken<T>() {
        };
        return getStorage(context).setObject(key, object, new TypeTokenAdapter<T>(typeToken));
    }

    public static void setProductLinkBean(Context context, String key, WhiteReportProductLinkBean object) {
        Object[] args = {context, key, object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            // Returning here keeps the original write from running as well as the patched one.
            return;
        }
        // The anonymous TypeToken subclass captures the concrete bean type, which the adapter
        // hands to Gson when the value is read back.
        getStorage(context).setObject(key, object, new TypeTokenAdapter<WhiteReportProductLinkBean>(new TypeToken<WhiteReportProductLinkBean>(){}));
    }

    public static WhiteReportProductLinkBean getProductLinkBean(Context context, String key) {
        Object[] args = {context, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            // The patch's result is cast to the bean type, so a patch must return that type or
            // null.
            return (WhiteReportProductLinkBean) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        // Stored text that fails to parse comes back as null through the adapter, not as an
        // exception.
        return getStorage(context).getObject(key, new TypeTokenAdapter<WhiteReportProductLinkBean>(new TypeToken<WhiteReportProductLinkBean>(){}));
    }


    public static void setReportBean(Context context, String key, PinCommonConfigData object) {
        Object[] args = {context, key, object};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        // Same JSON path as setProductLinkBean, with the adapter typed to PinCommonConfigData.
        getStorage(context).setObject(key, object, new TypeTokenAdapter<PinCommonConfigData>(new TypeToken<PinCommonConfigData>(){}));
    }

    public static PinCommonConfigData getReportBean(Context context, String key) {
        Object[] args = {context, key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            return (PinCommonConfigData) PatchProxy.accessDispatch(args, null, redirect, true, "");
        }
        // A value saved under this key as another type is parsed as PinCommonConfigData; on
        // failure the adapter returns null.
        return getStorage(context).getObject(key, new TypeTokenAdapter<PinCommonConfigData>(new TypeToken<PinCommonConfigData>(){}));
    }

    /**
     * The path argument is used only as a storage key, and the content is stored as a plain string
     * without Gson.
     */
    public static void saveString(Context context, String path, String content) {
        Object[] args = {context, path, content};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        getStorage(context).setString(path, content);
    }

    private static boolean removeKey(Context context, String key) {
        return getStorage(context).remove(key);
    }
}
