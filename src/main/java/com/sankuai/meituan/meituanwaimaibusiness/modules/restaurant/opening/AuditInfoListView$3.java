/*
 * Handles a tap on the other-information row by opening OtherInformationActivity, with the bound
 * audit status attached under the key "WmPoiAuditStatusVo".
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class AuditInfoListView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect otherTagsClickPatch;
    public final AuditInfoListView auditListView;

    public AuditInfoListView$3(AuditInfoListView auditInfoListView) {
        this.auditListView = auditInfoListView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, otherTagsClickPatch, false, "4c58b97cab1e79bbe824ccf60a3a4829", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, otherTagsClickPatch, false, "4c58b97cab1e79bbe824ccf60a3a4829", new Class[]{View.class}, Void.TYPE);
            // Returning here keeps the local navigation from also running after a dispatched call.
            return;
        }
        Intent intent = new Intent(AuditInfoListView.contextOf(this.auditListView), OtherInformationActivity.class);
        // For this putExtra call to compile, WmPoiAuditStatusVo must be Parcelable or
        // Serializable. The value is whatever status was last bound, read at tap time.
        intent.putExtra("WmPoiAuditStatusVo", AuditInfoListView.auditStatusOf(this.auditListView));
        AuditInfoListView.contextOf(this.auditListView).startActivity(intent);
    }
}
