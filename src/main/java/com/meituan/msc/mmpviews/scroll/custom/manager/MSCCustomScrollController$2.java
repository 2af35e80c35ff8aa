/*
 * Runnable that turns a scroll offset into an item index plus an offset inside that item, and
 * reports all three values to the render listener. Before doing so, it notifies sticky headers
 * with mode 3.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class MSCCustomScrollController$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCCustomScrollController controller;
    public final List items;
    public final int position;

    public MSCCustomScrollController$2(MSCCustomScrollController mSCCustomScrollController, List list, int i) {
        this.controller = mSCCustomScrollController;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void run() {
        int index;
        MSCCustomScrollController.notifyStickyHeaders(this.controller, this.items, null, 3);
        // Lays the items out again from the top. The cursor carries the running offset, and
        // columnBottoms keeps one bottom edge per column.
        MSCCustomScrollController.LayoutCursor layoutCursor = new MSCCustomScrollController.LayoutCursor(0, 0);
        int[] columnBottoms = new int[this.controller.columnCount];
        int offsetInItem = -1;
        int current = 0;
        // find the first item whose layout passes the requested position
        while (true) {
            // The loop walks controller.items, not the captured list, which is only passed to
            // notifyStickyHeaders.
            if (current >= this.controller.items.size()) {
                index = -1;
                break;
            }
            MSCCustomScrollController.CustomItem customItem = this.controller.items.get(current);
            MSCCustomScrollController.advanceCursor(this.controller, customItem, layoutCursor, columnBottoms);
            if (layoutCursor.offset <= this.position) {
                current++;
            } else {
                // The item's top is its start column's bottom minus its height. For example, with
                // bottom 500, height 200 and position 350, the offset is 350 - 300 = 50.
                offsetInItem = this.position - (columnBottoms[customItem.spanStartColumn] - customItem.height);
                index = current;
                break;
            }
        }
        // If no item's layout passes the position, the last item is chosen with offset 0. With no
        // items at all, index becomes -1.
        if (index < 0) {
            index = this.controller.items.size() - 1;
            offsetInItem = 0;
        }
        if (this.controller.renderListener != null) {
            this.controller.renderListener.onScrollPosition(this.position, index, offsetInItem);
        }
    }
}
