/*
 * Turns MPGundamBundleInfoExt into JSON and back for cipstorage's ObjectStringConverter, through a
 * Gson that reads and writes only fields marked @Expose. Both directions swallow any exception
 * from Gson and return null instead.
 */
package com.sankuai.waimai.mach.manager_new.gundam.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;

/**
 * Gundam包信息序列化器
 *
 */
public final class BundleInfoSerializer implements ObjectStringConverter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3315606031645541494L);
    }

    /**
     * Assigned only when the constructor is not taken over by a patch. If it is left null, both
     * conversions hit a NullPointerException inside their try and return null.
     */
    public Gson gson;

    public BundleInfoSerializer() {
        // 已加载热修复补丁时交由补丁执行
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eaf0cc2295cd2448d07e537a1b16974a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eaf0cc2295cd2448d07e537a1b16974a");
            return;
        }
        // Fields without @Expose are neither written nor read back.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    @Override
    public final String serializeAsString(Object key) {
        // The cast sits outside any try, so a value of another type throws ClassCastException to
        // the caller; null passes the cast and Gson writes it as the text null.
        return serializeBundleInfo((MPGundamBundleInfoExt)key);
    }

    @Override
    public final Object deserializeFromString(String oldValue) {
        return parseBundleInfo(oldValue);
    }

    /**
     * 解析JSON字符串为Gundam包信息
     */
    private MPGundamBundleInfoExt parseBundleInfo(String json) {
        Object[] args = {json};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b86014a04dd65e11809a98ddfce142c7",
                4611686018427387904L)) {
            return (MPGundamBundleInfoExt) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b86014a04dd65e11809a98ddfce142c7");
        }
        try {
            // Null input makes fromJson return null, and malformed text is caught below and also
            // gives null, so callers cannot tell a corrupt entry from an absent one.
            return gson.fromJson(json, new TypeToken<MPGundamBundleInfoExt>() {}.getType());
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 序列化Gundam包信息
     */
    private String serializeBundleInfo(MPGundamBundleInfoExt gundamInfos) {
        Object[] args = {gundamInfos};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a6267fa0f776d2ad966f603313e2e8c8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a6267fa0f776d2ad966f603313e2e8c8");
        }
        try {
            return gson.toJson(gundamInfos);
        } catch (Exception e) {
        }
        return null;
    }
}
