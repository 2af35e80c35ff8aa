package com.dianping.portal.feature;

import com.dianping.portal.model.CommonUser;

/**
 *  * 提供登录的能力
 */

public interface LoginProviderInterface {

    /**
     * get the login token
     *
     * @return
     */
    String getToken();

    /**
     * change the current user into visitor
     */
    void logout();

    /**
     * whether the current user is logged in
     *
     * @return true: login ; false visitor
     */
    boolean isLogin();

    /**
     * get the current user
     *
     * @return
     */
    CommonUser getUser();

    /**
     * jump to the login page
     */
    void gotoLogin();
}
