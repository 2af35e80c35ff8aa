package com.meituan.android.recce.views.progressdialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.props.gens.LoadingType;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.view.RecceViewBackground;

/**
 * Placeholder view of RECProgressDialog: while isShow is true it shows a loading dialog, with the
 * loading text when the loading type is TextIcon.
 */
public class RecceProgressDialogView extends View implements RecceCommonStyleSetter {

    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);
    private @Nullable ProgressDialog mDialog;
    private boolean mShow;
    private @Nullable String mLoadingText;
    private int mLoadingType = LoadingType.Icon;

    public RecceProgressDialogView(Context context) {
        super(context);
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    public void setShow(boolean show) {
        mShow = show;
    }

    public void setLoadingText(@Nullable String loadingText) {
        mLoadingText = loadingText;
    }

    public void setLoadingType(int loadingType) {
        mLoadingType = loadingType;
    }

    public void showOrUpdate() {
        if (!mShow) {
            dismiss();
            return;
        }
        if (mDialog == null) {
            Activity activity = getContext() instanceof RecceContext2 ? ((RecceContext2) getContext()).getActivity() : null;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            mDialog = new ProgressDialog(activity);
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(mLoadingType == LoadingType.TextIcon ? mLoadingText : null);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
    }
}
