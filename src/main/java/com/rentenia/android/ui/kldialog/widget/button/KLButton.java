/*
 * Styles a Button from the shared style sheet. The constructor reads the pClass attribute and asks
 * StylesAppParser for a merged KLButtonBean. It then applies size, centred text, a background that
 * changes when pressed, and an alpha. It also caches the sheet's default and disabled alphas, and
 * the setEnabled override switches between them whenever the enabled state changes.
 * applyAttributes runs the same styling steps for a given attrs.
 */
package com.rentenia.android.ui.kldialog.widget.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.rentenia.android.ui.kldialog.utils.KLWidgetName;
import com.rentenia.android.ui.kldialog.utils.StylesAppParser;
import com.rentenia.android.utils.ColorUtils2;
import com.rentenia.android.utils.DensityUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint("AppCompatCustomView")
public class KLButton extends Button {

    /**
     * Matched as a substring of pClass, so any pClass containing it, such as "primary|disabled",
     * creates the button disabled.
     */
    private static final String DISABLED_STATE = "disabled";

    /**
     * Alpha applied by setEnabled(true); it is replaced by the sheet's button "_" alpha once attrs
     * are styled.
     */
    private float enabledAlpha = 1f;
    /**
     * Alpha applied by setEnabled(false); it comes from the sheet's "disabled" block, or 0.5 when
     * that is missing.
     */
    private float disabledAlpha = 1f;

    /**
     * With null attrs no styling happens, and both alphas stay at the view default of 1.
     */
    public KLButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        if (attrs != null) {
            // Only the custom pClass attribute is requested, so it is read at index 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {R.attr.pClass});
            try {
                String pClass = typedArray.getString(0);
                StylesAppParser stylesAppParser = StylesAppParser.getInstance(context);
                KLButtonBean klButtonBean = stylesAppParser.parseBean(KLButtonBean.class, pClass);
                String componentName = KLButtonBean.class.getAnnotation(KLWidgetName.class).name();
                enabledAlpha = stylesAppParser.getDefaultAlpha(componentName);
                disabledAlpha = stylesAppParser.getDisabledAlpha(componentName);
                // The bean's sizes are in dp and are stored back converted, so the int casts below
                // give pixel sizes.
                klButtonBean.width = DensityUtils2.dpToPx(context, klButtonBean.width);
                klButtonBean.height = DensityUtils2.dpToPx(context, klButtonBean.height);
                setWidth((int) klButtonBean.width);
                setHeight((int) klButtonBean.height);
                setGravity(Gravity.CENTER);
                setPadding(0, 0, 0, 0);
                // setTextSize(float) treats its value as sp, so fontSize is passed without
                // conversion.
                setTextSize(klButtonBean.fontSize);
                // Every colour string is parsed with opaque white, 0xffffffff, passed as the
                // fallback.
                setTextColor(ColorUtils2.parseColorWithFallback(klButtonBean.textColor, 0xffffffff));
                GradientDrawable backgroundNormalDrawable = new GradientDrawable();
                backgroundNormalDrawable.setColor(ColorUtils2.parseColorWithFallback(klButtonBean.backgroundColor, 0xffffffff));
                backgroundNormalDrawable.setStroke(DensityUtils2.dpToPx(context, klButtonBean.borderWidth), ColorUtils2.parseColorWithFallback(klButtonBean.borderColor, 0xffffffff));
                backgroundNormalDrawable.setCornerRadius(DensityUtils2.dpToPx(context, klButtonBean.borderRadius));
                GradientDrawable backgroundPressedDrawable = new GradientDrawable();
                // The pressed look is a flat black at 0x33 alpha (about 20%), with the same corner
                // radius and no border.
                backgroundPressedDrawable.setColor(0x33000000);
                backgroundPressedDrawable.setCornerRadius(DensityUtils2.dpToPx(context, klButtonBean.borderRadius));
                StateListDrawable backgroundDrawable = new StateListDrawable();
                // The not-pressed and pressed entries are mutually exclusive, so each touch state
                // maps to exactly one drawable.
                backgroundDrawable.addState(new int[] {-android.R.attr.state_pressed}, backgroundNormalDrawable);
                backgroundDrawable.addState(new int[] {android.R.attr.state_pressed}, backgroundPressedDrawable);
                setBackground(backgroundDrawable);
                // This sets the merged bean's alpha first; when pClass includes the disabled
                // state, setEnabled(false) below replaces it with disabledAlpha.
                setAlpha(klButtonBean.alpha);
                if (!TextUtils.isEmpty(pClass) && pClass.contains(DISABLED_STATE)) {
                    setEnabled(false);
                }
            } finally {
                // Recycling in finally returns the TypedArray even when a styling step throws.
                typedArray.recycle();
            }
        }
    }

    /**
     * Runs the constructor's styling against the given attrs; calling it again overwrites size,
     * background, alpha and both cached alphas.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, new int[] {R.attr.pClass});
            try {
                String pClass = styledAttributes.getString(0);
                StylesAppParser stylesAppParser = StylesAppParser.getInstance(context);
                KLButtonBean klButtonBean = stylesAppParser.parseBean(KLButtonBean.class, pClass);
                String componentName = KLButtonBean.class.getAnnotation(KLWidgetName.class).name();
                enabledAlpha = stylesAppParser.getDefaultAlpha(componentName);
                disabledAlpha = stylesAppParser.getDisabledAlpha(componentName);
                klButtonBean.width = DensityUtils2.dpToPx(context, klButtonBean.width);
                klButtonBean.height = DensityUtils2.dpToPx(context, klButtonBean.height);
                setWidth((int) klButtonBean.width);
                setHeight((int) klButtonBean.height);
                setGravity(Gravity.CENTER);
                setPadding(0, 0, 0, 0);
                setTextSize(klButtonBean.fontSize);
                setTextColor(ColorUtils2.parseColorWithFallback(klButtonBean.textColor, 0xffffffff));
                GradientDrawable backgroundNormalDrawable = new GradientDrawable();
                backgroundNormalDrawable.setColor(ColorUtils2.parseColorWithFallback(klButtonBean.backgroundColor, 0xffffffff));
                backgroundNormalDrawable.setStroke(DensityUtils2.dpToPx(context, klButtonBean.borderWidth), ColorUtils2.parseColorWithFallback(klButtonBean.borderColor, 0xffffffff));
                backgroundNormalDrawable.setCornerRadius(DensityUtils2.dpToPx(context, klButtonBean.borderRadius));
                GradientDrawable backgroundPressedDrawable = new GradientDrawable();
                backgroundPressedDrawable.setColor(0x33000000);
                backgroundPressedDrawable.setCornerRadius(DensityUtils2.dpToPx(context, klButtonBean.borderRadius));
                StateListDrawable backgroundDrawable = new StateListDrawable();
                backgroundDrawable.addState(new int[] {-android.R.attr.state_pressed}, backgroundNormalDrawable);
                backgroundDrawable.addState(new int[] {android.R.attr.state_pressed}, backgroundPressedDrawable);
                setBackground(backgroundDrawable);
                setAlpha(klButtonBean.alpha);
                if (!TextUtils.isEmpty(pClass) && pClass.contains(DISABLED_STATE)) {
                    setEnabled(false);
                }
            } finally {
                styledAttributes.recycle();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setAlpha(enabledAlpha);
        } else {
            setAlpha(disabledAlpha);
        }
    }
}
