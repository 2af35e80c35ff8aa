/*
 * Callback receiving an authorization result: cancel (0), ok (1), or error (-1).
 */
package com.meituan.mmp.lib.api.auth;

public interface AuthCallback {
    int RESULT_CANCEL = 0;
    int RESULT_OK = 1;
    int RESULT_ERROR = -1;

    void onResult(int result);
}
