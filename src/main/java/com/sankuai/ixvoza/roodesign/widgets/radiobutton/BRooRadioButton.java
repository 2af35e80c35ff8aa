/*
 * Builds a radio button styled from XML attributes and a theme default style, which shows either a
 * custom background or a built-in radio selector. The three-argument constructor reads nine
 * attributes into public fields, using dimension and color resources as fallbacks. It then picks a
 * display mode from android:background: with no background the selector stays as the button
 * drawable, and with any background that background replaces it. The remaining methods read and
 * write the fields.
 */
package com.sankuai.ixvoza.roodesign.widgets.radiobutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BRooRadioButton extends AppCompatRadioButton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2355973967454703541L);
    }

    /**
     * 内置背景ID
     */
    public int backgroundResId = -1;
    /**
     * 背景宽度
     */
    public int backgroundWidth;
    /**
     * 背景高度
     */
    public int backgroundHeight;
    /**
     * 背景颜色
     */
    public int backgroundColor;
    /**
     * 描边线宽
     */
    public int backgroundStrokeWidth;
    /**
     * 描边颜色
     */
    public int backgroundStrokeColor;
    /**
     * icon宽度
     */
    public int iconWidth;
    /**
     * icon高度
     */
    public int iconHeight;
    /**
     * icon颜色
     */
    public int iconColor;

    public BRooRadioButton(Context context) {
        this(context, null);
    }

    /**
     * Uses R.attr.rooRadioButtonStyle as the default style attribute, so a theme can restyle every
     * instance inflated from XML; the one-argument form reaches here with null attrs.
     */
    public BRooRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooRadioButtonStyle);
    }

    public BRooRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each index passed to the TypedArray getters below is a position in this array (0 is
        // android:background, 5 is backgroundWidth), so reordering entries means updating every
        // index.
        int[] declareStyleAble = new int[]{
                android.R.attr.background,
                R.attr.backgroundColor,
                R.attr.backgroundHeight,
                R.attr.backgroundStrokeColor,
                R.attr.backgroundStrokeWidth,
                R.attr.backgroundWidth,
                R.attr.iconColor,
                R.attr.iconHeight,
                R.attr.iconWidth
        };
        // Values come from the XML attributes first, then from the theme's rooRadioButtonStyle, or
        // from Widget_RooDesign_RadioButton when the theme sets none; the resource default passed
        // to each getter applies only when none of these sets the attribute.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, declareStyleAble, defStyleAttr,
                R.style.Widget_RooDesign_RadioButton);

        // 获取背景宽度
        backgroundWidth = typedArray.getDimensionPixelSize(
                5,
                getResources().getDimensionPixelSize(R.dimen.roo_rb_bg_width_default));
        // 获取背景高度
        backgroundHeight = typedArray.getDimensionPixelSize(
                2,
                getResources().getDimensionPixelSize(R.dimen.roo_rb_bg_height_default));
        // 获取背景颜色
        backgroundColor = typedArray.getColor(
                1,
                getResources().getColor(R.color.roo_rb_bg_solid_color_enable_default));
        // 获取背景描边宽度
        backgroundStrokeWidth = typedArray.getDimensionPixelSize(
                4,
                getResources().getDimensionPixelSize(R.dimen.roo_rb_bg_stroke_width));
        // 获取背景描边颜色
        backgroundStrokeColor = typedArray.getColor(
                3,
                getResources().getColor(R.color.roo_rb_bg_stroke_color_default));
        // 获取icon宽度
        iconWidth = typedArray.getDimensionPixelSize(
                8,
                getResources().getDimensionPixelSize(R.dimen.roo_rb_icon_width_default));
        // 获取icon高度
        iconHeight = typedArray.getDimensionPixelSize(
                7,
                getResources().getDimensionPixelSize(R.dimen.roo_rb_icon_height_default));
        // 获取icon颜色
        iconColor = typedArray.getColor(
                6,
                getResources().getColor(R.color.roo_rb_icon_color_enable_check_default));
        // -1 means android:background was not given as a resource reference. The constructor and
        // the check listener branch on this value.
        backgroundResId = typedArray.getResourceId(0, -1);
        // Read only when android:background is not a reference: a literal such as #FF0000 comes
        // back as a ColorDrawable, and an absent attribute gives null. It must be read before
        // typedArray is recycled.
        Drawable inlineBackground = backgroundResId == -1 ? typedArray.getDrawable(0) : null;

        typedArray.recycle();

        // The body is empty, but registering a listener marks the view clickable; CompoundButton's
        // own click handling still toggles the checked state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Runs on every checked-state change and reloads a new drawable only for a resource-id
        // background; an inline drawable stays as set. CompoundButton holds a single such
        // listener, so a later setOnCheckedChangeListener call replaces this one.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (backgroundResId != -1) {
                    setBackground(getResources().getDrawable(backgroundResId));
                }
            }
        });

        // Example: with no android:background, resId is -1 and the inline drawable is null, so the
        // view drops its background and shows roo_radio_button_selector. A background of
        // @drawable/x or #FF0000 takes the else branch and removes the button drawable.
        if (backgroundResId == -1 && inlineBackground == null) {
            setBackground(null);
            setButtonDrawable(Paladin.trace(R.drawable.roo_radio_button_selector));
        } else {
            // Prefers the inline drawable already read; otherwise it loads the drawable for
            // backgroundResId.
            setBackground(inlineBackground != null ? inlineBackground
                    : getResources().getDrawable(backgroundResId));
            setButtonDrawable(null);
        }
    }

    /**
     * 设置背景宽度
     */
    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    /**
     * 设置背景高度
     */
    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    /**
     * 设置背景颜色
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overrides View.setBackgroundColor without calling super, so the value is only stored in
        // backgroundColor and the current background drawable stays as it is.
        this.backgroundColor = backgroundColor;
    }

    /**
     * 设置背景描边颜色
     */
    public void setBackgroundStrokeColor(int backgroundStrokeColor) {
        this.backgroundStrokeColor = backgroundStrokeColor;
    }

    /**
     * 设置背景描边宽度
     */
    public void setBackgroundStrokeWidth(int backgroundStrokeWidth) {
        this.backgroundStrokeWidth = backgroundStrokeWidth;
    }

    /**
     * 设置icon宽度
     */
    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    /**
     * 设置icon高度
     */
    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    /**
     * 设置icon颜色
     */
    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }

    /**
     * 获取 背景宽度
     */
    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    /**
     * 获取 背景高度
     */
    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    /**
     * 获取 背景颜色
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 获取 描边颜色
     */
    public int getBackgroundStrokeColor() {
        return backgroundStrokeColor;
    }

    /**
     * 获取 描边线宽
     */
    public int getBackgroundStrokeWidth() {
        return backgroundStrokeWidth;
    }

    /**
     * 获取 icon宽度
     */
    public int getIconWidth() {
        return iconWidth;
    }

    /**
     * 获取 icon高度
     */
    public int getIconHeight() {
        return iconHeight;
    }

    /**
     * 获取 icon颜色
     */
    public int getIconColor() {
        return iconColor;
    }
}
