/*
 * Renders a lazily loaded list on a RecyclerView whose rows are views already built by the UI
 * layer. The LazyLoadController2 registered for the view tag holds the items, pending view
 * operations and scroll math, and this view serves as its adapter callback. Creating or binding a
 * row runs that item's queued view operations, resolves the view by tag and measures it to the
 * controller's stored size. Item change notices become ranged adapter updates followed by a forced
 * re-measure and layout. Each scroll refreshes first and last visible item data, emits scroll and
 * one-shot upper and lower threshold events, then reports to the controller. As a nested scrolling
 * parent for registered child tags, it takes forward drags before the child and passes leftover
 * fling velocity between itself and nested children through two FlingHelper instances.
 */
package com.meituan.msc.mmpviews.lazyload;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.adapter.DelegatingRecyclerAdapter;
import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.mmpviews.lazyload.event.LazyLoadEventHelper;
import com.meituan.msc.mmpviews.lazyload.item.LazyLoadScrollItemView;
import com.meituan.msc.mmpviews.list.BaseListView;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.mmpviews.refresh.MPBaseRefreshViewGroup;
import com.meituan.msc.mmpviews.scroll.MPNestedScrollView;
import com.meituan.msc.mmpviews.scroll.ScrollShellView;
import com.meituan.msc.mmpviews.scroll.nested.NestedFlingCallback;
import com.meituan.msc.mmpviews.scroll.nested.NestedScrollChangeListener;
import com.meituan.msc.mmpviews.scroll.nested.NestedScrollView;
import com.meituan.msc.mmpviews.shell.ScrollShellHelper;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.util.RenderErrorReporter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the item source for DelegatingRecyclerAdapter and as a nested scrolling parent; the
 * static accessors at the bottom let the inner listener classes reach its helpers and fields.
 */
