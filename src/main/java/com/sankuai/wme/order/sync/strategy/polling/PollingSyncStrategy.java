package com.sankuai.wme.order.sync.strategy.polling;

import android.support.annotation.NonNull;

import com.sankuai.wme.order.sync.NewOrderMessage;

import java.util.List;
import java.util.Set;

/**
 * 消息同步策略抽象
 */
public interface PollingSyncStrategy {

    /**
     * 轮询同步新的新订单
     */
    void syncNewOrders(Set<Long> allNewOrderViewId, @NonNull List<NewOrderMessage> listeners);

}
