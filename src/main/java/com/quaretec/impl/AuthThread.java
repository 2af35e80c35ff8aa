/*
 * Runs the owner's token flow, authorize with isCodeFlow false, off the calling thread and passes
 * the callback without a retry wrapper.
 */
package com.quaretec.impl;

final class AuthThread extends Thread {
    private final AbstractOperator owner;
    private final ResultCallback callback;

    AuthThread(AbstractOperator owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public final void run() {
        this.owner.authorize(this.callback, false);
    }
}
