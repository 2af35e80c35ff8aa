/*
 * Declares the contract for a cart manager: a SERVICE_NAME key, per-shop and total counts,
 * clearing, cart access and listener registration.
 */
package com.sankuai.waimai.foundation.core.service.globalcart;

import java.util.List;

public interface GlobalCartManagerService {

    String SERVICE_NAME = "IGlobalCartManagerService";

    int getProductCount(long poiId);

    void clear();

    void registerListener(GlobalCartService service);

    /**
     * Both levels of the wildcard are unknown, so callers can read the inner lists but can add
     * only null to either level.
     */
    List<? extends List<?>> getCarts();

    int getTotalCount();
}
