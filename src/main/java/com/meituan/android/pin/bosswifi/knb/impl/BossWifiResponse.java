/*
 * Builds the reply map a handler hands back: a LinkedHashMap holding "data", "code" and "message",
 * filled through chained setters. The static success and error factories start from an empty
 * instance and fill it in a fixed order. Because the map keeps insertion order, success yields
 * data, code, message and error yields code, message.
 */
package com.meituan.android.pin.bosswifi.knb.impl;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

@Keep
public class BossWifiResponse extends LinkedHashMap<String, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7753731499822255385L);
    }

    /**
     * Returns a new empty map on each call, so two responses never share entries.
     */
    public static BossWifiResponse getDefault() {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        // When PatchProxy.isSupport reports a handler on changeQuickRedirect, accessDispatch
        // supplies the result and the normal path is skipped; every method in this class opens
        // with this guard.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e56bb01ade7a4c1aece7504ad0508c99", 4611686018427387904L) ? (BossWifiResponse) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e56bb01ade7a4c1aece7504ad0508c99") : new BossWifiResponse();
    }

    /**
     * Each setter overwrites its key if it was set before and returns this, so calls chain; a null
     * argument is stored as a null value.
     */
    public BossWifiResponse data(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2047d088bda2ee5acde75aa782f40f34", 4611686018427387904L)) {
            return (BossWifiResponse) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2047d088bda2ee5acde75aa782f40f34");
        }
        put("data", obj);
        return this;
    }

    public BossWifiResponse message(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "97dd8047a2cea231fecd2d31ed5e3454", 4611686018427387904L)) {
            return (BossWifiResponse) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "97dd8047a2cea231fecd2d31ed5e3454");
        }
        put("message", obj);
        return this;
    }

    public BossWifiResponse code(int i) {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c98538b81c3482ea3df7ae5ba0010b81", 4611686018427387904L)) {
            return (BossWifiResponse) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "c98538b81c3482ea3df7ae5ba0010b81");
        }
        // The int is autoboxed, so the map holds an Integer under "code".
        put("code", i);
        return this;
    }

    public static BossWifiResponse success(Object obj) {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        // Code 0 with message "success" marks success; obj is stored as given, null included, so
        // the "data" key is always present here.
        return PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "675e5a811330103dabf098e535df1fcd", 4611686018427387904L) ? (BossWifiResponse) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "675e5a811330103dabf098e535df1fcd") : getDefault().data(obj).code(0).message("success");
    }

    public static BossWifiResponse error(int i, String str) {
        ChangeQuickRedirect changeQuickRedirect = BossWifiResponse.changeQuickRedirect;
        // No "data" key is put, so an error reply carries only code and message; the caller
        // chooses the code.
        return PatchProxy.isSupport(new Object[]{new Integer(i), str}, null, changeQuickRedirect, true, "271dbe7cf68da3d005162123308876bc", 4611686018427387904L) ? (BossWifiResponse) PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, null, changeQuickRedirect, true, "271dbe7cf68da3d005162123308876bc") : getDefault().code(i).message(str);
    }
}
