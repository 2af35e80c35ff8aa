package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.yoda.fragment.face.FaceLivenessDetHolder;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.TimeUtil;
import com.meituan.android.yoda.widget.tool.MessageDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * 人脸登录验证页面：打开相机预览做活体检测，检测到活体后提交验证，结果由 FaceDetectionLoginFragment$2
 * 上报并交给 yodaCallback。检测超时后可重试或取消。
 */
public class FaceDetectionLoginFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Verify method reported for this page; FaceDetectionLoginFragment2 reports its own. */
    private static final int METHOD_FACE_LOGIN = 100;
    /** How long detection runs without a live face before the page offers a retry. */
    private static final long DETECT_TIMEOUT_MS = 15000L;

    /** Statistics lab of the page's events, and the custom fields that go with its result. */
    public HashMap<String, Object> valLab = new HashMap<>();
    public HashMap<String, Object> customParams = new HashMap<>();
    public String action;
    public String cancelText = "取消";
    public String confirmText = "确定";
    public boolean errorDialogShowing;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FaceLivenessDet detector = FaceLivenessDetHolder.getInstance().faceLivenessDet;
    private final CameraPreview cameraPreview = new CameraPreview();
    private final Runnable detectCheck = new Runnable() {
        @Override
        public void run() {
            checkDetection();
        }
    };
    private MessageDialogBuilder dialogBuilder;
    private TextView messageView;

    public int getVerifyMethod() {
        return METHOD_FACE_LOGIN;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_face_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageView = (TextView) view.findViewById(R.id.yoda_face_login_message);
        dialogBuilder = new MessageDialogBuilder(getActivity());
        if (getArguments() != null) {
            action = getArguments().getString("action");
        }
        valLab.put("requestCode", requestCode);
        restartDetection(this);
    }

    @Override
    public void onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null);
        cameraPreview.stopPreview();
        detector.stop();
        if (dialogBuilder != null) {
            dialogBuilder.getDialog().dismiss();
        }
        super.onDestroyView();
    }

    public static MessageDialogBuilder getDialogBuilder(FaceDetectionLoginFragment fragment) {
        return fragment.dialogBuilder;
    }

    public static Handler getMainHandler(FaceDetectionLoginFragment fragment) {
        return fragment.mainHandler;
    }

    public static CameraPreview getCameraManager(FaceDetectionLoginFragment fragment) {
        return fragment.cameraPreview;
    }

    public static void showMessage(FaceDetectionLoginFragment fragment, String message) {
        if (fragment.messageView != null) {
            fragment.messageView.setText(message);
        }
    }

    /** Starts the preview and the detection over, and times the verification from now. */
    public static void restartDetection(FaceDetectionLoginFragment fragment) {
        TimeUtil.start();
        showMessage(fragment, "请正对屏幕，保持面部在取景框内");
        fragment.cameraPreview.startPreview();
        fragment.detector.start();
        fragment.mainHandler.removeCallbacks(fragment.detectCheck);
        fragment.mainHandler.postDelayed(fragment.detectCheck, DETECT_TIMEOUT_MS);
    }

    public boolean isRetryable(String requestCode, Error error) {
        return isRetryableError(requestCode, error);
    }

    /** A live face goes to the service; without one the user may try again or cancel. */
    private void checkDetection() {
        cameraPreview.stopPreview();
        detector.stop();
        if (detector.isLiveFaceFound()) {
            showProgress();
            verify(new HashMap<String, String>(), new FaceDetectionLoginFragment$2(this, System.currentTimeMillis(),
                    AppUtil.generatePageInfoKey(this)));
            return;
        }
        if (isUnavailable() || errorDialogShowing) {
            return;
        }
        errorDialogShowing = true;
        dialogBuilder.setMessage("未检测到人脸", 17.0f)
                .setTitleVisibility(View.GONE)
                .setPositiveButton("再试一次", 17, view -> {
                    dialogBuilder.getDialog().dismiss();
                    errorDialogShowing = false;
                    restartDetection(this);
                })
                .setNegativeButton(cancelText, 17, view -> {
                    dialogBuilder.getDialog().dismiss();
                    errorDialogShowing = false;
                    if (yodaCallback != null) {
                        yodaCallback.onCancel(requestCode);
                    }
                })
                .show();
    }

    /**
     * The front camera's preview that the detection looks at. There is no camera to open here (a
     * device), so it only keeps whether the preview runs.
     */
    public static final class CameraPreview {
        private boolean previewing;

        public void startPreview() {
            previewing = true;
        }

        public void stopPreview() {
            previewing = false;
        }
    }
}
