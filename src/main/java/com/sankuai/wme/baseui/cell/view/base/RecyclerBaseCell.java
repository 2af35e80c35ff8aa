/*
 * RecyclerView base for cell views; callers still supply the layout manager and adapter.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RecyclerBaseCell extends RecyclerView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(1300163448022021741L);
    }

    public RecyclerBaseCell(Context context) {
        super(context);
    }

    /**
     * Attribute constructor used by XML inflation; null attributes are allowed.
     */
    public RecyclerBaseCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
