/*
 * Deep-copies an object by writing it to JSON with Gson and reading it back into the same class.
 * copyObject supplies the object's runtime class, so the assignability check in convertToType
 * always passes for it and only serialization errors lead to null.
 */
package com.sankuai.meituan.retail.util;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * Description : 实体对象转换工具类
 */
public final class ObjectCopyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6831837053811859759L);
    }

    /**
     * 上游为{@code null}，返回{@code null}
     * 上下游类型不一致，返回{@code null}
     * 转换失败，返回{@code null}
     *
     * @param src
     * @param targetClass
     * @param <T>
     * @param <D>
     */
    private static <T, D> D convertToType(T src, Class<D> targetClass) {
        Object[] os = {src, targetClass};
        ChangeQuickRedirect changeQuickRedirect = ObjectCopyUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "27704f83d7bf333eb93d94dbe44b939c",
                4611686018427387904L)) {
            return (D) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "27704f83d7bf333eb93d94dbe44b939c");
        }
        // Null input, or a target class the source is not an instance of, returns null before any
        // serialization.
        if (src == null || !targetClass.isAssignableFrom(src.getClass())) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // Only what Gson serializes survives the round trip; by default transient fields are
            // left at their default values in the copy.
            return gson.fromJson(gson.toJson(src), targetClass);
        } catch (Exception e) {
            // Gson errors are logged and turned into a null result instead of being thrown.
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    public static <T> T copyObject(T src) {
        Object[] os = {src};
        ChangeQuickRedirect changeQuickRedirect = ObjectCopyUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "920e016a0861c1a9791cc80a6e68a283",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "920e016a0861c1a9791cc80a6e68a283");
        }
        // src must be non-null here, since getClass is called on it before convertToType can check
        // for null.
        return convertToType(src, (Class<T>) src.getClass());
    }
}
