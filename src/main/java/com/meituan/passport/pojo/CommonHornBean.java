/*
 * Holds five boolean switches of a common configuration; each stays false unless assigned, and
 * toString lists all five by name.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Common Horn Switch Configuration
 */
public class CommonHornBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean enableLogoutWhenCheckTimeOut;

    public boolean recommendShowAgreement;

    public boolean disableBindTokenMpe;

    public boolean disableStandardCookie;

    public boolean disableStandardCookieMonitor;

    static {
        Paladin.record(-394272381079551920L);
    }

    @Override
    public String toString() {
        // Booleans print as true or false without quotes, for example
        // CommonHornBean{enableLogoutWhenCheckTimeOut=false, recommendShowAgreement=true, ...}.
        return "CommonHornBean{" +
                "enableLogoutWhenCheckTimeOut=" + enableLogoutWhenCheckTimeOut +
                ", recommendShowAgreement=" + recommendShowAgreement +
                ", disableBindTokenMpe=" + disableBindTokenMpe +
                ", disableStandardCookie=" + disableStandardCookie +
                ", disableStandardCookieMonitor=" + disableStandardCookieMonitor +
                '}';
    }
}
