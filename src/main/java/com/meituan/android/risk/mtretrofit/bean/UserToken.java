/*
 * Plain mutable holder pairing a token string with a user id; both start null.
 */
package com.meituan.android.risk.mtretrofit.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UserToken {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String token;
    public String userId;

    static {
        Paladin.record(3289887614459546675L);
    }
}
