// Stand-in for com.quaretec.impl.ExceptionFactory: China Unicom auth SDK main-thread poster of results (not the original).
package com.quaretec.impl;

import android.os.Handler;
import android.os.Looper;

public class ExceptionFactory {
    /** Runs callback.handleMessage on the main thread with a message of the given what. */
    public static void post(int what, Handler.Callback callback) {
        new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
