/*
 * Click handler that reads `poiInSpecialTag4Spu` from the list view's audit status at click time
 * and either shows a toast or opens the food management page through `RetailRouter`.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.utils.ToastUtils2;

public final class AuditInfoListView$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;

    public AuditInfoListView$2(AuditInfoListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        // Only the value 1 blocks with a toast; every other value opens the page, which is
        // launched from the list view's own context rather than the host context.
        if(1 == AuditInfoListView.getAuditStatusVo(this.listView).poiInSpecialTag4Spu){
            ToastUtils2.showToast(AuditInfoListView.getHostContext(this.listView),"您的门店是药品品类，需联系业务经理维护商品");
        }else{
            RetailRouter.openFoodManagementWithSource(this.listView.getContext(), -1, "");
        }
    }
}
