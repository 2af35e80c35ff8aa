/*
 * Declares a GridLayout subclass used as a root cell. RootCellFactory creates it for type 5
 * through its single context constructor.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.widget.GridLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridRootCell extends GridLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8474170019119378725L);
    }

    public GridRootCell(Context context) {
        super(context);
    }
}
