/*
 * Reacts to changes in the tab-index table by handing work to a background thread, unless
 * OrderGrayManager's isNotRetail check returns false, in which case it only logs. The background
 * AbnormalOrderTask then loads recent order ids and passes them on to the UI thread.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.Observable;
import java.util.Observer;

public final class AbnormalOrderObserver implements Observer {
    
    public final CommonOrderManager outer;
    
    public AbnormalOrderObserver(final CommonOrderManager outerClass) {
        this.outer = outerClass;
    }
    
    @Override
    public void update(final Observable observable, final Object o) {
        if (!OrderGrayManager.getInstance().isNotRetail()) {
            AppLogger.logInfo(CommonOrderManager.TAG, "onAbnormalOrderChanged notNewStruct skipped");
            return;
        }
        // The observer returns at once; the database read happens later on the background thread.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new AbnormalOrderTask(this));
    }
}
