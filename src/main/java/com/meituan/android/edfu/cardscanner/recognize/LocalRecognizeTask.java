package com.meituan.android.edfu.cardscanner.recognize;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.edfu.cardscanner.constants.ErrorMessages;

/**
 * Recognizes on the device, for types 20000 and above. No on-device recognition engine ships with
 * this app, so every run reports code -1 (library or model failed to load) with the input image,
 * on the main thread like RemoteRecognizeTask's errors.
 */
public final class LocalRecognizeTask extends RecognizeTask {
    public static final String TAG = "LocalTask";
    public static final int ERROR_LOCAL_UNAVAILABLE = -1;

    public LocalRecognizeTask(int type, RecognizeCallback callback) {
        super(type, callback);
    }

    @Override
    public final void process() {
        new Handler(Looper.getMainLooper()).post(() -> {
            RecognizeResult result = new RecognizeResult();
            result.type = type;
            result.code = ERROR_LOCAL_UNAVAILABLE;
            result.message = ErrorMessages.getMessage(ERROR_LOCAL_UNAVAILABLE);
            result.image = image;
            callback.onRecognize(result);
        });
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void prepare() {
    }
}
