package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.fragment.voiceprint.VoicePrintSubFragment1;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 声纹验证页面：先说明（VoicePrintSubFragment1），取得录音权限后朗读数字录音（VoicePrintSubFragment2），
 * 录音提交验证。
 */
public class VoicePrintVerifyFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Shows the steps of the verification, one at a time, in this page. */
    public final FragmentSwitcher fragmentSwitcher = new FragmentSwitcher();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_voiceprint, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            fragmentSwitcher.switchTo(new VoicePrintSubFragment1(), "voice_fragment1");
        }
    }

    public final class FragmentSwitcher {

        public void switchTo(Fragment fragment, String tag) {
            if (!isAdded()) {
                return;
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.yoda_voiceprint_container, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }
}
