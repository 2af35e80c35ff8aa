/*
 * Alert dialog with an optional title, a text message or a custom view, and up to two buttons. It
 * is configured through a Builder that fills a DialogParams and hands that same object to the
 * dialog in create. onCreate inflates the layout, binds views, makes the window transparent and
 * wrap-content, then applies params to the views once. setPositiveButton fills the left button
 * (negativeText, positiveListener) and setNegativeButton fills the right one (neutralText,
 * negativeListener). Either button calls its listener and then dismisses.
 */
package com.sankuai.wme.baseui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RooDialog extends FullScreenAlertDialog {

    /**
     * Passed as the which argument to the click listeners: left is 0, right is 1.
     */
    public static final int BUTTON_LEFT = 0;
    public static final int BUTTON_RIGHT = 1;


    @BindView(R.id.tv_title)
    public TextView mTitle;

    @BindView(R.id.tv_content)
    public TextView mContent;

    @BindView(R.id.tv_left)
    public TextView mLButton;

    @BindView(R.id.tv_right)
    public TextView mRButton;

    @BindView(R.id.fl_replace)
    public ViewGroup mReplaceView;

    /**
     * The Builder's object itself, assigned in create. When the dialog is built with the public
     * constructor it stays null, and onCreate leaves the views as inflated.
     */
    public DialogParams params;

    public RooDialog(Context context) {
        // Used by Builder.create; applies the wmAlertDialog theme.
        super(context, R.style.wmAlertDialog);
    }

    private RooDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private RooDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.roo_dialog_ly));
        ButterKnife.bind(this);
        
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes() == null ? new WindowManager.LayoutParams() : window.getAttributes();
            // Wrap-content in both directions, so the dialog sizes to its layout.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (params != null) {
                // titleGravity positions the whole window, not just the title.
                attributes.gravity = params.titleGravity;
                // One flag drives both: setCancelable(false) on the Builder stops both back-key
                // cancel and outside-touch cancel.
                setCancelable(params.canceledOnTouchOutside);
                setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            }
        }
        
        if (params != null) {
            if (!TextUtils.isEmpty(params.title)) {
                mTitle.setVisibility(View.VISIBLE);
                mTitle.setText(params.title);
            } else {
                mTitle.setVisibility(View.GONE);
            }

            // A custom view takes priority over the message. If neither is set, neither branch
            // runs and the content views keep their layout defaults.
            if (params.customView == null && !TextUtils.isEmpty(params.message)) {
                mReplaceView.setVisibility(View.GONE);
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(params.message);
                mContent.setGravity(params.messageGravity);
            } else if (params.customView != null) {
                mContent.setVisibility(View.GONE);
                mReplaceView.setVisibility(View.VISIBLE);
                // customView must not already have a parent, or addView throws.
                mReplaceView.addView(params.customView);
            }

            // The left button shows negativeText, which Builder.setPositiveButton fills.
            if (!TextUtils.isEmpty(params.negativeText)) {
                mLButton.setText(params.negativeText);
                mLButton.setVisibility(View.VISIBLE);
            } else {
                mLButton.setVisibility(View.GONE);
            }

            // The right button shows neutralText, which Builder.setNegativeButton fills.
            if (!TextUtils.isEmpty(params.neutralText)) {
                mRButton.setText(params.neutralText);
                mRButton.setVisibility(View.VISIBLE);
            } else {
                mRButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same window setup as onCreate, but it reads params without a null check, so params must be
     * set first.
     */
    private void applyFullScreenLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes() == null ? new WindowManager.LayoutParams() : window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = params.titleGravity;
        setCancelable(params.canceledOnTouchOutside);
        setCanceledOnTouchOutside(params.canceledOnTouchOutside);
    }

    /**
     * Same view setup as onCreate. Returns without change when params is null.
     */
    private void refreshViews() {
        if (params == null) {
            return;
        }

        if (!TextUtils.isEmpty(params.title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(params.title);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (params.customView == null && !TextUtils.isEmpty(params.message)) {
            mReplaceView.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(params.message);
            mContent.setGravity(params.messageGravity);
        } else if (params.customView != null) {
            mContent.setVisibility(View.GONE);
            mReplaceView.setVisibility(View.VISIBLE);
            mReplaceView.addView(params.customView);
        }

        if (!TextUtils.isEmpty(params.negativeText)) {
            mLButton.setText(params.negativeText);
            mLButton.setVisibility(View.VISIBLE);
        } else {
            mLButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(params.neutralText)) {
            mRButton.setText(params.neutralText);
            mRButton.setVisibility(View.VISIBLE);
        } else {
            mRButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_left)
    public void clickLButton() {
        // The left button calls positiveListener with BUTTON_LEFT, then always dismisses.
        if (params != null && params.positiveListener != null) {
            params.positiveListener.onClick(this, BUTTON_LEFT);
        }
        dismiss();
    }

    @OnClick(R.id.tv_right)
    public void clickRButton() {
        // The right button calls negativeListener with BUTTON_RIGHT, then always dismisses.
        if (params != null && params.negativeListener != null) {
            params.negativeListener.onClick(this, BUTTON_RIGHT);
        }
        dismiss();
    }

    public static final class Builder {
        public Context context;
        public DialogParams params;

        public Builder(Context context) {
            this.context = context;
            // One DialogParams per builder. create hands over this same object, so setters called
            // after create still affect that dialog until onCreate reads them.
            this.params = new DialogParams();
        }

        public final Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public final Builder setTitle(int resId) {
            params.title = context.getString(resId);
            return this;
        }

        public final Builder setMessage(String msg) {
            params.message = msg;
            return this;
        }

        public final Builder setMessage(int resId) {
            params.message = context.getString(resId);
            return this;
        }

        /**
         * Configures the left button; a null or empty text hides it.
         */
        public final Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.positiveListener = listener;
            return this;
        }

        public final Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            params.negativeText = context.getString(resId);
            params.positiveListener = listener;
            return this;
        }

        /**
         * Configures the right button; a null or empty text hides it.
         */
        public final Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            params.neutralText = text;
            params.negativeListener = listener;
            return this;
        }

        public final Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            params.neutralText = context.getString(resId);
            params.negativeListener = listener;
            return this;
        }

        private Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        private Builder setGravity(int gravity) {
            params.titleGravity = gravity;
            return this;
        }

        private Builder setMessageGravity(int gravity) {
            params.messageGravity = gravity;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            // Stored in one field that onCreate applies to both the cancelable and the
            // canceled-on-touch-outside settings.
            params.canceledOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Only builds the dialog; the caller must show it, and onCreate runs then.
         */
        public final RooDialog create() {
            RooDialog dialog = new RooDialog(context);
            dialog.params = this.params;
            return dialog;
        }
    }

}
