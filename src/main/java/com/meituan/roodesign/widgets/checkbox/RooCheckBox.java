/*
 * Styles an AppCompat check box whose button drawable comes from theme attributes and, on API 23
 * and above, is resized and recoloured in code. Both shorter constructors lead into the
 * three-argument one. It reads the button drawable, the fill and stroke colours and the background
 * size, falling back to library defaults, then installs the drawable. A checked-change listener
 * sends every toggle through syncState into updateButtonDrawable, which repaints from the stored
 * fields. The setters only change those fields, so their values show up at the next repaint.
 */
package com.meituan.roodesign.widgets.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.roodesign.widgets.internal.ScreenUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 复选框，可以选择多个item
 */
public class RooCheckBox extends AppCompatCheckBox {

    static {
        Paladin.record(4952072626367457998L);
    }

    /**
     * Fill for the cb_background layer, applied only while the box is checked.
     */
    public int backgroundColor;
    public int backgroundStrokeColor;
    /**
     * Pixel size passed to the cb_background gradient's setSize; it is read with
     * getDimensionPixelSize, so width and height are whole pixels.
     */
    public int backgroundWidth;
    public int backgroundHeight;

    public RooCheckBox(Context context) {
        this(context, null);
    }

    public RooCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooCheckBoxStyle);
    }

    public RooCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The order of this array fixes the indexes read below: 0 background, 1 colour, 2 height,
        // 3 stroke colour, 4 width. Reordering it means updating every index. Values come from
        // attrs, then the theme style named by defStyleAttr, then Widget_RooDesign_CheckBox.
        final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.background,
                        R.attr.backgroundColor,
                        R.attr.backgroundHeight,
                        R.attr.backgroundStrokeColor,
                        R.attr.backgroundWidth},
                defStyleAttr,
                R.style.Widget_RooDesign_CheckBox);
        Drawable background = styledAttributes.getDrawable(0);
        backgroundColor = styledAttributes.getColor(1, getResources().getColor(R.color.roo_cb_bg_color_default));
        backgroundStrokeColor = styledAttributes.getColor(3, getResources().getColor(R.color.roo_cb_bg_stroke_color_default));
        backgroundWidth = styledAttributes.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.roo_cb_bg_width_default));
        backgroundHeight = styledAttributes.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.roo_cb_bg_height_default));
        // Recycled only after all five reads, because a recycled TypedArray must not be read
        // again.
        styledAttributes.recycle();
        setButtonDrawable(background);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked();
            }
        });
        // Runs on every checked change, whether from a tap or from setChecked, and repaints with
        // the current enabled flag and the new checked state.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                syncState(RooCheckBox.this, isEnabled(), isChecked);
            }
        });
        // Paints once for the initial state, since the listener fires only on later changes.
        updateButtonDrawable(isEnabled(), isChecked());
    }

    /**
     * Repaints the given box using the enabled and checked flags the caller supplies, which need
     * not match the box's own state.
     */
    public static void syncState(RooCheckBox checkBox, boolean enabled, boolean checked) {
        checkBox.updateButtonDrawable(enabled, checked);
    }

    private void updateButtonDrawable(boolean enabled, boolean checked) {
        // getButtonDrawable exists only from API 23, so on older versions the drawable stays as it
        // was loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mutate keeps these edits off the drawable state shared with other views loaded from
            // the same resource. The cast requires a StateListDrawable. getCurrent returns the
            // child for the current drawable state, so only that child is edited.
            StateListDrawable drawable = (StateListDrawable) getButtonDrawable().mutate();
            Drawable target = drawable.getCurrent();
            if (target instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) target;
                if (!enabled && checked) {
                    // Applies that the icon with a certain transparency when the checkbox is disabled.
                    target.setAlpha(getResources().getInteger(R.integer.roo_cb_bg_disable_alpha));
                }
                // Looks up the layer tagged cb_background; if it is missing or not a
                // GradientDrawable, size, stroke and fill are left untouched.
                target = layerDrawable.findDrawableByLayerId(R.id.cb_background);
                if (target instanceof GradientDrawable) {
                    GradientDrawable backGroundDrawable = (GradientDrawable) target;
                    backGroundDrawable.setSize(backgroundWidth, backgroundHeight);
                    backGroundDrawable.setStroke(getResources().getDimensionPixelSize(R.dimen.roo_cb_icon_stroke_width), backgroundStrokeColor);
                    // Both branches reduce to checked, so the fill is set whenever the box is
                    // checked, enabled or not; when unchecked the gradient keeps whatever fill it
                    // already had.
                    if ((enabled && checked) || (!enabled && checked)) {
                        backGroundDrawable.setColor(backgroundColor);
                    }
                }
            }
        }
    }


    public void setBackgroundStrokeColor(int backgroundStrokeColor) {
        this.backgroundStrokeColor = backgroundStrokeColor;
    }

    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundStrokeColor() {
        return backgroundStrokeColor;
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }
}
