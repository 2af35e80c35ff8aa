/*
 * ListView that measures its height to fit all of its rows instead of a height limited by its
 * parent, so the whole list is laid out at full height.
 */
package com.meituan.msc.dev.devtools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSCDebugListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6386978053514703064L);
    }

    public MSCDebugListView(Context context) {
        super(context);
    }

    public MSCDebugListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MSCDebugListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public void onMeasure(int i, int i2) {
        // The width spec passes through unchanged, while the height becomes a very large AT_MOST
        // limit, so the list reports the height of all its content.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
    }
}
