/*
 * Closes the banner when the user swipes it away in the scroller, after logging the event through
 * OceanEventTracker, unless PatchProxy takes the call first.
 */
package com.sankuai.meituan.retail.im.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;
import com.sankuai.wme.im.utils.OceanEventTracker;

/**
 * 滚动关闭对话框
 */
public final class ScrollDismissListener implements BRooScrollerLayout.OnDismissScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final NewMessageDialog dialog;

    public ScrollDismissListener(final NewMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss() {
        ChangeQuickRedirect changeQuickRedirect = ScrollDismissListener.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d0472dc93194a633b56441265f4a036", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d0472dc93194a633b56441265f4a036");
            return;
        }
        //埋点
        OceanEventTracker.trackClickTertiaryEntry(dialog.activity);
        // Skips dismissal when the banner is already closed, for example after a tap dismissed it.
        if (this.dialog.isShowing()) {
            // Setting the window animations to 0 closes the banner without the
            // retail_im_dialog_anim exit animation that other dismissals use.
            this.dialog.getWindow().setWindowAnimations(0);
            this.dialog.dismiss();
        }
    }
}
