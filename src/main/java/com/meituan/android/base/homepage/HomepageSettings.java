/*
 * Supplies one shared homepage-settings object that exposes an enabled flag and a duration, plus
 * add and remove methods for boolean and long listeners. While the static instance is null,
 * getInstance calls a static init() method through reflection on a class named by a string, then
 * returns whatever instance holds.
 */
package com.meituan.android.base.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

/**
 * 首页设置。
 * 实例为空时通过反射调用 com.meituan.android.pt.homepage.utils.SettingsConfigImpl 的 init() 完成初始化，
 * 也可用 {@link #setInstance} 替换。
 */
public abstract class HomepageSettings {
    public static HomepageSettings instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 替换实例的方法
     *
     * @param homepageSettings
     */
    private static void setInstance(final HomepageSettings homepageSettings) {
        instance = homepageSettings;
    }

    private static HomepageSettings getInstance() {
        // PatchProxy may take over this call and return its own result before the reflective path
        // runs.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9476d84dcdff93174688997f4fd51a2", 4611686018427387904L)) {
            return (HomepageSettings) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9476d84dcdff93174688997f4fd51a2");
        }
        if (instance == null) {
            try {
                Class configClass = Class.forName("com.meituan.android.pt.homepage.utils.SettingsConfigImpl");
                Method method = configClass.getDeclaredMethod("init");
                // Passing null invokes init() as a static method; any failure, such as the class
                // being absent, is printed and instance may stay null.
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public abstract boolean isEnabled();

    public abstract long getDuration();

    public abstract void addBoolListener(BoolListener boolListener);

    public abstract void addLongListener(LongListener longListener);

    public abstract void removeLongListener(LongListener longListener);

    public abstract void removeBoolListener(BoolListener boolListener);

    public interface LongListener {
        public void onLongValue(long longValue);
    }

    public interface BoolListener {
        public void onBoolValue(boolean boolValue);
    }

}
