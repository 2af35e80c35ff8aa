/*
 * Connects the passport privacy plugin contract q to the platform privacy guard and to a dialog
 * provider found through the service loader. Building an instance registers a PrivacyModeListener
 * bound to it, so later mode switches reach that listener. a(Context) asks the guard whether
 * privacy mode is on, logs the answer and returns it. a(Activity, listener) logs the request and
 * loads providers of type p under the key "ptPrivacyProvider". It then lets the first provider
 * show the dialog and passes its two callbacks unchanged to the caller's listener.
 */
package com.sankuai.meituan.config;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.passport.plugins.q;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.library.p;

import java.util.List;

public final class PrivacyManager implements q {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1906971174652264855L);
    }

    public PrivacyManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the dispatch runs instead
        // and the registration below is skipped; every method here follows the same
        // guard-then-body pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43f2a40977d9a738229e334621b449bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43f2a40977d9a738229e334621b449bc");
            return;
        }
        // Each construction registers its own listener, using the context from h.a(); the listener
        // keeps this instance as its privacyManager.
        Privacy.createPermissionGuard().registerPrivacyModeListener(com.meituan.android.singleton.h.a(), new PrivacyModeListener(this));
    }

    @Override // com.meituan.passport.plugins.q
    public final boolean a(Context context) {
        // The guard is queried on every call rather than cached, so the result follows the current
        // mode; the log records its string form, for example "true".
        boolean isPrivacyMode = Privacy.createPermissionGuard().isPrivacyMode(context);
        MeituanConfigLogger.getInstance().logEvent("isPrivacyMode", ", Privacy mode is ", String.valueOf(isPrivacyMode));
        return isPrivacyMode;
    }

    @Override // com.meituan.passport.plugins.q
    public final void a(Activity activity, q.a listener) {
        q.a listener2 = listener;
        Object[] objArr = {activity, listener2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d8194db9e0668b757456d0b8997efc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d8194db9e0668b757456d0b8997efc0");
            return;
        }
        MeituanConfigLogger.getInstance().logEvent("showPrivacyDialog", "", "");
        // The first registered privacy provider shows the dialog and reports the result
        List services = com.sankuai.meituan.serviceloader.d.b(p.class, "ptPrivacyProvider");
        // With an empty result or a null first entry nothing is shown and neither listener
        // callback fires.
        if (!com.sankuai.common.utils.g.a(services) && services.size() > 0) {
            p provider = (p) services.get(0);
            if (provider != null) {
                provider.a(activity, new com.sankuai.meituan.library.q() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.library.q
                    public final void a() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "331c951669d6dfbbcceeabb2b82e0b78", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "331c951669d6dfbbcceeabb2b82e0b78");
                        } else if (listener2 != null) {
                            listener2.a();
                        }
                    }

                    @Override // com.sankuai.meituan.library.q
                    public final void b() {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7518bbeae67469cfd6a2162a1e5a2b3d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7518bbeae67469cfd6a2162a1e5a2b3d");
                        } else if (listener2 != null) {
                            listener2.b();
                        }
                    }
                });
            }
        }
    }

    /**
     * Performs the same registration as the constructor, with a fresh PrivacyModeListener.
     */
    private void registerPrivacyListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43f2a40977d9a738229e334621b449bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43f2a40977d9a738229e334621b449bc");
        } else {
            Privacy.createPermissionGuard().registerPrivacyModeListener(com.meituan.android.singleton.h.a(), new PrivacyModeListener(this));
        }
    }
}
