/*
 * A check box whose check mark comes from a themed drawable, with the filled background layer
 * restyled in code using a fill color, a stroke color and a size. The constructor reads these
 * values from XML attributes, falling back to the default style and then to default resources,
 * installs the drawable, and paints it once. The widget registers itself as its own checked-change
 * listener. On each change it repaints, then forwards the event to a single delegate kept in a
 * field. Restyling runs only on API 23 and above.
 */
package com.sankuai.ixvoza.roodesign.widgets.checkbox;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class BRooCheckBox extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {
    static {
        Paladin.record(-3401245992928456125L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's listener, called after each repaint. It is assigned only through the overridden
     * setOnCheckedChangeListener, and null means no delegate.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public int backgroundColor;
    public int backgroundStrokeColor;
    public int backgroundWidth;
    public int backgroundHeight;

    public BRooCheckBox(final Context context) {
        this(context, null);
    }

    public BRooCheckBox(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.rooCheckBoxStyle);
    }

    public BRooCheckBox(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);

        // The getters below read this array by position (0 background, 1 color, 2 height, 3 stroke
        // color, 4 width), so reordering it means changing every index.
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet,
                new int[]{
                        R.attr.background,
                        R.attr.backgroundColor,
                        R.attr.backgroundHeight,
                        R.attr.backgroundStrokeColor,
                        R.attr.backgroundWidth,
                },
                defStyle,
                R.style.Widget_RooDesign_CheckBox
        );

        // On API 23 and above the repaint step casts the installed button drawable to
        // StateListDrawable, so the value resolved here must be one.
        final Drawable background = typedArray.getDrawable(0);
        backgroundColor = typedArray.getColor(1, getResources().getColor(R.color.roo_cb_bg_color_default));
        backgroundStrokeColor = typedArray.getColor(3, getResources().getColor(R.color.roo_cb_bg_stroke_color_default));
        backgroundWidth = typedArray.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.roo_cb_bg_width_default));
        backgroundHeight = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.roo_cb_bg_height_default));
        typedArray.recycle();

        setButtonDrawable(background);

        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(final View view) {
                BRooCheckBox.this.isChecked();
            }
        });
        // This goes through the override below: the widget is registered with the parent, and
        // because the argument is this, the delegate stays null.
        setOnCheckedChangeListener(this);

        // Paints once for the state set during inflation, since onCheckedChanged only runs when
        // the state later changes.
        updateButtonDrawable(this.isEnabled(), this.isChecked());
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Repaints before notifying the delegate, using the enabled flag as read now and the
        // checked state carried by the event.
        updateButtonDrawable(this.isEnabled(), isChecked);
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * The widget always stays the listener registered with the parent. A caller's listener is only
     * kept as the delegate; null clears it, and passing the widget itself leaves the previous
     * delegate in place.
     */
    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(this);
        if (listener != this) {
            checkedChangeListener = listener;
        }
    }

    private void updateButtonDrawable(boolean isEnable, boolean isChecked) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // mutate() gives this view its own drawable state, so the alpha, size and color
            // changes below stay off other views using the same resource. getCurrent() picks the
            // child for the present drawable state.
            final StateListDrawable stateListDrawable = (StateListDrawable) getButtonDrawable().mutate();
            final Drawable cbDrawable = stateListDrawable.getCurrent();
            if (cbDrawable instanceof LayerDrawable) {
                // Only a disabled, checked box is faded, with an alpha taken from an integer
                // resource on the 0 to 255 scale.
                if (!isEnable && isChecked) {
                    cbDrawable.setAlpha(getResources().getInteger(R.integer.roo_cb_bg_disable_alpha));
                }
                final Drawable cbBackgroundDrawable = ((LayerDrawable) cbDrawable).findDrawableByLayerId(R.id.cb_background);
                if (cbBackgroundDrawable instanceof GradientDrawable) {
                    final GradientDrawable cbBackgroundGradientDrawable = (GradientDrawable) cbBackgroundDrawable;
                    // Width and height are pixels from the fields, so values changed through the
                    // setters appear only on the next checked-state change.
                    cbBackgroundGradientDrawable.setSize(backgroundWidth, backgroundHeight);
                    cbBackgroundGradientDrawable.setStroke(
                            getResources().getDimensionPixelSize(R.dimen.roo_cb_icon_stroke_width),
                            backgroundStrokeColor
                    );

                    // Both branches require isChecked, so a checked box gets the fill color
                    // whether enabled or not. For an unchecked box the layer's color is left as it
                    // is.
                    if ((isEnable && isChecked) || (!isEnable && isChecked)) {
                        cbBackgroundGradientDrawable.setColor(backgroundColor);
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
        return this.backgroundColor;
    }

    public int getBackgroundStrokeColor() {
        return this.backgroundStrokeColor;
    }

    public int getBackgroundWidth() {
        return this.backgroundWidth;
    }

    public int getBackgroundHeight() {
        return this.backgroundHeight;
    }
}
