package com.meituan.android.yoda.fragment.face;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.yoda.fragment.FaceDetectionFragment;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.HashMap;

/**
 * 人脸活体检测页：加载检测器配置，开始检测，检测到活体后提交给 FaceDetectionFragment 验证。
 * 检测超时、配置失败或验证失败时给出重试、换方式验证或退出的选择。
 * The detector is the shared FaceLivenessDet of FaceLivenessDetHolder.
 */
public class FaceDetectionSubFragment2 extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FaceSubFrag2";
    /** How long detection runs without a live face before the page offers a retry. */
    private static final long DETECT_TIMEOUT_MS = 15000L;

    /** The error dialog on screen, if one was shown. */
    public Dialog errorDialog;
    /** Whether closing an error dialog also leaves the verification. */
    public boolean exitOnError;

    private boolean errorShowing;
    private boolean exitRequested;
    /** Set once the user asked to detect again after a failed verification. */
    private boolean retried;
    private boolean frontCamera = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FaceLivenessDet detector = FaceLivenessDetHolder.getInstance().faceLivenessDet;
    private final SoConfigCallback soConfigCallback = new SoConfigCallback(this);
    private final DetectCallback detectCallback = new DetectCallback(this);
    private final ResultListener resultListener = new ResultListener(this);
    private final InnerCallback innerCallback = new InnerCallback(this);
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            detectCallback.onTimeout();
        }
    };

    private TextView tipView;
    private View helpPanel;
    private View resultPanel;
    private TextView resultText;
    private View resumeButton;
    private View retryButton;
    private View resultResubmit;
    private View resultNext;
    private String responseCode;
    private File capturedImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face_detection_sub_fragment2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipView = (TextView) view.findViewById(R.id.yoda_face_tip);
        helpPanel = view.findViewById(R.id.yoda_face_help_panel);
        resultPanel = view.findViewById(R.id.yoda_face_result_panel);
        resultText = (TextView) view.findViewById(R.id.yoda_face_result_text);
        resumeButton = view.findViewById(R.id.yoda_face_resume);
        retryButton = view.findViewById(R.id.yoda_face_retry);
        resultResubmit = view.findViewById(R.id.yoda_face_result_resubmit);
        resultNext = view.findViewById(R.id.yoda_face_result_next);
        view.findViewById(R.id.yoda_face_back).setOnClickListener(FaceSubFragment2BackClickListener.create(this));
        view.findViewById(R.id.yoda_face_help).setOnClickListener(FaceSubFragment2HelpClickListener.create(this));
        view.findViewById(R.id.yoda_face_toggle).setOnClickListener(FaceSubFragment2ToggleClickListener.create(this));
        view.findViewById(R.id.yoda_face_confirm).setOnClickListener(FaceSubFragment2ConfirmClickListener.create(this));
        view.findViewById(R.id.yoda_face_capture).setOnClickListener(FaceSubFragment2CaptureClickListener.create(this));
        view.findViewById(R.id.yoda_face_submit).setOnClickListener(FaceSubFragment2SubmitClickListener.create(this));
        view.findViewById(R.id.yoda_face_skip).setOnClickListener(FaceSubFragment2SkipClickListener.create(this));
        resumeButton.setOnClickListener(FaceSubFragment2ResumeClickListener.create(this));
        retryButton.setOnClickListener(FaceSubFragment2RetryClickListener.create(this));
        resultNext.setOnClickListener(FaceSubFragment2NextClickListener.create(this));
        view.findViewById(R.id.yoda_face_help_close).setOnClickListener(FaceSubFragment2InnerClickListener.create(innerCallback));
        view.findViewById(R.id.yoda_face_help_action).setOnClickListener(FaceSubFragment2InnerActionClickListener.create(innerCallback));
        view.findViewById(R.id.yoda_face_result_retry).setOnClickListener(FaceSubFragment5ClickListener.create(resultListener));
        handler.post(FaceSubFragment2EnterRunnable.create(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detector.isRunning()) {
            handler.post(FaceSubFragment2StopRunnable.create(this));
            resumeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // The detector is let go after the views, on a later turn.
        handler.post(FaceSubFragment2ReleaseRunnable.create(this));
        super.onDestroyView();
    }

    public static void setErrorShowing(FaceDetectionSubFragment2 fragment, boolean showing) {
        fragment.errorShowing = showing;
    }

    public static void setExitRequested(FaceDetectionSubFragment2 fragment, boolean exit) {
        fragment.exitRequested = exit;
    }

    public static void setFlag(FaceDetectionSubFragment2 fragment, boolean retried) {
        fragment.retried = retried;
    }

    public static Handler getHandler(FaceDetectionSubFragment2 fragment) {
        return fragment.handler;
    }

    /** The face verification page this detection belongs to, or null when it is not inside one. */
    @Nullable
    public static FaceDetectionFragment getVerifyHost(FaceDetectionSubFragment2 fragment) {
        Fragment parent = fragment.getParentFragment();
        return parent instanceof FaceDetectionFragment ? (FaceDetectionFragment) parent : null;
    }

    private static String getRequestCode(FaceDetectionSubFragment2 fragment) {
        FaceDetectionFragment host = getVerifyHost(fragment);
        return host != null ? host.requestCode : null;
    }

    /** Entering the page: the detector's configuration is loaded, then detection starts. */
    public static void runEnter(FaceDetectionSubFragment2 fragment) {
        if (getRequestCode(fragment) == null) {
            fragment.handler.post(ParamErrorCallbackRunnable.create(fragment.soConfigCallback, null));
            return;
        }
        fragment.soConfigCallback.onSuccess();
    }

    public static void runStart(FaceDetectionSubFragment2 fragment) {
        if (fragment.errorShowing || fragment.exitRequested) {
            return;
        }
        fragment.resumeButton.setVisibility(View.GONE);
        fragment.retryButton.setVisibility(View.GONE);
        fragment.tipView.setText("请正对屏幕，保持面部在取景框内");
        fragment.detector.start();
        fragment.handler.removeCallbacks(fragment.timeoutTask);
        fragment.handler.postDelayed(fragment.timeoutTask, DETECT_TIMEOUT_MS);
    }

    public static void runStop(FaceDetectionSubFragment2 fragment) {
        fragment.handler.removeCallbacks(fragment.timeoutTask);
        fragment.detector.stop();
    }

    public static void runRelease(FaceDetectionSubFragment2 fragment) {
        fragment.handler.removeCallbacks(fragment.timeoutTask);
        fragment.detector.release();
    }

    /** Ends the verification as cancelled by the user. */
    public static void runCancel(FaceDetectionSubFragment2 fragment) {
        runStop(fragment);
        FaceDetectionFragment host = getVerifyHost(fragment);
        if (host != null && host.responseListener != null) {
            host.responseListener.onCancel(host.requestCode);
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    /** Submits the detection result with the captured image, if any, for verification. */
    public static void runWithParams(FaceDetectionSubFragment2 fragment, HashMap params, String ext, File oldImg) {
        FaceDetectionFragment host = getVerifyHost(fragment);
        if (host == null) {
            return;
        }
        if (params.isEmpty()) {
            fragment.soConfigCallback.onParamError(host.requestCode);
            return;
        }
        if (ext != null) {
            params.put("imageType", ext);
        }
        fragment.tipView.setText("正在验证…");
        host.verify(params, oldImg, fragment.resultListener);
    }

    public static void runWithMap(FaceDetectionSubFragment2 fragment, HashMap params) {
        runWithParams(fragment, params, null, null);
    }

    /** Starts over: clears the tips and result of the last attempt and detects again. */
    public static void restartDetection(FaceDetectionSubFragment2 fragment) {
        fragment.exitRequested = false;
        fragment.responseCode = null;
        fragment.capturedImage = null;
        fragment.resultPanel.setVisibility(View.GONE);
        runStop(fragment);
        runStart(fragment);
    }

    private static HashMap buildParams(FaceDetectionSubFragment2 fragment) {
        HashMap params = new HashMap();
        params.put("camera", fragment.frontCamera ? "front" : "back");
        params.put("retry", fragment.retried ? 1 : 0);
        return params;
    }

    /** Whether the detector has found a live face; tells the user what to do when it hasn't. */
    private static boolean hasLiveFace(FaceDetectionSubFragment2 fragment) {
        if (fragment.detector.isLiveFaceFound()) {
            return true;
        }
        fragment.tipView.setText("未检测到人脸，请正对屏幕");
        return false;
    }

    public static void onBackClick(FaceDetectionSubFragment2 fragment, View view) {
        fragment.handler.post(FaceSubFragment2CancelRunnable.create(fragment));
    }

    public static void onConfirmClick(FaceDetectionSubFragment2 fragment, View view) {
        fragment.handler.post(FaceSubFragment2EnterRunnable.create(fragment));
    }

    public static void onHelpClick(FaceDetectionSubFragment2 fragment, View view) {
        runStop(fragment);
        fragment.helpPanel.setVisibility(View.VISIBLE);
    }

    /** Switches between the front and the back camera and detects again. */
    public static void onToggleClick(FaceDetectionSubFragment2 fragment, View view) {
        fragment.frontCamera = !fragment.frontCamera;
        fragment.handler.post(FaceSubFragment2StopRunnable.create(fragment));
        fragment.handler.post(FaceSubFragment2StartRunnable.create(fragment));
    }

    public static void onCaptureClick(FaceDetectionSubFragment2 fragment, View view) {
        if (hasLiveFace(fragment)) {
            runStop(fragment);
            HashMap params = buildParams(fragment);
            fragment.resultResubmit.setOnClickListener(FaceSubFragment2ParamsClickListener.create(fragment, params));
            fragment.handler.post(FaceSubFragment2ParamsRunnable.create(fragment, params, "jpg", fragment.capturedImage));
        }
    }

    public static void onSubmitClick(FaceDetectionSubFragment2 fragment, View view) {
        if (hasLiveFace(fragment)) {
            runStop(fragment);
            HashMap params = buildParams(fragment);
            fragment.resultResubmit.setOnClickListener(FaceSubFragment2MapClickListener.create(fragment, params));
            fragment.handler.post(FaceSubFragment2MapRunnable.create(fragment, params));
        }
    }

    public static void onResumeClick(FaceDetectionSubFragment2 fragment, View view) {
        fragment.handler.post(FaceSubFragment2StartRunnable.create(fragment));
    }

    public static void onRetryClick(FaceDetectionSubFragment2 fragment, View view) {
        restartDetection(fragment);
    }

    /** The user chooses another way to verify: this one ends as cancelled. */
    public static void onSkipClick(FaceDetectionSubFragment2 fragment, View view) {
        fragment.exitRequested = true;
        fragment.handler.post(FaceSubFragment2CancelRunnable.create(fragment));
    }

    /** Passes the verified result on to the caller. */
    public static void onNextClick(FaceDetectionSubFragment2 fragment, View view) {
        FaceDetectionFragment host = getVerifyHost(fragment);
        if (host != null && host.responseListener != null && fragment.responseCode != null) {
            host.responseListener.onYodaResponse(host.requestCode, fragment.responseCode);
        }
    }

    public static void onParamsClick(FaceDetectionSubFragment2 fragment, HashMap params, View view) {
        fragment.handler.post(FaceSubFragment2ParamsRunnable.create(fragment, params, "jpg", fragment.capturedImage));
    }

    public static void onMapClick(FaceDetectionSubFragment2 fragment, HashMap params, View view) {
        fragment.handler.post(FaceSubFragment2MapRunnable.create(fragment, params));
    }

    /** Gives up after a failed verification: the error goes to the caller. */
    public static void onErrorClick(FaceDetectionSubFragment2 fragment, String text, Error error, View view) {
        if (fragment.errorDialog != null) {
            fragment.errorDialog.dismiss();
        }
        fragment.errorShowing = false;
        reportError(fragment, error);
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    /** The failure text on the result panel: the error goes to the caller and the page stays. */
    public static void onErrorTextClick(FaceDetectionSubFragment2 fragment, String text, Error error, View view) {
        fragment.resultText.setText(text);
        reportError(fragment, error);
    }

    private static void reportError(FaceDetectionSubFragment2 fragment, Error error) {
        FaceDetectionFragment host = getVerifyHost(fragment);
        if (host != null && host.responseListener != null) {
            host.responseListener.onError(host.requestCode, error);
        }
    }

    /** Shows an error dialog with the given buttons; a null listener leaves its button out. */
    private static void showErrorDialog(FaceDetectionSubFragment2 fragment, String message, View.OnClickListener positive,
            String positiveText, View.OnClickListener negative, String negativeText) {
        if (fragment.getActivity() == null || fragment.errorShowing) {
            return;
        }
        runStop(fragment);
        LinearLayout buttons = new LinearLayout(fragment.getActivity());
        addDialogButton(buttons, positiveText, positive);
        addDialogButton(buttons, negativeText, negative);
        fragment.errorDialog = new AlertDialog.Builder(fragment.getActivity()).setMessage(message).setView(buttons)
                .setCancelable(false).create();
        fragment.errorShowing = true;
        fragment.errorDialog.show();
    }

    private static void addDialogButton(LinearLayout buttons, String text, View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    /** Loading of the detector's configuration (its native library and model). */
    public static final class SoConfigCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FaceDetectionSubFragment2 outer;

        public SoConfigCallback(FaceDetectionSubFragment2 outer) {
            this.outer = outer;
        }

        public void onSuccess() {
            YodaLogger.log(TAG, "faceDet so config loaded.", true);
            runStart(outer);
        }

        /** The configuration could not be loaded: retry, cancel, leave, or give the error to the caller. */
        public void onError(String message, Error error) {
            YodaLogger.log(TAG, "faceDet so config onError: " + message, true);
            if (outer.exitOnError) {
                showErrorDialog(outer, message, ErrorClickListener.create(this, message, error), "确定",
                        BackClickListener.create(this), "返回");
            } else {
                showErrorDialog(outer, message, PostRetryClickListener.create(this), "重试",
                        PostRunnableClickListener.create(this), "取消");
            }
        }

        /** The detection can't be submitted with the parameters it has; requestCode goes to the caller's listener. */
        public void onParamError(String requestCode) {
            outer.handler.post(ParamErrorRunnable.create(this, requestCode));
        }
    }

    /** Detection timed out without a live face: the user may detect again. */
    public static final class DetectCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FaceDetectionSubFragment2 outer;

        public DetectCallback(FaceDetectionSubFragment2 outer) {
            this.outer = outer;
        }

        public void onTimeout() {
            if (outer.detector.isLiveFaceFound()) {
                return;
            }
            outer.retryButton.setVisibility(View.VISIBLE);
            showErrorDialog(outer, "未检测到人脸，请重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    outer.handler.post(new Fragment2RetryRunnable(DetectCallback.this));
                }
            }, "重试", FaceSubFragment2BackClickListener.create(outer), "返回");
        }
    }

    /** Answer of the verification service to a submitted detection. */
    public static final class ResultListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FaceDetectionSubFragment2 this$0;

        public ResultListener(FaceDetectionSubFragment2 fragment) {
            this.this$0 = fragment;
        }

        public void onYodaResponse(String requestCode, String responseCode) {
            this$0.responseCode = responseCode;
            this$0.resultPanel.setVisibility(View.VISIBLE);
            this$0.resultText.setText("核验成功");
            this$0.resultNext.setVisibility(View.VISIBLE);
        }

        public void onError(String requestCode, Error error) {
            String text = error != null && error.message != null ? error.message : "核验失败";
            this$0.resultPanel.setVisibility(View.VISIBLE);
            this$0.resultNext.setVisibility(View.GONE);
            this$0.resultText.setText(text);
            this$0.resultText.setOnClickListener(FaceSubFragment2ErrorTextClickListener.create(this$0, text, error));
            if (this$0.exitOnError) {
                showErrorDialog(this$0, text, FaceSubFragment2ErrorClickListener.create(this$0, text, error), "确定",
                        null, null);
            }
        }
    }

    /** The help panel: close it and go on detecting, or choose another way to verify. */
    public static final class InnerCallback {
        public final FaceDetectionSubFragment2 outer;

        public InnerCallback(FaceDetectionSubFragment2 outer) {
            this.outer = outer;
        }

        public static void onInnerClick(InnerCallback owner, View view) {
            owner.outer.helpPanel.setVisibility(View.GONE);
            owner.outer.handler.post(FaceSubFragment2StartRunnable.create(owner.outer));
        }

        public static void onInnerActionClick(InnerCallback owner, View view) {
            owner.outer.helpPanel.setVisibility(View.GONE);
            onSkipClick(owner.outer, view);
        }
    }
}
