/*
 * A full-width dialog anchored to the bottom of the screen, offering forget-account,
 * forget-password and cancel actions. onCreate inflates the layout, wires the clicks and positions
 * the window. Each action handler resolves the hosting FragmentActivity from the clicked view,
 * lets an optional listener take over, and otherwise starts the matching EPassportSDK flow and
 * notifies the login hook before dismissing. showExternal and dismissExternal do nothing when the
 * dialog is already in the requested state.
 */
package com.meituan.epassport.widgets;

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

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BottomDialog extends Dialog {

    static {
        b.a("6bde85ac57b958742825e2a643da59b2");
    }

    private TextView forgetAccountTextView;

    private TextView forgetPasswordTextView;

    private TextView cancelTextView;

    /**
     * Optional; while it is null, both handlers always fall back to the built-in SDK flow.
     */
    private OnActionClickListener mOnActionClickListener;

    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the layout's root params are not applied; the window size is
        // set separately in setBottom.
        View contentView = LayoutInflater.from(getContext()).inflate(b.a(R.layout.pretty_bottom_dialog), null);
        setContentView(contentView);
        initView(contentView);
        setBottom();
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.mOnActionClickListener = onActionClickListener;
    }

    private void initView(View view) {
        forgetAccountTextView = view.findViewById(R.id.pretty_forget_account);
        forgetPasswordTextView = view.findViewById(R.id.pretty_forget_password);
        cancelTextView = view.findViewById(R.id.pretty_cancel);
        // Listeners are attached only after all three views are looked up, because initAction
        // dereferences each field.
        initAction();
    }

    private void initAction() {
        forgetAccountTextView.setOnClickListener(view -> handleForgetAccount(view));
        forgetPasswordTextView.setOnClickListener(view -> handleForgetPassword(view));
        cancelTextView.setOnClickListener(view -> handleCancel(view));
    }

    final void handleForgetAccount(View view) {
        FragmentActivity activity = ViewUtils.getActivityFromView(view);
        // If no FragmentActivity can be found from the view, nothing happens and the dialog stays
        // open.
        if (activity == null) {
            return;
        }
        // A listener that returns true handles the action itself and the dialog only closes; a
        // missing listener or a false return starts the SDK flow and reports the click to the
        // plugin hook.
        if (mOnActionClickListener != null && mOnActionClickListener.onForgotPassword()) {
            dismissExternal();
        } else {
            EPassportSDK.getInstance().v2ForgetAccount(activity);
            EpassportPlugins.getInstance().getEpassportAccountLoginHook().onAccountForgetClick(activity);
            dismissExternal();
        }
    }

    final void handleForgetPassword(View view) {
        FragmentActivity activity = ViewUtils.getActivityFromView(view);
        if (activity == null) {
            return;
        }
        // Same pattern as the account handler, with the combined account-and-password flow as the
        // fallback.
        if (mOnActionClickListener != null && mOnActionClickListener.onForgotAccountAndPassword()) {
            dismissExternal();
        } else {
            EPassportSDK.getInstance().v2ForgetAccountAndPassword(activity);
            EpassportPlugins.getInstance().getEpassportAccountLoginHook().onPasswordForgetClick(activity);
            dismissExternal();
        }
    }

    final void handleCancel(View view) {
        dismissExternal();
    }

    private void setBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width with height wrapping the content; together with BOTTOM gravity
            // this pins the sheet to the screen's bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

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
     * Each method returns true when it has handled the action itself, which skips the built-in SDK
     * flow.
     */
    public interface OnActionClickListener {
        boolean onForgotPassword();

        boolean onForgotAccountAndPassword();
    }
}
