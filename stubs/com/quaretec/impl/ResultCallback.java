// Stand-in for com.quaretec.impl.ResultCallback: async result callback of the China Unicom auth SDK; done marks a delivered result (not the original).
package com.quaretec.impl;

public abstract class ResultCallback<T> {
    private volatile boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public abstract void onSuccess(T result);

    public abstract void onError(AuthException exception);
}
