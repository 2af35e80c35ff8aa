/*
 * Shows and hides a loading dialog with an indeterminate spinner, driven by a stream of booleans.
 * bindProgressDialog subscribes to the observable and, for each value, looks up the single dialog
 * kept under a fixed tag in the given FragmentManager. On true it adds a ProgressDialogFragment,
 * and on false it dismisses the dialog. onCreateDialog builds the ProgressDialog itself, with a
 * blue-tinted spinner, once the fragment is shown.
 */
package com.meituan.epassport.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * @Description 菊花
 */
@Deprecated
public class ProgressDialogFragment extends BaseDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("06b1a7b82db1838e15064c8dfc9dfe23");
    }

    /**
     * Public and argument-free so the FragmentManager can re-create the fragment after a
     * configuration change or process restart.
     */
    public ProgressDialogFragment(){}

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch's result is returned and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "236aec633ccb3962bff70922c98d3a3d", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "236aec633ccb3962bff70922c98d3a3d");
        }
        ProgressDialog dialog = new ProgressDialog(getActivity(), getTheme());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(getString(R.string.biz_dialog_loading));

        // 将ProgressBar的菊花颜色修改为蓝色
        int defaultColor = 0xff0000ff;
        // This ProgressBar is never shown; it is created only to borrow the theme's default
        // spinner drawable, which is tinted and handed to the dialog.
        ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        // MULTIPLY scales each channel by the color's channel, so with opaque blue the red and
        // green channels drop to zero and only blue remains.
        indeterminateDrawable.setColorFilter(defaultColor, PorterDuff.Mode.MULTIPLY);
        dialog.setIndeterminateDrawable(indeterminateDrawable);

        return dialog;
    }

    /**
     * The caller must keep the returned subscription and unsubscribe it when the host goes away,
     * since the action holds fragmentManager.
     */
    public static Subscription bindProgressDialog(final FragmentManager fragmentManager, Observable<Boolean> observable) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, observable}, null, changeQuickRedirect, true, "9d2e25e2fa0d74ccd6d7b52e7046e24f", 4611686018427387904L)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{fragmentManager, observable}, null, changeQuickRedirect, true, "9d2e25e2fa0d74ccd6d7b52e7046e24f");
        }

        return observable.subscribe(new Action1<Boolean>() {
            @Override
            public final void call(Boolean isShowProgress) {
                if (PatchProxy.isSupport(new Object[]{isShowProgress}, this, changeQuickRedirect, false, "f70966d2ec8220ac847b9b464e1ce2ec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{isShowProgress}, this, changeQuickRedirect, false, "f70966d2ec8220ac847b9b464e1ce2ec");
                    return;
                }
                final String PROGRESS_TAG = "progress";
                // Flushes commits from earlier emissions so findFragmentByTag sees a dialog added
                // moments ago; without it, two quick true values could add two dialogs. This call
                // needs the main thread, so the observable must emit there.
                fragmentManager.executePendingTransactions();
                Fragment fragment = fragmentManager.findFragmentByTag(PROGRESS_TAG);
                if (isShowProgress) { // 显示菊花
                    // A missing fragment, or a fragment under the tag that isn't a DialogFragment,
                    // is replaced by a new ProgressDialogFragment under the same tag.
                    if (!(fragment instanceof DialogFragment)) {
                        fragment = new ProgressDialogFragment();
                    }
                    if (!fragment.isAdded()) {
                        fragmentManager.beginTransaction()
                                .add(fragment, PROGRESS_TAG)
                                .commit();
                    }
                } else if (fragment instanceof DialogFragment) { // 移除菊花
                    // dismissAllowingStateLoss lets a false value close the dialog even after the
                    // host saved its state; a false with no dialog present does nothing.
                    if (fragment.isAdded()) {
                        ((DialogFragment) fragment).dismissAllowingStateLoss();
                    }
                }
            }
        });
    }
}
