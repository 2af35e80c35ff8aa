/*
 * Item click callback that passes the clicked view, its type and its payload object to
 * PxeAddMarkView.selectPosition for the bound mark view.
 */
package com.meituan.android.uitool.biz.mark;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddMarkViewCallback implements ItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PxeAddMarkView markView;

    public AddMarkViewCallback(PxeAddMarkView markView) {
        this.markView = markView;
    }

    private static ItemClickListener create(PxeAddMarkView markView) {
        return new AddMarkViewCallback(markView);
    }


    @Override
    public void onClickItem(View view, int type, Object object) {
        // If PatchProxy.isSupport reports a replacement for this method, the call goes through
        // accessDispatch and the forwarding below is skipped. The int type is boxed so it fits the
        // Object array.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(type), object}, this, changeQuickRedirect, false, "6c98bc7d79526d45f37c3465451efd00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(type), object}, this, changeQuickRedirect, false, "6c98bc7d79526d45f37c3465451efd00");
            return;
        }
        PxeAddMarkView.selectPosition(markView, view, type, object);
    }
}
