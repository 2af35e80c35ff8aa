/*
 * A DialogFragment that shows an AlertDialog configured by its nested Builder. It forwards the
 * dialog's clicks, cancel and dismiss events to listeners stored in that Builder. The Builder is
 * handed over in build() and held only in memory, so an instance recreated from saved state has no
 * configuration. onSaveInstanceState and onCreate work together to remove such an instance instead
 * of showing it. close() dismisses without notifying the Builder's cancel or dismiss listeners.
 */
package com.meituan.doraemon.api.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("8aca80ae121e8fc5fb6815abd7e03444");
    }

    /**
     * The fragment reads these fields directly in onCreateDialog and in the event callbacks.
     * Because the Builder is shared by reference, setters called after build() still affect a
     * dialog that has not been created yet.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean cancelable;
        private String content;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnCancelListener cancelListener;
        private DialogInterface.OnClickListener clickListener;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a8dd1af95c5724a96d9d90901e49091", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a8dd1af95c5724a96d9d90901e49091");
                return;
            }
            // The dialog is cancelable unless setCancelable(false) is called.
            this.cancelable = true;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setClickListener(DialogInterface.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MCDialogFragment build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea3fdd60eb6b1080be73627019aa4f38", 4611686018427387904L)) {
                return (MCDialogFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea3fdd60eb6b1080be73627019aa4f38");
            }
            // Each call makes a new fragment that shares this same Builder. cancelable goes to
            // DialogFragment.setCancelable here, and to the AlertDialog later in onCreateDialog.
            final MCDialogFragment dialog = new MCDialogFragment();
            dialog.setBuilder(this);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /**
     * This stays null when the framework, not build(), created the instance, for example on
     * recreation from saved state.
     */
    private Builder builder;

    private void setBuilder(@NonNull Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e66a0273e0ef1f3c58e7155a0efafb7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e66a0273e0ef1f3c58e7155a0efafb7d");
            return;
        }

        super.onCreate(savedInstanceState);
        // super.onCreate has already restored showsDialog from saved state, so this check sees the
        // false written in onSaveInstanceState. A missing builder or a non-dialog restore removes
        // the fragment. commitAllowingStateLoss avoids an exception if the activity state was
        // already saved.
        if (builder == null || !getShowsDialog()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb43df65a684a8855f3274b12cc459af", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb43df65a684a8855f3274b12cc459af");
        }

        // Both buttons use this fragment as their listener, so onClick receives which, for example
        // DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2).
        return new AlertDialog.Builder(getActivity())
                .setCancelable(builder.cancelable)
                .setMessage(builder.content)
                .setTitle(builder.title)
                .setPositiveButton(builder.positiveText, this)
                .setNegativeButton(builder.negativeText, this)
                .create();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "28942b9757b296a37972d01a954e5318", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "28942b9757b296a37972d01a954e5318");
            return;
        }
        super.onSaveInstanceState(outState);
        // This overwrites the key DialogFragment uses to save showsDialog. A restored instance
        // then reports getShowsDialog() false, and onCreate removes it.
        outState.putBoolean("android:showsDialog", false);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7103d4b126e82cc08a64564dcae5282a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "7103d4b126e82cc08a64564dcae5282a");
            return;
        }

        // When no click listener is set, the click is ignored, but the AlertDialog still closes
        // itself after a button press.
        if (builder.clickListener != null) {
            builder.clickListener.onClick(dialog, which);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "413d34f99c0249a8ec11ff6132c206c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "413d34f99c0249a8ec11ff6132c206c5");
            return;
        }

        // This runs when the user cancels a cancelable dialog with the back key or an outside
        // touch. The dismiss callback follows afterwards.
        if (builder.cancelListener != null) {
            builder.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "9db20fec3c4a1f9081306907f8fbe503", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "9db20fec3c4a1f9081306907f8fbe503");
            return;
        }

        // super.onDismiss runs first, so the fragment's own removal has started before the
        // Builder's listener runs.
        super.onDismiss(dialog);
        if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss(dialog);
        }
    }

    public void close(boolean commit) {
        if (PatchProxy.isSupport(new Object[]{new Byte(commit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a59e73cb1241008ba0b6600153cbb9d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(commit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a59e73cb1241008ba0b6600153cbb9d1");
            return;
        }

        // Nothing happens when there is no dialog. The Dialog's listeners are cleared first, so
        // this dismissal never reaches onCancel or onDismiss and the Builder's listeners are not
        // called.
        if (getDialog() != null) {
            getDialog().setOnDismissListener(null);
            getDialog().setOnCancelListener(null);
            dismissAllowingStateLoss();
            // dismissAllowingStateLoss only queues the removal. When commit is true, the removal
            // is applied at once, but only while the activity exists and is not finishing.
            if (commit && getActivity() != null && !getActivity().isFinishing() && getActivity().getSupportFragmentManager() != null) {
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        }
    }
}
