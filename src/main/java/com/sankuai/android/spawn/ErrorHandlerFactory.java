package com.sankuai.android.spawn;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sankuai.android.spawn.utils.ErrorHandler;

/**
 * Gives the screens their error handler. The default one logs the error and shows its message,
 * when it has one, as a toast on a live activity.
 */
public final class ErrorHandlerFactory {
    private static final String TAG = "ErrorHandler";

    private static final ErrorHandler errorHandler = new ErrorHandler() {
        @Override
        public void handle(Activity activity, Exception exception) {
            Log.e(TAG, "error", exception);
            if (activity != null && !activity.isFinishing() && exception != null
                    && !TextUtils.isEmpty(exception.getMessage())) {
                Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private ErrorHandlerFactory() {
    }

    public static ErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
