package com.sankuai.meituan.waimaib.account.user;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.adapter.KnbCallbackListener;
import com.sankuai.wme.common.bean.AppInfo;

/**
 * Answers the signed-in user's name, phone, token and account id from UserCenter2 (the device id
 * from AppInfo) and keeps the KNB callback listener
 * handed in through IUserCenter.setListener.
 */
public class UserInfoProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static KnbCallbackListener listener;

    public static String getUserName() {
        return UserCenter2.getUsername();
    }

    public static String getPhone() {
        return UserCenter2.getBindPhone();
    }

    /** The signed-in user's access token, null when no user is held. */
    public static String getToken() {
        return UserCenter2.getAccessToken();
    }

    /** The signed-in user's account id, null when no user is held. */
    public static String getUserId() {
        return UserCenter2.getAcctId();
    }

    public static String getDeviceId() {
        return AppInfo.getDeviceId();
    }

    public static void setListener(KnbCallbackListener knbCallbackListener) {
        listener = knbCallbackListener;
    }
}
