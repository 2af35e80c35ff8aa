/*
 * Background step of the abnormal-order chain: reads recent order view ids from the local store,
 * logs them joined as text, then posts them to the UI thread, where AbnormalOrderUiTask delivers
 * them.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.wme.order.common.sync.CommonOrderLoader;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.StringUtils2;

public final class AbnormalOrderTask implements Runnable {
    public final AbnormalOrderObserver outer;

    public AbnormalOrderTask(AbnormalOrderObserver outerClass) {
        this.outer = outerClass;
    }

    @Override
    public void run() {
        long[] orders = CommonOrderLoader.queryRecentOrderViewIds();
        AppLogger.logInfo(CommonOrderManager.TAG, "onAbnormalOrderChanged orders:" + StringUtils2.joinLongs(orders));
        // The same array reference is handed over, so nothing should change it after this point.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new AbnormalOrderUiTask(this, orders));
    }
}
