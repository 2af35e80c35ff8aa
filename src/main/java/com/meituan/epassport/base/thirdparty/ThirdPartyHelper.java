/*
 * Static registry for third-party login support. setThirdPartyInterface stores the implementation
 * and derives showThirdParty from it. The login delegates check getShowThirdParty before calling
 * getThirdPartyInterface, which throws until a non-null implementation has been set. The WX and CT
 * flags are separate statics with plain getters and setters.
 */
package com.meituan.epassport.base.thirdparty;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThirdPartyHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7057161214639188848L);
    }

    /**
     * Global switch read by the presenter delegates; set automatically by setThirdPartyInterface,
     * and also writable directly through setShowThirdParty.
     */
    public static boolean showThirdParty;
    public static boolean showWXThirdParty;
    public static boolean showCTThirdParty;
    /**
     * Implementation supplying the real presenters; stays null until setThirdPartyInterface
     * receives a non-null value.
     */
    public static IThirdPartyInterface sThirdPartyInterface;


    public static boolean getShowThirdParty() {
        return showThirdParty;
    }

    public static void setShowThirdParty(boolean showThirdParty) {
        ThirdPartyHelper.showThirdParty = showThirdParty;
    }

    public static boolean getShowWX() {
        return showWXThirdParty;
    }

    public static void setShowWX(boolean showWXThirdParty) {
        ThirdPartyHelper.showWXThirdParty = showWXThirdParty;
    }

    public static boolean getShowCT() {
        return showCTThirdParty;
    }

    public static void setShowCT(boolean showCTThirdParty) {
        ThirdPartyHelper.showCTThirdParty = showCTThirdParty;
    }

    // init
    public static void setThirdPartyInterface(IThirdPartyInterface thirdPartyInterface) {
        if (PatchProxy.isSupport(new Object[]{thirdPartyInterface}, null, changeQuickRedirect, true,
                "5e3ef8008b475d9e1a00f47e663a8258", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{thirdPartyInterface}, null,
                    changeQuickRedirect, true, "5e3ef8008b475d9e1a00f47e663a8258");
        } else {
            sThirdPartyInterface = thirdPartyInterface;
            // Passing null clears the implementation and turns the switch off, so the delegates
            // fall back to their no-op presenters.
            showThirdParty = sThirdPartyInterface != null;
        }
    }


    public static IThirdPartyInterface getThirdPartyInterface() {
        // Guards callers that skip the showThirdParty check, and also the case where
        // setShowThirdParty(true) was called without an implementation.
        if (sThirdPartyInterface == null) {
            throw new IllegalStateException("EPassportThirdPartyManager not initialized!");
        }
        return sThirdPartyInterface;
    }
}
