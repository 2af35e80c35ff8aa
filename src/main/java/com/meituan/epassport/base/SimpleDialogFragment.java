/*
 * Base for full-screen, title-less dialog fragments that report results of type U to a registered
 * DialogListener and act as their own view-controller owner of type T. Loading is shown through
 * the inherited loadingProvider, and nested fragments are hosted in the child manager.
 */
package com.meituan.epassport.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class SimpleDialogFragment<T, U> extends BaseDialogFragment implements ViewControllerOwner<T> {
    public DialogListener<U> dialogListener;

    public void setDialogListener(DialogListener<U> dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onActivityCreated, which attaches the
        // content view to the dialog; Android rejects window features requested after content is
        // set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        super.onActivityCreated(savedInstanceState);

        // A transparent background plus a MATCH_PARENT layout lets the fragment's own view fill
        // the screen, and ADJUST_NOTHING keeps the layout from resizing or panning when the
        // keyboard opens.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public void addControllerView(View statusController) {
    }

    @Override
    public void showLoading() {
        loadingProvider.showProgress(true);
    }

    @Override
    public void dismissLoading() {
        loadingProvider.showProgress(false);
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        // Uses the child manager, so fragments added through this owner are tied to this dialog's
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keep the dialog's window visible while the dialog is still showing after stop
        try {
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener keeps the destroyed fragment from holding a reference to it.
        dialogListener = null;
    }

    public interface DialogListener<U> {
        void onChanged(U message);
    }
}
