package com.meituan.msi.context;

import android.content.Intent;

/**
 * Result of an activity started through {@link ActivityContext#startActivityForResult}: either
 * the activity's result code and data, or an error when it could not be started. A callback
 * overrides onActivityResult (or onResult) and onFail; onResult and onError are what senders
 * call.
 */
public interface ActivityResultCallback {

    default void onResult(int resultCode, Intent data) {
        onActivityResult(resultCode, data);
    }

    default void onActivityResult(int resultCode, Intent data) {
    }

    default void onFail(int errorCode, String errorMessage) {
    }

    default void onError(int errorCode, String errorMessage) {
        onFail(errorCode, errorMessage);
    }
}
