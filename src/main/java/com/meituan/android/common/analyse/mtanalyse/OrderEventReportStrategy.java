/*
 * Report rule that selects order and payment events: needReport is true only when the event name
 * equals "order" or "pay", exactly and case-sensitively, unless a PatchProxy redirect supplies the
 * answer instead.
 */
package com.meituan.android.common.analyse.mtanalyse;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

//order 和 pay 事件
public class OrderEventReportStrategy implements ReportStrategy {

    /**
     * When PatchProxy.isSupport returns true, needReport returns the dispatched Boolean instead of
     * comparing names.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderEventReportStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b7554769bebd8e8a018a43068ec12e7", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b7554769bebd8e8a018a43068ec12e7", new Class[0], void.class);
        }
    }

    @Override
    public boolean needReport(Event event) {
        Exist.b(Exist.a() ? 1 : 0);
        // The constants sit on the left of equals, so a null name gives false, while a null event
        // throws from getNm.
        return PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "58cbe3596a62587b71849d7786e4d3d9", 6917529027641081856L, new Class[]{Event.class}, boolean.class) ? ((Boolean)PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "58cbe3596a62587b71849d7786e4d3d9", new Class[]{Event.class}, boolean.class)).booleanValue() : "order".equals(event.getNm()) || "pay".equals(event.getNm());
    }
}
