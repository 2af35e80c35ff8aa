/*
 * Keeps one process-wide pair of attribute ID lists, committed and pending, each free of
 * duplicates when filled through its add method. Pending IDs are promoted with commitPending, and
 * copyAttrIdsToPending reseeds pending from committed.
 */
package com.sankuai.meituan.retail.controller.categoryattr;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类属性已提交 ID 集合
 * <p>
 * {@link CategoryAttrSelection#confirm()} 时登记提交集中的属性 ID；
 * 生成推荐属性映射时跳过已登记的属性。
 * </p>
 */
public final class AttrIdRegistry {

    /**
     * Holds IDs in insertion order; lookups scan the list linearly.
     */
    public final List<Long> attrIds;
    public final List<Long> pendingIds;

    private AttrIdRegistry() {
        this.attrIds = new ArrayList<>();
        this.pendingIds = new ArrayList<>();
    }

    public static AttrIdRegistry getInstance() {
        // The holder class initializes on first call, so the single instance is created lazily.
        return InstanceHolder.getInstance();
    }

    private void clearInternal() {
        clearAll();
    }

    public void addAttrId(Long attrId) {
        if (!attrIds.contains(attrId)) {
            attrIds.add(attrId);
        }
    }

    public boolean containsAttrId(Long attrId) {
        return attrIds.contains(attrId);
    }

    public void addPendingId(Long attrId) {
        if (!pendingIds.contains(attrId)) {
            pendingIds.add(attrId);
        }
    }

    public boolean isPending(Long attrId) {
        return pendingIds.contains(attrId);
    }

    /**
     * Pending stays intact; committed [1] with pending [1,2] becomes committed [1,2].
     */
    public void commitPending() {
        for (Long pending : pendingIds) {
            addAttrId(pending);
        }
    }

    /**
     * Pending is cleared first, so afterwards it exactly mirrors committed.
     */
    public void copyAttrIdsToPending() {
        pendingIds.clear();
        for (Long attrId : attrIds) {
            addPendingId(attrId);
        }
    }

    public void clearAll() {
        attrIds.clear();
        pendingIds.clear();
    }

    private static final class InstanceHolder {
        public static final AttrIdRegistry INSTANCE = new AttrIdRegistry();

        public InstanceHolder() {
        }

        public static AttrIdRegistry getInstance() {
            return INSTANCE;
        }
    }
}
