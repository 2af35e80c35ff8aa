/*
 * Provides the app-wide preference store: a lazily created singleton whose constructor installs a
 * CipsWrapper as storage and whose getFileName() points every key-only helper at a file named
 * after the package. It also reads JSON-encoded beans and returns the caller's default when
 * reading or parsing fails.
 */
package com.sankuai.wme.sp;

import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.cips.CipsWrapper;

public class WaimaiSharedPreferences extends IPCSPManager {


    public static final String IPC_DEFAULT_FILE_NAME = "waimaie_ipc_default_sp";

    /**
     * Computed when the class is initialised, so AppEnv must already hold the application context
     * before this class is first used.
     */
    public static final String PREFERENCES_NAME = AppEnv
            .getAppContext().getPackageName() + "_preferences";

    public static volatile WaimaiSharedPreferences instance;

    public WaimaiSharedPreferences() {
        storage = new CipsWrapper(2);
    }


    public static WaimaiSharedPreferences getInstance() {
        // Double-checked locking. Because instance is volatile, threads that skip the lock still
        // see the fully constructed object.
        if (instance == null) {
            synchronized (WaimaiSharedPreferences.class) {
                if (instance == null) {
                    instance = new WaimaiSharedPreferences();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getFileName() {
        return PREFERENCES_NAME;
    }

    @Deprecated
    private <T extends JsonBean> T getBeanByClass(@NonNull Class<? extends JsonBean<T>> clazz) {
        return getBean(clazz.getName(), clazz, null);
    }

    @Deprecated
    private <T extends JsonBean> T getBeanOrDefault(@NonNull Class<? extends JsonBean<T>> clazz, T def) {
        return getBean(clazz.getName(), clazz, def);
    }

    /**
     * 读取key下以JSON存储的实体, 读取或解析失败时返回def
     */
    public final <T extends JsonBean> T getBean(@NonNull String key, @NonNull Class<? extends JsonBean<T>> clazz, T def) {
        // Each bean lives in a file named SpManager.toKey(key), under the fixed entry
        // "KEY_BEAN_VALUE", read with null as the default.
        String jsonStr = getStringValue(SpManager.toKey(key), "KEY_BEAN_VALUE", null);
        JsonBean bean = null;
        try{
            // Creates the instance reflectively, so clazz needs an accessible no-argument
            // constructor. Any exception is printed and leads to def being returned.
            bean = clazz.newInstance().parseJSON(jsonStr);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bean != null ? (T) bean : def;
    }

}
