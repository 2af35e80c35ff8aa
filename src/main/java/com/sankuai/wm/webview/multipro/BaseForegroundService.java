/*
 * Base Android service that puts itself in the foreground with the fixed id 1000 on creation and
 * again on each start command. It logs each step under the tag its subclass supplies.
 */
package com.sankuai.wm.webview.multipro;

import android.app.Service;
import android.content.Intent;

import com.sankuai.wm.webview.multipro.utils.ForegroundHelper;
import com.sankuai.wme.utils.AppLogger;

public abstract class BaseForegroundService extends Service {
    public static final int FOREGROUND_ID = 1000;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.i(getTag(), "onCreate");
        ForegroundHelper.startForegroundWithId(getTag(), this, FOREGROUND_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.i(getTag(), "onStartCommand");
        // This is repeated here because onCreate runs once per instance, while every start request
        // arrives here.
        ForegroundHelper.startForegroundWithId(getTag(), this, FOREGROUND_ID);
        return super.onStartCommand(intent, flags, startId);
    }

    public abstract String getTag();
}