public class LazyLoadScrollView extends BaseListView implements LazyLoadAdapter<LazyLoadScrollView.ItemViewHolder>, NestedScrollingParent2,
        NestedScrollChangeListener, NestedFlingCallback {

    public static final String TAG = "LazyLoadScrollView";
    public ScrollShellHelper shellHelper;
    /**
     * Looked up by view tag in the constructor; supplies items, pending operations, offsets and
     * load-more decisions, and receives this view as its callback.
     */
    public LazyLoadController2 controller;

    /**
     * Pixel distance that controller.shouldLoadMore compares against; defaults to 50dp, and
     * setLowerThreshold converts its dp input.
     */
    public int lowerThreshold;
    /**
     * Computed scroll offset at or below which a backward scroll fires the upper event; defaults
     * to 50dp, while setUpperThreshold stores its argument with no dp conversion.
     */
    public int upperThreshold;

    /**
     * Tags of descendants allowed to join nested scrolling, kept by onChildAppear and
     * onChildDisappear; both accepting a nested scroll and passing fling velocity to a child check
     * this set.
     */
    public Set<Integer> nestedChildIds;

    /**
     * Holds the last scroll event time and the derived velocity, and emits the scroll, upper and
     * lower events.
     */
    public LazyLoadEventHelper scrollVelocityTracker;
    /**
     * Latches so each threshold event fires once; both are cleared when layoutRunnable runs or
     * when this view intercepts a touch.
     */
    public boolean lowerTriggered;
    public boolean upperTriggered;
    /**
     * Y of the last intercepted touch, used to get the drag direction on the next move.
     */
    public float lastTouchY;

    public boolean ready;

    /**
     * One instance reused for every visibility update; filled by updateVisibilityData and read by
     * the controller.
     */
    public ItemPositions visibilityData;

    /**
     * Clears both threshold latches, then measures and lays out at the current bounds, so adapter
     * changes are laid out right away at the same size.
     */
    public Runnable layoutRunnable;
    /**
     * Position from the last getItemViewType call; createItemViewHolder reads it to find the item.
     */
    public int currentPosition;
    public DelegatingRecyclerAdapter<ItemViewHolder> adapter;
    /**
     * Resolves item views by tag after their queued operations run.
     */
    public UIImplementation uiImplementation;

    public NestedScrollingParentHelper nestedScrollHelper;
    /**
     * Scratch array for dispatchNestedPreScroll; index 1 receives what outer parents took on the y
     * axis.
     */
    public int[] nestedScrollOffset;
    /**
     * Tracks the velocity of this list's own flings so the remainder can go to a nested child once
     * this list hits its end.
     */
    public FlingHelper flingHelper;
    /**
     * Tracks the velocity of a nested child's fling so the remainder can go to this list once the
     * child hits its edge.
     */
    public FlingHelper loadFlingHelper;

    /**
     * Single listener instances, so they can be removed and re-added without stacking duplicates.
     */
    public NestedFlingScrollListener scrollListener;
    public NestedFlingListener flingListener;
    public OffsetScrollListener offsetListener;

    /**
     * Picks smooth or instant scrolling in onItemRangeChanged.
     */
    public boolean scrollWithAnimation;
    /**
     * Read from the render config; when true, bind also sets the row's layout params from its
     * measured size.
     */
    public boolean layoutParamsFixed = false;
    /**
     * True from onNestedScrollAccepted until onStopNestedScroll; while true this view does not
     * intercept touches.
     */
    public boolean nestedScrolling;

    /**
     * Plain holder around a view resolved from the UI layer rather than inflated.
     */
    final static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Added on each of this list's own flings; once a forward scroll can go no further, it hands
     * the leftover velocity to the nested scroller in the last visible row.
     */
    private final class NestedFlingScrollListener extends OnScrollListener {

        @Override
        public final void onScrolled(
                @NonNull final RecyclerView recyclerView, final int dx, final int dy) {
            // Only forward motion that has reached the end counts; the listener removes itself, so
            // it acts once per fling.
            if (dy > 0 && !recyclerView.canScrollVertically(dy)) {
                recyclerView.removeOnScrollListener(this);
                recyclerView.stopScroll();
                float remainder = getFlingHelper(LazyLoadScrollView.this).getRemainingVelocity();
                // The leftover is passed on only if it still maps to a positive distance.
                if (getFlingHelper(LazyLoadScrollView.this).getFlingDistance(remainder) > 0) {
                    // Only a LinearLayoutManager can report the last visible position here; with
                    // any other manager the remainder is dropped.
                    final LayoutManager layoutManager = getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        final View lastViewItem = layoutManager.findViewByPosition(
                                ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition());
                        flingNestedChild(lastViewItem, remainder);
                    }
                }
                // Reset in every end case, so the next fling starts from zero.
                getFlingHelper(LazyLoadScrollView.this).reset();
            }
        }

        /**
         * Passes velocity to the row's first child only if its id is registered; a ScrollShellView
         * is unwrapped to its inner MPNestedScrollView, and a RecyclerView is flung directly.
         */
        private void flingNestedChild(final View childView, final float velocityY) {
            if (childView instanceof LazyLoadScrollItemView) {
                View child = ((LazyLoadScrollItemView) childView).getChildAt(0);
                if (child == null) {
                    return;
                }
                int childId = child.getId();
                if (!getNestedChildIds(LazyLoadScrollView.this).contains(childId)) {
                    return;
                }
                if (child instanceof ScrollShellView) {
                    View realChild = ((ScrollShellView) child).getChildAt(0);
                    if (realChild instanceof MPNestedScrollView) {
                        ((MPNestedScrollView) realChild).fling((int)velocityY);
                    }
                } else if (child instanceof RecyclerView) {
                    ((RecyclerView) child).fling(0, (int)velocityY);
                }
            }
        }

        @Override
        public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Going idle while the helper still marks a fling means the fling stopped before the
            // end, so the stored velocity is dropped.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFlingHelper(LazyLoadScrollView.this).flinging) {
                getFlingHelper(LazyLoadScrollView.this).reset();
            }
        }
    }

    /**
     * Installed on the nested child whose scroll was accepted; when that child flings, it watches
     * the child's scroll and hands leftover velocity back to this list once the child cannot
     * scroll further.
     */
    private final class NestedFlingListener extends OnFlingListener {
        public View flingTarget;

        private void setFlingTarget(View view) {
            flingTarget = view;
        }

        @Override
        public final boolean onFling(final int velocityX, final int velocityY) {
            // Starts from zero so velocity from an earlier child fling does not carry over.
            getLoadFlingHelper(LazyLoadScrollView.this).reset();
            // An MPNestedScrollView gets a new scroll change listener replacing any earlier one,
            // and a RecyclerView gets the shared offset listener removed and re-added; both feed
            // each scroll step to flingRemainder.
            if (flingTarget instanceof MPNestedScrollView) {
                ((MPNestedScrollView) flingTarget).setOnScrollChangeListener(new NestedScrollView.a() {
                    @Override
                    public final void a(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        flingRemainderOf(LazyLoadScrollView.this, scrollY - oldScrollY, v);
                    }
                });
            } else if (flingTarget instanceof RecyclerView) {
                ((RecyclerView) flingTarget).removeOnScrollListener(getOffsetListener(LazyLoadScrollView.this));
                ((RecyclerView) flingTarget).addOnScrollListener(getOffsetListener(LazyLoadScrollView.this));
            }
            getLoadFlingHelper(LazyLoadScrollView.this).recordVelocity(velocityY);
            // Returning false leaves the fling itself to the child; only its velocity is recorded.
            return false;
        }
    }

    /**
     * Shared listener for RecyclerView nested children; forwards each dy to flingRemainder.
     */
    private final class OffsetScrollListener extends OnScrollListener {
        @Override
        public final void onScrolled(final RecyclerView v, final int dx, final int dy) {
            flingRemainderOf(LazyLoadScrollView.this, dy, v);
        }
    }

    /**
     * Creates the nested scroll helper, both fling helpers and the single listener instances,
     * installs this view's own fling listener and turns overscroll effects off.
     */
    private void initHelpers() {
        nestedScrollHelper = new NestedScrollingParentHelper(this);
        nestedScrollOffset = new int[2];
        flingHelper = new FlingHelper(getContext());
        loadFlingHelper = new FlingHelper(getContext());
        scrollListener = new NestedFlingScrollListener();
        flingListener = new NestedFlingListener();
        offsetListener = new OffsetScrollListener();
        setFlingListener();
        setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
    }

    private void setFlingListener() {
        // Each fling of this list resets the helper, re-adds the end handoff listener and records
        // the start velocity; returning false lets RecyclerView run the fling.
        setOnFlingListener(new OnFlingListener() {
            @Override
            public final boolean onFling(final int velocityX, final int velocityY) {
                getFlingHelper(LazyLoadScrollView.this).reset();
                attachScrollListener(LazyLoadScrollView.this);
                getFlingHelper(LazyLoadScrollView.this).recordVelocity(velocityY);
                return false;
            }
        });
    }

    /**
     * Removing first keeps at most one copy registered.
     */
    private void refreshScrollListener() {
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    /**
     * The controller for viewTag is fetched and given this view as its callback right away, so it
     * has to be registered before the view is built.
     */
    public LazyLoadScrollView(int viewTag, MSCContext context, boolean scrollEnabled) {
        super(context);
        shellHelper = new ScrollShellHelper(this);

        scrollVelocityTracker = new LazyLoadEventHelper();
        visibilityData = new ItemPositions();

        // Both thresholds start at 50dp converted to pixels.
        upperThreshold = DensityUtil2.dpToPx(50.0F);
        lowerThreshold = DensityUtil2.dpToPx(50.0F);
        ready = true;

        nestedChildIds = new HashSet<>();

        lowerTriggered = false;
        upperTriggered = false;

        layoutRunnable = new Runnable() {
            @Override
            public final void run() {
                lowerTriggered = false;
                upperTriggered = false;

                LazyLoadScrollView.this.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                LazyLoadScrollView.this.layout(getLeft(), getTop(), getRight(), getBottom());
            }
        };

        // Built with this view, which implements LazyLoadAdapter's count, type, create and bind
        // methods.
        adapter = new DelegatingRecyclerAdapter<>(this);
        setAdapter(adapter);
        uiImplementation = context.getUIImplementation();
        controller = context.getUIManagerModule().lazyLoadController.controllers.get(viewTag);
        controller.callback = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Prefetch is off, so rows are not created or bound ahead of layout.
        layoutManager.setItemPrefetchEnabled(false);
        setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        // No item animator, so change notices apply without animation.
        setItemAnimator(null);

        initHelpers();

        setScrollEnabled(scrollEnabled);
        // Read once here; decides whether bind rewrites layout params.
        layoutParamsFixed = MSCRenderConfig.getEnableMeasureSpecFix();
        nestedStopFix = context.getRuntimeDelegate().enableNestedStopFix();
    }

    /**
     * Layout has to run on the UI thread; from another thread the runnable is posted, so the
     * layout is not done when this returns.
     */
    private void runLayoutOnUiThread() {
        if (UiThreadUtil.isOnUiThread()) {
            layoutRunnable.run();
        } else {
            post(layoutRunnable);
        }
    }

    public void setController(LazyLoadController2 controller) {
        this.controller = controller;
    }

    public void setUpperThreshold(int value) {
        // Negative values become 0; the value is used as pixels.
        upperThreshold = Math.max(value, 0);
    }

    /**
     * Negative input is reported and clamped to 0, otherwise it is converted from dp. The
     * controller's minPreloadSize receives the unconverted argument.
     */
    public void setLowerThreshold(int value) {
        if (value < 0) {
            lowerThreshold = 0;
            RenderErrorReporter.reportMessage(getContext(), "[LazyLoadScrollView] lowerThreshold < 0");
        } else {
            lowerThreshold = DensityUtil2.dpToPxInt((double) value);
        }
        controller.minPreloadSize = value;
    }

    public void setScrollTop(double scrollTop) {
        // Negative values are reported and replaced by 0; the int cast then drops any fraction, so
        // 12.7 reaches the controller as 12.
        if (scrollTop < 0) {
            RenderErrorReporter.reportMessage(getContext(), "[LazyLoadScrollView] scrollTop < 0");
            scrollTop = 0;
        }
        controller.onScrollTop((int) scrollTop);
    }

    public void setScrollLeft(double scrollLeft) {
    }

    public void setTriggerLoadMoreThreshold(double triggerLoadMoreThreshold) {
        // Negative input is reported and replaced by 0; the controller stores the value as a
        // float.
        double threshold = 0.0;
        if (triggerLoadMoreThreshold < 0.0) {
            RenderErrorReporter.reportMessage(controller.reactContext, "[LazyLoadScrollView] triggerLoadMoreThreshold < 0");
        } else {
            threshold = triggerLoadMoreThreshold;
        }
        controller.loadMoreThreshold = (float) threshold;
    }

    public void setPreloadContentSizeRatio(double preloadContentSizeRatio) {
        // Values under 1.0 go to the runtime delegate's exception handler and are replaced by 1.0,
        // so 0.5 becomes 1.0 while 2.5 stays 2.5.
        double ratio = 1.0;
        if (preloadContentSizeRatio < 1.0) {
            controller.reactContext.getRuntimeDelegate()
                    .handleException(new Exception("preloadContentSizeRatio \u5e94\u8be5\u8bbe\u7f6e\u5927\u4e8e1\u7684\u503c\uff0c\u5f53\u524d\u503c"
                            + preloadContentSizeRatio));
        } else {
            ratio = preloadContentSizeRatio;
        }
        controller.preloadRatio = (float) ratio;
    }

    @Override
    public final int getItemViewType(int position) {
        // RecyclerView asks for the type just before creating a holder for a position, so
        // createItemViewHolder reads that position from here; the type returned is the item's tag.
        currentPosition = position;
        return controller.items.get(position).tag;
    }

    @Override
    public int getItemCount() {
        return controller.items.size();
    }

    @Override
    public final ItemViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public final void bindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * The item is looked up by currentPosition, set by getItemViewType, not by the viewType
     * argument, so create relies on getItemViewType having run for the position being
     * created. A missing item or a missing operation list is fatal here, unlike in bind.
     */
    private ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int position) {
        // Start time for the perf tracker entry recorded at the end.
        long beginNs = System.nanoTime();

        LazyLoadController2.LazyItem itemSource = controller.getItem(currentPosition);
        if (itemSource == null) {
            throw new RuntimeException("dataSource is null when onCreateViewHolder");
        }

        List<UIViewOperationQueue.ViewOperation> uiOperationList = controller.getPendingOperations(itemSource.tag);
        if (uiOperationList == null) {
            throw new RuntimeException("uiOperationList is null when onCreateViewHolder");
        }
        // Queued operations run before the view is resolved by the item's tag.
        for (UIViewOperationQueue.ViewOperation operation : uiOperationList) {
            operation.execute();
        }

        final View itemView = uiImplementation.resolveView(itemSource.tag);
        // Width comes from the item's offsetX and height from its height, both as exact specs.
        itemView.measure(
                MeasureSpec.makeMeasureSpec(itemSource.offsetX, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemSource.height, MeasureSpec.EXACTLY));
        controller.perfTracker.recordRender(-1, 8, beginNs);
        return new ItemViewHolder(itemView);
    }

    /**
     * Like create, but a null operation list is skipped here; a null item still throws.
     */
    private void bindItemViewHolder(final ItemViewHolder holder, int position) {
        long beginNs = System.nanoTime();

        LazyLoadController2.LazyItem itemSource = controller.getItem(position);
        if (itemSource == null) {
            throw new RuntimeException("dataSource is null when onBindViewHolder");
        }

        List<UIViewOperationQueue.ViewOperation> uiOperationList = controller.getPendingOperations(itemSource.tag);
        if (uiOperationList != null) {
            for (UIViewOperationQueue.ViewOperation operation : uiOperationList) {
                operation.execute();
            }
        }

        // Measured again on each bind with the item's current offsetX and height.
        holder.itemView.measure(
                MeasureSpec.makeMeasureSpec(itemSource.offsetX, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemSource.height, MeasureSpec.EXACTLY));

        // The layout params receive the measured width and height wrapped by makeMeasureSpec with
        // EXACTLY.
        if (layoutParamsFixed) {
            holder.itemView.setLayoutParams(new LayoutParams(
                    MeasureSpec.makeMeasureSpec(holder.itemView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(holder.itemView.getMeasuredHeight(), MeasureSpec.EXACTLY)));
        }

        controller.perfTracker.recordRender(-1, 8, beginNs);
    }

    /**
     * Applies removals, then insertions, then changes, each as one ranged notification when its
     * indices are contiguous. A non-contiguous removal or insertion falls back to a full data set
     * change plus layout and returns early, skipping the later lists; non-contiguous changes are
     * sent one by one. Example: removed [3,4,5] gives safeRemoveRange(3, 3), while removed [3,5]
     * gives a full refresh.
     */
    @Override
    public final void onItemsChanged(final List<Integer> removed, final List<Integer> inserted,
                                     final List<Integer> changed) {
        if (removed.size() > 0) {
            if (!controller.isContiguousRange(removed)) {
                adapter.safeNotifyDataSetChanged();
                runLayoutOnUiThread();
                return;
            }
            // The first listed index is the range start and the list size is the count.
            adapter.safeRemoveRange(removed.get(0), removed.size());
        }
        if (inserted.size() > 0) {
            if (!controller.isContiguousRange(inserted)) {
                adapter.safeNotifyDataSetChanged();
                runLayoutOnUiThread();
                return;
            }
            adapter.safeInsertRange(inserted.get(0), inserted.size());
        }
        if (changed.size() > 0) {
            if (!controller.isContiguousRange(changed)) {
                for (int i : changed) {
                    adapter.safeItemChanged(i);
                }
            } else {
                adapter.safeChangeRange(changed.get(0), changed.size());
            }
        }
        runLayoutOnUiThread();
    }

    /**
     * When orientation is 1 the offset is applied on the y axis; otherwise it is applied on x.
     * This matches updateVisibilityData.
     */
    @Override
    public final void onItemRangeChanged(final int scrollTop, final int positionStart, final int positionEnd) {
        // With the scrollTop fix, the smooth path scrolls by the difference from the current
        // computed offset, so a target of 900 at 600 scrolls 300; without it, it smooth-scrolls to
        // the start item and then by the offset.
        if (scrollWithAnimation) {
            if (controller.scrollTopFixEnabled) {
                int diff = scrollTop - getComputeScrollY();
                smoothScrollBy(orientation == 1 ? 0 : diff, orientation != 1 ? 0 : diff);
            } else {
                smoothScrollToPosition(positionStart);
                int offsetY = computeOffsetForPosition(positionStart, positionEnd);
                smoothScrollBy(orientation == 1 ? 0 : offsetY, orientation != 1 ? 0 : offsetY);
            }
        } else {
            // The instant path jumps to the start item, forces a layout (posted when off the UI
            // thread), then scrolls by the offset within that item.
            scrollToPosition(positionStart);
            runLayoutOnUiThread();
            int offsetY = computeOffsetForPosition(positionStart, positionEnd);
            scrollBy(orientation == 1 ? 0 : offsetY, orientation != 1 ? 0 : offsetY);
        }
    }

    /**
     * Without the scrollTop fix, positionEnd is used directly as the pixel offset; with it, the
     * controller computes the offset from fresh visibility data, and any error is reported and
     * falls back to positionEnd.
     */
    private int computeOffsetForPosition(int positionStart, int positionEnd) {
        if (!controller.scrollTopFixEnabled) {
            return positionEnd;
        }
        try {
            ItemPositions positions = getListVisibilityData();
            return controller.getOffsetAt(positions, positionStart, positionEnd);
        } catch (Throwable e) {
            RenderErrorReporter.reportMessage(getContext(), e.getMessage());
            return positionEnd;
        }
    }

    @Override
    public final boolean isLazyLoadEnabled() {
        // Lazy loading counts as enabled while the list can still scroll forward.
        return canScrollVertically(1);
    }

    @Override
    public ItemPositions getListVisibilityData() {
        // Refreshed on every call, so callers get current positions.
        updateVisibilityData();
        return visibilityData;
    }

    public void setScrollWithAnimation(boolean withAnimation) {
        scrollWithAnimation = withAnimation;
    }

    @Override
    public final void scrollByOffset(int offset) {
        // Always scrolls on the y axis, whatever the orientation.
        scrollBy(0, offset);
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull final View child) {
        // Round images inside a row are told when the row leaves or enters the window, before the
        // base handling runs.
        updateRoundImages(child, false);
        super.onChildDetachedFromWindow(child);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull final View child) {
        updateRoundImages(child, true);
        super.onChildAttachedToWindow(child);
    }

    /**
     * Depth-first walk over the row; a matching MPRoundImageView is notified and not searched
     * further.
     */
    private void updateRoundImages(final View child, final boolean attached) {
        if (child instanceof MPRoundImageView) {
            MPRoundImageView imageView = (MPRoundImageView) child;
            if (attached) {
                imageView.onItemAttached();
            } else {
                imageView.onItemDetached();
            }
        } else if (child instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) child;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                updateRoundImages(viewGroup.getChildAt(i), attached);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        long uptimeMillis = SystemClock.uptimeMillis();
        // skip events that carry no movement and arrive within 10ms of the previous one
        boolean shouldTrack = uptimeMillis - scrollVelocityTracker.lastEventTime > 10L || dx != 0 || dy != 0;
        // Velocity is pixels per millisecond over the gap since the last event, so dy 30 after
        // 10ms gives 3.0; a zero gap keeps the previous velocity instead of dividing by zero.
        if (uptimeMillis - scrollVelocityTracker.lastEventTime != 0L) {
            scrollVelocityTracker.velocityX = (float) dx / (uptimeMillis - scrollVelocityTracker.lastEventTime);
            scrollVelocityTracker.velocityY = (float) dy / (uptimeMillis - scrollVelocityTracker.lastEventTime);
        }
        scrollVelocityTracker.lastEventTime = uptimeMillis;
        if (shouldTrack) {
            updateVisibilityData();
            // Deltas are negated before being emitted.
            scrollVelocityTracker.emitScroll(this, -dx, -dy);
            int computeScrollY = getComputeScrollY();
            // Upper event: a backward scroll with the computed offset within upperThreshold, once
            // until the latch clears.
            if (dy < 0) {
                if (computeScrollY <= upperThreshold && !upperTriggered) {
                    scrollVelocityTracker.emitScrollToUpper(this);
                    upperTriggered = true;
                }
            }
            // Lower event: a forward scroll for which the controller decides the remaining
            // distance is within lowerThreshold at this height.
            if (dy > 0) {
                if (controller.shouldLoadMore(lowerThreshold, computeScrollY, getHeight()) && !lowerTriggered) {
                    scrollVelocityTracker.emitScrollToLower(this);
                    lowerTriggered = true;
                }
            }
            // The controller gets the updated visibility data after any threshold events fire.
            controller.onScroll(visibilityData);
        }
    }

    /**
     * Derived by the controller from the visibility data, not from RecyclerView's own offset, so
     * it reflects the last updateVisibilityData call.
     */
    public int getComputeScrollY() {
        return controller.getItemOffset(visibilityData);
    }

    /**
     * Fills the shared ItemPositions: the first and last visible positions, the leading edge (top
     * or left by orientation) of those rows, the first row's width and height in lastStickyIndex
     * and firstStickyIndex, and the last row's width and height in lastFooter and firstFooter. A
     * missing view gives zeros; with a non-linear layout manager the positions keep their earlier
     * values.
     */
    private void updateVisibilityData() {
        View firstChild = null;
        View lastChild = null;

        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            visibilityData.firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            visibilityData.lastVisible = linearLayoutManager.findLastVisibleItemPosition();

            firstChild = linearLayoutManager.findViewByPosition(visibilityData.firstVisible);
            lastChild = linearLayoutManager.findViewByPosition(visibilityData.lastVisible);
        }
        visibilityData.firstHeader = firstChild == null ? 0 :
                (orientation == 1 ? firstChild.getTop() : firstChild.getLeft());
        visibilityData.lastHeader = lastChild == null ? 0 :
                (orientation == 1 ? lastChild.getTop() : lastChild.getLeft());

        visibilityData.lastStickyIndex = firstChild == null ? 0 : firstChild.getWidth();
        visibilityData.firstStickyIndex = firstChild == null ? 0 : firstChild.getHeight();

        visibilityData.lastFooter = lastChild == null ? 0 : lastChild.getWidth();
        visibilityData.firstFooter = lastChild == null ? 0 : lastChild.getHeight();
    }

    @Override
    public final void onChildAppear(int childTag, int parentTag, boolean isFixed) {
        // Registers a tag as a nested scroll participant; the set ignores duplicates.
        nestedChildIds.add(childTag);
    }

    @Override
    public final void onChildDisappear(int childTag) {
        nestedChildIds.remove(childTag);
    }

    /**
     * Touches pass through when scrolling is off or a nested scroll is running. On a move over a
     * nested scrolling child that can still scroll in the drag direction, the child keeps the
     * gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }

        if (this.nestedScrolling) {
            return false;
        }
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved up, so a move from 500 to 480 gives 20, a
                // forward scroll.
                float dy = lastTouchY - y;
                lastTouchY = y;
                View view = findChildViewUnder(ev.getX(), ev.getY());
                if (view != null) {
                    View nestedChild = findNestedScrollChild(view);
                    if (nestedChild != null && nestedChild.canScrollVertically((int) dy)) {
                        return false;
                    }
                }
        }
        if (super.onInterceptTouchEvent(ev)) {
            // reset events after intercept
            lowerTriggered = false;
            upperTriggered = false;
            return true;
        }
        return false;
    }

    /**
     * Depth-first search for the first NestedScrollingChild under the view, skipping refresh
     * containers themselves but still searching inside them.
     */
    private View findNestedScrollChild(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof NestedScrollingChild && !(view instanceof MPBaseRefreshViewGroup)) {
            return view;
        } else if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0, viewCount = viewGroup.getChildCount(); i < viewCount; i++) {
                final View nestedChild = findNestedScrollChild(viewGroup.getChildAt(i));
                if (nestedChild != null) {
                    return nestedChild;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // A negative id, such as View.NO_ID, falls back to the parent's id.
        int targetId = target.getId();
        if (targetId < 0 && target.getParent() instanceof ViewGroup) {
            targetId = ((ViewGroup) target.getParent()).getId();
        }
        if (!scrollEnabled || !nestedChildIds.contains(targetId)) {
            return false;
        }
        // Only vertical nested scrolls from registered targets are accepted, and only while
        // scrolling is enabled.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // Blocks touch interception until the stop callback and passes the nested scroll on to
        // this view's own parent.
        nestedScrolling = true;
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type);

        // The target's fling listener is replaced so its fling velocity is recorded for handoff
        // back to this list.
        if (target instanceof MPNestedScrollView) {
            flingListener.setFlingTarget(target);
            ((MPNestedScrollView) target).setOnFlingListener(flingListener);
        } else if (target instanceof RecyclerView) {
            flingListener.setFlingTarget(target);
            ((RecyclerView) target).setOnFlingListener(flingListener);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Outer parents go first and their share is taken off dy. A forward touch drag is then
        // consumed fully by this list while it can scroll, so the child moves only after this list
        // reaches its end: dy 40 with 10 taken by a parent scrolls this list 30 and reports all 40
        // consumed.
        int dyUp = dy;
        int[] offset = nestedScrollOffset;
        if (dispatchNestedPreScroll(dx, dy, offset, null, type)) {
            dyUp -= offset[1];
        }
        if (type == ViewCompat.TYPE_TOUCH && dyUp > 0 && canScrollVertically(1)) {
            scrollBy(0, dyUp);
            consumed[1] = dy;
        } else {
            consumed[1] = dy - dyUp;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        // Only touch-driven leftovers move this list; fling leftovers go through the fling
        // listeners.
        if (type == ViewCompat.TYPE_TOUCH) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View child, int type) {
        nestedScrolling = false;
        nestedScrollHelper.onStopNestedScroll(child, type);
        stopNestedScroll(type);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A forward fling is taken by this list first while it can still scroll forward, and the
        // child gets none of it.
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // After the child: fling this list if it can move that way and the child either did not
        // consume the fling or cannot scroll further in that direction.
        boolean hitBottom = velocityY != 0 && !target.canScrollVertically((int) velocityY);
        if (canScrollVertically((int) velocityY) && (!consumed || hitBottom)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    /**
     * The older NestedScrollingParent entry points map to the touch type.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return onStartNestedScroll(child, target, nestedScrollAxes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View child) {
        onStopNestedScroll(child, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollHelper.getNestedScrollAxes();
    }

    /**
     * Static accessors used by the inner listener classes to reach this instance's helpers and
     * fields.
     */
    public static FlingHelper getFlingHelper(LazyLoadScrollView instance) {
        return instance.flingHelper;
    }

    public static FlingHelper getLoadFlingHelper(LazyLoadScrollView instance) {
        return instance.loadFlingHelper;
    }

    public static OffsetScrollListener getOffsetListener(LazyLoadScrollView instance) {
        return instance.offsetListener;
    }

    public static Set getNestedChildIds(LazyLoadScrollView instance) {
        return instance.nestedChildIds;
    }

    /**
     * Gives this list the child's leftover fling velocity when a nonzero step shows the child has
     * hit its edge and this list can still move that way; the reset makes it happen once per
     * fling.
     */
    private void flingRemainder(final int dy, final View view) {
        if (dy != 0 && !view.canScrollVertically(dy) && canScrollVertically(dy)) {
            float remainder = loadFlingHelper.getRemainingVelocity();
            if (loadFlingHelper.getFlingDistance(remainder) > 0) {
                fling(0, (int) remainder);
            }
            loadFlingHelper.reset();
        }
    }

    public static void flingRemainderOf(final LazyLoadScrollView scrollView, final int dy, final View view) {
        scrollView.flingRemainder(dy, view);
    }

    /**
     * Sets the latch and returns the value passed in.
     */
    public static boolean setUpperTriggered(LazyLoadScrollView view, boolean upperTriggered) {
        view.upperTriggered = upperTriggered;
        return upperTriggered;
    }

    public static boolean setLowerTriggered(LazyLoadScrollView view, boolean lowerTriggered) {
        view.lowerTriggered = lowerTriggered;
        return lowerTriggered;
    }

    public static void attachScrollListener(LazyLoadScrollView scrollView) {
        scrollView.refreshScrollListener();
    }
}
