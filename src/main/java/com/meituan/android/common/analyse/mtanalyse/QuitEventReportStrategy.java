/*
 * Report rule that selects quit events: needReport is true only when the event name is exactly
 * "quit", compared case-sensitively, unless a PatchProxy redirect supplies the answer.
 */
package com.meituan.android.common.analyse.mtanalyse;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

//退出事件
public class QuitEventReportStrategy implements ReportStrategy {
    /**
     * When PatchProxy.isSupport returns true, needReport returns the dispatched Boolean instead of
     * comparing the name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuitEventReportStrategy() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a7959f5a5075605b010d1284a4440de", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a7959f5a5075605b010d1284a4440de", new Class[0], void.class);
        }
    }

    @Override
    public boolean needReport(Event event) {
        Exist.b(Exist.a() ? 1 : 0);
        // "quit" is on the left of equals, so a null name gives false; a null event throws from
        // getNm.
        return PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "5597bca17cd5e53816b82bd314c291aa", 6917529027641081856L, new Class[]{Event.class}, boolean.class) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "5597bca17cd5e53816b82bd314c291aa", new Class[]{Event.class}, boolean.class)).booleanValue() : "quit".equals(event.getNm());
    }
}
