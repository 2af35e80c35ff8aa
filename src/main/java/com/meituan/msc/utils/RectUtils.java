/*
 * Converts RectData to an android Rect and sums edge offsets between rects, with the item variants
 * adding top and bottom offsets only to the first or last row. findFirst and visitUntil walk a
 * list in either direction and stop at the first item a predicate accepts. computeDiff compares
 * two lists with two cursors. dispatchUpdates and dispatchDiff pass its removals and insertions to
 * callbacks, one item at a time or as whole lists.
 */
package com.meituan.msc.utils;

import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.meituan.msc.uimanager.RectData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RectUtils {
    /**
     * 将自定义 RectData 转换为 Android 的 Rect。rect 为 null 时返回 (0,0,0,0)。
     *
     * @param rect 自定义矩形数据
     * @return Android 矩形对象
     */
    public static Rect toRect(RectData rect) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        if (rect != null) {
            // Values 0 to 3 are read as left, top, right, bottom; the int casts below truncate
            // toward zero, so 3.7 becomes 3 and -1.5 becomes -1.
            float l = rect.getValue(0);
            float t = rect.getValue(1);
            float r = rect.getValue(2);
            float b = rect.getValue(3);
            // 若任一边返回 Float.NaN，回退为 0
            left = (l == Float.NaN) ? 0 : (int) l;
            top = (t == Float.NaN) ? 0 : (int) t;
            right = (r == Float.NaN) ? 0 : (int) r;
            bottom = (b == Float.NaN) ? 0 : (int) b;
        }
        return new Rect(left, top, right, bottom);
    }

    /**
     * 合并两个矩形的偏移：将第二个矩形作为增量叠加到第一个。
     * <p>
     * 四边分别相加；若第二个为 null，则视为无变化。
     *
     * @param sumRect 被叠加的基矩形，第一个，通常是已生成或已有布局效果的rect
     * @param subRect 叠加矩形，第二个
     * @return 合并后的新矩形。
     */
    public static Rect add(Rect sumRect, Rect subRect) {
        // When one argument is null the other is returned as the same instance, not a copy; both
        // null gives null.
        if (subRect == null) {
            // 如果第二个为 null，则认为没有变化
            return sumRect;
        }
        if (sumRect == null) {
            return subRect;
        }
        // Edges are summed pairwise: (1,2,3,4) plus (10,10,10,10) gives (11,12,13,14).
        sumRect = new Rect(sumRect.left + subRect.left, sumRect.top + subRect.top, sumRect.right + subRect.right, sumRect.bottom + subRect.bottom);
        return sumRect;
    }

    /**
     * 计算items在容器中的rect
     *
     * @param borderRect   容器的边框作为初始方形
     * @param baseRect     容器的间距或其他需要叠加的初始形变
     * @param itemCount    总item数量
     * @param currentIndex 当前查询的item索引
     * @return 合并后的矩形
     */
    public static Rect addForItem(Rect borderRect, Rect baseRect, int itemCount, int currentIndex) {
        if (baseRect == null) {
            return borderRect;
        }
        if (borderRect == null) {
            return baseRect;
        }
        // Every item gets the left and right offsets, only index 0 gets the top and only index
        // itemCount - 1 the bottom; with itemCount 3, index 1 gets neither, and a single item gets
        // both.
        boolean isFirst = currentIndex == 0;
        boolean isLast = currentIndex == itemCount - 1;
        borderRect = new Rect(
                borderRect.left + baseRect.left,
                isFirst ? borderRect.top + baseRect.top : borderRect.top,
                borderRect.right + baseRect.right,
                isLast ? borderRect.bottom + baseRect.bottom : borderRect.bottom);
        return borderRect;
    }

    private static Rect addForGridItem(Rect borderRect, Rect baseRect, int itemCount, int currentIndex, int column) {
        // 如果第二个为 null，则认为没有变化
        if (baseRect == null) {
            return borderRect;
        }
        if (borderRect == null) {
            return baseRect;
        }
        // Rows come from integer division, so column must be non-zero or an ArithmeticException is
        // thrown; with itemCount 7 and column 3 the last row is 6 / 3 = 2, so index 6 gets the
        // bottom offset and index 5 does not.
        boolean isFirst = currentIndex < column;
        boolean isLast = (currentIndex / column) == ((itemCount - 1) / column);
        borderRect = new Rect(
                borderRect.left + baseRect.left,
                isFirst ? borderRect.top + baseRect.top : borderRect.top,
                borderRect.right + baseRect.right,
                isLast ? borderRect.bottom + baseRect.bottom : borderRect.bottom
        );
        return borderRect;
    }

    /**
     * 谓词函数：用于在遍历过程中判断满足条件的元素及索引。
     */
    public interface IndexPredicate<T> {
        /**
         * 判断给定元素及其索引是否满足条件。
         *
         * @param item  元素
         * @param index 索引
         * @return 满足条件返回 true
         */
        boolean test(T item, int index);
    }

    /**
     * Same shape as IndexPredicate; visitUntil uses it to choose which items reach the stop
     * predicate.
     */
    public interface ItemPredicate<T> {
        boolean test(T item, int index);
    }

    /**
     * 从列表中查找第一个满足谓词的元素（线性遍历）。
     *
     * @param list        列表
     * @param isForwardOn 是否从起始到结束遍历；false 则从结束到起始
     * @param predicate   谓词
     */
    public static <T> void findFirst(@NonNull List<T> list, boolean isForwardOn, IndexPredicate<T> predicate) {
        // Returns nothing: returning true from the predicate stops the scan, so any result must be
        // captured by the predicate itself; an empty list never calls it.
        if (isForwardOn) {
            for (int i = 0; i < list.size(); i++) {
                T item = list.get(i);
                if (predicate.test(item, i)) {
                    break;
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                T item = list.get(i);
                if (predicate.test(item, i)) {
                    break;
                }
            }
        }
    }

    public static <T> void visitUntil(@NonNull List<T> list, boolean isForwardOn, IndexPredicate<T> predicate, ItemPredicate<T> visitor) {
        if (isForwardOn) {
            for (int i = 0; i < list.size(); i++) {
                T item = list.get(i);
                // The stop predicate runs only for items the visitor accepts, so a rejected item
                // can never end the walk.
                if (visitor.test(item, i)) {
                    if (predicate.test(item, i)) {
                        break;
                    }
                }
            }
        } else {
            for (int i = list.size() - 1; i >= 0; i--) {
                T item = list.get(i);
                if (visitor.test(item, i)) {
                    if (predicate.test(item, i)) {
                        break;
                    }
                }
            }
        }
    }

    private static <T> void dispatchUpdates(@NonNull List<T> prev, @NonNull List<T> next, @NonNull MoveCallback removeCallback, @NonNull ItemCallback<T> itemCallback) {
        DiffResult<T> result = computeDiff(prev, next);
        // Removals go out in descending prev index, so a callback that deletes each index in turn
        // does not shift those still to come; insertions follow in ascending next index.
        for (int i = result.moves.size() - 1; i >= 0; i--) {
            IndexedFlag move = result.moves.get(i);
            removeCallback.onMoved(move.index, move.moved);
        }
        for (IndexedValue<T> insert : result.inserts) {
            itemCallback.onItem(insert.value, insert.index);
        }
    }

    /**
     * Same diff as dispatchUpdates, but each callback gets its whole list in one call, with
     * removals in ascending prev index.
     */
    private static <T> void dispatchDiff(@NonNull List<T> prev, @NonNull List<T> next, @NonNull RemoveCallback removeCallback, @NonNull InsertCallback<T> insertCallback) {
        DiffResult<T> diff = computeDiff(prev, next);
        removeCallback.onRemoved(diff.moves);
        insertCallback.onInserted(diff.inserts);
    }

    /**
     * 使用双指针算法对两个列表求差异，并生成删除/插入建议。
     *
     * @param prev 前一次状态快照
     * @param next 当前状态快照
     * @param <T>  元素类型
     * @return 差异结果项
     */
    private static <T> DiffResult<T> computeDiff(@NonNull List<T> prev, @NonNull List<T> next) {
        List<Integer> removed = new ArrayList<>();
        Set<T> removedValues = new HashSet<>();
        List<IndexedValue<T>> inserted = new ArrayList<>();
        // A prev item that differs from the next item at the cursor is always removed, and inserts
        // happen only once prev is used up: prev [A,B,C] against next [A,C,B] keeps A, removes B
        // at index 1, keeps C, then inserts B at index 2.
        for (int prevCursor = 0, nextCursor = 0; (prevCursor < prev.size()) || (nextCursor < next.size()); ) {
            // equals is called on prev elements, so prev must not hold null.
            if (prevCursor < prev.size() && (nextCursor >= next.size() || !prev.get(prevCursor).equals(next.get(nextCursor)))) {
                removed.add(prevCursor);
                removedValues.add(prev.get(prevCursor));
                prevCursor++;
                continue;
            }

            // Reaching here with prev items left means the two items are equal, because the branch
            // above took every unequal case.
            if (prevCursor < prev.size() && prev.get(prevCursor).equals(next.get(nextCursor))) {
                prevCursor++;
                nextCursor++;
                continue;
            }

            // 否则为插入
            T item = next.get(nextCursor);
            inserted.add(new IndexedValue<>(item, nextCursor));
            // A removed value that comes back as an insert leaves removedValues, so its flag
            // becomes false, as for B in the A,B,C example.
            removedValues.remove(item);
            nextCursor++;
        }
        final List<IndexedFlag> moved = new ArrayList<>();
        // Duplicates share one set entry: prev [X,X] against next [Y,X] removes indexes 0 and 1,
        // reinserts one X, and both flags become false.
        for (Integer index : removed) {
            moved.add(new IndexedFlag(index, removedValues.contains(prev.get(index))));
        }
        return new DiffResult<>(moved, inserted);
    }

    /**
     * Called once per removed prev index, with IndexedFlag.moved passed as isRemoved.
     */
    public interface MoveCallback {
        void onMoved(int index, boolean isRemoved);
    }

    /**
     * Called once per inserted value, with its index in next.
     */
    public interface ItemCallback<T> {
        void onItem(T item, int index);
    }

    public interface RemoveCallback {

        /**
         * 移除状态回调。
         *
         * @param moved 被移除的索引列表
         */
        void onRemoved(@NonNull List<IndexedFlag> moved);
    }

    public interface InsertCallback<T> {

        /**
         * 插入状态回调。
         *
         * @param inserted 被插入的带索引列表
         */
        void onInserted(@NonNull List<IndexedValue<T>> inserted);
    }

    /**
     * 差异结果。
     */
    public static final class DiffResult<T> {
        /**
         * 需要从 prev 中删除（索引为 prev 的索引）的列表。
         */
        public List<IndexedFlag> moves;
        /**
         * 需要插入到 next（索引为 next 的索引）的元素列表。
         */
        public List<IndexedValue<T>> inserts;

        /**
         * @param moves   删除项列表
         * @param inserts 插入项列表
         */
        public DiffResult(List<IndexedFlag> moves, List<IndexedValue<T>> inserts) {
            this.moves = moves;
            this.inserts = inserts;
        }
    }

    /**
     * 带索引的值容器。
     */
    public static final class IndexedValue<T> {
        /**
         * 值。
         */
        public T value;
        /**
         * 索引。
         */
        public int index;

        /**
         * @param value 值
         * @param index 索引
         */
        public IndexedValue(T value, int index) {
            this.value = value;
            this.index = index;
        }
    }

    /**
     * 带索引的标记容器。
     */
    public static final class IndexedFlag {
        /**
         * 索引。
         */
        public int index;
        /**
         * 该元素是否未在新列表中重新出现（即确实被删除）。
         */
        public boolean moved;

        /**
         * @param index 索引
         * @param flag  标记
         */
        public IndexedFlag(int index, boolean flag) {
            this.index = index;
            this.moved = flag;
        }
    }
}
