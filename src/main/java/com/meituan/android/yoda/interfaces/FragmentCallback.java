package com.meituan.android.yoda.interfaces;

import android.os.Bundle;

/**
 * Callback that a verify page hands to the fragment it opens (description, captcha, voice,
 * SMS or trade-number page). Besides the end of the step (onYodaResponse, onError, onCancel from
 * YodaCallback) it may tell of the step's result or of a move to another page.
 */
public interface FragmentCallback extends YodaCallback {

    default void onFail(String requestCode, int code, Bundle bundle) {
    }

    default void onResult(String requestCode, int code, Bundle bundle) {
    }

    default void onNavigate(String requestCode, int code, Bundle bundle) {
    }
}
