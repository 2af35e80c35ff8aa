package com.sankuai.meituan.retail.contract;

/**
 * A store's product audit state (one of the WmAuditStatus STATUS_FOOD_AUDIT_* values), and
 * whether the store is a magic cube store, which is shown a different audit dialog.
 */
public interface PoiAuditStatus {
    int getStatus();

    boolean isMagicCube();
}
