/*
 * Sets up a dialog fragment that fills the screen with a transparent, title-less window, and lets
 * callers show or hide a loading indicator through the inherited loadingProvider. Window setup
 * happens in onActivityCreated: the no-title feature is requested before the superclass call and
 * the window is styled after it. onStop makes the window content visible again while the dialog is
 * still showing. Subclasses get a typed DialogListener, set through setDialogListener, to pass
 * values of type U back.
 */
package com.meituan.epassport.libcore.modules.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 *     统一弹窗样式,全屏,透明背景
 * </p>
 * <p>
 *  对话框标签操作，展现加载小框
 * </p>
 */

public class CommonDialogFragment<U> extends BaseDialogFragment {
    /**
     * Each method first asks PatchProxy.isSupport with this field; when it reports support, the
     * call goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setDialogListener is called; this class never reads it, so subclasses decide when
     * onChanged fires.
     */
    protected DialogListener<U> dialogListener;

    static {
        b.a("ff26b591c365a209fcba3f7cf4211d7b");
    }

    public void setDialogListener(DialogListener<U> listener) {
        this.dialogListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9e7267d585988aebe8b1421719869360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9e7267d585988aebe8b1421719869360");
            return;
        }
        // The feature request comes before super.onActivityCreated because DialogFragment sets the
        // dialog's content view there, and a window feature must be requested before content is
        // added.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);
        // These settings run after super so they apply to the window that now holds the content;
        // SOFT_INPUT_ADJUST_NOTHING keeps the full-screen layout from resizing or panning when the
        // keyboard opens.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48d9a87a67726dd1eb84ac7d90c30340", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48d9a87a67726dd1eb84ac7d90c30340");
            return;
        }
        // loadingProvider comes from the base class; while it is null, neither showLoading nor
        // hideLoading has any effect.
        if (loadingProvider != null) {
            loadingProvider.showProgress(true);
        }
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "801ed386b5fc366aa889ee8a9701070b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "801ed386b5fc366aa889ee8a9701070b");
            return;
        }
        if (loadingProvider != null) {
            loadingProvider.showProgress(false);
        }
    }

    /**
     * 对话框仍在显示时，保持其窗口内容可见
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b0d30e80069be6f5eaca6d7fc6a312f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b0d30e80069be6f5eaca6d7fc6a312f");
            return;
        }
        super.onStop();
        try {
            if (getDialog() != null) {
                if (getDialog().isShowing()) {
                    getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Callback that hands a value of the fragment's type parameter U back to the owner.
     */
    public interface DialogListener<U> {
        void onChanged(U data);
    }
}
