/*
 * Hands out one OrderQueries.OrderQuery through getSlotConfig to whoever holds the provider.
 */
package com.sankuai.meituan.retail.workbench2.common;

public interface SlotProvider {

    OrderQueries.OrderQuery getSlotConfig();
}
