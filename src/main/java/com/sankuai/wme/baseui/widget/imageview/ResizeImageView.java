/*
 * Resizes an image view after normal measurement so that its sides follow a width-to-height scale
 * read from attributes. resizeType chooses which measured side is kept: 0 keeps the width, 1 keeps
 * the height. The other side is then computed from widthScale and heightScale. The resize runs
 * only when both scales are positive, and the setters change a scale without requesting a new
 * layout.
 */
package com.sankuai.wme.baseui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ResizeImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8994462856893956008L);
    }

    /**
     * These match the resizeType values 0 and 1 that applyResize compares with as literals.
     */
    public final static int MODE_WIDTH = 0;

    public final static int MODE_HEIGHT = 1;

    public int widthScale;

    public int heightScale;

    /**
     * Any value other than 0 or 1 leaves the normal measurement unchanged.
     */
    public int resizeType;

    public ResizeImageView(Context context) {
        this(context, null);
    }

    public ResizeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The indexes passed to the getters follow the order of this array: 0 is height_scale, 1
        // is resizeType and 2 is width_scale. A missing attribute reads as 0.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.height_scale, R.attr.resizeType, R.attr.width_scale});
        heightScale = array.getInt(0, 0);
        widthScale = array.getInt(2, 0);
        resizeType = array.getInt(1, 0);
        array.recycle();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.height_scale, R.attr.resizeType, R.attr.width_scale});
        heightScale = array.getInt(0, 0);
        widthScale = array.getInt(2, 0);
        resizeType = array.getInt(1, 0);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both scales must be positive. This keeps the divisions in applyResize from dividing by
        // zero.
        if (widthScale > 0 && heightScale > 0) {
            applyResize();
        }
    }

    private void applyResize() {
        // When a patch is registered, it handles the resize and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "14de499e643a5c9ae546fb6c4ed59103", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "14de499e643a5c9ae546fb6c4ed59103");
            return;
        }
        // Keeps the measured width. A zero measured width skips the resize.
        if (resizeType == 0 && getMeasuredWidth() > 0) {
            int viewWidth = getMeasuredWidth();
            // Integer math truncates. Example: a width of 300 with widthScale 4 and heightScale 3
            // gives 300 * 3 / 4 = 225. A width of 301 gives 903 / 4 = 225.
            int viewHeight = viewWidth * heightScale / widthScale;
            setMeasuredDimension(viewWidth, viewHeight);
        } else if (resizeType == 1 && getMeasuredHeight() > 0) {
            // Keeps the measured height. Example: a height of 200 with widthScale 16 and
            // heightScale 9 gives a width of 200 * 16 / 9 = 355.
            int height = getMeasuredHeight();
            int width = height * widthScale / heightScale;
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Takes effect at the next measure. This setter does not request a layout.
     */
    public void setWidthScale(int widthScale) {
        this.widthScale = widthScale;
    }

    public void setHeightScale(int heightScale) {
        this.heightScale = heightScale;
    }


}
