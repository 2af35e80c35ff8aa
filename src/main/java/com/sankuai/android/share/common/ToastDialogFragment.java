/*
 * Shows a short message in a dialog that uses the loading style and is registered under TAG.
 * showToast reuses or creates the fragment, stores the message on it and adds it if it is not yet
 * added. onResume then writes the message into the toast text view and, when the message is
 * non-empty, posts a dismissal two seconds later. dismissToast closes any added DialogFragment
 * under TAG.
 */
package com.sankuai.android.share.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ToastDialogFragment extends DialogFragment {

    public static final String TAG = "share_toast";

    /**
     * A main-looper handler makes the delayed dismissal run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String message;

    private void setMessage(String msg) {
        this.message = msg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ShareLoadingDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_common_toast, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any failure, such as a missing dialog or view, is swallowed, and the toast then neither
        // updates nor auto-dismisses.
        try {
            ViewGroup root1 = (ViewGroup) getDialog().findViewById(R.id.toast_container);
            TextView title = (TextView) root1.findViewById(R.id.toast_text);
            if (!TextUtils.isEmpty(message)) {
                title.setText(message);
            }

            scheduleAutoDismiss();
        } catch (Exception ignore) {
        }
    }

    private void scheduleAutoDismiss() {
        // An empty message skips auto-dismiss, so the dialog stays until it is closed some other
        // way. Otherwise, tapping outside cannot cancel it during the two seconds.
        if (!TextUtils.isEmpty(message)) {
            getDialog().setCanceledOnTouchOutside(false);
            handler.postDelayed(this::dismissSelf, 2000);
        }
    }

    private void dismissSelf() {
        // If the fragment is detached by then, getFragmentManager returns null and dismissToast
        // does nothing.
        FragmentManager fm = getFragmentManager();
        dismissToast(fm);
    }

    public static void showToast(FragmentManager fm, String message) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment == null || !(fragment instanceof DialogFragment)) {
            fragment = new ToastDialogFragment();
        }

        // An already-shown toast gets the new message, but its text changes only on its next
        // onResume.
        if (fragment instanceof ToastDialogFragment) {
            ((ToastDialogFragment) fragment).message = message;
        }

        if (!fragment.isAdded()) {
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }

    }

    private static void dismissToast(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        android.support.v4.app.Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null && (fragment instanceof DialogFragment) && fragment.isAdded()) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }
}
