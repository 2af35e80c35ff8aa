/*
 * Supplies the push service's PushEnvironment with values taken from the running app. The debug
 * flag and device id come from AppEnv and AppEnvironmentBase. The notification title is the
 * application label, and the notification URL comes from PushAppEnvironment. All three
 * notification icons resolve to the application icon. The class keeps no state of its own. Several
 * methods first ask PatchProxy whether a patch applies and, if so, return the patched result
 * instead.
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.annotation.SuppressLint;

import com.dianping.base.push.pushservice.PushEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;

public final class PushEnvironmentImpl extends PushEnvironment {

    /**
     * Static redirect read by the PatchProxy check at the top of isDebug, getDeviceId,
     * getNotificationIcon and needReportLocation.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4888477377445230643L);
    }

    @Override
    public final boolean isDebug() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method, the dispatched value is unboxed and
        // returned, and the local logic below never runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b43a8fd35fa49d225edfd60e722315c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b43a8fd35fa49d225edfd60e722315c")).booleanValue();
        }
        return AppEnv.isDebugMode();
    }

    @Override
    public final String getDeviceId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0d9c7cf6d7f4fb0bbb6c98ef62675b5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0d9c7cf6d7f4fb0bbb6c98ef62675b5");
        }
        return AppEnvironmentBase.getInstance().getDeviceId();
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final String getMac() {
        // The value handed to the push SDK as the MAC is the app environment name from
        // AppEnvironmentBase.
        return AppEnvironmentBase.getInstance().getEnvironmentName();
    }

    @Override
    public final String getNotificationTitle() {
        PushAppEnvironment.getInstance();
        // loadLabel resolves the application's label through the package manager. toString turns
        // the returned CharSequence into the String the SDK expects.
        return AppEnv.getAppContext().getApplicationInfo().
                loadLabel(AppEnv.getAppContext().getPackageManager()).toString();
    }

    @Override
    public final String getNotificationUrl() {
        return PushAppEnvironment.getInstance().getUrl();
    }

    @Override
    public final int getNotificationIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebe8c715390f534d16994c9352afa8bd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebe8c715390f534d16994c9352afa8bd")).intValue();
        }
        PushAppEnvironment.getInstance();
        // ApplicationInfo.icon is a drawable resource id. The small and white icon getters return
        // the same id, so every notification icon is the launcher icon.
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationSmallIcon() {
        PushAppEnvironment.getInstance();
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationWhiteIcon() {
        PushAppEnvironment.getInstance();
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationIconBgColor() {
        PushAppEnvironment.getInstance();
        // Returns a color resource id, not a resolved ARGB value, so the caller must look it up
        // through resources.
        return R.color.white;
    }

    @Override
    public final boolean needReportLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75ebff074f007631590d0ef1a64b9754", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75ebff074f007631590d0ef1a64b9754")).booleanValue();
        }
        PushAppEnvironment.getInstance();
        // Without a patch this is constant, so location reporting is always requested.
        return true;
    }
}
