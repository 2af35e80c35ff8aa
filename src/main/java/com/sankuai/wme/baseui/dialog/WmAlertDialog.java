/*
 * Builds a custom alert dialog from a DialogConfig and shows it directly or through AlertManager's
 * queue. Configuration comes from the nested Builder or from the dialog's own setters, and
 * onCreate binds it to the inflated views. Setters called before onCreate only write into params,
 * because the view fields are still null; setters called after it also update the views. The
 * cancelable flag in params picks either the two-button row or the stacked three-button layout.
 * onClick sends taps to the listeners in params and then dismisses, and dismiss reports any queued
 * alert id back to AlertManager.
 */
package com.sankuai.wme.baseui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.alert_manager.AlertManager;
import com.sankuai.wme.utils.ApiCompatUtil;

/**
 * Acts as the single View.OnClickListener for every action button and the super link, so onClick
 * tells them apart only by view id.
 */
public class WmAlertDialog extends FullScreenAlertDialog implements View.OnClickListener {
    /**
     * The three button codes have the same values as Android's DialogInterface button constants,
     * so callers can pass either set to getButton and setButton.
     */
    public static final int BUTTON_POSITIVE = -1;
    public static final int BUTTON_NEGATIVE = -2;
    public static final int BUTTON_NEUTRAL = -3;
    /**
     * TEXT_MESSAGE is the only key for which getTextView returns a view.
     */
    public static final int TEXT_MESSAGE = -4;
    /**
     * Static hook that each guarded method passes to PatchProxy.isSupport. When that check
     * succeeds, PatchProxy.accessDispatch runs in place of the method body, and the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View actionDivider;
    public LinearLayout customViewContainer;
    public LinearLayout dialogLayout;
    /**
     * Kept for string and drawable lookups, and for the Activity-finished check in
     * showWhenAvailable.
     */
    public Context context;
    public ImageView iconView;
    public LinearLayout moreActionLayout;
    public Button moreNegativeButton;
    public LinearLayout moreNegativeLayout;
    public Button moreNeutralButton;
    public LinearLayout moreNeutralLayout;
    public Button morePositiveButton;
    public TextView messageView;
    public LinearLayout normalActionLayout;
    public Button normalNegativeButton;
    public LinearLayout normalNegativeLayout;
    public Button normalPositiveButton;
    /**
     * Single source of truth for content. bindContent reads it once in onCreate, so replacing it
     * through assignParams or setParams only takes effect if done before the first show.
     */
    public DialogConfig params;
    public ScrollView scrollView;
    public TextView superLinkView;
    public TextView titleView;
    /**
     * Starts at -1, which means the dialog was not queued. Only values of 0 or more, set by the
     * AlertManager callback, are reported on dismiss.
     */
    public int pendingAlertId = -1;

    static {
        Paladin.record(-1367694473069700928L);
    }

    /**
     * Uses the wmAlertDialog theme and starts with an empty DialogConfig. Builder.create uses this
     * constructor.
     */
    public WmAlertDialog(Context context) {
        super(context, R.style.wmAlertDialog);
        this.context = context;
        this.params = new DialogConfig();
    }

