/*
 * Shows one tab of the product audit list, the tab being fixed by the list of audit status codes
 * that newInstance stores in the fragment arguments. The presenter is built with those codes and
 * reports back through showList or showPage, which fill the multi-type adapter and end any running
 * pull gesture. A header pull reloads the host activity and this list, and a footer pull asks the
 * presenter for more. Product rows report cancel results through the AuditCallback methods at the
 * end.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.contract.PageListContract;
import com.sankuai.meituan.retail.domain.bean.DefaultBean;
import com.sankuai.meituan.retail.domain.bean.PlaceholderBean;
import com.sankuai.meituan.retail.presenter.ProductListPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.util.AuditStatusUtils;
import com.sankuai.meituan.retail.view.activity.ProductAuditActivity;
import com.sankuai.meituan.retail.view.adpter.ProductAuditAdapter;
import com.sankuai.meituan.retail.view.adpter.ProductAuditFooterAdapter;
import com.sankuai.meituan.retail.view.adpter.ProductAuditHeadAdapter;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

public class AuditStatusFragment extends RetailMVPFragment<ProductListPresenter>
        implements PageListContract.ListView2, ProductAuditAdapter.AuditCallback {
    public static final String AUDIT_STATUS_KEY = "key_audit_status";

    static {
        Paladin.record(-972132509466462828L);
    }

    public DefaultMultiTypeAdapter adapter;

    /**
     * Set from the arguments when the presenter is built; getState and getStatusTitle read element
     * 0, so the list must be non-null and non-empty by then.
     */
    public List<Integer> auditStatuses;

    public EmptyRecyclerView productRecyclerView;

    public View emptyView;

    public PullToRefreshView pullToRefreshView;

    public AuditStatusFragment() {
        this.adapter = new DefaultMultiTypeAdapter();
    }

    /**
     * The tab type is mapped to its status codes by AuditStatusUtils, and the codes are kept in
     * the arguments rather than a field, so a recreated fragment still has them.
     */
    public static AuditStatusFragment newInstance(int type) {
        AuditStatusFragment fragment = new AuditStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(AUDIT_STATUS_KEY, AuditStatusUtils.getStatusTypesForTab(type));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final PresenterProvider2<ProductListPresenter> createPresenter() {
        return new PresenterProvider2<ProductListPresenter>() {
            @Override
            public final ProductListPresenter getPresenter() {
                // Without arguments auditStatuses keeps its current value, which is null on a
                // fresh instance, and the presenter receives that.
                if (getArguments() != null) {
                    auditStatuses = getArguments().getIntegerArrayList(AUDIT_STATUS_KEY);
                }
                return new ProductListPresenter(ObjectIdentity.identityOf(AuditStatusFragment.this), auditStatuses);
            }
        };
    }

    @Override
    public final void initViews(@NonNull View convertView) {
        initRefreshView(convertView);
        initRefreshView(convertView);
        initRecyclerView(convertView);
    }

    private void initRecyclerView(View convertView) {
        emptyView = convertView.findViewById(R.id.audit_product_empty);
        productRecyclerView = (EmptyRecyclerView) convertView.findViewById(R.id.audit_product_recyclerView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        productRecyclerView.setLayoutManager(linearLayoutManager);
        // The callback uses emptyView, which is why emptyView is looked up before the callback is
        // set; the list and the empty view are always shown opposite to each other.
        productRecyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView recyclerView, boolean empty) {
                recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        // Each bean class picks a row adapter: DefaultBean draws the head, WmProductSpuVo a
        // product row that reports cancels back to this fragment, and PlaceholderBean the footer.
        // Items passed to showList should be one of these classes.
        adapter.registerViewType(DefaultBean.class, new ProductAuditHeadAdapter());
        adapter.registerViewType(WmProductSpuVo.class, new ProductAuditAdapter(getActivity(), this, "c_shangou_online_e_9o95m7v5"));
        adapter.registerViewType(PlaceholderBean.class, new ProductAuditFooterAdapter());
        productRecyclerView.setAdapter(adapter);
    }

    private void initRefreshView(View convertView) {
        pullToRefreshView = (PullToRefreshView) convertView.findViewById(R.id.pull_to_fresh_view);
        // Both gestures start enabled; showList later turns the footer gesture on or off from
        // canLoadMore.
        pullToRefreshView.setHeaderRefreshable(true);
        pullToRefreshView.setFooterRefreshale(true);
        pullToRefreshView.setHeaderViewBackground(null);

        ProgressBar pullProgressBar = (ProgressBar) pullToRefreshView.findViewById(R.id.pull_to_refresh_progress);
        // The null checks let a layout without these progress bars keep its default indicator.
        if (pullProgressBar != null) {
            pullProgressBar.setIndeterminateDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }
        ProgressBar loadProgressBar = (ProgressBar) pullToRefreshView.findViewById(R.id.pull_to_load_progress);
        if (loadProgressBar != null) {
            loadProgressBar.setIndeterminateDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_select_product_loading_progress_rotate)));
        }

        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The next page comes back through showList, which also resets the footer
                // indicator.
                getPresenter().loadMore();
            }
        });
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.HeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Only a ProductAuditActivity host is asked to reload; with any other host just
                // this list is loaded again.
                if (activity instanceof ProductAuditActivity) {
                    ((ProductAuditActivity) activity).reload();
                }
                loadData();
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_fragment_product_audit_list);
    }

    /**
     * Turns the first status code into its server code string and throws if auditStatuses is
     * empty.
     */
    private String getStatusTitle() {
        return AuditStatusUtils.toServerStatusCode(auditStatuses.get(0));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here once the host activity exists; later loads come from pulls,
        // refresh or loadData.
        getPresenter().loadData();
    }

    public final void loadData() {
        getPresenter().loadData();
    }

    /**
     * The tab's status: the first of its status codes, as getStatusTitle reads it.
     */
    public final int getState() {
        return auditStatuses.get(0);
    }

    /** Loads the list again, after the host refreshed the tab counts. */
    public final void refresh() {
        loadData();
    }

    @Override
    public final void showList(List<Object> list, boolean canLoadMore) {
        // The adapter's items are replaced by the new list. For example, canLoadMore false on the
        // last page disables the footer pull, so no further loadMore is sent.
        adapter.setItems(list);
        finishRefreshing();
        pullToRefreshView.setFooterRefreshale(canLoadMore);
    }

    private void finishRefreshing() {
        // Only the indicator that is actually running is reset, so this works after a header pull,
        // a footer pull or the first load.
        if (pullToRefreshView.isHeaderRefreshing()) {
            pullToRefreshView.resetHeader();
        }
        if (pullToRefreshView.isFooterRefreshing()) {
            pullToRefreshView.resetFooter();
        }
    }

    @Override
    public final void showPage(int errorCode) {
        finishRefreshing();
        // An errorCode of 0 is shown as a network error; any other code, such as 500, is shown as
        // a server error.
        if (errorCode == 0) {
            ToastFacade.showNetError(getActivity());
        } else {
            ToastFacade.showServerError(getActivity());
        }
    }

    @Override
    public void cancelStart() {
        dismissLoading2();
    }

    @Override
    public void cancelCallBackSuccess() {
        // After a successful cancel, a ProductAuditActivity host is asked to run delayReload;
        // other hosts are not told.
        showLoading3();
        if (activity instanceof ProductAuditActivity) {
            ((ProductAuditActivity) activity).delayReload();
        }
    }

    @Override
    public void cancelCallBackFail(int errorCode) {
        // A failed cancel reuses showPage, so the refresh indicators are reset and the toast is
        // chosen from errorCode.
        showPage(errorCode);
    }

    @Override
    public void hideDialog() {
        showLoading3();
    }
}
