package com.meituan.ssologin;

/**
 * Outcome of switching to another bound account: the new login result as JSON, or an error code
 * and message.
 */
public interface ChangeAccountCallback {
    void onSuccess(String loginResultJson);

    void onError(int errorCode, String errorMsg);
}
