/*
 * A ListView whose measured height can be capped, with the cap taken from the maxHeight XML
 * attribute or from setMaxHeight. onMeasure shrinks the incoming height spec to the cap before
 * ListView measures. A cap of zero or less, or one at least as large as the offered height, leaves
 * measuring unchanged. Each method first asks PatchProxy whether a redirect is installed; if one
 * is, the call goes to it and the method's own body is skipped.
 */
package com.sankuai.wme.wmproduct.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ListViewMaxHeight extends ListView {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("ef313e7b228a0818f33ddca2896e35a4");
    }
    private int maxHeight;

    public ListViewMaxHeight(Context context) {
        // Delegates through the two- and three-argument constructors with a null AttributeSet, so
        // maxHeight is already 0 (no cap) before the redirect check below runs.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9771bcb79e640dfa923c34d85e62051a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9771bcb79e640dfa923c34d85e62051a");
        }
    }

    public ListViewMaxHeight(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc70c97ad7ea665211bb9686591660ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc70c97ad7ea665211bb9686591660ce");
        }
    }

    public ListViewMaxHeight(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1270cba274a12ba601973029eff3eae7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1270cba274a12ba601973029eff3eae7");
            return;
        }
        // When attributes are given but maxHeight is absent, the read yields Integer.MAX_VALUE,
        // which can never be below the offered size, so that also means no cap. The TypedArray has
        // to be recycled once the value is read.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, new int[]{R.attr.maxHeight});
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(0, Integer.MAX_VALUE);
            obtainStyledAttributes.recycle();
            return;
        }
        this.maxHeight = 0;
    }

    /**
     * The new cap only takes effect at the next measure pass, which is why requestLayout follows
     * the assignment.
     */
    public void setMaxHeight(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d6cfa2d711c7f5c8e018e08c8698394", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d6cfa2d711c7f5c8e018e08c8698394");
            return;
        }
        this.maxHeight = i;
        requestLayout();
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public void onMeasure(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e29a9871b5b3eb14d5399befd3078646", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e29a9871b5b3eb14d5399befd3078646");
            return;
        }
        // Example: with an offered size of 1200 and a cap of 600, the spec becomes 600 in the same
        // mode, so AT_MOST 1200 turns into AT_MOST 600. A cap of 1500 or 0 leaves the spec as it
        // is, and an offered size of 0 never triggers the cap. The width spec i passes through
        // untouched.
        int size = View.MeasureSpec.getSize(i2);
        int i3 = this.maxHeight;
        if (i3 > 0 && i3 < size) {
            i2 = View.MeasureSpec.makeMeasureSpec(i3, View.MeasureSpec.getMode(i2));
        }
        super.onMeasure(i, i2);
    }
}
