/*
 * Callback with three hooks: a start notice, success with a ticket string, and failure with a
 * message.
 */
package com.meituan.ssologin;

public interface VerifyCallback {

    void onStarted();

    void onSucceeded(String ticket);

    void onFailed(String errorMessage);
}
