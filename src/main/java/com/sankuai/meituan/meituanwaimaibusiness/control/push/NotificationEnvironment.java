/*
 * Supplies app-specific settings to the push service base class: debug flag, device id, an
 * identifier string, notification title, icons, background color and click URL. The push service
 * reads these through the overridden getters. getMac caches its value in the mac field after the
 * first non-empty read, while the other getters compute their values on each call. The constructor
 * is private, so only code inside this class can create an instance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.content.Context;

import com.dianping.base.push.pushservice.PushEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

//push服务相关client端
public final class NotificationEnvironment extends PushEnvironment {
    /**
     * The target that getNotificationUrl returns for notification clicks.
     */
    public static final String REMIND_URL = "itakeawaybiz://poi.fetch.remind";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * getMac fills this lazily; null or empty means it has not been loaded yet.
     */
    public String mac;
    public Context context;

    static {
        Paladin.record(-4308396276220149465L);
    }

    /**
     * The context is used only to look up the title string.
     */
    private NotificationEnvironment(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isDebug() {
        return AppEnv.isDebugMode();
    }

    @Override
    public final String getDeviceId() {
        // DeviceInfo2's session id is reported as the device id.
        return DeviceInfo2.getSessionId();
    }

    @Override
    public final String getMac() {
        // An empty cached value counts as unset, so if the environment name comes back empty, it
        // is fetched again on every call.
        if (mac != null && mac.length() > 0) {
            return mac;
        }
        // The value reported here is the app environment's name, not a hardware address.
        mac = AppEnvironmentBase.getInstance().getEnvironmentName();
        return mac;
    }

    @Override
    public final String getNotificationTitle() {
        return context.getResources().getString(R.string.app_name);
    }

    @Override
    public final boolean needReportLocation() {
        return true;
    }

    @Override
    public final int getNotificationIcon() {
        // Hotfix dispatch hook
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NotificationEnvironment.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, that result is returned and the
        // code below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "e14614783bb6e64e2df680dc4f6e0394",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e14614783bb6e64e2df680dc4f6e0394");
        }
        // All three icon getters return the application icon from ApplicationInfo.icon, so
        // changing the app icon changes every notification icon.
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationSmallIcon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NotificationEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "02a671f2748807998589ac2d6f0accdf",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "02a671f2748807998589ac2d6f0accdf");
        }
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationWhiteIcon() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NotificationEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3338e6ee90542e41a13a3b67f7ebcd7a",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3338e6ee90542e41a13a3b67f7ebcd7a");
        }
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    @Override
    public final int getNotificationIconBgColor() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NotificationEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fb89c1a9a90850f4fc02566d2bb61f2b",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fb89c1a9a90850f4fc02566d2bb61f2b");
        }
        // This is a resource id from R.color, not an ARGB color value.
        return R.color.white;
    }

    @Override
    public final String getNotificationUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = NotificationEnvironment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "da8c6298c0b4062bad3c48df8366bb96",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "da8c6298c0b4062bad3c48df8366bb96");
        }
        // Unless a replacement is dispatched above, every notification click targets REMIND_URL.
        return REMIND_URL;
    }
}
