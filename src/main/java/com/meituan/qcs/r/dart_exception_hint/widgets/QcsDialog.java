/*
 * Builds a modal dialog that sits at the bottom of the screen and spans its full width. The
 * Builder collects a title, button texts, one click listener and a content view. create() passes
 * the Builder to the constructor, which inflates layout_dialog, binds the texts and content, sizes
 * the window and wires the button click handlers. The back key and touches outside the dialog do
 * not close it. show() does nothing unless the content container holds exactly one child.
 */
package com.meituan.qcs.r.dart_exception_hint.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * QcsDialog
 *
 * @description ui组件：Dialog
 */
public final class QcsDialog extends AppCompatDialog {

    public static final String LOG_TAG = "QcsDialog";
    // 按返回键，默认不可back
    public boolean backKeyEnabled;

    /**
     * These views are looked up in findViews() while the dialog is being constructed, using ids
     * from layout_dialog.
     */
    public TextView titleView;
    public Button continueButton;
    public Button cancelButton;
    public FrameLayout contentContainer;

    /**
     * show() puts this text in the title view when the title is empty.
     */
    public static final String DEFAULT_TITLE = "提示";
    public static final String DEFAULT_CONFIRM = "确定";

    /**
     * dialog builder
     */
    public final static class Builder {
        public Context context;
        public CharSequence title = "";
        /**
         * By default the negative text is empty, which hides the cancel button in bindButtons().
         */
        public CharSequence positiveText = DEFAULT_CONFIRM;
        public CharSequence negativeText = "";
        /**
         * Both button handlers call this one listener. The cancel handler passes BUTTON_NEGATIVE
         * and the confirm handler passes BUTTON_POSITIVE.
         */
        public DialogInterface.OnClickListener positiveListener = null;
        public View contentView = null;

        /**
         * Holds the dialog from the latest create() call. Each call builds a new dialog and
         * overwrites this field.
         */
        public QcsDialog dialog;

        /**
         * The title string is looked up once, here, from the context's resources.
         */
        private Builder(@NonNull Context context, @StringRes int textResId) {
            this.context = context;
            this.title = context.getResources().getString(textResId);
        }

        /**
         * 初始化
         *
         * @param context context
         * @param title   title
         */
        public Builder(@NonNull Context context, @NonNull CharSequence title) {
            this.context = context;
            this.title = title;
        }

        /**
         * 设置确认文案
         *
         * @param text 文案
         * @return builder
         */
        private Builder setPositiveText(@NonNull final String text) {
            this.positiveText = text;
            return this;
        }

        /**
         * 设置确认文案
         *
         * @param textResId 文案strings资源id
         * @return builder
         */
        private Builder setPositiveText(@StringRes int textResId) {
            this.positiveText = context.getResources().getString(textResId);
            return this;
        }

        /**
         * 设置取消文案
         *
         * @param text 文案
         * @return builder
         */
        private Builder setNegativeText(@NonNull final String text) {
            this.negativeText = text;
            return this;
        }

        /**
         * 设置取消文案
         *
         * @param textResId 文案strings资源id
         * @return builder
         */
        private Builder setNegativeText(@StringRes int textResId) {
            this.negativeText = context.getResources().getString(textResId);
            return this;
        }

        /**
         * 设置确认按钮点击事件
         *
         * @param listener listener
         * @return builder
         */
        private Builder setPositiveListener(@NonNull DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /**
         * set contentview
         *
         * @param contentView view
         * @return builder
         */
        private Builder setContentView(@NonNull View contentView) {
            this.contentView = contentView;
            return this;
        }


        /**
         * set content view resid
         *
         * @param resId resid
         * @return builder
         */
        private Builder setContentView(@LayoutRes int resId) {
            // Inflating with a null root leaves the view with no layout params. bindData() then
            // adds it to the container with MATCH_PARENT width and height.
            this.contentView = LayoutInflater.from(context).inflate(resId, null);
            return this;
        }

        public QcsDialog create() {
            // The texts and content view are copied into the views once, during construction. The
            // listener is read from the builder at click time.
            dialog = new QcsDialog(this, null);
            return dialog;
        }
    }

