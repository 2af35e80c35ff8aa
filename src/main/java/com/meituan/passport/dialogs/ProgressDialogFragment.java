package com.meituan.passport.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The passport loading dialog: a spinner with a message, shown while a request runs. At most one
 * is shown per fragment manager; it cannot be cancelled by the user.
 */
public class ProgressDialogFragment extends DialogFragment {
    public static final String TAG = "passport_progress_dialog";
    private static final String KEY_MESSAGE = "message";

    /** Shows the dialog with the message of messageRes, unless one is already shown. */
    public static void show(FragmentManager fragmentManager, int messageRes) {
        if (fragmentManager == null || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_MESSAGE, messageRes);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);
        fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // Runs the add at once, so a second show or a dismiss in the same frame finds the dialog.
        // A manager that is destroyed or already executing transactions cannot do so; the add then
        // stays pending as before.
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException ignore) {
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        int messageRes = getArguments() != null ? getArguments().getInt(KEY_MESSAGE) : 0;
        if (messageRes != 0) {
            dialog.setMessage(getString(messageRes));
        }
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
