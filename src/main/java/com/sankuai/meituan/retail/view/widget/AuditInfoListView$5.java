/*
 * Click handler that starts `OtherInformationActivity` from the host context, passing the list
 * view's current audit status as an extra.
 */
package com.sankuai.meituan.retail.view.widget;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.view.activity.OtherInformationActivity;

public final class AuditInfoListView$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;

    public AuditInfoListView$5(AuditInfoListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(AuditInfoListView.getHostContext(this.listView), OtherInformationActivity.class);
        // The receiving activity must read the same `"sgPoiAuditStatusVo"` key; the status is
        // taken at click time, not when the handler was built.
        intent.putExtra("sgPoiAuditStatusVo", AuditInfoListView.getAuditStatusVo(this.listView));
        AuditInfoListView.getHostContext(this.listView).startActivity(intent);
    }
}
