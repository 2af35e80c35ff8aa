/*
 * Callback with two outcomes: a loaded list of AccountInfo entries, or an error code with a
 * message.
 */
package com.meituan.ssologin;

import com.meituan.ssologin.entity.AccountInfo;

import java.util.List;

public interface AccountCallback {

    void onAccountsLoaded(List<AccountInfo> account);

    void onError(int errorCode, String errorMsg);
}
