/*
 * Counts how many times each media id is selected, without keeping pick order, and caps the total
 * at maxCount. selectedCount holds the sum of all per-id counts. getSelectionIndex returns the new
 * total after one selection. getSelectionOrder returns the total after one deselection. Restoring,
 * validation and media state do nothing here and return 0.
 */
package com.meituan.android.elsa.clipper.album;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 选择状态记录
 */

public final class StateSelectRecorder implements SelectionController {

    public static final String TAG = "SelectStateRecorder";


    public int selectedCount;//currently selected count, never exceeds maxCount
    /**
     * Maps an id to how many times it is currently selected; an entry is dropped when its count
     * reaches 0.
     */
    public final Map<String, Integer> counts;
    public final int maxCount;

    static {
        Paladin.record(2034947049094559547L);
    }

    public StateSelectRecorder(int maxCount){
        this.maxCount = maxCount;
        counts = new HashMap<>();
    }

    @Override
    public int getSelectionIndex(String id) {
        // The cap is checked before any change, so a full recorder rejects even an id that is
        // already selected.
        if (selectedCount == maxCount) {
            ClipperLogger.logError(TAG, "exceed maximum");
            return -1;
        }
        if (counts.containsKey(id)) {
            counts.put(id, counts.get(id) + 1);
        } else {
            counts.put(id, 1);
        }
        // The total, not a per-id value: after two selections of any ids a third returns 3.
        return ++selectedCount;
    }

    @Override
    public int getSelectionOrder(String id) {
        if (!counts.containsKey(id)) {
            ClipperLogger.logError(TAG, "item not selected error");
            return -3;
        }
        counts.put(id, counts.get(id) - 1);
        // Removing zero entries keeps isSelected true only for ids with at least one remaining
        // selection.
        if (counts.get(id) <= 0) {
            counts.remove(id);
        }
        // Returns the remaining total, e.g. 3 becomes 2, not the position the deselected item
        // held.
        return --selectedCount;
    }

    @Override
    public void reset() {
        counts.clear();
        selectedCount = 0;
    }

    @Override
    public boolean isSelected(String id) {
        return counts.containsKey(id);
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getSelectedCount() {
        return selectedCount;
    }

    /*---------- stub functions ----------*/
    @Override
    public void restoreSelection(Map<String, Integer> target) {}

    @Override
    public int validateOrders() {
        return 0;
    }

    @Override
    public int getMediaState(String id) {
        return 0;
    }
}
