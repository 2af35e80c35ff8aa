/*
 * Draws a checkbox whose checked background is recoloured and resized from styled attributes. The
 * constructor reads the button drawable, colours and sizes, then installs itself as the platform
 * checked-change listener. Each state change therefore restyles the background before forwarding
 * to the caller's listener. Restyling runs only on API 23 and above, and expects a state list
 * whose current drawable is a layer list holding a gradient shape under cb_background.
 */
package com.ixvoza.roodesign.widgets.checkbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class BRooCheckBox extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fill colour of the background shape, applied only while the box is checked.
     */
    protected int backgroundColor;
    protected int backgroundStrokeColor;
    /**
     * Width and height in pixels given to the background shape on each update.
     */
    protected int backgroundWidth;
    protected int backgroundHeight;

    /** 包装外部监听 */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public BRooCheckBox(Context context) {
        this(context, null);
    }

    public BRooCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rooCheckBoxStyle);
    }

    public BRooCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices read below follow this array's order: 0 button drawable, 1 fill colour, 2
        // height, 3 stroke colour, 4 width; attributes not found in the layout or style fall back
        // to library resources.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {R.attr.background,
                R.attr.backgroundColor, R.attr.backgroundHeight, R.attr.backgroundStrokeColor, R.attr.backgroundWidth},
                defStyleAttr, R.style.Widget_RooDesign_CheckBox);
        Drawable buttonDrawable = a.getDrawable(0);
        backgroundColor = a.getColor(1, getResources().getColor(R.color.roo_cb_bg_color_default));
        backgroundStrokeColor = a.getColor(3, getResources().getColor(R.color.roo_cb_bg_stroke_color_default));
        backgroundWidth = a.getDimensionPixelSize(4, getResources().getDimensionPixelSize(
                R.dimen.roo_cb_bg_width_default));
        backgroundHeight = a.getDimensionPixelSize(2, getResources().getDimensionPixelSize(
                R.dimen.roo_cb_bg_height_default));
        a.recycle();
        setButtonDrawable(buttonDrawable);

        // 点击监听仅读取选中状态
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = isChecked();
            }
        });
        // Since the listener passed is this, the external listener stays unset; the following call
        // styles the starting state without notifying anyone.
        setOnCheckedChangeListener(this);
        updateBackground(isEnabled(), isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton group, boolean isChecked) {
        updateBackground(isEnabled(), isChecked);
        // 回调
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(group, isChecked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        // The platform listener is always this, so the background updates before the external
        // listener is called. Passing this leaves any previously stored listener in place;
        // passing null clears it.
        super.setOnCheckedChangeListener(this);
        if (listener != this) {
            this.checkedChangeListener = listener;
        }
    }

    private void updateBackground(boolean enabled, boolean checked) {
        // getButtonDrawable on CompoundButton exists only from API 23, so older devices keep the
        // drawable unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // mutate gives this view its own drawable state, so the changes below do not spread to
        // other boxes sharing the resource; a non-StateListDrawable button drawable throws
        // ClassCastException here.
        StateListDrawable bgWrapperList = (StateListDrawable) getButtonDrawable().mutate();

        Drawable rooCheckDrawable = bgWrapperList.getCurrent();

        if (rooCheckDrawable instanceof LayerDrawable) {
            // 禁用且选中时置灰
            if (!enabled && checked) {
                rooCheckDrawable.setAlpha(getResources().getInteger(R.integer.roo_cb_bg_disable_alpha));
            }

            LayerDrawable layerDrawable = (LayerDrawable) rooCheckDrawable;
            Drawable bgDrawable = layerDrawable.findDrawableByLayerId(R.id.cb_background);
            if (bgDrawable instanceof GradientDrawable) {
                GradientDrawable bgGradientDrawable = (GradientDrawable) bgDrawable;
                bgGradientDrawable.setSize(backgroundWidth, backgroundHeight);
                bgGradientDrawable.setStroke(getResources().getDimensionPixelSize(
                        R.dimen.roo_cb_icon_stroke_width), backgroundStrokeColor);
                // Both branches reduce to checked, so the fill is set only for checked boxes,
                // while size and stroke are set in every state.
                if ((enabled && checked) || (!enabled && checked)) {
                    bgGradientDrawable.setColor(backgroundColor);
                }
            }
        }
    }

    /**
     * Setters only store the value; it takes effect at the next updateBackground call, which comes
     * with the next checked change.
     */
    public void setBackgroundStrokeColor(int backgroundStrokeColor) {
        this.backgroundStrokeColor = backgroundStrokeColor;
    }

    public void setBackgroundWidth(int backgroundWidth) {
        this.backgroundWidth = backgroundWidth;
    }

    public void setBackgroundHeight(int backgroundHeight) {
        this.backgroundHeight = backgroundHeight;
    }

    private int getBackgroundColor() {
        return backgroundColor;
    }

    private int getBackgroundStrokeColor() {
        return backgroundStrokeColor;
    }

    private int getBackgroundWidth() {
        return backgroundWidth;
    }

    private int getBackgroundHeight() {
        return backgroundHeight;
    }
}
