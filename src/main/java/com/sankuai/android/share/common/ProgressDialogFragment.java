/*
 * Shows and hides a single loading dialog: a support-library DialogFragment registered under the
 * tag "progress" that uses the share loading layout and style. showProgress reuses a
 * DialogFragment already under that tag or creates a new one, and adds it only if it is not
 * already added. dismissProgress closes it only when it is an added DialogFragment. Both methods
 * return at once on a null FragmentManager, and both use commits that tolerate state loss.
 */
package com.sankuai.android.share.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Dialog for displaying progress
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ShareLoadingDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_common_loading, container, false);
    }

    public static void showProgress(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag("progress");
        // A fragment of another type under this tag is not reused; a new dialog is added under the
        // same tag.
        if (fragment == null || !(fragment instanceof DialogFragment)) {
            fragment = new ProgressDialogFragment();
        }
        // Repeated calls while the dialog is shown add nothing.
        if (!fragment.isAdded()) {
            fm.beginTransaction().add(fragment, "progress").commitAllowingStateLoss();
        }
    }

    public static void dismissProgress(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        android.support.v4.app.Fragment fragment = fm.findFragmentByTag("progress");
        if (fragment == null || !(fragment instanceof DialogFragment) || !fragment.isAdded()) {
            return;
        }

        ((DialogFragment) fragment).dismissAllowingStateLoss();
    }
}