    public QcsDialog(Builder builder, PositiveClickListener listener) {
        this(R.style.QcsDialogThemeStyle, builder);
    }

    /**
     * The back key is disabled before init runs, so onKeyUp blocks back from the start.
     */
    private QcsDialog(int theme, Builder builder) {
        super(builder.context, theme);
        setBackKeyEnabled(false);
        init(builder);
    }

    private QcsDialog(Builder builder) {
        this(R.style.QcsDialogThemeStyle, builder);
    }

    /**
     * setContentView must come first, because findViews looks up views in the inflated
     * layout_dialog. bindData and bindButtons both need those views.
     */
    private void init(Builder builder) {
        setContentView(R.layout.layout_dialog);
        findViews();
        bindData(builder);
        // Anchors the window to the bottom, stretches it to full width, and makes it only as tall
        // as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Together with onKeyUp, this keeps the dialog open until code or the cancel button
        // dismisses it.
        setCanceledOnTouchOutside(false);
        bindButtons(builder);
    }

    private void findViews() {
        titleView = findViewById(R.id.qcs_dialog_title);
        continueButton = findViewById(R.id.qcs_dialog_btn_continue);
        cancelButton = findViewById(R.id.qcs_dialog_btn_cancel);
        contentContainer = findViewById(R.id.qcs_dialog_content_container);
    }

    /**
     * An empty positiveText falls back to DEFAULT_CONFIRM. For example, "" is shown as 确定. The
     * negative text is shown as given.
     */
    private void bindData(Builder builder) {
        // set title
        titleView.setText(builder.title);
        // set positive text
        continueButton.setText(TextUtils.isEmpty(builder.positiveText) ? DEFAULT_CONFIRM : builder.positiveText);
        // set negative text
        cancelButton.setText(TextUtils.isEmpty(builder.negativeText) ? "" : builder.negativeText);
        // add content view to container
        if (null != builder.contentView) {
            // A view that already has layout params keeps them. Otherwise it fills the container;
            // for example, a view inflated by setContentView(int) has null params and gets
            // MATCH_PARENT by MATCH_PARENT.
            if (null != builder.contentView.getLayoutParams()) {
                contentContainer.addView(builder.contentView, builder.contentView.getLayoutParams());
            } else {
                contentContainer.addView(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        } else {
            // Nothing is added to the container here, so show() displays the dialog only if
            // layout_dialog itself supplies exactly one child.
            Log.e(LOG_TAG, "please call Builder's setContentView()");
        }
    }

    private void bindButtons(Builder builder) {
        // 没有negativeText时隐藏取消按钮
        if (TextUtils.isEmpty(builder.negativeText)) {
            cancelButton.setVisibility(View.GONE);
            // This cast requires the continue button's parent in layout_dialog to be a
            // LinearLayout. Once the cancel button is gone, the continue button's left margin is
            // set to zero.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) continueButton.getLayoutParams();
            layoutParams.leftMargin = 0;
            continueButton.setLayoutParams(layoutParams);
        }
        // bind listener
        continueButton.setOnClickListener(new PositiveClickListener(this, builder));
        // The cancel button gets a handler only when it is visible, that is, when negativeText is
        // non-empty.
        if (cancelButton.getVisibility() == View.VISIBLE) {
            cancelButton.setOnClickListener(new NegativeClickListener(this, builder));
        }
    }

    private void setBackKeyEnabled(boolean enabled) {
        backKeyEnabled = enabled;
    }

    @Override
    public final boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Returning false for the back key skips the dialog's default back handling, which would
        // otherwise cancel the dialog.
        if (!backKeyEnabled && keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void show() {
        // An empty title is replaced with DEFAULT_TITLE when the dialog is shown. For example, a
        // builder created with the title "" ends up showing 提示.
        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setText(DEFAULT_TITLE);
        }

        // If the container has zero children or more than one, show() returns silently and nothing
        // appears.
        if (contentContainer.getChildCount() != 1) {
            return;
        }

        super.show();
    }

    @Override
    public final void setTitle(int titleId) {
        // Both setTitle overloads write to the custom title view instead of the window title.
        titleView.setText(getContext().getString(titleId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
