/*
 * Shows a pull-to-refresh list of coupons and acts as the view half of an MVP pair with
 * CouponListPresenter. Once ButterKnife binds the views in onActivityCreated, initViews wires
 * three actions: header pull reloads from page 1, footer pull loads the next page, and the reload
 * button calls presenter.refresh(). The presenter calls back through the CouponContract.View2
 * methods to switch between the spinner, the list and an error page, to hand over the adapter, and
 * to end refresh or load-more gestures. Most methods first offer the call to PatchProxy, and when
 * a patch claims it, accessDispatch runs the patch and the body is skipped.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CouponContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.presenter.CouponListPresenter;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class IMCouponListActivity extends RetailMVPActivity<CouponListPresenter> implements CouponContract.View2 {
    static {
        Paladin.record(-5185556357363003111L);
    }
    /**
     * Patch hook passed to each PatchProxy.isSupport check in this class; the nested listeners and
     * anonymous classes declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view fields below are assigned by ButterKnife.bind in onActivityCreated and set back to
     * null by the binding's unbind, so they are only usable between those two points.
     */
    @BindView(R.layout.retail_activity_info_improve_result)
    public TextView mErrorType;
    @BindView(R.layout.retail_activity_im_list)
    public TextView mErrorMsg;
    @BindView(R.layout.retail_activity_im_picture_preview)
    public View mErrorPage;
    @BindView(R.layout.retail_activity_im_detail)
    public ImageView mErrorIcon;
    @BindView(2131496230)
    public Button mReloadBtn;
    @BindView(2131496183)
    public RecyclerView mRecyclerView;
    @BindView(2131496197)
    public PullToRefreshView mRefreshView;
    @BindView(2131496023)
    public ProgressBar mProgressBar;

    /**
     * The window background is set before super.onCreate, so the colour is in place before the
     * base class runs its own creation steps.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f83a62e3bcc5d8107dea560cd2596705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "f83a62e3bcc5d8107dea560cd2596705");
            return;
        }
        getWindow().setBackgroundDrawableResource(R.color.retail_product_base_color_F4F4F5);
        super.onCreate(bundle);
    }

    /**
     * Uses the base activity's modal progress dialog, which is separate from the inline
     * mProgressBar that showPageLoading toggles.
     */
    @Override
    public void showLoadDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9795b1dd75ce85734895b337fca58b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9795b1dd75ce85734895b337fca58b33");
        } else {
            showProgressDialog();
        }
    }

    @Override
    public void dismissLoadDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "26ab7ed500af845c59dc9c23bc2e5f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "26ab7ed500af845c59dc9c23bc2e5f32");
        } else {
            hiddenProgressDialog();
        }
    }

    /**
     * Binding must come before initViews, because initViews dereferences mRefreshView,
     * mRecyclerView and mReloadBtn and would throw a NullPointerException on unbound fields.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "bd6df30842621ee705a65487da1d42a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "bd6df30842621ee705a65487da1d42a8");
            return;
        }
        super.onActivityCreated(bundle);
        ButterKnife.bind(this);
        setTitle(R.string.retail_im_coupon_list_title);
        initViews();
    }

    /**
     * Both pull directions start enabled. Footer pull is later switched off by onLoadPageEnd and
     * switched back on by a header refresh. The adapter is not set here; it arrives later from the
     * presenter through setRecyclerAdapter.
     */
    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "725b147b2082faccf3ab56fc4b5c303c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "725b147b2082faccf3ab56fc4b5c303c");
            return;
        }
        this.mRefreshView.setOnHeaderRefreshListener(new RefreshListener());
        this.mRefreshView.setOnFooterRefreshListener(new LoadMoreListener());
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setHeaderRefreshable(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The reload button on the error page delegates entirely to presenter.refresh(); this
        // handler itself touches neither pageIndex nor the footer flag.
        this.mReloadBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                IMCouponListActivity.this.getPresenter().refresh();
            }
        });
    }

    /**
     * The provider builds a new CouponListPresenter on each getPresenter call; how often that
     * happens and whether the instance is kept is decided by the base MVP activity.
     */
    @Override
    public PresenterProvider2<CouponListPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "83bfb3b31d10d0222c794cfdc8a3488a", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, redirect, false, "83bfb3b31d10d0222c794cfdc8a3488a");
        }
        return new PresenterProvider2<CouponListPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CouponListPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "7e120523f77fc29d17d9d902a33ece87", 4611686018427387904L)) {
                    return (CouponListPresenter) PatchProxy.accessDispatch(objArr, this, redirect, false, "7e120523f77fc29d17d9d902a33ece87");
                }
                return new CouponListPresenter();
            }

            private CouponListPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "7e120523f77fc29d17d9d902a33ece87", 4611686018427387904L)) {
                    return (CouponListPresenter) PatchProxy.accessDispatch(objArr, this, redirect, false, "7e120523f77fc29d17d9d902a33ece87");
                }
                return new CouponListPresenter();
            }
        };
    }

    /**
     * Returns the layout resource for this screen to the base class, passed through Paladin.trace.
     */
    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b8ce6e93094b737a8fa9e4cf46590988", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "b8ce6e93094b737a8fa9e4cf46590988")).intValue();
        }
        return Paladin.trace(R.layout.retail_im_coupon_list_layout);
    }

    /**
     * The presenter owns the adapter and pushes it here; the activity only attaches it to the
     * bound RecyclerView.
     */
    @Override
    public void setRecyclerAdapter(RecyclerView.Adapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5798c4297e5f2e23e0f1b243d651aa64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5798c4297e5f2e23e0f1b243d651aa64");
            return;
        }
        this.mRecyclerView.setAdapter(adapter);
    }

    /**
     * Tag for the presenter's network requests, taken unchanged from the base activity's
     * getNetWorkTag().
     */
    @Override
    public String getNetTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "abb0216e54603002b0cbda59ef8a0c64", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "abb0216e54603002b0cbda59ef8a0c64");
        }
        return getNetWorkTag();
    }

    /**
     * Each of the four page-state methods (loading, content, net error, server error) leaves
     * exactly one of mProgressBar, mRefreshView and mErrorPage visible and hides the other two.
     * Because of this, they can be called in any order without leaving stale views on screen.
     */
    @Override
    public void showPageLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "da081876f21bc30312666ce4431b3bf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "da081876f21bc30312666ce4431b3bf2");
            return;
        }
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mRefreshView.setVisibility(View.GONE);
        this.mErrorPage.setVisibility(View.GONE);
    }

    @Override
    public void showNetErrorToast() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0feaebeded5c3b91b20470d34dd05bfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0feaebeded5c3b91b20470d34dd05bfd");
            return;
        }
        ToastFacade.showNetError(this);
    }

    /**
     * On the normal path only ToastFacade.showServerError(this) is called; message reaches the
     * patch dispatch alone.
     */
    @Override
    public void showErrorToast(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8ed1cb8f46bb262b82e93588dd165cc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "8ed1cb8f46bb262b82e93588dd165cc2");
            return;
        }
        ToastFacade.showServerError(this);
    }

    @Override
    public void showContentPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "78a370453f38c8268596a1b1db58111b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "78a370453f38c8268596a1b1db58111b");
            return;
        }
        this.mRefreshView.setVisibility(View.VISIBLE);
        this.mErrorPage.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Shares mErrorPage with showSeverErrorPage. Each call rewrites the icon, the title and the
     * hint text, so switching between the two error kinds needs no reset.
     */
    @Override
    public void showNetErrorPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "3fae766628d7ce820e396c4ffc88a14a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "3fae766628d7ce820e396c4ffc88a14a");
            return;
        }
        this.mProgressBar.setVisibility(View.GONE);
        this.mRefreshView.setVisibility(View.GONE);
        this.mErrorPage.setVisibility(View.VISIBLE);
        this.mErrorIcon.setImageResource(Paladin.trace(R.drawable.retail_im_net_error));
        this.mErrorType.setText("网络异常");
        this.mErrorMsg.setText("请检查你的网络设置");
    }

    @Override
    public void showSeverErrorPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0ba9f98397b6353005145a2d05d5a352", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0ba9f98397b6353005145a2d05d5a352");
            return;
        }
        this.mProgressBar.setVisibility(View.GONE);
        this.mRefreshView.setVisibility(View.GONE);
        this.mErrorPage.setVisibility(View.VISIBLE);
        this.mErrorIcon.setImageResource(Paladin.trace(R.drawable.retail_im_server_error));
        this.mErrorType.setText("系统异常");
        this.mErrorMsg.setText("请稍后重试");
    }

    /**
     * Ends a header pull with resetHeader; onLoadMoreComplete below does the same for the footer
     * with resetFooter.
     */
    @Override
    public void onRefreshComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5c0c2905764da1c6f95a005f0b9b1b75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5c0c2905764da1c6f95a005f0b9b1b75");
            return;
        }
        this.mRefreshView.resetHeader();
    }

    @Override
    public void onLoadMoreComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0ae16962926f948be4d0322929db4edb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0ae16962926f948be4d0322929db4edb");
            return;
        }
        this.mRefreshView.resetFooter();
    }

    /**
     * Turns off footer pull once the presenter reports the last page. LoadMoreListener checks
     * footerRefreshable before requesting, so no further page is fetched until RefreshListener
     * turns footer pull back on.
     */
    @Override
    public void onLoadPageEnd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "48e6c0884ff3133fa4183bce3690a080", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "48e6c0884ff3133fa4183bce3690a080");
            return;
        }
        this.mRefreshView.setFooterRefreshale(false);
    }

    /**
     * The boolean is stored as a Byte in the patch argument array, so true becomes 1 and false
     * becomes 0.
     */
    @Override
    public void onRefreshEnable(boolean enable) {
        Object[] objArr = {Byte.valueOf(enable ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "92057f597d193bc851d8fa582d134803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "92057f597d193bc851d8fa582d134803");
            return;
        }
        this.mRefreshView.setHeaderRefreshable(enable);
    }

    /**
     * The body runs between PrivacyAspect.beforeActivityResult and afterActivityResult, and the
     * early patch return skips both calls. The presenter's result handling is written out here
     * with its own patch guard and runs only when getPresenter() is non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ebb5a04c01bfd4017cd81f65edd2376f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ebb5a04c01bfd4017cd81f65edd2376f");
            return;
        }
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, intent);
        if (getPresenter() != null) {
            CouponListPresenter presenter = getPresenter();
            Object[] resultArgs = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
            ChangeQuickRedirect presenterRedirect = CouponListPresenter.changeQuickRedirect;
            // Only request code 176 together with RESULT_OK (-1) leads to submit(); other request
            // codes and cancelled results fall through with no effect.
            if (PatchProxy.isSupport(resultArgs, presenter, presenterRedirect, false, "fea9939fd5bf7afcc9141fc4a9008fba", 4611686018427387904L)) {
                PatchProxy.accessDispatch(resultArgs, presenter, presenterRedirect, false, "fea9939fd5bf7afcc9141fc4a9008fba");
            } else if (requestCode == 176 && resultCode == -1) {
                // Reload the list when the started page returns RESULT_OK
                presenter.submit();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Handles footer pulls: asks the presenter for another page through a LoadMoreSubscriber bound
     * to getPageLifecycleOwner(), which is this activity.
     */
    public final class LoadMoreListener implements PullToRefreshView.FooterRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadMoreListener() {
        }

        @Override
        public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
            // A null view, or a pull while footer refresh is disabled, is ignored, so after
            // onLoadPageEnd no page request is sent.
            if (pullToRefreshView != null && pullToRefreshView.footerRefreshable) {
                CouponListPresenter presenter = IMCouponListActivity.this.getPresenter();
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = CouponListPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect, false, "c258033e7c695ce30853131a871079bb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect, false, "c258033e7c695ce30853131a871079bb");
                    return;
                }
                presenter.requestPage(presenter.new LoadMoreSubscriber(((CouponContract.View2) presenter.view).getPageLifecycleOwner()));
            }
        }
    }

    /**
     * Handles header pulls by restarting the list from the first page.
     */
    public final class RefreshListener implements PullToRefreshView.HeaderRefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor only offers itself, with the enclosing activity as argument, to a patch;
         * it sets no state.
         */
        public RefreshListener() {
            Object[] objArr = {IMCouponListActivity.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "f8ca8a6740cd1866b8d773dd56d45ead", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "f8ca8a6740cd1866b8d773dd56d45ead");
            }
        }

        @Override
        public final void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
            if (pullToRefreshView != null && pullToRefreshView.headerRefreshable) {
                // Footer pull is re-enabled first, because an earlier onLoadPageEnd may have
                // disabled it while the list is now starting over from page 1.
                IMCouponListActivity.this.mRefreshView.setFooterRefreshale(true);
                CouponListPresenter presenter = IMCouponListActivity.this.getPresenter();
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = CouponListPresenter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect, false, "d144def664f5234722d010e60e9fcb77", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect, false, "d144def664f5234722d010e60e9fcb77");
                    return;
                }
                // pageIndex is reset to 1 before requestPage, so the request fetches the first
                // page; the PullRefreshSubscriber is tied to this activity as lifecycle owner.
                presenter.pageIndex = 1;
                presenter.requestPage(presenter.new PullRefreshSubscriber(((CouponContract.View2) presenter.view).getPageLifecycleOwner()));
            }
        }
    }

    /**
     * Both accessors return the activity itself; the listeners above use getPageLifecycleOwner
     * when creating their subscribers.
     */
    @Override
    public Activity getPageActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }
}
