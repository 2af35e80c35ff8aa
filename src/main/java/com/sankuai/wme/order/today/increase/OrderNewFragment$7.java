/*
 * Pull-to-refresh header listener installed by setupHeaderRefresh. A header pull on the fragment's
 * own refresh view calls OrderNewFragment.refresh. That call reloads the business stream, the
 * paged order list and the database query, and then recomputes the accept-status banner.
 */
package com.sankuai.wme.order.today.increase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.fragment.LifecycleType;

public final class OrderNewFragment$7 implements PullToRefreshView.OnHeaderRefreshListener {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderNewFragment this$0;

    public OrderNewFragment$7(OrderNewFragment orderNewFragment) {
        this.this$0 = orderNewFragment;
    }

    @Override // com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView.OnHeaderRefreshListener
    public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, patchRedirect, false, "16be4a4a0fc07ade2b715c9a3ac4f318", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, patchRedirect, false, "16be4a4a0fc07ade2b715c9a3ac4f318", new Class[]{PullToRefreshView.class}, Void.TYPE);
        } else {
            // The pulled view argument is not read; refresh always acts on the fragment's own
            // fields.
            this.this$0.refresh();
        }
    }
}
