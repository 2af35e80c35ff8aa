/*
 * Routes third-party calls by name to methods of MapOpenApi that carry a @MapOpen annotation. A
 * static initializer builds a name-to-Method table once. Each call then checks that
 * MsiMapViewManager holds a live map view for the page, looks up the method and invokes it
 * reflectively with pageId, params and callback. Results and failures are reported only through
 * the callback, using the numeric error codes declared here.
 */
package com.meituan.msi.lib.map.api.open;

import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 第三方开发能力获取
 */
public class ExternalMapOpenAPI {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by each annotation's value; if two methods share a value, the one put last wins.
     */
    public static ArrayMap<String, Method> methods;
    public static final int MSI_MAP_VIEW_IS_NULL = 1001;
    public static final int METHOD_INVOKE_FAILED = 1002;
    public static final int METHOD_NOT_EXIST = 1003;

    static {
        Paladin.record(-1821644636127316455L);
        methods = new ArrayMap<>();
        // getDeclaredMethods returns methods declared on MapOpenApi itself, including non-public
        // ones, but no inherited methods.
        Method[] methodList = MapOpenApi.class.getDeclaredMethods();
        for (Method method : methodList) {
            MapOpen annotation = method.getAnnotation(MapOpen.class);
            if (annotation != null) {
                methods.put(annotation.value(), method);
            }

        }
    }

    /**
     * 第三方开发能力复用地图组件内方法调用
     * @param methodName 方法名称
     * @param pageId 页面id
     * @param params 入参
     * @param callback 出参
     */
    public static void call(String methodName, String pageId, JsonObject params, final MapOpenApi.IMapResult callback) {
        Object[] args = {methodName, pageId, params, callback};
        // When PatchProxy reports a patch for this method, the patched code runs instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b708e72ea9c614e105fab6762784acde",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b708e72ea9c614e105fab6762784acde");
            return;
        }
        // Both a page that was never registered and a weak reference whose view has been collected
        // count as missing, giving error 1001.
        if(MsiMapViewManager.getCurrentMsiMapView(pageId) == null || MsiMapViewManager.getCurrentMsiMapView(pageId).get() == null) {
            Log.d("MSIMap", "ExternalMapOpenAPI msiMapView is null");
            if (callback != null) {
                callback.onError(MSI_MAP_VIEW_IS_NULL, "msiMapView is null");
            }
            return;
        }
        if (methods.containsKey(methodName)) {
            try {
                Method method = methods.get(methodName);
                // The null receiver means the target must be static and accept (String,
                // JsonObject, IMapResult) in that order.
                method.invoke(null, pageId, params, callback);
            } catch (IllegalAccessException | InvocationTargetException e) {
                if (callback != null) {
                    callback.onError(METHOD_INVOKE_FAILED, "method fail");
                }
                e.printStackTrace();
            }
        } else {
            // An unknown name yields 1003; with a null callback every error is dropped silently.
            if (callback != null) {
                callback.onError(METHOD_NOT_EXIST, "method fail");
            }
        }
    }

}
