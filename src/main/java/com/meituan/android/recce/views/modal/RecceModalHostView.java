package com.meituan.android.recce.views.modal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.props.gens.OnDismiss;
import com.meituan.android.recce.props.gens.OnRequestClose;
import com.meituan.android.recce.props.gens.OnShow;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;

/**
 * Host of RECModal. Its children are moved into a full-screen Dialog, which is shown while isShow
 * is true; the host itself takes no room in the layout.
 */
public class RecceModalHostView extends ViewGroup implements RecceCommonStyleSetter {

    public static final int ANIMATION_NONE = 0;
    public static final int ANIMATION_SLIDE = 1;
    public static final int ANIMATION_FADE = 2;

    private final DialogRootViewGroup mHostView;
    private @Nullable Dialog mDialog;
    private boolean mShow;
    private boolean mTransparent;
    private boolean mStatusBarTranslucent;
    private boolean mHardwareAccelerated;
    private int mAnimationType = ANIMATION_NONE;
    private boolean mPropertyRequiresNewDialog;
    private boolean mSupportOnShow;
    private boolean mSupportOnDismiss;
    private boolean mSupportOnRequestClose;

    public RecceModalHostView(Context context) {
        super(context);
        mHostView = new DialogRootViewGroup(context);
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mHostView.getCommonStyleDelegate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children live in the dialog.
    }

    // ---- children go to the dialog's root ----

    @Override
    public void addView(View child, int index) {
        mHostView.addView(child, index);
    }

    @Override
    public int getChildCount() {
        return mHostView.getChildCount();
    }

    @Override
    public View getChildAt(int index) {
        return mHostView.getChildAt(index);
    }

    @Override
    public void removeView(View child) {
        mHostView.removeView(child);
    }

    @Override
    public void removeViewAt(int index) {
        mHostView.removeView(getChildAt(index));
    }

    // ---- props ----

    public void setShow(boolean show) {
        mShow = show;
    }

    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
        mPropertyRequiresNewDialog = true;
    }

    public void setStatusBarTranslucent(boolean statusBarTranslucent) {
        mStatusBarTranslucent = statusBarTranslucent;
        mPropertyRequiresNewDialog = true;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        mHardwareAccelerated = hardwareAccelerated;
        mPropertyRequiresNewDialog = true;
    }

    public void setAnimationType(int animationType) {
        mAnimationType = animationType;
        mPropertyRequiresNewDialog = true;
    }

    public void setSupportOnShow(boolean support) {
        mSupportOnShow = support;
    }

    public void setSupportOnDismiss(boolean support) {
        mSupportOnDismiss = support;
    }

    public void setSupportOnRequestClose(boolean support) {
        mSupportOnRequestClose = support;
    }

    private void dispatch(int eventId, String name) {
        RecceUIManagerUtils.getRecceEventDispatcher(this)
                .dispatch(RecceEventFactory.createEvent(getId(), eventId, name));
    }

    // ---- dialog ----

    /** Shows, updates or dismisses the dialog after a transaction of props. */
    public void showOrUpdate() {
        if (!mShow) {
            dismiss();
            return;
        }
        if (mDialog != null) {
            if (!mPropertyRequiresNewDialog) {
                updateProperties();
                return;
            }
            dismiss();
        }
        mPropertyRequiresNewDialog = false;
        Activity activity = getContext() instanceof RecceContext2 ? ((RecceContext2) getContext()).getActivity() : null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int theme = mTransparent ? android.R.style.Theme_Translucent_NoTitleBar : android.R.style.Theme_NoTitleBar;
        mDialog = new Dialog(activity, theme);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (mAnimationType == ANIMATION_SLIDE) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            } else if (mAnimationType == ANIMATION_FADE) {
                window.setWindowAnimations(android.R.style.Animation_Dialog);
            }
        }
        if (mHostView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHostView.getParent()).removeView(mHostView);
        }
        mDialog.setContentView(mHostView);
        updateProperties();
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (mSupportOnShow) {
                    dispatch(OnShow.INDEX_ID, "onShow");
                }
            }
        });
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is reported as onRequestClose; closing is left to the script.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mSupportOnRequestClose) {
                        dispatch(OnRequestClose.INDEX_ID, "onRequestClose");
                    }
                    return true;
                }
                return false;
            }
        });
        mDialog.show();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void updateProperties() {
        if (mDialog == null || mDialog.getWindow() == null) {
            return;
        }
        Window window = mDialog.getWindow();
        if (mTransparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            window.setDimAmount(0.5f);
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mStatusBarTranslucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (mHardwareAccelerated) {
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                Activity owner = mDialog.getOwnerActivity();
                if (owner == null || !owner.isFinishing()) {
                    mDialog.dismiss();
                }
                if (mSupportOnDismiss) {
                    dispatch(OnDismiss.INDEX_ID, "onDismiss");
                }
            }
            mDialog = null;
            ViewGroup parent = (ViewGroup) mHostView.getParent();
            if (parent != null) {
                parent.removeViewAt(0);
            }
        }
    }

    public void onDropInstance() {
        dismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismiss();
    }

    /** Root of the dialog content; children are positioned by the UI manager. */
    static class DialogRootViewGroup extends com.meituan.android.recce.views.view.RecceViewGroup {
        DialogRootViewGroup(Context context) {
            super(context);
        }
    }
}
