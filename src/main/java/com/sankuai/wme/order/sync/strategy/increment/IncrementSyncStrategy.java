package com.sankuai.wme.order.sync.strategy.increment;

import com.sankuai.wme.orderapi.OrderOperations;

import java.util.List;
import java.util.Set;

/**
 * 消息同步策略抽象
 */
public interface IncrementSyncStrategy {

    /**
     * 发起增量同步，请求网络拉取订单数据
     * @param orderViewIds
     * @param callbacks
     * @param byPush
     */
    void notifySync(Set<Long> orderViewIds, List<OrderOperations.ResultCallback> callbacks, boolean byPush);

}
