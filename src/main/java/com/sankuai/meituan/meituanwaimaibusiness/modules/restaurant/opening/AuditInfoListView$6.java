/*
 * Click listener that opens the web chat link of an audit status, given when the listener is
 * built, through the page router.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.AppContextHolder;

public final class AuditInfoListView$6 implements View.OnClickListener {
    /**
     * The status passed at construction, not whatever the view holds at click time, supplies the
     * link.
     */
    public final WmPoiAuditStatusVo status;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView outer;

    public AuditInfoListView$6(AuditInfoListView auditInfoListView, WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        this.outer = auditInfoListView;
        this.status = wmPoiAuditStatusVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null or empty link makes the tap do nothing.
        if (TextUtils.isEmpty(this.status.webChatUrl)) {
            return;
        }
        // The route is built with the application context but navigated from the view's own
        // context.
        PageRouter.route(AppContextHolder.getContext(), this.status.webChatUrl).navigate(AuditInfoListView.contextOf(this.outer));
    }
}
