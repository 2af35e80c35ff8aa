/*
 * Builds and shows styled alert dialogs whose show and dismiss failures are logged instead of
 * thrown. Callers configure a Builder with a message, button texts and listeners, then call
 * create(). create() builds a SafeDialog, either from a caller-given view or by inflating the
 * standard layout and styling its title, message and one of two button rows from the shared
 * KLDialogBean values. It wraps the dialog with a window width derived from that bean, which
 * show2() applies after showing. Button clicks only forward to the caller's listeners with the
 * matching DialogInterface constant; they do not dismiss the dialog.
 */
package com.rentenia.android.ui.kldialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import com.rentenia.android.logger.LoggerFacade;
import com.rentenia.android.ui.kldialog.widget.button.KLButton;
import com.rentenia.android.utils.ColorUtils2;
import com.rentenia.android.utils.DensityUtils2;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The constructor is private, so instances come only from Builder.create(), which supplies a
 * configured SafeDialog and the width value converted by DensityUtils2.dpToPx.
 */
public final class SafeShowDialog {

    /**
     * The dialog owned by this wrapper; show2 and dismissSafely check it for null before using it.
     */
    private SafeDialog dialog;
    /**
     * Written into the window's layout params each time show2 shows the dialog, with the height
     * set to WRAP_CONTENT alongside it.
     */
    private int width;

    private SafeShowDialog(SafeDialog dialog, int width) {
        this.dialog = dialog;
        this.width = width;
    }

