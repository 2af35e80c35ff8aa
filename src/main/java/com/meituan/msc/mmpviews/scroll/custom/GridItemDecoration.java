/*
 * Gives each RecyclerView child its spacing from per-position insets and paints a background
 * behind each visible grid section. getItemOffsets asks the GridProvider for span index, header
 * flag and ItemInsets, then either splits the row width so columns come out equal or, when item
 * rects drive decorations or sticky headers, hands off to computeSpanOffsets. onDraw, only with
 * useItemRect and drawDecorations and a HeaderJsonSerializer layout manager, passes a
 * GridViewsConsumer to provider.forEachGridSection. drawGridBackgrounds turns one cell into pixel
 * bounds from the laid-out child views and paints either its BackgroundDrawable items or a plain
 * or rounded color. The paint, paddingRect, clipRect and cachedBounds are single instances reused
 * by every draw call.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.scroll.custom.manager.GridViewsInfo;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.custom.manager.SpanLocation;
import com.meituan.msc.mmpviews.scroll.sticky.HeaderJsonSerializer;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderHandler2;
import com.meituan.msc.mmpviews.shell.background.BackgroundDrawable;

/**
 * RecyclerView 装饰类，用于计算网格中 Item 的偏移并绘制 Section 的背景
 */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    static {
        Paladin.record(7045610359046580762L);
    }

    /**
     * Column count used to split the width and to classify a span index as first, last or middle
     * column.
     */
    public int spanCount;
    /**
     * When true, offsets come from ItemInsets.getRect() instead of marginRect, and together with
     * drawDecorations or stickyHeaders it switches getItemOffsets to computeSpanOffsets.
     */
    public boolean useItemRect;
    public boolean drawDecorations;
    public boolean insetBounds;
    public boolean stickyHeaders;

    /**
     * Source of span, header and inset data; getItemOffsets returns without setting offsets while
     * it is null.
     */
    public GridProvider provider;
    // 复用的 Section 边界
    public GridBounds cachedBounds = new GridBounds(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

    // 用于绘制背景
    public Paint fillPaint;
    /**
     * Holds the RecyclerView paddings as left, top, right, bottom and is handed to every
     * background drawable.
     */
    public RectF paddingRect;
    /**
     * Target bounds for background drawables, in canvas coordinates or relative to the section top
     * when a header height is given.
     */
    public Rect clipRect;

    /**
     * Creates a new grid item decoration with the given number of columns.
     *
     * @param spanCount          Number of columns
     * @param useItemRect        whether should use item rect to compute offsets
     * @param drawDecorations    whether should draw decorations
     * @param insetBounds        whether item bounds are inset
     * @param stickyHeaders      whether support sticky headers
     * @param provider           used to query span and layout info of items
     */
    public GridItemDecoration(int spanCount, boolean useItemRect, boolean drawDecorations, boolean insetBounds, boolean stickyHeaders, GridProvider provider) {
        this.spanCount = spanCount;
        this.useItemRect = useItemRect;
        this.drawDecorations = drawDecorations;
        this.insetBounds = insetBounds;
        this.stickyHeaders = stickyHeaders;
        this.provider = provider;

        // Created once here and reused for every section color fill instead of per frame.
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.paddingRect = new RectF();
        this.clipRect = new Rect();
    }

    /**
     * Sets outRect for one child; when the gaps across all columns exceed the parent width, no
     * branch runs and outRect keeps the values it came in with.
     */
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (this.provider == null) {
            return;
        }

        if (this.useItemRect && (this.drawDecorations || this.stickyHeaders)) {
            computeSpanOffsets(outRect, view, parent, state);
            return;
        }

        int spanCount = this.spanCount;
        int column = provider.getSpanIndex(view);
        int position = parent.getChildAdapterPosition(view);
        boolean headerPosition = provider.isHeaderPosition(position);
        MSCCustomScrollController.ItemInsets itemLayout = provider.getItemLayout(position);
        int rowGap = itemLayout.rowGap;
        int columnGap = itemLayout.columnGap;
        // Without item rects a null marginRect is treated as zero insets so the arithmetic below
        // never dereferences null.
        Rect rect = this.useItemRect ? itemLayout.getRect() : itemLayout.marginRect == null ? new Rect(0, 0, 0, 0) : itemLayout.marginRect;

        // 头部 header，每一行就一个 item
        if ((spanCount - 1) * columnGap <= parent.getWidth()) {
            if (headerPosition) {
                outRect.left = rect.left;
                outRect.right = rect.right;
                if (this.useItemRect) {
                    outRect.top = rect.top;
                    outRect.bottom = rect.bottom;
                } else {
                    // With margin insets a header only gets the top inset when it is the first
                    // item of its group and the bottom inset when it is the last.
                    outRect.top = isInLeadingSpan(1, itemLayout) ? rect.top : 0;
                    outRect.bottom = isInTrailingSpan(1, itemLayout) ? rect.bottom : 0;
                }
            } else {
                // 计算 column 的偏移使得每个 column 宽度相同
                int totalSpaceColumns = columnGap * (spanCount - 1);
                int itemWidth = (int) ((parent.getWidth() - rect.left - rect.right - totalSpaceColumns) / (float) spanCount);
                float space = (parent.getWidth() - rect.left - rect.right) / (float) spanCount;
                // With those numbers column 0 gets left 20 and right 20, column 2 gets left 20 and
                // right 20, and column 1 gets left (300+30-320)*1 = 10 and right 320-300-10 = 10,
                // so neighbours sum to the 30 gap.
                if (column % spanCount == 0) { // 第一列
                    outRect.left = rect.left;
                    outRect.right = (int) (space - itemWidth);
                } else if (column % spanCount == spanCount - 1) {
                    outRect.left = (int) (space - itemWidth);
                    outRect.right = rect.right;
                } else {
                    // For a middle column the left inset grows with the column index, and the
                    // right inset takes whatever remains of the per-column share space -
                    // itemWidth.
                    outRect.left = (int) ((itemWidth + columnGap - space) * column);
                    outRect.right = (int) (space - itemWidth - outRect.left);
                }

                // Half the row gap goes above and half below so two adjacent rows are rowGap
                // apart; integer division means an odd gap such as 15 yields 7 + 7 = 14.
                outRect.top = rowGap / 2 + (isInLeadingSpan(spanCount, itemLayout) ? rect.top : 0);
                outRect.bottom = rowGap / 2 + (isInTrailingSpan(spanCount, itemLayout) ? rect.bottom : 0);
            }
        }
    }

    /**
     * Offset path used with item rects: headers take their full rect, and only items marked
     * spanFilled or fixedSpan receive column-aware insets; other items keep outRect unchanged.
     */
    private void computeSpanOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanIndex = provider.getSpanIndex(view);
        boolean isHeader = provider.isHeaderPosition(position);
        MSCCustomScrollController.CustomItem spanInfo = provider.getSpanInfo(position);

        // With sticky support on, items that are not sticky headers have setViewOffset called with
        // zero values for their position.
        if (!spanInfo.stickyHeader && this.stickyHeaders) {
            StickyHeaderHandler2.setViewOffset(view, position, 0, 0.0F);
        }

        MSCCustomScrollController.ItemInsets itemLayout = provider.getItemLayout(position);
        int rowGap = itemLayout.rowGap;
        int columnGap = itemLayout.columnGap;
        Rect rect = itemLayout.getRect();

        // Stops without touching outRect when half-gap padding across all columns would exceed the
        // parent width.
        if ((spanCount - 1) * rowGap > parent.getWidth()) {
            return;
        }
        if (isHeader) {
            outRect.left = rect.left;
            outRect.right = rect.right;
            // With sticky headers the header's vertical insets apply only at the start or end of
            // its group; otherwise the whole rect is used.
            if(this.stickyHeaders) {
                outRect.top = isInLeadingSpan(1, itemLayout) ? rect.top : 0;
                outRect.bottom = isInTrailingSpan(1, itemLayout) ? rect.bottom : 0;
            } else {
                outRect.top = rect.top;
                outRect.bottom = rect.bottom;
            }
        } else {
            // Missing margin or padding rects are replaced by empty rects so every side reads as
            // zero.
            Rect margin = itemLayout.marginRect == null ? new Rect() : itemLayout.marginRect;
            Rect padding = itemLayout.paddingRect == null ? new Rect() : itemLayout.paddingRect;

            if (spanInfo.spanFilled || spanInfo.fixedSpan) {
                int contentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                // Integer division: content width 900 and spanCount 3 give columnWidth 300.
                int columnWidth = contentWidth / spanCount;
                SpanLocation location;
                // Span index 0 is the start column and spanCount - 1 the end column; any other
                // index, including when spanCount is 1 only index 0 matches START, counts as
                // middle.
                if (spanIndex == 0) {
                    location = SpanLocation.START;
                } else if (spanIndex == spanCount - 1) {
                    location = SpanLocation.END;
                } else {
                    location = SpanLocation.MIDDLE;
                }

                if (location == SpanLocation.START) {
                    outRect.left = margin.left + padding.left;
                    // Example: columnWidth 300, item width 260, margin.left 10, padding.left 5,
                    // rowGap 16 gives left 15 and right max(8, 300-260-15 = 25) = 25.
                    outRect.right = Math.max(rowGap / 2, columnWidth - spanInfo.width - outRect.left);
                } else if (location == SpanLocation.END) {
                    outRect.right = margin.right + padding.right;
                    outRect.left = Math.max(rowGap / 2, columnWidth - spanInfo.width - outRect.right);
                } else {
                    // Middle columns get their padding plus half of rowGap on each side.
                    outRect.left = padding.left + rowGap / 2;
                    outRect.right = padding.right + rowGap / 2;
                }

                // startLocation decides the vertical insets: START rows take the top margin, END
                // rows take the bottom margin plus columnGap above, and middle rows only columnGap
                // above.
                if (spanInfo.startLocation == SpanLocation.START) {
                    outRect.top = margin.top + padding.top;
                    outRect.bottom = padding.bottom;
                } else if (spanInfo.startLocation == SpanLocation.END) {
                    outRect.top = padding.top + columnGap;
                    outRect.bottom = margin.bottom + padding.bottom;
                } else {
                    outRect.top = padding.top + columnGap;
                    outRect.bottom = padding.bottom;
                }
            }
        }
    }

    /**
     * True when the item sits in the first row of its group: index 0 for single-span rows, index
     * below spanSize otherwise, and never for a non-positive span size.
     */
    private boolean isInLeadingSpan(
            int spanSize,
            MSCCustomScrollController.ItemInsets itemLayout
    ) {
        if (spanSize == 1) {
            return itemLayout.indexInGroup == 0;
        } else if (spanSize > 1) {
            return itemLayout.indexInGroup < spanSize;
        } else {
            return false;
        }
    }

    /**
     * True when the item is counted as part of the last row; with spanSize 3 and groupSize 7,
     * indices 4, 5 and 6 qualify.
     */
    private boolean isInTrailingSpan(
            int spanSize,
            MSCCustomScrollController.ItemInsets itemLayout
    ) {
        if (spanSize == 1) {
            return itemLayout.indexInGroup == itemLayout.groupSize - 1;
        } else if (spanSize > 1) {
            return itemLayout.indexInGroup >= itemLayout.groupSize - spanSize;
        } else {
            return false;
        }
    }

    /**
     * Draws section backgrounds beneath the children only in item-rect mode with decorations
     * enabled.
     */
    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (this.useItemRect && this.drawDecorations) {
            // A layout manager that is not a HeaderJsonSerializer yields null and nothing is
            // drawn.
            RecyclerView.LayoutManager layoutManager = getStickyLayoutManager(parent);
            if (layoutManager == null) return;
            drawStickyBackground(c, parent, layoutManager);
            return;
        }
    }

    /**
     * 遍历所有的 Section，并且绘制他们的背景
     */
    private void drawStickyBackground(Canvas canvas, RecyclerView recyclerView,
                                      RecyclerView.LayoutManager layoutManager) {
        // The provider walks its sections and hands each cell to the consumer, which carries this
        // decoration, the view, the layout manager and the canvas.
        this.provider.forEachGridSection(
                new GridViewsConsumer(this, recyclerView, layoutManager, canvas)
        );
    }

    /**
     * 绘制某个 Group 的背景
     */
    public static void drawGridBackgrounds(
            GridItemDecoration itemDecoration,
            RecyclerView recyclerView,
            RecyclerView.LayoutManager layoutManager,
            Canvas canvas,
            GridViewsInfo.Cell dgGroup
    ) {
        // When the render-page feature is enabled for a ReactContext, the background height is
        // fixed to the tallest column; otherwise it spans from the first to the last visible item
        // of the group.
        if (recyclerView != null && recyclerView.getContext() instanceof ReactContext
                && MSCRenderPageConfig.isFeatureEnabledForContext((ReactContext) recyclerView.getContext(), DefaultRenderPageChecker.getInstance())) {
            if (dgGroup == null || dgGroup.columns == null) {
                return;
            }
            GridBounds bounds = null;
            int header = 0;
            // Takes the largest height over the first columnCount columns, so columns of 120 and
            // 180 give a header of 180.
            for (int i = 0; i < dgGroup.columnCount; i++) {

                header = Math.max(header, dgGroup.columns.get(i).getHeight());
            }
            bounds = itemDecoration.computeSectionBoundsWithOffset(recyclerView, layoutManager, dgGroup, header);
            // Sentinel bounds mean the group is off screen or its views are not laid out, so
            // nothing is drawn.
            if (bounds == null || !bounds.isValid()) {
                return;
            }

            itemDecoration.drawSectionBackground(canvas, recyclerView, bounds, dgGroup.state, header);
        } else {
            GridBounds bounds = itemDecoration.computeSectionBounds(recyclerView, layoutManager, dgGroup);
            if (bounds == null || !bounds.isValid()) {
                return;
            }
            // Passing null height makes drawSectionBackground use the full section bounds.
            itemDecoration.drawSectionBackground(canvas, recyclerView, bounds, dgGroup.state, null);
        }

    }

    /**
     * 绘制 Section 的背景
     *
     * @param canvas            绘制目标
     * @param recyclerView      RecyclerView
     * @param sectionBounds     Section Cell 边界
     * @param backgroundState   Section  背景配置
     * @param headerHeight      不为 null 时按该高度绘制背景 items
     */
    private void drawSectionBackground(
            Canvas canvas,
            RecyclerView recyclerView,
            GridBounds sectionBounds,
            MSCScrollGridShadowNode.GridState backgroundState, Integer headerHeight
    ) {
        // Missing canvas, view, bounds or background config skips drawing entirely.
        if (canvas == null || recyclerView == null || sectionBounds == null || backgroundState == null) {
            return;
        }

        BackgroundDrawable[] bgItems = backgroundState.items;

        // 绘制背景 items
        if (bgItems != null && bgItems.length > 0) {
            this.paddingRect.set(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    recyclerView.getPaddingBottom());

            // With a fixed height the clip rect starts at 0 and the canvas is shifted to the
            // section top, so drawables are laid out relative to the section.
            if (headerHeight != null) {
                this.clipRect.set(sectionBounds.left, 0, sectionBounds.right, headerHeight);
                // save and the matching restore below keep the translation from leaking into later
                // drawing on the shared canvas.
                canvas.save();
                canvas.translate(0, sectionBounds.top);
            } else {
                this.clipRect.set(sectionBounds.left, sectionBounds.top, sectionBounds.right, sectionBounds.bottom);
            }
            for (BackgroundDrawable drawable : bgItems) {
                // Null entries in the items array are skipped rather than aborting the loop.
                if (drawable == null) continue;
                drawable.setBounds(this.clipRect);
                // Every drawable receives the same paddingRect instance.
                drawable.padding = this.paddingRect;
                drawable.draw(canvas);
            }
            if (headerHeight != null) {
                canvas.restore();
            }
            return;
        }

        // 绘制单色背景
        drawSectionColor(canvas, sectionBounds, backgroundState);
    }

    /**
     * 绘制 Section 的背景色
     */
    private void drawSectionColor(Canvas canvas, GridBounds sectionBounds, MSCScrollGridShadowNode.GridState backgroundState) {
        // The state's column value is used as the fill color and count as the corner radius.
        fillPaint.setColor(backgroundState.column);
        // A positive radius draws rounded corners on API 21 and later; zero radius or older
        // platforms fall back to a square rectangle.
        if (backgroundState.count > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 说明： drawRoundRect 只有 Android 5.0 以后才有
            canvas.drawRoundRect(
                    sectionBounds.left,
                    sectionBounds.top,
                    sectionBounds.right,
                    sectionBounds.bottom,
                    backgroundState.count,
                    backgroundState.count,
                    this.fillPaint
            );
        } else {
            canvas.drawRect(sectionBounds.left, sectionBounds.top, sectionBounds.right, sectionBounds.bottom, this.fillPaint);
        }
    }

    /**
     * The casts to HeaderJsonSerializer in the bound calculations rely on this type check.
     */
    private RecyclerView.LayoutManager getStickyLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof HeaderJsonSerializer)) {
            return null;
        }
        return layoutManager;
    }

    /**
     * 获取要添加组背景的边界情况。
     */
    private GridBounds computeSectionBounds(RecyclerView parent, RecyclerView.LayoutManager layoutManager, GridViewsInfo.Cell dgGroup) {
        // A fresh sentinel instance is returned on every early exit, so isValid reports false.
        GridBounds bounds = new GridBounds(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        if (layoutManager == null || dgGroup == null) {
            return bounds;
        }

        MSCCustomScrollController.CustomItem startSpanInfo = dgGroup.getFirstItem();
        MSCCustomScrollController.CustomItem endSpanInfo = dgGroup.getLastItem();

        if (startSpanInfo == null || endSpanInfo == null) {
            return bounds;
        }

        int startIndex = startSpanInfo.index;
        int endIndex = endSpanInfo.index;
        HeaderJsonSerializer flexLayoutManager = (HeaderJsonSerializer) layoutManager;
        int firstCompletelyVisibleItem = flexLayoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItem = flexLayoutManager.findLastVisibleItemPosition();
        // Rejects reversed groups and groups wholly above or below the visible range.
        if (startIndex > endIndex || endIndex < firstCompletelyVisibleItem || startIndex > lastCompletelyVisibleItem) {
            return bounds;
        }
        // Clamps the group to the visible range; a group 10..30 with visible items 20..40 becomes
        // 20..30.
        int secondStartIndex = Math.max(startIndex, firstCompletelyVisibleItem);
        int secondEndIndex = Math.min(endIndex, lastCompletelyVisibleItem);

        // boundary check
        if (secondStartIndex > secondEndIndex) {
            return bounds;
        }

        View secondStartView = layoutManager.findViewByPosition(secondStartIndex);
        View secondEndView = layoutManager.findViewByPosition(secondEndIndex);

        // Positions inside the range may still have no attached view, in which case no bounds are
        // produced.
        if (secondStartView == null || secondEndView == null) {
            return bounds;
        }

        int left = parent.getPaddingLeft();
        int top = getTopEdge(parent, layoutManager, secondStartView, dgGroup);
        int right = parent.getWidth() - parent.getPaddingRight();
        int bottom = getBottomEdge(parent, layoutManager, secondEndView, dgGroup);
        return new GridBounds(left, top, right, bottom);
    }


    /**
     * 计算 Section 的背景边界，背景高度使用 headerHeight
     *
     * @param headerHeight  header 需要的高度
     */
    private GridBounds computeSectionBoundsWithOffset(RecyclerView parent, RecyclerView.LayoutManager layoutManager, GridViewsInfo.Cell dgGroup, int headerHeight) {
        // Reuses the shared instance and resets it to sentinels so an early return is reported
        // invalid.
        GridBounds bounds = this.cachedBounds;
        bounds.left = Integer.MAX_VALUE;
        bounds.top = Integer.MAX_VALUE;
        bounds.right = Integer.MIN_VALUE;
        bounds.bottom = Integer.MIN_VALUE;

        if (layoutManager == null || dgGroup == null) {
            return bounds;
        }
        MSCCustomScrollController.CustomItem startSpanInfo = dgGroup.getFirstItem();
        if (startSpanInfo == null) {
            return bounds;
        };
        MSCCustomScrollController.CustomItem endSpanInfo = dgGroup.getLastItem();
        if (endSpanInfo == null) {
            return bounds;
        };
        int startIndex = startSpanInfo.index;
        int endIndex = endSpanInfo.index;
        HeaderJsonSerializer flexLayoutManager = (HeaderJsonSerializer) layoutManager;
        int firstCompletelyVisibleItem = flexLayoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItem = flexLayoutManager.findLastVisibleItemPosition();
        if (startIndex > endIndex || endIndex < firstCompletelyVisibleItem || startIndex > lastCompletelyVisibleItem) {
            return bounds;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = 0, bottom = 0;
        // Group starts on screen and reaches or passes the last visible item: the background
        // begins at the first item and extends headerHeight down.
        if (firstCompletelyVisibleItem <= startIndex) {
            if (lastCompletelyVisibleItem <= endIndex) {
                // GROUP: [---->[------] []] []] [],lastVisibleItem
                View startView = layoutManager.findViewByPosition(startIndex);
                if (startView == null) {
                    return bounds;
                }
                top = getTopEdge(parent, layoutManager, startView, dgGroup);
                bottom = top + headerHeight;
            } else {
                // GROUP: [---->[-]--------[-]----------], FULLONGROUP
                View firstVisibleView = layoutManager.findViewByPosition(startIndex);
                View lastVisibleView = layoutManager.findViewByPosition(endIndex);
                if (firstVisibleView == null || lastVisibleView == null) {
                    return bounds;
                }
                top = getTopEdge(parent, layoutManager, firstVisibleView, dgGroup);
                bottom = getBottomEdge(parent, layoutManager, lastVisibleView, dgGroup);
            }
        } else {
            // Group began above the viewport and reaches or passes the last visible item.
            if (lastCompletelyVisibleItem <= endIndex) {
                // GROUP: [] []] [[---] [------>[-]], FULLGROUP
                View lastVisibleView = layoutManager.findViewByPosition(firstCompletelyVisibleItem);
                if (lastVisibleView == null) {
                    return bounds;
                }
                top = getTopEdge(parent, layoutManager, lastVisibleView, dgGroup);
                // 向上累加首个可见项之前被滚出的行高
                for (int i = firstCompletelyVisibleItem - dgGroup.columnCount; i >= startIndex; i = i - dgGroup.columnCount) {
                    int d = (firstCompletelyVisibleItem - startIndex) % dgGroup.columnCount;
                    MSCCustomScrollController.CustomItem itemRow = dgGroup.columns.get(d).getItem(i);
                    if (itemRow != null) {
                        top -= itemRow.height;
                    }
                }
                // The bottom follows from the reconstructed top, which may lie above the viewport.
                bottom = top + headerHeight;
            } else {
                // GROUP: [] []] [[---] [------]]> []
                int l = endIndex;
                while (l > endIndex - dgGroup.columnCount) {
                    View itemRow = layoutManager.findViewByPosition(l);
                    if (itemRow != null) {
                        bottom = Math.max(bottom, layoutManager.getDecoratedBottom(itemRow));
                    }
                    l--;
                }
                // A bottom still 0 means none of those positions had a view, so sentinel bounds
                // are returned.
                if (bottom == 0) {
                    return bounds;
                }
                // The top is placed headerHeight above that bottom.
                top = bottom - headerHeight;
            }
        }

        // Results are written into the shared instance only after every lookup succeeded.
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        return bounds;
    }

    private int getTopEdge(RecyclerView parent, RecyclerView.LayoutManager layoutManager, View startView,
                           GridViewsInfo.Cell dgGroup) {
        // Decorated top includes the offsets from getItemOffsets; a null view falls back to the
        // parent's top padding.
        return startView == null ? parent.getPaddingTop() : layoutManager.getDecoratedTop(startView);
    }

    private int getBottomEdge(RecyclerView parent, RecyclerView.LayoutManager layoutManager, View endView,
                              GridViewsInfo.Cell dgGroup) {
        // Decorated bottom includes the item offsets; a null view falls back to the parent's
        // height minus bottom padding.
        return endView == null ? (parent.getHeight() - parent.getPaddingBottom()) : layoutManager.getDecoratedBottom(endView);
    }

    /**
     * Mutable pixel rectangle whose sides start at MAX and MIN sentinels meaning not computed.
     */
    private static final class GridBounds {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public GridBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public final boolean isValid() {
            // Invalid if any side still holds its sentinel, so a rectangle with only left set
            // still reports false.
            return this.left != Integer.MAX_VALUE && this.top != Integer.MAX_VALUE && this.right != Integer.MIN_VALUE && this.bottom != Integer.MIN_VALUE;
        }

    }

    /**
     * 桥接口，用于询问信息（行间隙，列间隙）
     */
    public interface GridProvider {

        /**
         * Column index of a laid-out child, used to decide start, middle or end placement.
         */
        int getSpanIndex(View view);

        /**
         * Feeds each grid section to the consumer; drawStickyBackground draws one background per
         * call.
         */
        void forEachGridSection(Consumer<GridViewsInfo.Cell> consumer);

        boolean isHeaderPosition(int position);

        /**
         * Span data for a position: width, fill and fixed flags, start location and sticky flag.
         */
        MSCCustomScrollController.CustomItem getSpanInfo(int position);

        /**
         * Gaps, margin and padding rects and the item's index and size within its group for a
         * position.
         */
        MSCCustomScrollController.ItemInsets getItemLayout(int position);
    }
}
