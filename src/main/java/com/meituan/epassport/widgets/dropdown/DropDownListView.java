/*
 * A ListView that measures its width as usual but limits its height to part of the screen, so a
 * long drop-down list scrolls inside the popup instead of growing past it. The three constructors
 * match the standard View constructors and only add the patch dispatch check, so all the sizing
 * logic lives in onMeasure.
 */
package com.meituan.epassport.widgets.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DropDownListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("69dbe9024128d7737a6ebc46e9077313");
    }

    public DropDownListView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Nothing follows the dispatch check in these constructors, so unlike the other guarded
        // methods there is no body for it to skip, and super has already run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e20bc666640730ab5f9cd5a47902fdf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e20bc666640730ab5f9cd5a47902fdf");
        }
    }

    public DropDownListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e4ceb6f3d090048f96d1d6c40321feb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e4ceb6f3d090048f96d1d6c40321feb");
        }
    }

    public DropDownListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9a0755e0a2dd3c9ddcd40b631e20168", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9a0755e0a2dd3c9ddcd40b631e20168");
        }
    }

    /* Caps the list height at 60% of the screen height. */
    @Override
    public void onMeasure(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33e3a4d8a3fbe6b6a9e6e4a5f1c1cd24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33e3a4d8a3fbe6b6a9e6e4a5f1c1cd24");
            return;
        }
        // The width spec passes through unchanged, but the parent's height spec is dropped and
        // replaced by AT_MOST 60% of the display height. On a 2000-pixel-tall display the list
        // measures at most 1200 pixels, and less when its rows need less. The int cast truncates
        // the double product toward zero.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec((int) (((double) getContext().getResources().getDisplayMetrics().heightPixels) * 0.6d), View.MeasureSpec.AT_MOST));
    }
}
