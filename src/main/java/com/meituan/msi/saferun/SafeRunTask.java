/*
 * Runnable base class that runs the subclass's execute and turns any Throwable into a failure with
 * error 57990 plus a log entry. Each constructor sets only one of the two callback fields, so the
 * other stays null and is skipped when reporting.
 */
package com.meituan.msi.saferun;

import android.text.TextUtils;

import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;

/**
 * calls command so exception protection
 */
public abstract class SafeRunTask implements Runnable {
    public MsiCallback callback;
    public ApiRequest2 dataCallback;

    public SafeRunTask(MsiCallback callback) {
        this.callback = callback;
    }

    public SafeRunTask(ApiRequest2 dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            String errorMsg = "exception occur in execute run method";
            if (!TextUtils.isEmpty(e.getMessage())) {
                errorMsg = e.getMessage();
            }

            if (callback != null) {
                callback.onFail(errorMsg, ApiError.error(57990));
            }
            if (dataCallback != null) {
                // The data callback also receives status 500, which the plain callback's onFail
                // does not take.
                dataCallback.onFail(500, errorMsg, ApiError.error(57990));
            }
            MsiLogger.log(errorMsg);
        }
    }

    public abstract void execute();
}
