/*
 * Abstract base fragment for picking products from a list: a pull-to-refresh view wraps a vertical
 * RecyclerView that has an empty-state view. initViews binds the three views, sets up the list and
 * turns on both header and footer refresh. A header pull asks the presenter to refresh and a
 * footer pull asks it to load more. The presenter answers through the view methods here: it
 * installs its adapter, ends the header or footer animation, toggles the progress dialog and turns
 * footer loading off once no more data remains.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.presenter.ProductSelectPresenter;
import com.sankuai.meituan.retail.util.DividerUtils;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class ProductSelectFragment extends RetailMVPFragment<ProductSelectPresenter> implements ProductSelectMvp.ProductSelectView {

    @BindView(R.layout.pxe_menu_item_view)
    public EmptyView mEmptyView;

    @BindView(R.layout.retail_health_activity_shop_decoration_entry)
    public EmptyRecyclerView mRecyclerView;

    @BindView(R.id.refresh_food)
    public PullToRefreshView mRefreshView;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Views must be bound first, because getPageParams dereferences mRefreshView; swapping
        // these two calls would hit a null field.
        bindViews(view);
        getPageParams();
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        RecyclerAnimations.disableAnimations(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        DividerUtils.addDefaultDivider(mRecyclerView);
    }

    /**
     * Only configures the refresh view: both pull directions start enabled, and each direction
     * gets a listener that forwards to the presenter.
     */
    private void getPageParams() {
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setOnFooterRefreshListener(new FooterRefreshListener());
        mRefreshView.setOnHeaderRefreshListener(new HeaderRefreshListener());
    }

    @Override
    public final void setProductAdapter(ProductSelectAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
        // The empty view is registered only here, after the adapter is set, so it is attached to
        // whichever adapter the presenter supplies.
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    public final void stopRefreshing() {
        mRefreshView.resetHeader();
    }

    @Override
    public final void stopLoadingMore() {
        mRefreshView.resetFooter();
    }

    @Override
    public final void setNoMoreData(boolean noMoreData) {
        // The footer flag is the inverse of noMoreData: true stops further load-more pulls, and
        // false allows them again.
        mRefreshView.setFooterRefreshale(!noMoreData);
    }

    @Override
    public final void toggleProgress(boolean show) {
        if (show) {
            showProgress("数据加载中");
        } else {
            hideProgress();
        }
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_food_select_fragment_layout);
    }

    @Override
    public final String getPageName4() {
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public final String getTitle() {
        // Returns the same value as getPageName4, both taken from ObjectIdentity.identityOf on
        // this instance.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void onDestroyView() {
        // The page name is read and handed to ObjectIdentity.setBaseUrl before the superclass
        // tears the view down.
        ObjectIdentity.setBaseUrl(getPageName4());
        super.onDestroyView();
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    private final class HeaderRefreshListener implements PullToRefreshView.HeaderRefreshListener {
        @Override
        public final void onHeaderRefresh(PullToRefreshView view) {
            // Re-enabling the footer first lets a list that reached its end through
            // setNoMoreData(true) load more again after a header refresh.
            mRefreshView.setFooterRefreshale(true);
            getPresenter().refresh(false);
        }
    }

    private final class FooterRefreshListener implements PullToRefreshView.FooterRefreshListener {
        @Override
        public final void onFooterRefresh(PullToRefreshView view) {
            // Only delegates; the presenter decides whether more data exists and reports it back
            // through setNoMoreData.
            getPresenter().loadMore(false);
        }
    }
}
