/*
 * Callback through which LoginNotifier delivers a login result string.
 */
package com.meituan.ssologin.utils.business;

public interface LoginCallback {
    void onLoginResult(String result);
}
