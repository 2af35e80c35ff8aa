/*
 * Supplies an AuthInfo object through its single getter.
 */
package com.meituan.mmp.lib.api.auth;

public interface AuthInfoProvider {
    AuthInfo getAuthInfo();
}
