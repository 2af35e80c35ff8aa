// Stand-in for com.quaretec.impl.TimeoutCallback: China Unicom auth SDK timeout delivery, hands the timeout error to the verify callback (not the original).
package com.quaretec.impl;

import android.os.Handler;
import android.os.Message;

final class TimeoutCallback implements Handler.Callback {
    private final TimeoutThread timeoutThread;
    private final AuthException error;

    TimeoutCallback(TimeoutThread timeoutThread, AuthException error) {
        this.timeoutThread = timeoutThread;
        this.error = error;
    }

    @Override
    public boolean handleMessage(Message message) {
        timeoutThread.verifyThread.callback.onError(error);
        return false;
    }
}
