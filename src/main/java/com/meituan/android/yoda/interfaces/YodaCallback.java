package com.meituan.android.yoda.interfaces;

import android.os.Bundle;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Result of one verification step, passed from a verify page to the page or flow that opened it.
 * onYodaResponse and onError end the step, as does onCancel for a callback that takes it; the others tell of a step that leads on to
 * another one (the next verification, another verify type or a page jump) and are optional.
 */
public interface YodaCallback {

    void onYodaResponse(String requestCode, String responseCode);

    void onError(String requestCode, Error error);

    default void onCancel(String requestCode) {
    }

    default void onSuccess(String requestCode, int code, Bundle bundle) {
    }

    default void onFailure(String requestCode, int code, Bundle bundle) {
    }

    default void onNextStep(String requestCode, int code, Bundle bundle) {
    }

    default void onTypeSwitch(String requestCode, int code, Bundle bundle) {
    }

    default void onStepCompleted(String requestCode, int code, Bundle bundle) {
    }

    default void onStepFailed(String requestCode, int code, Bundle bundle) {
    }

    default void onVerifySuccess(String requestCode, int code, Bundle bundle) {
    }

    default void onVerifyFailure(String requestCode, int code, Bundle bundle) {
    }

    default void onVerifyChange(String requestCode, int code, Bundle bundle) {
    }

    default void onNextVerify(String requestCode, int code, Bundle bundle) {
    }

    default void onNext(String requestCode, int code, Bundle bundle) {
    }

    default void onPageJump(String requestCode, int code, Bundle bundle) {
    }
}
