package com.meituan.msi.api;

import android.content.Intent;

import com.meituan.msi.bean.MsiCallback;

/**
 * An API that starts an activity through {@link MsiCallback#startActivityForResult(Intent, int)}
 * gets the result back here, together with the callback of the call that started it.
 */
public interface ActivityResultHandler {

    default void onActivityResult(int resultCode, Intent data, MsiCallback callback) {
        handleResult(resultCode, data, callback);
    }

    /**
     * The same result, for handlers that override this name instead.
     */
    default void handleResult(int resultCode, Intent data, MsiCallback callback) {
    }
}
