/*
 * Runs the retail home task screen. It embeds a task-info child fragment and a bad-review child
 * fragment, and passes data from its TaskPresenter2 either to those children or to its own views.
 * Presenter callbacks switch the screen between content, network-error and no-task states.
 * showMonitorInfo builds a horizontal row of tab buttons, one per monitor item of a supported
 * type, and keeps that row in step with a ViewPager through the shared selectedIndex and
 * scrollIndex fields. Badge counts are gathered into one BadgeNumBean and posted as a sticky
 * EventBus event. The fragment registers with EventBus while its view exists and refreshes through
 * the presenter on enabled EnabledFlag events.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeView;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.EnabledFlag;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.MonitorItemEntity;
import com.sankuai.meituan.retail.home.task.TaskListContract;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.BadgeNumBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.presenter.TaskPresenter2;
import com.sankuai.meituan.retail.home.task.view.RetailTaskNewActivity;
import com.sankuai.meituan.retail.home.task.view.interfaces.TaskViewCallback;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductInfoErrorHelper;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import com.sankuai.meituan.retail.view.adapter.InfoImprovementFragmentAdapter;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;
import com.sankuai.wme.utils.ObjectIdentity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 任务fragment
 */
public class TaskFragment extends RetailMVPFragment<TaskPresenter2>
        implements TaskListContract.TaskListView, RefreshListener, TaskViewCallback, TaskInfoFragment.TaskHostCallback {

    @BindView(R.layout.retail_food_category_sub_pop_item)
    public View mBadReviewView;
    @BindView(R.layout.retail_food_folder_new)
    public View mTaskInfoView;
    @BindView(R.layout.retail_view_divider_horizontal_marginrightleft)
    public LinearLayout mLlLayoutButton;
    @BindView(R.layout.rider_map_title_mark_view)
    public LinearLayout mLlDefault;
    @BindView(R.layout.retail_popup_window_weight_unit)
    public ImageView mIvDefault;
    @BindView(R.layout.mach_assistant_bundle_manager_download_item)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.task_head_root)
    public View mTaskHeadRoot;
    @BindView(R.id.textview_shuliang)
    public TextView mTvNumTotal;
    @BindView(R.id.refresh_header)
    public RefreshHeader mRefreshHeader;
    @BindView(R.id.pull_refresh_hover_layout)
    public PullRefreshHoverLayout mPullRefreshHoverLayout;
    @BindView(R.id.root_layout_button)
    public HorizontalScrollView mRootButton;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_retry)
    public TextView mTvRetry;
    @BindView(R.id.tv_default_bold)
    public TextView mTvDefaultBold;
    @BindView(R.id.tv_default)
    public TextView mTvDefault;
    @BindView(R.id.tv_link)
    public TextView mTvLink;
    @BindView(R.id.root_network)
    public View rootNetwork;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    /**
     * Monitor item types that get a tab in showMonitorInfo. isSupportedType searches this array
     * linearly, so items of any other type are skipped and never reach the adapter.
     */
    public int[] supportedTypes = {1, 2, 4, 5, 6, 7, 10, 11, 12, 13};
    /**
     * Rebuilt only when the ordered list of supported types differs from adapter.types. Setting it
     * to null forces a rebuild on the next showMonitorInfo, which is what resetState relies on.
     */
    public InfoImprovementFragmentAdapter adapter = null;
    /**
     * Index of the highlighted tab and of the pager page. -1 means nothing is chosen yet, so the
     * next showMonitorInfo picks a default. The value persists across calls until resetState.
     */
    public int selectedIndex = -1;
    /**
     * Index of the tab the row was last scrolled to. scrollTabIntoView compares it with the target
     * index to decide whether to add an extra tab width.
     */
    public int scrollIndex = 0;

    /**
     * A single instance that showMonitorInfo and showBadgesWithMonitor both mutate and repost as
     * sticky. Each post therefore carries the latest value of both counts.
     */
    public BadgeNumBean badgeNum = new BadgeNumBean();

    public ShopPrivilegeView headerHelper;

    public TaskInfoFragment taskInfoFragment;
    public BadReviewFragment badReviewFragment;


    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_fragment_task);
    }

    @Override
    public PresenterProvider2<TaskPresenter2> createPresenter() {
        return new PresenterProvider2<TaskPresenter2>() {
            @Override
            public TaskPresenter2 getPresenter() {
                return new TaskPresenter2();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // clearSelection only forwards to the presenter's onTaskClick. Page analytics is updated
        // only while the fragment is visible.
        clearSelection();
        if (this.isVisible()) {
            getPageParams();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to shown does any work. Unlike onResume, it also refreshes the
        // privilege header.
        if (!hidden) {
            clearSelection();
            getPageParams();
            refreshHeaderHelper();
        }
    }

    private void getPageParams() {
        // An empty parameter map is sent, so only the page identifier is reported.
        HashMap pageInfo = new HashMap();
        AnalyticsHelper.updatePageInfo(TaskFragment.this, "c_ixvoza_online_e_yz950tha", pageInfo);
    }

    @Override
    public void initViews(@NonNull final View view) {
        super.initViews(view);
        // Views must be bound before onBusySelected uses mRefreshHeader and before
        // initHeaderHelper runs.
        ButterKnife.bind(this, view);
        onBusySelected();
        initHeaderHelper(view);
    }

    private void onBusySelected() {
        mRefreshHeader.setOnRefreshListener(this);
        // The child fragments are created once and kept if initViews runs again on this instance,
        // so their listener references keep pointing here. replace then reattaches them to the new
        // containers. commitAllowingStateLoss lets the transaction run even after state is saved,
        // at the cost of not restoring it.
        if (taskInfoFragment == null)
            taskInfoFragment = TaskInfoFragment.newInstanceWithListener(this);
        if (badReviewFragment == null) {
            badReviewFragment = new BadReviewFragment();
            badReviewFragment.listener = this;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container_task_info, taskInfoFragment);
        ft.replace(R.id.fl_container_bad_review, badReviewFragment);
        ft.commitAllowingStateLoss();
        // Paired with the unregister in onDestroyView, so each created view has one registration
        // while it exists.
        EventBus.getDefault().register(this);
    }

    private void clearSelection() {
        // Despite the name, no local selection state is touched here. It only calls the
        // presenter's onTaskClick and does nothing before a presenter exists.
        if (getPresenter() != null)
            getPresenter().onTaskClick();
    }

    @OnClick(R.id.tv_link)
    public void clickGuideLink() {
        RetailTaskNewActivity.start(getContext());
    }

    @OnClick(R.id.tv_retry)
    public void clickRetryButton() {
        clearSelection();
    }

    @Override
    public void showTaskProgress(int mode) {//0：进度状态，1：消息失败状态，2：没任务的状态
        switch (mode) {
            case 0:
                showContent();
                break;
            case 1:
                mLlDefault.setVisibility(View.VISIBLE);
                setContentVisibility(View.GONE);
                mIvDefault.setImageResource(Paladin.trace(R.drawable.retail_ic_empty_placeholder));
                mTvDefaultBold.setVisibility(View.VISIBLE);
                mTvDefault.setText(R.string.retail_home_task_net_error_prompt2);
                mTvRetry.setVisibility(View.VISIBLE);
                break;
            case 2:
                getCategoryId();
                break;
            default:
                break;
        }
    }

    private void getCategoryId() {
        // No-task placeholder. The bold line and the retry button are hidden because there is
        // nothing to retry.
        mLlDefault.setVisibility(View.VISIBLE);
        setContentVisibility(View.GONE);
        mIvDefault.setImageResource(Paladin.trace(R.drawable.retail_ic_no_task));
        mTvDefaultBold.setVisibility(View.GONE);
        mTvDefault.setText(R.string.retail_home_task_no_task);
        mTvRetry.setVisibility(View.GONE);
    }

    /**
     * Network-error placeholder with the retry button visible. Tapping tv_retry calls
     * clearSelection.
     */
    private void showNetErrorState() {
        mLlDefault.setVisibility(View.VISIBLE);
        setContentVisibility(View.GONE);
        mIvDefault.setImageResource(Paladin.trace(R.drawable.retail_ic_empty_placeholder));
        mTvDefaultBold.setVisibility(View.VISIBLE);
        mTvDefault.setText(R.string.retail_home_task_net_error_prompt2);
        mTvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Content sections that are toggled together. mViewPager is not in this set; showMonitorInfo
     * sets its visibility separately.
     */
    private void setContentVisibility(int visibility) {
        mTaskInfoView.setVisibility(visibility);
        mBadReviewView.setVisibility(visibility);
        mTaskHeadRoot.setVisibility(visibility);
        mRootButton.setVisibility(visibility);
        rootNetwork.setVisibility(visibility);
    }

    private void showContent() {
        mLlDefault.setVisibility(View.GONE);
        setContentVisibility(View.VISIBLE);
    }

    @Override
    public String getTaskTag() {
        // The tag is derived from the identity of this instance, so it differs per fragment
        // object. initHeaderHelper also uses it as headerHelper.expireDate.
        return ObjectIdentity.identityOf(TaskFragment.this);
    }

    @Override
    public void showTaskPack(TaskPack taskPack, boolean iterate, boolean showNavigationIcon) {
        if (null != taskInfoFragment)
            taskInfoFragment.refreshTaskAll(taskPack, iterate, showNavigationIcon);
    }


    @Override
    public void showBadReviews(List<BadReview> badReviews) {
        if (null != badReviewFragment)
            badReviewFragment.showBadReviews(badReviews);
    }

    /**
     * Returns true for null data, a null class list, mNetCode == -1, or a negative-count total
     * that is not positive.
     */
    public static boolean isDataEmpty(InfoMonitorRespData data) {
        // showMonitorInfo does not call this. It checks the first three conditions itself, hides
        // the header only when the total is exactly zero, and lets a negative total through to tab
        // building.
        return data == null ||
                data.getClassList() == null
                || data.mNetCode == -1
                || data.getNegCountTotal() <= 0;
    }

    @Override
    public void showMonitorInfo(final InfoMonitorRespData data, boolean requestFromNet) {
        // Missing or failed data shows the network row inside the header instead of tabs and
        // pager. No badge count is posted in this case.
        if (data == null ||
                data.getClassList() == null
                || data.mNetCode == -1) {
            mTaskHeadRoot.setVisibility(View.VISIBLE);
            mRootButton.setVisibility(View.GONE);
            rootNetwork.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            return;
        }
        // When requestFromNet is false the counts are still shown, but badgeNum is neither changed
        // nor reposted.
        if (requestFromNet) {
            badgeNum.maintainNum = data.getNegCountTotal();
            EventBus.getDefault().postSticky(badgeNum);
        }
        // A zero total hides the whole monitor header, pager included, and returns before the
        // existing tabs and adapter are touched.
        if (data.getNegCountTotal() == 0) {
            mTaskHeadRoot.setVisibility(View.GONE);
            mRootButton.setVisibility(View.GONE);
            rootNetwork.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            return;
        } else {

            mTaskHeadRoot.setVisibility(View.VISIBLE);
            mRootButton.setVisibility(View.VISIBLE);
            rootNetwork.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        }
        // The test is strictly less than 99. For example, 98 shows "98" while 99 and above show
        // "99+". The same rule applies to each tab label below.
        mTvNumTotal.setText(data.getNegCountTotal() < 99 ? "" + data.getNegCountTotal() : "99+");

        // A null list returns before removeAllViews, so the previous tab buttons stay in place.
        final List<MonitorItemEntity> monitorItems = StockDataUtils.buildMonitorItems(data);
        if (monitorItems == null) {
            return;
        }
        // Tabs are rebuilt from scratch on each call. index counts only supported items, so tab
        // positions, the types list and pager pages share one numbering. For example, items of
        // types 3, 1 and 5 yield tabs 0 and 1 with types [1, 5], and type 3 is skipped.
        mLlLayoutButton.removeAllViews();
        final List<Integer> types = new ArrayList<>();
        int index = 0;
        for (MonitorItemEntity entity : monitorItems) {
            if (!isSupportedType(entity.getType())) {
                continue;
            }
            types.add(entity.getType());
            View view = createTabButton(index);
            TextView textview = (TextView) view.findViewById(R.id.textView);
            textview.setTag(entity.getType());
            textview.setText(ProductInfoErrorHelper.describeErrorType(entity.getType()) + (entity.getNegCount() < 99 ? "" + entity.getNegCount() : "99+"));
            mLlLayoutButton.addView(view);
            // A default is chosen only when nothing is selected, so an earlier choice survives
            // refreshes. The first supported item with a positive count wins. If every count is
            // zero, selectedIndex stays -1 and no tab is highlighted.
            if (selectedIndex == -1 && entity.getNegCount() > 0) {
                //默认选中第一个有数据的商品异常data类型
                selectedIndex = index;
                final int selected = selectedIndex;
                // The scroll is deferred by 100 ms because a freshly added button has no width
                // yet. scrollTabIntoView keeps retrying while the width is still zero.
                textview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollTabIntoView(selected);
                    }
                }, 100);
            }
            // Every button is a new view, so this also leaves each non-selected tab unhighlighted.
            textview.setSelected(selectedIndex == index);
            index++;
        }
        if (!CollectionUtils2.isEmpty(types)) {
            // List.equals compares types and order. An identical list keeps the current adapter
            // and page; any change builds a new adapter, attaches it and moves to selectedIndex.
            if (adapter == null || !types.equals(adapter.types)) {
                adapter = new InfoImprovementFragmentAdapter(getChildFragmentManager(), types);
                mViewPager.setAdapter(adapter);
                mViewPager.setCurrentItem(selectedIndex);
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Returns early when the selection already matches, for example after a
                        // tab click has set selectedIndex before calling setCurrentItem. This
                        // avoids repeating the highlight and scroll.
                        if (selectedIndex == position) {
                            return;
                        }
                        selectedIndex = position;
                        highlightTab(position);
                        scrollTabIntoView(selectedIndex);
                        scrollIndex = selectedIndex;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    private View createTabButton(int index) {
        // Inflating with a null parent means the root's layout attributes are not applied. The
        // view tag holds the tab position that onClick reads back, while the inner TextView's tag
        // holds the item type.
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_goods_info_improve_button_style), null);
        view.setTag(index);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (int) v.getTag();
                if (selectedIndex == p) {
                    return;
                }
                selectedIndex = p;
                highlightTab(selectedIndex);
                scrollTabIntoView(selectedIndex);
                scrollIndex = selectedIndex;
                // A tab click also asks the presenter to refresh. The pager moves only if the
                // adapter has a page at p, which covers tabs shown before an adapter exists.
                if (getPresenter() != null)
                    getPresenter().refreshData();
                if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > p) {
                    mViewPager.setCurrentItem(selectedIndex);
                }

            }
        });
        return view;
    }

    private void highlightTab(int index) {
        int childCount = mLlLayoutButton.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mLlLayoutButton.getChildAt(i).findViewById(R.id.textView).setSelected(false);
        }
        // This bounds check keeps a pager position beyond the current number of buttons from
        // failing.
        if (index < mLlLayoutButton.getChildCount()) {
            TextView textView = (TextView) mLlLayoutButton.getChildAt(index).findViewById(R.id.textView);
            textView.setSelected(true);
        }
    }

    /**
     * 是否为支持的异常类型
     */
    private boolean isSupportedType(int type) {
        for (int supportedType : supportedTypes) {
            if (supportedType == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the button row so the chosen tab is near the middle, and records that tab in
     * scrollIndex.
     */
    private void scrollTabIntoView(final int index) {
        View view = mLlLayoutButton.getChildAt(index);
        if (view == null) {
            return;
        }
        if (view.getWidth() == 0) {
            // view has not been laid out yet, so retry after a delay
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTabIntoView(index);
                }
            }, 100);
            return;
        }
        //使tab滑动到屏幕中间
        int left = (view.getLeft() + view.getRight()) / 2;
        // dx adds one tab width only when moving right, that is, when the target index is greater
        // than scrollIndex.
        int dx = (scrollIndex >= index) ? 0 : view.getWidth();

        // Example: a tab with left 300 and right 500 has center 400. With a 600-wide row, moving
        // right from tab 1 to tab 3 with width 200 gives 400 - 300 + 200 = 300. Moving left
        // instead gives 100.
        int newScrollX = left - mRootButton.getWidth() / 2 + dx;
        mRootButton.smoothScrollTo(newScrollX, 0);
        scrollIndex = index;
    }

    /**
     * 查看全部的商品信息问题，点击跳转到商品信息监控页面
     */
    @OnClick(R.id.edittext_supplier)
    public void onClickGoodsMoniterAll(View view) {
        // The click is logged before navigating to the product monitor page.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_yz950tha", "b_ixvoza_online_e_8cxqot33_mc").sendClick();
        RetailRouter.openProductMonitor(getContext());
    }

    /**
     * 点击刷新
     */
    @OnClick(R.id.topright)
    public void onClickFreshButton(View view) {
        if (getPresenter() != null)
            getPresenter().refreshData();
    }

    @Override
    public void showBadges(List<Badge> badges) {
        if (null != badReviewFragment)
            badReviewFragment.showBadges(badges);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter through clearSelection and also refreshes the
        // privilege header.
        clearSelection();
        refreshHeaderHelper();
    }

    @Override
    public void refresh() {
        clearSelection();
    }

    @Override
    public void onNoviceChanged(boolean newbie) {
        // The guide link is shown only while the user is flagged as new.
        if (newbie) {
            mTvLink.setVisibility(View.VISIBLE);
        } else {
            mTvLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshRequested() {
        // Resets the hover layout's vertical offset to zero when a child fragment asks for a
        // refresh.
        mPullRefreshHoverLayout.setVerticalOffset(0);
    }

    @Override
    public void showBadgesWithMonitor(List<Badge> badges, InfoMonitorRespData data) {
        // maintainNum changes only for present, non-failed data; otherwise it keeps its previous
        // value. The sticky event is posted in every case.
        if (data != null && data.mNetCode != -1) {
            badgeNum.maintainNum = data.getNegCountTotal();
        }
        int badReviewNum = 0;
        if (badges != null) {
            for (Badge badge : badges) {
                // The first badge of type 3 supplies the bad-review count and later ones are
                // ignored. A non-null list with no such badge sets the count to 0. A null list
                // keeps the old count.
                if (badge != null && badge.type == 3) {
                    badReviewNum = badge.count;
                    break;
                }
            }
            badgeNum.badReviewNum = badReviewNum;
        }
        EventBus.getDefault().postSticky(badgeNum);
    }

    /**
     * greenrobot EventBus delivers posted EnabledFlag events to this method on the main thread.
     * Only enabled flags trigger a refresh.
     */
    public void onEventMainThread(EnabledFlag flag) {
        if (flag != null && flag.enabled && getPresenter() != null) {
            getPresenter().refreshData();
        }
    }

    /**
     * Clearing adapter forces the next showMonitorInfo to build a new one even for the same types.
     * Resetting selectedIndex to -1 lets a default tab be chosen again. The tab buttons and pager
     * themselves are left as they are.
     */
    public void resetState() {
        adapter = null;
        selectedIndex = -1;
        scrollIndex = 0;
    }

    @Override
    public void showEmptyState() {
        // This only stops the refresh header's indicator. It is skipped when the header is not
        // bound.
        RefreshHeader refreshHeader = this.mRefreshHeader;
        if (refreshHeader !=null){
            refreshHeader.stopRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onBusySelected.
        EventBus.getDefault().unregister(this);
    }

    private void initHeaderHelper(View view) {
        headerHelper = new ShopPrivilegeView(view, TaskFragment.this);

        // expireDate receives this instance's identity tag from getTaskTag before the first
        // privilege state update.
        headerHelper.expireDate = getTaskTag();
        headerHelper.updatePrivilegeState(false);
    }

    private void refreshHeaderHelper() {
        // Skipped when initHeaderHelper has not run yet.
        if (headerHelper != null)
            headerHelper.updatePrivilegeState(false);
    }

}
