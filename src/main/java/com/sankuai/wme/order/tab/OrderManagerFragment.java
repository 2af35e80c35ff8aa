/*
 * Runs a two-tab order screen: tab 0 holds the today fragment and tab 1 the find fragment, each
 * kept in the activity's fragment manager under its TopTabType name. Header taps, order-type
 * requests and onCreateView all go through selectTab, which restyles both headers and then shows
 * or creates the matching fragment while hiding the other. Refresh and order-type requests are
 * passed on to whichever tab fragment is current. EventBus events received between onCreateView
 * and onDestroyView update tab 0's count and tab 1's dot, and onResume may show a one-time guide.
 */
package com.sankuai.wme.order.tab;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.flutter.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch.OrderFindFragment;
import com.sankuai.wme.order.today.OrderTodayFragment;
import com.sankuai.wme.orderapi.event.NewOrderCountEvent;
import com.sankuai.wme.orderapi.event.OrderManagerDotEvent;
import com.sankuai.wme.orderapi.view.OrderListCallback;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerFragment extends BasePageFragment implements FragmentRefreshCallback, OrderListCallback {

    private static final String TAG = "OrderManagerFragment";
    private static final String PREPARE_FOOD_GUIDE_KEY = "SHOW_PREPARE_FOOD_GUIDE";

    @BindView(R.id.et_banma_feed_back_comment)
    public PageTab mPageTab;

    /**
     * Routes header taps through the static onTabClicked into selectTab, so a tap takes the same
     * path as a programmatic selection.
     */
    private PageTab.TabListener tabListener = new PageTab.TabListener() {
        @Override
        public final void onTabSelected(int i) {
            onTabClicked(OrderManagerFragment.this, i);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View inflate = layoutInflater.inflate(com.sankuai.wme.order.R.layout.order_manager_tab_layout, container, false);
        ButterKnife.bind(this, inflate);
        // Headers must be set before selectTab runs, because selectTab reads child views 0 and 1
        // of mPageTab.
        mPageTab.setHeaders(buildTabHeaders());
        mPageTab.setTabListener(tabListener);
        selectTab(0);
        // This registration is paired with the unregister in onDestroyView, so events only reach a
        // fragment whose view exists.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @OnClick(R.id.search)
    public void clickSearch(final View view) {
        Router.getInstance().build("/order/search").navigate(getActivity());
        logSearchClick();
    }

    private void selectTab(int tabIndex) {
        LogUtils2.debug(TAG, "onSelectTab:" + tabIndex);
        mPageTab.setSelection(tabIndex);

        // Assumes exactly the two header children built by buildTabHeaders; any index other than 0
        // styles tab 1 as selected.
        TextView today = (TextView) mPageTab.getChildAt(0).findViewById(com.sankuai.wme.order.R.id.tv_page_tab);
        TextView find = (TextView) mPageTab.getChildAt(1).findViewById(com.sankuai.wme.order.R.id.tv_page_tab);
        if (tabIndex == 0) {
            today.setBackgroundResource(com.sankuai.wme.order.R.drawable.order_left_tab_selected);
            today.setTextColor(0xff36394d);
            find.setBackgroundResource(com.sankuai.wme.order.R.drawable.order_right_tab_unselected);
            find.setTextColor(0xffe6e8e8);
        } else {
            today.setBackgroundResource(com.sankuai.wme.order.R.drawable.order_left_tab_unselected);
            today.setTextColor(0xffe6e8e8);
            find.setBackgroundResource(com.sankuai.wme.order.R.drawable.order_right_tab_selected);
            find.setTextColor(0xff36394d);
        }
        // Re-applies tab 0's stored count after the headers are restyled, so the badge stays in
        // step with the last NewOrderCountEvent.
        mPageTab.updateCount(0, mPageTab.getTabItem(0).count);
        showTabFragment(tabIndex);
    }

    private void showTabFragment(final int toIndex) {
        final TopTabType showTag, hideTag;
        showTag = toIndex == 0 ? TopTabType.TODAY : TopTabType.FIND;
        hideTag = toIndex == 0 ? TopTabType.FIND : TopTabType.TODAY;
        // Uses the activity's fragment manager, so tab fragments are found by tag there;
        // getActivity must be non-null when this runs.
        final FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment showFragment = supportFragmentManager.findFragmentByTag(showTag.name());
        Fragment hideFragment = supportFragmentManager.findFragmentByTag(hideTag.name());
        // Hiding instead of removing keeps the other tab's fragment and its state alive for the
        // next switch.
        if (hideFragment != null) {
            transaction.hide(hideFragment);
        }
        if (showFragment == null) {
            showFragment = createTabFragment(showTag);
        }
        // A fragment that is not yet added is added into order_content under its tag; one that is
        // already added is only shown.
        boolean isCommitted = showFragment.isAdded();
        if (!isCommitted) {
            transaction.add(com.sankuai.wme.order.R.id.order_content, showFragment, showTag.name());
        }
        transaction.show(showFragment);
        // commitAllowingStateLoss lets a switch commit even after the activity has saved its
        // state, instead of throwing.
        transaction.commitAllowingStateLoss();
        // Only a fragment that was already added and has a view is refreshed; a newly added one is
        // not refreshed here.
        if (isCommitted && showFragment != null && showFragment.getView() != null) {
            if (showFragment instanceof FragmentRefreshCallback) {
                ((FragmentRefreshCallback) showFragment).refresh();
            }
        }
    }

    private Fragment createTabFragment(final TopTabType tabType) {
        Fragment fragment = null;
        switch (tabType) {
            case TODAY:
                fragment = new OrderTodayFragment();
                break;
            case FIND:
                fragment = new OrderFindFragment();
                break;
            default:
                throw new IllegalArgumentException("unknown tag:" + tabType);
        }
        return fragment;
    }

    @Override
    public final void refresh() {
        // Looks up the current tab by mPageTab's selection and does nothing if that fragment is
        // missing or cannot refresh.
        Fragment showFragment = getActivity().getSupportFragmentManager().findFragmentByTag(mPageTab.getSelection() == 0 ? TopTabType.TODAY.name() : TopTabType.FIND.name());
        if (showFragment instanceof FragmentRefreshCallback) {
            ((FragmentRefreshCallback) showFragment).refresh();
        }
    }

    @Override
    public final void showOrderType(int realType) {
        // For example, realType 17 maps to index 1, so the find tab is selected and then receives
        // showOrderType(17).
        int tabIndex = toTabIndex(realType);
        selectTab(tabIndex);
        final String tag = tabIndex == 0 ? TopTabType.TODAY.name() : TopTabType.FIND.name();
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof OrderListCallback) {
            ((OrderListCallback) fragment).showOrderType(realType);
        } else {
            // The tab fragment may not be attached yet; retry shortly.
            mPageTab.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The fragment is looked up again 20 ms later; if it is still absent or not an
                    // OrderListCallback, the request is dropped.
                    final Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment instanceof OrderListCallback) {
                        ((OrderListCallback) fragment).showOrderType(realType);
                    }
                }
            }, 20);
        }
    }

    @Override
    public final int toTabIndex(int realType) {
        // Only these four values map to tab 1; every other value, including unknown ones, maps to
        // tab 0.
        switch(realType) {
            case 1:
            case 17:
            case 18:
            case 19:
                return 1;
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPrepareFoodGuide();
    }

    private boolean foodGuideShown = false;

    /** Shows the prepare-food guide once on 5.10.0 builds. */
    private void showPrepareFoodGuide() {
        // The guide is limited to versions starting with this prefix and to accounts that are
        // neither special nor restricted.
        if (AppInfo.versionName != null && AppInfo.versionName.startsWith("5.10.0") && !AccountPermissions.isSpecialAccount() && !AccountPermissions.isRestrictedAccount()) {
            if (!foodGuideShown) {
                // The in-memory flag spares a preferences read once the guide is known to have
                // been shown.
                foodGuideShown = SpHelper.getDefault().getBoolean(PREPARE_FOOD_GUIDE_KEY, false);
            }
            if (!foodGuideShown) {
                // The flag is set and saved before showing, so the guide is not shown again even
                // if the activity is gone and nothing is shown.
                foodGuideShown = true;
                SpHelper.getDefault().putBoolean(PREPARE_FOOD_GUIDE_KEY, true);
                Activity activity = getActivity();
                if (activity != null) {
                    PrepareFoodGuide.show(activity);
                }
            }
        }
    }

    private void logSearchClick() {
        SeedManager.getInstance().getSeedStore().savePmLog("30009986", "click_find_search", "click");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(NewOrderCountEvent event) {
        // Keeps the today tab's count current; selectTab re-applies this same stored value.
        mPageTab.updateCount(0, event.count);
    }

    public void onEventMainThread(OrderManagerDotEvent event) {
        // The dot is shown or hidden only on tab 1.
        mPageTab.setDotVisible(1, event.show);
    }

    /**
     * Builds exactly two headers in fixed order, today then find, which the 0/1 indexes used
     * throughout this class rely on.
     */
    private List<PageTab.TabItem> buildTabHeaders() {
        List<PageTab.TabItem> headerList = new ArrayList<>();
        PageTab.TabItem headerTab = new PageTab.TabItem();
        headerTab.title = getResources().getString(com.sankuai.wme.order.R.string.tab_order_manager_today);
        headerTab.textSize = 14;
        headerList.add(headerTab);
        headerTab = new PageTab.TabItem();
        headerTab.title = getResources().getString(com.sankuai.wme.order.R.string.tab_order_manager_find);
        headerTab.textSize = 14;
        headerList.add(headerTab);
        return headerList;
    }

    /**
     * Static bridge used by tabListener to reach the private selectTab of the given fragment.
     */
    public static void onTabClicked(OrderManagerFragment orderManagerFragment, int i) {
        orderManagerFragment.selectTab(i);
    }
}
