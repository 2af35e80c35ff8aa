/*
 * Gives each grid item equal spacing by splitting the gap between neighbouring columns, based only
 * on the item's column, which is its adapter position modulo spanCount. With includeEdge the outer
 * left, right and top edges also get a full gap. Without it only the inner gaps are filled and the
 * first row gets no top offset. Each item is assumed to take up one column.
 */
package com.sankuai.wme.baseui.widget.recycleview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecycleView Grid type item decoration
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    //space between items, in pixels
    public int spacing;
    //GridLayout column number
    public int spanCount;
    //whether the outer edges of the container get spacing too
    public boolean includeEdge;

    static {
        Paladin.record(-8437066001115618334L);
    }

    public GridSpacingItemDecoration(int i, int i2, boolean z) {
        Object[] objArr = {new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is active, the call is forwarded to accessDispatch and the field
        // assignments below never run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "399cf71bb082b3d2eeab9d08a3736aa1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "399cf71bb082b3d2eeab9d08a3736aa1");
            return;
        }
        this.spacing = i;
        this.spanCount = i2;
        this.includeEdge = z;
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Object[] objArr = {rect, view, recyclerView, state};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07265ee885a41dd0576d8ac600042338", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07265ee885a41dd0576d8ac600042338");
            return;
        }
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // spanCount must be nonzero, or this modulo and the divisions below throw
        // ArithmeticException.
        int i = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            int i2 = this.spacing;
            int i3 = this.spanCount;
            // Each column keeps part of the gap on its left and gives the rest to its right. For
            // example, with spacing 10 and 3 columns, the (left, right) pairs are 10/3, 7/6 and
            // 4/10, so each inner pair of neighbours adds up to 10 and both outer edges get 10.
            rect.left = i2 - ((i * i2) / i3);
            rect.right = ((i + 1) * i2) / i3;
            if (childAdapterPosition < i3) {
                rect.top = i2;
            }
            rect.bottom = this.spacing;
            return;
        }
        int i4 = this.spacing;
        // Same split without the outer edges. With spacing 10 and 3 columns the pairs are 0/7, 3/4
        // and 6/0.
        rect.left = (i * i4) / this.spanCount;
        rect.right = i4 - (((i + 1) * i4) / this.spanCount);
        if (childAdapterPosition >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}
