package com.meituan.msc.mmpviews.scroll.custom.manager;

import android.graphics.Rect;

import com.meituan.msc.common.support.java.util.function.BiConsumer;
import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollGridShadowNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCScrollListShadowNode;
import com.meituan.msc.uimanager.ShadowNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid and list groups of a custom scroll view: for each group (by its node tag) a Cell with
 * its laid out items by column, its background state and its padding. The controller fills it off
 * the UI thread and hands the UI side a snapshot.
 */
public final class GridViewsInfo {

    /** The items of one column (lane) of a group, in layout order. */
    public static final class Column {
        public final List<MSCCustomScrollController.CustomItem> items = new ArrayList<>();

        /** Sum of the item heights of this column. */
        public int getHeight() {
            int height = 0;
            for (MSCCustomScrollController.CustomItem item : items) {
                height += item.height;
            }
            return height;
        }

        /** The item of this column at list position, or null. */
        public MSCCustomScrollController.CustomItem getItem(int position) {
            for (MSCCustomScrollController.CustomItem item : items) {
                if (item.index == position) {
                    return item;
                }
            }
            return null;
        }

        private void put(MSCCustomScrollController.CustomItem item) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).tag == item.tag) {
                    items.set(i, item);
                    return;
                }
            }
            items.add(item);
        }

        private void remove(int tag) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).tag == tag) {
                    items.remove(i);
                }
            }
        }
    }

    /** One grid or list group. */
    public static final class Cell {
        public final int tag;
        public int columnCount = 1;
        public List<Column> columns = new ArrayList<>();
        public MSCScrollGridShadowNode.GridState state;
        public Rect padding;
        /** The group's items by item tag. */
        public final Map<Integer, MSCCustomScrollController.CustomItem> items = new HashMap<>();

        public Cell(int tag) {
            this.tag = tag;
        }

        public void setPadding(Rect padding) {
            this.padding = padding;
        }

        /** The item with the lowest list position, or null when the group has none. */
        public MSCCustomScrollController.CustomItem getFirstItem() {
            MSCCustomScrollController.CustomItem first = null;
            for (MSCCustomScrollController.CustomItem item : items.values()) {
                if (first == null || item.index < first.index) {
                    first = item;
                }
            }
            return first;
        }

        /** The item with the highest list position, or null when the group has none. */
        public MSCCustomScrollController.CustomItem getLastItem() {
            MSCCustomScrollController.CustomItem last = null;
            for (MSCCustomScrollController.CustomItem item : items.values()) {
                if (last == null || item.index > last.index) {
                    last = item;
                }
            }
            return last;
        }

        private void setColumnCount(int count) {
            columnCount = Math.max(1, count);
            while (columns.size() < columnCount) {
                columns.add(new Column());
            }
        }

        private void put(MSCCustomScrollController.CustomItem item, int maxColumns) {
            removeItem(item.tag);
            setColumnCount(Math.min(Math.max(columnCount, item.spanCount), Math.max(1, maxColumns)));
            int lane = Math.min(Math.max(item.columnIndex, 0), columnCount - 1);
            columns.get(lane).put(item);
            items.put(item.tag, item);
        }

        private void removeItem(int itemTag) {
            if (items.remove(itemTag) != null) {
                for (Column column : columns) {
                    column.remove(itemTag);
                }
            }
        }

        private Cell copy() {
            Cell copy = new Cell(tag);
            copy.setColumnCount(columnCount);
            while (copy.columns.size() < columns.size()) {
                copy.columns.add(new Column());
            }
            for (int i = 0; i < columns.size(); i++) {
                copy.columns.get(i).items.addAll(columns.get(i).items);
            }
            copy.state = state;
            copy.padding = padding;
            copy.items.putAll(items);
            return copy;
        }
    }

    /** Group tags with the list position they were added at. */
    private final Map<Integer, Integer> groupIndexes = new HashMap<>();
    private final Map<Integer, Cell> cells = new HashMap<>();
    private int columnCount = 2;
    private boolean changed = false;

    /** The layout's column count; no group gets more columns than this. */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /** Registers node, when it is a grid or list group, at list position index. */
    public void addNode(ShadowNode node, int index) {
        if (node instanceof MSCScrollGridShadowNode || node instanceof MSCScrollListShadowNode) {
            groupIndexes.put(node.getReactTag(), index);
            changed = true;
        }
    }

    /** Drops the group of tag, or the item of tag from its group. */
    public void removeNode(int tag) {
        if (groupIndexes.remove(tag) != null) {
            cells.remove(tag);
            changed = true;
            return;
        }
        for (Cell cell : cells.values()) {
            cell.removeItem(tag);
        }
    }

    /** Whether groups were added or removed since the last call. */
    public boolean isChanged() {
        boolean result = changed;
        changed = false;
        return result;
    }

    /** The group tags in list order. */
    public List<Integer> getGridTags() {
        List<Integer> tags = new ArrayList<>(groupIndexes.keySet());
        Collections.sort(tags, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(groupIndexes.get(a), groupIndexes.get(b));
            }
        });
        return tags;
    }

    /** Calls update with every group tag and its cell, creating cells for new groups. */
    public void updateGrids(BiConsumer<Integer, Cell> update) {
        for (Integer tag : getGridTags()) {
            update.accept(tag, cellOf(tag));
        }
    }

    /** Records a laid out item in the cell of its group; items outside groups are ignored. */
    public void updateCell(MSCCustomScrollController.CustomItem item) {
        if (!item.gridItem || !groupIndexes.containsKey(item.gridTag)) {
            return;
        }
        cellOf(item.gridTag).put(item, columnCount);
    }

    /** The grouped item of tag, or null. */
    public MSCCustomScrollController.CustomItem getItem(int tag) {
        for (Cell cell : cells.values()) {
            MSCCustomScrollController.CustomItem item = cell.items.get(tag);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public void forEachCell(Consumer<Cell> consumer) {
        for (Integer tag : getGridTags()) {
            Cell cell = cells.get(tag);
            if (cell != null) {
                consumer.accept(cell);
            }
        }
    }

    /** A copy for the UI thread; later updates to this info do not show in it. */
    public GridViewsInfo snapshot() {
        GridViewsInfo copy = new GridViewsInfo();
        copy.columnCount = columnCount;
        copy.groupIndexes.putAll(groupIndexes);
        for (Map.Entry<Integer, Cell> entry : cells.entrySet()) {
            copy.cells.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    private Cell cellOf(int tag) {
        Cell cell = cells.get(tag);
        if (cell == null) {
            cell = new Cell(tag);
            cell.setColumnCount(1);
            cells.put(tag, cell);
        }
        return cell;
    }
}
