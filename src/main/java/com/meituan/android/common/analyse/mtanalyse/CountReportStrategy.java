/*
 * Decides whether buffered events are due for reporting from the size of the event table alone.
 * needReport ignores the event it is given and answers true once the stored row count reaches 100.
 */
package com.meituan.android.common.analyse.mtanalyse;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 插入条数上报策略
 */

public class CountReportStrategy implements ReportStrategy {
    /**
     * Shared store whose row count drives the decision.
     */
    private DbController dbController;
    public static ChangeQuickRedirect changeQuickRedirect;

    public CountReportStrategy(DbController dbController) {
        if (PatchProxy.isSupport(new Object[]{dbController}, this, changeQuickRedirect, false, "7d96d0fb211256804b491081cc19f966", 6917529027641081856L, new Class[]{DbController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dbController}, this, changeQuickRedirect, false, "7d96d0fb211256804b491081cc19f966", new Class[]{DbController.class}, Void.TYPE);
            return;
        }
        this.dbController = dbController;
    }

    @Override
    public boolean needReport(Event event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "adbb1495765a800071c637cb9572e0de", 6917529027641081856L, new Class[]{Event.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "adbb1495765a800071c637cb9572e0de", new Class[]{Event.class}, Boolean.TYPE)).booleanValue();
        }
        // With 99 rows this gives false, and with 100 it gives true. count() returns 0 when its
        // query fails, so a database error reads as no need to report.
        return dbController.count() >= 100;
    }


}
