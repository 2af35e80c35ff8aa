/*
 * Makes a GridView grow to its whole content height, but only when its layout height is
 * wrap_content; otherwise the parent's height constraint is kept. It also carries an int position
 * that callers can read and write; measuring never uses it.
 */
package com.sankuai.wme.baseui.widget.gridview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridEntryView extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6426637158506929607L);
    }

    /**
     * Stored only for callers through the getter and setter; nothing in this class reads it.
     */
    public int position;

    public GridEntryView(Context context) {
        super(context);
    }

    public GridEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GridEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = widthMeasureSpec;
        // Layout params must already be set when this runs, as they are once the view has a
        // parent. With wrap_content, the large AT_MOST bound makes GridView add up every row.
        // Fixed sizes and match_parent keep the spec from the parent.
        final int heightSize = getLayoutParams().height == LayoutParams.WRAP_CONTENT?
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST):
                heightMeasureSpec;
        super.onMeasure(widthSize, heightSize);
    }
}
