/*
 * Shows a pull-to-refresh, paged list of orders for one responsibility type, read from the
 * fragment arguments in onCreate. The paging loader calls the PagingCallback's onLoadPage, which
 * goes to loadPage. loadPage asks OrderResponsibleUtil for one page of 20 orders and passes a
 * callback that fills orderAdapter, reports the result back to the paging loader, updates the
 * empty view and ends the refresh. Type 0 also gets a footer button and an empty-view button, and
 * both open the responsible-list route; type 1 gets neither. A manual refresh resets the paging
 * loader.
 */
package com.sankuai.wme.order.view.proceed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderResponsibilityBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader.PagingLoadType;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.view.base.BaseOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public class ResponsibilityFragment extends BaseOrderFragment {

    /**
     * Argument key for the responsibility type. onCreate reads it with a default of 0, so a
     * missing key behaves like a missing arguments bundle.
     */
    public static final String ARG_RESPONSIBILITY_TYPE = "arg_responsibility_type";
    /**
     * Page id returned by getPageCid; the footer click event sends the same literal inline.
     */
    private static final String PAGE_CID = "c_waimai_e_43a8k59m";
    /**
     * Methods that begin with PatchProxy.isSupport on this field hand their arguments to
     * accessDispatch and return its result instead of running their own body. They fall through to
     * the code below only when no replacement is reported.
     */
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Only 0 and 1 are tested. A value such as 2 follows the type 1 path in setupEmptyView and
     * showEmptyMessage, but it still gets the footer, because createFooterView drops the footer
     * only for exactly 1.
     */
    private int responsibilityType;

    static {
        b.a("f725a09a3762d1b1d8d46940539ee469");
    }

    public ResponsibilityFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4447f6e5fbd57ad8b854637326daaf51", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "4447f6e5fbd57ad8b854637326daaf51");
            return;
        }
        // Starts at 0, so a fragment created without arguments shows the type 0 list and its
        // action buttons.
        this.responsibilityType = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d928383f81f950747d3f3d9fc72a6a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "4d928383f81f950747d3f3d9fc72a6a6");
            return;
        }
        super.onCreate(bundle);
        // getArguments is null when no bundle was set; the type then keeps its constructor value
        // of 0.
        if (getArguments() != null) {
            this.responsibilityType = getArguments().getInt(ARG_RESPONSIBILITY_TYPE, 0);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f41ee1ab6bad927212ef785ae520ee2c", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "f41ee1ab6bad927212ef785ae520ee2c");
        }
        // The base view is built first because the lines after it use pullToRefreshView and
        // emptyActionView.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        setupEmptyView();
        // Pull-down refresh is enabled here; setupEmptyView has already enabled footer refresh for
        // loading more pages.
        pullToRefreshView.setHeaderRefreshable(true);
        pullToRefreshView.setEnabled(true);
        return onCreateView;
    }

    @Override
    public final View createFooterView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1988ca16f44697963e9f37c7b9c82b72", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "1988ca16f44697963e9f37c7b9c82b72");
        }
        // No footer for the responsibility log list
        if (this.responsibilityType == 1) {
            return null;
        }
        // Every type except 1 reaches this point and gets the footer button, which is forced
        // visible and relabelled with the handle-responsibility text.
        View inflate = layoutInflater.inflate(b.a(R.layout.footer_button), viewGroup, false);
        inflate.setVisibility(View.VISIBLE);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_go_history);
        textView.setText(getString(R.string.handle_responsibility_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "63f4b3ceb6162df24857dd6e94637ebf", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "63f4b3ceb6162df24857dd6e94637ebf");
                    return;
                }
                // The click is tracked before navigating, so it is recorded even when the activity
                // is gone and navigation is skipped.
                OceanTracker.create(ResponsibilityFragment.this, "c_waimai_e_43a8k59m", "b_waimai_e_rlcpv0a6_mc").click().send();
                // getActivity is null once the fragment is detached; without this check, navigate
                // would get a null context.
                if (ResponsibilityFragment.this.getActivity() != null) {
                    Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(ResponsibilityFragment.this.getActivity());
                }
            }
        });
        return inflate;
    }

    private void setupEmptyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a0dd20b159c9e0b6a24a91ac3be6ba9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "3a0dd20b159c9e0b6a24a91ac3be6ba9");
            return;
        }
        pullToRefreshView.setFooterRefreshale(true);
        // Both texts are passed, and showEmptyMessage chooses between them by responsibilityType.
        showEmptyMessage(getString(R.string.empty_responsibility_order), getString(R.string.empty_responsibility_log));
        // Only type 0 offers the empty-view action; it opens the same route as the footer button,
        // without the click tracking.
        if (this.responsibilityType == 0) {
            emptyActionView.setVisibility(View.VISIBLE);
            emptyActionView.setText(getString(R.string.handle_responsibility_order));
            emptyActionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "e5d4bec547fef370ab639fb4b681f248", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "e5d4bec547fef370ab639fb4b681f248");
                    } else if (ResponsibilityFragment.this.getActivity() != null) {
                        Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(ResponsibilityFragment.this.getActivity());
                    }
                }
            });
            return;
        }
        // Every other type hides the action entirely with GONE, so it takes no space in the empty
        // layout.
        emptyActionView.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public final PagingCallback createPagingCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "adeffa8e3a707b8e7aa314bd10440a4b", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, redirectTarget, false,
                    "adeffa8e3a707b8e7aa314bd10440a4b");
        }
        // Only the page index and load type are forwarded to loadPage; the boolean argument is
        // ignored.
        return new PagingCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoadPage(int i, PagingLoadType pagingLoadType, boolean z) {
                // Arguments are boxed for the dispatcher, with the boolean passed as a Byte of 1
                // or 0.
                Object[] objArr = {Integer.valueOf(i), pagingLoadType, Byte.valueOf(z ? (byte) 1 : 0)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "1945b78b6260a6d54349a9e764c35961", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "1945b78b6260a6d54349a9e764c35961");
                    return;
                }
                ResponsibilityFragment.this.loadPage(i, pagingLoadType);
            }
        };
    }

    private void showEmptyMessage(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3432e5cc7a6a4900d1a9d1e58a1a80bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "3432e5cc7a6a4900d1a9d1e58a1a80bc");
        } else if (this.responsibilityType == 0) {
            setEmptyView(b.a(R.drawable.ic_order_empty_three), str);
        } else {
            setEmptyView(b.a(R.drawable.ic_order_empty_six), str2);
        }
    }

    public final void loadPage(int i, PagingLoadType pagingLoadType) {
        Object[] objArr = {Integer.valueOf(i), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c062f01cf04a7a82a85fb36cec42d274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "c062f01cf04a7a82a85fb36cec42d274");
            return;
        }
        // Each request asks for page i with a page size of 20. createLoadCallback runs while the
        // arguments are evaluated, so the loading text is set before the request starts. The
        // network tag comes from the base class.
        OrderResponsibleUtil.requestResponsibilityOrders(this.responsibilityType, i, 20, getNetWorkTag(), createLoadCallback(pagingLoadType));
    }

    private ResponseCallback<BaseResponse<OrderResponsibilityBean>> createLoadCallback(
            final PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20c94bd00b1c609a75c5e5aa886a3095", 4611686018427387904L)) {
            return (ResponseCallback) PatchProxy.accessDispatch(objArr, this, redirectTarget, false,
                    "20c94bd00b1c609a75c5e5aa886a3095");
        }
        // Shown until the callback replaces the empty view with the normal or error message.
        setEmptyText(getString(R.string.loading_data));
        return new ResponseCallback<BaseResponse<OrderResponsibilityBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Each loadPage builds a new callback, so this field starts null for each request. It
            // is set only when the response carries data.
            public List<Order> orderList;

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<OrderResponsibilityBean>> responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "1077c89c9a05f4839f5b2c09202f1739", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "1077c89c9a05f4839f5b2c09202f1739");
                    return;
                }
                // The base callback handling runs first, then the paging loader is told that this
                // load type failed.
                super.onFailure(responseError);
                ResponsibilityFragment.this.getPagingLoader().onLoadFinished(pagingLoadType, false);
                Activity activity = ResponsibilityFragment.this.getActivity();
                if (activity != null) {
                    // The same error text fills both slots, so it appears whichever type is shown.
                    // The check skips it once the fragment has lost its activity.
                    ResponsibilityFragment.this.showEmptyMessage(activity.getString(R.string.order_empty_data_error),
                            activity.getString(R.string.order_empty_data_error));
                }
                // Called on both the failure and success paths, so the refresh indicator stops
                // whatever the outcome.
                ResponsibilityFragment.this.finishRefreshing();
            }

            @Override
            public final void onSuccess(@NonNull BaseResponse<OrderResponsibilityBean> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "84bf20563cdb0bc737606ff88bb6140e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "84bf20563cdb0bc737606ff88bb6140e");
                    return;
                }
                if (baseResponse.data != null) {
                    this.orderList = baseResponse.data.orderVoList;
                }
                // LOAD_MORE appends the page to the rows already shown; for example, page 2 lands
                // below page 1. Any other load type replaces the whole list with this page.
                if (pagingLoadType == PagingLoadType.LOAD_MORE) {
                    orderAdapter.addData(this.orderList);
                } else {
                    orderAdapter.setData(this.orderList);
                }
                // Reports success for the same load type that started the request, so the loader
                // can move on to the next page.
                ResponsibilityFragment.this.getPagingLoader().onLoadFinished(pagingLoadType, true);
                Activity activity = ResponsibilityFragment.this.getActivity();
                if (activity != null) {
                    // Puts back the normal empty texts, replacing any error text left by an
                    // earlier failed load.
                    ResponsibilityFragment.this.showEmptyMessage(activity.getString(R.string.empty_responsibility_order),
                            activity.getString(R.string.empty_responsibility_log));
                }
                ResponsibilityFragment.this.finishRefreshing();
            }
        };
    }

    @Override
    public final void onRefreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a154c4e0c86c7d787aced9d9e2afeb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirectTarget, false, "8a154c4e0c86c7d787aced9d9e2afeb9");
            return;
        }
        // After the base refresh, the paging loader's state is cleared so that loading starts
        // again from its initial state.
        super.onRefreshData();
        getPagingLoader().reset();
    }

    public final void onLoadEmpty() {
    }

    @Override
    public final int getPageType() {
        // Fixed page type reported to the base class.
        return 8;
    }

    @Override
    @Nullable
    public final String getPageCid() {
        // Same page id that the footer click event reports under.
        return PAGE_CID;
    }
}
