/*
 * A ScrollView whose height can be capped by the scrollerMaxHeight XML attribute. The constructors
 * read the attribute once, and onMeasure swaps in an AT_MOST limit whenever a positive cap is set.
 */
package com.sankuai.wme.baseui.widget.scrollview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 可以用maxHeight来限制高度的ScrollView
 */

public class MaxHeightScrollView extends ScrollView {

    static {
        Paladin.record(-1649275018563965785L);
    }

    /**
     * Cap in pixels. A value of 0, which is what a missing attribute gives, means no cap.
     */
    public int maxHeight;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attribute array holds one entry, so the value is read from index 0.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.scrollerMaxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    /**
     * Reads the same attribute the same way the three-argument constructor does.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle){
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.scrollerMaxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int MeasureSpecheightMeasureSpec;

        // The parent's height spec is replaced, not narrowed. With maxHeight 300 and a parent
        // offering exactly 500, the view measures at 300 or less.
        if (maxHeight > 0) {
            MeasureSpecheightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        } else {
            MeasureSpecheightMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpecheightMeasureSpec);
    }

}
