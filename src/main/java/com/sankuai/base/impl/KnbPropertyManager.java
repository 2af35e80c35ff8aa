/*
 * Routes string key/value configuration into the web container. Two reserved keys trigger actions
 * instead of being stored: one pulls an offline package and one sets a debug proxy URL. All other
 * keys are kept in shared storage through StorageUtil, using the context from KNBConfig. The
 * two-argument setConfig passes level 0, and getConfig passes a null default, so both run through
 * the fuller overloads. Every storage path needs KNBConfig.getContext() to be non-null; otherwise
 * it logs an error and either does nothing or returns the default.
 */
package com.sankuai.base.impl;

import android.content.Context;
import android.util.Log;

import com.dianping.titans.offline.OfflineCenter;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.base.iservices.IConfigManager;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.titans.debug.adapter.TitansDebugManager;
import com.sankuai.titans.debug.adapter.old.IOldTitansDebug;
import com.sankuai.titans.debug.adapter.old.IOldWebProxyIntercept;

public final class KnbPropertyManager implements IConfigManager {
    /**
     * Static redirect handle checked at the start of every method. When PatchProxy.isSupport
     * accepts a call, the method returns whatever accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5242842002001117857L);
    }

    /**
     * Values for PULL_OFFLINE and SET_PROXY are never stored. SET_INJECT_ID has no case in
     * setConfig, so it is stored like any ordinary key.
     */
    public static final String PULL_OFFLINE = "pull_offline";
    public static final String SET_PROXY = "set_proxy";
    public static final String SET_INJECT_ID = "set_inject_id";

    @Override
    public void setConfig(String key, String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0afa03427cc92eb0c87e5c7f1cf53f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0afa03427cc92eb0c87e5c7f1cf53f9");
        } else {
            // Level 0 selects the plain storage mode in the default branch of the overload below.
            setConfig(key, value, 0);
        }
    }

    @Override
    public void setConfig(String key, String value, int level) {
        Object[] objArr = {key, value, new Integer(level)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d651bb09ea53899259b34e8a5ccc301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d651bb09ea53899259b34e8a5ccc301");
            return;
        }
        // Each call that reaches this point is printed to standard output, including values given
        // for the reserved keys.
        System.out.println("knb-log: setProperty " + key + "=" + value);
        // A switch on a null String throws NullPointerException, so a null key fails here before
        // reaching storage.
        switch (key) {
            case PULL_OFFLINE :
                OfflineCenter.getInstance().pullOffline(value);
                return;
            case SET_PROXY:
                // Setting the proxy quietly does nothing when no debug adapter or no web proxy is
                // registered.
                IOldTitansDebug impl = TitansDebugManager.getOldTitansDebug();
                if (impl != null) {
                    IOldWebProxyIntercept oldWebProxyIntercept = impl.getWebProxy();
                    if (oldWebProxyIntercept != null) {
                        oldWebProxyIntercept.setProxyUrl(value);
                    }
                }
                return;
            default:
                Context context = KNBConfig.getContext();
                if (context == null) {
                    Log.e("knb-titans", "knb not inited,context is null");
                    return;
                }
                // Any level other than 1 is reduced to 0. For example, level 2 is stored with mode
                // 0, so only modes 1 and 0 ever reach StorageUtil.
                StorageUtil.putSharedValue(context, key, value, level == 1 ? 1 : 0);
        }
    }

    @Override
    public String getConfig(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d10cc7c60cb4389a354cc7d81e5ee266", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d10cc7c60cb4389a354cc7d81e5ee266");
        }
        // With a null default, a missing key or an uninitialised context returns null.
        return getConfigOrDefault(key, null);
    }

    @Override
    public String getConfigOrDefault(String key, String defaultValue) {
        Object[] objArr = {key, defaultValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06ae821d197f3bdf6aa37188edd24049", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06ae821d197f3bdf6aa37188edd24049");
        }
        Context context = KNBConfig.getContext();
        if (context == null) {
            Log.e("knb-titans", "knb not inited,context is null");
            return defaultValue;
        }
        // Only a null result from storage falls back to defaultValue; any stored string is
        // returned as it is.
        String value = StorageUtil.getSharedValue(context, key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    @Override
    public void removeConfig(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2ff8417feb0b47e6648f33fc890ead2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2ff8417feb0b47e6648f33fc890ead2");
            return;
        }
        Context context = KNBConfig.getContext();
        if (context == null) {
            Log.e("knb-titans", "knb not inited,context is null");
        } else {
            // Reserved keys get no special handling here: the stored entry for the key is cleared
            // whatever its name.
            StorageUtil.clearShareValue(context, key);
        }
    }
}
