/*
 * Holds the relative path of the POST endpoint that returns the account's link access policy.
 */
package com.sankuai.meituan.retail.common.authorization.service;

public final class RetailAuthorizationPaths {

    // 账号权限校验接口， post
    public static final String accountAuthPath = "api/retail/uni/permission/auth/account/get";

}
