package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.View;

/**
 * The app's alert dialog (a WmAlertDialog) under the name most screens use. Its Builder fills the
 * same DialogConfig as WmAlertDialog.Builder, so labels, listeners and layout follow the same
 * rules.
 */
public class CommonDialog extends WmAlertDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class AlertDialogBuilder extends Builder<AlertDialogBuilder, CommonDialog> {

        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }

    /**
     * B is the builder's own type and D the dialog it makes, so a subclass (BaseDialog.Builder,
     * AlertDialog2.AlertDialogBuilder) keeps its types through a chain of setters. Used without
     * type arguments it makes a CommonDialog.
     */
    public static class Builder<B extends Builder<B, D>, D extends CommonDialog> {
        public Context context;
        public WmAlertDialog.Builder builder;

        public Builder(Context context) {
            this.context = context;
            this.builder = new WmAlertDialog.Builder(context);
        }

        /**
         * The dialog that create fills; subclasses return their own type.
         */
        public D newDialog(Context context) {
            return (D) new CommonDialog(context);
        }

        private B self() {
            return (B) this;
        }

        public B setTitle(CharSequence title) {
            builder.setTitle(title);
            return self();
        }

        public B setTitle(int titleRes) {
            builder.setTitleRes(titleRes);
            return self();
        }

        public B setTitleRes(int titleRes) {
            builder.setTitleRes(titleRes);
            return self();
        }

        public B setMessage(CharSequence message) {
            builder.setMessage(message);
            return self();
        }

        public B setMessage(int messageRes) {
            builder.setMessageRes(messageRes);
            return self();
        }

        public B setMessage2(CharSequence message) {
            builder.setMessage(message);
            return self();
        }

        public B setMessageId(int messageRes) {
            builder.setMessageRes(messageRes);
            return self();
        }

        /**
         * Dialog style requested by the caller (1 = alert style); kept on the builder only.
         */
        public int style;

        public B setStyle(int style) {
            this.style = style;
            return self();
        }

        /**
         * Largest dialog height in pixels requested by the caller; kept on the builder only, like
         * style.
         */
        public int maxHeight;

        public B setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return self();
        }

        public B setMessageGravity(int gravity) {
            builder.setMessageGravity(gravity);
            return self();
        }

        /**
         * Gravity of the dialog window.
         */
        public B setGravity(int gravity) {
            builder.params.gravity = gravity;
            return self();
        }

        public B setIcon(int iconRes) {
            builder.params.icon = context.getResources().getDrawable(iconRes);
            return self();
        }

        /**
         * The view is shown in place of the message.
         */
        public B setView(View view) {
            builder.setCustomView(view);
            return self();
        }

        public B setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return self();
        }

        public B setPositiveButton(CharSequence text, OnClickListener listener) {
            builder.setPositiveButton(text == null ? null : text.toString(), listener);
            return self();
        }

        public B setPositiveButton(int textRes, OnClickListener listener) {
            builder.setPositiveButtonRes(textRes, listener);
            return self();
        }

        public B setPositiveButtonRes(int textRes, OnClickListener listener) {
            builder.setPositiveButtonRes(textRes, listener);
            return self();
        }

        public B setConfirmButton(int textRes, OnClickListener listener) {
            builder.setPositiveButtonRes(textRes, listener);
            return self();
        }

        public B setLeftButton(CharSequence text, OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public B setNegativeButton(CharSequence text, OnClickListener listener) {
            builder.setNegativeButton(text == null ? null : text.toString(), listener);
            return self();
        }

        public B setNegativeButton(int textRes, OnClickListener listener) {
            builder.setNegativeButtonRes(textRes, listener);
            return self();
        }

        public B setNegativeButtonRes(int textRes, OnClickListener listener) {
            builder.setNegativeButtonRes(textRes, listener);
            return self();
        }

        public B setCancelButton(CharSequence text, OnClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public B setCancelButton(int textRes, OnClickListener listener) {
            builder.setNegativeButtonRes(textRes, listener);
            return self();
        }

        public B setRightButton(int textRes, OnClickListener listener) {
            builder.setNegativeButtonRes(textRes, listener);
            return self();
        }

        /**
         * The neutral button shows only in the stacked layout (WmAlertDialog.Builder(context, true)).
         */
        public B setNeutralButton(CharSequence text, OnClickListener listener) {
            builder.setNeutralButton(text == null ? null : text.toString(), listener);
            return self();
        }

        /**
         * Makes the dialog without showing it.
         */
        public D create() {
            D dialog = newDialog(context);
            WmAlertDialog.assignParams(dialog, builder.params);
            return dialog;
        }

        public D build() {
            return create();
        }

        public D show() {
            D dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
