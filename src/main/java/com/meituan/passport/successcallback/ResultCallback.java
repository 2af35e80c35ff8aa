package com.meituan.passport.successcallback;

/**
 * Generic callback with one method for a result and one for an error.
 */
public interface ResultCallback<RESULT, ERROR> {

    void onSuccess(RESULT result);

    void onError(ERROR error);
}
