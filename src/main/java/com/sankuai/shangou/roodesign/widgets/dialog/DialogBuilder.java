package com.sankuai.shangou.roodesign.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * RooDesign alert dialog: a title, a message or a custom view, and up to two buttons. Callers
 * build it with AlertDialogBuilder, usually on a context wrapped in Theme_RooDesign, and then
 * show, dismiss or hand it to AlertDialogWrapper.
 */
public class DialogBuilder extends AlertDialog {

    public int messageGravity = -1;

    protected DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        // The message view exists only once the dialog is shown.
        if (messageGravity != -1) {
            TextView messageView = (TextView) findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setGravity(messageGravity);
            }
        }
    }

    public static class AlertDialogBuilder {

        public final Context context;
        public CharSequence title;
        public CharSequence message;
        public int messageGravity = -1;
        public View view;
        public boolean cancelable = true;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Extra settings callers write directly; a customTitleView replaces the text title.
         */
        public final Params params = new Params();

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AlertDialogBuilder setTitle(int titleRes) {
            return setTitle(context.getText(titleRes));
        }

        public AlertDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setMessage(int messageRes) {
            return setMessage(context.getText(messageRes));
        }

        public AlertDialogBuilder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public AlertDialogBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public AlertDialogBuilder setView(int layoutRes) {
            return setView(LayoutInflater.from(context).inflate(layoutRes, null));
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textRes), listener);
        }

        public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textRes), listener);
        }

        public DialogBuilder create() {
            DialogBuilder dialog = new DialogBuilder(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            dialog.messageGravity = messageGravity;
            if (params.customTitleView != null) {
                dialog.setCustomTitle(params.customTitleView);
            }
            if (params.iconResId != 0) {
                dialog.setIcon(params.iconResId);
            }
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(cancelable);
            // A button without text is left out, as the platform dialog does.
            if (positiveText != null && positiveText.length() > 0) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null && negativeText.length() > 0) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }

        public DialogBuilder show() {
            DialogBuilder dialog = create();
            dialog.show();
            return dialog;
        }

        public static class Params {
            public View customTitleView;
            /** Title icon; 0 shows none. */
            public int iconResId;
        }
    }
}
