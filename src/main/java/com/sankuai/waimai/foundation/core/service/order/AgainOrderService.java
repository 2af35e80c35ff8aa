/*
 * Declares a reorder entry point that takes OrderParams, registered under the IAgainOrderService
 * key.
 */
package com.sankuai.waimai.foundation.core.service.order;

public interface AgainOrderService {
    String SERVICE_NAME = "IAgainOrderService";
    void reorder(OrderParams params);
}
