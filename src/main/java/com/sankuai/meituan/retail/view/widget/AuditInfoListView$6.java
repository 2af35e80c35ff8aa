/*
 * Click handler that opens the `webChatUrl` of the audit status captured at construction as a
 * route from the list view's host context.
 */
package com.sankuai.meituan.retail.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;

public final class AuditInfoListView$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;
    public final SGPoiAuditStatusVo auditStatus;


    public AuditInfoListView$6(AuditInfoListView listView, SGPoiAuditStatusVo auditStatus) {
        this.listView = listView;
        this.auditStatus = auditStatus;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty URL makes the click do nothing, with no toast or other feedback.
        if (!TextUtils.isEmpty(this.auditStatus.webChatUrl)) {
            MemoryGcHook.createRoute(PageContext.getInstance(), this.auditStatus.webChatUrl).open(AuditInfoListView.getHostContext(this.listView));
        }
    }
}
