/*
 * Declares the sticky-header operations an adapter delegate offers on top of AdapterDelegate.
 * These cover adding, removing and shifting sticky items, turning a list of custom items into an
 * Integer-keyed map and installing it, reporting visible positions, and refreshing sticky state
 * against a StickyHeaderGroup. It holds no behaviour of its own, so every semantic detail lives in
 * the implementing class.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.support.v7.widget.RecyclerView;

import com.meituan.msc.mmpviews.adapter.AdapterDelegate;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;

import java.util.List;
import java.util.Map;

public interface StickyAdapter<T extends RecyclerView.ViewHolder> extends AdapterDelegate<T> {

    void addStickyItem(MSCCustomScrollController.CustomItem customItem);

    void updateStickyRange(int delta, int index, int removedSize);

    void removeStickyAt(int tag);

    boolean hasStickyHeaders();

    ItemPositions getListVisibilityData();

    Map<Integer, MSCCustomScrollController.CustomItem> toStickyMap(
            List<MSCCustomScrollController.CustomItem> items);

    void setStickyData(Map<Integer, MSCCustomScrollController.CustomItem> stickyItems);

    void refreshStickyState(List<Integer> firstIndexes, List<Integer> secondIndexes,
            List<Integer> thirdIndexes, StickyHeaderGroup stickyHeaderGroup, boolean firstOption,
            boolean secondOption);

    void refresh();

    void resetItems(List<MSCCustomScrollController.CustomItem> items);
}
