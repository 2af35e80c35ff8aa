/*
 * Shows a list whose items come from an MSCCustomScrollController as a RecyclerView, and acts as
 * its own adapter through a DelegatingRecyclerAdapter. The constructor takes the controller for
 * viewId, picks a linear, grid or staggered layout manager, and reads page flags that later choose
 * between code paths. bindItemView builds each item's native tree in one of three ways: from a
 * pre-rendered view, from a pooled card diffed against the new item, or by running the item's
 * queued view operations; it then applies props and exact sizes. With pre-rendering on, item tasks
 * wait in preRenderQueue and a choreographer callback runs them a slice at a time, while recycled
 * cards go into recycledViews. Scroll callbacks refresh itemPositions, emit scroll, upper and
 * lower events and ask the controller to load more; the controller calls back into
 * refreshStickyState, resetItems and the other overrides.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.msc.common.support.java.util.function.Consumer;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.dev.aop.NativeRendererAop;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.jse.modules.core.ReactChoreographer;
import com.meituan.msc.mmpviews.adapter.DelegatingRecyclerAdapter;
import com.meituan.msc.mmpviews.image.MPRoundImageView;
import com.meituan.msc.mmpviews.list.BaseListView;
import com.meituan.msc.mmpviews.list.MSCLinearLayoutManager;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.mmpviews.list.sticky.AbsStickyHandlerProxy;
import com.meituan.msc.mmpviews.list.sticky.NewStickyLinearLayoutManager;
import com.meituan.msc.mmpviews.list.sticky.StickyGridLayoutManager;
import com.meituan.msc.mmpviews.list.sticky.StickyStaggeredGridLayoutManager;
import com.meituan.msc.mmpviews.perflist.common.PerfListQuery;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.ScrollViewProps;
import com.meituan.msc.mmpviews.scroll.custom.event.ListBuilderEvent;
import com.meituan.msc.mmpviews.scroll.custom.event.ScrollEventEmitter;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomScrollManager;
import com.meituan.msc.mmpviews.scroll.custom.manager.GridViewsInfo;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController.CustomItem;
import com.meituan.msc.mmpviews.scroll.custom.prerender.CustomPreRenderItem;
import com.meituan.msc.mmpviews.scroll.custom.reuse.ListNodeManager;
import com.meituan.msc.mmpviews.scroll.sticky.StickyHeaderGroup;
import com.meituan.msc.mmpviews.shell.ScrollShellHelper;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.ReactFrameCallback;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.util.RenderErrorReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 RecyclerView 的自定义滚动列表
 */
public abstract class MSCCustomScrollView<T> extends BaseListView implements StickyAdapter, ScrollViewProps, RecyclerView.RecyclerListener {
    /**
     * Log tag used by every ReporterLogger call in this class.
     */
    public static final String TAG = "MSCCustomScrollView";

    /**
     * Holder for one item frame; the frame is a plain FrameLayout and the item's real content view
     * is its single child.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Label set at the end of bindItemView that records which build path produced the content,
         * such as a new view, a diff or a pre-rendered view.
         */
        public String bindTag;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Accumulator passed to scrollController.collectLayoutInfo for each root node in
     * applyLayoutProps; it starts as (false, 1) and the controller fills it in.
     */
    public static final class GridInfo {
        public boolean hasGridLayout;

        /**
         * 最大列数，即`GridLayoutManager`的`spanCount`
         */
        public int maxColumnCount = 1;

        public GridInfo(boolean hasGridLayout, int maxColumnCount) {
            this.hasGridLayout = hasGridLayout;
            this.maxColumnCount = maxColumnCount;
        }

        /**
         * Used only for logging; the text reads "GirdInfo" exactly as written.
         */
        @Override
        public final String toString() {
            return "GirdInfo{" +
                    "hasGridLayout=" + hasGridLayout +
                    ", maxColumnCount=" + maxColumnCount +
                    '}';
        }
    }

    /**
     * Stored under R.id.native_item_tag on item frames, content views and pooled cards, so any of
     * them can be mapped back to its CustomItem and to the views of its nodes.
     */
    public static final class ItemTag {
        public CustomItem item;
        /**
         * Node tag to native view for a reusable item; it is null until bindItemView or
         * setStickyData fills it with listNodeManager.collectViews.
         */
        public Map<Integer, View> nodeViews;

        public ItemTag(CustomItem item, Map<Integer, View> nodeViews) {
            this.item = item;
            this.nodeViews = nodeViews;
        }
    }

    public ReactContext reactContext;
    public UIImplementation uiImplementation;
    public MSCCustomScrollController scrollController;

    /**
     * Adapter set in the constructor; it forwards adapter calls to getItemCount, getItemViewType,
     * createViewHolder and bindViewHolder here.
     */
    public DelegatingRecyclerAdapter<ItemViewHolder> itemAdapter;

    /**
     * Set by createViewHolder and cleared at the end of bindItemView, so a bind can tell whether
     * its holder is brand new; the spanBoundary path runs the item's operations only in that case.
     */
    public boolean newViewHolderPending = false;

    public ListNodeManager listNodeManager;

    public CustomScrollManager customScrollManager;


    public ScrollShellHelper shellHelper;
    public ScrollEventEmitter scrollEventEmitter = new ScrollEventEmitter();
    /**
     * Visible range and edge offsets, rewritten in place by updateItemPositions and read by the
     * controller's offset and range math.
     */
    public ItemPositions itemPositions = new ItemPositions();
    /**
     * Position last passed to getItemViewType. createViewHolder has no position argument and uses
     * this value to find its item, because RecyclerView asks for the type of a position just
     * before it creates a holder for it.
     */
    public int currentPosition;

    // 当前列表是新版列表
    public boolean isNewVersion;
    public boolean preferStickyStagger;
    public boolean stickyHeaderEnabled;
    public boolean stickyBackgroundEnabled;

    // 是否支持布局切换
    public boolean layoutTypeChangeAllowed = false;

    public int viewId;

    public double scrollIntoViewOffset;
    public boolean scrollWithAnimation;

    /**
     * Both thresholds default to 50dp in pixels; the setters below replace them.
     */
    public int upperThreshold = DensityUtil2.dpToPx(50.0F);
    public int lowerThreshold = DensityUtil2.dpToPx(50.0F);

    /**
     * Holds the latest scrollIntoView target while customScrollOffsetFix is on, until
     * flushPendingScrollIntoView runs it; a newer target overwrites an older one.
     */
    public boolean hasPendingScroll = false;
    public String pendingScrollTarget;

    public boolean reachedLower = false;
    public boolean reachedUpper = false;
    public boolean hasScrolled = false;
    public boolean layoutOnAttach;

    public boolean scrollLeftFixDisabled = false;
    public boolean stickyObserverFixOn;
    //关闭复用fix
    public boolean customReuseDisabled;
    public boolean customScrollOffsetFix;
    public boolean customScrollViewReuseFix;
    public boolean imageAttachFixEnabled;
    public boolean controllerNpeFix = false;
    public boolean noneCopyStickyFix;
    public boolean staggerWhiteSpaceFix;
    public boolean scrollAnchorFix;

    // 预渲染相关变量
    public ArrayDeque<CustomPreRenderItem> preRenderQueue = new ArrayDeque<>();
    /**
     * Read once in the constructor; every pre-render method returns early when it is false.
     */
    public boolean preRenderEnabled = false;
    public ReactChoreographer choreographer;
    public ReactFrameCallback frameCallback;

    /**
     * The task being worked on across frames; drainPreRenderQueue keeps it until its operation
     * queue empties, and releasePreRenderItem finishes it at once.
     */
    public CustomPreRenderItem currentPreRenderItem;
    /**
     * Set when a poll finds the queue empty so later frames skip polling; newPreRenderItemTask
     * clears it when a task is added.
     */
    public boolean preRenderQueueEmpty = false;

    // 自己维护的复用池，用于滚动过程中的view复用
    public LinkedList<View> recycledViews = new LinkedList<>();

    /**
     * Set by updateStickyRange and cleared in onScrollStateChanged once scrolling is idle. While
     * it is set, onScrolled marks scrollEventPending, so updateStickyRange can tell whether a real
     * scroll event already fired.
     */
    public boolean programmaticScrolling = false;
    public boolean scrollEventPending = false;

    /**
     * CustomPreRenderItem的 任务队列循环
     *
     * @param frameTimeNanos
     */
    private void drainPreRenderQueue(long frameTimeNanos) {
        // Runs once per frame from frameCallback. It spends only the time left in a 16ms frame on
        // the current pre-render task and keeps 8ms of that free.
        if (!preRenderEnabled) {
            return;
        }
        long cpuTimeEnd = System.nanoTime();
        // 计算本帧剩余可用时间
        long freeTime = 16L - (cpuTimeEnd - frameTimeNanos) / 1000000L; // ns -> ms
        // With 9ms or more used, freeTime is 7 or less and no pre-render work runs this frame.
        if (freeTime < 8L) {
            return;
        }

        if (currentPreRenderItem == null) {
            if (preRenderQueueEmpty) {
                return;
            }
            // Takes the oldest queued task; tasks run in the order resetItems and addStickyItem
            // queued them.
            currentPreRenderItem = preRenderQueue.poll();
            if (currentPreRenderItem == null) {
                // 预渲染队列已经空了
                preRenderQueueEmpty = true;
                return;
            }
        }

        // 保留最小任务时间
        long budget = freeTime - 8L;

        currentPreRenderItem.executeOperations(cpuTimeEnd, budget);

        // 解绑item
        if (currentPreRenderItem.operationQueue.isEmpty()) {
            currentPreRenderItem = null;
        }
    }

