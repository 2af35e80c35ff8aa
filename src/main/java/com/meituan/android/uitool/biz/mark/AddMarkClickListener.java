/*
 * Click listener that forwards each click, along with the clicked view, to
 * PxeAddMarkView.onCloseClicked for the mark view it was created with.
 */
package com.meituan.android.uitool.biz.mark;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class AddMarkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeAddMarkView markView;

    private AddMarkClickListener(PxeAddMarkView markView) {
        this.markView = markView;
    }

    /**
     * The constructor is private, so this static factory is the only way to get an instance.
     */
    public static View.OnClickListener create(PxeAddMarkView markView) {
        return new AddMarkClickListener(markView);
    }

    @Override
    public void onClick(View view) {
        PxeAddMarkView.onCloseClicked(markView, view);
    }
}
