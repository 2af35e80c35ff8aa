/*
 * Reacts to platform privacy-mode switches for a PrivacyManager. When the mode turns off it makes
 * two follow-up calls before logging; when the mode turns on it only logs.
 */
package com.sankuai.meituan.config;

import com.meituan.passport.plugins.o;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrivacyModeListener implements com.meituan.android.privacy.interfaces.PrivacyModeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor to the manager that registered this listener.
     */
    public final PrivacyManager privacyManager;

    public PrivacyModeListener(PrivacyManager privacyManager2) {
        this.privacyManager = privacyManager2;
    }
    @Override // com.meituan.android.privacy.interfaces.PrivacyModeListener
    public final boolean onPrivacyModeChanged(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "815a985d97d3a08f3d42856f83fa96e5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "815a985d97d3a08f3d42856f83fa96e5")).booleanValue();
        }
        // z carries the new mode, as the log line shows; false means privacy mode was just
        // switched off, and only then do the two calls below run.
        if (!z) {
            o plugins = o.a();
            Object[] objArr1 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = o.changeQuickRedirect;
            // The patch guard covers o's method, so a replacement there skips the aa call but not
            // the next line.
            if (PatchProxy.isSupport(objArr1, plugins, changeQuickRedirect3, false, "a0253fcb66e2be134ff5a25225912da8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr1, plugins, changeQuickRedirect3, false, "a0253fcb66e2be134ff5a25225912da8");
            } else {
                com.meituan.passport.utils.aa.a().b();
            }
            com.meituan.passport.onekeylogin.c.a(com.meituan.android.singleton.h.a()).a(true);
        }
        MeituanConfigLogger.getInstance().logEvent("registerPrivacyModeListener", ", Privacy mode switch to ", String.valueOf(z));
        return true;
    }
}
