package com.dianping.portal.feature;

/**
 *  * 登录状态监听者
 */

public interface LoginListenerInterface {

    /**
     * 登录状态变化回调
     *
     * @param loginResult true: login false: logout
     */
    void onLogin(boolean loginResult);
}
