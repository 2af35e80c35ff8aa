package com.meituan.android.pay.jshandler;

import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The fingerprint check page FingerprintFragmentUtil.showFragment puts over the content: while it
 * is shown it runs FingerprintVerifier for its activity, and it cancels the check when it goes
 * away (the verifier's cancel pops it through FingerprintFragmentUtil.popFragment).
 */
public class VerifyFingerprintFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResume() {
        super.onResume();
        FingerprintVerifier verifier = FingerprintVerifier.getInstance(getActivity());
        if (verifier != null) {
            verifier.authenticate(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        FingerprintVerifier verifier = FingerprintVerifier.getInstance(getActivity());
        if (verifier != null) {
            verifier.cancel();
        }
        super.onDestroy();
    }
}
