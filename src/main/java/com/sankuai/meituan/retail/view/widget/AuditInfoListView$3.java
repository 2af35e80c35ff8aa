/*
 * Click handler that opens a fixed `mrn` route, passing a nested `itakeawaybiz` URL that names the
 * `poiSettlement` component plus the visit source, launched from the list view's host context. No
 * audit status is read, so every click opens the same page.
 */
package com.sankuai.meituan.retail.view.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;

public final class AuditInfoListView$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AuditInfoListView listView;

    public AuditInfoListView$3(AuditInfoListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        MemoryGcHook.createRoute(PageContext.getInstance(), "mrn://router.example/mrn")
                .putString("url", "itakeawaybiz://router.example/mrn?mrn_biz=waimaibiz&mrn_entry=poiSettlement&mrn_component=poiSettlement")
                .putString("visit_source_new", AuditInfoListView.getVisitSource()).open(AuditInfoListView.getHostContext(this.listView));
    }
}
