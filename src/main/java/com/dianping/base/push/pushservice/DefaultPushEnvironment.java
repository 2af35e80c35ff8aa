/*
 * Supplies a fallback PushEnvironment in which every setting is empty. It reports not-debug,
 * returns empty strings for MAC, device id, notification title and notification URL, and returns
 * zero for each icon and for the icon background colour. Each string getter first asks PatchProxy
 * whether changeQuickRedirect supplies a replacement, and only otherwise returns its constant.
 */
package com.dianping.base.push.pushservice;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultPushEnvironment extends PushEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7417650550139987922L);
    }

    public DefaultPushEnvironment() {
    }

    @Override
    public boolean isDebug() {
        // Hard-coded false, so callers that branch on isDebug take their release path with this
        // environment.
        return false;
    }

    @Override
    public String getMac() {
        // When PatchProxy.isSupport reports a replacement for this method, the result comes from
        // accessDispatch and the empty-string default below is never reached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9eb0db4d79609afd3235654e67ad896", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9eb0db4d79609afd3235654e67ad896");
        }
        return "";
    }

    @Override
    public String getDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "797255b9421c07e47cc9d35a5909f870", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "797255b9421c07e47cc9d35a5909f870");
        }
        return "";
    }

    @Override
    public int getNotificationSmallIcon() {
        // Zero is returned as the resource id for all three icon getters and the background
        // colour, so callers receive no real drawable or colour from this class.
        return 0;
    }

    @Override
    public int getNotificationWhiteIcon() {
        return 0;
    }

    @Override
    public int getNotificationIcon() {
        return 0;
    }

    @Override
    public String getNotificationTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff8dbdfbca4f6eff268aeb864231052e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff8dbdfbca4f6eff268aeb864231052e");
        }
        return "";
    }

    @Override
    public String getNotificationUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1150b5693f84734102e09afbed29ef0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1150b5693f84734102e09afbed29ef0");
        }
        // When Push.environment is this class, HWPushDetailActivity's fallback for an empty detail
        // url also yields an empty string, so its VIEW intent gets an empty URI.
        return "";
    }

    @Override
    public int getNotificationIconBgColor() {
        return 0;
    }
}
