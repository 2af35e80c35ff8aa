/*
 * Draws floating copies of sticky header rows over a RecyclerView, with headers organised as a
 * tree of groups that can nest. On each scroll, onScrollChanged takes the header tree from the
 * data provider and marks groups and items visible against the first and last visible adapter
 * positions. layoutSection then gives each active header a stuck vertical band inside its group's
 * limitTop/limitBottom window, and that window shrinks as headers claim space from its top or its
 * bottom. layoutSections walks the tree a second time, attaching a bound ViewHolder view for each
 * active header into the RecyclerView's parent and detaching the others into per-view-type pools.
 * Geometry must therefore be computed before the attach pass, and refreshWithCallback reruns only
 * the attach pass with isUpdating set.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.list.sticky.StickyViewHolderHelper;
import com.meituan.msc.utils.RectUtils;
import com.meituan.msc.utils.ViewFinder;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class StickyHeaderHandler {
    public static final String TAG = "StickyHeaderHandler";

    public static final float MAX_Z_VALUE = 10000.0f;

    /**
     * The sticky views are added to this view's parent rather than to the RecyclerView itself, so
     * that parent must be a ViewGroup.
     */
    public RecyclerView recyclerView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public RecyclerView.LayoutManager layoutManager;
    public StickyViewHolderHelper viewHolderFactory;

    public HeaderJsonSerializer positionProvider;
    public StickyDataProvider<StickyHeaderGroup> stickyDataProvider;
    /* section */
    public StickyHeaderGroup currentSection;
    /**
     * When true, layout starts below the RecyclerView's top padding, and pinned groups locate
     * their anchor row through findHeaderIndex.
     */
    public boolean usesPaddingTop;
    /**
     * While set, isHeaderEligible rejects every header, so the next attach pass detaches all
     * sticky views.
     */
    public boolean isSuspended;
    @Nullable
    public StickyChangeListener stickyListener;
    /**
     * Set only for the duration of refreshWithCallback's attach pass; it keeps dirty headers from
     * attaching and silences sticky-change callbacks.
     */
    public boolean isUpdating;
    /**
     * Z value handed to the next attached view; reset to MAX_Z_VALUE before each pass and
     * decremented per attach, so views attached earlier sit above later ones.
     */
    public float currentZ;
    /**
     * Pools of detached ViewHolders keyed by viewType, used as stacks: push in recycleViewHolder,
     * pop in obtainViewHolder.
     */
    public Map<Integer, LinkedList<RecyclerView.ViewHolder>> recycledViewHolders;
    public boolean isTransformEnabled;
    /**
     * Chooses runOnUiThread over runOnUiThreadSafe in resumeStickyLayout; both flags stay false
     * when the context is not a ReactContext.
     */
    public boolean runsOnUiThreadDirectly;

    public StickyHeaderHandler(
        RecyclerView recyclerView,
        boolean usesPaddingTop,
        StickyDataProvider<StickyHeaderGroup> data,
        HeaderJsonSerializer position) {

        // The listener is created here but only registered when addLayoutListener is called.
        this.layoutListener = StickyLayoutListener.create(this);
        this.currentSection = null;
        this.isSuspended = false;
        this.isUpdating = false;
        this.currentZ = MAX_Z_VALUE;
        this.recycledViewHolders = new HashMap<>();

        this.recyclerView = recyclerView;
        this.usesPaddingTop = usesPaddingTop;
        // Captured once; if the RecyclerView has no layout manager yet, getViewTop and
        // getViewBottom report Integer.MAX_VALUE for every view.
        this.layoutManager = recyclerView.getLayoutManager();
        this.stickyDataProvider = data;
        this.positionProvider = position;
        this.viewHolderFactory = new StickyViewHolderHelper(recyclerView);
        if (recyclerView.getContext() instanceof ReactContext) {
            ReactContext reactContext = (ReactContext) recyclerView.getContext();
            this.isTransformEnabled =
                MSCRenderPageConfig.isPageFeatureEnabled(reactContext, false, MultiStickyHeaderFixRule.getInstance());
            this.runsOnUiThreadDirectly = MSCRenderPageConfig.isPageFeatureEnabled(reactContext, true, CustomAttachCrashFixRule.getInstance());
        }
    }

    /**
     * Reruns only the attach/detach pass over the last computed tree; it does not recompute bands
     * or visibility.
     */
    public static void refreshHeaders(StickyHeaderHandler handler) {
        handler.currentZ = MAX_Z_VALUE;
        handler.layoutSections(handler.currentSection);
    }

    private boolean isHeaderEligible(MultiStickyHeader header) {

        // A hidden RecyclerView or a suspended handler makes every header ineligible, which
        // detaches its view.
        if (this.isSuspended || this.recyclerView.getVisibility() != View.VISIBLE) {
            return false;
        }

        // During refreshWithCallback a dirty header is detached instead of rebound;
        // updateHeaderState clears the flag afterwards.
        if (this.isUpdating) {
            return !header.dirty;
        }

        return true;
    }

    /**
     * A group is visible unless its first offset lies below the viewport, or its anchor row has
     * scrolled above the viewport and the group is not sticky. Example: with rows 10 to 20
     * visible, a non-sticky group whose sortKey is 5 (and whose first offset is at most 20)
     * returns false, while a sticky one returns true.
     */
    private boolean isSectionVisible(StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex) {
        if (section.getFirstOffset() > lastVisibleIndex) {
            return false;
        } else {
            // A pinned group anchors on the header index found for pinOffset, but only when that
            // index is above 0; otherwise sortKey is used.
            int firstHeaderIndex = usesPaddingTop && section.pinned
                ? stickyDataProvider.findHeaderIndex(section.pinOffset) : -1;
            int firstIndex = firstHeaderIndex > 0 ? firstHeaderIndex : section.sortKey;
            // Integer.MIN_VALUE marks a group without an anchor row, and such a group always
            // counts as visible here.
            if (firstIndex != Integer.MIN_VALUE && firstIndex < firstVisibleIndex) {
                return section.isSticky;
            } else {
                return true;
            }
        }
    }

    @Nullable
    private View getItemViewAt(int itemPos) {
        RecyclerView.ViewHolder viewHolder = this.recyclerView.findViewHolderForAdapterPosition(itemPos);
        if (viewHolder == null) {
            return null;
        }
        return viewHolder.itemView;
    }

    private int getViewTop(View view) {
        // Integer.MAX_VALUE stands in for a missing view, which makes stickHeaderItem treat the
        // header as not stuck.
        return this.layoutManager != null && view != null ? view.getTop() : Integer.MAX_VALUE;
    }

    private int getViewBottom(View view) {
        return this.layoutManager != null && view != null ? view.getBottom() : Integer.MAX_VALUE;
    }


    /**
     * Order matters: visibility is recomputed first because layoutSection and layoutChildHeader
     * skip invisible nodes, and layout must finish before layoutSections attaches views.
     */
    public final void onScrollChanged(int dx, boolean dirty) {
        this.currentZ = MAX_Z_VALUE;
        this.currentSection = this.stickyDataProvider.getStickyData();

        final int firstVisibleIndex = this.positionProvider.findFirstVisibleItemPosition();
        final int lastVisibleIndex = this.positionProvider.findLastVisibleItemPosition();

        // The root is cleared before updateSectionVisibility, which sets it again from its
        // children unless the root itself fails isSectionVisible.
        currentSection.setVisible(false);
        updateSectionVisibility(this.currentSection, firstVisibleIndex, lastVisibleIndex);

        // padding top | section with padding top
        final int computedTop = this.usesPaddingTop ? this.recyclerView.getPaddingTop() : 0;
        // The root window spans from the top padding (or 0) down to Integer.MAX_VALUE; the real
        // lower limit comes from computeSectionBottom.
        layoutSection(1, this.currentSection, computedTop, Integer.MAX_VALUE,
            firstVisibleIndex, lastVisibleIndex);
        layoutSections(this.currentSection);
    }

    /**
     * Climbs from the group through its sticky ancestors to the nearest non-sticky one, the group
     * itself included, and returns the bottom of that group's anchor view. If every ancestor is
     * sticky, there is no limit and Integer.MAX_VALUE is returned.
     */
    private int computeSectionBottom(int indent, StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex) {
        StickyHeaderGroup parent = section;
        while (true) {
            if (parent == null) {
                return Integer.MAX_VALUE;
            } else if (parent.isSticky) {
                parent = parent.parent;
            } else {
                break;
            }
        }
        return computeSectionLimit(parent, firstVisibleIndex, lastVisibleIndex);
    }

    private String debugIndent(int indent) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            result.append("-- ");
        }
        return result.toString();
    }

    // 把一个header下的所有子sticky节点进行布局
    // 输入 indent::缩进级别(从1开始) position::sticky节点 top::所有子sticky节点只能在(top, bottom]间取值 bottom::所有子sticky节点的bottom只能在(top, bottom]间取值
    // 输出 根据sticky排开金刚位
    private void layoutSection(int indent, @NonNull StickyHeaderGroup position, final int top, final int bottom, final int firstVisibleIndex, final int lastVisibleIndex) {
        // The group chain is walked in a loop instead of by recursion: each pass lays out the
        // children around one non-sticky subgroup and then continues inside that subgroup with the
        // narrowed window.
        int curTop = top;
        int curBottom = bottom;
        StickyHeaderGroup curSection = position;
        int curIndent = indent;
        while (true) {
            if (curSection.visible) {
                debugIndent(curIndent);

                // 下面计算可自由排列（允许sticky的）节点的可允许布局最大范围
                int computedBottom = computeSectionBottom(curIndent, curSection, firstVisibleIndex, lastVisibleIndex);
                int LimitedBottom = Math.min(curBottom, computedBottom);

                // 不限制关闭且是父节点且当前可视区域已经没有位置展示sticky元素
                // 则认为当前postion中所包含的子sticky节点都属于无效节点
                if (LimitedBottom <= 0 && !curSection.isSticky) {
                    curSection.setStickyActive(false);
                    return;
                }
                // The window is stored on the group because layoutChildHeader and stickHeaderItem
                // shrink limitTop and limitBottom in place as each child claims space.
                curSection.limitTop = curTop;
                curSection.limitBottom = LimitedBottom;

                int CRectH = LimitedBottom - curTop; // 自由布局最大长度
                int CRectStaticMinT = curSection.getStickyHeight(true); // 静态节点top最小布局长度
                int CRectStaticMinB = curSection.getStickyHeight(false); // 静态节点bottom最小布局长度
                final List<MultiStickyHeader> headers = curSection.children;

                // findFirst with true scans the children from the first to the last, and with
                // false from the last to the first, as the anonymous predicate below shows.
                if (CRectStaticMinT < CRectH) {
                    // 金刚位由静态节点填充后不能从top开始布局
                    RectUtils.findFirst(headers, true, new StickHeaderTopChecker(this, curIndent, curSection, firstVisibleIndex, lastVisibleIndex));
                    return;
                }

                if (CRectStaticMinB < CRectH) {
                    // 金刚位由静态节点填充后不能从bottom开始布局
                    final boolean[] isOverflow = {false};
                    final int headerIndent = curIndent;
                    final StickyHeaderGroup headerSection = curSection;
                    // 由前向后寻找最后一个静态节点在LimitedBottom前填充
                    RectUtils.findFirst(headers, true, new RectUtils.IndexPredicate() {
                        @Override
                        public final boolean test(Object item, int index) {
                            MultiStickyHeader header = (MultiStickyHeader) item;
                            layoutChildHeader(headerIndent, header, headerSection, true, firstVisibleIndex, lastVisibleIndex);
                            if (header.getStickyBottom() > LimitedBottom) {
                                isOverflow[0] = true;
                                return true;
                            }
                            return false;
                        }
                    });
                    // 如果静态布局超过了上限那么没静态位置布局
                    if (isOverflow[0]) {
                        curSection.limitTop = curTop;
                        curSection.limitBottom = LimitedBottom;
                        // 寻找第一个静态CRect然后弃置后面所有pos
                        RectUtils.findFirst(headers, false, new UnstickHeaderBottomAltChecker(this, curIndent, curSection, firstVisibleIndex, lastVisibleIndex));
                    }
                    return;
                }

                // 进入金刚位自由填充模式

                // 找到默认分割线
                final int lastStickyIndex = findLastStickyIndex(headers);
                if (lastStickyIndex == -1) {
                    // 不存在静态节点，因此可以选择由底至上自由填充
                    RectUtils.findFirst(headers, false, new UnstickHeaderBottomChecker(this, curIndent, curSection, firstVisibleIndex, lastVisibleIndex));
                    return;
                }

                // 尝试由上至下自由布局
                RectUtils.ItemPredicate stickyFilter = StickyStaticChecker.getInstance();
                AtomicInteger heightHolder = new AtomicInteger();
                // Sums getStickyHeight(false) over the children that stickyFilter passes.
                RectUtils.visitUntil(headers, true, new AtomicStickyStaticChecker(heightHolder), stickyFilter);
                // If the sticky children alone fill the window, the split group is switched off
                // and the children are filled in from the bottom.
                if (heightHolder.get() >= CRectH) {
                    // 容许自由布局全部sticky节点
                    // 由后向前自由分配
                    headers.get(lastStickyIndex).setStickyActive(false);
                    RectUtils.visitUntil(headers, false, new RelayoutHeaderNoStickChecker(this, curIndent, curSection, firstVisibleIndex, lastVisibleIndex), stickyFilter);
                    return;
                }

                // 进入自由布局模式
                for (int i = 0; i < lastStickyIndex; ++i) {
                    MultiStickyHeader itemHeader = headers.get(i);
                    layoutChildHeader(curIndent, itemHeader, curSection, true, firstVisibleIndex, lastVisibleIndex);
                }
                for (int i = headers.size() - 1; i > lastStickyIndex; --i) {
                    MultiStickyHeader itemHeader = headers.get(i);
                    layoutChildHeader(curIndent, itemHeader, curSection, false, firstVisibleIndex, lastVisibleIndex);
                }
                curIndent += 1;
                // The cast holds because findLastStickyIndex only returns indices of visible
                // StickyHeaderGroup children, so the loop keeps going with a visible group.
                StickyHeaderGroup nextSection = (StickyHeaderGroup) headers.get(lastStickyIndex);
                curTop = curSection.limitTop;
                curBottom = curSection.limitBottom;
                curSection = nextSection;
            } else {
                return;
            }
        }
    }

    /**
     * Lays out one child top-down and returns false, the same answer the overflow predicate in
     * layoutSection gives for a child that fits.
     */
    public static boolean layoutChildTopDown(StickyHeaderHandler handler, int indent, StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex, MultiStickyHeader header, int index) {
        handler.layoutChildHeader(indent, header, section, true, firstVisibleIndex, lastVisibleIndex);
        return false;
    }

    /**
     * Lays out one child bottom-up (dirTop false) and returns false.
     */
    public static boolean layoutChildBottomUpOnOverflow(StickyHeaderHandler handler, int indent, StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex, MultiStickyHeader header, int index) {
        handler.layoutChildHeader(indent, header, section, false, firstVisibleIndex, lastVisibleIndex);
        return false;
    }

    public static boolean layoutChildBottomUp(StickyHeaderHandler handler, int indent, StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex, MultiStickyHeader header, int index) {
        handler.layoutChildHeader(indent, header, section, false, firstVisibleIndex, lastVisibleIndex);
        return false;
    }

    /**
     * Passes visible leaf headers and visible sticky groups; non-sticky groups are excluded.
     */
    public static boolean isStickyCandidate(MultiStickyHeader header, int index) {
        return header.visible && (!(header instanceof StickyHeaderGroup) || ((StickyHeaderGroup) header).isSticky);
    }

    /**
     * Adds the child's bottom sticky height to the running total and returns false.
     */
    public static boolean accumulateHeight(AtomicInteger heightHolder, MultiStickyHeader childHeader, int i) {
        heightHolder.addAndGet(childHeader.getStickyHeight(false));
        return false;
    }

    public static boolean layoutChildBottomUpAfterSplit(StickyHeaderHandler handler, int indent, StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex, MultiStickyHeader header, int index) {
        handler.layoutChildHeader(indent, header, section, false, firstVisibleIndex, lastVisibleIndex);
        return false;
    }

    /**
     * dirTop selects which edge of the parent's window the child packs against: true consumes
     * space from limitTop, false from limitBottom.
     */
    private void layoutChildHeader(int indent, MultiStickyHeader header, StickyHeaderGroup position, boolean dirTop, final int firstVisibleIndex, final int lastVisibleIndex) {
        if (!header.visible) {
            return;
        }

        if (header instanceof StickyHeaderGroup) {
            StickyHeaderGroup subSection = (StickyHeaderGroup) header;
            int top = position.limitTop;
            // A bottom-packed subgroup gets a window that ends at the parent's bottom and is as
            // tall as its sticky height. Example: limitBottom 500 and height 100 give top 401, the
            // range (400, 500] in the half-open form described above layoutSection.
            if (!dirTop) {
                int c = subSection.getStickyHeight(false);
                top = position.limitBottom - c + 1;
            }
            layoutSection(indent + 1, subSection, top, position.limitBottom, firstVisibleIndex, lastVisibleIndex);
            if (subSection.isStickyActive()) {
                if (dirTop) {
                    // Math.max keeps limitTop from moving back up if the subgroup stuck above the
                    // current top.
                    position.limitTop = Math.max(subSection.getStickyBottom(), position.limitTop);
                } else {
                    position.limitBottom = subSection.getStickyTop();
                }
            }
        } else {
            stickHeaderItem(indent, header, position, dirTop, firstVisibleIndex, lastVisibleIndex);
        }
        // A parent stays active once any child is active; this line never switches it off.
        boolean hasSticky = position.isStickyActive() || (header.isStickyActive());
        position.setStickyActive(hasSticky);
    }

    /**
     * Scans backwards for the last visible child that is a StickyHeaderGroup with isSticky false;
     * returns -1 when there is none, including for an empty list.
     */
    private static int findLastStickyIndex(List<MultiStickyHeader> headers) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            MultiStickyHeader header = headers.get(i);
            if (header.visible && header instanceof StickyHeaderGroup && !((StickyHeaderGroup) header).isSticky) {
                return i;
            }
        }
        return -1;
    }

    private int computeSectionLimit(StickyHeaderGroup position, int firstVisibleIndex, int lastVisibleIndex) {
        // A group with no anchor row and no pin puts no bottom limit on its children.
        if (position.sortKey == Integer.MIN_VALUE && !position.pinned) {
            return Integer.MAX_VALUE;
        }
        View view = findSectionView(position, firstVisibleIndex, lastVisibleIndex);
        return view == null ? Integer.MAX_VALUE : getViewBottom(view);
    }

    private void stickHeaderItem(int indent, MultiStickyHeader header, StickyHeaderGroup position, boolean topDirection, final int firstVisibleIndex, final int lastVisibleIndex) {
        if (header == null || !header.visible) {
            return;
        }

        debugIndent(indent);

        // Rows below the viewport never stick.
        if (header.position > lastVisibleIndex) {
            header.setStickyActive(false);
            return;
        }
        // The row has scrolled above the viewport, so no item view exists and the header's own
        // rect height is used.
        if (header.position < firstVisibleIndex) {
            if (topDirection) {
                int top = Math.max(position.limitTop, header.offsetTop);
                int bottom = top + (header.rect.height());

                // 判断是否越界
                if (header.offsetTop > position.limitTop && bottom > position.limitBottom) {
                    bottom = position.limitBottom;
                    top = bottom - header.rect.height();
                }

                header.setStickyBounds(top, bottom);
                position.limitTop = bottom;
            } else {
                int bottom = position.limitBottom;
                int top = bottom - (header.rect.height());
                header.setStickyBounds(top, bottom);
                position.limitBottom = top;
            }

            header.setStickyActive(true);
            return;
        }

        // A row with no bound view gets Integer.MAX_VALUE edges, so one of the next two checks
        // always deactivates it.
        View itemView = getItemViewAt(header.position);
        boolean isVisible = header.item != null && header.item.visibleFlag;
        int itemViewTop = getViewTop(itemView);
        int itemViewBottom = getViewBottom(itemView);
        int itemViewHeight = itemViewBottom - itemViewTop;
        String dfdf = "可见, section(" + position.limitTop + "," + position.limitBottom + "), item(" + itemViewTop + "," + itemViewBottom + "), showingItem(" + isVisible + ",0)";
        // The row reaches below the group's window, so it is shown in place and not stuck.
        if (itemViewBottom > position.limitBottom) {
            dfdf += "(理论上不可能出现这种情况itemViewTop > limitBottom)";
            header.setStickyActive(false);
            ViewFinder.setVisible(itemView, true);
            return;
        }

        // The row sits at or below where it would stick, so the original view stays. It still uses
        // up window space, so later headers pack after it.
        if (itemViewTop >= Math.max(position.limitTop, header.offsetTop)) {
            dfdf += "(原视图还在显示中,无需吸顶)";
            header.setStickyActive(false);
            ViewFinder.setVisible(itemView, true);

            if (topDirection) {
                position.limitTop = itemViewBottom; // 将CRect的起始坐标更新为节点的最低位置
            } else {
                position.limitBottom = itemViewTop;
            }

            return;
        }

        dfdf += "(吸顶)";

        int endY;
        int startY;
        // The stuck band uses the live view's height, placed at the first free edge of the window,
        // and that edge then moves past the band.
        if (topDirection) {
            startY = Math.max(position.limitTop, header.offsetTop);
            endY = startY + itemViewHeight;
            header.setStickyBounds(startY, endY); // 更新sticky header的展示范围
            position.limitTop = endY; // 将CRect的起始坐标更新为节点的最低位置
        } else {
            endY = position.limitBottom;
            startY = endY - itemViewHeight;
            header.setStickyBounds(startY, endY);
            position.limitBottom = startY;
        }

        // 根据位置变化更新可见性
        if (startY == itemViewTop && endY == itemViewBottom) {
            header.setStickyActive(false);
            ViewFinder.setVisible(itemView, true);
        } else {
            header.setStickyActive(true);
            ViewFinder.setVisible(itemView, false);
        }
    }

    /**
     * Depth-first in child order, so leaves earlier in the tree are attached first and get a
     * higher Z.
     */
    private void layoutSections(StickyHeaderGroup section) {
        if (section == null) {
            return;
        }
        for (MultiStickyHeader subSection : section.children) {
            if (subSection instanceof StickyHeaderGroup) {
                layoutSections((StickyHeaderGroup) subSection);
            } else {
                updateHeaderState(subSection);
            }
        }
    }

    private void updateHeaderState(MultiStickyHeader header) {
        if (header == null) {
            return;
        }

        if (isHeaderEligible(header) && header.isStickyActive()) {

            attachHeaderView(header);

        } else {
            detachHeaderView(header);
        }
        // Cleared after either branch, so a dirty header is rebound at most once.
        header.dirty = false;
    }

    private void updateSectionVisibility(StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex) {
        if (section == null) {
            return;
        }
        // An invisible group returns without visiting its children, which keep the visible flags
        // they had before.
        boolean sectionVisible = isSectionVisible(section, firstVisibleIndex, lastVisibleIndex);
        if (!sectionVisible) {
            section.setVisible(false);
            return;
        }
        boolean containsVisibleSticky = false;
        for (MultiStickyHeader header : section.children) {
            if (header instanceof StickyHeaderGroup) {
                StickyHeaderGroup s = (StickyHeaderGroup) header;
                updateSectionVisibility(s, firstVisibleIndex, lastVisibleIndex);
            } else {
                // The strict < excludes the last visible row itself, and Integer.MIN_VALUE marks a
                // leaf with no row.
                header.setVisible(header.position != Integer.MIN_VALUE && header.position < lastVisibleIndex);

            }
            if (containsVisibleSticky || header.visible) {
                containsVisibleSticky = true;
            }
        }
        // A group with no visible child, including one with no children, becomes invisible.
        section.setVisible(containsVisibleSticky);
    }

    @SuppressLint("NewApi")
    private void attachHeaderView(MultiStickyHeader header) {
        RecyclerView.ViewHolder viewHolder = header.viewHolder;
        boolean recreated = false;
        // A header without a holder gets one from the pool or from the factory and is bound at
        // once, so the dirty check below skips a second bind.
        if (viewHolder == null) {
            viewHolder = this.obtainViewHolder(header);

            header.viewHolder = viewHolder;

            this.recyclerView.getAdapter().onBindViewHolder(header.viewHolder, header.position);

            recreated = true;
        }

        if (header.dirty && !recreated) {
            this.recyclerView.getAdapter().onBindViewHolder(header.viewHolder, header.position);
        }

        View stickyView = viewHolder.itemView;
        // The view is added only if it has no parent; afterwards its position is changed only
        // through translation, using rect.left and the stuck top.
        if (stickyView.getParent() == null) {
            ViewGroup parent = this.getParentContainer();
            parent.addView(stickyView, new ViewGroup.LayoutParams(header.rect.width(), header.rect.height()));
            stickyView.layout(0, 0, header.rect.width(), header.rect.height());
        }
        float left = (float) header.rect.left;
        float top = (float) header.getStickyTop();
        stickyView.setTranslationX(left);
        stickyView.setTranslationY(top);
        this.notifyStickyChange(header, true);

        // Each attach lowers currentZ by one. Example: the first view attached in a pass gets
        // 10000, the second 9999.
        if (stickyView.getTranslationZ() != this.currentZ) {
            stickyView.setTranslationZ(this.currentZ);
        }
        this.currentZ--;
        header.attached = true;
    }


    private void detachHeaderView(MultiStickyHeader header) {
        if (header.attached && header.viewHolder != null) {
            ViewGroup parent = this.getParentContainer();
            parent.removeView(header.viewHolder.itemView);
            // The holder is pooled only when viewType is set and differs from index; otherwise it
            // is dropped when viewHolder is cleared below.
            if (header.viewType != -1 && header.viewType != header.index) {
                recycleViewHolder(header.viewType, header.viewHolder);
            }
        }

        // Notifying before viewHolder is nulled matters, because notifyStickyChange reads
        // header.viewHolder.itemView.
        this.notifyStickyChange(header, false);
        header.viewHolder = null;
        header.attached = false;
    }


    private RecyclerView.ViewHolder obtainViewHolder(MultiStickyHeader header) {
        // A pooled holder is used only when the header's position differs from its index;
        // otherwise, or when the pool is empty, the factory builds one.
        if (header.viewType != -1 && header.position != header.index) {
            LinkedList<RecyclerView.ViewHolder> recycled = this.recycledViewHolders.get(header.viewType);
            if (recycled != null && !recycled.isEmpty()) {
                return recycled.pop();
            }
        }
        return this.viewHolderFactory.getViewHolder(header.index, header.position);
    }


    private void recycleViewHolder(int viewType, RecyclerView.ViewHolder viewHolder) {
        if (viewType == -1 || viewHolder == null) {
            return;
        }
        LinkedList<RecyclerView.ViewHolder> recycled = this.recycledViewHolders.get(viewType);
        if (recycled == null) {
            recycled = new LinkedList<>();
            this.recycledViewHolders.put(viewType, recycled);
        }
        recycled.push(viewHolder);
    }


    private void notifyStickyChange(MultiStickyHeader header, boolean stick) {
        MultiStickyHeader.StickyState newState = stick
            ? MultiStickyHeader.StickyState.STICKY_ON_TOP : MultiStickyHeader.StickyState.NOT_STICKY_ON_TOP;
        // No state is recorded while listening is off or during an update, so the transition is
        // reported on a later pass.
        if (!header.listenSticky || this.isUpdating || this.stickyListener == null) {
            return;
        }

        if (header.stickyState != newState) {
            // The first move from NONE to NOT_STICKY_ON_TOP is recorded without a callback, so a
            // listener only hears real stick and unstick changes.
            if (!(header.stickyState == MultiStickyHeader.StickyState.NONE
                && newState == MultiStickyHeader.StickyState.NOT_STICKY_ON_TOP)) {
                this.stickyListener.onStickyChanged(header.viewHolder.itemView, header.index, stick);
            }
            header.stickyState = newState;
        }
    }

    @Nullable
    private View findSectionView(StickyHeaderGroup section, int firstVisibleIndex, int lastVisibleIndex) {
        if (this.usesPaddingTop && section.pinned) {
            int firstHeaderIndex = this.stickyDataProvider.findHeaderIndex(section.pinOffset);
            // An index of 0 or below falls back to the sortKey row, which must lie inside the
            // visible range.
            if (firstHeaderIndex > 0) {
                return this.getItemViewAt(firstHeaderIndex);
            }
            if (section.sortKey >= firstVisibleIndex && section.sortKey <= lastVisibleIndex) {
                return this.getItemViewAt(section.sortKey);
            }
        } else {
            if (section.sortKey >= firstVisibleIndex && section.sortKey <= lastVisibleIndex) {
                return this.getItemViewAt(section.sortKey);
            }
        }
        return null;
    }

    public final void refreshWithCallback(final int dx,
                                          final boolean dirty,
                                          final Runnable callback) {
        // isUpdating must wrap only refreshHeaders; the full relayout below runs with it cleared,
        // so dirty headers can attach and listeners are notified.
        this.isUpdating = true;
        refreshHeaders(this);
        this.isUpdating = false;

        if (callback != null) {
            callback.run();
        }
        // Only a dirty refresh recomputes geometry, and it does so after the callback has run.
        if (!dirty) {
            return;
        }
        this.onScrollChanged(0, false);
    }

    public void pauseStickyLayout() {
        // The flag is set before the runnable is posted, so any attach pass that runs afterwards
        // detaches every header.
        this.isSuspended = true;
        UiThreadUtil.runOnUiThreadSafe(StickyStateRunnable.create(this));
    }

    public static void removeLayoutListener(StickyHeaderHandler handler) {

        ViewTreeObserver observer = handler.recyclerView.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws on listener calls, so it is skipped.
        if (!observer.isAlive()) {
            return;
        }
        observer.removeOnGlobalLayoutListener(handler.layoutListener);
    }

    public void resumeStickyLayout() {
        this.isSuspended = false;
        Runnable runnable = StickyCheckTask.create(this);
        // Which UiThreadUtil call posts the check task depends on the page flag read in the
        // constructor.
        if (runsOnUiThreadDirectly) {
            UiThreadUtil.runOnUiThread(runnable);
        } else {
            UiThreadUtil.runOnUiThreadSafe(runnable);
        }
    }

    public static void addLayoutListener(StickyHeaderHandler handler) {

        ViewTreeObserver observer = handler.recyclerView.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        observer.addOnGlobalLayoutListener(handler.layoutListener);
    }

    private void setStickyListener(@Nullable StickyChangeListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    private ViewGroup getParentContainer() {
        return (ViewGroup) this.recyclerView.getParent();
    }

    private boolean isPaused() {
        return this.isSuspended;
    }

    /**
     * 返回指定的context是否支持使用sticky header
     */
    public static boolean isSupportedContext(Context context) {
        // Only a ReactContext can carry the page setting that enables this feature.
        if (!(context instanceof ReactContext)) {
            return false;
        }
        return MSCRenderPageConfig.isPageFeatureEnabled((ReactContext) context, false, MultiStickyPageAllowedRule.getInstance());
    }
}
