/*
 * Fetches app configuration as typed objects: each getter asks LubanService for the JSON object of
 * the "appconfig" module, passing optional request parameters, and Gson maps that object onto the
 * requested class. One shared instance is created lazily. A static Callback set through init
 * supplies the city id that the parameterless getters send as "cityid". The getObj methods return
 * null when no data arrives or anything throws, while getObjSupportDefault falls back to a new
 * instance from the class's no-argument constructor. Each method first runs a PatchProxy check
 * that can redirect the call and return that result instead.
 */
package com.dianping.luban;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 *  根据后台配置。
 */

public class LubanAppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in instance() never hands another thread a partly
     * constructed object.
     */
    private static volatile LubanAppConfig instance;
    /**
     * Static and shared by all callers; it is set by init, read by the parameterless getters, and
     * null until init runs.
     */
    public static Callback callback;

    static {
        b.a("9136937e72549f15e08a77751a6d4f51");
    }

    public static LubanAppConfig instance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "3f0c51f0f24b7b769d49387e82ab177d", 4611686018427387904L)) {
            return (LubanAppConfig) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "3f0c51f0f24b7b769d49387e82ab177d");
        }
        // Checked once without the lock and again inside it, so two threads racing here still
        // create only one instance.
        if (instance == null) {
            synchronized (LubanAppConfig.class) {
                if (instance == null) {
                    instance = new LubanAppConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param callback
     */
    public void init(Callback callback) {
        // Only the first non-null callback is kept; later init calls return without replacing it.
        if (LubanAppConfig.callback != null) {
            return;
        }
        LubanAppConfig.callback = callback;
    }

    public <T> T getObj(Map<String, String> param, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{param, cls}, this, changeQuickRedirect, false, "3e56c9b4947700cb5fb8e298452a84c0", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{param, cls}, this, changeQuickRedirect, false, "3e56c9b4947700cb5fb8e298452a84c0");
        }
        Gson gson = new Gson();
        try {
            // The module key comes from getModule, which ignores cls and always returns
            // "appconfig", so every type is read from the same JSON object.
            JsonObject data = LubanService.instance().get(getModule(cls), param);
            if (data != null) {
                return gson.fromJson(data, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 带有默认配置, 适用于参数是公众变量类型
     *
     * @param param 额外的参数
     * @param cls  class
     * @param <T>
     * @return
     */
    public <T> T getObjSupportDefault(Map<String, String> param, Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{param, cls}, this, changeQuickRedirect, false, "2c0478be235546c99b0e05ba96ee42c9", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{param, cls}, this, changeQuickRedirect, false, "2c0478be235546c99b0e05ba96ee42c9");
        }
        Gson gson = new Gson();
        try {
            JsonObject data = LubanService.instance().get(getModule(cls), param);
            if (data != null) {
                return gson.fromJson(data, cls);
            }
            // When no data arrives, the caller gets a default-valued object; a class without an
            // accessible no-argument constructor throws here and the method returns null.
            return cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 带有默认配置, 适用于参数是公众变量类型
     *
     * @param cls  class
     * @param <T>
     * @return
     */
    public <T> T getObjSupportDefault(Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "b7a1b3380c65b5db6d8f1c8132d834e5", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "b7a1b3380c65b5db6d8f1c8132d834e5");
        }
        Gson gson = new Gson();
        Map<String, String> param = null;
        // Unlike getObj(Class), this sends the city id even when it is null or empty, as long as a
        // callback exists.
        if (callback != null) {
            param = new HashMap<>();
            param.put("cityid", callback.getCityID());
        }
        try {
            JsonObject data = LubanService.instance().get(getModule(cls), param);
            if (data != null) {
                return gson.fromJson(data, cls);
            }
            return cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T getObj(Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, this, changeQuickRedirect, false, "80c780c6fbd02cda27589743efa4a70e", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, this, changeQuickRedirect, false, "80c780c6fbd02cda27589743efa4a70e");
        }
        Gson gson = new Gson();
        Map<String, String> param = null;
        // The "cityid" parameter is added only when the callback gives a non-empty id; otherwise
        // param stays null.
        if (callback != null && !TextUtils.isEmpty(callback.getCityID())) {
            param = new HashMap<>();
            param.put("cityid", callback.getCityID());
        }
        try {
            JsonObject data = LubanService.instance().get(getModule(cls), param);
            if (data != null) {
                return gson.fromJson(data, cls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private <T> String getModule(Class<T> cls) throws NoSuchFieldException, IllegalAccessException {
        return "appconfig";
    }

    public interface Callback {
        String getCityID();
    }
}
