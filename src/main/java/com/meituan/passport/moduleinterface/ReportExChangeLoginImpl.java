/*
 * Exposes LoginUtils.reportExChangeableUserLogin through the ReportExChangeLoginProvider
 * interface, passing both users on unchanged.
 */
package com.meituan.passport.moduleinterface;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.api.ReportExChangeLoginProvider;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class ReportExChangeLoginImpl implements ReportExChangeLoginProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8164318747755186173L);
    }

    @Override
    public void reportExChangeableUserLogin(User baseUser, User newUser) {
        // Arguments are forwarded as is, with no null check made here.
        LoginUtils.reportExChangeableUserLogin(baseUser, newUser);
    }
}
