/*
 * Records selected media ids with their 1-based pick order, up to maxCount entries, keeping the
 * orders a gap-free run from 1. getSelectionIndex selects an id or returns its existing order.
 * getSelectionOrder deselects it and moves every later pick down one place. validateOrders checks
 * that run, for example after restoreSelection has merged in outside data.
 */
package com.meituan.android.elsa.clipper.album;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class OrderSelectRecorder implements SelectionController {

    public static final String TAG = "SelectOrderRecorder";

    public final Map<String, Integer> orders;//Id to 1-indexed order map
    public final int maxCount;

    static {
        Paladin.record(8762426272921939434L);
    }

    public OrderSelectRecorder(int maxCount){
        this.maxCount = maxCount;
        orders = new HashMap<>();
    }

    @Override
    public int getSelectionIndex(String id) {
        if (orders.containsKey(id)) {
            return orders.get(id);
        }
        // The cap is checked only for new ids, so an already selected id still returns its order
        // when the map is full.
        if (orders.size() == maxCount) {
            ClipperLogger.logError(TAG, "exceed maximum");
            return -1;
        }
        // A new id takes the next order: with 2 selected it gets 3, and the size read below is
        // also 3.
        orders.put(id, orders.size() + 1);
        return orders.size();
    }

    @Override
    public int getSelectionOrder(String id) {
        if (!orders.containsKey(id)){
            ClipperLogger.logError(TAG, "item not selected error");
            return -3;
        }
        int order = orders.remove(id);
        // Closes the gap left by the removed order: with a:1, b:2, c:3, removing b returns 2 and c
        // becomes 2.
        for (Map.Entry<String, Integer> entry : orders.entrySet()) {
            if (entry.getValue() > order) {
                orders.put(entry.getKey(), entry.getValue() - 1);
            }
        }
        return order;
    }

    @Override
    public void reset() {
        orders.clear();
    }

    @Override
    public boolean isSelected(String id) {
        return orders.containsKey(id);
    }

    @Override
    public int getMediaState(String id) {
        return orders.containsKey(id) ? orders.get(id) : 0;
    }

    @Override
    public void restoreSelection(Map<String, Integer> target) {
        // Merges the given orders without checking the cap or the sequence; validateOrders reports
        // any duplicate or gap this causes.
        orders.putAll(target);
    }

    @Override
    public int validateOrders() {
        int count = orders.size();
        Set<Integer> set = new HashSet<>();
        // With 3 entries the expected values are exactly 1, 2 and 3; a repeated value or one
        // outside that range fails the remove and gives -2.
        for (int i = 1; i <= count; i++) set.add(i);
        for (Map.Entry<String, Integer> entry : orders.entrySet()) {
            if (!set.remove(entry.getValue())) {
                return -2;
            }
        }
        return set.isEmpty() ? 0 : -2;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getSelectedCount() {
        return orders.size();
    }
}