    /**
     * Must run after preRenderEnabled is read in the constructor, otherwise no frame callback is
     * posted.
     */
    private void initChoreographer() {
        if (!preRenderEnabled) {
            return;
        }
        choreographer = ReactChoreographer.getInstance();
        frameCallback = new ReactFrameCallback(getReactContext()) {
            @Override
            public void onFrame(long frameTimeNanos) {
                drainPreRenderQueue(frameTimeNanos);
            }
        };
        // Posted to the DISPATCH_UI queue; onDetachedFromWindow removes the same callback.
        choreographer.postFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, frameCallback);
    }

    /**
     * Lazily built private hierarchy manager, used by bindItemView only for sticky items when
     * stickyHeaderEnabled and stickyObserverFixOn are both off.
     */
    private NativeViewHierarchyManager getNativeHierarchy() {
        if (nativeViewHierarchyManager == null) {
            nativeViewHierarchyManager = new NativeViewHierarchyManager();
        }
        return nativeViewHierarchyManager;
    }

    public NativeViewHierarchyManager nativeViewHierarchyManager;

    /**
     * Forces a relayout at the current size. It clears reachedLower and reachedUpper first so that
     * after new content the upper and lower events can fire again.
     */
    public Runnable layoutRunnable = new Runnable() {
        @Override
        public final void run() {
            reachedLower = false;
            reachedUpper = false;
            // Both specs are EXACTLY the current width and height, so the list keeps its size
            // while its children are laid out again.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
            // Decorations are invalidated so GridItemDecoration recomputes insets for items whose
            // span or position changed.
            invalidateItemDecorations();
        }
    };

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Each subclass supplies the sticky proxy that every layout manager built below receives.
     */
    public abstract AbsStickyHandlerProxy<T> getStickyHeaderProxy();

    public abstract void updateStickyHeader(StickyHeaderGroup headerGroup, boolean changed);

    public abstract void setStaggerItemLayoutParams(int position, CustomItem customItem, View childView, FrameLayout itemView);

    public abstract void onItemBound(CustomItem customItem, ItemViewHolder holder, FrameLayout itemView);

    /**
     * Sets up the adapter, controller links, layout manager and feature flags. The order matters:
     * applyLayoutProps reads scrollController and orientation, and initChoreographer reads
     * preRenderEnabled.
     */
    public MSCCustomScrollView(int viewId, MSCContext context, boolean vertical, EventPayload props) {
        super(context);

        this.shellHelper = new ScrollShellHelper(this);
        // isNewVersion decides whether the two flags below are read at all, and GridItemDecoration
        // and the staggered manager also take it.
        this.isNewVersion = this instanceof NewVersionScrollView;
        layoutTypeChangeAllowed = MSCRenderPageConfig.isLayoutTypeChangeAllowed(context.getRuntimeDelegate().getPageId()
                , context.getRuntimeDelegate().getAppId(), context.getRuntimeDelegate().getPagePath());
        // preferStickyStagger and stickyHeaderEnabled stay false unless this is a
        // NewVersionScrollView and the page allows layout type changes.
        if (isNewVersion && layoutTypeChangeAllowed) {
            this.preferStickyStagger = MSCRenderPageConfig.isPageFeatureEnabled(context, false, RenderFlagCheckerAlpha.getInstance());
            this.stickyHeaderEnabled = MSCRenderPageConfig.isPageFeatureEnabled(context, false, RenderFlagCheckerBeta.getInstance());
        }
        this.stickyBackgroundEnabled = MSCRenderPageConfig.isPageFeatureEnabled(context, false, RenderFlagCheckerGamma.getInstance());

        this.viewId = viewId;

        // The adapter is set before the controller check, so a view that returns early below still
        // has an adapter; getItemCount then reports 0 because scrollController is null.
        this.itemAdapter = new DelegatingRecyclerAdapter<>(this);
        this.setAdapter(itemAdapter);

        this.reactContext = context;

        this.uiImplementation = context.getUIImplementation();

        this.controllerNpeFix = MSCRenderPageConfig.isControllerNPEFixListed(context.getRuntimeDelegate().getPageId()
                , context.getRuntimeDelegate().getAppId(), context.getRuntimeDelegate().getPagePath());
        this.scrollController = context.getUIManagerModule().customScrollManager.getController(viewId);
        // With controllerNpeFix off and no controller for viewId, the missing controller is
        // reported and the rest of setup is skipped, leaving the layout manager and flags unset.
        if (!controllerNpeFix && scrollController == null) {
            context.getRuntimeDelegate().reportMessage("controller is null");
            return;
        }
        // Registers this view as the controller's render listener, which is how the controller
        // reaches refreshStickyState, resetItems, addStickyItem and the other overrides.
        this.scrollController.renderListener = this;
        this.listNodeManager = this.scrollController.reuseManager;
        this.customScrollManager = context.getUIManagerModule().customScrollManager;

        // Orientation 1 means vertical; only vertical lists can use the grid or staggered
        // managers.
        this.orientation = vertical ? 1 : 0;
        applyLayoutProps(props);

        this.setOverScrollMode(OVER_SCROLL_NEVER);
        // Scrolling starts enabled only for vertical lists; onInterceptTouchEvent returns false
        // whenever scrollEnabled is off.
        this.setScrollEnabled(vertical);

        this.nestedStopFix = context.getRuntimeDelegate().enableNestedStopFix();
        // With no item view cache, views scrolled out go straight to the recycled pool, so
        // onViewRecycled runs for them and their cards can enter recycledViews.
        this.setItemViewCacheSize(0);
        this.scrollLeftFixDisabled = context.getRuntimeDelegate().disableCustomScrollLeftFix();

        this.stickyObserverFixOn = context.getRuntimeDelegate().enableCustomStickyObserverFix();

        this.preRenderEnabled = context.getRuntimeDelegate().enableCustomListPreRender();

        this.customReuseDisabled = context.getRuntimeDelegate().disableCustomReuseFix();
        this.customScrollOffsetFix = context.getRuntimeDelegate().enableCustomScrollOffsetFix();
        this.customScrollViewReuseFix = context.getRuntimeDelegate().enableCustomScrollViewReuseFix();
        this.imageAttachFixEnabled = MSCRenderPageConfig.isPageFeatureEnabled(context, false, RenderFlagCheckerDelta.getInstance());
        this.layoutOnAttach = MSCRenderPageConfig.isPageFeatureEnabled(context, false, RenderFlagCheckerEpsilon.getInstance());
        this.noneCopyStickyFix = MSCRenderPageConfig.isNoneCopyStickyFixEnabled(context.getRuntimeDelegate().getPageId(), context.getRuntimeDelegate().getAppId(), context.getRuntimeDelegate().getPagePath());
        this.staggerWhiteSpaceFix = MSCRenderPageConfig.isStaggerWhiteSpaceFixEnabled(context.getRuntimeDelegate().getPageId(), context.getRuntimeDelegate().getAppId(), context.getRuntimeDelegate().getPagePath());
        this.scrollAnchorFix = MSCRenderPageConfig.isFeatureEnabledForContext(context, RenderFlagCheckerZeta.getInstance());

        initChoreographer();
        // Makes onViewRecycled below receive RecyclerView's recycle callbacks.
        setRecyclerListener(this);
        ReporterLogger.info(TAG, "MSCCustomScrollView enableCustomListPreRender:", preRenderEnabled);
    }

    public RecyclerView.ItemDecoration scrollDecoration = null;

    /**
     * Chooses the layout mode and span count, then installs a matching layout manager and a fresh
     * GridItemDecoration. refresh calls it again later.
     */
    @SuppressLint("WrongConstant")
    private void applyLayoutProps(EventPayload props) {
        // 新老版本瀑布流处理
        String layoutType;
        int columnCount;
        // When layout changes are allowed, the controller's layout mode and column count decide.
        // If both match the current ones and a manager already exists, nothing is rebuilt.
        if (layoutTypeChangeAllowed) {
            layoutType = scrollController.getLayoutMode();
            columnCount = scrollController.columnCount;
            if (TextUtils.equals(layoutMode, layoutType) && spanCount == columnCount && layoutManager != null) {
                return;
            }
            layoutMode = layoutType;
            spanCount = columnCount;
        } else {
            // Otherwise every root shadow node adds to one GridInfo. Any grid found makes the list
            // masonry with the largest column count seen; with no root tags spanCount keeps its
            // value and the mode is linear.
            List<Integer> childTags = scrollController.rootTags;
            GridInfo gridInfo = new GridInfo(false, 1);
            if (childTags != null && childTags.size() > 0) {
                for (int i = 0; i < childTags.size(); i++) {
                    int tag = childTags.get(i);
                    final ShadowNode shadowNode = uiImplementation.resolveShadowNode(tag);
                    scrollController.collectLayoutInfo(shadowNode, gridInfo);
                }
                spanCount = gridInfo.maxColumnCount;
            }
            layoutMode = gridInfo.hasGridLayout ? "masonry" : "linear";
        }

        // Horizontal lists always get the linear manager, whatever the mode;
        // getLinearLayoutManager reports that case when the mode is masonry or grid.
        if (TextUtils.equals(layoutMode, "grid") && orientation == 1) {
            layoutManager = getGridLayoutManager();
        } else if (TextUtils.equals(layoutMode, "masonry") && orientation == 1) {
            layoutManager = getStaggeredGridLayoutManager();
        } else {
            layoutManager = getLinearLayoutManager();
        }

        // The old decoration is removed before the new one is added, because the new one captures
        // the new spanCount and flags.
        if (scrollDecoration != null) {
            removeItemDecoration(scrollDecoration);
        }
        scrollDecoration = getCustomScrollViewDecoration();
        addItemDecoration(scrollDecoration);

        setLayoutManager(layoutManager);
        // layoutInitialized is reset so BaseListView treats the new manager as not laid out yet;
        // item animations are turned off.
        layoutManager.setAutoMeasureEnabled(true);
        layoutInitialized = false;
        setItemAnimator(null);

        // Writes the span count found from the root nodes back to the controller, so its column
        // math matches the layout.
        if (!layoutTypeChangeAllowed) {
            scrollController.columnCount = spanCount;
        }
    }

    /**
     * Builds the decoration with a provider that answers from the controller's live item list by
     * position, so it always sees current data.
     */
    private GridItemDecoration getCustomScrollViewDecoration() {
        // 分割线
        return new GridItemDecoration(spanCount, isNewVersion, preferStickyStagger, stickyBackgroundEnabled
                , stickyHeaderEnabled, new GridItemDecoration.GridProvider() {
            @Override
            public final boolean isHeaderPosition(int position) {
                // A full-span item counts as a header for the decoration.
                return isFullSpan(position);
            }

            @Override
            public final CustomItem getSpanInfo(int position) {
                return scrollController.getItemAt(position);
            }

            @Override
            public final void forEachGridSection(Consumer<GridViewsInfo.Cell> forEach) {
                scrollController.forEachGridSection(forEach);
            }

            @Override
            public final int getSpanIndex(View view) {
                // Only staggered layout params carry a span index; any other manager answers
                // column 0.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                }
                return 0;
            }

            @Override
            public final MSCCustomScrollController.ItemInsets getItemLayout(int index) {
                final CustomItem itemAt = scrollController.getItemAt(index);
                return itemAt.insets;
            }
        });
    }


    /**
     * 获取线性布局管理器
     */
    public LinearLayoutManager getLinearLayoutManager() {
        // Reached with mode masonry or grid only for a horizontal list. The problem is reported
        // and a linear manager is still returned.
        if ((TextUtils.equals(layoutMode, "masonry") || TextUtils.equals(layoutMode, "grid")) && getReactContext() != null && getReactContext().getRuntimeDelegate() != null) {
            getReactContext().getRuntimeDelegate().handleException(new Exception("瀑布流布局和Grid布局不支持横向！！！！"));
        }
        MSCLinearLayoutManager manager;
        if (orientation == 1) {
            // Vertical lists get the sticky-capable manager. It catches any Throwable from
            // scrolling or layout and reports it, and a failed scroll consumes 0 pixels instead of
            // crashing the view.
            manager = new NewStickyLinearLayoutManager<T>(getReactContext(), orientation, reverseLayout, getStickyHeaderProxy()) {
                @Override
                public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        return super.scrollVerticallyBy(dy, recycler, state);
                    } catch (Throwable throwable) {
                        if (MSCCustomScrollView.this.getReactContext() != null
                                && MSCCustomScrollView.this.getReactContext().getRuntimeDelegate() != null) {
                            MSCCustomScrollView.this.getReactContext().getRuntimeDelegate().handleException(new Exception(throwable));
                        }
                        return 0;
                    }
                }

                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Throwable throwable) {
                        MSCCustomScrollView.reportError(MSCCustomScrollView.this, throwable);
                    }
                }
            };
        } else {
            manager = new MSCLinearLayoutManager(getReactContext(), orientation, reverseLayout);
        }
        // Horizontal and vertical managers both get the error hook; prefetch is off so items are
        // built only when RecyclerView lays them out.
        manager.layoutHook = new ScrollViewErrorListener(this);
        manager.setItemPrefetchEnabled(false);
        return manager;
    }

    // 捕获异常上报
    public static void reportError(MSCCustomScrollView mscCustomScrollView, Throwable throwable) {
        mscCustomScrollView.getReactContext().getRuntimeDelegate().handleException(new Exception(throwable));
    }

    /**
     * 创建瀑布流
     */
    public RecyclerView.LayoutManager getStaggeredGridLayoutManager() {
        // Sticky staggered manager. Sticky staggered behaviour is passed on only when isNewVersion
        // and preferStickyStagger are both set.
        StaggeredGridLayoutManager stickyStaggeredGridLayoutManager = new StickyStaggeredGridLayoutManager<T>(this, spanCount, orientation, isNewVersion && preferStickyStagger, getStickyHeaderProxy()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Throwable throwable) {
                    MSCCustomScrollView.reportError(MSCCustomScrollView.this, throwable);
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Throwable throwable) {
                    MSCCustomScrollView.reportError(MSCCustomScrollView.this, throwable);
                    return 0;
                }
            }
        };
        // With GAP_HANDLING_NONE the manager does not move items between columns to close gaps.
        stickyStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        stickyStaggeredGridLayoutManager.setItemPrefetchEnabled(false);
        return stickyStaggeredGridLayoutManager;
    }

    /**
     * 创建网格布局
     */
    public RecyclerView.LayoutManager getGridLayoutManager() {
        // Sticky grid manager with the same error handling as the other two managers.
        StickyGridLayoutManager stickyGridLayoutManager = new StickyGridLayoutManager<T>(getReactContext(), spanCount, orientation, reverseLayout, getStickyHeaderProxy()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Throwable throwable) {
                    MSCCustomScrollView.reportError(MSCCustomScrollView.this, throwable);
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Throwable throwable) {
                    MSCCustomScrollView.reportError(MSCCustomScrollView.this, throwable);
                    return 0;
                }
            }
        };
        stickyGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public final int getSpanSize(int position) {
                // Example with spanCount 3: an item whose own spanCount is 1 is full span and
                // takes all 3 columns; every other item takes one.
                return isFullSpan(position) ? spanCount : 1;
            }
        });
        stickyGridLayoutManager.setItemPrefetchEnabled(false);
        return stickyGridLayoutManager;
    }

    public ReactContext getReactContext() {
        return reactContext;
    }

    /**
     * Full span means the controller item's own spanCount equals 1. It throws if the controller
     * has no item at position.
     */
    public final boolean isFullSpan(int position) {
        return scrollController.getItemAt(position).spanCount == 1;
    }

    /**
     * Runs the relayout at once on the UI thread, otherwise posts it to this view.
     */
    private void runLayoutOnUi() {
        if (UiThreadUtil.isOnUiThread()) {
            layoutRunnable.run();
        } else {
            post(layoutRunnable);
        }
    }

    @Override
    public void setUpperThreshold(int threshold) {
        // Negative values become 0; the value is stored as given, with no dp conversion.
        upperThreshold = Math.max(threshold, 0);
    }

    @Override
    public void setLowerThreshold(int threshold) {
        // A negative lowerThreshold is reported and becomes 0. Others are treated as dp and
        // converted, so 20 becomes 20dp in pixels.
        if (threshold < 0) {
            lowerThreshold = 0;
            RenderErrorReporter.reportMessage(getContext(), "[CustomScrollView] lowerThreshold < 0");
        } else {
            lowerThreshold = DensityUtil2.dpToPxInt((double) threshold);
        }
        if (scrollController == null) {
            return;
        }
        // The controller's minPreloadSize gets the threshold as passed, before clamping or
        // conversion.
        scrollController.minPreloadSize = threshold;
    }

    @Override
    public void setScrollTop(double scrollTop) {
        // A negative scrollTop is reported and clamped to 0; the value is then applied only when
        // the controller uses its simple layout, truncated to int.
        if (scrollTop < 0) {
            RenderErrorReporter.reportMessage(getContext(), "[CustomScrollView] scrollTop < 0");
            scrollTop = 0;
        }
        if (scrollController == null || !scrollController.useSimpleLayout) {
            return;
        }
        scrollController.dispatchScrollTop((int) scrollTop);
    }

    public final void setScrollIntoView(String target) {
        // When on, the target waits until flushPendingScrollIntoView; a second call before the
        // flush replaces the first target.
        if (customScrollOffsetFix) {
            // 延后到 flushPendingScrollIntoView 时再滚动
            hasPendingScroll = true;
            pendingScrollTarget = target;
        } else {
            scrollIntoView(target);
        }
    }

    private void scrollIntoView(String target) {
        // The jump happens only when the controller is in simple layout mode; scrollIntoViewOffset
        // is passed along unchanged.
        if (scrollController != null && scrollController.useSimpleLayout) {
            scrollController.scrollIntoView(target, scrollIntoViewOffset);
        }
    }

    public final void flushPendingScrollIntoView() {
        if (!customScrollOffsetFix) {
            return;
        }
        // The flag is cleared before scrolling, so each stored target runs at most once.
        if (hasPendingScroll) {
            hasPendingScroll = false;
            scrollIntoView(pendingScrollTarget);
        }
    }

    /**
     * Reads itemPositions as it stands, without refreshing it; callers that need fresh values use
     * getListVisibilityData first.
     */
    public int getComputeScrollY() {
        if (scrollController == null) {
            return 0;
        }
        return scrollController.calcItemIndexOffsetFor(itemPositions);
    }


    @Override
    public void setScrollWithAnimation(boolean animated) {
        scrollWithAnimation = animated;
    }

    @Override
    public void setScrollIntoViewOffset(double offset) {
        scrollIntoViewOffset = offset;
    }

    @Override
    public double getScrollIntoViewOffsetX() {
        return orientation == 1 ? 0 : scrollIntoViewOffset;
    }

    @Override
    public double getScrollIntoViewOffsetY() {
        return orientation == 1 ? scrollIntoViewOffset : 0;
    }

    /**
     * Asks the controller for the distance to toPosition using freshly measured visibility data.
     * If that throws, the message is reported and currentOffset is returned, so updateStickyRange
     * falls back to scrolling by its own dy.
     */
    private int computeOffset(int toPosition, int currentOffset) {
        try {
            ItemPositions listVisibilityData = getListVisibilityData();
            return scrollController.calcOffsetBetween(listVisibilityData, toPosition, currentOffset);
        } catch (Throwable e) {
            RenderErrorReporter.reportMessage(getContext(), e.getMessage());
            return currentOffset;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only acts with pre-rendering on. It moves the card of a reusable item out of its frame
        // and into recycledViews so a later pre-render or bind can take it.
        if (!preRenderEnabled) {
            return;
        }
        FrameLayout itemView = (FrameLayout) holder.itemView;
        ItemTag itemTag = (ItemTag) itemView.getTag(R.id.native_item_tag);
        CustomItem itemData = itemTag.item;
        if (itemData == null) {
            return;
        }
        // Items without a type key can't be reused, so their cards stay in the frame.
        if (!itemData.hasTypeKey) {
            // 不支持复用的跳过
            return;
        }
        if (itemView.getChildCount() == 0) {
            return;
        }
        View child = itemView.getChildAt(0);
        if (child == null) {
            return;
        }
        // 入复用池
        itemView.removeAllViews();

        // The pooled card gets its own ItemTag holding a new HashMap of the node views, so later
        // changes to the frame's tag don't reach the pooled entry.
        Map<Integer, View> viewMap = new HashMap<>(itemTag.nodeViews);
        ItemTag newTag = new ItemTag(itemData, viewMap);
        // 卡片入复用池
        child.setTag(R.id.native_item_tag, newTag);
        recycledViews.add(child);
        // 更新listNodes
        listNodeManager.detachItem(itemData.index, newTag, uiImplementation.operationQueue.getNativeViewHierarchyManager());

        // 主动释放不需要的数据
        scrollController.recycleItem(itemData);
        ReporterLogger.debug(TAG, new Object[]{null, "onViewRecycled 回收viewHolder:", itemData.index, "回收itemViewId:", child.getId(), "itemView:", child.hashCode()});
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        // Images are detached only for items that are neither sticky headers nor reusable.
        if (imageAttachFixEnabled) {
            ItemTag itemTag = (ItemTag) child.getTag(R.id.native_item_tag);
            if (itemTag != null && itemTag.item != null && !itemTag.item.stickyHeader && !itemTag.item.hasTypeKey) {
                setImageAttached(child, false);
            }
        }

        super.onChildDetachedFromWindow(child);

        final ItemTag tag = (ItemTag) child.getTag(R.id.native_item_tag);
        // Everything below runs only for spanBoundary items.
        if (tag == null || tag.item == null || !tag.item.spanBoundary) {
            return;
        }

        int position = -1;

        final int tagid = tag.item.tag;

        // 未开启预渲染时释放子视图
        if (!preRenderEnabled) {
            uiImplementation.operationQueue.getNativeViewHierarchyManager().dropView(tagid);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).removeAllViews();
            }
        }

        // Linear scan of the controller's items for the detached item's tag; position stays -1 if
        // no item has it any more, and the dispose event is still sent.
        for (int i = 0; i < getItemCount(); i++) {
            CustomItem itemAt = scrollController.getItemAt(i);
            if (itemAt != null && itemAt.tag == tag.item.tag) {
                position = i;
                break;
            }
        }
        scrollEventEmitter.emitListEvent(this, ListBuilderEvent.EventType.ITEM_DISPOSE, position, tagid);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        // Mirror of the detach step: images are attached again only for non-sticky, non-reusable
        // items.
        if (imageAttachFixEnabled) {
            ItemTag itemTag = (ItemTag) child.getTag(R.id.native_item_tag);
            if (itemTag != null && itemTag.item != null && !itemTag.item.stickyHeader && !itemTag.item.hasTypeKey) {
                setImageAttached(child, true);
            }
        }

        super.onChildAttachedToWindow(child);
    }

    /**
     * Walks the view tree depth first and toggles every MPRoundImageView it finds; it does not
     * descend below an MPRoundImageView.
     */
    private void setImageAttached(View view, boolean attached) {
        if (view instanceof MPRoundImageView) {
            MPRoundImageView imageView = (MPRoundImageView) view;
            if (attached) {
                imageView.attachImage();
            } else {
                imageView.detachImage();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setImageAttached(viewGroup.getChildAt(i), attached);
            }
        }
    }

    /**
     * Controller startOffset from the previous handled onScrolled. With scrollAnchorFix on, scroll
     * events are sent only when it changes.
     */
    public int lastStartOffset = 0;

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Turns each RecyclerView scroll step into visibility updates, scroll, upper and lower
        // events, and load-more checks.
        ScrollEventEmitter emitter = this.scrollEventEmitter;
        long uptimeMillis = SystemClock.uptimeMillis();
        // 10ms 内且没有位移的回调不处理
        boolean shouldHandle = !(uptimeMillis - emitter.lastEmitTimeMs <= 10L && dx == 0 && dy == 0);
        emitter.lastEmitTimeMs = uptimeMillis;
        if (shouldHandle) {
            updateItemPositions();
            if ((Math.abs(dx) > 0 || Math.abs(dy) > 0) && !hasScrolled) hasScrolled = true;
            // The controller's range decides both upper and lower events; a missing controller or
            // range ends handling here. The last argument is true only when scrolling down before
            // the lower event has fired.
            final MSCCustomScrollController.ScrollRange range = scrollController == null ? null : scrollController.calcScrollRange(itemPositions, getHeight(), dy > 0 && !reachedLower);
            if (range == null) {
                return;
            }
            // Scroll events go out once the user has really scrolled, or at any time on pages in
            // the duplicated-event list.
            if (MSCRenderPageConfig.isCustomScrollEventDuplicatedListed(reactContext.getRuntimeDelegate().getPageId()
                    , reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath()) || hasScrolled) {
                // 偏移没有变化时不发送scroll事件
                if (!scrollAnchorFix || lastStartOffset != range.startOffset) {
                    scrollEventEmitter.emitScroll(this, -dx, -dy);
                }
                // Records that a real scroll event came during a programmatic scroll, so
                // updateStickyRange does not send a second one.
                if (programmaticScrolling) {
                    scrollEventPending = true;
                }
            }
            lastStartOffset = range.startOffset;
            // Upper fires only while moving up and within upperThreshold of the start, once until
            // reachedUpper is cleared by layoutRunnable or an intercepted touch.
            if (dy < 0 && range.startOffset <= upperThreshold && !reachedUpper) {
                scrollEventEmitter.emitScrollToUpper(this);
                reachedUpper = true;
            }
            // The lower event follows the controller's hasMore on every handled callback;
            // reachedLower then changes the argument of the next calcScrollRange.
            if (range.hasMore) {
                scrollEventEmitter.emitScrollToLower(this);
                reachedLower = true;
            }
            // Load-more and visible-item dispatch run on any movement, and on every handled
            // callback once the list has scrolled.
            if (dx != 0 || dy != 0 || hasScrolled) {
                scrollController.checkLoadMore(getHeight());
                scrollController.dispatchVisibleItemsIfChanged(getHeight(), dy, programmaticScrolling, true);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // Reaching idle ends a programmatic scroll, so later onScrolled calls no longer set
        // scrollEventPending.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            programmaticScrolling = false;
        }
    }


    /**
     * Fills itemPositions from the current layout manager; a manager of any other kind leaves the
     * positions as they were.
     */
    private void updateItemPositions() {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        View first = null;
        View last = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            itemPositions.firstVisible = llm.findFirstVisibleItemPosition();
            itemPositions.lastVisible = llm.findLastVisibleItemPosition();
            first = llm.findViewByPosition(itemPositions.firstVisible);
            last = llm.findViewByPosition(itemPositions.lastVisible);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager llm = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span is filled with that span's first or last visible position, and
            // PerfListQuery.selectPosition reduces the array to a single first or last position.
            int[] firstVis = new int[llm.getSpanCount()];
            llm.findFirstVisibleItemPositions(firstVis);
            itemPositions.firstVisible = PerfListQuery.selectPosition(firstVis, false);
            llm.findLastVisibleItemPositions(firstVis);
            itemPositions.lastVisible = PerfListQuery.selectPosition(firstVis, true);
            first = llm.findViewByPosition(itemPositions.firstVisible);
            last = llm.findViewByPosition(itemPositions.lastVisible);
        }

        // Offsets are taken along the scroll axis, top for vertical and left for horizontal; when
        // no view is found at a position every field becomes 0.
        itemPositions.firstHeader = first == null ? 0 : (orientation == 1 ? first.getTop() : first.getLeft());
        itemPositions.lastHeader = last == null ? 0 : (orientation == 1 ? last.getTop() : last.getLeft());
        itemPositions.lastStickyIndex = first == null ? 0 : first.getWidth();
        itemPositions.firstStickyIndex = first == null ? 0 : first.getHeight();
        itemPositions.lastFooter = last == null ? 0 : last.getWidth();
        itemPositions.firstFooter = last == null ? 0 : last.getHeight();
    }

    /**
     * Horizontal or disabled lists never take touches here. When RecyclerView does intercept, both
     * reach flags are cleared so a new drag can fire upper and lower again.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        if (super.onInterceptTouchEvent(ev)) {
            reachedLower = false;
            reachedUpper = false;
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With layoutOnAttach on, attaching forces a relayout at the current size.
        if (layoutOnAttach) {
            runLayoutOnUi();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the per-frame pre-render drain while the view is off screen.
        if (preRenderEnabled && choreographer != null) {
            choreographer.removeFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, frameCallback);
        }
    }

    /**
     * Reports the framework view id rather than the Android-assigned one.
     */
    @Override
    public int getId() {
        return this.viewId;
    }

    /**
     * Whether the item is within the first rows positions of its group: rows 1 means only index 0,
     * rows 2 means indices 0 and 1, and rows of 0 or less gives false.
     */
    private boolean isInLeadingRows(int rows, MSCCustomScrollController.ItemInsets insets) {
        if (rows == 1) {
            return insets.indexInGroup == 0;
        }
        if (rows > 1) {
            return insets.indexInGroup < rows;
        }
        return false;
    }

    private boolean isInTrailingRows(int rows, MSCCustomScrollController.ItemInsets insets) {
        if (rows == 1) {
            return insets.indexInGroup == insets.groupSize - 1;
        }
        if (rows > 1) {
            return insets.indexInGroup < insets.groupSize - 1 - rows;
        }
        return false;
    }

    @Override
    public final boolean isPageScrollView() {
        return false;
    }

    @Override
    public final boolean isListScrollView() {
        return true;
    }


    /**
     * These ScrollViewProps setters are accepted and have no effect on this list.
     */
    @Override
    public void setEnableBackToTop(boolean value) {

    }

    @Override
    public void setShowScrollbar(boolean value) {

    }

    @Override
    public void setScrollLeft(double scrollLeft) {

    }

    @Override
    public void setEnhanced(boolean value) {

    }

    @Override
    public final void refresh() {
        // Called when the list type may have changed; it is a no-op unless layout type changes are
        // allowed. The empty payload is enough because applyLayoutProps reads the mode and column
        // count from the controller.
        ReporterLogger.info(TAG, "notifyListTypeChange");
        if (!layoutTypeChangeAllowed) {
            return;
        }
        applyLayoutProps(new EventPayload(new MSCReadableMap(new JSONObject())));
    }

    /**
     * 列表数据变化后通知 adapter 刷新
     *
     * @param insertIndexes
     * @param appendIndexes
     * @param deletedItems
     * @param stickyGroup
     * @param stickyChange
     * @param caseUpdate
     */
    @Override
    public final void refreshStickyState(List insertIndexes, List appendIndexes, List deletedItems, StickyHeaderGroup stickyGroup, boolean stickyChange, boolean caseUpdate) {
        // Except on pages in the fling list, a scroll in progress is stopped when items are
        // appended.
        if (!MSCRenderPageConfig.isCustomScrollFlingFixListed(reactContext.getRuntimeDelegate().getPageId(), reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath())) {
            if (getScrollState() != SCROLL_STATE_IDLE) {
                if (appendIndexes != null && appendIndexes.size() > 0) {
                    stopScroll();
                }
            }
        }
        // The sticky group is updated before the adapter is told about data changes.
        if (stickyGroup != null) {
            updateStickyHeader(stickyGroup, stickyChange);
        }

        // A full update, like any range that fails the controller's isContinuous check, falls back
        // to notifyDataSetChanged, a relayout and view restoration.
        if (caseUpdate) {
            itemAdapter.safeNotifyDataSetChanged();
            runLayoutOnUi();
            restoreReuseViews();
            return;
        }
        if (insertIndexes.size() > 0) {
            if (!scrollController.isContinuous(insertIndexes)) {
                itemAdapter.safeNotifyDataSetChanged();
                runLayoutOnUi();
                restoreReuseViews();
                return;
            }
            // Example: insertIndexes [3, 4, 5] that pass the check become one insert of 3 items at
            // position 3.
            itemAdapter.safeInsertRange((Integer) insertIndexes.get(0), insertIndexes.size());
        }
        if (appendIndexes.size() > 0) {
            if (!scrollController.isContinuous(appendIndexes)) {
                itemAdapter.safeNotifyDataSetChanged();
                runLayoutOnUi();
                restoreReuseViews();
                return;
            }
            itemAdapter.safeInsertRange((Integer) appendIndexes.get(0), appendIndexes.size());

        }
        if (deletedItems.size() > 0) {
            // Deletions that fail the check are removed one at a time, in list order.
            if (scrollController.isContinuous(deletedItems)) {
                itemAdapter.safeRemoveRange((Integer) deletedItems.get(0), deletedItems.size());
            } else {
                for (Object o : deletedItems) {
                    itemAdapter.safeRemoveRange((Integer) o, 1);
                }
            }
        }
        // Each path ends by forcing a relayout and re-registering reusable node views, since
        // diffing and recycling can leave them unregistered.
        runLayoutOnUi();
        restoreReuseViews();
    }

    @Override
    public final void disableRecycle(int viewType) {
        // A max of 0 for the type means its holders are never kept in the shared pool.
        getRecycledViewPool().setMaxRecycledViews(viewType, 0);
    }

    @Override
    public final void updateStickyRange(int from, int to, int dy) {
        // Jumps the list toward item `to`. It marks the scroll as programmatic and clears
        // scrollEventPending so onScrolled can record whether a real event followed.
        programmaticScrolling = true;
        scrollEventPending = false;
        // Distance from the current computed offset to `from`; for example from 1200 with a
        // current offset of 800 gives 400.
        int offset = from - getComputeScrollY();
        if (scrollWithAnimation) {
            final int dx = orientation == 1 ? 0 : offset;
            final int dy_ = orientation == 1 ? offset : 0;
            // The animated path scrolls the distance along the list's axis only.
            smoothScrollBy(dx, dy_);
        } else {
            // Without animation it jumps to the item, lays out at once so the target view exists,
            // then scrolls the remainder.
            scrollToPosition(to);
            runLayoutOnUi();
            if (scrollController.flatLayout) {
                // A flat layout scrolls by the caller's dy as is; otherwise the controller works
                // out the distance from the new visibility data.
                scrollBy(orientation == 1 ? 0 : dy, orientation == 1 ? dy : 0);
            } else {
                final int off = computeOffset(to, dy);
                scrollBy(orientation == 1 ? 0 : off, orientation == 1 ? off : 0);
                // 补一个scroll事件
                if (MSCRenderPageConfig.isCustomScrollTopNoScrollEventFixEnabled(reactContext.getRuntimeDelegate().getPageId()
                        , reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath())
                        && !scrollEventPending
                        && offset != 0
                ) {
                    // On enabled pages, if no scroll event fired since the jump and the distance
                    // was not zero, onScrolled is called with the same delta to produce one.
                    onScrolled(orientation == 1 ? 0 : off, orientation == 1 ? off : 0);
                }
            }
        }
    }

    @Override
    public ItemPositions getListVisibilityData() {
        // Refreshes itemPositions before returning it, unlike getComputeScrollY.
        updateItemPositions();
        return itemPositions;
    }

    @Override
    public final boolean hasStickyHeaders() {
        return canScrollVertically(1);
    }

    @Override
    public final Map toStickyMap(List list) {
        Map<Integer, CustomItem> sources = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getTag(R.id.native_item_tag) != null) {
                ItemTag itemTag = (ItemTag) view.getTag(R.id.native_item_tag);
                if (itemTag.item != null) {
                    sources.put(itemTag.item.tag, itemTag.item);
                }
            }
        }

        // With staggerWhiteSpaceFix on, sticky headers from the list that are not attached
        // children but are registered, shown and inside a ViewGroup are added too.
        if (staggerWhiteSpaceFix) {
            NativeViewHierarchyManager nativeViewHierarchyManager = uiImplementation.operationQueue.getNativeViewHierarchyManager();
            for (CustomItem customItem : (List<CustomItem>) list) {
                if (sources.containsKey(customItem.tag) || !stickyHeaderEnabled || !customItem.stickyHeader) {
                    continue;
                }
                View view = nativeViewHierarchyManager.resolveView(customItem.tag);
                if (view == null || !view.isShown() || !(view.getParent() instanceof ViewGroup)) {
                    continue;
                }

                ItemTag itemTag = (ItemTag) view.getTag(R.id.native_item_tag);
                if (itemTag.item != null) {
                    sources.put(itemTag.item.tag, itemTag.item);
                }
            }
        }
        return sources;
    }

    @Override
    public final void setStickyData(Map items) {
        NativeViewHierarchyManager nativeViewHierarchyManager = uiImplementation.operationQueue.getNativeViewHierarchyManager();

        // 更新叶子复用节点
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getTag(R.id.native_item_tag) != null) {
                ItemTag itemTag = (ItemTag) view.getTag(R.id.native_item_tag);
                if (itemTag.item != null) {
                    CustomItem newItem = (CustomItem) items.get(itemTag.item.tag);
                    if (newItem == null) {
                        continue;
                    }
                    itemTag.item = newItem;
                    // Node views are collected again for reusable items; with stickyHeaderEnabled
                    // and staggerWhiteSpaceFix both on, sticky headers are collected too.
                    boolean needUpdate = stickyHeaderEnabled && staggerWhiteSpaceFix
                            ? newItem.hasTypeKey || newItem.stickyHeader
                            : newItem.hasTypeKey;
                    if (needUpdate) {
                        itemTag.nodeViews = listNodeManager.collectViews(nativeViewHierarchyManager, newItem.reuseInfo.rootNode);
                    }
                }
            }
        }
    }

    // 把复用 item 的节点 view 重新登记到 NativeViewHierarchyManager
    private void restoreReuseViews() {
        // Skipped entirely when customReuseDisabled is set.
        if (customReuseDisabled) {
            return;
        }
        NativeViewHierarchyManager nativeViewHierarchyManager = uiImplementation.operationQueue.getNativeViewHierarchyManager();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag(R.id.native_item_tag) != null) {
                ItemTag itemTag = (ItemTag) childAt.getTag(R.id.native_item_tag);
                // Only reusable items with both node views and reuse info are checked; gaps are
                // logged and skipped rather than aborting the loop.
                if (itemTag != null && itemTag.item != null && itemTag.item.hasTypeKey) {
                    Map<Integer, View> viewMap = itemTag.nodeViews;
                    if (itemTag.nodeViews != null && itemTag.item.reuseInfo != null) {
                        Map<Integer, ListNode> listNodeMap = itemTag.item.reuseInfo.nodes;
                        if (listNodeMap == null) {
                            ReporterLogger.error(TAG, "listNodeMap error");
                            continue;
                        }
                        for (Map.Entry<Integer, View> entry : viewMap.entrySet()) {
                            ListNode listNode = listNodeMap.get(entry.getKey());
                            if (listNode == null) {
                                ReporterLogger.error(TAG, "listNode error");
                                continue;
                            }
                            // Existing registrations are kept; a view is registered under its node
                            // tag only when nothing is registered there.
                            if (nativeViewHierarchyManager.resolveView(entry.getKey()) == null) {
                                nativeViewHierarchyManager.registerView(entry.getKey(), entry.getValue(), listNodeMap.get(entry.getKey()).className);
                            }
                        }
                    } else {
                        ReporterLogger.error(TAG, "viewMap error");
                    }
                }
            }
        }
    }

    /**
     * 为待预渲染的 item 创建预渲染任务
     *
     * @param items
     */
    @Override
    public final void resetItems(List items) {
        // Queues a pre-render task for each item passed in, skipping any already handled.
        if (!preRenderEnabled) {
            return;
        }
        if (items == null || items.isEmpty()) {
            ReporterLogger.debug(TAG, null, new Object[]{"notifyPreRenderChange preRenderList empty"});
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            CustomItem itemData = (CustomItem) items.get(i);
            int position = itemData.index;

            // An item is skipped when it already has a task, or when its cachedOffset is 1 and it
            // is not marked for relayout. newPreRenderItemTask sets cachedOffset to 1, so an item
            // queued once is filtered out on the next call.
            if (itemData.cachedOffset == 1
                    && !itemData.preRenderRelayout
                    || itemData.preRenderItem != null) {
                // 重复添加，过滤
                ReporterLogger.debug(TAG, null, new Object[]{"notifyPreRenderChange 过滤任务, status:", itemData.cachedOffset, "position:", position, "preRenderItem:", itemData.preRenderItem});
                continue;
            }

            newPreRenderItemTask(itemData);
        }
    }

    /**
     * The controller removed the item of tag: its queued pre-render task is dropped, so no views
     * are built for an item that is gone.
     */
    @Override
    public final void removeStickyAt(int tag) {
        if (!preRenderEnabled) {
            return;
        }
        Iterator<CustomPreRenderItem> pre = preRenderQueue.iterator();
        while (pre.hasNext()) {
            CustomPreRenderItem preItem = pre.next();
            if (preItem.scrollItem != null && preItem.scrollItem.tag == tag) {
                pre.remove();
            }
        }
    }

    /**
     * A null task is reported and nothing is queued. Otherwise the item is linked to its task, its
     * cachedOffset is set to 1, and the queue is marked non-empty so drainPreRenderQueue polls
     * again.
     */
    private void newPreRenderItemTask(CustomItem itemData) {
        final CustomPreRenderItem preRenderItem = createPreRenderItem(itemData);
        int position = itemData.index;
        if (preRenderItem == null) {
            RenderErrorReporter.reportMessage(reactContext, "newPreRenderItemTask preRenderItem null ! position:", position, "");
            return;
        }
        itemData.preRenderItem = preRenderItem;
        itemData.cachedOffset = 1;
        preRenderQueue.add(preRenderItem);
        preRenderQueueEmpty = false;
        ReporterLogger.debug(TAG, new Object[]{null, "添加预渲染任务, position:", position, "preRenderType:", preRenderItem.preRenderType});
    }

    @Override
    public final void addStickyItem(CustomItem itemData) {
        // An item with no task gets a new queued one. An existing task is handed the item's
        // current pendingOperations instead, so the work is not queued twice.
        if (!preRenderEnabled) {
            return;
        }
        if (itemData == null) {
            return;
        }
        int position = itemData.index;
        CustomPreRenderItem current = itemData.preRenderItem;
        if (current == null) {
            newPreRenderItemTask(itemData);
            return;
        }
        List<UIViewOperationQueue.ViewOperation> pendingOperations = itemData.pendingOperations;
        current.updateOperations(pendingOperations);
        ReporterLogger.debug(TAG, new Object[]{null, "updatePreRenderedItem 更新item的预渲染任务, position:", position});
    }

    /**
     * Returns the view built by this item's finished pre-render task only if the view is
     * registered under the item's tag and its ItemTag still names this position and tag; any
     * mismatch is reported and yields null.
     */
    private View tryGetViewFromPreRenderCache(CustomItem itemData, int position, NativeViewHierarchyManager nativeViewHierarchyManager) {
        if (!preRenderEnabled) {
            return null;
        }
        // Pre-render state 2 is the only state accepted here; bindItemView moves a used task to
        // state 3, so a view is taken from the cache once.
        if (itemData.preRendered
                && itemData.preRenderItem != null
                && itemData.preRenderItem.state == 2) {
            // 从已经被预渲染的item中取
            View preRenderItemView = nativeViewHierarchyManager.resolveView(itemData.tag);
            if (preRenderItemView == null) {
                RenderErrorReporter.reportMessage(reactContext, "tryGetViewFromPreRenderCache preRenderItemView is null, position:", position,
                        "tag:", itemData.tag, "nativeViewHierarchyManager:", nativeViewHierarchyManager, "");
                return null;
            } else {
                final ItemTag oldWrapper = (ItemTag) preRenderItemView.getTag(R.id.native_item_tag);
                if (oldWrapper == null || oldWrapper.item == null) {
                    RenderErrorReporter.reportMessage(reactContext, "tryGetViewFromPreRenderCache cachedWrapper is null", nativeViewHierarchyManager, position);
                    return null;
                }

                if (oldWrapper.item.index != position) {
                    RenderErrorReporter.reportMessage(reactContext, "tryGetViewFromPreRenderCache position not match", nativeViewHierarchyManager, position);
                    return null;
                }

                if (oldWrapper.item.tag != itemData.tag) {
                    RenderErrorReporter.reportMessage(reactContext, "tryGetViewFromPreRenderCache tag not match", nativeViewHierarchyManager, position);
                    return null;
                }
                return preRenderItemView;
            }
        } else {
            ReporterLogger.debug(TAG, new Object[]{null, "tryGetViewFromPreRenderCache 预渲染获取view状态异常", "position:", position, "isPreRendered:", itemData.preRendered, "status:", itemData.preRenderItem != null ? itemData.preRenderItem.state : -1});
        }
        return null;
    }

    /**
     * Searches recycledViews from oldest to newest for a card with the same item key and removes
     * the first match from the pool.
     */
    private View tryGetViewFromRecycledCache(CustomItem itemData, int position, NativeViewHierarchyManager nativeViewHierarchyManager, boolean isPreRender) {
        if (!preRenderEnabled) {
            return null;
        }
        if (recycledViews.isEmpty()) {
            return null;
        }
        ItemTag oldWrapper;
        // Type keys from MSCCustomScrollController.getItemKey must be equal for a card to be
        // reused.
        int targetType = getItemKey(itemData);

        Iterator<View> iterator = recycledViews.iterator();
        while (iterator.hasNext()) {
            View recyclingViewFound = iterator.next();
            if (recyclingViewFound == null || recyclingViewFound.getTag(R.id.native_item_tag) == null) {
                continue;
            }
            int fromPosition = ((ItemTag) recyclingViewFound.getTag(R.id.native_item_tag)).item.index;
            oldWrapper = (ItemTag) recyclingViewFound.getTag(R.id.native_item_tag);
            if (oldWrapper == null) {
                continue;
            }
            CustomItem oldItemData = oldWrapper.item;
            if (oldItemData == null || targetType != getItemKey(oldItemData)) {
                // type不同 不能复用
                continue;
            }

            // When pre-rendering, a card last used strictly between prefetchStart and prefetchEnd
            // is passed over unless it held this very position. Example: with a window of 10 to
            // 20, a card from index 15 is skipped for position 30 but returned for position 15.
            if (isPreRender && fromPosition > itemData.prefetchStart && fromPosition < itemData.prefetchEnd) {
                if (fromPosition != position) {
                    continue;
                }
                ReporterLogger.debug(TAG, new Object[]{null, "tryGetViewFromRecycledViewCache 预渲染获取缓存时,被复用的item在一屏之内,忽略! position:", position, ",被复用的Index:", fromPosition});
            }
            iterator.remove();
            ReporterLogger.debug(TAG, new Object[]{null, "tryGetViewFromRecycledViewCache isPreRender:", isPreRender, "当前index:", position, "被复用的index:", fromPosition, "被复用的viewId:", recyclingViewFound.getId(), "被复用的itemView:", recyclingViewFound.hashCode(), "被复用的wrapper:", oldWrapper});
            return recyclingViewFound;
        }
        return null;
    }

    /**
     * Builds the task for an item. Hidden items and items with no matching pooled card get a task
     * that creates views from scratch; otherwise the task reuses the pooled card and its previous
     * reuse info, position and tag.
     */
    private CustomPreRenderItem createPreRenderItem(CustomItem itemData) {
        if (itemData == null) {
            return null;
        }
        int position = itemData.index;
        boolean hidden = !itemData.visibleFlag;

        NativeViewHierarchyManager nativeViewHierarchyManager = uiImplementation.operationQueue.getNativeViewHierarchyManager();
        if (hidden) {
            return new CustomPreRenderItem(scrollController, listNodeManager, itemData, getReactContext(), this, position, itemData.reuseInfo, nativeViewHierarchyManager, new ItemTag(itemData, null), customScrollViewReuseFix);
        }

        // 先从缓存中取
        View tmpView = tryGetViewFromRecycledCache(itemData, position, nativeViewHierarchyManager, true);
        if (tmpView == null) {
            // 缓存没有就新建
            return new CustomPreRenderItem(scrollController, listNodeManager, itemData, getReactContext(), this, position, itemData.reuseInfo, nativeViewHierarchyManager, new ItemTag(itemData, null), customScrollViewReuseFix);
        }

        ItemTag preWrapper = (ItemTag) tmpView.getTag(R.id.native_item_tag);
        CustomItem preItemData = preWrapper.item;
        int prevPosition = preItemData.index;

        ReporterLogger.debug(TAG, new Object[]{null, "newCustomPreRenderItem", "预渲染index:", position, "从缓存中拿到了itemView, itemViewId:", tmpView.getId(), "itemView:", tmpView.hashCode(), "被复用的wrapper:", preWrapper});
        return new CustomPreRenderItem(scrollController, listNodeManager, itemData, getReactContext(), this
                , position, itemData.reuseInfo, nativeViewHierarchyManager, false, preItemData.reuseInfo, prevPosition, preWrapper, tmpView, shellHelper.shellView.getId(), customScrollViewReuseFix);
    }

    /**
     * Runs every remaining operation of the in-flight task at once instead of waiting for frames,
     * then clears it.
     */
    private void releasePreRenderItem() {
        if (!preRenderEnabled) {
            return;
        }
        CustomPreRenderItem current = currentPreRenderItem;
        if (current != null) {
            // 立刻执行
            current.executePendingOperations();
            currentPreRenderItem = null;
        }
    }

    /**
     * The current task is finished first so its operations can't interleave with the requested
     * one. Then the task for this position, if queued, is taken and run immediately, so the next
     * cache lookup in bindItemView can find its view.
     */
    private void schedulePreRender(int position) {
        if (!preRenderEnabled) {
            return;
        }
        releasePreRenderItem();
        currentPreRenderItem = takePreRenderItem(position);
        releasePreRenderItem();
    }

    /**
     * 从预渲染队列中取出指定位置的任务
     *
     * @param position
     * @return
     */
    private CustomPreRenderItem takePreRenderItem(int position) {
        // Removes and returns the first queued task for position, or null if none is queued.
        Iterator<CustomPreRenderItem> pre = preRenderQueue.iterator();
        while (pre.hasNext()) {
            CustomPreRenderItem preItem = pre.next();
            if (preItem.position == position) {
                pre.remove();
                return preItem;
            }
        }
        return null;
    }

    private int getItemKey(CustomItem item) {
        return MSCCustomScrollController.getItemKey(item);
    }

    @Override
    public final int getItemViewType(int position) {
        // Stores the position for createViewHolder, which runs next for a new holder.
        currentPosition = position;
        final CustomItem itemAt = scrollController.getItemAt(position);
        @SuppressLint("ResourceType")
        int type = getItemKey(itemAt);
        // While the controller is neither keeping its reuse cache nor muted, the pool keeps up to
        // 10 holders for reusable types and 1 for the rest.
        if (!scrollController.keepReuseCache
                && scrollController.notifyListener
        ) {
            if (itemAt.hasTypeKey) {
                // 支持复用
                getRecycledViewPool().setMaxRecycledViews(type, 10);
            } else {
                // 不支持复用
                getRecycledViewPool().setMaxRecycledViews(type, 1);
            }
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // A view without a controller reports no items.
        return scrollController == null ? 0 : scrollController.getItemCount();
    }

    //新建Holder
    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Marks the holder as new for the bind that follows; bindItemView clears the mark.
        newViewHolderPending = true;

        FrameLayout itemView = new FrameLayout(getContext());
        // Relies on currentPosition from getItemViewType; a missing item throws instead of
        // creating an empty holder.
        final CustomItem itemAt = scrollController.getItemAt(currentPosition);
        if (itemAt == null) {
            throw new RuntimeException("dataSource is null when onCreateViewHolder");
        }
        ItemTag wrapper = new ItemTag(itemAt, null);
        itemView.setTag(R.id.native_item_tag, wrapper);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);

        // Marks the frame as sticky only when sticky headers are on and the item is one;
        // bindItemView reads this tag.
        if (stickyHeaderEnabled && itemAt.stickyHeader) {
            itemView.setTag(R.id.sticky_tag, true);
        }

        return viewHolder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect
     * the item at the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of
     *                 the item at the given position in the data set.
     * @param pos      The position of the item within the adapter's data set.
     */
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Binding goes through NativeRendererAop.bindItemHook with the typed holder rather than
        // calling bindItemView directly.
        NativeRendererAop.bindItemHook(this, (ItemViewHolder) holder, pos);
    }

    /**
     * Builds or updates the content view for position inside the holder's frame, then applies
     * props, measures it to the item's exact size, and sets layout params for the current mode.
     */
    public final void bindItemView(ItemViewHolder holder, int position) {
        long cpuTimeStart = System.nanoTime();
        FrameLayout itemView = (FrameLayout) holder.itemView;

        boolean isSticky = false;
        if (itemView.getTag(R.id.sticky_tag) != null && (Boolean) itemView.getTag(R.id.sticky_tag)) {
            isSticky = true;
        }

        NativeViewHierarchyManager nativeViewHierarchyManager;
        // Non-sticky items, and every item when sticky headers are on, use the shared hierarchy
        // manager. Sticky items otherwise use the custom scroll manager's or this view's private
        // one, depending on stickyObserverFixOn.
        if (!isSticky || stickyHeaderEnabled) {
            nativeViewHierarchyManager = uiImplementation.operationQueue.getNativeViewHierarchyManager();
        } else {
            if (stickyObserverFixOn) {
                nativeViewHierarchyManager = customScrollManager.getViewHierarchyManager();
            } else {
                nativeViewHierarchyManager = getNativeHierarchy();
            }
        }

        ItemTag wrapper = (ItemTag) itemView.getTag(R.id.native_item_tag);
        // firstData is the item this frame last showed; it is the diff source when the frame
        // already holds content.
        CustomItem firstData = wrapper.item;
        CustomItem itemData = scrollController.getItemAt(position);

        if (firstData == null || itemData == null) {
            throw new RuntimeException("dataSource is null when onBindViewHolder");
        }

        View itemView_;
        String debugTag;
        // 已挂在 itemView 上的子 view
        View cacheView = itemView.getChildCount() == 0 ? null : itemView.getChildAt(0);
        View preRenderView = null;

        // 没有子 view 时尝试从预渲染缓存中取
        if (cacheView == null) {
            preRenderView = tryGetViewFromPreRenderCache(itemData, position, nativeViewHierarchyManager);
            if (preRenderView == null) {
                // 触发预渲染一次
                schedulePreRender(position);
                // 再次尝试缓存取
                preRenderView = tryGetViewFromPreRenderCache(itemData, position, nativeViewHierarchyManager);
            }
        }

        if (preRenderView != null) {
            wrapper = (ItemTag) preRenderView.getTag(R.id.native_item_tag);
            // The pre-rendered view is moved under this frame, taken from any other parent first,
            // because a view can have only one parent.
            if (preRenderView.getParent() == null) {
                itemView.addView(preRenderView);
            } else if (preRenderView.getParent() != itemView) {
                ((ViewGroup) preRenderView.getParent()).removeView(preRenderView);
                itemView.addView(preRenderView);
            }
            debugTag = (String) preRenderView.getTag(R.id.native_item_prerender_type);
            itemView_ = preRenderView;
            // Marks the item as bound from its pre-render (cachedOffset 2) and moves the task to
            // state 3 so the view is not taken again.
            itemData.cachedOffset = 2;
            if (itemData.preRenderItem != null) {
                itemData.preRenderItem.state = 3;
            } else {
                RenderErrorReporter.reportMessage(reactContext, "onBindViewHolder preRenderItem null:", "position:", position, itemData.tag, preRenderView.hashCode());
            }
            wrapper.item = itemData;
            itemView.setTag(R.id.native_item_tag, wrapper);
        } else {
            if (itemData.hasTypeKey) {
                SparseArray<View> oldViewMap = null;
                String fromTag = "";
                // Reusable items in empty, non-sticky frames may take a pooled card; its ItemTag
                // becomes the frame's, and its previous item becomes the diff source.
                if (preRenderEnabled && !isSticky && cacheView == null) {
                    View recyclingCacheView = tryGetViewFromRecycledCache(itemData, position, nativeViewHierarchyManager, false);
                    if (recyclingCacheView != null) {
                        wrapper = (ItemTag) recyclingCacheView.getTag(R.id.native_item_tag);
                        firstData = wrapper.item;
                        itemView.addView(recyclingCacheView);
                        wrapper.item = itemData;
                        itemView.setTag(R.id.native_item_tag, wrapper);
                        // The old views must be collected under the previous item's tag before the
                        // diff. diffNodesWithRecording uses them as its source.
                        oldViewMap = listNodeManager.retrieveDetachedViews(firstData.tag, recyclingCacheView);
                        cacheView = recyclingCacheView;
                        fromTag = "预渲染回收-";
                    }
                }

                // With no card at all the tree is built from the item's root node; otherwise the
                // old tree is diffed into the new one. The recorded diff is used only for a card
                // that just came out of the pool.
                if (cacheView == null) {
                    itemView_ = listNodeManager.createViewTree(itemData.reuseInfo.rootNode, nativeViewHierarchyManager);
                    itemView.addView(itemView_);
                    debugTag = "复用-新建item";
                } else {
                    if (preRenderEnabled && !isSticky && oldViewMap != null) {
                        listNodeManager.diffNodesWithRecording(firstData.reuseInfo, itemData.reuseInfo, nativeViewHierarchyManager, wrapper.nodeViews, cacheView.getId(), shellHelper.shellView.getId(), false, null, oldViewMap, null, customScrollViewReuseFix);
                        debugTag = fromTag + "复用-复用RecycledItem";
                    } else {
                        listNodeManager.diffNodes(firstData.reuseInfo, itemData.reuseInfo, nativeViewHierarchyManager, wrapper.nodeViews, cacheView.getId(), shellHelper.shellView.getId(), customScrollViewReuseFix);
                        debugTag = fromTag + "复用-复用-" + firstData.index;
                    }
                    itemView_ = cacheView;
                }
                // Node views are collected again after building or diffing so later diffs and
                // restoreReuseViews see the current views, and the item's pending operations are
                // cleared because the tree now reflects them.
                wrapper.nodeViews = listNodeManager.collectViews(nativeViewHierarchyManager, itemData.reuseInfo.rootNode);
                if (itemData.pendingOperations != null) {
                    itemData.pendingOperations.clear();
                }
            } else {
                // Non-reusable sticky headers are built from their root node or diffed in place,
                // like reusable ones but without the pool.
                if (isSticky) {
                    if (cacheView == null) {
                        debugTag = "吸顶-新建item";

                        ListNode sticky = itemData.reuseInfo.rootNode;
                        itemView_ = listNodeManager.createViewTree(sticky, nativeViewHierarchyManager);
                        itemView.addView(itemView_);
                    } else {
                        debugTag = "吸顶-diff";

                        listNodeManager.diffNodes(firstData.reuseInfo, itemData.reuseInfo, nativeViewHierarchyManager, wrapper.nodeViews, cacheView.getId(), shellHelper.shellView.getId(), customScrollViewReuseFix);
                        itemView_ = cacheView;
                    }
                    wrapper.nodeViews = listNodeManager.collectViews(nativeViewHierarchyManager, itemData.reuseInfo.rootNode);
                } else {
                    if (itemData.spanBoundary) {
                        if (cacheView == null) {
                            // A new holder runs the item's queued operations and takes the
                            // resulting view by tag. An empty frame on an old holder, whose views
                            // were dropped on detach, rebuilds the tree from the root node. Either
                            // way an ITEM_BUILD event follows.
                            if (newViewHolderPending) {
                                for (UIViewOperationQueue.ViewOperation child : scrollController.getItemOperations(itemData)) {
                                    child.execute();
                                }
                                debugTag = "不复用-支持回收-新建item";
                                itemView_ = nativeViewHierarchyManager.resolveView(itemData.tag);
                            } else {
                                debugTag = "不复用-支持回收-重建item";
                                ListNode spanView = itemData.reuseInfo.rootNode;
                                itemView_ = listNodeManager.createViewTree(spanView, nativeViewHierarchyManager);
                            }
                            itemView.addView(itemView_);
                            scrollEventEmitter.emitListEvent(this, ListBuilderEvent.EventType.ITEM_BUILD, position, itemData.tag);
                        } else {
                            for (UIViewOperationQueue.ViewOperation child : scrollController.getItemOperations(itemData)) {
                                child.execute();
                            }
                            debugTag = "不复用-支持回收-更新item";
                            itemView_ = cacheView;
                        }
                    } else {
                        // Other items always run their queued operations first, then either add
                        // the view registered under the item's tag or keep the existing one.
                        for (UIViewOperationQueue.ViewOperation child : scrollController.getItemOperations(itemData)) {
                            child.execute();
                        }
                        // 叶子节点，create & setChildProps & updateLayout
                        if (cacheView == null) {
                            debugTag = "不复用-不支持回收-新建item";
                            itemView_ = nativeViewHierarchyManager.resolveView(itemData.tag);
                            itemView.addView(itemView_);
                        } else {
                            debugTag = "不复用-不支持回收-更新item";
                            itemView_ = cacheView;
                        }
                    }
                }
            }
            wrapper.item = itemData;
            // Marks the item as bound without pre-rendering (cachedOffset 3).
            itemData.cachedOffset = 3;
        }

        // The content view is tagged too, so pooling, sticky lookups and restoreReuseViews can
        // read its item.
        itemView_.setTag(R.id.native_item_tag, wrapper);
        applyItemProps(nativeViewHierarchyManager, itemData);
        // The content is measured to exactly the item's width and height from the controller;
        // sticky frames are measured the same way because they may be drawn outside normal layout.
        itemView_.measure(
                MeasureSpec.makeMeasureSpec(itemData.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemData.height, MeasureSpec.EXACTLY)
        );
        if (itemData.stickyHeader) {
            itemView.measure(
                    MeasureSpec.makeMeasureSpec(itemData.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemData.height, MeasureSpec.EXACTLY)
            );
        }
        // Masonry items get their layout params from the subclass; grid items use the measured
        // size directly.
        if (TextUtils.equals("masonry", layoutMode)) {
            setStaggerItemLayoutParams(position, itemData, itemView_, itemView);

        } else if (TextUtils.equals("grid", layoutMode)
        ) {
            itemView.setLayoutParams(new GridLayoutManager.LayoutParams(itemView_.getMeasuredWidth(), itemView_.getMeasuredHeight()));
        } else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    MeasureSpec.makeMeasureSpec(itemView_.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemView_.getMeasuredHeight(), MeasureSpec.EXACTLY)
            ));
        }
        scrollController.perfMonitor.recordRender(-1, 8, cpuTimeStart);
        onItemBound(itemData, holder, itemView);
        // The content view's id is expected to equal the item's tag; a mismatch is reported and
        // binding continues.
        if (itemView_.getId() != itemData.tag) getReactContext().getRuntimeDelegate().reportMessage(MessageFormatter.format("bind error", itemView_.getId(), itemData.tag));
        newViewHolderPending = false;

        holder.bindTag = debugTag;

        ReporterLogger.info(TAG, "onBindViewHolder end " + position + " " + debugTag + " " + itemData.typeKey);
    }

    /**
     * Pushes props to every node of the item. It uses the controller's JSON for the node when
     * there is some, and otherwise resets the scroll position of nested scroll views and swipers.
     */
    public final void applyItemProps(NativeViewHierarchyManager nativeViewHierarchyManager, CustomItem customItem) {
        //更新节点样式
        for (ListNode listNode : customItem.reuseInfo.nodes.values()) {
            if (listNode == null) {
                continue;
            }
            JSONObject jsonObject = scrollController.getItemJson(listNode.tag);
            // Controller JSON is used when present, except that with customScrollViewReuseFix on
            // an empty object is treated as absent.
            if (jsonObject != null && !(customScrollViewReuseFix && jsonObject.length() == 0)) {
                if (scrollLeftFixDisabled) {
                    nativeViewHierarchyManager.updateProperties(listNode.tag, listNode.className, new EventPayload(new MSCReadableMap(jsonObject)));
                } else {
                    // 滚动相关的 key 改为带 Direct 后缀
                    JSONObject anchorJsonObject = new JSONObject();
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            if (MSCCustomScrollController.SCROLL_KEYS.contains(key)) {
                                anchorJsonObject.put(key + "Direct", jsonObject.opt(key));
                            } else {
                                anchorJsonObject.put(key, jsonObject.opt(key));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    nativeViewHierarchyManager.updateProperties(listNode.tag, listNode.className, new EventPayload(new MSCReadableMap(anchorJsonObject)));
                }
            } else {
                JSONObject props = listNode.props;
                // Nested scroll views with no props from the controller get each scroll key their
                // static props lack set to 0. With customScrollViewReuseFix on, every key is
                // written with the Direct suffix, using the static value or 0.
                if ("MSCScrollView".equals(listNode.className)) {
                    jsonObject = new JSONObject();
                    try {
                        if (scrollLeftFixDisabled) {
                            if (!props.has("scrollLeft")) {
                                jsonObject.put("scrollLeft", 0);
                            }
                            if (!props.has("scrollTop")) {
                                jsonObject.put("scrollTop", 0);
                            }
                        } else {
                            for (String key : MSCCustomScrollController.SCROLL_KEYS) {
                                if (customScrollViewReuseFix) {
                                    jsonObject.put(key + "Direct", props.has(key) ? props.opt(key) : Integer.valueOf(0));
                                } else if (!props.has(key)) {
                                    jsonObject.put(key, 0);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("MSCSwiper".equals(listNode.className)) {
                    jsonObject = new JSONObject();
                    try {
                        if (!props.has("current")) {
                            jsonObject.put("current", 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // For any other class, an empty object from the controller is still applied, while
                // a null one applies nothing.
                if (jsonObject != null) {
                    nativeViewHierarchyManager.updateProperties(listNode.tag, listNode.className, new EventPayload(new MSCReadableMap(jsonObject)));
                }
            }
        }
    }
}
