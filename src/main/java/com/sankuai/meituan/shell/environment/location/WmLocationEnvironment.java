package com.sankuai.meituan.shell.environment.location;

import com.sankuai.meituan.location.core.utils.LocationUtils;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;

/**
 * Location SDK settings for this app: the auth key read from the manifest meta-data, and the
 * signed-in account id as the user id.
 */
public final class WmLocationEnvironment {

    private static final WmLocationEnvironment INSTANCE = new WmLocationEnvironment();

    private WmLocationEnvironment() {
    }

    public static WmLocationEnvironment getInstance() {
        return INSTANCE;
    }

    public String getAuthKey() {
        return LocationUtils.getLocAuthkey(AppEnv.getAppContext());
    }

    public String getUserId() {
        return UserCenter2.getAcctId();
    }
}
