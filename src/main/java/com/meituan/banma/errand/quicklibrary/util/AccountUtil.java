package com.meituan.banma.errand.quicklibrary.util;

import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

/**
 * The host app's logged-in account as the errand module sees it (UserCenter2); each value is null before login.
 */
public final class AccountUtil {

    private AccountUtil() {
    }

    public static String getAccountId() {
        return UserCenter2.getAcctId();
    }

    public static String getAccessToken() {
        return UserCenter2.getAccessToken();
    }

    public static String getAccountName() {
        User user = UserCenter2.getUser();
        return user != null ? user.getAcctName() : null;
    }
}
