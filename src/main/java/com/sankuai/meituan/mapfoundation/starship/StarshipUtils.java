/*
 * Static helpers for the request client. One reads, through reflection, the type argument a
 * callback class was declared with; the other turns null values in a parameter map into empty
 * strings. Each method first offers the call to an installed patch redirect and runs its own body
 * only when none takes it.
 */
package com.sankuai.meituan.mapfoundation.starship;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class StarshipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4639450454105091141L);
    }

    /**
     * 取回调类首个泛型接口（没有接口时取父类）的第一个类型参数
     */
    public static <T> Type getGenericType(StarShipClient.Callback<T> callback) {
        Object[] objArr = {callback};
        ChangeQuickRedirect changeQuickRedirect = StarshipUtils.changeQuickRedirect;
        // When an installed patch redirect claims this call, its result is returned and nothing
        // below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "aa3b038a31f6ec0d9c525fd2114ba830", 4611686018427387904L)) {
            return (Type) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "aa3b038a31f6ec0d9c525fd2114ba830");
        }
        if (callback != null) {
            Type[] genericInterfaces;
            Type selectedItem;
            Type[] t;
            // The runtime class is read, so a type argument is found only when the callback's
            // class names it, e.g. new Callback<Foo>() { } gives Foo; a raw class gives null.
            Class<? extends Object> callbackClass = callback.getClass();
            genericInterfaces = callbackClass.getGenericInterfaces();
            // Only the first declared interface is checked, so a class implementing another
            // interface first yields that interface's argument. The generic superclass is used
            // only when there are no interfaces.
            if (genericInterfaces.length > 0) {
                selectedItem = genericInterfaces[0];
            } else {
                selectedItem = callbackClass.getGenericSuperclass();
            }
            if (selectedItem instanceof ParameterizedType) {
                t = ((ParameterizedType) selectedItem).getActualTypeArguments();
                if (t.length > 0) {
                    return t[0];
                }
            }
        }
        return null;
    }

    /**
     * 将值为 null 的参数替换为空串
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> fillEmptyValues(Map<String, Object> params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect = StarshipUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "df6c75e864b59a928c47d398903efd1a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "df6c75e864b59a928c47d398903efd1a");
        }
        // A null input gets a fresh empty map instead of null.
        if (params == null) {
            return new HashMap<String, Object>();
        }
        // Values of existing keys are replaced in place and the same map is returned, e.g.
        // {a=null, b=1} becomes {a="", b=1}.
        for (String key : params.keySet()) {
            if (params.get(key) == null) {
                params.put(key, "");
            }
        }
        return params;
    }
}
