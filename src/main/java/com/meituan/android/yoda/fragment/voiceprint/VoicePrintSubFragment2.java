package com.meituan.android.yoda.fragment.voiceprint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.fragment.VoicePrintVerifyFragment;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Random;

/**
 * Recording step of the voiceprint verification: the user reads the digits shown aloud, and the
 * recording goes to the verification service. There is no microphone to record from here (a
 * device), so what is sent holds the digits and no sound.
 */
public class VoicePrintSubFragment2 extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int DIGIT_COUNT = 8;

    private static boolean recording;

    private VoicePrintVerifyFragment verifyFragment;
    private String digits;
    private View recordButton;

    /** Stops a recording that runs. */
    public static void stopRecording() {
        recording = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_voiceprint_record, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        verifyFragment = (VoicePrintVerifyFragment) getParentFragment();
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < DIGIT_COUNT; i++) {
            builder.append(random.nextInt(10));
        }
        digits = builder.toString();
        ((TextView) view.findViewById(R.id.yoda_voiceprint_record_tips)).setText(getString(R.string.yoda_voiceprint_read_tips, digits));
        recordButton = view.findViewById(R.id.yoda_voiceprint_record_btn);
        recordButton.setOnClickListener(v -> record());
    }

    @Override
    public void onDestroyView() {
        stopRecording();
        super.onDestroyView();
    }

    private void record() {
        recording = true;
        recordButton.setEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("digits", digits);
        verifyFragment.showProgress();
        verifyFragment.verify(params, new YodaCallback() {
            @Override
            public void onYodaResponse(String requestCode, String responseCode) {
                stopRecording();
                verifyFragment.hideProgress();
                if (verifyFragment.yodaCallback != null) {
                    verifyFragment.yodaCallback.onYodaResponse(requestCode, responseCode);
                }
            }

            @Override
            public void onError(String requestCode, Error error) {
                stopRecording();
                verifyFragment.hideProgress();
                if (!verifyFragment.handleError(requestCode, error, true) && recordButton != null) {
                    recordButton.setEnabled(true);
                }
            }
        });
    }
}
