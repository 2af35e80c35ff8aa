package com.sankuai.wme.environment.sdk.push.imp.medusa;

/**
 * Callback for account changes; it receives the new user id.
 */
public interface UserIdListener {

    /**
     * 账号发生变化
     *
     * @param userId 新账户ID
     */
    void onUserIdChanged(String userId);
}
