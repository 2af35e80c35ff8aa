/*
 * Answers whether an order type is enabled for a given poiId, first from an in-memory map and
 * otherwise from a fallback. putCache fills the shared INSTANCE map per type and id, and isEnabled
 * reads it before any fallback. saveEnabled clears a type's cached ids and persists one flag for
 * the whole type through SpManager, under the key from typeToKey.
 */
package com.sankuai.wme.data;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderBinderUtil;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;

public final class OrderTypeCache {
    /**
     * Outer key is the order type and inner key is poiId; an inner map exists only after a put or
     * save for that type.
     */
    public HashMap<Integer, HashMap<Long, Boolean>> supportCache = new HashMap<>();

    static {
        Paladin.record(8907369043971468444L);
    }

    public static OrderTypeCache getInstance() {
        return INSTANCE;
    }

    public static final OrderTypeCache INSTANCE = new OrderTypeCache();

    public boolean isEnabled(int type, long poiId) {
        boolean supported;
        HashMap<Long, Boolean> tmp = supportCache.get(type);
        if (tmp != null && tmp.containsKey(poiId)) {
            // A cached entry wins even when it is false, because containsKey is checked rather
            // than a non-null get.
            supported = tmp.get(poiId);
        } else {
            // With no cached entry, type 3 reads the stored "ORDER_TYPE_ACCEPT_NOT_FINISHED" flag,
            // while a type such as 5 is answered by OrderBinderUtil.isOtherTabStatus.
            supported = isDefaultEnabled(type) ? readEnabled(type) : OrderBinderUtil.isOtherTabStatus(type);
        }
        return supported;
    }

    public void putCache(int type, long poiId, boolean support) {
        HashMap<Long, Boolean> tmp = supportCache.get(type);
        if (tmp == null) {
            // The inner map is created on a type's first put and then fetched again so that tmp is
            // non-null.
            supportCache.put(type, new HashMap<Long, Boolean>());
            tmp = supportCache.get(type);
        }
        tmp.put(poiId, support);
    }

    private void saveEnabled(int type, boolean enabled) {
        HashMap<Long, Boolean> tmp = supportCache.get(type);
        if (tmp == null) {
            supportCache.put(type, new HashMap<Long, Boolean>());
        } else {
            // Clearing the per-id entries makes isEnabled fall back to the flag written next.
            tmp.clear();
        }
        writeEnabled(type, enabled);
    }

    private boolean loadEnabled(int type) {
        boolean supported = readEnabled(type);
        return supported;
    }

    private boolean readEnabled(int type) {
        String key = typeToKey(type);
        // A key that was never written reads as false.
        return SpManager.clearObservers().getBoolean(key, false);
    }

    private void writeEnabled(int type, boolean enabled) {
        String key = typeToKey(type);
        SpManager.clearObservers().saveEncrypted(key, enabled);
    }

    private boolean isDefaultEnabled(int type) {
        // These are the same four types that typeToKey maps to a key.
        return type == 12 || type == 3 || type == 4 || type == 6;
    }

    // 订单类型对应的本地存储 key
    private String typeToKey(int type) {
        String key = "";
        switch (type) {
            case 3:
                key = "ORDER_TYPE_ACCEPT_NOT_FINISHED";
                break;
            case 12:
                key = "ORDER_TYPE_WHOLE";
                break;
            case 4:
                key = "ORDER_TYPE_NEED_LOGISTICS";
                break;
            case 6:
                key = "ORDER_TYPE_PREPARE_FOOD";
                break;
            default:
                break;
        }
        return key;
    }
}
