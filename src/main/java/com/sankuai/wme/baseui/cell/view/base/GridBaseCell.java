/*
 * GridLayout base for cell views whose only constructor takes attributes, so it is built from XML
 * or with an explicit attribute set.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridBaseCell extends GridLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-1991657470189543033L);
    }
    public GridBaseCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
