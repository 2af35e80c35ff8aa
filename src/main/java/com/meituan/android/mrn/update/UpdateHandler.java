package com.meituan.android.mrn.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.mrn.utils.TraceLogger;

/**
 * Main-thread handler for MRN update messages. Message 1002 is the bundle update check that a Horn
 * push schedules.
 */
public final class UpdateHandler extends Handler {
    public static final int MSG_PUSH_UPDATE = 1002;

    private static final UpdateHandler INSTANCE = new UpdateHandler();

    private UpdateHandler() {
        super(Looper.getMainLooper());
    }

    public static UpdateHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_PUSH_UPDATE) {
            TraceLogger.log("UpdateHandler", "push update");
        }
    }
}
