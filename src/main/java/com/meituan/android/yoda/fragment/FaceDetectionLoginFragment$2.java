/*
 * Receives the outcome of a face verification request for a FaceDetectionLoginFragment, reports it
 * to statistics and passes it on to the fragment's own yodaCallback. Every callback hides the
 * fragment's progress indicator. A success first shows a message, then is forwarded two seconds
 * later through the fragment's main handler. An error either opens a retry dialog, is taken by the
 * fragment's handleError, or, when handleError returns false, opens a single-button dialog; their
 * buttons close the dialog and forward a cancel or the error. The fragment's errorDialogShowing
 * flag is raised when such a dialog is prepared and cleared by every button path.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 人脸检测登录的验证结果回调：上报埋点并转发给页面的回调
 */
public final class FaceDetectionLoginFragment$2 implements YodaCallback {

    /**
     * Used only for the cost written to the success log; it is subtracted from
     * System.currentTimeMillis(), so it must be in the same epoch milliseconds.
     */
    public final long startTime; // 接口请求开始时间
    /**
     * Passed as the first argument of every statistics write in this class, so the view and
     * system-check records of one request share it.
     */
    public final String requestId;
    public final FaceDetectionLoginFragment fragment;
    /**
     * Static, so all instances share it; each method hands it to PatchProxy.isSupport and, when
     * that returns true, lets accessDispatch run in place of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the fragment whose callback, dialogs and camera this object drives, plus the start
     * time and request id used only for logging.
     */
    public FaceDetectionLoginFragment$2(FaceDetectionLoginFragment fragment, long startTime, String requestId) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.requestId = requestId;
    }

    /**
     * Progress is hidden before forwarding, so the indicator goes away even when the fragment has
     * no yodaCallback; in that case the step result is dropped.
     */
    @Override
    public final void onStepCompleted(final String responseCode, final int reason, @Nullable final Bundle bundle) {
        Object[] objArr = {responseCode, new Integer(reason), bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d2ae2b9fbf2a62e98752848c44d06dac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d2ae2b9fbf2a62e98752848c44d06dac");
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.yodaCallback != null) {
            this.fragment.yodaCallback.onStepCompleted(responseCode, reason, bundle);
        }
    }

    /**
     * Same shape as onStepCompleted: progress is hidden first, then the failure reaches the
     * fragment's callback only if one is set.
     */
    @Override
    public final void onStepFailed(final String responseCode, final int reason, @Nullable final Bundle bundle) {
        Object[] objArr = {responseCode, new Integer(reason), bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6712986e0f059cc16cddaeb447e4da88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6712986e0f059cc16cddaeb447e4da88");
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.yodaCallback != null) {
            this.fragment.yodaCallback.onStepFailed(responseCode, reason, bundle);
        }
    }

    @Override
    public final void onYodaResponse(final String responseCode, final String sessionId) {
        Object[] objArr = {responseCode, sessionId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ddd6361efd6067e24db2081b13b5a8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ddd6361efd6067e24db2081b13b5a8b");
            return;
        }
        // Cost is milliseconds since startTime; a start at 1000 and a response at 3500 logs cost =
        // 2500.
        Log.d("jdoe_yoda", "onYodaResponse: verify success, cost = " + (System.currentTimeMillis() - this.startTime));
        // Records a model-view event for this request, passing the fragment's valLab map directly.
        Statistics.getChannel("techportal").writeModelView(this.requestId, "b_usqw4ety", this.fragment.valLab, "c_qbkemhd7");
        long duration = TimeUtil.getDuration();
        // Copies valLab and customParams so the custom entry and extra fields do not change the
        // fragment's own maps; HashMap's copy constructor is shallow, so nested values stay
        // shared.
        HashMap hashMap = new HashMap(this.fragment.valLab);
        HashMap customMap = new HashMap(this.fragment.customParams);
        // The custom map carries duration, request code, action, app version name and verify
        // method; the method comes from the fragment's override, so a FaceDetectionLoginFragment2
        // reports 109.
        customMap.put("duration", duration);
        customMap.put("requestCode", this.fragment.requestCode);
        customMap.put("action", this.fragment.action);
        customMap.put("yodaVersion", AppUtil.getVersionName(this.fragment.getContext()));
        customMap.put("method", this.fragment.getVerifyMethod());
        hashMap.put("custom", customMap);
        // The custom values sit under one custom key of the copied valLab, and the whole map is
        // written as a system-check event.
        Statistics.getChannel("techportal").writeSystemCheck(this.requestId, "b_ht1sxyz4", hashMap, "c_qbkemhd7");
        // Progress hides only after both statistics writes, just before the success message
        // appears.
        this.fragment.hideProgress();
        FaceDetectionLoginFragment.showMessage(this.fragment, "核验成功");
        // 先展示成功提示，延迟后再回调结果
        FaceDetectionLoginFragment.getMainHandler(this.fragment).postDelayed(() -> forwardYodaResponse(this, responseCode, sessionId), 2000L);
    }

    /**
     * Called by the delayed lambda in onYodaResponse on the main handler 2000 ms later; the
     * callback is read at that moment, so one set or cleared during the delay decides whether the
     * result is forwarded.
     */
    public static void forwardYodaResponse(final FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, final String responseCode, final String sessionId) {
        final Object[] array = { responseCode, sessionId };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "9d279dcdd2e8402096c86a8ef9d12349", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "9d279dcdd2e8402096c86a8ef9d12349");
            return;
        }
        if (faceDetectionLoginFragment$2.fragment.yodaCallback != null) {
            faceDetectionLoginFragment$2.fragment.yodaCallback.onYodaResponse(responseCode, sessionId);
        }
    }

    /**
     * Instance twin of the static method above, with the same PatchProxy key and body.
     */
    private void forwardYodaResponse(final String responseCode, final String sessionId) {
        final Object[] array = { responseCode, sessionId };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "9d279dcdd2e8402096c86a8ef9d12349", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "9d279dcdd2e8402096c86a8ef9d12349");
            return;
        }
        if (this.fragment.yodaCallback != null) {
            this.fragment.yodaCallback.onYodaResponse(responseCode, sessionId);
        }
    }
    /**
     * Hides progress and forwards the cancel code; this path writes no statistics.
     */
    @Override
    public final void onCancel(String responseCode) {
        Object[] objArr = {responseCode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51937e5abedb1b417a781b745ac2d9a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51937e5abedb1b417a781b745ac2d9a2");
            return;
        }
        this.fragment.hideProgress();
        if (this.fragment.yodaCallback != null) {
            this.fragment.yodaCallback.onCancel(responseCode);
        }
    }
    /**
     * Writes the same system-check event as a success, then chooses: isRetryable first, otherwise
     * handleError with true, and the confirm-only dialog only when handleError returns false.
     */
    @Override
    public final void onError(String responseCode, Error reason) {
        Object[] objArr = {responseCode, reason};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69cfa7088eeac6c9355ead864645da51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69cfa7088eeac6c9355ead864645da51");
            return;
        }
        // Duration, maps and custom fields are built exactly as in onYodaResponse, so success and
        // error share one event id and map shape.
        long duration = TimeUtil.getDuration();
        HashMap hashMap = new HashMap(this.fragment.valLab);
        HashMap customMap = new HashMap(this.fragment.customParams);
        customMap.put("duration", duration);
        customMap.put("requestCode", this.fragment.requestCode);
        customMap.put("action", this.fragment.action);
        customMap.put("yodaVersion", AppUtil.getVersionName(this.fragment.getContext()));
        customMap.put("method", this.fragment.getVerifyMethod());
        hashMap.put("custom", customMap);
        Statistics.getChannel("techportal").writeSystemCheck(this.requestId, "b_ht1sxyz4", hashMap, "c_qbkemhd7");
        this.fragment.hideProgress();
        // Retryable errors get a two-button dialog: retry restarts detection, the other button
        // closes it and forwards onCancel with this responseCode.
        if (this.fragment.isRetryable(responseCode, reason)) {
            // The flag is set whether or not a builder exists; only the button handlers below
            // reset it.
            this.fragment.errorDialogShowing = true;
            if (FaceDetectionLoginFragment.getDialogBuilder(this.fragment) != null) {
                // A visible dialog is closed first, so the same builder can be refilled with the
                // new message and shown again.
                if (FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().isShowing()) {
                    FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().dismiss();
                }
                FaceDetectionLoginFragment.getDialogBuilder(this.fragment)
                        .setMessage(reason.message, 17.0f)
                        .setTitleVisibility(8)
                        .setPositiveButton("再试一次", 17, view -> onRetryRequested(this, view))
                        .setNegativeButton(this.fragment.cancelText, 17, view -> onCancelClick(this, responseCode, view))
                        .show();
            }
        } else if (!this.fragment.handleError(responseCode, reason, true)) {
            // Reached only when the error is not retryable and handleError returns false; the
            // error then gets one confirm button.
            this.fragment.errorDialogShowing = true;
            if (FaceDetectionLoginFragment.getDialogBuilder(this.fragment) != null) {
                if (FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().isShowing()) {
                    FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().dismiss();
                }
                // Sets YODErrorUserInteractionKey to 1 on the same Error object that the confirm
                // button later forwards to onError.
                reason.YODErrorUserInteractionKey = 1;
                FaceDetectionLoginFragment.getDialogBuilder(this.fragment)
                        .setMessage(reason.message, 17.0f)
                        .setTitleVisibility(8)
                        .setNegativeButton(this.fragment.confirmText, 17, view -> onErrorClick(this, responseCode, reason, view))
                        .setSingleButton()
                        .show();
            }
        }
    }

    /**
     * Posts the reset rather than running it inside the click, so the dismissal and detection
     * restart run in a later main-handler message.
     */
    public static void onRetryRequested(final FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "962eac3f27f8275f1b3c273cc74cb29a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "962eac3f27f8275f1b3c273cc74cb29a");
            return;
        }
        FaceDetectionLoginFragment.getMainHandler(faceDetectionLoginFragment$2.fragment).post(() -> resetVerifyState(faceDetectionLoginFragment$2));
    }
    /**
     * Instance twin of the static retry handler, with the same PatchProxy key.
     */
    private void onRetryRequested(final View view) {
        final Object[] array = { view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "962eac3f27f8275f1b3c273cc74cb29a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "962eac3f27f8275f1b3c273cc74cb29a");
            return;
        }
        FaceDetectionLoginFragment.getMainHandler(this.fragment).post(() -> resetVerifyState(this));
    }
    /**
     * Returns the page to scanning: closes the dialog, clears errorDialogShowing, stops the camera
     * preview and only then calls restartDetection.
     */
    public static void resetVerifyState(final FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2) {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "81152c314491ab3389b22bf7364cf6e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "81152c314491ab3389b22bf7364cf6e1");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(faceDetectionLoginFragment$2.fragment).getDialog().dismiss();
        faceDetectionLoginFragment$2.fragment.errorDialogShowing = false;
        FaceDetectionLoginFragment.getCameraManager(faceDetectionLoginFragment$2.fragment).stopPreview();
        FaceDetectionLoginFragment.restartDetection(faceDetectionLoginFragment$2.fragment);
    }
    /**
     * Instance twin of the static reset, with the same steps in the same order.
     */
    private void resetVerifyState() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "81152c314491ab3389b22bf7364cf6e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "81152c314491ab3389b22bf7364cf6e1");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().dismiss();
        this.fragment.errorDialogShowing = false;
        FaceDetectionLoginFragment.getCameraManager(this.fragment).stopPreview();
        FaceDetectionLoginFragment.restartDetection(this.fragment);
    }



    /**
     * Cancel button of the retry dialog: closes it, clears the flag and reports onCancel with the
     * responseCode of the error that opened it.
     */
    public static void onCancelClick(final FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, final String responseCode, final View view) {
        final Object[] array = { responseCode, view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "beeb93b93d3804fc2691a1b5411934c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "beeb93b93d3804fc2691a1b5411934c8");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(faceDetectionLoginFragment$2.fragment).getDialog().dismiss();
        faceDetectionLoginFragment$2.fragment.errorDialogShowing = false;
        if (faceDetectionLoginFragment$2.fragment.yodaCallback != null) {
            faceDetectionLoginFragment$2.fragment.yodaCallback.onCancel(responseCode);
        }
    }
    /**
     * Instance twin of the static cancel handler, with the same PatchProxy key.
     */
    private void onCancelClick(final String responseCode, final View view) {
        final Object[] array = { responseCode, view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "beeb93b93d3804fc2691a1b5411934c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "beeb93b93d3804fc2691a1b5411934c8");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().dismiss();
        this.fragment.errorDialogShowing = false;
        this.fragment.yodaCallback.onCancel(responseCode);
    }

    /**
     * Confirm button of the single-button dialog: closes it, clears the flag, then forwards the
     * original Error, already carrying YODErrorUserInteractionKey 1, to the fragment's callback.
     */
    public static void onErrorClick(final FaceDetectionLoginFragment$2 faceDetectionLoginFragment$2, final String responseCode, final Error error, final View view) {
        final Object[] array = { responseCode, error, view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "eaaf96df199f2dddba6fe86d465c04b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, faceDetectionLoginFragment$2, changeQuickRedirect, false, "eaaf96df199f2dddba6fe86d465c04b2");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(faceDetectionLoginFragment$2.fragment).getDialog().dismiss();
        faceDetectionLoginFragment$2.fragment.errorDialogShowing = false;
        if (faceDetectionLoginFragment$2.fragment.yodaCallback != null) {
            faceDetectionLoginFragment$2.fragment.yodaCallback.onError(responseCode, error);
        }
    }
    /**
     * Instance twin of the static confirm handler, with the same PatchProxy key.
     */
    private void onErrorClick(final String responseCode, final Error error, final View view) {
        final Object[] array = { responseCode, error, view };
        final ChangeQuickRedirect changeQuickRedirect = FaceDetectionLoginFragment$2.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "eaaf96df199f2dddba6fe86d465c04b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "eaaf96df199f2dddba6fe86d465c04b2");
            return;
        }
        FaceDetectionLoginFragment.getDialogBuilder(this.fragment).getDialog().dismiss();
        this.fragment.errorDialogShowing = false;
        if (this.fragment.yodaCallback != null) {
            this.fragment.yodaCallback.onError(responseCode, error);
        }
    }
}
