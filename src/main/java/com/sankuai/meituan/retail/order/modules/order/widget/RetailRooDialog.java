/*
 * Builds a full-screen alert dialog with an optional title, either a text message or a custom
 * view, and up to two buttons. Builder collects the settings in a DialogParams object, and create
 * hands that object to a new dialog. Nothing is applied until onCreate, which sets the layout,
 * binds the views with ButterKnife, sizes the window and then fills the views from the config.
 * Settings must therefore be on the config before the dialog is first shown, and window setup
 * reads config.gravity and config.cancelable, so config must be set by then. Each button click
 * runs its listener, if any, and then dismisses the dialog.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.FullScreenAlertDialog;

/**
 * @description: 类似ROO Dialog
 */

public class RetailRooDialog extends FullScreenAlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3061563369153349018L);
    }

    /**
     * These values are passed as the which argument to the button listeners: the left button sends
     * 0 and the right button sends 1.
     */
    public static final int BUTTON_LEFT = 0;
    public static final int BUTTON_RIGHT = 1;
    /**
     * These fields are assigned by RetailRooDialog_ViewBinding during ButterKnife.bind and stay
     * null until then.
     */
    @BindView(R.layout.retail_order_processing_joint)
    public TextView mTitle;
    @BindView(R.layout.epassport_fragment_rebind_phone)
    public TextView mContent;
    @BindView(R.layout.retail_activity_poster_detail)
    public TextView mLButton;
    @BindView(R.layout.retail_framelayout)
    public TextView mRButton;
    @BindView(R.layout.eunomia_debug_item)
    public ViewGroup mReplaceView;
    /**
     * Read in onCreate; Builder.create assigns it.
     */
    public DialogParams config;

    private RetailRooDialog(final Context context, final int themeId) {
        super(context, themeId);
    }

    private RetailRooDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * This is the only public constructor, and it always applies the wmAlertDialog theme.
     */
    public RetailRooDialog(Context context) {
        this(context, R.style.wmAlertDialog);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(Paladin.trace(R.layout.retail_order_roo_dialog));
        // Binding has to precede bindConfig, because bindConfig writes into the views bound here.
        ButterKnife.bind(this);

        // Runs before bindConfig and reads config without a null check, so a dialog needs its
        // config set before onCreate.
        applyWindowParams();

        bindConfig();
    }

    /**
     * Gives the right button the negative-button background; it uses mRButton, so it only works
     * after onCreate has bound the views.
     */
    public final void applyFullScreenLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27caf9cede852a5238c3af2621a8eded", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27caf9cede852a5238c3af2621a8eded");
        } else {
            mRButton.setBackgroundResource(Paladin.trace(R.drawable.roo_negative_btn_bg));
        }
    }

    /**
     * Stretches the dialog to the screen width, wraps its height and places it by config.gravity.
     * config.cancelable controls both back-press and outside-touch cancelling. The transparent
     * window background lets the layout's own background show.
     */
    private void applyWindowParams() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            window.setAttributes(layoutParams);
        }

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = config.gravity;
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.cancelable);
    }

    private void bindConfig() {
        // With a null config the layout keeps its default visibilities and texts.
        if (config == null) {
            return;
        }
        if (!TextUtils.isEmpty(config.title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(config.title);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        // When neither a custom view nor a message is given, both content areas are hidden and
        // only the title and buttons remain.
        if (config.customView == null && !TextUtils.isEmpty(config.message)) {
            mReplaceView.setVisibility(View.GONE);
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(config.message);
            mContent.setGravity(config.titleGravity);
        } else if (config.customView != null) {
            mContent.setVisibility(View.GONE);
            mReplaceView.setVisibility(View.VISIBLE);
            // The custom view must not already have a parent, because ViewGroup.addView refuses a
            // view that is attached elsewhere.
            mReplaceView.addView(config.customView);
        } else {
            mContent.setVisibility(View.GONE);
            mReplaceView.setVisibility(View.GONE);
        }

        // The left button shows negativeText and the right button shows neutralText; an empty or
        // null text hides that button.
        if (!TextUtils.isEmpty(config.negativeText)) {
            mLButton.setText(config.negativeText);
            mLButton.setVisibility(View.VISIBLE);
        } else {
            mLButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(config.neutralText)) {
            mRButton.setText(config.neutralText);
            mRButton.setVisibility(View.VISIBLE);
        } else {
            mRButton.setVisibility(View.GONE);
        }
    }

    /**
     * 如果有回调方法，先执行回调方法再dismiss
     */
    @OnClick(2131493992)
    public void clickLButton() {
        // The left button reports to config.positiveListener with BUTTON_LEFT.
        if (config != null && config.positiveListener != null) {
            config.positiveListener.onClick(this, BUTTON_LEFT);
        }
        this.dismiss();
    }

    /**
     * 如果有回调方法，先执行回调方法再dismiss
     */
    @OnClick(2131494153)
    public void clickRButton() {
        // The right button reports to config.negativeListener with BUTTON_RIGHT.
        if (config != null && config.negativeListener != null) {
            config.negativeListener.onClick(this, BUTTON_RIGHT);
        }
        this.dismiss();
    }

    /**
     * 创建一个dialog，可以自定义标题、内容，还可以添加两个按钮（分别为左侧按钮和右侧按钮）
     * 如果设置了customView，则会忽略message选项
     */
    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        /**
         * Each builder has one params object, and create passes this same object to the dialog, so
         * builder calls made after create still affect that dialog if they happen before it is
         * first shown.
         */
        public DialogParams config;

        public Builder(Context context) {
            this.context = context;
            config = new DialogParams();
        }

        public final Builder title(String str) {
            config.title = str;
            return this;
        }

        /**
         * Each resource-id overload resolves the text through context.getString and then reuses
         * the String setter.
         */
        private Builder title(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55acc4b4b3e9623fbee1a29c8c354b31", 4611686018427387904L) ? (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55acc4b4b3e9623fbee1a29c8c354b31") : title(context.getString(i));
        }

        public final Builder message(String str) {
            config.message = str;
            return this;
        }

        private Builder message(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "876b43b5a680e1a00b7d60ad70dff0a0", 4611686018427387904L) ? (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "876b43b5a680e1a00b7d60ad70dff0a0") : message(context.getString(i));
        }

        /**
         * The left button's text is stored as negativeText, and its listener as positiveListener.
         */
        public final Builder leftButton(String str, DialogInterface.OnClickListener onClickListener) {
            config.negativeText = str;
            config.positiveListener = onClickListener;
            return this;
        }

        private Builder leftButton(int i, DialogInterface.OnClickListener onClickListener) {
            Object[] objArr = {Integer.valueOf(i), onClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c69ba5621ec6ff890271a9c47a43c40", 4611686018427387904L) ? (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c69ba5621ec6ff890271a9c47a43c40") : leftButton(context.getString(i), onClickListener);
        }

        /**
         * The right button's text is stored as neutralText, and its listener as negativeListener.
         */
        public final Builder rightButton(String str, DialogInterface.OnClickListener onClickListener) {
            config.neutralText = str;
            config.negativeListener = onClickListener;
            return this;
        }

        private Builder rightButton(int i, DialogInterface.OnClickListener onClickListener) {
            Object[] objArr = {Integer.valueOf(i), onClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cda3434d7c5a4b157fc4f269a2fe59d3", 4611686018427387904L) ? (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cda3434d7c5a4b157fc4f269a2fe59d3") : rightButton(context.getString(i), onClickListener);
        }

        /**
         * When set, the custom view takes the content area in place of the message.
         */
        private Builder customView(View view) {
            this.config.customView = view;
            return this;
        }

        private Builder gravity(int i) {
            config.gravity = i;
            return this;
        }

        /**
         * Stored as titleGravity, but bindConfig applies it to the message text view mContent.
         */
        private Builder contentGravity(int i) {
            config.titleGravity = i;
            return this;
        }

        public final Builder cancelable(boolean z) {
            config.cancelable = z;
            return this;
        }

        public final RetailRooDialog create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy reports a replacement for create, that replacement returns the
            // dialog instead.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52d6621d87fa1699b72a6ba94dc570ce", 4611686018427387904L)) {
                return (RetailRooDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52d6621d87fa1699b72a6ba94dc570ce");
            }
            // create neither shows the dialog nor applies any setting; these take effect in
            // onCreate.
            RetailRooDialog dialog = new RetailRooDialog(context);
            dialog.config = config;
            return dialog;
        }
    }
}
