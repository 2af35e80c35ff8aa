/*
 * Extends the login adapter's user-info response type. A nested user-info subclass adds password,
 * safety-level and new-user flags to the inherited fields.
 */
package com.meituan.msi.user;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.adapter.mtlogin.MtUserInfoResponse;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class MTUserInfoImplResponse extends MtUserInfoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4664201820285024975L);
    }

    @MsiSupport
    public static class MTUserInfoImpl extends MtUserInfoResponse.MTUserInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Kept as ints, and nothing here restricts their values.
         */
        public int hasPassword;
        public int safetyLevel;
        // 是否新用户
        public boolean isNewUser;
    }
}
