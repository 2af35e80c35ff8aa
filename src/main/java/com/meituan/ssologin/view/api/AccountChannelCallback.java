/*
 * Callbacks for an account channel's success and a third-party account's forgotten password.
 */
package com.meituan.ssologin.view.api;

public interface AccountChannelCallback {
    boolean onAccountChannelSuccess(String str, String str2, String str3, String str4);

    boolean onThirdAccountForgetPass(String str);
}
