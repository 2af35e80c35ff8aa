/*
 * Provides one process-wide monitoring service built on BaseMonitorService, reporting the union id
 * from the KNB environment. The instance is created lazily by the first getInstance call. The
 * one-argument form uses a stored app id, which is 10 unless initAppId changed it beforehand.
 * Later getInstance calls return that same instance and ignore their context and appId until
 * releaseInstance clears it.
 */
package com.sankuai.meituan.android.knb.monitor;

import android.content.Context;

import com.dianping.monitor.impl.BaseMonitorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;

import pnf.this_.object.does.not.Exist;

public final class HttpApiMonitorService extends BaseMonitorService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile HttpApiMonitorService mInstance;

    public static final int WEBVIEW_ERROR_OFFSET = -600;
    public static final int WEBVIEW_SSL_ERROR_OFFSET = -699;

    /**
     * App id used by the one-argument getInstance; it is set to 10 in the static block and can be
     * replaced by initAppId.
     */
    private static int meituanAppId;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ade5bd8a027fb0b335931d773e24f6d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ade5bd8a027fb0b335931d773e24f6d1", new Class[0], Void.TYPE);
        } else {
            HttpApiMonitorService.meituanAppId = 10;
        }
    }

    public HttpApiMonitorService(Context context, int appId) {
        super(context, appId);
        if (PatchProxy.isSupport(new Object[]{context, appId}, this, changeQuickRedirect, false, "d2e22f9d1b2048699f8c4a3e16172424", 6917529027641081856L, new Class[]{Context.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, appId}, this, changeQuickRedirect, false, "d2e22f9d1b2048699f8c4a3e16172424", new Class[]{Context.class, int.class}, Void.TYPE);
        }
    }

    @Deprecated
    public static HttpApiMonitorService getInstance(final Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Delegates with the app id stored at the moment of the call.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "236284bb779b52bf41118d2e0e285573", 4611686018427387904L, new Class[]{Context.class}, HttpApiMonitorService.class) ? (HttpApiMonitorService) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "236284bb779b52bf41118d2e0e285573", new Class[]{Context.class}, HttpApiMonitorService.class) : getInstance(context, HttpApiMonitorService.meituanAppId);
    }

    public static HttpApiMonitorService getInstance(final Context context, final int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, appId}, null, changeQuickRedirect, true, "222c3f668996455e1e87a1e215fcf98f", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, HttpApiMonitorService.class)) {
            return (HttpApiMonitorService) PatchProxy.accessDispatch(new Object[]{context, appId}, null, changeQuickRedirect, true, "222c3f668996455e1e87a1e215fcf98f", new Class[]{Context.class, Integer.TYPE}, HttpApiMonitorService.class);
        }
        // Only the first call's context and appId ever reach the constructor; every later call
        // gets the existing instance whatever it passes.
        if (HttpApiMonitorService.mInstance == null) {
            synchronized (HttpApiMonitorService.class) {
                if (HttpApiMonitorService.mInstance == null) {
                    HttpApiMonitorService.mInstance = new HttpApiMonitorService(context, appId);
                }
            }
        }
        return HttpApiMonitorService.mInstance;
    }

    /**
     * This only affects an instance created afterwards, so it must run before the first
     * getInstance, or after releaseInstance.
     */
    public static void initAppId(final int appId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{appId}, null, changeQuickRedirect, true, "f4e6a446ed76a0929d321c4f196abf20", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appId}, null, changeQuickRedirect, true, "f4e6a446ed76a0929d321c4f196abf20", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            HttpApiMonitorService.meituanAppId = appId;
        }
    }

    @Override
    public final String getUnionid() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a15d804099ecf3325eedeb8428ab17d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a15d804099ecf3325eedeb8428ab17d", new Class[0], String.class);
        }
        // Falls back to an empty string when no environment is set, instead of calling getUUID on
        // null.
        String unionid = "";
        if (KNBWebManager.getEnvironment() != null) {
            unionid = KNBWebManager.getEnvironment().getUUID();
        }
        return unionid;
    }

    /**
     * Maps "https", in any letter case, to 8. Any other value, including "http" and null, gives 0,
     * since equalsIgnoreCase(null) is false.
     */
    private int getHttpTunnel(final String scheme) {
        Exist.b(Exist.a() ? 1 : 0);
        int tunnel_ = 0;
        if (PatchProxy.isSupport(new Object[]{scheme}, this, changeQuickRedirect, false, "ae38f4ba55d317cc764378bc3d0f20aa", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            tunnel_ = (Integer) PatchProxy.accessDispatch(new Object[]{scheme}, this, changeQuickRedirect, false, "ae38f4ba55d317cc764378bc3d0f20aa", new Class[]{String.class}, Integer.TYPE);
        } else if (!"http".equalsIgnoreCase(scheme) && "https".equalsIgnoreCase(scheme)) {
            tunnel_ = 0x8;
        }
        return tunnel_;
    }

    public static void releaseInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb68fb3bb8456f46eedf0b511c5f2b93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb68fb3bb8456f46eedf0b511c5f2b93", new Class[0], Void.TYPE);
        } else {
            // Clearing the field makes the next getInstance build a fresh instance with the
            // then-current arguments. Holders of the old reference keep using it.
            HttpApiMonitorService.mInstance = null;
        }
    }
}
