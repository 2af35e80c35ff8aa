/*
 * Shows one of two order lists, chosen by a boolean argument, fed by a PassViewModel scoped to the
 * host activity. onCreateView reads that argument, binds the views, wires pull-to-refresh and the
 * adapter, then observes either passOrdersLiveData or unPassOrdersLiveData. Each page posted there
 * replaces the adapter contents. Pull gestures and finish requests go out through Callback, which
 * onAttach requires the host activity to implement. The page field keeps the last page number
 * received so a load-more request can refer to it.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.FooterItemViewBinder;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrder;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassViewModel;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 传单订单列表fragment
 */
public class PassOrderListFragment extends BaseFragment {
    /**
     * Static and shared by every PatchProxy check here, including the one in the observer; when a
     * check reports support, the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7428317659076323639L);
    }

    /**
     * Bound by ButterKnife in onCreateView, so these views are unavailable before that call and
     * after unbind in onDestroyView.
     */
    @BindView(R.id.rv_order_list)
    public RecyclerView mOrderListRV;
    @BindView(R.id.refreshLayout)
    public PullToRefreshView mPullToRefreshView;
    @BindView(R.id.tv_empty)
    public TextView mEmptyTV;
    public Unbinder unbinder;
    /**
     * Read once from the arguments and false when there are none; it picks the observed LiveData
     * and the empty text, and it is passed to every Callback call and to the detail page.
     */
    public boolean isPass;
    public DefaultMultiTypeAdapter adapter;
    /**
     * Assigned in onAttach from the host activity, which is why the listeners below still check it
     * for null.
     */
    public Callback callback;
    //当前页码，上拉加载更多时使用
    public int page;

    public interface Callback {
        void refresh(boolean isPass);

        void loadMore(boolean isPass, int page);

