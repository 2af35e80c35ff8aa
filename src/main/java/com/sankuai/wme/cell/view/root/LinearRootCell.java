/*
 * Declares a LinearLayout subclass used as a root cell. RootCellFactory creates it for type 1, and
 * it adds no behaviour to LinearLayout.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LinearRootCell extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4567532472601473601L);
    }
    public LinearRootCell(Context context) {
        super(context);
    }
}
