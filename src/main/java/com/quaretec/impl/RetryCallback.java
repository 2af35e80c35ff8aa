/*
 * Sits between authorize and the caller's callback, and success passes straight through. Because
 * login wraps again around the same owner, the counter is shared: with retryCount 1, the first
 * error lowers it to 0 and logs in again, and the second error reaches the caller.
 */
package com.quaretec.impl;

// Restarts the login while retries remain, otherwise forwards the error.
final class RetryCallback extends ResultCallback<AuthResult2> {
    final AbstractOperator owner;
    private final ResultCallback<AuthResult2> callback;

    RetryCallback(AbstractOperator owner, ResultCallback<AuthResult2> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final void onError(AuthException exception) {
        if (owner.retryCount > 0) {
            owner.retryCount--;

            if (callback != null) {
                owner.login(callback);
            }
        } else if (callback != null) {
            callback.onError(exception);
        }
    }

    public final void onSuccess(AuthResult2 result) {
        if (callback != null) {
            callback.onSuccess(result);
        }

    }
}
