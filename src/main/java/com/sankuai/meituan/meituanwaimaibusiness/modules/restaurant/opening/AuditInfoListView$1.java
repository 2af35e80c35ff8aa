/*
 * Handles a tap on the logistics row. When the delivery audit status is 1, it opens
 * DeliveryManageActivity with the audit tip type and the bound delivery type. Otherwise it shows a
 * toast asking the user to contact their business manager to make changes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ToastUtils;

public final class AuditInfoListView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect logisticClickPatch;
    /**
     * Both fields are captured when bindAuditStatus attaches this listener. dispatchStatus is read
     * from the captured status, while dispatchType is read through the view, which holds the most
     * recently bound status. The two are the same object unless the view is bound again.
     */
    public final AuditInfoListView auditListView;
    public final WmPoiAuditStatusVo auditStatus;

    public AuditInfoListView$1(AuditInfoListView auditInfoListView, WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        this.auditListView = auditInfoListView;
        this.auditStatus = wmPoiAuditStatusVo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, logisticClickPatch, false, "7755e5fa9789f0fa88d78c21c4f10925", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, logisticClickPatch, false, "7755e5fa9789f0fa88d78c21c4f10925", new Class[]{View.class}, Void.TYPE);
        } else if (this.auditStatus.dispatchStatus == 1) {
            Intent intent = new Intent(AuditInfoListView.contextOf(this.auditListView), DeliveryManageActivity.class);
            intent.putExtra("tipType", DeliveryManageActivity.TYPE_TIP_AUDIT);
            intent.putExtra("logisticType", AuditInfoListView.auditStatusOf(this.auditListView).dispatchType);
            // Starts the activity from the view's own context, the same one the Intent was built
            // with.
            AuditInfoListView.contextOf(this.auditListView).startActivity(intent);
        } else {
            ToastUtils.show(AuditInfoListView.contextOf(this.auditListView), "请联系业务经理进行修改");
        }
    }
}
