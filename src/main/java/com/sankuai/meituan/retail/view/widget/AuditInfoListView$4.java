/*
 * Click handler that sends `OpenGateService`'s `getUrgeVisit` request through `WMNetwork`, tagged
 * with the `ObjectIdentity` of the host context, and hands the response to
 * `AuditInfoListView$4$1`, which shows the result dialog.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.service.OpenGateService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.ObjectIdentity;

public final class AuditInfoListView$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;

    public AuditInfoListView$4(AuditInfoListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        WMNetwork.request(WMNetwork.getService(OpenGateService.class).getUrgeVisit(), new AuditInfoListView$4$1(this),
                ObjectIdentity.identityOf(AuditInfoListView.getHostContext(this.listView)));
    }
}
