/*
 * Computes where sticky headers should sit in a RecyclerView whose headers form a tree of groups
 * and leaf headers, then moves views to match. refresh takes the tree from the data source, marks
 * active nodes from the first and last visible adapter positions, lays the tree out top-down
 * inside shrinking [level, depth] bands, and finally walks the leaves through refreshTree to apply
 * the results. A leaf whose own row is on screen is shifted with translationY; otherwise a view
 * holder is borrowed, bound and added to the RecyclerView's parent. stickyOffset is shared across
 * that apply pass and must be reset to DEFAULT_LIMIT before each pass. A global layout listener
 * added on attach and removed on detach reapplies the last computed tree on each layout.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.list.sticky.StickyLayoutHost;
import com.meituan.msc.mmpviews.list.sticky.StickyViewHolderHelper;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.utils.RectUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class StickyHeaderHandler2 {
    /**
     * 处理吸顶的RecyclerView
     */
    public RecyclerView recyclerView;
    /**
     * Used to look up item views by adapter position and to read a view's decorated top.
     */
    public StickyLayoutHost layoutManager;
    /**
     * Supplies the root group on each refresh and maps a group's pinOffset to an adapter index.
     */
    public StickyDataProvider<StickyHeaderGroup> dataSource;
    /**
     * Supplies the first and last visible adapter positions that every refresh is measured
     * against.
     */
    public HeaderJsonSerializer scrollHelper;
    /**
     * Creates holders for headers whose own row is not attached, so a copy can be drawn in the
     * container.
     */
    public StickyViewHolderHelper holderFactory;
    /**
     * Set once in the constructor from page config; decides whether onAttach refreshes at once and
     * which UI-thread helper posts listener registration.
     */
    public boolean renderAsync;

    /**
     * 吸顶监听对象
     */
    @Nullable
    public StickyChangeListener stickyListener;
    /**
     * 吸顶数据源
     */
    public StickyHeaderGroup stickyData = null;

    /**
     * 吸顶算法：从上到下逐级计算吸顶
     */
    public final void refresh(String tag) {
        // Resets the stacking base so the first stuck header in tree order gets translationZ
        // DEFAULT_LIMIT again.
        stickyOffset = DEFAULT_LIMIT;
        // The tree is fetched again each time, so bounds computed in an earlier pass are not
        // reused.
        stickyData = dataSource.getStickyData();
        int firstVisibleItemPosition = scrollHelper.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = scrollHelper.findLastVisibleItemPosition();
        stickyData.setActive(false);
        // Marks activity before layout, because layoutStickyTree and layoutHeader skip every
        // inactive node.
        updateStickyState(stickyData,
                firstVisibleItemPosition,
                lastVisibleItemPosition);
        // The root band starts at the list's top padding and has no bottom limit, so top-level
        // headers may use the whole viewport.
        int limitBottom = recyclerView.getPaddingTop();
        layoutStickyTree(1,
                stickyData,
                limitBottom,
                Integer.MAX_VALUE,
                firstVisibleItemPosition,
                lastVisibleItemPosition);
        // Applies the computed bounds to views only after the whole tree is laid out.
        refreshTree(stickyData, tag);
    }

    /**
     * Recursive activity pass: a leaf is active when its position is known and strictly before
     * last, and a group is active when any child ends up active. With first 3 and last 10, a leaf
     * at 4 becomes active, while leaves at 10 or Integer.MIN_VALUE do not. A group rejected by
     * shouldStickHeader is made inactive without visiting its children.
     */
    private void updateStickyState(StickyHeaderGroup stickyData, int first, int last) {
        if (stickyData == null) {
            return;
        }
        if (!shouldStickHeader(stickyData, first, last)) {
            stickyData.setActive(false);
            return;
        }
        boolean isSticky = false;
        for (MultiStickyHeader header : stickyData.children) {
            if (header instanceof StickyHeaderGroup) {
                updateStickyState((StickyHeaderGroup) header, first, last);
            } else {
                final int position = header.position;
                final boolean sticky = position != Integer.MIN_VALUE && position < last;
                header.setActive(sticky);
            }
            // Reads active after the recursive call or setActive, so nested groups report their
            // final state to the parent.
            isSticky = isSticky || header.active;
        }
        stickyData.setActive(isSticky);
    }

    /**
     * 组的起始位置超过可见结束位置时不参与吸顶；
     * 组已滚出可见起始位置之上时保持当前的吸顶状态。
     */
    private boolean shouldStickHeader(StickyHeaderGroup node, int first, int last) {
        if (node.getFirstOffset() > last) {
            return false;
        }
        // A pinned group is looked up through its pinOffset; a result of zero or less falls back
        // to sortKey, so index 0 is treated as not found.
        int indexInDataSource = -1;
        if (node.pinned) {
            indexInDataSource = dataSource.findHeaderIndex(node.pinOffset);
        }
        if (indexInDataSource <= 0) {
            indexInDataSource = node.sortKey;
        }
        // A group starting at or below the first visible row always competes. For example, with
        // first 5, sortKey 7 returns true, while sortKey 3 returns the current isSticky value.
        if (indexInDataSource == Integer.MIN_VALUE || indexInDataSource >= first) {
            return true; // 正常状态下是true
        }

        return node.isSticky; // 当前是吸顶状态，保持原样。
    }

    /**
     * 按层级生成缩进字符串
     */
    private String indent(int depth) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; ++i) {
            s.append("-- ");
        }
        return s.toString();
    }

    /**
     * Lays out one active group inside the band [limitTop, limitBottom] and writes its level and
     * depth. It picks one of four strategies: all children top-down when the full sticky height
     * fits, top-down with a bottom-up redo when the compact height fits, recursion into the last
     * non-sticky subgroup, or bottom-up stacking. Children narrow data.level or data.depth as they
     * are placed, so the order of calls decides which headers get pushed.
     */
    private void layoutStickyTree(int depth,
                                  @NonNull final StickyHeaderGroup data,
                                  final int limitTop,
                                  final int limitBottom,
                                  final int first,
                                  final int last) {
        indent(depth);
        if (!data.active) {
            // 组未激活，直接返回
            return;
        }
        // The bottom of the nearest non-sticky ancestor's own row, or Integer.MAX_VALUE when that
        // row is not found, caps how low this group's headers may sit.
        final int sortKey = findStickyBottom(depth, data, first, last);
        final int depthLimit = Math.min(limitBottom, sortKey); //限制最大的depth，避免出现上方空间负值的情况
        if (depthLimit <= 0 && !data.isSticky) {
            // 下边界已不在可用范围内且组本身不吸顶，整组不吸顶
            data.setStickyActive(false);
            return;
        }
        // level is the next free top edge and depth is the next free bottom edge; stacking
        // consumes space between them.
        data.level = limitTop;
        data.depth = depthLimit;
        int availableSpace = data.depth - data.level;
        // The boolean passed to getStickyHeight selects between two height measures of the group;
        // true is tried first, and false serves as the smaller fallback here.
        if (data.getStickyHeight(true) < availableSpace) {
            // 空间足够，全部标题从上往下排列
            RectUtils.findFirst(data.children,
                    true,
                    (item, idx) -> releaseToTop(depth, data, first, last, item, idx));
            return;
        }
        if (data.getStickyHeight(false) < availableSpace) {
            // A single-slot array lets the anonymous predicate report back whether a header
            // overran the bottom limit.
            final boolean[] found = new boolean[]{false};
            RectUtils.findFirst(data.children, true, new RectUtils.IndexPredicate<MultiStickyHeader>() {
                @Override
                public boolean test(MultiStickyHeader item, int idx) {
                    layoutHeader(depth, item, data, true, first, last);
                    // The first child whose sticky bottom passes depthLimit stops the top-down
                    // pass and triggers a full bottom-up layout.
                    if (item.getStickyBottom() > depthLimit) {
                        found[0] = true;
                        return true;
                    }
                    return false;
                }
            });
            if (found[0]) {
                // 超出下边界时重新从下往上排列
                data.level = limitTop;
                data.depth = depthLimit;
                RectUtils.findFirst(data.children, false,
                        (item, idx) -> releaseHeader(depth, data, first, last, item, idx));
            }
            return;
        }

        final int index = findLastStickyIndex(data.children); //这个索引点就是吸顶节点
        if (index == -1) {
            // 没有可继续下钻的子组，从下往上排列
            RectUtils.findFirst(data.children, false,
                    (item, idx) -> releaseFromBottom(depth, data, first, last, item, idx));
            return;
        }

        // Matches active leaves and active subgroups that are themselves sticky.
        final RectUtils.ItemPredicate<MultiStickyHeader> predicate = (item, idx) ->
                item.active && (!(item instanceof StickyHeaderGroup) || ((StickyHeaderGroup) item).isSticky);
        // check if sticking header contributes enough height
        AtomicInteger stickyHeaderHeight = new AtomicInteger(0);
        // Sums the compact sticky heights of children visited by RectUtils.visitUntil with that
        // predicate, to test whether they leave room for the nested group.
        RectUtils.visitUntil(data.children, true,
                (item, idx) -> accumulateHeight(stickyHeaderHeight, item, idx),
                predicate);

        if (stickyHeaderHeight.get() < availableSpace) {
            // Siblings above the chosen subgroup stack down from the top and siblings below it
            // stack up from the bottom, so the recursion gets only the space left between them.
            for (int i = 0; i < index; ++i) {
                layoutHeader(depth, data.children.get(i), data, true, first, last);
            }
            for (int i = data.children.size() - 1; i > index; --i) {
                layoutHeader(depth, data.children.get(i), data, false, first, last);
            }
            //当找到吸附节点时，递归处理
            final StickyHeaderGroup stickyData = (StickyHeaderGroup) data.children.get(index);
            // The nested group gets the band its siblings left, one depth deeper.
            layoutStickyTree(depth + 1, stickyData, data.level, data.depth, first, last);
        } else {
            // Without enough room the chosen subgroup does not stick, and the remaining children
            // are stacked from the bottom.
            data.children.get(index).setStickyActive(false);//updateIsSticky
            // 下方逆序处理
            RectUtils.visitUntil(data.children,
                    false,
                    (item, idx) -> releaseFromREV(depth, data, first, last, item, idx),
                    predicate);
            return;
        }
    }

    static boolean isActiveHeader(MultiStickyHeader item, int idx) {
        return item.active && (!(item instanceof StickyHeaderGroup) || ((StickyHeaderGroup) item).isSticky);
    }

    /**
     * Always returns false, so adding a height never ends the visit on its own.
     */
    static boolean accumulateHeight(AtomicInteger accumulator, MultiStickyHeader item, int idx) {
        accumulator.addAndGet(item.getStickyHeight(false));
        return false;
    }

    /**
     * Reapplies the current tree to views without recomputing it; updating stays true only for
     * that pass. While it is set, notifications are suppressed and dirty headers are reset instead
     * of stuck. The callback runs after the pass, and resetContent then triggers a full refresh.
     */
    public final void refreshWith(final String tag, final boolean resetContent, final Runnable callback) {
        updating = true; // 标记处于刷新阶段
        stickyOffset = DEFAULT_LIMIT;
        refreshTree(stickyData, tag);
        updating = false;
        if (callback != null) {
            callback.run();
        }
        if (!resetContent) {
            return;
        }
        refresh("reset");
    }

    /**
     * Visitor that places one child bottom-up and returns false so the walk continues.
     */
    boolean releaseHeader(int depth,
                          final StickyHeaderGroup data,
                          final int first,
                          final int last,
                          MultiStickyHeader header,
                          int idx) {
        layoutHeader(depth, header, data, false, first, last);
        return false;
    }

    /**
     * Visitor that places one child top-down and returns false so the walk continues.
     */
    boolean releaseToTop(int depth,
                         final StickyHeaderGroup data,
                         final int first,
                         final int last,
                         MultiStickyHeader header,
                         int idx) {
        layoutHeader(depth, header, data, true, first, last);
        return false;
    }

    /**
     * Same bottom-up placement as releaseHeader, used when no subgroup can be entered.
     */
    boolean releaseFromBottom(int depth,
                              final StickyHeaderGroup data,
                              final int first,
                              final int last,
                              MultiStickyHeader header,
                              int idx) {
        layoutHeader(depth, header, data, false, first, last);
        return false;
    }

    /**
     * Places one child in the group's band and narrows the band by the space it took. asc true
     * fills from data.level downward; false fills from data.depth upward. The group is flagged
     * sticky-active when any placed child is.
     */
    private void layoutHeader(int depth,
                              MultiStickyHeader header,
                              StickyHeaderGroup data,
                              boolean asc,
                              int first,
                              int last) {
        if (!header.active) {
            return;
        }
        if (header instanceof StickyHeaderGroup) {
            final StickyHeaderGroup sub = (StickyHeaderGroup) header;
            int limitTop = data.level;
            if (!asc) {
                int height = sub.getStickyHeight(false);
                // 从下往上排列时，上边界为下边界减去子组高度再+1
                limitTop = data.depth - height + 1;
            }
            layoutStickyTree(depth + 1, sub, limitTop, data.depth, first, last);

            //updateContentSize
            if (sub.isStickyActive()) {
                if (asc) {
                    // Max keeps level from moving up if the subgroup ends above the current level.
                    int max = Math.max(sub.getStickyBottom(), data.level);
                    data.level = max;
                } else {
                    // Bottom-up, the next sibling must end where this subgroup starts.
                    data.depth = sub.getStickyTop();
                }
            }
        } else {
            stickHeader(depth, header, data, asc, first, last);
        }

        //updateIsSticky
        data.setStickyActive(data.isStickyActive() || header.isStickyActive());
    }

    /**
     * 计算单个标题的吸顶位置，并更新所在组的上下边界
     */
    private void stickHeader(int depth,
                             MultiStickyHeader header,
                             StickyHeaderGroup data,
                             boolean asc,
                             int first,
                             int last) {
        if (header == null || !header.active) {
            return;
        }

        indent(depth);
        int headerTop;
        int headerHeight;

        int indexInDataSource = header.position;
        boolean shouldUpdateStickyOffset;
        if (indexInDataSource > last) {
            shouldUpdateStickyOffset = false;
        } else if (header.position < first) {
            shouldUpdateStickyOffset = true;
            if (asc) {
                // offsetTop is the header's own minimum sticking line; the band top wins when it
                // is lower.
                headerTop = Math.max(data.level, header.offsetTop);
                headerHeight = header.rect.height();
                int headerBottom = headerTop + headerHeight;
                // A header that would cross the band bottom is pushed up to end on it. For
                // example, with level 100, offsetTop 150, height 60 and depth 200, the header ends
                // at 200 and starts at 140.
                if (header.offsetTop > data.level && headerBottom > data.depth) {
                    headerBottom = data.depth;
                    headerTop = headerBottom - header.rect.height();
                }
                header.setStickyBounds(headerTop, headerBottom);
                data.level = headerBottom;
            } else {
                // For example, with depth 300 and height 50, the header takes 250 to 300 and depth
                // becomes 250.
                headerTop = data.depth - header.rect.height();
                header.setStickyBounds(headerTop, data.depth);
                data.depth = headerTop;
            }
        } else {
            //inside screen
            View view = findViewAt(header.position);
            // A missing view yields Integer.MAX_VALUE for both edges.
            int viewTop = getViewTop(view);
            int viewBottom = getViewBottom(view);

            // The item's bottom inset is left out of the stuck height.
            int paddingTop = header.item == null ? 0 : header.item.insets.getBottomInset();

            int filterHeaderViewHeight = viewBottom - viewTop - paddingTop;
            if (viewBottom > data.depth) {
                // 理论上不可能出现 itemViewTop > limitBottom
                shouldUpdateStickyOffset = false;
            } else if (viewTop < Math.max(data.level, header.offsetTop)) {
                shouldUpdateStickyOffset = true;
                int vTop;
                int vBtm;
                if (asc) {
                    vTop = Math.max(data.level, header.offsetTop);
                    vBtm = vTop + filterHeaderViewHeight;
                    header.setStickyBounds(vTop, vBtm);
                    data.level = vBtm;
                } else {
                    vBtm = data.depth;
                    vTop = vBtm - filterHeaderViewHeight;
                    header.setStickyBounds(vTop, vBtm);
                    data.depth = vTop;
                }
                // When the pinned bounds equal the row's real bounds, no shift is needed and the
                // header is not reported as stuck.
                if (vTop == viewTop && vBtm == viewBottom) {
                    shouldUpdateStickyOffset = false;
                }
            } else {
                // 原视图还在显示中，无需吸顶，把自身的边界写入限制坐标
                shouldUpdateStickyOffset = false;
                header.setStickyActive(shouldUpdateStickyOffset);
                if (asc) {
                    data.level = viewBottom;
                } else {
                    data.depth = viewTop;
                }
                return;
            }
        }

        header.setStickyActive(shouldUpdateStickyOffset);
    }

    /**
     * @param view 吸顶的view
     */
    private void positionHeader(MultiStickyHeader header,
                                View view,
                                float elevationValue) {
        final int currentStickOffset = header.getStickyTop();
        if (view != null) {
            if (header.stickyHolder != null) {
                final RecyclerView.ViewHolder holder = header.stickyHolder;
                final View holderView = holder.itemView;
                // The borrowed copy is reset and detached before the real row takes over, so only
                // one view draws this header.
                setViewOffset(holderView, header.position, 0, 0);
                ViewGroup realContainer = getContainer();
                realContainer.removeView(holderView);
                header.stickyHolder = null;
            }
            final MSCCustomScrollController.CustomItem info = getScrollItemInfo(view);
            if (info == null) {
                // 非自定义组件不参与位移
                setViewOffset(view, header.position, 0, 0);
            } else {
                // 吸顶位置减去 view 当前的顶部位置
                int offsetTop = currentStickOffset - (layoutManager.getDecoratedTop(view) + info.insets.getTopInset());
                setViewOffset(view, header.position, offsetTop, elevationValue);
            }
            notifyStickyState(header, view, true);
        } else {
            RecyclerView.ViewHolder holder = null;
            // A previous borrowed holder is reused only if it still carries this header's id and
            // position and is outside the RecyclerView.
            if (isHolderAttached(header, header.stickyHolder, recyclerView)) {
                holder = header.stickyHolder;
            }
            if (holder == null) {
                if (isHolderAttached(header, header.viewHolder, recyclerView)) {
                    View holderView = header.viewHolder.itemView;
                    ViewGroup holderParent = (ViewGroup) holderView;
                    ViewGroup reallyParent = holderParent;
                    // The original holder's first child is moved into a fresh holder with its tag
                    // and layout params. The moved child already holds the content, so bind stays
                    // false.
                    View realChild = holderParent.getChildCount() > 0 ? holderParent.getChildAt(0) : null;
                    if (realChild != null) {
                        ViewGroup.LayoutParams params = reallyParent.getLayoutParams();
                        reallyParent.removeAllViews();
                        MSCCustomScrollView.ItemTag previousInfo = (MSCCustomScrollView.ItemTag) reallyParent.getTag(R.id.native_item_tag);
                        holder = (MSCCustomScrollView.ItemViewHolder) holderFactory.getViewHolder(header.id, header.position);
                        reallyParent = (ViewGroup) holder.itemView; // 替换为新 holder 的根视图
                        reallyParent.setTag(R.id.native_item_tag, previousInfo);
                        realChild.setTag(R.id.native_item_tag, previousInfo);
                        reallyParent.addView(realChild);
                        reallyParent.setLayoutParams(params);
                    }
                }
                header.viewHolder = null;
            }
            boolean bind = false;
            if (holder == null) {
                holder = (MSCCustomScrollView.ItemViewHolder) holderFactory.getViewHolder(header.id, header.position);
                bind = true;
            }

            header.stickyHolder = holder;
            if (bind || header.dirty) {
                // Binding happens for newly created holders and for headers marked dirty, and
                // dirty is cleared afterwards.
                recyclerView.getAdapter().onBindViewHolder(holder, header.position);

                header.dirty = false; // 只重新绑定一次
            }

            final View holderView = holder.itemView;
            final MSCCustomScrollController.CustomItem info = getScrollItemInfo(holderView);
            if (info == null) {
                // 非自定义组件，不参与位移
                return;
            }

            // 没有父级时挂载到容器上
            if (holderView.getParent() == null) {
                getContainer().addView(holderView);
                // The holder is laid out at the container's top, so a translationY equal to the
                // sticky top places it.
                holderView.layout(header.rect.left, 0, header.rect.left + header.rect.width(), header.rect.height());
            }

            setViewOffset(holderView, header.position, currentStickOffset, elevationValue);
            notifyStickyState(header, holderView, true);
        }
    }

    /**
     * 判断 holder 是否对应该标题且没有挂载在 RecyclerView 上
     */
    private static boolean isHolderAttached(@NonNull final MultiStickyHeader header,
                                            @Nullable final RecyclerView.ViewHolder holder,
                                            final RecyclerView attachedContiner) {
        // A null holder, or a view without an item tag, never matches.
        if (holder == null) {
            return false;
        }
        MSCCustomScrollController.CustomItem customItem = getScrollItemInfo(holder.itemView);
        return customItem != null
                && customItem.tag == header.id
                && customItem.index == header.position
                && holder.itemView.getParent() != attachedContiner;
    }

    /**
     * Reads the custom item stored under native_item_tag; a null view or a missing tag gives null.
     */
    private static MSCCustomScrollController.CustomItem getScrollItemInfo(View view) {
        if (view == null) {
            return null;
        }
        MSCCustomScrollView.ItemTag tag = (MSCCustomScrollView.ItemTag) view.getTag(R.id.native_item_tag);
        return tag != null ? tag.item : null;
    }

    /**
     * Integer.MAX_VALUE for a missing view keeps top-based comparisons from treating it as
     * scrolled away.
     */
    private int getViewTop(final View view) {
        if (view != null) {
            return view.getTop();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * detached is set at once so canStick rejects every header, while the listener removal is
     * posted to the UI thread.
     */
    public final void onDetach() {
        detached = true;
        Runnable onDetachTask = () -> removeLayoutListener(this);
        UiThreadUtil.runOnUiThreadSafe(onDetachTask);
    }

    public final void onAttach() {
        detached = false;
        // In sync mode the existing tree is applied and recomputed right away. In async mode both
        // steps wait for addLayoutListener on the UI thread.
        if (!renderAsync) {
            refreshWith("attachToParent", true, null);
        }
        Runnable attachupdateTask = () -> addLayoutListener(this);
        if (renderAsync) {
            UiThreadUtil.runOnUiThread(attachupdateTask);
        } else {
            UiThreadUtil.runOnUiThreadSafe(attachupdateTask);
        }
    }

    /**
     * Depth-first walk that hands only leaves to refreshHeader; groups have no view of their own
     * to move. A null root, as before the first refresh, does nothing.
     */
    private void refreshTree(final StickyHeaderGroup root, final String tag) {
        if (root == null) {
            return;
        }
        for (MultiStickyHeader item : root.children) {
            if (item instanceof StickyHeaderGroup) {
                final StickyHeaderGroup group = (StickyHeaderGroup) item;
                refreshTree(group, tag);
            } else {
                refreshHeader(item, tag);
            }
        }
    }

    private void refreshHeader(MultiStickyHeader item, final String tag) {
        if (item == null) {
            return;
        }
        final int indexInDataSource = item.position;
        // Null when the header's row is not attached, which sends positionHeader down the
        // borrowed-holder path.
        final View v = layoutManager.findViewByPosition(indexInDataSource);//可能是null
        final boolean canUpdateUI = canStick(item);
        final boolean shouldStick = canUpdateUI && item.isStickyActive();
        if (shouldStick) {
            // Each stuck header gets a translationZ one lower than the previous one in tree order:
            // 10000, then 9999, and so on. Earlier headers therefore stack above later ones. Every
            // caller resets the counter to DEFAULT_LIMIT before a pass.
            float tv = stickyOffset;
            stickyOffset = stickyOffset - 1;
            positionHeader(item, v, tv);
        } else {
            resetHeaderView(item, v, tag);
        }
        // update sticky
        item.stuck = shouldStick;
    }

    /**
     * 设置当前的位移
     */
    public static void setViewOffset(final View view,
                                     final int indexInDataSource,
                                     final int offset,
                                     final float elevationValue) {
        if (view == null) {
            return;
        }

        view.setTranslationY(offset);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setTranslationZ(elevationValue);
        }
    }

    /**
     * Undoes sticking: the own row is moved back to offset 0 and any borrowed holder is removed
     * from the container. When the own row is absent, the holder view is the one passed to
     * notifyStickyState.
     */
    private void resetHeaderView(MultiStickyHeader item, View view, String tag) {
        if (view != null) {
            setViewOffset(view, item.position, 0, 0);
        }
        if ((item.stickyHolder != null)) {
            RecyclerView.ViewHolder holder = item.stickyHolder;
            View holderView = holder.itemView;
            view = (view == null) ? holderView : view;
            setViewOffset(holderView, item.position, 0, 0);
            ViewGroup realContainer = getContainer();
            realContainer.removeView(holderView);
            item.stickyHolder = null;
        }
        notifyStickyState(item, view, false);//view
    }

    /**
     * Borrowed holders are added to the RecyclerView's parent, so they draw beside the list
     * instead of being recycled by it.
     */
    private ViewGroup getContainer() {
        return ((ViewGroup) recyclerView.getParent());
    }

    /**
     * 是否处于刷新阶段
     */
    public boolean updating;

    private boolean canStick(final MultiStickyHeader item) {
        // 页面是隐藏的，不应该吸顶
        if (detached || recyclerView.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (updating && item.dirty) {
            // 刷新阶段跳过待更新的标题
            return false;
        }
        return true;
    }

    /**
     * Reports a change only for headers with listenSticky, outside updating, when a listener is
     * set and the state really changed. The first move from NONE to NOT_STICKY_ON_TOP is recorded
     * without a callback, so a header that never stuck produces no event. A null view leaves
     * stickyState unchanged.
     */
    private void notifyStickyState(final MultiStickyHeader item, final View stickyView, final boolean stuck) {
        if (stickyView == null) {
            return;
        }
        final MultiStickyHeader.StickyState state;
        if (stuck) {
            state = MultiStickyHeader.StickyState.STICKY_ON_TOP;
        } else {
            state = MultiStickyHeader.StickyState.NOT_STICKY_ON_TOP;
        }
        if (item.listenSticky && !updating && stickyListener != null) {
            if (item.stickyState != state) {
                if (item.stickyState == MultiStickyHeader.StickyState.NONE
                        && state == MultiStickyHeader.StickyState.NOT_STICKY_ON_TOP) {
                    // 无操作，不通知
                } else {
                    stickyListener.onStickyChanged(stickyView, item.id, stuck);
                }
                item.stickyState = state;
            }
        }
    }

    /**
     * 查找组对应的数据源位置，不在可见范围内时返回 Integer.MIN_VALUE
     */
    private int findStickyOffset(StickyHeaderGroup data, int first, int last) {
        final int indexInDataSource;
        // A pinned group's index from findHeaderIndex is returned even outside the visible range;
        // only the sortKey fallback is range-checked.
        if (data.pinned) {
            indexInDataSource = dataSource.findHeaderIndex(data.pinOffset);
            if (indexInDataSource <= 0) {
                if (data.sortKey < first
                        || data.sortKey > last) {
                    return Integer.MIN_VALUE;
                }
                return data.sortKey;
            }
            return indexInDataSource;
        }
        // For example, with first 3 and last 9, a sortKey of 12 gives Integer.MIN_VALUE.
        if (data.sortKey < first
                || data.sortKey > last) {
            return Integer.MIN_VALUE;
        }
        return data.sortKey;
    }

    /**
     * 沿父级找到第一个非吸顶的{@link StickyHeaderGroup}，返回其视图的底部
     */
    private int findStickyBottom(int depth, StickyHeaderGroup data, final int visibleStart, final int visibleEnd) {
        StickyHeaderGroup cursor = data;
        // Climbs past groups that are themselves sticky; a non-sticky group stops at itself.
        while (cursor != null && cursor.isSticky) {
            cursor = cursor.parent;
        }
        if (cursor == null) {
            // 没有非吸顶的组
            return Integer.MAX_VALUE;
        }
        // A group with no position and no pin has no row to bound it.
        if (cursor.sortKey == Integer.MIN_VALUE && !cursor.pinned) {
            return Integer.MAX_VALUE;
        }
        final int indexInDataSourceOfNext = findStickyOffset(cursor, visibleStart, visibleEnd);
        final View sub = findViewAt(indexInDataSourceOfNext);
        if (sub == null) {
            return Integer.MAX_VALUE;
        }
        return getViewBottom(sub);
    }

    /**
     * Same bound as findStickyBottom, but taken from the given group without climbing its
     * ancestors.
     */
    private int findGroupBottom(StickyHeaderGroup group, int first, int last) {
        if (group.sortKey == Integer.MIN_VALUE && !group.pinned) {
            return Integer.MAX_VALUE;
        }
        final View view = findViewAt(findStickyOffset(group, first, last));
        if (view == null) {
            return Integer.MAX_VALUE;
        }
        return getViewBottom(view);
    }

    /**
     * Integer.MAX_VALUE for a missing view means no bottom limit.
     */
    private int getViewBottom(final View view) {
        if (view != null) {
            return view.getBottom();
        }
        return Integer.MAX_VALUE;
    }

    private View findViewAt(final int indexInDataSource) {
        // Integer.MIN_VALUE is the "no position" sentinel, so the layout manager is not queried
        // with it.
        if (indexInDataSource == Integer.MIN_VALUE) {
            return null;
        }
        return layoutManager.findViewByPosition(indexInDataSource);
    }

    /**
     * Bottom-up visitor used when the chosen subgroup cannot stick; it returns false to keep
     * walking.
     */
    private boolean releaseFromREV(int depth,
                                   StickyHeaderGroup data,
                                   int first,
                                   int last,
                                   MultiStickyHeader item,
                                   int idx) {
        layoutHeader(depth, item, data, false, first, last);
        return false;
    }


    /**
     * Scans from the end for the last active subgroup that is not itself sticky; leaves never
     * qualify, and -1 means none.
     */
    private static int findLastStickyIndex(List<MultiStickyHeader> children) {
        for (int i = children.size() - 1; i >= 0; i--) {
            MultiStickyHeader item = children.get(i);
            if (item.active
                    && item instanceof StickyHeaderGroup
                    && !((StickyHeaderGroup) item).isSticky) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Kept as a field so removeOnGlobalLayoutListener receives the same instance that was added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> onGlobalLayout(this);

    static void removeLayoutListener(StickyHeaderHandler2 handler) {
        final ViewTreeObserver obs = handler.recyclerView.getViewTreeObserver();
        // A dead observer can no longer be changed, so nothing is removed.
        if (!obs.isAlive()) {
            return;
        }
        obs.removeOnGlobalLayoutListener(handler.layoutListener);
    }

    /**
     * Reapplies the last computed tree on each layout without recomputing bounds.
     */
    static void onGlobalLayout(StickyHeaderHandler2 handler) {
        handler.stickyOffset = DEFAULT_LIMIT;
        handler.refreshTree(handler.stickyData, "OnGlobalLayoutListener");
    }

    static void addLayoutListener(StickyHeaderHandler2 handler) {
        // Async mode does the attach refresh here on the UI thread, since onAttach skipped it.
        if (handler.renderAsync) {
            handler.refreshWith("attachToParent", true, null);
        }
        // A full recompute happens on every attach in both modes, before the listener is added.
        handler.refresh("attach");
        final ViewTreeObserver obs = handler.recyclerView.getViewTreeObserver();
        if (!obs.isAlive()) {
            return;
        }
        obs.addOnGlobalLayoutListener(handler.layoutListener);
    }

    /**
     * Decremented once per stuck header during a pass.
     */
    public float stickyOffset = DEFAULT_LIMIT; // 吸顶视图 translationZ 的基数，保证吸顶视图层叠在上方
    public static final float DEFAULT_LIMIT = 10000f;
    public boolean detached = false; // 是否已从父容器分离
    public static final String HANDLER_NAME = "NoneCopyHeaderHandler";

    public StickyHeaderHandler2(RecyclerView recyclerView,
                                StickyLayoutHost layoutManager,
                                StickyDataProvider<StickyHeaderGroup> dataSource,
                                HeaderJsonSerializer layoutHelper) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.dataSource = dataSource;
        this.scrollHelper = layoutHelper;
        // The holder helper is tied to this RecyclerView; renderAsync stays false unless the
        // context is a ReactContext.
        holderFactory = new StickyViewHolderHelper(recyclerView, true);
        if (recyclerView.getContext() instanceof ReactContext) {
            renderAsync = MSCRenderPageConfig.isPageFeatureEnabled((ReactContext) recyclerView.getContext(), true, RenderPageConfigDelegate.getInstance());
        }
    }

    /**
     * Stores the given listener as-is, so passing null stops notifications.
     */
    private void clearStickyListener(@Nullable StickyChangeListener listener) {
        this.stickyListener = listener;
    }

    private void setStickyListener(StickyChangeListener listener) {
        this.stickyListener = listener;
    }
}
