// Stand-in for com.sankuai.meituan.mtlive.core.LiveUserInfoProvider of the MTLive SDK (not the original).
package com.sankuai.meituan.mtlive.core;

/** Device and user information the live SDK asks the host for. */
public interface LiveUserInfoProvider {

    String getUuid();

    String getExtraInfo();

    int getAppId();

    String getUserId();
}
