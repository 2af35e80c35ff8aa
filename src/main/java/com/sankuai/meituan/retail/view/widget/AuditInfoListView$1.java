/*
 * Click handler that either opens the `/retail/deliveryManager` route or shows a toast, depending
 * on the `dispatchStatus` of the audit status captured when the handler was built. The route
 * carries the list view's current `dispatchType` as `logisticType` and the visit source, and is
 * opened from the list view's host context.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.ToastUtils2;

public final class AuditInfoListView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;
    /**
     * Snapshot taken at construction: the `dispatchStatus` check reads this object, while
     * `logisticType` is read from `getAuditStatusVo` at click time.
     */
    public final SGPoiAuditStatusVo auditStatus;


    public AuditInfoListView$1(AuditInfoListView listView, SGPoiAuditStatusVo auditStatus) {
        this.listView = listView;
        this.auditStatus = auditStatus;
    }

    @Override
    public final void onClick(View view) {
        // Only the value 1 opens the route; any other value, including 0, falls through to the
        // toast.
        if (this.auditStatus.dispatchStatus == 1) {
            MemoryGcHook.createRoute(PageContext.getInstance(), "/retail/deliveryManager").putInt("", 2)
                    .putInt("logisticType", AuditInfoListView.getAuditStatusVo(this.listView).dispatchType)
                    .putString("visit_source_new", AuditInfoListView.getVisitSource()).open(AuditInfoListView.getHostContext(this.listView));
        }else {
            ToastUtils2.showToast(AuditInfoListView.getHostContext(this.listView),"请联系业务经理进行修改");
        }
    }
}
