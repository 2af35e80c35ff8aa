/*
 * Declares a FrameLayout subclass used as a root cell. It has only a context constructor, so it is
 * built in code, as RootCellFactory does for type 2.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FrameRootCell extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-799653141872504743L);
    }
    public FrameRootCell(@NonNull Context context) {
        super(context);
    }
}
