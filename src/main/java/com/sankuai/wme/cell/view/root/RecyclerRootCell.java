/*
 * Declares a RecyclerView subclass used as a root cell. RootCellFactory creates it for type 3, and
 * its only constructor forwards the context unchanged.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>
 * A RecyclerView root cell
 * </p>
 */

public class RecyclerRootCell extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8057179694601134196L);
    }

    public RecyclerRootCell(Context context) {
        super(context);
    }
}
