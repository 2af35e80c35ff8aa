/*
 * A bottom-anchored dialog offering forget-password, forget-account-and-password and cancel
 * actions. Its views are inflated and wired in onCreate, which runs on the first show, so the
 * public TextView fields stay null until then. A click on either forget action first finds the
 * hosting FragmentActivity. The optional OnActionClickListener then gets the first chance to
 * handle it; otherwise the forget-password flow starts through ManagerHelper. The dialog is
 * dismissed in both cases.
 */
package com.meituan.epassport.base.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.manage.ManagerHelper;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomDialog extends Dialog {
    /**
     * These are assigned in initView during onCreate and are null before the dialog is first
     * created.
     */
    public TextView forgetPasswordTextView;
    public TextView forgetAccountAndPasswordTextView;
    public TextView cancelTextView;

    /**
     * Optional; while null, each forget action goes straight to the default flow.
     */
    public OnActionClickListener mOnActionClickListener;

    static {
        Paladin.record(-691119306019305126L);
    }

    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    public BottomDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The window is anchored to the bottom at full width only after the content view is set and
     * wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Bottom Modal
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.epassport_pretty_bottom_dialog), null);
        setContentView(view);
        initView(view);
        //bottom
        setBottom();

    }

    public void setOnActionClickListener(OnActionClickListener listener){
        this.mOnActionClickListener = listener;
    }

    /**
     * Each label comes from EpassportTextUtils.getI18nText by key, with the bundled string
     * resource as the second argument. Click handlers are attached last, after all three views are
     * found.
     */
    private void initView(View view) {
        forgetPasswordTextView = view.findViewById(R.id.pretty_forget_password);
        forgetPasswordTextView.setText(EpassportTextUtils.getI18nText("ep_sdk_forget_password", StringUtils.getString(R.string.epassport_forget_password)));
        forgetAccountAndPasswordTextView = view.findViewById(R.id.pretty_forget_account_password);
        forgetAccountAndPasswordTextView.setText(EpassportTextUtils.getI18nText("ep_sdk_forget_account_and_password", StringUtils.getString(R.string.epassport_forget_acc_pw)));
        cancelTextView = view.findViewById(R.id.pretty_cancel);
        cancelTextView.setText(EpassportTextUtils.getI18nText("ep_sdk_cancel", StringUtils.getString(R.string.epassport_dialog_cancel)));
        initAction();
    }

    private void initAction() {
        BottomDialog dialog = this;
        this.forgetPasswordTextView.setOnClickListener(view -> {
            FragmentActivity fragmentActivity = ViewUtils.getActivityFromView(view);
            // If no FragmentActivity is in the context chain, the click is ignored and the dialog
            // stays open.
            if (fragmentActivity == null) {
                return;
            }
            // A listener that returns true takes over the action and the default flow is skipped;
            // the dialog closes either way.
            if (this.mOnActionClickListener != null && this.mOnActionClickListener.onForgotPassword()) {
                dialog.dismissExternal();
                return;
            }
            ManagerHelper.getManagerInterface().forgetPassword(fragmentActivity, 1);
            dialog.dismissExternal();
        });
        this.forgetAccountAndPasswordTextView.setOnClickListener(view -> {
            FragmentActivity fragmentActivity = ViewUtils.getActivityFromView(view);
            if (fragmentActivity == null) {
                return;
            }
            if (this.mOnActionClickListener != null && this.mOnActionClickListener.onForgotAccountAndPassword()) {
                dialog.dismissExternal();
                return;
            }
            // This is the same flow as the password action, with 2 instead of 1 as the second
            // argument.
            ManagerHelper.getManagerInterface().forgetPassword(fragmentActivity, 2);
            dialog.dismissExternal();
        });
        this.cancelTextView.setOnClickListener(view -> dialog.dismissExternal());

    }

    /**
     * If getWindow returns null, the dialog keeps its default placement and size.
     */
    private void setBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Guarded by isShowing, so a second call on a visible dialog does nothing; dismissExternal
     * guards dismiss the same way.
     */
    public void showExternal() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissExternal() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Each method returns true when it has handled the action itself, which skips the default
     * forgetPassword call.
     */
    public interface OnActionClickListener {

        boolean onForgotPassword();

        boolean onForgotAccountAndPassword();
    }
}