        void finishPass(long orderId);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_order_fragment_pass_order_list), container, false);
        // Must run before the observer is chosen, since isPass decides which LiveData is watched.
        parseArguments();
        // Binding has to come before initRefreshListeners, which uses mPullToRefreshView.
        unbinder = ButterKnife.bind(this, view);
        initRefreshListeners();
        initAdapter();
        mOrderListRV.setAdapter(adapter);
        if (getActivity() != null) {
            // Using the activity as scope means the activity and both list fragments reach the
            // same PassViewModel instance.
            PassViewModel vm = ViewModelProviders.of(getActivity()).get(PassViewModel.class);
            LiveData<PassOrderPage> ordersLiveData = isPass ? vm.passOrdersLiveData : vm.unPassOrdersLiveData;
            // Tied to this fragment's lifecycle, so updates arrive only while it is started and
            // stop when it is destroyed.
            ordersLiveData.observe(this, new Observer<PassOrderPage>() {
                private void handleResult(@Nullable PassOrderPage passOrderPage) {
                    // A null page and a page with no orders are handled alike: the list is
                    // cleared, the empty text shows and footer loading is turned off.
                    if (passOrderPage == null || CollectionUtils2.isEmpty(passOrderPage.passOrders)) {
                        // 列表数据为空
                        adapter.setItems(new ArrayList<>());
                        updateEmptyView(true);
                        refreshLayoutState(false);
                        return;
                    }
                    // Stored for the next footer pull; for example, after page 2 arrives, pulling
                    // up calls loadMore(isPass, 2).
                    page = passOrderPage.pageNum;
                    updateEmptyView(false);
                    List<PassOrder> passOrders = passOrderPage.passOrders;

                    // On the last page a FooterItem with the no-more-data text is appended, so the
                    // list mixes PassOrder and FooterItem entries.
                    if (!passOrderPage.hasMorePages()) {
                        // 数据加载完成，没有更多数据
                        List<Object> items = new ArrayList<>();
                        items.addAll(passOrders);
                        items.add(new FooterItem(getString(R.string.retail_pass_no_more_data)));
                        adapter.setItems(items);
                    } else {
                        adapter.setItems(passOrders);
                    }

                    // Footer pulls stay enabled only while the page reports more pages.
                    refreshLayoutState(passOrderPage.hasMorePages());
                }

                @Override
                public void onChanged(@Nullable PassOrderPage passOrderPage) {
                    if (PatchProxy.isSupport(new Object[]{passOrderPage}, this, changeQuickRedirect, false, "0fac6b3c854440d6ebd94f214f73be2a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{passOrderPage}, this, changeQuickRedirect, false, "0fac6b3c854440d6ebd94f214f73be2a");
                        return;
                    }
                    // The redirect check above runs first, so handleResult is reached only when no
                    // redirect takes the call.
                    handleResult(passOrderPage);
                }
            });
        }

        return view;
    }

    private void parseArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21544c6acf113331f9fb4cd9742e72b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21544c6acf113331f9fb4cd9742e72b5");
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The flag keeps its default of false when the key is absent.
            isPass = bundle.getBoolean("key_pass_order_is_pass");
        }
    }

    private void refreshLayoutState(boolean hasMorePages) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMorePages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f79702d60c7aaad07ea66289da8a9800", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMorePages ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f79702d60c7aaad07ea66289da8a9800");
            return;
        }
        //重置下拉刷新状态
        if (mPullToRefreshView.isHeaderRefreshing()) {
            mPullToRefreshView.resetHeader();
        }
        if (mPullToRefreshView.isFooterRefreshing()) {
            mPullToRefreshView.resetFooter();
        }
        //有更多数据才能上拉刷新
        mPullToRefreshView.setFooterRefreshale(hasMorePages);
        // Pulling down to refresh stays allowed on every result, even an empty one.
        mPullToRefreshView.setHeaderRefreshable(true);
    }

    private void updateEmptyView(boolean visible) {
        mEmptyTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            // The text is set only when shown; the gone state leaves the old text in place.
            mEmptyTV.setText(isPass ? R.string.retail_empty_unpass_text : R.string.retail_empty_pass_text);
        }
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f590c6078c6a3abff3cd3780d8243b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f590c6078c6a3abff3cd3780d8243b8");
            return;
        }
        adapter = new DefaultMultiTypeAdapter();
        PassOrderVB passOrderVB = new PassOrderVB();
        // Both types must be registered, since the last page adds a FooterItem after the orders.
        adapter.registerViewType(PassOrder.class, passOrderVB);
        adapter.registerViewType(FooterItem.class, new FooterItemViewBinder());
        passOrderVB.setClickListener(new TagClickListener() {
            @Override
            public void onTagClick(View view, final Object item) {
                // The cast relies on this listener receiving only PassOrder items from
                // PassOrderVB.
                PassOrder order = (PassOrder) item;
                // An order without details never opens the detail page; a toast is shown instead.
                if (CollectionUtils2.isEmpty(order.getOrderDetails())) {
                    showToast(R.string.retail_pass_order_error_empty_detail);
                    return;
                }
                //这几类订单进入时，需要先弹窗询问是否需要继续完善订单信息
                if (order.getType() == 5
                        || order.getType() == 6
                        || order.getType() == 4) {
                    showFinishDialog(order);
                } else {
                    openDetail(order);
                }
            }
        });
    }

    private void initRefreshListeners() {
        mPullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                if (callback != null) {
                    callback.refresh(isPass);
                }
            }
        });
        mPullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (callback != null) {
                    // Sends the last page number received, not the next one; working out the page
                    // to fetch is left to the callback.
                    callback.loadMore(isPass, page);
                }
            }
        });
    }

    private void openDetail(PassOrder order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "400e8110ef6784f0c72cf53e8814c6be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "400e8110ef6784f0c72cf53e8814c6be");
            return;
        }
        Bundle bundle = new Bundle();
        // The detail page gets the order itself and the same list flag this fragment was created
        // with.
        bundle.putParcelable("key_pass_order_intent_data", order);
        bundle.putBoolean("key_pass_order_is_pass", isPass);
        RouteBuilder routeBuilder = new RouteBuilder("/retail/passOrder/detail", bundle);
        WmRouterHelper.getInstance().openPage(getContext(), routeBuilder);
    }

    private void showFinishDialog(final PassOrder order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "a31d6d09ef6886216c43b5ba367e9442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "a31d6d09ef6886216c43b5ba367e9442");
            return;
        }
        WmAlertDialog dialog = new WmAlertDialog(getContext());
        dialog.setTitle(R.string.retail_pass_dialog_title);
        // Choosing this button finishes the order through the callback, but only on the list where
        // isPass is false; on the other list it just closes the dialog.
        dialog.setNegativeButtonRes(R.string.retail_pass_dialog_finish_no_need, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                //传单、传单后结单的订单，点击不需要，直接完单
                //只有未完成页才能完单
                if (isPass) {
                    return;
                }
                if (callback != null) {
                    callback.finishPass(order.getOrderId());
                }
            }
        });
        // Choosing this button leads to the same detail page as orders that skip the dialog.
        dialog.setPositiveButtonRes(R.string.retail_pass_dialog_finish_need, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                openDetail(order);
            }
        });
        dialog.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //确定宿主activity实现了回调接口
        try {
            // If the activity does not implement Callback, the exception is logged and rethrown,
            // so the fragment cannot attach without one.
            callback = (Callback) activity;
        } catch (ClassCastException e) {
            AppLogger.failFastException(e);
            throw new ClassCastException(activity.toString()
                    + " must implement Callback");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the binders registered in initAdapter when the fragment itself is destroyed, not
        // merely its view.
        adapter.clearViewTypes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if onCreateView never ran, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
