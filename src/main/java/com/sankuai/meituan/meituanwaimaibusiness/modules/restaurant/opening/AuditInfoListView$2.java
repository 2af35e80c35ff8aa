/*
 * Handles a tap on the product audit row. Stores with poiInSpecialTag4Spu equal to 1 get a toast
 * saying the store is in the drug category and a business manager must maintain its products.
 * Every other store is routed to the "/food/management" page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.Router;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ToastUtils;

public final class AuditInfoListView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect spuClickPatch;
    public final AuditInfoListView auditListView;

    public AuditInfoListView$2(AuditInfoListView auditInfoListView) {
        this.auditListView = auditInfoListView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, spuClickPatch, false, "efbbda6fc1c131aa86a64d16d5615d57", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, spuClickPatch, false, "efbbda6fc1c131aa86a64d16d5615d57", new Class[]{View.class}, Void.TYPE);
        } else if (1 == AuditInfoListView.auditStatusOf(this.auditListView).poiInSpecialTag4Spu) {
            ToastUtils.show(AuditInfoListView.contextOf(this.auditListView), "您的门店是药品品类，需联系业务经理维护商品");
        } else {
            Router.getInstance().open("/food/management").start(AuditInfoListView.contextOf(this.auditListView));
        }
    }
}
