package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.fragment.face.FaceDetectionSubFragment1;
import com.meituan.android.yoda.fragment.face.FaceDetectionSubFragment2;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.HashMap;

/**
 * 人脸验证页面：先展示说明与授权（FaceDetectionSubFragment1），同意后进入活体检测
 * （FaceDetectionSubFragment2）。检测结果提交给验证服务，结果经 responseListener 交给调用方。
 */
public class FaceDetectionFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Verify type reported for this page; FaceDetectionFragment2 reports its own. */
    private static final int TYPE_FACE = 100;
    private static final String ARG_REQUEST_CODE = "request_code";
    /** The answer of a verification that can't reach the verification service. */
    private static final String UNAVAILABLE_MESSAGE = "验证服务不可用";

    public String requestCode;
    public YodaResponseListener responseListener;

    public static FaceDetectionFragment newInstance(String requestCode, YodaResponseListener listener) {
        FaceDetectionFragment fragment = new FaceDetectionFragment();
        fragment.responseListener = listener;
        Bundle bundle = new Bundle();
        bundle.putString(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestCode = getArguments().getString(ARG_REQUEST_CODE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_face_detection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.yoda_face_container, new FaceDetectionSubFragment1()).commitAllowingStateLoss();
        }
    }

    public int getType() {
        return TYPE_FACE;
    }

    /** Leaves the introduction for the liveness detection. */
    public void showDetection() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.yoda_face_container, new FaceDetectionSubFragment2()).commitAllowingStateLoss();
        }
    }

    /**
     * Sends the detection result (and the captured image, if any) to the verification service.
     * That service can't be had, so every submission is answered with an error.
     */
    public void verify(HashMap params, @Nullable File image, FaceDetectionSubFragment2.ResultListener listener) {
        Error error = new Error(YodaConstants.unknownErrorCode, UNAVAILABLE_MESSAGE);
        error.requestCode = requestCode;
        listener.onError(requestCode, error);
    }
}
