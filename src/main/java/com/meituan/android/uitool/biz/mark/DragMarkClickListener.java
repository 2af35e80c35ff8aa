/*
 * Click listener that forwards each click, along with the clicked view, to
 * PxeAddMarkView.onConfirmClicked for the mark view captured when it was created.
 */
package com.meituan.android.uitool.biz.mark;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class DragMarkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeAddMarkView markView;

    private DragMarkClickListener(PxeAddMarkView markView) {
        this.markView = markView;
    }

    /**
     * Instances are built only through this factory, because the constructor is private.
     */
    public static View.OnClickListener create(PxeAddMarkView markView) {
        return new DragMarkClickListener(markView);
    }

    @Override
    public void onClick(View view) {
        PxeAddMarkView.onConfirmClicked(markView, view);
    }
}
