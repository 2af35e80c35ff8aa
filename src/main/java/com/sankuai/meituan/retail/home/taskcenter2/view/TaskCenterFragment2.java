/*
 * Shows the task center as a single RecyclerView with a growth section, an optional product
 * section and an optional comment section, plus a tab layout that jumps to each section and a
 * footer pull-to-refresh that appends further comment pages. loadData asks the presenter for
 * tasks, and showCenterTask, a TaskCenterView callback, rebuilds items, tab counts and tabs. Later
 * pages go through requestNextPage and handleCommentPage, which replace or append entries from
 * commentStartIndex onward, so items, commentStartIndex and pageIndex are shared state and the
 * initial load must come before paging. Static helpers give the listener classes access to private
 * members, and ItemHeightLayoutManager records item heights so the arc header can follow the
 * scroll.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.bluetooth.refreshview.PullToRefreshView;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CenterTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CommentTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EmptyGrowthTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.GrowthTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.ProductTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.SectionHeaderTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.SectionTitleTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.StatInfo;
import com.sankuai.meituan.retail.home.taskcenter2.domain.usercase.TaskListUseCase;
import com.sankuai.meituan.retail.home.taskcenter2.presenter.TaskCenterContract;
import com.sankuai.meituan.retail.home.taskcenter2.presenter.TaskCenterPresenter;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.CommentTaskViewBinder;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.ProductTaskViewBinder;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.SectionHeaderViewBinder;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.SectionTitleViewBinder;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.growth.EmptyGrowthViewBinder;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.growth.GrowthTaskViewBinder;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.utils.RequestTagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterProvider(value = TaskCenterPresenter.class)
public class TaskCenterFragment2 extends RetailMVPFragment<TaskCenterPresenter> implements TaskCenterContract.TaskCenterView {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound by ButterKnife in initViews; public so the tab and scroll listener classes can reach
     * it.
     */
    @BindView(R.id.rv_task)
    public RecyclerView recyclerView;

    /**
     * Moved vertically by the scroll listener so it follows the list content.
     */
    @BindView(R.id.view_arc)
    public View arcView;

    @BindView(R.id.tablayout)
    public TaskCenterTabLayout tabLayout;
    @BindView(R.id.pull_to_refresh_scroll_view)
    public PullToRefreshView pullToRefreshScrollView;
    @BindView(R.id.tv_my_awards)
    public TextView myAwardTv;

    /**
     * These keys are added as tabs and passed to setCurrentItem. The tab listener compares Tab.key
     * against literals equal to them instead of these constants, so renaming a tab means changing
     * both places.
     */
    public static final String GROWTH_TAB = "成长任务";
    public static final String PRODUCT_TAB = "商品维护";
    public static final String COMMENT_TAB = "差评回复";
    /**
     * Computed once when the class loads; shared by the item decoration and
     * ItemHeightLayoutManager.
     */
    private static final int ITEM_SPACING = DisplayUtils.dp2px(10.0f);

    /**
     * Created once in initTabs; updateTabCounts changes their counts, and updateTabs or
     * showCenterTask rebuild tab views from them on every load.
     */
    private TaskCenterTab growthTab;
    private TaskCenterTab productTab;
    private TaskCenterTab commentTab;

    /**
     * Mutated in place by showCenterTask and handleCommentPage, then handed to taskAdapter.
     */
    public List<Object> items = new ArrayList<>();
    private DefaultMultiTypeAdapter taskAdapter;

    /**
     * Set by scrollToItem when its target lies below the visible range, and cleared by the scroll
     * listener once scrolling goes idle.
     */
    private boolean pendingScroll;
    private int pendingScrollPosition;
    /**
     * Index in items of the first CommentTask. It is set only when a load contains comments and
     * otherwise keeps its previous value, which starts at 0.
     */
    private int commentStartIndex = 0;
    /**
     * Last comment page requested. It is incremented before each request, decremented on failure,
     * and reset to 0 when the tasks are loaded and when the fragment resumes or changes visibility
     * while not visible.
     */
    private int pageIndex = 0;

    public TaskCenterFragment2() {
    }

    /**
     * Each static helper below just forwards to a private member so the separate listener classes
     * can use it.
     */
    public static int getProductHeaderPosition(TaskCenterFragment2 fragment) {
        return fragment.findProductHeaderPosition();
    }

    public static void scrollRecyclerTo(TaskCenterFragment2 fragment, RecyclerView recyclerView, int position) {
        fragment.scrollToItem(recyclerView, position);
    }

    public static void applyCommentPage(TaskCenterFragment2 fragment, TaskListUseCase.Result result) {
        fragment.handleCommentPage(result);
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setPendingScroll(TaskCenterFragment2 fragment, boolean pendingScroll) {
        fragment.pendingScroll = pendingScroll;
        return pendingScroll;
    }

    public static int getItemSpacing() {
        return ITEM_SPACING;
    }

    public static int getCommentHeaderPosition(TaskCenterFragment2 fragment) {
        return fragment.findCommentHeaderPosition();
    }

    public static boolean isPendingScroll(TaskCenterFragment2 fragment) {
        return fragment.pendingScroll;
    }

    public static int getPendingScrollPosition(TaskCenterFragment2 fragment) {
        return fragment.pendingScrollPosition;
    }

    public static void fetchNextPage(TaskCenterFragment2 fragment) {
        fragment.requestNextPage();
    }

    /**
     * Post-decrement returns the value before the decrement; the only caller ignores it.
     */
    public static int decrementPageIndex(TaskCenterFragment2 fragment) {
        return fragment.pageIndex--;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.retail_layout_task_center;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Binding must come before initTabs and setupRecyclerView, since both read bound views.
     */
    @Override
    public final void initViews(@NonNull View rootView) {
        super.initViews(rootView);

        ButterKnife.bind(this, rootView);

        initTabs();
        setupRecyclerView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Loads only when the fragment is visible and user-visible. Otherwise it just resets
     * pageIndex, so paging restarts from page 1 after the next load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && getUserVisibleHint()) {
            loadData();
        } else {
            pageIndex = 0;
        }
    }

    /**
     * Uses the same visibility rule as onResume, so showing the fragment again reloads tasks from
     * scratch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible() && getUserVisibleHint()) {
            loadData();
        } else {
            pageIndex = 0;
        }
    }

    /**
     * Resetting first makes the next footer refresh request page 1, which is the case
     * handleCommentPage treats as replacing the comments from the initial load.
     */
    private void loadData() {
        pageIndex = 0;
        getPresenter().loadTasks();
    }

    @Override
    public final String getRequestTag() {
        return RequestTagUtils.getTag(this);
    }

    /**
     * The three tab objects start with count 0 and are not added to the layout here;
     * updateTabCounts fills the counts and updateTabs adds the tabs.
     */
    private void initTabs() {
        myAwardTv.setOnClickListener(new TaskCenterFragment2$1(this));

        growthTab = new TaskCenterTab(getContext(), GROWTH_TAB, 0);
        productTab = new TaskCenterTab(getContext(), PRODUCT_TAB, 0);
        commentTab = new TaskCenterTab(getContext(), COMMENT_TAB, 0);

        tabLayout.setOnTabChangeListener(new TaskCenterFragment2$2(this));
    }

    /**
     * Linear scan of the adapter's items for the SectionTitleTask that showCenterTask inserts
     * before the product tasks. For example, with a growth header, two growth tasks and then that
     * title, it returns 3. When the title is absent it returns 0, the growth header, so the list
     * scrolls to the top.
     */
    private int findProductHeaderPosition() {
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) recyclerView.getAdapter();
        List<Object> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof SectionTitleTask && "商品维护任务".equals(((SectionTitleTask) item).getTitle())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same scan as findProductHeaderPosition, for the title showCenterTask inserts before the
     * comment tasks; it also falls back to 0.
     */
    private int findCommentHeaderPosition() {
        DefaultMultiTypeAdapter adapter = (DefaultMultiTypeAdapter) recyclerView.getAdapter();
        List<Object> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof SectionTitleTask && "差评回复任务".equals(((SectionTitleTask) item).getTitle())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each item class is registered with its own view binder. The same layout manager instance
     * goes to the scroll listener, so its recorded heights drive the arc offset. Both refresh
     * directions start disabled; showCenterTask enables footer refresh only when more comments
     * remain.
     */
    private void setupRecyclerView() {
        ItemHeightLayoutManager layoutManager = new ItemHeightLayoutManager(getContext(), ItemHeightLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        taskAdapter = new DefaultMultiTypeAdapter();
        taskAdapter.registerViewType(SectionHeaderTask.class, new SectionHeaderViewBinder());
        taskAdapter.registerViewType(EmptyGrowthTask.class, new EmptyGrowthViewBinder());
        taskAdapter.registerViewType(GrowthTask.class, new GrowthTaskViewBinder());
        taskAdapter.registerViewType(ProductTask.class, new ProductTaskViewBinder());
        taskAdapter.registerViewType(CommentTask.class, new CommentTaskViewBinder());
        taskAdapter.registerViewType(SectionTitleTask.class, new SectionTitleViewBinder());

        recyclerView.setAdapter(taskAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new TaskCenterFragment2$3(this));
        recyclerView.addOnScrollListener(new TaskCenterFragment2$4(this, layoutManager));

        pullToRefreshScrollView.setHeaderRefreshable(false);
        pullToRefreshScrollView.setFooterRefreshale(false);
        pullToRefreshScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pullToRefreshScrollView.setOnFooterRefreshListener(new TaskCenterFragment2$5(this));
    }

    /**
     * pageIndex is pre-incremented into the request params, so the first call after a load asks
     * for page 1. The outcome reaches TaskCenterFragment2$6.
     */
    private void requestNextPage() {
        TaskListUseCase taskListUseCase = new TaskListUseCase(getRequestTag());
        PresenterManager.getInstance().attach(taskListUseCase, new TaskListUseCase.RequestParams(++pageIndex), new TaskCenterFragment2$6(this));
    }

    /**
     * finishRefreshing runs first so the footer spinner stops even when the fragment is detached
     * or the result is null.
     */
    private void handleCommentPage(TaskListUseCase.Result result) {
        pullToRefreshScrollView.finishRefreshing();
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (result == null || result.page == null) {
            return;
        }
        List<CommentTask> tasks = result.page.getLists();
        // An empty page means nothing more to fetch, so footer refresh is turned off and items
        // stay as they are.
        if (CollectionUtils.isEmpty(tasks)) {
            pullToRefreshScrollView.setFooterRefreshale(false);
            return;
        }
        // On the first page, drop the comment tasks that came with the initial load
        if (pageIndex == 1 && commentStartIndex < items.size() && items.get(commentStartIndex) instanceof CommentTask) {
            // Removes every entry from commentStartIndex to the end, which relies on comments
            // being the last section. For example, commentStartIndex 6 with 9 items removes 3
            // entries, leaving 6.
            while (commentStartIndex < items.size()) {
                items.remove(commentStartIndex);
            }
        }
        items.addAll(tasks);
        taskAdapter.notifyDataSetChanged();
        // Stops paging once the number of comments in the list reaches the page's getCount()
        // value. For example, commentStartIndex 6 with 26 items gives 20, so a count of 20 turns
        // the footer off.
        if (items.size() - commentStartIndex >= result.page.getCount()) {
            pullToRefreshScrollView.setFooterRefreshale(false);
        }
    }

    /**
     * A null statInfo leaves all three counts at 0.
     */
    private void updateTabCounts(StatInfo statInfo) {
        int commentCount = 0;
        int growthCount = 0;
        int productCount = 0;
        if (statInfo != null) {
            commentCount = statInfo.getCommentTaskCount();
            growthCount = statInfo.getGrowthPlanTaskCount();
            productCount = statInfo.getProductTaskCount();
        }
        growthTab.setCount(growthCount);
        productTab.setCount(productCount);
        commentTab.setCount(commentCount);
    }

    /**
     * The growth tab is always added, while the product and comment tabs appear only when their
     * sections exist. Growth is selected by default; if the growth list is empty, the first
     * non-empty section (product, then comment) is selected and scrolled to. The header lookups
     * read adapter items, so this must run after taskAdapter.setItems.
     */
    private void updateTabs(List<GrowthTask> growthList, List<ProductTask> productList, final List<CommentTask> commentList) {
        tabLayout.removeAllViews();
        tabLayout.addTab(growthTab.buildTab());
        if (!CollectionUtils.isEmpty(productList)) {
            tabLayout.addTab(productTab.buildTab());
        }
        if (!CollectionUtils.isEmpty(commentList)) {
            tabLayout.addTab(commentTab.buildTab());
        }
        tabLayout.setCurrentItem(GROWTH_TAB);
        if (CollectionUtils.isEmpty(growthList)) {
            if (!CollectionUtils.isEmpty(productList)) {
                tabLayout.setCurrentItem(PRODUCT_TAB);
                scrollToItem(recyclerView, findProductHeaderPosition());
            } else if (!CollectionUtils.isEmpty(commentList)) {
                tabLayout.setCurrentItem(COMMENT_TAB);
                scrollToItem(recyclerView, findCommentHeaderPosition());
            }
        }
    }

    /**
     * A null task shows only the growth header and its empty placeholder under a single growth
     * tab; footer refresh is not changed in that case.
     */
    @Override
    public final void showCenterTask(CenterTask task) {
        if (task == null) {
            tabLayout.removeAllViews();
            tabLayout.addTab(growthTab.buildTab());
            tabLayout.setCurrentItem(GROWTH_TAB);
            items.clear();
            items.add(new SectionHeaderTask("成长任务"));
            items.add(new EmptyGrowthTask("暂无成长任务"));
            taskAdapter.setItems(items);
            return;
        }
        final StatInfo statInfo = task.getStatInfo();
        updateTabCounts(statInfo);
        final List<GrowthTask> growthList = task.getGrowthPlanTaskList();
        final List<ProductTask> productList = task.getProductTaskList();
        final List<CommentTask> commentList = task.getCommentTaskList();

        items.clear();
        items.add(new SectionHeaderTask("成长任务"));
        if (CollectionUtils.isEmpty(growthList)) {
            items.add(new EmptyGrowthTask("暂无成长任务"));
        } else {
            items.addAll(growthList);
        }
        if (!CollectionUtils.isEmpty(productList)) {
            items.add(new SectionTitleTask("商品维护任务"));
            items.addAll(productList);
        }
        if (!CollectionUtils.isEmpty(commentList)) {
            items.add(new SectionTitleTask("差评回复任务"));
            // Taken before the comments are appended, so it points at the first comment. For
            // example, a header, two growth tasks, a product title, one product and the comment
            // title give 6.
            commentStartIndex = items.size();
            items.addAll(commentList);
            // Footer refresh is enabled only while fewer comments are loaded than statInfo
            // reports; for example, 10 loaded of 25 enables it.
            pullToRefreshScrollView.setFooterRefreshale(statInfo != null && commentList.size() < statInfo.getCommentTaskCount());
        } else {
            pullToRefreshScrollView.setFooterRefreshale(false);
        }
        // Must come before updateTabs, which scrolls to positions looked up in the adapter's
        // items.
        taskAdapter.setItems(items);
        updateTabs(growthList, productList, commentList);
    }

    /**
     * Picks one of three strategies by comparing the target with the visible range. Above the
     * range, it smooth-scrolls. Inside the range, it scrolls by the child's top so the target
     * aligns with the top edge. Below the range, it smooth-scrolls and queues a second call for
     * when scrolling stops; that call lands in the visible case and does the final alignment. For
     * example, with positions 3 to 8 visible, a target of 12 takes the last branch.
     */
    private void scrollToItem(RecyclerView recyclerView, int position) {
        if (recyclerView == null) {
            return;
        }
        // With no children, for example before the first layout, positions cannot be compared, so
        // it jumps without animation and puts the target at offset 0.
        if (recyclerView.getChildCount() == 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            return;
        }
        final int firstVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        final int lastVisiblePosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstVisiblePosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisiblePosition) {
            // Converts the adapter position to a child index, for example first visible 3 and
            // position 5 give child 2.
            int positionIndex = position - firstVisiblePosition;
            if (positionIndex >= 0 && positionIndex < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(positionIndex).getTop());
            }
        } else {
            // Target is below the visible range: scroll there first, then align it once scrolling stops
            recyclerView.smoothScrollToPosition(position);
            pendingScroll = true;
            pendingScrollPosition = position;
        }
    }

    /**
     * LinearLayoutManager that remembers laid-out item heights by adapter position, so the
     * vertical scroll offset can be summed from real heights instead of the default estimate.
     */
    public static final class ItemHeightLayoutManager extends LinearLayoutManager {

        /**
         * Holds only positions that have been laid out at least once; later layouts overwrite
         * entries, but none are ever removed.
         */
        private Map<Integer, Integer> itemHeights = new HashMap<>();

        private ItemHeightLayoutManager(Context context) {
            super(context);
        }

        public ItemHeightLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        private ItemHeightLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public final void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            final int count = getItemCount();
            // findViewByPosition finds only attached views, so off-screen positions keep their
            // earlier height or stay absent.
            for (int i = 0; i < count; i++) {
                final View itemView = findViewByPosition(i);
                if (itemView != null) {
                    itemHeights.put(i, itemView.getHeight());
                }
            }
        }

        /**
         * The offset is the sum of height plus ITEM_SPACING for each position above the first
         * visible one, minus that item's y. For example, with heights 100 and 200, a spacing of
         * 30, and first visible position 2 at y -40, the result is 40 + 130 + 230 = 400. Positions
         * with no recorded height count only their spacing.
         */
        @Override
        public final int computeVerticalScrollOffset(RecyclerView.State state) {
            if (getChildCount() == 0) {
                return 0;
            }
            final int firstVisiblePosition = findFirstVisibleItemPosition();
            final View itemView = findViewByPosition(firstVisiblePosition);
            if (itemView == null) {
                return 0;
            }
            final float itemViewY = itemView.getY();
            int offset = -(int) itemViewY;
            for (int i = 0; i < firstVisiblePosition; i++) {
                offset += (itemHeights.get(i) == null ? 0 : itemHeights.get(i)) + ITEM_SPACING;
            }
            return offset;
        }
    }
}
