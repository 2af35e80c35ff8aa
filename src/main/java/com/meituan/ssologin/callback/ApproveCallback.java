package com.meituan.ssologin.callback;

/**
 * An authorization callback that also wants approval failures reported apart from other
 * failures.
 */
public interface ApproveCallback extends LoginCallback {
    void onApproveFailure(int code, String message);
}
