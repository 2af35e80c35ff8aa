// Stand-in for the Meituan UI widget library's CustomToast (not the original; no registry serves it): a snackbar-styled toast, written from this app's callers.
package com.sankuai.meituan.android.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose view is a horizontal LinearLayout holding an optional icon and the message
 * TextView (id snackbar_text). Durations follow Snackbar: -1 is short, 0 (or any other value)
 * long.
 */
public class CustomToast {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final Context context;
    private final LinearLayout view;
    private final TextView textView;
    private final GradientDrawable background;
    private final int duration;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int mode;
    private int type;
    private Toast shown;
    private int xOffset;
    private int yOffset;
    private boolean cancelable;

    public CustomToast(Activity activity, CharSequence text, int duration) {
        this((Context) activity, text, duration);
    }

    public CustomToast(View view, CharSequence text, int duration) {
        this(view.getContext(), text, duration);
    }

    public CustomToast(Dialog dialog, CharSequence text, int duration) {
        this(dialog.getContext(), text, duration);
    }

    public CustomToast(PopupWindow popupWindow, CharSequence text, int duration) {
        this(popupWindow.getContentView().getContext(), text, duration);
    }

    private CustomToast(Context context, CharSequence text, int duration) {
        this.context = context;
        this.duration = duration;
        int padding = dp(12);
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(6));
        view.setBackground(background);
        textView = new TextView(context);
        textView.setId(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        marginBottom = dp(64);
    }

    public static CustomToast make(Activity activity, CharSequence text, int duration) {
        return new CustomToast(activity, text, duration);
    }

    public static CustomToast make(View view, CharSequence text, int duration) {
        return new CustomToast(view, text, duration);
    }

    public static CustomToast make(Dialog dialog, CharSequence text, int duration) {
        return new CustomToast(dialog, text, duration);
    }

    public static CustomToast make(PopupWindow popupWindow, CharSequence text, int duration) {
        return new CustomToast(popupWindow, text, duration);
    }

    /** Same as make. */
    public static CustomToast makeText(Activity activity, CharSequence text, int duration) {
        return make(activity, text, duration);
    }

    /** Same as make. */
    public static CustomToast makeText(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    /** Builds and shows a toast in one call. */
    public static void show(Activity activity, CharSequence text, int duration) {
        make(activity, text, duration).show();
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getView() {
        return view;
    }

    public CustomToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Display mode as callers pass it; the stand-in shows the same style for every mode. */
    public CustomToast setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Input-method type as callers pass it; the stand-in shows the same toast for every type. */
    public CustomToast setType(int type) {
        this.type = type;
        return this;
    }

    public CustomToast setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    /** Text size in sp. */
    public CustomToast setTextSize(float sp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Padding in pixels: left and right, top and bottom. */
    public CustomToast setPadding(int horizontal, int vertical) {
        view.setPadding(horizontal, vertical, horizontal, vertical);
        return this;
    }

    public CustomToast setLineSpacing(float add, float mult) {
        textView.setLineSpacing(add, mult);
        return this;
    }

    public CustomToast setMaxLines(int maxLines) {
        textView.setMaxLines(maxLines);
        return this;
    }

    public CustomToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public CustomToast setBackgroundResource(int resId) {
        view.setBackgroundResource(resId);
        return this;
    }

    public CustomToast setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        return this;
    }

    public CustomToast setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public CustomToast setMargins(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    /** Puts the icon before the message. */
    public CustomToast setIconView(View iconView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(8);
        view.addView(iconView, 0, params);
        return this;
    }

    public CustomToast setMaxWidth(int maxWidth) {
        textView.setMaxWidth(maxWidth);
        return this;
    }

    /** Stored only: the stand-in's toast takes no touches. */
    public CustomToast setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Extra horizontal offset in pixels, added when shown. */
    public CustomToast setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    /** Extra vertical offset in pixels, added when shown. */
    public CustomToast setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public CustomToast setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public void show() {
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(duration == LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        vertical = vertical == Gravity.TOP ? marginTop : (vertical == Gravity.BOTTOM ? marginBottom : 0);
        toast.setGravity(gravity, marginLeft - marginRight + xOffset, vertical + yOffset);
        toast.show();
        shown = toast;
    }

    /** Hides the toast if it is showing. */
    public void dismiss() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }
}
