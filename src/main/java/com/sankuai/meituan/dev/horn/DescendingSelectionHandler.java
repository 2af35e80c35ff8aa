package com.sankuai.meituan.dev.horn;

import android.content.Context;
import android.widget.AbsListView;

import java.util.Collections;
import java.util.TreeSet;

/**
 * Multi-select deletion for the focus filter list: the selected rows are removed from the adapter's
 * list from the largest position down. The rows are network filters, not Horn configs, so no Horn
 * cache is touched.
 */
public class DescendingSelectionHandler extends HornActionModeCallback {

    public DescendingSelectionHandler(AbsListView listView, ConfigListAdapter listAdapter, Context context) {
        super(listView, listAdapter, context, false);
    }

    @Override
    public void deleteSelected() {
        TreeSet<Integer> sortedList = new TreeSet<>(Collections.<Integer>reverseOrder());
        sortedList.addAll(checkedPositions);
        for (int item : sortedList) {
            listAdapter.items.remove(item);
        }
        this.listAdapter.notifyDataSetChanged();
    }
}
