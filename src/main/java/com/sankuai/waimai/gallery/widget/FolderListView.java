/*
 * A ListView that never measures taller than maxHeight pixels. The limit comes from the
 * android:maxHeight attribute when the view is inflated with attributes, or from setMaxHeight at
 * runtime. onMeasure applies it after the normal ListView measure, and the default of
 * Integer.MAX_VALUE leaves the height unlimited.
 */
package com.sankuai.waimai.gallery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FolderListView extends ListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel cap on measured height. Integer.MAX_VALUE means no cap, and it stays that way when the
     * attribute is absent because it is also the fallback given to getDimensionPixelSize.
     */
    public int maxHeight = Integer.MAX_VALUE;

    static {
        Paladin.record(3930297592159521256L);
    }

    /**
     * Code-only construction reads no attributes, so the cap stays unlimited until setMaxHeight is
     * called.
     */
    public FolderListView(Context context) {
        super(context);
    }

    public FolderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public FolderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        if (!PatchProxy.isSupport(new Object[]{attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d44ba73ef6f0ce12a42a9b47ef6f3e8a", 4611686018427387904L)) {
            // Index 0 of the returned array is android.R.attr.maxHeight, the only attribute
            // requested. The recycle call hands the TypedArray back to the framework once the
            // value is read.
            TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight}, defStyle, 0);
            this.maxHeight = array.getDimensionPixelSize(0, this.maxHeight);
            array.recycle();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "d44ba73ef6f0ce12a42a9b47ef6f3e8a");
    }

    public void setMaxHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "568fba4397a79bcdce556ef9fccfc713", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "568fba4397a79bcdce556ef9fccfc713");
            return;
        }
        // Layout is requested only on a real change, so setting the same value repeatedly causes
        // no relayout.
        if (height != this.maxHeight) {
            this.maxHeight = height;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ListView measures first, and only a height above the cap is clipped. For example, a
        // measured 900 with maxHeight 600 becomes 600, while 400 stays 400. Width is always kept
        // as measured.
        if (this.maxHeight < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), this.maxHeight);
        }
    }
}
