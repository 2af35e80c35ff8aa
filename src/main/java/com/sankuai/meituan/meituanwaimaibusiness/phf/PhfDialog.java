/*
 * A full-screen alert dialog driven by one DialogParams object. PhfDialogBuilder collects the
 * title, message, two button texts with listeners, a checkbox flag and cancelability, and build()
 * attaches those params to a new dialog. In onCreate the layout is inflated, ButterKnife binds the
 * views, the window is sized and its cancel rules are set, and the params are copied onto the
 * views. Each button click notifies its listener, notifies the checkbox callback when the checkbox
 * flag is set, and then dismisses. Params must be set before onCreate, because they are read only
 * there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.phf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.FullScreenAlertDialog;

public class PhfDialog extends FullScreenAlertDialog {
    /**
     * Values passed as the `which` argument to the button listeners: the left button reports 0 and
     * the right button reports 1.
     */
    public static final int BUTTON_NEGATIVE = 0;
    public static final int BUTTON_POSITIVE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned through setParams before the dialog is shown. When null, the views keep their
     * layout state and the cancel settings are skipped.
     */
    public DialogParams params;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.content)
    public TextView mContent;
    @BindView(R.id.negative_btn)
    public TextView mLButton;
    @BindView(R.id.positive_btn)
    public TextView mRButton;
    @BindView(R.id.cb_tip)
    public CheckBox mCheckBox;

    static {
        Paladin.record(-7004657110774422881L);
    }

    /**
     * Assigns the parameters of the given dialog and returns them; used by the builder.
     */
    public static DialogParams setParams(PhfDialog dialog, DialogParams params) {
        // Stores the same instance, not a copy. Builder calls made later still change this dialog
        // until onCreate reads the params.
        dialog.params = params;
        return params;
    }

    private PhfDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PhfDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }

    /**
     * The only public constructor, used by build(); it applies the wmAlertDialog style.
     */
    public PhfDialog(Context context) {
        super(context, R.style.wmAlertDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views by id. The bind must come
        // before bindParamsToViews, which writes to those fields.
        setContentView(Paladin.trace(R.layout.phf_dialog_base_layout));
        ButterKnife.bind(this);
        // Reads params for gravity and cancelability, so params must already be assigned.
        applyFullScreenLayout();
        bindParamsToViews();
    }

    private void bindParamsToViews() {
        if (params == null) {
            return;
        }
        // An empty or null title hides the title view.
        if (!TextUtils.isEmpty(params.title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(params.title);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        // Unlike the other views, an empty message leaves the content view's visibility and
        // gravity as the layout defines them.
        if (!TextUtils.isEmpty(params.message)) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(params.message);
            mContent.setGravity(params.messageGravity);
        }

        // The positive* params fill the left negative_btn view; the builder's setNegativeButton
        // sets them. A button with no text is hidden.
        if (!TextUtils.isEmpty(params.positiveText)) {
            mLButton.setText(params.positiveText);
            mLButton.setVisibility(View.VISIBLE);
        } else {
            mLButton.setVisibility(View.GONE);
        }

        // The negative* params fill the right positive_btn view; the builder's setPositiveButton
        // sets them.
        if (!TextUtils.isEmpty(params.negativeText)) {
            mRButton.setText(params.negativeText);
            mRButton.setVisibility(View.VISIBLE);
        } else {
            mRButton.setVisibility(View.GONE);
        }

        // The canceledOnTouchOutside flag, set by setCheckBoxVisible, only controls the checkbox
        // here. Touch-outside cancel comes from params.cancelable in applyFullScreenLayout.
        if (params.canceledOnTouchOutside) {
            mCheckBox.setVisibility(View.VISIBLE);
        } else {
            mCheckBox.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.negative_btn)
    public void clickLButton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = PhfDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f740d40e94b37b96e0a3a8c640542ebb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f740d40e94b37b96e0a3a8c640542ebb");
            return;
        }
        // For the left button, the positive* listener receives BUTTON_NEGATIVE (0).
        if (params != null && params.positiveListener != null) {
            params.positiveListener.onClick(this, PhfDialog.BUTTON_NEGATIVE);
        }

        // The callback hears onNegative with the current checked state only when the checkbox flag
        // is set. The dialog dismisses in every case, even when params is null.
        if (params != null && params.canceledOnTouchOutside && params.callback != null) {
            params.callback.onNegative(PhfDialog.this, mCheckBox.isChecked());
        }
        dismiss();
    }

    @OnClick(R.id.positive_btn)
    public void clickRButton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = PhfDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "82e9790e86cd7141523310b5d8b04d0a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "82e9790e86cd7141523310b5d8b04d0a");
            return;
        }
        // Mirrors the left button: the listener receives BUTTON_POSITIVE (1) and the callback
        // hears onPositive.
        if (params != null && params.negativeListener != null) {
            params.negativeListener.onClick(this, PhfDialog.BUTTON_POSITIVE);
        }

        if (params != null && params.canceledOnTouchOutside && params.callback != null) {
            params.callback.onPositive(PhfDialog.this, mCheckBox.isChecked());
        }
        dismiss();
    }

    /**
     * Collects settings into a single DialogParams created in the constructor. Each setter returns
     * the builder for chaining, and build() hands that same object to the dialog.
     */
    public static final class PhfDialogBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Context context;
        public DialogParams params;

        public PhfDialogBuilder(Context context) {
            this.context = context;
            params = new DialogParams();
        }

        public final PhfDialogBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * The resource variants resolve the string right away with the builder's context, so a
         * plain string is what gets stored.
         */
        private PhfDialogBuilder setTitleRes(int resId) {
            Object[] args = {new Integer(resId)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "bba8d0a274a2e5c9b0d94a550f6d3504",
                    4611686018427387904L)) {
                return (PhfDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "bba8d0a274a2e5c9b0d94a550f6d3504");
            }
            params.title = context.getString(resId);
            return this;
        }

        public final PhfDialogBuilder setContent(String message) {
            params.message = message;
            return this;
        }

        private PhfDialogBuilder setContentRes(int resId) {
            Object[] args = {new Integer(resId)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f32eb4369d5a3386690ee06ac76be979",
                    4611686018427387904L)) {
                return (PhfDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "f32eb4369d5a3386690ee06ac76be979");
            }
            params.message = context.getString(resId);
            return this;
        }

        /**
         * Fills the left button (the positive* fields), which reports BUTTON_NEGATIVE when
         * clicked.
         */
        public final PhfDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        private PhfDialogBuilder setNegativeButtonRes(int resId, DialogInterface.OnClickListener listener) {
            Object[] args = {new Integer(resId), listener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f1e1d96cadfcbb1f6151fe3690b6c799",
                    4611686018427387904L)) {
                return (PhfDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "f1e1d96cadfcbb1f6151fe3690b6c799");
            }
            params.positiveText = context.getString(resId);
            params.positiveListener = listener;
            return this;
        }

        /**
         * Fills the right button (the negative* fields), which reports BUTTON_POSITIVE when
         * clicked.
         */
        public final PhfDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        /**
         * The callback is invoked only if setCheckBoxVisible(true) was also called.
         */
        public final PhfDialogBuilder setCheckBoxListener(DialogParams.PhfDialogCallback callback) {
            params.callback = callback;
            return this;
        }

        private PhfDialogBuilder setPositiveButtonRes(int resId, DialogInterface.OnClickListener listener) {
            Object[] args = {new Integer(resId), listener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "86a6a9e51809816bcbabd3b908efdeee",
                    4611686018427387904L)) {
                return (PhfDialogBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "86a6a9e51809816bcbabd3b908efdeee");
            }
            params.negativeText = context.getString(resId);
            params.negativeListener = listener;
            return this;
        }

        /**
         * titleGravity is applied in applyFullScreenLayout as the window's gravity, not to the
         * title view.
         */
        private PhfDialogBuilder setGravity(int gravity) {
            params.titleGravity = gravity;
            return this;
        }

        private PhfDialogBuilder setContentGravity(int gravity) {
            params.messageGravity = gravity;
            return this;
        }

        /**
         * This flag shows the checkbox and also gates the callback in both click handlers.
         */
        public final PhfDialogBuilder setCheckBoxVisible(boolean CheckBoxVisible) {
            params.canceledOnTouchOutside = CheckBoxVisible;
            return this;
        }

        /**
         * One flag that later drives both setCancelable and setCanceledOnTouchOutside.
         */
        public final PhfDialogBuilder setCancelable2(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new dialog, but every dialog built here shares the builder's single
         * params object.
         */
        public final PhfDialog build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6e72d508d5c590510fec142d6c22ce96",
                    4611686018427387904L)) {
                return (PhfDialog) PatchProxy.accessDispatch(args, this, redirect, false,
                        "6e72d508d5c590510fec142d6c22ce96");
            }
            PhfDialog dialog = new PhfDialog(context);
            PhfDialog.setParams(dialog, params);
            return dialog;
        }
    }

    /**
     * Makes the window background transparent, sets the width to match the parent and the height
     * to wrap content. With null params it returns right after sizing, so gravity and cancel
     * settings keep their defaults.
     */
    private void applyFullScreenLayout() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (params == null) {
            return;
        }
        // The window's gravity takes the titleGravity value.
        layoutParams.gravity = params.titleGravity;
        // The same cancelable flag controls both back-key cancel and touch-outside cancel.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
    }
}
