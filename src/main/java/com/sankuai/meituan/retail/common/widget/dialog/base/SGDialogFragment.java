/*
 * Base dialog fragment whose subclasses build the Dialog themselves, with the parent class's
 * dialog used when they return null. onCreateDialog builds the dialog and attaches a dismiss
 * listener that forwards to an optional DismissCallback; onActivityCreated then hands the finished
 * dialog to onDialogReady for subclass setup, so that hook always runs after creation.
 * getDismissClickListener gives views a click handler that closes the fragment, and the theme is
 * fixed to the common retail dialog style.
 */
package com.sankuai.meituan.retail.common.widget.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.RetailFixedDialogFragment;

public abstract class SGDialogFragment extends RetailFixedDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null unless set; the dismiss listener checks for null before calling it.
     */
    public DismissCallback dismissCallback;
    /**
     * Created once with the fragment and attached to each dialog that onCreateDialog returns.
     */
    public DialogInterface.OnDismissListener dismissListener = new DismissListener();

    public interface DismissCallback {
        void onDismissed(SGDialogFragment sGDialogFragment);
    }

    /**
     * Return null to fall back to the parent class's dialog.
     */
    public abstract Dialog createDialog(Bundle bundle);

    /**
     * No-op hook; receives whatever getDialog returns after the parent's onActivityCreated has
     * run.
     */
    public void onDialogReady(Dialog dialog) {
    }

    @Override
    public int getTheme() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0817b3c9528b92491636410d74eca858", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0817b3c9528b92491636410d74eca858")).intValue();
        }
        return R.style.retail_common_dialog_theme;
    }

    private void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    private DismissCallback findDismissCallback() {
        return this.dismissCallback;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        // Attached after the fallback so both subclass-built and default dialogs forward their
        // dismissal.
        dialog.setOnDismissListener(this.dismissListener);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The parent runs first so the dialog is already set up when onDialogReady sees it.
        super.onActivityCreated(savedInstanceState);
        onDialogReady(getDialog());
    }

    public final View.OnClickListener getDismissClickListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bafd3a96df829f77887cd2443c16569c", 4611686018427387904L)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bafd3a96df829f77887cd2443c16569c");
        }
        // Returns a new listener on each call; any number of them can close the same fragment.
        return new DismissClickListener();
    }

    protected final class DismissClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DismissClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // Allowing state loss lets a tap close the fragment even after its state was saved,
            // where a plain dismiss would throw.
            SGDialogFragment.this.dismissAllowingStateLoss();
        }
    }

    protected final class DismissListener implements DialogInterface.OnDismissListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DismissListener() {
            Object[] objArr = {SGDialogFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "277fdf73ea5878ae13a71cf5f9633362", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "277fdf73ea5878ae13a71cf5f9633362");
            }
        }

        @Override // android.content.DialogInterface.OnDismissListener
        public final void onDismiss(DialogInterface dialog) {
            // With no callback set, dismissal is not reported anywhere.
            if (SGDialogFragment.this.findDismissCallback() != null) {
                SGDialogFragment.this.findDismissCallback().onDismissed(SGDialogFragment.this);
            }
        }
    }
}
