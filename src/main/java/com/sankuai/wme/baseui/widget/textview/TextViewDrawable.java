/*
 * Sizes a TextView's left and right compound drawables from custom XML attributes and can shift
 * them vertically. The constructor reads the widths, heights and alignCenter once. onSizeChanged
 * then recomputes the bounds of the left and right drawables through setDrawableBounds. It
 * reapplies all four drawables, and the top and bottom ones keep whatever bounds they already had.
 * A width or height of 0 falls back to the drawable's intrinsic size.
 */
package com.sankuai.wme.baseui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持带图标的textview
 */
public class TextViewDrawable extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-359207556922447746L);
    }
    /**
     * Match the positions of left and right in the array from getCompoundDrawables, which is
     * ordered left, top, right, bottom.
     */
    public static final int DRAWABLE_LEFT = 0;
    public static final int DRAWABLE_RIGHT = 2;

    /**
     * Pixel sizes from attributes; 0 (the default) means use the drawable's intrinsic size.
     */
    public int leftWidth;
    public int leftHeight;
    public int rightWidth;
    public int rightHeight;

    /**
     * When true the drawable's top offset stays 0; when false it is moved up by an amount that
     * grows with the line count.
     */
    public boolean alignCenter = true;

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,changeQuickRedirect,false,"b9a428b8dc6fe204c7726fc098a9d3b5",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,changeQuickRedirect,false,"b9a428b8dc6fe204c7726fc098a9d3b5");
        }else{
            initAttributes(context, attrs, defStyleAttr);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if(PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,changeQuickRedirect,false,"b9a428b8dc6fe204c7726fc098a9d3b5",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b9a428b8dc6fe204c7726fc098a9d3b5");
            return;
        }
        // The reads below index this array by position: 0 left height, 1 left width, 2 right
        // height, 3 right width, 4 center flag, so reordering it means changing those indices too.
        int[] ATTRS = new int[]{
                com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableLeftHeight,
                com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableLeftWidth,
                com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableRightHeight,
                com.sankuai.meituan.meituanwaimaibusiness.R.attr.drawableRightWidth,
                com.sankuai.meituan.meituanwaimaibusiness.R.attr.isAliganCenter
        };

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        leftWidth = typedArray.getDimensionPixelSize(1, 0);
        rightWidth = typedArray.getDimensionPixelSize(3, 0);
        leftHeight = typedArray.getDimensionPixelSize(0, 0);
        rightHeight = typedArray.getDimensionPixelSize(2, 0);

        alignCenter = typedArray.getBoolean(4, true);
        // Returns the TypedArray to the framework; it must come after the last read.
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
       super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];

        if (left != null) {
            setDrawableBounds(left, DRAWABLE_LEFT, leftWidth, leftHeight);
        }

        if (right != null) {
            setDrawableBounds(right, DRAWABLE_RIGHT, rightWidth, rightHeight);
        }

        // setCompoundDrawables keeps the bounds set above instead of resetting them to intrinsic
        // size, which the WithIntrinsicBounds variant would do.
        setCompoundDrawables(left, top, right, bottom);
    }

    private void setDrawableBounds(Drawable drawable, int drawableType, int destWidth, int destHeight) {
        if(PatchProxy.isSupport(new Object[]{drawable, new Integer(drawableType), new Integer(destWidth), new Integer(destHeight)}, this,changeQuickRedirect,false,"0c52086ce57b9286fb67e7ce42d30044",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Integer(drawableType), new Integer(destWidth), new Integer(destHeight)}, this, changeQuickRedirect, false, "0c52086ce57b9286fb67e7ce42d30044");
            return;
        }
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;

        // Example: destWidth 0 and an icon 24 px wide give right = 24, so the bounds span x 0 to
        // 24.
        destWidth = (destWidth == 0 ? drawable.getIntrinsicWidth() : destWidth);
        right = destWidth;

        destHeight = (destHeight == 0 ? drawable.getIntrinsicHeight() : destHeight);

        switch (drawableType) {

            case DRAWABLE_LEFT:
            case DRAWABLE_RIGHT:
                if (alignCenter) {
                    top = 0;
                } else {
                    int lineHeight = getLineHeight();
                    int lineCount = getLineCount();

                    // Example: lineHeight 40 and 3 lines give offset 60, then -60 + 20 = -40, so
                    // top is -40 and the drawable moves up one line; with 1 line the offset is 0.
                    int offset = lineCount * lineHeight / 2;
                    offset = -offset + lineHeight / 2;
                    top = top + offset;
                }

                bottom = top + destHeight;
                break;
            // Any other type gets zero width; onSizeChanged only passes left and right.
            default:
                right = 0;
                break;
        }

        drawable.setBounds(left, top, right, bottom);
    }

}
