/*
 * Holds one shared Setting for the login code, chosen by environment. getInstance and getSetting
 * both return the shared sSetting. If nothing has been chosen yet, they first create a
 * ReleaseSettings. createSetting replaces sSetting with the Release, Staging or Develop variant
 * for a given EnvType. All three lock on SettingFactory.class, so a lazy creation and a
 * replacement never interleave. Each method first asks PatchProxy.isSupport with
 * changeQuickRedirect; when that answers true, it returns the accessDispatch result instead of
 * running its own body.
 */
package com.sankuai.xm.login.setting;

import com.sankuai.xm.network.setting.EnvType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.LoginLog;

public class SettingFactory {

    /**
     * Consulted by every method here; while PatchProxy.isSupport answers false for it, the normal
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first call to any accessor, and read and written only under the
     * SettingFactory.class lock.
     */
    private static Setting sSetting = null;

    public SettingFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bc179a82b342ee2f382d44aad501719", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bc179a82b342ee2f382d44aad501719", new Class[0], Void.TYPE);
        }
    }

    public static Setting getInstance() {
        // The lock makes the null check and the assignment below one step, so two threads cannot
        // each build their own default.
        synchronized (SettingFactory.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74204509b39ee5eee17a2c2ddd56407d", 4611686018427387904L, new Class[0], Setting.class)) {
                return (Setting) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74204509b39ee5eee17a2c2ddd56407d", new Class[0], Setting.class);
            }
            if (null == sSetting) {
                LoginLog.i("SettingFactory::getSetting => use default env : release.");
                sSetting = new ReleaseSettings();
            }
            return sSetting;
        }
    }

    public static Setting createSetting(EnvType type) {
        synchronized (SettingFactory.class) {
            if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "527d921137f86d16b4e78b8da1865771", 4611686018427387904L, new Class[]{EnvType.class}, Setting.class)) {
                return (Setting) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "527d921137f86d16b4e78b8da1865771", new Class[]{EnvType.class}, Setting.class);
            }
            // Switching on a null type throws NullPointerException before sSetting is touched.
            // Callers that already fetched the old Setting keep it; only later getSetting or
            // getInstance calls see the replacement.
            switch (type) {
                case ENV_RELEASE:
                    sSetting = new ReleaseSettings();
                    LoginLog.i("SettingFactory::createSetting => use env : release.");
                    break;
                case ENV_STAGING:
                    sSetting = new StagingSettings();
                    LoginLog.i("SettingFactory::createSetting => use env : staging.");
                    break;
                case ENV_DEVELOP:
                    sSetting = new DevelopSettings();
                    LoginLog.i("SettingFactory::createSetting => use env : develop.");
                    break;
                // Any EnvType constant not listed above falls back to the release settings.
                default:
                    sSetting = new ReleaseSettings();
                    LoginLog.i("SettingFactory::createSetting => use env : release.");
                    break;
            }
            return sSetting;
        }
    }

    /**
     * Behaves like getInstance: returns whatever createSetting last stored, or a release default
     * if createSetting was never called.
     */
    public static Setting getSetting() {
        synchronized (SettingFactory.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4635a2fd3df2b9792d3bf6a050890e6c", 4611686018427387904L, new Class[0], Setting.class)) {
                return (Setting) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4635a2fd3df2b9792d3bf6a050890e6c", new Class[0], Setting.class);
            }
            if (null == sSetting) {
                LoginLog.i("SettingFactory::getSetting => use default env : release.");
                sSetting = new ReleaseSettings();
            }
            return sSetting;
        }
    }
}
