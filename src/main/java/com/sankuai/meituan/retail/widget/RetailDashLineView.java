/*
 * Draws a dash line as an image view filled with a solid ColorDrawable. The color comes from the
 * retail_dash_color attribute, or from a default resource color when that attribute is absent or
 * no attributes are given. The color is applied once during construction, so later changes to
 * dashColor do not redraw the view.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.util.ContextUtil;

public class RetailDashLineView extends AppCompatImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(2151605217855869233L);
    }

    /**
     * Initialized before the constructor bodies call initAttributes, so it is ready as the
     * fallback color there.
     */
    public final int defaultColor = ContextUtil.getColor(R.color.retail_product_base_color_dash_line);
    public int dashColor;

    public RetailDashLineView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RetailDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        dashColor = defaultColor;
        if (attributeSet != null) {
            // The array holds a single attribute, so its color sits at index 0, and the TypedArray
            // is recycled straight after reading.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[] { R.attr.retail_dash_color });
            dashColor = typedArray.getColor(0, defaultColor);
            typedArray.recycle();
        }
        // A ColorDrawable has no intrinsic size, so the line's drawn shape depends on the view's
        // own bounds and scale type.
        ColorDrawable dashDrawable = new ColorDrawable();
        dashDrawable.setColor(dashColor);
        setImageDrawable(dashDrawable);
    }
}
