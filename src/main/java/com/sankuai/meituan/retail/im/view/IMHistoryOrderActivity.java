/*
 * Shows a list of history orders with pull-to-refresh paging, unless a gray switch sends the user
 * to a newer page instead. onCreate checks OrderRetailGrayManager and, when the switch is on,
 * navigates to the customerOrder v2 page with the user_id extra and finishes. Otherwise
 * onActivityCreated sets the title, the refresh view and the list. ImOrderListPresenter supplies
 * the adapter and is called on the pull gestures, and loadFinish stops the spinners and turns
 * footer paging on or off. pullToRefreshView is the state shared between setup and these
 * callbacks.
 */
package com.sankuai.meituan.retail.im.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.im.contract.ImContract;
import com.sankuai.meituan.retail.im.presenter.ImOrderListPresenter;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;

/**
 * 展示历史订单
 */
public class IMHistoryOrderActivity extends RetailMVPActivity<ImOrderListPresenter> implements ImContract.View {

    /**
     * Assigned in initRefreshView and null before that; loadFinish and stopRefresh both
     * dereference it.
     */
    public PullToRefreshView pullToRefreshView;

    static {
        Paladin.record(-3060390674581711459L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98aae58bf864d7f42340771bb19ebd6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98aae58bf864d7f42340771bb19ebd6f");
            return;
        }
        super.onCreate(savedInstanceState);
        // super.onCreate has already run, so the base setup happens even when the activity
        // redirects and closes right after.
        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
            // user_id may be null when the extra is missing; it is forwarded unchanged.
            String userId = getIntent().getStringExtra("user_id");
            WmRouterHelper.getInstance().buildMtfPage("retail/order/customerOrder/v2")
                    .putParam("user_id", userId)
                    .navigate(this);
            finish();
        }
    }

    @Override
    public int getLayoutId() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b18f87d1e02f92b488c59a03abd0e077", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b18f87d1e02f92b488c59a03abd0e077");
        }
        // The layout id is wrapped by Paladin.trace before it is returned.
        return Paladin.trace(R.layout.retail_order_im_history_order);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7102594b62d3960c574b0bba5ddb8fb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7102594b62d3960c574b0bba5ddb8fb4");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Views are looked up and wired here, after the base class's own creation step has run.
        initView();
    }

    @Override
    public PresenterProvider2<ImOrderListPresenter> getPresenterFactory() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f85809c93a675d29913328e6d7845a9", 4611686018427387904L)) {
            return (PresenterProvider2<ImOrderListPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f85809c93a675d29913328e6d7845a9");
        }
        // The base class asks this factory for its presenter; each getPresenter call builds a new
        // ImOrderListPresenter.
        return new PresenterProvider2<ImOrderListPresenter>() {
            @Override
            public final ImOrderListPresenter getPresenter() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b65d4ca476a1c8245a59748dd678945", 4611686018427387904L)) {
                    return (ImOrderListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b65d4ca476a1c8245a59748dd678945");
                }
                return new ImOrderListPresenter();
            }

            private ImOrderListPresenter createPresenter() {

                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b65d4ca476a1c8245a59748dd678945", 4611686018427387904L)) {
                    return (ImOrderListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b65d4ca476a1c8245a59748dd678945");
                }
                return new ImOrderListPresenter();
            }
        };
    }

    private void initView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30bf87159cfe17f880a8de0854dce26a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30bf87159cfe17f880a8de0854dce26a");
            return;
        }
        setTitle(getString(R.string.retail_order_im_history_order_title));
        // The refresh view is set up before the adapter is created, so pullToRefreshView is
        // already assigned if the presenter reports loadFinish from then on.
        initRefreshView();
        initRecyclerView();
    }

    private void initRecyclerView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdc80d0bbc483436c49c51c93dba2833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdc80d0bbc483436c49c51c93dba2833");
            return;
        }
        final EmptyRecyclerView recyclerView = findViewById(R.id.recycler_view);

        // The presenter builds the adapter and receives this activity in both arguments.
        recyclerView.setAdapter(getPresenter().createAdapter(this, this));
        final EmptyView emptyView = findViewById(R.id.empty_view);
        emptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_order_ic_order_empty_serven), getString(R.string.retail_order_empty_order));
        // The empty view is handed to the list as its empty callback, with the empty-order image
        // and text already set.
        recyclerView.setEmptyCallback(emptyView);
    }

    private void initRefreshView() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc538e68adf5b397f72abf5a1427279b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc538e68adf5b397f72abf5a1427279b");
            return;
        }
        pullToRefreshView = findViewById(R.id.refresh);
        // Both gestures start enabled; loadFinish later turns the footer off when hasMore is
        // false.
        pullToRefreshView.setHeaderRefreshable(true);
        pullToRefreshView.setFooterRefreshale(true);
        pullToRefreshView.setHeaderViewBackground(null);

        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {

                // Pull-up calls loadData and pull-down calls refresh; loadFinish is the callback
                // that resets whichever indicator is running.
                getPresenter().loadData();
            }
        });
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {

                getPresenter().refresh();
            }
        });
    }

    @Override
    public void loadFinish(boolean hasMore) {

        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the dispatch argument
        // array.
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f41a5ad139bdf0fad1074f1ce1dca48f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f41a5ad139bdf0fad1074f1ce1dca48f");
            return;
        }
        stopRefresh();
        // With hasMore false the footer gesture is disabled, so pulling up no longer calls
        // loadData; true enables it again.
        pullToRefreshView.setFooterRefreshale(hasMore);
    }

    private void stopRefresh() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e55eb3bd11b831968c79037cd66236ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e55eb3bd11b831968c79037cd66236ab");
            return;
        }

        // Each indicator is reset only while it is running, so a call when neither gesture is
        // active changes nothing.
        if (pullToRefreshView.isHeaderRefreshing()) {
            pullToRefreshView.resetHeader();
        }

        if (pullToRefreshView.isFooterRefreshing()) {
            pullToRefreshView.resetFooter();
        }
    }

    @Override
    public String reportOceanCid() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74498a4b2b68d7bc186555e9f0b3a3da", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74498a4b2b68d7bc186555e9f0b3a3da");
        }
        // Fixed page id string returned for reporting.
        return "c_ixvoza_online_e_y1g404mk";
    }

    @Override
    public void setRetailOldTheme() {
    }
}
