/*
 * Deferred task that updates the mark item at a given position through
 * PxeMarkFragment.updateMarkItem, then selects that same item on the fragment's mark layer.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkItemRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMarkFragment$7 fragment;
    public final MarkItemModel item;
    /**
     * The position is passed unchanged to updateMarkItem, and this class does no range check of
     * its own.
     */
    public final int position;

    private MarkItemRunnable(PxeMarkFragment$7 fragment, MarkItemModel item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    public static Runnable create(PxeMarkFragment$7 fragment, MarkItemModel item, int position) {
        return new MarkItemRunnable(fragment, item, position);
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[]{fragment, item, new Integer(position)}, null, PxeMarkFragment$7.changeQuickRedirect, true, "6023897b8253e3dce4468a4865d1982a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, item, new Integer(position)}, null, PxeMarkFragment$7.changeQuickRedirect, true, "6023897b8253e3dce4468a4865d1982a");
        } else {
            // The item is updated before it is selected, so the mark layer is given the item only
            // after its update has been applied.
            PxeMarkFragment.updateMarkItem(fragment.this$0, item, position, true);
            PxeMarkFragment.getMarkLayer(fragment.this$0).setSelectedMark(item, true);
        }
    }
}
