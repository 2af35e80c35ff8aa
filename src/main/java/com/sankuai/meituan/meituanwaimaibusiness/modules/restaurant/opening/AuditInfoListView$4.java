/*
 * Click listener that records the tap as analytics events and then sends the urge-visit request,
 * handing the reply to a callback that shows its message in a dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.RequestTagUtil;

public final class AuditInfoListView$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView outer;

    public AuditInfoListView$4(AuditInfoListView auditInfoListView) {
        this.outer = auditInfoListView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Two click events go out before the request: one with the view's shared page and event
        // ids, one with the fixed ids on the next line.
        OceanBuilder.forPageWithIds(AuditInfoListView.contextOf(this.outer), AuditInfoListView.OCEAN_CID, AuditInfoListView.OCEAN_BID).asClick().send();
        OceanBuilder.forPageWithIds(AuditInfoListView.contextOf(this.outer), "c_waimai_e_oojpcaot", "b_waimai_e_5tlpvo12_mc").asClick().send();
        // The callback keeps a reference to this listener so it can reach the view's context
        // later, and the request is tagged with a value derived from that same context.
        WMNetwork.request(WMNetwork.create(AuditInformationRequestBuilder.class).getUrgeVisit(), new AuditInfoListView$4$1(this), RequestTagUtil.getTag(AuditInfoListView.contextOf(this.outer)));
    }
}
