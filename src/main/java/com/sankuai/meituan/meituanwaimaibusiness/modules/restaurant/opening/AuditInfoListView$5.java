/*
 * Click listener that opens the other-information screen for the view's current audit status and
 * then records the click.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.ocean.OceanBuilder;

public final class AuditInfoListView$5 implements View.OnClickListener {
    public final AuditInfoListView outer;
    public static ChangeQuickRedirect changeQuickRedirect;

    public AuditInfoListView$5(AuditInfoListView auditInfoListView) {
        this.outer = auditInfoListView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(AuditInfoListView.contextOf(this.outer), OtherInformationActivity.class);
        // The status is attached as an extra under the key WmPoiAuditStatusVo, so any code reading
        // it back must use exactly that key.
        intent.putExtra("WmPoiAuditStatusVo", AuditInfoListView.auditStatusOf(this.outer));
        AuditInfoListView.contextOf(this.outer).startActivity(intent);
        // The click event is sent only after startActivity returns, so if starting the screen
        // throws, no event is recorded.
        OceanBuilder.forPageWithIds(AuditInfoListView.contextOf(this.outer), "c_waimai_e_oojpcaot", "b_waimai_e_y9927h5m_mc").asClick().send();
    }
}