    public WmAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.params = new DialogConfig();
    }

    /**
     * Passes the cancel settings to the superclass, but params starts empty, so
     * cancelOnTouchOutside in params does not reflect the cancelable argument.
     */
    private WmAlertDialog(Context context, boolean cancelable,
                          OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.params = new DialogConfig();
    }

    @Override
    public void show() {
        // On the first show, Android's Dialog runs onCreate, which is where views are found and
        // params are bound.
        super.show();
    }

    /**
     * Queues the dialog with AlertManager under the given type instead of showing it at once.
     * AlertManager invokes the callback with an alert id when this dialog may appear.
     */
    public final void showWhenAvailable(int type) {
        AlertManager.getInstance().showDialog(type, new AlertManager.ActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(int alertType) {
                Object[] objArr = {Integer.valueOf(alertType)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // Hot-patch guard. When a patch is installed, the patched code handles the
                // callback and the lines below are skipped.
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bbbe67dc182259118ce9c5f17fbbae99", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bbbe67dc182259118ce9c5f17fbbae99");
                    return;
                }
                // The id is stored before the branch so that either path (showing then dismissing,
                // or completing at once) reports the same id.
                WmAlertDialog.this.pendingAlertId = alertType;
                // A null context, a non-Activity context or a finished Activity cannot host the
                // window. In those cases the id is reported as completed without showing anything.
                if (WmAlertDialog.this.context == null || !(WmAlertDialog.this.context instanceof Activity) || ApiCompatUtil.isActivityFinished((Activity) WmAlertDialog.this.context)) {
                    AlertManager.getInstance().completeAction(WmAlertDialog.this.pendingAlertId);
                } else {
                    WmAlertDialog.this.show();
                }
            }
        });
    }

    @Override
    public final void dismiss() {
        // An id of 0 or more means the dialog came through showWhenAvailable. The default -1 skips
        // the report, so plain show and dismiss never touch AlertManager.
        if (this.pendingAlertId >= 0) {
            AlertManager.getInstance().completeAction(this.pendingAlertId);
        }
        // completeAction runs before the superclass dismisses, and it runs on every dismiss path,
        // including button taps.
        super.dismiss();
    }

    @Override
    public final void onClick(final View view) {
        // btn_action1/btn_action2 belong to the two-button row, and
        // btn_action11/btn_action22/btn_action33 belong to the stacked layout, as findViews maps
        // them.
        switch (view.getId()) {
            case R.id.btn_action1:
            case R.id.btn_action11:
                if (this.params.positiveListener != null) {
                    this.params.positiveListener.onClick(this, BUTTON_NEGATIVE);
                }
                // The listener runs while the dialog is still showing. The dismiss afterwards also
                // releases a queued alert id.
                dismiss();
                return;
            case R.id.btn_action2:
            case R.id.btn_action22:
                if (this.params.negativeListener != null) {
                    this.params.negativeListener.onClick(this, BUTTON_POSITIVE);
                }
                dismiss();
                return;
            case R.id.btn_action33:
                if (this.params.neutralListener != null) {
                    this.params.neutralListener.onClick(this, BUTTON_NEUTRAL);
                }
                dismiss();
                return;
            // Super link taps call extraListener but never dismiss, so the dialog stays open.
            case R.id.tv_super_link:
                if (this.params.extraListener != null) {
                    this.params.extraListener.onClick(this, BUTTON_NEUTRAL);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: bindContent dereferences the fields that findViews sets, so swapping
        // the two would throw on null views.
        setContentView(Paladin.trace(R.layout.common_dailog_view));
        findViews();
        bindContent();
        applyFullScreenLayout();
    }

    /**
     * Gives the window a transparent background and copies the gravity from params into its layout
     * attributes, with width and height set to wrap content.
     */
    private void applyFullScreenLayout() {
        Window win = getWindow();
        if (win == null) {
            Log.i("WmDialog", "window == null");
            return;
        }
        win.setBackgroundDrawableResource(android.R.color.transparent);
        // This local params shadows the DialogConfig field, so the code below reaches the config
        // through this.params.
        WindowManager.LayoutParams params = win.getAttributes();
        if (params == null) {
            params = new WindowManager.LayoutParams();
        }
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = this.params.gravity;
    }

    /**
     * Pushes every stored value into the freshly found views. An icon, title, message or super
     * link becomes visible only when it is non-null or non-empty.
     */
    private void bindContent() {
        if (this.params.icon != null) {
            this.iconView.setVisibility(View.VISIBLE);
            this.iconView.setImageDrawable(this.params.icon);
        }
        if (!TextUtils.isEmpty(this.params.title)) {
            this.titleView.setText(this.params.title);
            this.titleView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.params.message)) {
            this.messageView.setText(this.params.message);
            // dimAmount and alpha carry the line-spacing add and multiplier that
            // Builder.setLineSpacing stores, in that order.
            this.messageView.setLineSpacing(this.params.dimAmount, this.params.alpha);
            this.messageView.setVisibility(View.VISIBLE);
        }
        // fullScreen is the flag set by Builder.setLinkMovable. LinkMovementMethod makes clickable
        // spans in the message react to taps.
        if (this.params.fullScreen) {
            this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(this.params.superLinkText)) {
            this.superLinkView.setText(this.params.superLinkText);
            this.superLinkView.setVisibility(View.VISIBLE);
            this.superLinkView.setOnClickListener(this);
        }
        // The "cancelable" flag selects the stacked three-button layout
        if (this.params.cancelable) {
            bindMoreActions();
        } else {
            bindNormalActions();
        }
        // themeRes holds the message gravity from Builder.setMessageGravity. Integer.MIN_VALUE
        // means it was never set, and the layout's gravity is kept.
        if (this.params.themeRes != Integer.MIN_VALUE) {
            this.messageView.setGravity(this.params.themeRes);
        }
        // Goes through this class's setCancelable, which writes the same value back into params
        // and applies it to the dialog.
        setCancelable(this.params.cancelOnTouchOutside);
        // Runs after the message binding, so a custom view always hides the message even when
        // message text was set.
        if (this.params.customView != null) {
            this.customViewContainer.addView(this.params.customView);
            this.customViewContainer.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params2 = this.dialogLayout.getLayoutParams();
        // Only a positive height is applied. For example, a height of 600 sets the dialog layout
        // to 600 pixels, while 0 or a negative value leaves the layout's own height.
        if (params2 != null && this.params.height > 0) {
            params2.height = this.params.height;
            this.dialogLayout.setLayoutParams(params2);
        }
    }

    /**
     * Shows the two-button row and hides the stacked layout. It then resets both buttons so that
     * only those with non-empty text appear.
     */
    private void bindNormalActions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c7c649626968d92125d958fe16edcbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c7c649626968d92125d958fe16edcbf");
            return;
        }
        this.moreActionLayout.setVisibility(View.GONE);
        this.normalActionLayout.setVisibility(View.VISIBLE);
        hideNormalActions();
        if (!TextUtils.isEmpty(this.params.positiveText)) {
            this.normalPositiveButton.setVisibility(View.VISIBLE);
            this.normalPositiveButton.setText(this.params.positiveText);
            this.normalPositiveButton.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(this.params.negativeText)) {
            // The negative button is shown through its wrapping layout, while the positive
            // button's own visibility is toggled.
            this.normalNegativeLayout.setVisibility(View.VISIBLE);
            this.normalNegativeButton.setText(this.params.negativeText);
            this.normalNegativeButton.setOnClickListener(this);
        }
        // The divider is visible only when both labels are non-empty. For example, positive "OK"
        // with an empty negative text gives GONE.
        if (!TextUtils.isEmpty(this.params.positiveText) && !TextUtils.isEmpty(this.params.negativeText)) {
            this.actionDivider.setVisibility(View.VISIBLE);
        } else {
            this.actionDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Stacked variant of bindNormalActions. extraText, which Builder.setNeutralButton fills,
     * drives the third button, and the divider is left untouched.
     */
    private void bindMoreActions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a764b799b3293bc2b4b06040233919c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a764b799b3293bc2b4b06040233919c");
            return;
        }
        this.moreActionLayout.setVisibility(View.VISIBLE);
        this.normalActionLayout.setVisibility(View.GONE);
        // Resets all three stacked buttons first, so only buttons with non-empty text end up
        // visible.
        hideMoreActions();
        if (!TextUtils.isEmpty(this.params.positiveText)) {
            this.morePositiveButton.setVisibility(View.VISIBLE);
            this.morePositiveButton.setText(this.params.positiveText);
            this.morePositiveButton.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(this.params.negativeText)) {
            this.moreNegativeLayout.setVisibility(View.VISIBLE);
            this.moreNegativeButton.setText(this.params.negativeText);
            this.moreNegativeButton.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(this.params.extraText)) {
            this.moreNeutralLayout.setVisibility(View.VISIBLE);
            this.moreNeutralButton.setText(this.params.extraText);
            this.moreNeutralButton.setOnClickListener(this);
        }
    }

    /**
     * Hides the stacked positive button directly and the negative and neutral buttons through
     * their wrapping layouts.
     */
    private void hideMoreActions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d2c06ded592aecf0539f08ef882d220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d2c06ded592aecf0539f08ef882d220");
            return;
        }
        this.morePositiveButton.setVisibility(View.GONE);
        this.moreNegativeLayout.setVisibility(View.GONE);
        this.moreNeutralLayout.setVisibility(View.GONE);
    }

    private void hideNormalActions() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9255135e6a16fc520b4cd78a5cdd57b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9255135e6a16fc520b4cd78a5cdd57b");
            return;
        }
        // Only the two buttons are hidden here. The divider is set separately by
        // bindNormalActions.
        this.normalPositiveButton.setVisibility(View.GONE);
        this.normalNegativeLayout.setVisibility(View.GONE);
    }

    /**
     * Maps each layout id to a field. Every setter that checks for null views depends on these
     * fields, and they stay null until onCreate has run.
     */
    private void findViews() {
        this.dialogLayout = (LinearLayout) findViewById(R.id.common_dialog_ly);
        this.iconView = (ImageView) findViewById(R.id.iv_title_img);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.scrollView = (ScrollView) findViewById(R.id.sv_desc);
        this.messageView = (TextView) findViewById(R.id.tv_desc);
        this.superLinkView = (TextView) findViewById(R.id.tv_super_link);
        this.normalActionLayout = (LinearLayout) findViewById(R.id.ll_action_normal);
        this.normalPositiveButton = (Button) findViewById(R.id.btn_action1);
        this.normalNegativeLayout = (LinearLayout) findViewById(R.id.ll_action2);
        this.normalNegativeButton = (Button) findViewById(R.id.btn_action2);
        this.moreActionLayout = (LinearLayout) findViewById(R.id.ll_action_more);
        this.morePositiveButton = (Button) findViewById(R.id.btn_action11);
        this.moreNegativeLayout = (LinearLayout) findViewById(R.id.ll_action22);
        this.moreNegativeButton = (Button) findViewById(R.id.btn_action22);
        this.moreNeutralLayout = (LinearLayout) findViewById(R.id.ll_action33);
        this.moreNeutralButton = (Button) findViewById(R.id.btn_action33);
        this.customViewContainer = (LinearLayout) findViewById(R.id.ll_replace);
        this.actionDivider = findViewById(R.id.v_line_action);
    }

    /**
     * Resolves the drawable with the dialog's context and then follows setIcon's store-and-update
     * path.
     */
    private void setIconResource(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bb24da78a3b5fe0ca7594ea4796c7eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bb24da78a3b5fe0ca7594ea4796c7eb");
            return;
        }
        setIcon(this.context.getResources().getDrawable(i));
    }

    @Override
    public final void setIcon(Drawable iconDrawable) {
        Object[] objArr = {iconDrawable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e280afa9a7e91266c6bbffbf52c7128b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e280afa9a7e91266c6bbffbf52c7128b");
            return;
        }
        this.params.icon = iconDrawable;
        if (this.iconView != null) {
            if (iconDrawable != null) {
                this.iconView.setVisibility(View.VISIBLE);
                this.iconView.setImageDrawable(iconDrawable);
                return;
            }
            this.iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the string from the dialog's context. A missing resource id throws from getString.
     */
    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.params.title = charSequence;
        if (this.titleView != null) {
            this.titleView.setText(charSequence);
            this.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves the resource, then takes setMessage's path.
     */
    public final void setMessageRes(int i) {
        setMessage(this.context.getString(i));
    }

    @Override
    public final void setMessage(CharSequence charSequence) {
        this.params.message = charSequence;
        if (this.messageView != null) {
            this.messageView.setText(charSequence);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only touches the view and does not store into params, so a call made before onCreate is lost
     * when bindContent applies the stored spacing.
     */
    private void setMessageLineSpacing(float f, float f2) {
        Object[] objArr = {Float.valueOf(f), Float.valueOf(f2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b58b945a318e1f45331dcfdf4c43ea9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b58b945a318e1f45331dcfdf4c43ea9a");
        } else if (this.messageView != null) {
            this.messageView.setLineSpacing(f, f2);
        }
    }

    public final void setPositiveButtonRes(int i, OnClickListener onClickListener) {
        setPositiveButton(this.context.getString(i), onClickListener);
    }

    /**
     * Resolves the resource, then takes setPositiveButton's path.
     */
    public final void setPositiveButton(CharSequence charSequence, OnClickListener onClickListener) {
        // The positive button's label is stored in params.positiveText and its listener in
        // params.positiveListener. Both bind methods read positiveText for the positive buttons.
        this.params.positiveText = charSequence;
        this.params.positiveListener = onClickListener;
        // Both positive buttons must exist, which is true only after onCreate. Before that, only
        // params changes and bindContent applies it later.
        if (this.normalPositiveButton != null && this.morePositiveButton != null) {
            // Switches the visible layout to match params.cancelable and rebinds that layout's
            // positive button. The other layout's button keeps its old text.
            if (this.params.cancelable) {
                this.moreActionLayout.setVisibility(View.VISIBLE);
                this.normalActionLayout.setVisibility(View.GONE);
                this.morePositiveButton.setText(charSequence);
                this.morePositiveButton.setOnClickListener(this);
                return;
            }
            this.moreActionLayout.setVisibility(View.GONE);
            this.normalActionLayout.setVisibility(View.VISIBLE);
            this.normalPositiveButton.setText(charSequence);
            this.normalPositiveButton.setOnClickListener(this);
        }
    }

    /**
     * Resolves the resource with the dialog's context, then takes setNegativeButton's path.
     */
    public final void setNegativeButtonRes(int i, OnClickListener onClickListener) {
        setNegativeButton(this.context.getString(i), onClickListener);
    }

    public final void setNegativeButton(CharSequence charSequence, OnClickListener onClickListener) {
        // Mirror of setPositiveButton: the negative label goes into params.negativeText and the
        // listener into params.negativeListener.
        this.params.negativeText = charSequence;
        this.params.negativeListener = onClickListener;
        // As with the positive button, the views are updated only after onCreate. Earlier calls
        // reach the screen through bindContent.
        if (this.normalNegativeButton != null && this.moreNegativeButton != null) {
            if (this.params.cancelable) {
                this.moreActionLayout.setVisibility(View.VISIBLE);
                this.normalActionLayout.setVisibility(View.GONE);
                this.moreNegativeButton.setText(charSequence);
                this.moreNegativeButton.setOnClickListener(this);
                return;
            }
            this.moreActionLayout.setVisibility(View.GONE);
            this.normalActionLayout.setVisibility(View.VISIBLE);
            this.normalNegativeButton.setText(charSequence);
            this.normalNegativeButton.setOnClickListener(this);
        }
    }

    /**
     * Resolves the resource, then takes setNeutralButton's path.
     */
    private void setNeutralButtonRes(int i, OnClickListener onClickListener) {
        Object[] objArr = {Integer.valueOf(i), onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "761af0dbfd49a5a58344914531ce2199", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "761af0dbfd49a5a58344914531ce2199");
            return;
        }
        setNeutralButton(this.context.getString(i), onClickListener);
    }

    private void setNeutralButton(CharSequence charSequence, OnClickListener onClickListener) {
        Object[] objArr = {charSequence, onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61a550d9d43d0d305e666621609e7d97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61a550d9d43d0d305e666621609e7d97");
            return;
        }
        // The text and listener are stored in every case, so a later bindMoreActions in stacked
        // mode still shows them.
        this.params.extraText = charSequence;
        this.params.neutralListener = onClickListener;
        // Only the stacked layout has a neutral button. In two-button mode the call just stores
        // the values.
        if (this.moreNeutralButton != null && this.params.cancelable) {
            this.moreActionLayout.setVisibility(View.VISIBLE);
            this.normalActionLayout.setVisibility(View.GONE);
            this.moreNeutralButton.setText(charSequence);
            this.moreNeutralButton.setOnClickListener(this);
        }
    }

    /**
     * Changes the layout choice in params only. The views follow only when bindContent runs, or on
     * the next button setter call.
     */
    private void setMoreMode(boolean z) {
        this.params.cancelable = z;
    }

    @Override
    public final void setCancelable(boolean flag) {
        this.params.cancelOnTouchOutside = flag;
        super.setCancelable(flag);
    }

    @Override
    public final void setView(View view) {
        this.params.customView = view;
        if (this.customViewContainer != null) {
            this.customViewContainer.addView(view);
            this.customViewContainer.setVisibility(View.VISIBLE);
            this.messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole config. Views already bound keep their old content.
     */
    private void setParams(DialogConfig dialogConfig) {
        this.params = dialogConfig;
    }

    @Override
    public final Button getButton(int i) {
        switch (i) {
            case -3:
                return this.moreNeutralButton;
            case -2:
                if (this.params.cancelable) {
                    return this.morePositiveButton;
                }
                return this.normalPositiveButton;
            case -1:
                if (this.params.cancelable) {
                    return this.moreNegativeButton;
                }
                return this.normalNegativeButton;
            default:
                return null;
        }
    }

    /**
     * Any other type returns null. The message view is null until onCreate has run.
     */
    public final TextView getTextView(int type) {
        if (type != -4) {
            return null;
        }
        return this.messageView;
    }

    /**
     * Returns the scroll view around the message, which is null before onCreate.
     */
    private ScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Expects a View visibility constant such as View.GONE. Before onCreate the field is null and
     * the call does nothing, and bindNormalActions resets the divider on create anyway.
     */
    public final void setDividerVisibility(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff411c1e2ba07b8aff42bcb7db297939", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff411c1e2ba07b8aff42bcb7db297939");
        } else if (this.actionDivider != null) {
            this.actionDivider.setVisibility(type);
        }
    }

    @Override
    public final void setButton(int whichButton, CharSequence text, OnClickListener listener) {
        switch (whichButton) {
            case BUTTON_POSITIVE /*-1*/:
                setNegativeButton(text, listener);
                return;
            case BUTTON_NEGATIVE /*-2*/:
                setPositiveButton(text, listener);
                return;
            case -3:
                setNeutralButton(text, listener);
                return;
            default:
                return;
        }
    }

    /**
     * Shares the given DialogConfig object rather than copying it. Later changes to that object
     * made before onCreate still reach the dialog.
     */
    public static void assignParams(WmAlertDialog dialog, DialogConfig params) {
        dialog.params = params;
    }

    /**
     * Collects settings into its own DialogConfig and hands that same object to the dialog in
     * create. Setters return the Builder so calls can be chained.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public DialogConfig params;

        public Builder(Context context2) {
            this.context = context2;
            this.params = new DialogConfig();
        }

        /**
         * isAlert goes straight into params.cancelable, so true selects the stacked layout just as
         * setStyle(1) does.
         */
        public Builder(Context context2, boolean isAlert) {
            this.context = context2;
            this.params = new DialogConfig();
            this.params.cancelable = isAlert;
        }

        /**
         * The drawable is resolved at once with the Builder's context, not when the dialog is
         * created.
         */
        private Builder setIcon(int iconResId) {
            Object[] objArr = {Integer.valueOf(iconResId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a35e4e346dbc07371d210c62a4613d5", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a35e4e346dbc07371d210c62a4613d5");
            }
            this.params.icon = this.context.getResources().getDrawable(iconResId);
            return this;
        }

        /** Style 1 is the alert style, as the isAlert constructor selects it. */
        public final Builder setStyle(int style) {
            // Any style other than 1, including 0 or negative values, selects the two-button row.
            this.params.cancelable = style == 1;
            return this;
        }

        /**
         * Gravity for the dialog window, read in applyFullScreenLayout.
         */
        public Builder setGravity(int gravity) {
            this.params.gravity = gravity;
            return this;
        }

        private Builder setIcon(Drawable icon) {
            this.params.icon = icon;
            return this;
        }

        public final Builder setTitleRes(int type) {
            Object[] objArr = {Integer.valueOf(type)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "640ef105f51ca5b1a2d16929b840f63c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "640ef105f51ca5b1a2d16929b840f63c");
            }
            // The string is resolved immediately. A missing resource id throws here rather than at
            // show time.
            this.params.title = this.context.getString(type);
            return this;
        }

        public final Builder setTitle(CharSequence charSequence) {
            this.params.title = charSequence;
            return this;
        }

        public final Builder setMessage(CharSequence charSequence) {
            this.params.message = charSequence;
            return this;
        }

        /**
         * Resolves the string with the Builder's context at call time and stores it as the
         * message.
         */
        public final Builder setMessageRes(int i) {
            Object[] objArr = {Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae6858ee9e9d34a6e6e05f9eaf2d4630", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae6858ee9e9d34a6e6e05f9eaf2d4630");
            }
            this.params.message = this.context.getString(i);
            return this;
        }

        public final Builder setMessageGravity(int messageGravity) {
            // Stored in themeRes, which bindContent passes to the message view's setGravity.
            this.params.themeRes = messageGravity;
            return this;
        }

        /**
         * The add and multiplier values go into dimAmount and alpha, which bindContent passes to
         * setLineSpacing in that order.
         */
        private Builder setLineSpacing(float lineSpacingAdd, float lineSpacingMultiplier) {
            this.params.dimAmount = lineSpacingAdd;
            this.params.alpha = lineSpacingMultiplier;
            return this;
        }

        /**
         * Resolves the label with the Builder's context, then stores it through setPositiveButton.
         */
        public final Builder setPositiveButtonRes(int type, OnClickListener onClickListener) {
            Object[] objArr = {Integer.valueOf(type), onClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c2c52254d8f110d317b5a0eec41bddb", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c2c52254d8f110d317b5a0eec41bddb");
            }
            return setPositiveButton(this.context.getString(type), onClickListener);
        }

        public final Builder setPositiveButton(String str, OnClickListener onClickListener) {
            // The positive label goes into positiveText, as in the dialog's own setPositiveButton.
            this.params.positiveText = str;
            this.params.positiveListener = onClickListener;
            return this;
        }

        /**
         * Resolves the label, then stores it through setNegativeButton.
         */
        public final Builder setNegativeButtonRes(int i, OnClickListener onClickListener) {
            Object[] objArr = {Integer.valueOf(i), onClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3bd007088b160dfe94759a66610fdcc", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3bd007088b160dfe94759a66610fdcc");
            }
            return setNegativeButton(this.context.getString(i), onClickListener);
        }

        public final Builder setNegativeButton(String str, OnClickListener onClickListener) {
            // The negative label goes into negativeText, as in the dialog's own setNegativeButton.
            this.params.negativeText = str;
            this.params.negativeListener = onClickListener;
            return this;
        }

        /**
         * Resolves the label, then stores it through setNeutralButton.
         */
        private Builder setNeutralButtonRes(int buttonTextId, OnClickListener listener) {
            Object[] objArr = {Integer.valueOf(buttonTextId), listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1239674c9d0e2b8b8ebfa5ed8747eda9", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1239674c9d0e2b8b8ebfa5ed8747eda9");
            }
            return setNeutralButton(this.context.getString(buttonTextId), listener);
        }

        /**
         * The neutral button appears only when the dialog uses the stacked layout, that is, when
         * cancelable is true.
         */
        public final Builder setNeutralButton(String text, OnClickListener listener) {
            this.params.extraText = text;
            this.params.neutralListener = listener;
            return this;
        }

        /**
         * The link's listener runs on tap without dismissing the dialog, and onClick passes it
         * BUTTON_NEUTRAL.
         */
        public final Builder setSuperLinkRes(int type, OnClickListener listener) {
            Object[] objArr = {Integer.valueOf(type), listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5411948a08f980d1a06e0c529ec54ce7", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5411948a08f980d1a06e0c529ec54ce7");
            }
            return setSuperLink(this.context.getString(type), listener);
        }

        private Builder setSuperLink(String superLinkText, OnClickListener listener) {
            this.params.superLinkText = superLinkText;
            this.params.extraListener = listener;
            return this;
        }

        public final Builder setCancelable(boolean cancelable) {
            // Stored only. bindContent applies it through the dialog's setCancelable during
            // onCreate.
            this.params.cancelOnTouchOutside = cancelable;
            return this;
        }

        public final Builder setCustomView(View view) {
            // A view set here replaces the message in the dialog, because bindContent hides the
            // message view when one is present.
            this.params.customView = view;
            return this;
        }

        public Builder setLinkMovable(boolean fullScreen) {
            // Stored as fullScreen. When true, bindContent enables LinkMovementMethod on the
            // message.
            this.params.fullScreen = fullScreen;
            return this;
        }

        private Builder setHeight(int height) {
            // Applied to the dialog layout's height in pixels, and only when the value is
            // positive.
            this.params.height = height;
            return this;
        }

        /**
         * Creates the dialog with the default theme and the Builder's context but does not show
         * it. The config is shared, so changing this Builder afterwards still alters the dialog
         * until its onCreate runs.
         */
        public final WmAlertDialog create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6b7c8554ad914b9d4e59456cb78d53b", 4611686018427387904L)) {
                return (WmAlertDialog) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6b7c8554ad914b9d4e59456cb78d53b");
            }
            WmAlertDialog dialog = new WmAlertDialog(this.context);
            assignParams(dialog, this.params);
            return dialog;
        }
    }
}
