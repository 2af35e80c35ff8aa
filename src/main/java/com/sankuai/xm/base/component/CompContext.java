/*
 * Looks up typed values first in a string-keyed params map, then in a class-keyed components map,
 * and falls back to a caller default. forSubComp builds a child context with its own empty params
 * but the very same components map. Components put through the parent or the child are therefore
 * visible to both, while params are not inherited.
 */
package com.sankuai.xm.base.component;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件上下文
 */
public final class CompContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, Object> params;
    public Map<Class, Object> components;

    static {
        Paladin.record(-1837816132007116364L);
    }

    public CompContext() {
        params = new HashMap<>();
        components = new HashMap<>();
    }

    /**
     * Keeps both maps by reference; get calls into them, so neither may be null.
     */
    public CompContext(Map<String, Object> params, Map<Class, Object> components) {
        Object[] os = {params, components};
        ChangeQuickRedirect changeQuickRedirect = CompContext.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d61a75a4395e4d2afdfdc17a064273f5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d61a75a4395e4d2afdfdc17a064273f5");
            return;
        }
        this.params = params;
        this.components = components;
    }

    public final <T> T get(Class<T> clazz, String key, T defaultValue) {
        Object[] os = {clazz, key, defaultValue};
        ChangeQuickRedirect changeQuickRedirect = CompContext.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "23266d269cc7a80a5d1b50b4f0300935",
                6917529027641081856L)) {
            return (T) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "23266d269cc7a80a5d1b50b4f0300935");
        }
        // A null key falls back to the class name, so get(String.class, null, d) looks up params
        // under java.lang.String.
        String paramKey = key;
        if (paramKey == null) {
            paramKey = clazz.getName();
        }
        Object v = params.get(paramKey);
        // isInstance is false for null and for a value of another type, so a missing or mistyped
        // param moves on to components rather than failing the cast.
        if (clazz.isInstance(v)) {
            return clazz.cast(v);
        }

        // Components are keyed by the exact Class object asked for; a subclass stored under its
        // own class is not found here.
        v = components.get(clazz);
        if (clazz.isInstance(v)) {
            return clazz.cast(v);
        }

        return defaultValue;
    }

    public final CompContext forSubComp() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompContext.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "62d4473277acf01587dc8cfcac0c178a",
                6917529027641081856L)) {
            return (CompContext) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "62d4473277acf01587dc8cfcac0c178a");
        }
        return new CompContext(new HashMap<>(), components);
    }
}
