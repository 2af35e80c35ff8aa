package com.meituan.android.yoda.fragment.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.meituan.android.yoda.fragment.FaceDetectionFragment;
import com.meituan.android.yoda.interfaces.YodaFaceCallback;
import com.meituan.android.yoda.monitor.log.YodaLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 人脸验证说明页：勾选同意人脸信息处理规则后才能开始验证，开始后由 FaceDetectionFragment 切到检测页。
 */
public class FaceDetectionSubFragment1 extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FaceSubFrag1";

    private CheckBox agreeBox;
    private View startButton;
    /** Told when the user starts the verification; shared, so it holds no page. */
    private final YodaFaceCallback startCallback = FaceSubFragment1CallbackHolder.getInstance();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_face_detection_sub_fragment1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        agreeBox = (CheckBox) view.findViewById(R.id.yoda_face_agree);
        startButton = view.findViewById(R.id.yoda_face_start);
        agreeBox.setOnCheckedChangeListener(FaceSubFragment1CheckListener.create(this));
        startButton.setOnClickListener(new Fragment1ClickListener(this));
        startButton.setEnabled(agreeBox.isChecked());
    }

    /** The start button is usable only while the rules are agreed to. */
    public static void onCheckChanged(FaceDetectionSubFragment1 fragment, CompoundButton compoundButton, boolean isChecked) {
        if (fragment.startButton != null) {
            fragment.startButton.setEnabled(isChecked);
        }
    }

    public static void handleClick(FaceDetectionSubFragment1 fragment, View view) {
        if (view.getId() != R.id.yoda_face_start || !fragment.agreeBox.isChecked()) {
            return;
        }
        fragment.startCallback.onCallback();
        if (fragment.getParentFragment() instanceof FaceDetectionFragment) {
            ((FaceDetectionFragment) fragment.getParentFragment()).showDetection();
        }
    }

    public static void handleCallback() {
        YodaLogger.log(TAG, "face verify agreement accepted, start detection.", true);
    }
}
