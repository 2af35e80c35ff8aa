/*
 * Builds a confirmation dialog from an inflated layout holding a title, a subtitle and cancel and
 * confirm text views, with the AlertDialog created at once in the constructor from the values
 * passed in. Builder only gathers the same values into public fields, and build() forwards them
 * unchanged to that constructor. A click on either button just calls the matching listener with
 * the underlying Dialog and closes nothing itself, so the listener decides whether to dismiss it.
 * Nothing is displayed until show() is called.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @desc 扫条形码 - 确认弹框
 */

public final class ConfirmPopDialog {

    public String cancelText;
    public String confirmText;
    public int confirmColor;
    public int subtitleGravity;
    public boolean hideCancel;
    public boolean cancelable;
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    /**
     * Set once in the constructor from the inflated layout; the click handlers and setters below
     * all work on these instances.
     */
    public TextView titleView;
    public TextView subtitleView;
    public TextView cancelView;
    public TextView confirmView;
    /**
     * Always assigned in the constructor, so show() and the listeners never see it null after
     * construction.
     */
    public Dialog dialog;


    static {
        Paladin.record(-3171851922246754172L);
    }

    public ConfirmPopDialog(Context context,
                            String title, String subtitle,
                            String cancelText, String confirmText,
                            int confirmColor, int subtitleGravity,
                            boolean hideCancel, boolean cancelable,
                            CancelListener cancelListener, ConfirmListener confirmListener) {
        // Inflated without a parent because the AlertDialog becomes its host through setView
        // below.
        View view = View.inflate(context, Paladin.trace(R.layout.retail_dialog_scan_pop), null);

        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_sub_title);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);

        dialog = new AlertDialog.Builder(context).setView(view)
                .create();
        // Back press and outside touches close it only when cancelable is true. Otherwise only the
        // listeners can close it, through the Dialog they receive.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        titleView.setText(title);
        subtitleView.setText(subtitle);
        // A null or empty label leaves the text the layout already gives the button, so callers
        // pass null to keep the default.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        // Zero means no colour was chosen; any other value is used as a colour resource id and
        // resolved through Resources.getColor, so a raw ARGB value here would be looked up as an
        // id.
        if (confirmColor != 0) {
            confirmView.setTextColor(context.getResources().getColor(confirmColor));
        }
        // Zero keeps the layout's own gravity; any other value is a Gravity flag set, e.g.
        // Gravity.CENTER (17) centres the subtitle text.
        if (subtitleGravity != 0) {
            subtitleView.setGravity(subtitleGravity);
        }
        if (hideCancel) {
            // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the
            // layout.
            cancelView.setVisibility(View.GONE);
        }

        // A null listener turns the button into a no-op; the dialog stays open either way until
        // someone dismisses it.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(getDialog());
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(getDialog());
                }
            }
        });
    }

    private Dialog getDialog() {
        return dialog;
    }

    public final void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Listeners get the Dialog itself, which is their way to close it when cancelable is false.
     */
    public interface CancelListener {
        public void onCancel(Dialog dialog);
    }

    public interface ConfirmListener {
        public void onConfirm(Dialog dialog);
    }

    /**
     * Unset fields keep Java defaults (null, 0, false), which hit the "keep layout default"
     * branches in the constructor; an unset cancelable is false, so back press and outside touches
     * will not close the dialog.
     */
    public final static class Builder {

        public Context context;
        public String title;
        public String subtitle;
        public String cancelText;
        public String confirmText;
        public int confirmColor;
        public int subtitleGravity;
        public boolean hideCancel;
        public boolean cancelable;
        public CancelListener cancelListener;
        public ConfirmListener confirmListener;

        private Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        private Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        private Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        private Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        private Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        private Builder setSubtitleGravity(int subtitleGravity) {
            this.subtitleGravity = subtitleGravity;
            return this;
        }

        private Builder setHideCancel(boolean hideCancel) {
            this.hideCancel = hideCancel;
            return this;
        }

        private Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        private Builder setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        private Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Each call builds a new, separate dialog; context must be non-null because the
         * constructor inflates the layout with it.
         */
        public final ConfirmPopDialog build() {

            return new ConfirmPopDialog(context, title, subtitle, cancelText, confirmText, confirmColor,
                    subtitleGravity, hideCancel, cancelable, cancelListener, confirmListener);
        }
    }

}
