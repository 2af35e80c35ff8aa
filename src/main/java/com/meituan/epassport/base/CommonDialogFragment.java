/*
 * Full-screen, borderless dialog base that adds a typed result callback and loading toggles on top
 * of BaseDialogFragment's LoadingProvider. onActivityCreated removes the title before the dialog's
 * content is set, then makes the window transparent, unpadded and as large as its parent, and
 * keeps the soft keyboard from resizing or panning it. showLoading and hideLoading do nothing
 * until onViewCreated has created the provider.
 */
package com.meituan.epassport.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 普通Dialog基类
 */
public class CommonDialogFragment<U> extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-907057999019920144L);
    }

    /**
     * Callback for results of type U, supplied by the caller through setDialogListener.
     */
    public DialogListener<U> dialogListener;

    public void setDialogListener(DialogListener<U> dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a2e402fc30d1ca4d096ccd6ec43ea44d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a2e402fc30d1ca4d096ccd6ec43ea44d");
            return;
        }

        // requestFeature has to run before super, which puts the dialog's content in place;
        // Android rejects feature requests once content has been added.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);

        // After super the window holds its content, so these overrides stick: no decor padding, a
        // transparent background, full width and height, and SOFT_INPUT_ADJUST_NOTHING so the
        // keyboard neither resizes nor pans the window.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }


    public void showLoading() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "755562e1d3bda002edfe9cb341e0df71",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "755562e1d3bda002edfe9cb341e0df71");
            return;
        }
        // loadingProvider is assigned only in onViewCreated, so calls made before the view exists
        // are ignored.
        if (loadingProvider != null) {
            loadingProvider.showProgress(true);
        }
    }

    public void hideLoading() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f9f72b0c16ab0845d17853ea7b70ff90",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f9f72b0c16ab0845d17853ea7b70ff90");
            return;
        }
        if (loadingProvider != null) {
            loadingProvider.showProgress(false);
        }
    }

    @Override
    public void onStop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b67f9133a4c060c95ed9854d5c3cd0c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b67f9133a4c060c95ed9854d5c3cd0c1");
            return;
        }
        super.onStop();
        // Any failure here, such as a null window, is caught and dropped, so this step never makes
        // onStop throw.
        try {
            // 停止时保持弹窗的DecorView可见
            if (getDialog() != null && getDialog().isShowing())
                getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Callback that hands a result of type U back to whoever set it on the dialog.
     */
    public interface DialogListener<U> {
        void onChanged(U data);
    }
}
