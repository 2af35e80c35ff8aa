/*
 * Final, UI-thread step of the abnormal-order chain: passes the application context and the order
 * ids gathered in the background to OrderUtil.notifyAbnormalOrderChanged.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.wme.common.AppEnv;

public final class AbnormalOrderUiTask implements Runnable {
    
    public final AbnormalOrderTask outer;
    public final long[] orders;
    
    public AbnormalOrderUiTask(final AbnormalOrderTask outer, final long[] orders) {
        this.outer = outer;
        this.orders = orders;
    }
    
    @Override
    public void run() {
        OrderUtil.notifyAbnormalOrderChanged(AppEnv.getAppContext(), orders);
    }
}
