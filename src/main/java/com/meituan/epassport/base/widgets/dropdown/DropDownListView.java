/*
 * ListView that caps its own measured height relative to the screen; the dropdown popup uses it as
 * its list.
 */
package com.meituan.epassport.base.widgets.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DropDownListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-345379847664373071L);
    }

    public DropDownListView(Context context) {
        super(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the list height to 40% of the screen height
        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.4);
        // AT_MOST lets a short list stay shorter. On a 2000 px tall screen the cap is (int)(2000 *
        // 0.4) = 800 px, and a list needing 300 px still measures 300. The parent's height spec is
        // replaced entirely, while the width spec passes through unchanged.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
