/*
 * Presents a UserCenter as a UserInfo, reading the login state on every call so one adapter stays
 * correct across login and logout.
 */
package com.meituan.android.singleton;

import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.UserInfo;

public final class UserInfoAdapter implements UserInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final UserCenter center;

    public UserInfoAdapter(UserCenter userCenter) {
        center = userCenter;
    }

    @Override
    public long getId() {
        // When logged out, the id is the sentinel -1 and the token below is an empty string.
        return center.isLogin() ? center.getUser().id : -1;
    }

    @Override
    public String getToken() {
        return center.isLogin() ? center.getUser().token : "";
    }
}
