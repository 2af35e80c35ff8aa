/*
 * Contract for tracking selected media ids, each with an index and an order, under a maximum
 * count. Selections can be restored from an id-to-integer map or cleared.
 */
package com.meituan.android.elsa.clipper.album;

import java.util.Map;

public interface SelectionController {

    int STATE_NOT_SELECTED = -1;
    int STATE_MAX_REACHED = -2;
    int STATE_DISABLED = -3;

    boolean isSelected(String id);

    int getMediaState(String id);

    int getSelectionIndex(String id);

    int getSelectionOrder(String id);

    void restoreSelection(Map<String, Integer> selectionMap);

    int getSelectedCount();

    int getMaxCount();

    int validateOrders();

    void reset();
}