    /**
     * Does nothing when the dialog is already showing, so repeated calls neither reshow nor resize
     * it. The width is written only after show() returns. SafeDialog.show() logs its own failures,
     * so the resize still runs after a failed show. Any exception here, such as from a null
     * window, is logged and swallowed.
     */
    public final void show2() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                final Window window = dialog.getWindow();
                final WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = width;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        } catch (Exception ex) {
            LoggerFacade.getInstance().logError(ex, "SafeShowDialog#show2 ex:{0}", ex.getMessage());
        }
    }

    /**
     * Dismisses only a showing dialog; both this method and SafeDialog.dismiss() log failures
     * instead of throwing.
     */
    private void dismissSafely() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (Exception ex) {
            LoggerFacade.getInstance().logError(ex, "SafeShowDialog#dismiss2 ex:{0}", ex.getMessage());
        }
    }

    /**
     * Applies the same width and WRAP_CONTENT height as show2, but with no null check and no try,
     * so a null dialog or window throws to the caller.
     */
    private void applyWidth() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Dialog subclass whose show() and dismiss() catch any Exception from the framework and log it
     * through LoggerFacade; Errors still propagate.
     */
    private static final class SafeDialog extends Dialog {
        public SafeDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public final void show() {
            try {
                super.show();
            } catch (Exception ex) {
                LoggerFacade.getInstance().logError(ex, "SafeShowDialog#show ex:{0}", ex.getMessage());
            }
        }

        @Override
        public final void dismiss() {
            try {
                super.dismiss();
            } catch (Exception ex) {
                LoggerFacade.getInstance().logError(ex, "SafeShowDialog#dismiss ex:{0}", ex.getMessage());
            }
        }
    }

    /**
     * Collects dialog settings. Nothing is built until create(), and each create() call makes a
     * new SafeDialog from the current field values.
     */
    public static final class Builder {
        /**
         * Serves as the dialog's context and for some dp conversions; its application context is
         * used for inflation and for loading the style bean.
         */
        private Activity activity;
        private String title;
        private CharSequence message;
        /**
         * true aligns the message to the left; false, the default, centres it.
         */
        private boolean messageStart;
        // Negative--负向、取消、左边
        private String negativeText;
        /**
         * Receives the dialog and BUTTON_NEGATIVE on click; when null, the button is still shown
         * but a click does nothing.
         */
        private DialogInterface.OnClickListener negativeListener;
        // Positive--正向、确认、右边
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        /**
         * Passed to setCancelable in create(); the default of true lets the back key cancel the
         * dialog.
         */
        private boolean cancelable = true;
        /**
         * Passed to setCanceledOnTouchOutside; by default a touch outside does not cancel.
         */
        private boolean canceledOnTouchOutside = false;

        /**
         * When set, create() uses this view as the whole content and skips the title, message and
         * button styling; the cancel flags and width still apply.
         */
        private View customView;
        /**
         * true selects the KLButton row of the inflated layout; false, the default, selects the
         * plain Button row with drawn dividers.
         */
        private boolean styledButtons;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        private Builder setStyledButtons(boolean styledButtons) {
            this.styledButtons = styledButtons;
            return this;
        }

        /**
         * A null or empty title hides the title view.
         */
        private Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A null or empty message hides the message view; a long message scrolls within the height
         * limit taken from KLDialogBean.maxTextHeight.
         */
        public final Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        private Builder setMessageStart(boolean messageStart) {
            this.messageStart = messageStart;
            return this;
        }

        /**
         * A null text hides the negative button. The listener receives the dialog and
         * DialogInterface.BUTTON_NEGATIVE and must dismiss the dialog itself if needed, because
         * the click does not.
         */
        public final Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Same rules as the negative button, but with BUTTON_POSITIVE; a non-null text is what
         * makes the button appear.
         */
        public final Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        private Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        private Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        private Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        /**
         * Builds a new SafeDialog on every call. The activity must be non-null because it is the
         * dialog's context, and the KLDialogBean instance is shared across calls.
         */
        public final SafeShowDialog create() {
            SafeDialog dialog = new SafeDialog(activity, R.style.KLDialogStyle);
            // Must come before any setContentView call, because a window feature can only be
            // requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            KLDialogBean klDialogBean = KLDialogBean.getInstance(activity.getApplicationContext());
            Window window = dialog.getWindow();
            // A transparent window background leaves only the content view's own GradientDrawable
            // visible, so its rounded corners show.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View contentView;
            // A custom view is used as given; none of the title, message or button settings reach
            // it.
            if (customView != null) {
                contentView = customView;
                dialog.setContentView(contentView);
            } else {
                Context context = activity.getApplicationContext();
                // Inflated with no parent and attachToRoot false, so it is attached only by the
                // setContentView call at the end of this branch.
                contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.kl_ui_dialog_layout_dialog), null, false);
                // background
                int backgroundColor = ColorUtils2.parseColorWithFallback(klDialogBean.backgroundColor, -1);
                // Rounded background for the whole dialog body. Every colour string from the bean
                // goes through ColorUtils2.parseColorWithFallback with -1 as the fallback. radius
                // is kept because the plain button backgrounds below reuse it for their bottom
                // corners.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(backgroundColor);
                float radius = DensityUtils2.dpToPx(context, klDialogBean.borderRadius);
                gradientDrawable.setCornerRadius(radius);
                contentView.setBackground(gradientDrawable);
                // paddings
                int fullPadding = DensityUtils2.dpToPx(context, klDialogBean.padding);
                int halfPadding = DensityUtils2.dpToPx(context, klDialogBean.buttonContentSpace);

                // --- TITLE ---
                TextView textTitle = contentView.findViewById(R.id.kl_dialog_title);
                // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
                if (TextUtils.isEmpty(title)) {  // 未设置标题
                    textTitle.setVisibility(View.GONE);
                } else {  // 已设置标题
                    // 大小
                    textTitle.setTextSize(klDialogBean.titleSize);
                    // 颜色
                    textTitle.setTextColor(ColorUtils2.parseColorWithFallback(klDialogBean.titleColor, -1));
                    // 高度(行距)
                    int titleHeight = DensityUtils2.dpToPx(context, klDialogBean.titleLineHeight);
                    // setHeight fixes the title view's height to the converted titleLineHeight,
                    // whatever the length of the text.
                    textTitle.setHeight(titleHeight);
                    // 内容
                    textTitle.setText(title);
                    // 间距
                    ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) textTitle.getLayoutParams();
                    // The title sits fullPadding from the left, top and right edges with no bottom
                    // margin; the message's top margin supplies the gap below it.
                    titleParams.setMargins(fullPadding, fullPadding, fullPadding, 0);
                    textTitle.setLayoutParams(titleParams);
                    // 显示
                    textTitle.setVisibility(View.VISIBLE);
                }


                // --- MESSAGE ---
                TextView textMessage = contentView.findViewById(R.id.kl_dialog_message);
                if (TextUtils.isEmpty(message)) {
                    textMessage.setVisibility(View.GONE);
                } else {
                    // 对齐方式
                    if (messageStart) {
                        // Gravity.LEFT rather than START, so the alignment stays on the left even
                        // in right-to-left layouts.
                        textMessage.setGravity(Gravity.LEFT);
                    } else {
                        textMessage.setGravity(Gravity.CENTER);
                    }

                    // 文字大小
                    textMessage.setTextSize(klDialogBean.textSize);
                    // 文字颜色
                    int textColor = ColorUtils2.parseColorWithFallback(klDialogBean.textColor, -1);
                    textMessage.setTextColor(textColor);
                    // 文字内容
                    textMessage.setText(message);
                    // 最大高度
                    int maxHeight = DensityUtils2.dpToPx(activity, klDialogBean.maxTextHeight);
                    // The height cap and ScrollingMovementMethod work together: text taller than
                    // maxHeight scrolls inside the TextView instead of stretching the dialog. This
                    // conversion uses the activity as context, not the application context.
                    textMessage.setMaxHeight(maxHeight);
                    // 滚动
                    textMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // 边距
                    ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) textMessage.getLayoutParams();
                    // Margins in left, top, right, bottom order: fullPadding on both sides,
                    // halfPadding above, nothing below.
                    textParams.setMargins(fullPadding, halfPadding, fullPadding, 0);
                    textMessage.setLayoutParams(textParams);
                    // 显示
                    textMessage.setVisibility(View.VISIBLE);
                }

                // Styled row: only visibility, margins, text and clicks are set here, so the
                // KLButton views keep their own look, and the plain row keeps whatever visibility
                // the layout gives it.
                if (styledButtons) {
                    View layoutButton = contentView.findViewById(R.id.kl_dialog_layout_button_style);
                    KLButton negativeBtn = contentView.findViewById(R.id.kl_dialog_negative_button_style);
                    Space dividerHorizontal = contentView.findViewById(R.id.kl_dialog_divider_horizontal_style);
                    KLButton positiveBtn = contentView.findViewById(R.id.kl_dialog_positive_button_style);
                    layoutButton.setVisibility(View.VISIBLE);
                    // Worked cases: with both buttons, the negative button gets margins
                    // (fullPadding, 0, 0, fullPadding), the positive gets (0, 0, fullPadding,
                    // fullPadding), and the Space between them is shown. A single button gets
                    // fullPadding on the left, right and bottom, and the Space is hidden.
                    if (negativeText != null) {
                        // 间距
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) negativeBtn.getLayoutParams();
                        if (positiveText != null) {
                            layoutParams.setMargins(fullPadding, 0, 0, fullPadding);
                            dividerHorizontal.setVisibility(View.VISIBLE);
                        } else {
                            layoutParams.setMargins(fullPadding, 0, fullPadding, fullPadding);
                            dividerHorizontal.setVisibility(View.GONE);
                        }
                        negativeBtn.setLayoutParams(layoutParams);
                        // button instance
                        negativeBtn.setText(negativeText);
                        // The lambda captures this SafeDialog, so the listener receives the same
                        // dialog that the returned wrapper shows.
                        negativeBtn.setOnClickListener(view -> onNegativeClick(dialog, view));
                    } else {
                        negativeBtn.setVisibility(View.GONE);
                        dividerHorizontal.setVisibility(View.GONE);
                    }
                    if (positiveText != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) positiveBtn.getLayoutParams();
                        if (negativeText != null) {
                            layoutParams.setMargins(0, 0, fullPadding, fullPadding);
                        } else {
                            layoutParams.setMargins(fullPadding, 0, fullPadding, fullPadding);
                        }
                        positiveBtn.setLayoutParams(layoutParams);
                        // button instance
                        positiveBtn.setText(positiveText);
                        positiveBtn.setOnClickListener(view -> onPositiveClick(dialog, view));
                    } else {
                        // If neither text is set, both buttons are hidden while the styled button
                        // row itself stays visible.
                        positiveBtn.setVisibility(View.GONE);
                    }
                } else {
                    // --- BUTTONS ---
                    TextView dividerVertical = contentView.findViewById(R.id.kl_dialog_divider_vertical);
                    // Plain row: both divider views are shown with the converted border width as
                    // their height and the border colour as their background, and each button is
                    // styled from the bean.
                    View layoutButton = contentView.findViewById(R.id.kl_dialog_layout_button);
                    Button negativeBtn = contentView.findViewById(R.id.kl_dialog_negative_button);
                    TextView dividerHorizontal = contentView.findViewById(R.id.kl_dialog_divider_horizontal);
                    Button positiveBtn = contentView.findViewById(R.id.kl_dialog_positive_button);

                    dividerVertical.setVisibility(View.VISIBLE);
                    layoutButton.setVisibility(View.VISIBLE);

                    int btnBorderWidth = DensityUtils2.dpToPx(context, klDialogBean.buttonBorderWidth);
                    int btnBorderColor = ColorUtils2.parseColorWithFallback(klDialogBean.buttonBorderColor, -1);
                    dividerVertical.setHeight(btnBorderWidth);
                    dividerVertical.setBackgroundColor(btnBorderColor);
                    dividerHorizontal.setHeight(btnBorderWidth);
                    dividerHorizontal.setBackgroundColor(btnBorderColor);

                    // margin
                    ViewGroup.MarginLayoutParams btnDividerVParams = (ViewGroup.MarginLayoutParams) dividerVertical.getLayoutParams();
                    // Only the top margin is set: halfPadding separates the divider and button row
                    // from the text above.
                    btnDividerVParams.setMargins(0, halfPadding, 0, 0);
                    dividerVertical.setLayoutParams(btnDividerVParams);

                    // 按钮高度
                    int btnHeight = DensityUtils2.dpToPx(activity, klDialogBean.buttonHeight);
                    // for radius
                    if (negativeText != null) {
                        // 高度
                        negativeBtn.setHeight(btnHeight);
                        // 文字大小
                        negativeBtn.setTextSize(klDialogBean.buttonFontSize);
                        // 文字颜色
                        int normalBtnTextColor = ColorUtils2.parseColorWithFallback(klDialogBean.negativeButtonColor, -1);
                        negativeBtn.setTextColor(normalBtnTextColor);
                        // 按钮内容
                        negativeBtn.setText(negativeText);
                        GradientDrawable buttonNormalDrawable = new GradientDrawable();
                        // Filled with the dialog body's colour, so the button matches the rounded
                        // background around it.
                        buttonNormalDrawable.setColor(backgroundColor);
                        if (positiveText != null) {
                            // setCornerRadii takes four x/y pairs in the order top-left,
                            // top-right, bottom-right, bottom-left. Here only the last pair is
                            // radius, so with both buttons present the negative button rounds just
                            // its bottom-left corner.
                            buttonNormalDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, radius, radius});
                        } else {
                            // When the negative button is alone, pairs three and four are radius,
                            // so both of its bottom corners are rounded.
                            buttonNormalDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                        }
                        negativeBtn.setBackground(buttonNormalDrawable);
                        negativeBtn.setVisibility(View.VISIBLE);
                        // The click does not dismiss the dialog; it only forwards to
                        // negativeListener when one is set.
                        negativeBtn.setOnClickListener(view -> onPlainNegativeClick(dialog, view));
                    } else {
                        negativeBtn.setVisibility(View.GONE);
                        // With no negative button, the horizontal divider is hidden together with
                        // it.
                        dividerHorizontal.setVisibility(View.GONE);
                    }
                    if (positiveText != null) {
                        // 高度
                        positiveBtn.setHeight(btnHeight);
                        // 文字大小
                        positiveBtn.setTextSize(klDialogBean.buttonFontSize);
                        // 文字颜色
                        int buttonTextColor = ColorUtils2.parseColorWithFallback(klDialogBean.positiveButtonColor, -1);
                        positiveBtn.setTextColor(buttonTextColor);
                        // 按钮内容
                        positiveBtn.setText(positiveText);
                        GradientDrawable buttonConfirmDrawable = new GradientDrawable();
                        buttonConfirmDrawable.setColor(backgroundColor);
                        if (negativeText != null) {
                            // Third pair only: with a negative button present the positive button
                            // rounds just its bottom-right corner, so a radius of 12 gives {0,0,
                            // 0,0, 12,12, 0,0}.
                            buttonConfirmDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
                        } else {
                            // When the positive button is alone, it rounds both bottom corners,
                            // just as the lone negative button does.
                            buttonConfirmDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                        }
                        positiveBtn.setBackground(buttonConfirmDrawable);
                        positiveBtn.setVisibility(View.VISIBLE);
                        positiveBtn.setOnClickListener(view -> onPlainPositiveClick(dialog, view));
                    } else {
                        positiveBtn.setVisibility(View.GONE);
                    }
                }
                // Content is set only after every child view is configured; the cancel flags and
                // width below apply to custom and built content alike.
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Converted with the activity as context; the value is applied to the window later, in
            // show2, not here.
            int width = DensityUtils2.dpToPx(activity, klDialogBean.width);
            return new SafeShowDialog(dialog, width);
        }

        /**
         * Builds the same standard content as create() does without a custom view, using the given
         * dialog for button clicks. It returns the view without calling setContentView, so the
         * caller must attach it.
         */
        private View buildContentView(Dialog dialog, KLDialogBean klDialogBean) {
            View contentView;
            Context context = activity.getApplicationContext();
            contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.kl_ui_dialog_layout_dialog), null, false);
            // background
            int backgroundColor = ColorUtils2.parseColorWithFallback(klDialogBean.backgroundColor, -1);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(backgroundColor);
            // radius also shapes the plain buttons' bottom corners further down, so the body and
            // the buttons share one borderRadius.
            float radius = DensityUtils2.dpToPx(context, klDialogBean.borderRadius);
            gradientDrawable.setCornerRadius(radius);
            contentView.setBackground(gradientDrawable);
            // paddings
            int margin = DensityUtils2.dpToPx(context, klDialogBean.padding);
            int space = DensityUtils2.dpToPx(context, klDialogBean.buttonContentSpace);

            // --- TITLE ---
            TextView textTitle = contentView.findViewById(R.id.kl_dialog_title);
            // A null or empty title hides the title view, and the title keeps the layout's
            // defaults.
            if (TextUtils.isEmpty(title)) {  // 未设置标题
                textTitle.setVisibility(View.GONE);
            } else {  // 已设置标题
                // 大小
                textTitle.setTextSize(klDialogBean.titleSize);
                // 颜色
                textTitle.setTextColor(ColorUtils2.parseColorWithFallback(klDialogBean.titleColor, -1));
                // 高度(行距)
                int titleHeight = DensityUtils2.dpToPx(context, klDialogBean.titleLineHeight);
                textTitle.setHeight(titleHeight);
                // 内容
                textTitle.setText(title);
                // 间距
                ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) textTitle.getLayoutParams();
                // Left, top and right margins only; the title has no bottom margin.
                titleParams.setMargins(margin, margin, margin, 0);
                textTitle.setLayoutParams(titleParams);
                // 显示
                textTitle.setVisibility(View.VISIBLE);
            }


            // --- MESSAGE ---
            TextView textMessage = contentView.findViewById(R.id.kl_dialog_message);
            // A null or empty message hides the message view, and no other view is adjusted for
            // its absence.
            if (TextUtils.isEmpty(message)) {
                textMessage.setVisibility(View.GONE);
            } else {
                // 对齐方式
                if (messageStart) {
                    textMessage.setGravity(Gravity.LEFT);
                } else {
                    textMessage.setGravity(Gravity.CENTER);
                }

                // 文字大小
                textMessage.setTextSize(klDialogBean.textSize);
                // 文字颜色
                int textColor = ColorUtils2.parseColorWithFallback(klDialogBean.textColor, -1);
                textMessage.setTextColor(textColor);
                // 文字内容
                textMessage.setText(message);
                // 最大高度
                int maxHeight = DensityUtils2.dpToPx(activity, klDialogBean.maxTextHeight);
                // Text beyond maxHeight scrolls because of the movement method set next.
                textMessage.setMaxHeight(maxHeight);
                // 滚动
                textMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                // 边距
                ViewGroup.MarginLayoutParams textParams = (ViewGroup.MarginLayoutParams) textMessage.getLayoutParams();
                textParams.setMargins(margin, space, margin, 0);
                textMessage.setLayoutParams(textParams);
                // 显示
                textMessage.setVisibility(View.VISIBLE);
            }

            // Same styled-row rules as in create(): the Space is shown only when both buttons have
            // text.
            if (styledButtons) {
                View layoutButton = contentView.findViewById(R.id.kl_dialog_layout_button_style);
                KLButton negativeBtn = contentView.findViewById(R.id.kl_dialog_negative_button_style);
                Space dividerHorizontal = contentView.findViewById(R.id.kl_dialog_divider_horizontal_style);
                KLButton positiveBtn = contentView.findViewById(R.id.kl_dialog_positive_button_style);
                layoutButton.setVisibility(View.VISIBLE);
                if (negativeText != null) {
                    // 间距
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) negativeBtn.getLayoutParams();
                    if (positiveText != null) {
                        layoutParams.setMargins(margin, 0, 0, margin);
                        dividerHorizontal.setVisibility(View.VISIBLE);
                    } else {
                        layoutParams.setMargins(margin, 0, margin, margin);
                        dividerHorizontal.setVisibility(View.GONE);
                    }
                    negativeBtn.setLayoutParams(layoutParams);
                    // button instance
                    negativeBtn.setText(negativeText);
                    // Clicks forward to the listeners with the dialog argument, not with a dialog
                    // created here.
                    negativeBtn.setOnClickListener(view -> onNegativeClick(dialog, view));
                } else {
                    negativeBtn.setVisibility(View.GONE);
                    dividerHorizontal.setVisibility(View.GONE);
                }
                if (positiveText != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) positiveBtn.getLayoutParams();
                    if (negativeText != null) {
                        layoutParams.setMargins(0, 0, margin, margin);
                    } else {
                        layoutParams.setMargins(margin, 0, margin, margin);
                    }
                    positiveBtn.setLayoutParams(layoutParams);
                    // button instance
                    positiveBtn.setText(positiveText);
                    positiveBtn.setOnClickListener(view -> onPositiveClick(dialog, view));
                } else {
                    positiveBtn.setVisibility(View.GONE);
                }
            } else {
                // --- BUTTONS ---
                TextView dividerVertical = contentView.findViewById(R.id.kl_dialog_divider_vertical);
                View layoutButton = contentView.findViewById(R.id.kl_dialog_layout_button);
                Button negativeBtn = contentView.findViewById(R.id.kl_dialog_negative_button);
                TextView dividerHorizontal = contentView.findViewById(R.id.kl_dialog_divider_horizontal);
                Button positiveBtn = contentView.findViewById(R.id.kl_dialog_positive_button);

                dividerVertical.setVisibility(View.VISIBLE);
                layoutButton.setVisibility(View.VISIBLE);

                // rimWidth and rimColor style both divider views the same way btnBorderWidth and
                // btnBorderColor do in create().
                int rimWidth = DensityUtils2.dpToPx(context, klDialogBean.buttonBorderWidth);
                int rimColor = ColorUtils2.parseColorWithFallback(klDialogBean.buttonBorderColor, -1);
                dividerVertical.setHeight(rimWidth);
                dividerVertical.setBackgroundColor(rimColor);
                dividerHorizontal.setHeight(rimWidth);
                dividerHorizontal.setBackgroundColor(rimColor);

                // margin
                ViewGroup.MarginLayoutParams layoutVH = (ViewGroup.MarginLayoutParams) dividerVertical.getLayoutParams();
                // Only the top margin, space, separates the divider from the text above.
                layoutVH.setMargins(0, space, 0, 0);
                dividerVertical.setLayoutParams(layoutVH);

                // 按钮高度
                int btnHeight = DensityUtils2.dpToPx(activity, klDialogBean.buttonHeight);
                // for radius
                if (negativeText != null) {
                    // 高度
                    negativeBtn.setHeight(btnHeight);
                    // 文字大小
                    negativeBtn.setTextSize(klDialogBean.buttonFontSize);
                    // 文字颜色
                    int normalBtnTextColor = ColorUtils2.parseColorWithFallback(klDialogBean.negativeButtonColor, -1);
                    negativeBtn.setTextColor(normalBtnTextColor);
                    // 按钮内容
                    negativeBtn.setText(negativeText);
                    GradientDrawable buttonNormalDrawable = new GradientDrawable();
                    buttonNormalDrawable.setColor(backgroundColor);
                    if (positiveText != null) {
                        // With both buttons, only the bottom-left pair is radius; alone, the
                        // negative button rounds both bottom corners.
                        buttonNormalDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, radius, radius});
                    } else {
                        buttonNormalDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                    }
                    negativeBtn.setBackground(buttonNormalDrawable);
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setOnClickListener(view -> onPlainNegativeClick(dialog, view));
                } else {
                    negativeBtn.setVisibility(View.GONE);
                    dividerHorizontal.setVisibility(View.GONE);
                }
                if (positiveText != null) {
                    // 高度
                    positiveBtn.setHeight(btnHeight);
                    // 文字大小
                    positiveBtn.setTextSize(klDialogBean.buttonFontSize);
                    // 文字颜色
                    int buttonTextColor = ColorUtils2.parseColorWithFallback(klDialogBean.positiveButtonColor, -1);
                    positiveBtn.setTextColor(buttonTextColor);
                    // 按钮内容
                    positiveBtn.setText(positiveText);
                    GradientDrawable buttonConfirmDrawable = new GradientDrawable();
                    buttonConfirmDrawable.setColor(backgroundColor);
                    if (negativeText != null) {
                        // With a negative button present, only the bottom-right pair is radius;
                        // alone, the positive button rounds both bottom corners.
                        buttonConfirmDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
                    } else {
                        buttonConfirmDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                    }
                    positiveBtn.setBackground(buttonConfirmDrawable);
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setOnClickListener(view -> onPlainPositiveClick(dialog, view));
                } else {
                    positiveBtn.setVisibility(View.GONE);
                }
            }
            // Returned unattached; the button listeners already hold the dialog that was passed
            // in.
            return contentView;
        }

        /**
         * The clicked view is not passed on. The listener gets the dialog and BUTTON_NEGATIVE, and
         * the call is skipped when either the dialog or the listener is null.
         */
        private void onNegativeClick(Dialog dialog, View view) {
            if (dialog != null && negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        /**
         * Forwards to positiveListener with BUTTON_POSITIVE and is skipped when the dialog or the
         * listener is null.
         */
        private void onPositiveClick(Dialog dialog, View view) {
            if (dialog != null && positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }


        /**
         * Click handler for the plain negative button; it forwards exactly as onNegativeClick
         * does.
         */
        private void onPlainNegativeClick(Dialog dialog, View view) {
            if (dialog != null && negativeListener != null) {
                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }

        /**
         * Click handler for the plain positive button; it forwards exactly as onPositiveClick
         * does.
         */
        private void onPlainPositiveClick(Dialog dialog, View view) {
            if (dialog != null && positiveListener != null) {
                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

}
