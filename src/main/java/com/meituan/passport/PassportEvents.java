/*
 * Holds the string names that passport code uses for two package-qualified actions (logout, user
 * init) and for a set of account channel events (user info, web view finish, unlock result, second
 * verify, account cancel, user-list show and close). The class is a constant holder only, and its
 * static block passes a fixed id to Paladin.record when it loads.
 */
package com.meituan.passport;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Only code in the same library group is meant to reference these names, so renaming a value also
 * means updating every sender and receiver in that group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PassportEvents {

    public static final String ACTION_LOGOUT = "com.meituan.passport.action.logout";
    public static final String ACTION_INIT_USER = "com.meituan.passport.action.init.user";
    /**
     * Each KNB name sits under the same KNB.Channel.Account prefix, and both sides must match it
     * exactly, because listeners compare the full string.
     */
    public static final String KNB_SET_USER_INFO = "KNB.Channel.Account.SetUserInfo";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KNB_FINISH_WEB_VIEW = "KNB.Channel.Account.FinishWebView";
    public static final String KNB_UNLOCK_SUCCESS = "KNB.Channel.Account.UnlockSuccess";
    public static final String KNB_SECOND_VERIFY = "KNB.Channel.Account.SecondVerify";
    public static final String KNB_UNLOCK_FAIL = "KNB.Channel.Account.UnlockFail";
    public static final String KNB_ACCOUNT_CANCEL_SUCCESS = "KNB.Channel.Account.AccountCancelSuccess";
    public static final String KNB_CHANGE_USER_LIST_SHOW = "KNB.Channel.Account.ChangeUserList.Show";
    public static final String KNB_CHANGE_USER_LIST_CLOSE = "KNB.Channel.Account.ChangeUserList.Close";

    static {
        Paladin.record(3594938108152470743L);
    }
}
