/*
 * A scroll view that tracks sticky headers as a TreeMap from item position to StickyData. The map
 * is rebuilt from the controller's items and handed to a StickyHandlerProxy through getStickyData.
 * updateStickyHeader ignores its arguments and only triggers that rebuild. onItemBound does
 * nothing, and findHeaderIndex always returns 0. The class also sizes staggered-grid placeholders
 * from the view width, the column gap, the group's top or bottom margin, and the child's measured
 * height.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.list.sticky.AbsStickyHandlerProxy;
import com.meituan.msc.mmpviews.list.sticky.StickyData;
import com.meituan.msc.mmpviews.list.sticky.StickyHandlerProxy;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.sticky.StickyDataProvider;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.TreeMap;

public class OldVersionScrollView extends MSCCustomScrollView<Map<Integer, StickyData>> implements
        StickyDataProvider<Map<Integer, StickyData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by position, with the TreeMap keeping entries in ascending position order.
     */
    public Map<Integer, StickyData> stickyData;
    public StickyHandlerProxy stickyHandler;

    static {
        Paladin.record(-6733063739605296295L);
    }

    public OldVersionScrollView(int viewId, MSCContext mscContext, boolean sharingEngine,
            EventPayload eventPayload) {
        super(viewId, mscContext, sharingEngine, eventPayload);
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), mscContext,
                        new Byte(sharingEngine ? (byte) 1 : (byte) 0), eventPayload}, this,
                changeQuickRedirect, false, "db4b154a58195b47694fa60058d82c5e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), mscContext,
                            new Byte(sharingEngine ? (byte) 1 : (byte) 0), eventPayload}, this,
                    changeQuickRedirect, false, "db4b154a58195b47694fa60058d82c5e");
            return;
        }

        // The map is created only after the patch check, so a patched constructor leaves it null,
        // which getStickyData tolerates.
        stickyData = new TreeMap<>();
    }

    @Override
    public final void updateStickyHeader(StickyHeaderGroup stickyGroup, boolean keepUiVisible) {
        if (PatchProxy.isSupport(new Object[]{stickyGroup, new Byte(keepUiVisible ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "04ed86f58a64fa99e9c15ac9cc6b2122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stickyGroup, new Byte(keepUiVisible ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "04ed86f58a64fa99e9c15ac9cc6b2122");
            return;
        }
        // Both arguments are ignored, and the map is rebuilt from the controller on every call.
        refreshStickyItems();
    }

    @Override
    public final void onItemBound(MSCCustomScrollController.CustomItem customItem,
            ItemViewHolder itemHolder, FrameLayout parentPlaceholder) {
        // do nothing
    }

    @Override
    public final int findHeaderIndex(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @Override
    public AbsStickyHandlerProxy<Map<Integer, StickyData>> getStickyHeaderProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "cd6e373421fad9ea09585ef24be406a7", 4611686018427387904L)) {
            return (AbsStickyHandlerProxy) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "cd6e373421fad9ea09585ef24be406a7");
        }

        // The proxy is created when none exists or when dirty is set. Otherwise the cached proxy
        // is returned.
        if (stickyHandler == null || dirty) {
            stickyHandler = new StickyHandlerProxy(sharingEngine, this);
        }
        return stickyHandler;
    }

    /**
     * Builds StaggeredGridLayoutManager params for a placeholder. The width is the view width
     * divided by glRenderer. The height is the column gap, plus the top margin on the group's
     * first row or the bottom margin on its last row, plus the child's measured height.
     */
    @Override
    public void setStaggerItemLayoutParams(int position,
            MSCCustomScrollController.CustomItem customItem, View child,
            FrameLayout parentPlaceholder) {
        if (PatchProxy.isSupport(
                new Object[]{position, customItem, child, parentPlaceholder}, this,
                changeQuickRedirect, false, "6d324b78e568b724c037e7b9309debb4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position, customItem, child, parentPlaceholder},
                    this, changeQuickRedirect, false, "6d324b78e568b724c037e7b9309debb4");
            return;
        }

        // itemWidth = 总宽度 / 实际列数 - 上下边距（暂不考虑）
        int itemWidth = getWidth() / glRenderer;
        // itemHeight = 间距 + 首行顶部边距或末行底部边距 + 子View有效高度
        int columnGap = customItem.insets.columnGap;
        // A full-span position fills its row alone, so span is 1. Otherwise span equals
        // glRenderer, the same divisor used for the width.
        final int span = isFullSpanPosition(position) ? 1 : glRenderer;
        // Because the last-row test is an else branch, an item in both the first and last row gets
        // only the top margin. For example, this applies to any item when groupSize is no larger
        // than span.
        int itemHeight = columnGap;
        if (customItem.insets.marginRect != null) {
            // Unpatched, an item is in the first row when indexInGroup is below span (or equals 0
            // for span 1). It is in the last row when indexInGroup exceeds groupSize - 1 - span
            // (or equals groupSize - 1). Example with span 2 and groupSize 5: indexes 0 and 1 get
            // the top margin, 3 and 4 get the bottom margin, and 2 gets neither.
            if (PatchProxy.isSupport(new Object[]{span, customItem.insets}, this,
                    MSCCustomScrollView.changeQuickRedirect, false,
                    "4b1f7464a1fb73be9d7580f4fea6e5a4", 4611686018427387904L)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{span, customItem.insets}, this,
                    MSCCustomScrollView.changeQuickRedirect, false,
                    "4b1f7464a1fb73be9d7580f4fea6e5a4")).booleanValue()
                    : (span == 1 && (customItem.insets.indexInGroup == 0)) || (span > 1
                    && (customItem.insets.indexInGroup < span))) {
                // 第1行
                itemHeight += customItem.insets.marginRect.top;
            } else if (PatchProxy.isSupport(new Object[]{span, customItem.insets}, this,
                    MSCCustomScrollView.changeQuickRedirect, false,
                    "5920fdb4a937b8b5a679841f6ef4b130", 4611686018427387904L)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[]{span, customItem.insets}, this,
                    MSCCustomScrollView.changeQuickRedirect, false,
                    "5920fdb4a937b8b5a679841f6ef4b130")).booleanValue()
                    : (span == 1 && (customItem.insets.indexInGroup
                    == (customItem.insets.groupSize - 1))) || (span > 1
                    && (customItem.insets.indexInGroup > (customItem.insets.groupSize - 1
                    - span)))) {
                // 最后1行
                itemHeight += customItem.insets.marginRect.bottom;
            }
        }
        // Example: columnGap 8, a first-row top margin of 12 and a measured height of 100 give a
        // height of 120. With a width of 1080 and glRenderer 2, the width is 540.
        itemHeight += child.getMeasuredHeight();

        StaggeredGridLayoutManager.LayoutParams layoutParams =
                new StaggeredGridLayoutManager.LayoutParams(
                        itemWidth, itemHeight);

        // Full-span positions are flagged so the staggered layout stretches them across all spans.
        layoutParams.setFullSpan(isFullSpanPosition(position));
        parentPlaceholder.setLayoutParams(layoutParams);
    }

    @Override
    public Map<Integer, StickyData> getStickyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5c5e08f4fd762234b8d90f796243987e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5c5e08f4fd762234b8d90f796243987e");
        }
        // Never returns null. A missing map is replaced by a fresh empty TreeMap that is not
        // stored in the field.
        return stickyData == null ? new TreeMap<>() : stickyData;
    }

    private void refreshStickyItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "12ac51de4f453fee410398716bf43f57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "12ac51de4f453fee410398716bf43f57");
            return;
        }

        // On this early return, the entries from the previous rebuild stay in the map.
        if (sharingEngine == 0) {
            // 为0时不处理sticky逻辑，直接返回
            return;
        }

        // Cleared first so that items that stopped being sticky, or were removed, do not keep
        // stale entries.
        stickyData.clear();

        for (int i = 0; i < controller.getItemCount(); i++) {
            final MSCCustomScrollController.CustomItem item = controller.getItemAt(i);
            // Null items are skipped but still use up their index, so keys stay equal to
            // controller positions.
            if (item == null) {
                continue;
            }

            if (item.stickyHeader) {
                StickyData data = new StickyData();
                data.position = i;
                // The int cast drops any fractional part of the offset, for example 12.7 becomes
                // 12.
                data.top = (int) (item.stickyTopOffset);

                stickyData.put(i, data);
            }
        }
    }
}
