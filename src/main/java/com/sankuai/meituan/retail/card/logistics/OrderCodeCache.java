/*
 * A process-wide static map from order id to an integer code. Callers store a code with
 * putOrderCode and read it back with getOrderCode.
 */
package com.sankuai.meituan.retail.card.logistics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class OrderCodeCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-874976143891144482L);
    }

    public static HashMap<Long, Integer> codeMap = new HashMap<>();

    public static void putOrderCode(long orderId, int orderCode) {
        // Putting the same id again replaces the earlier code.
        codeMap.put(orderId, orderCode);

    }

    public static int getOrderCode(long orderId) {
        Integer value = codeMap.get(orderId);
        // An unknown id yields 0, so a stored 0 and a missing entry look the same to callers.
        return value == null ? 0 : value.intValue();
    }

}
