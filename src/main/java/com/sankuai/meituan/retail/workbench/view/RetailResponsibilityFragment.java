/*
 * Shows a paged list of orders for one responsibility category and reloads it from the network.
 * onCreate reads the category into responsibilityType, and onCreateView sets up footer paging,
 * header refresh, the empty view and an optional footer link. onStart and refresh call
 * getPagingLoader().refresh(). The callback's onLoad from getPagingListener calls loadOrders,
 * which sends a 20-item request through OrderResponsibleUtil with a callback from createCallback.
 * On success that callback appends or replaces the adapter's orders, reports completion to the
 * paging loader and refreshes the empty view; on failure it reports failure and shows an error
 * text. responsibilityType is read by every branch that chooses between the two categories.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.OrderResponsibilityBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.Router;
import com.sankuai.wme.order.base.OrderListAdapter;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

public class RetailResponsibilityFragment extends OrderListFragment {
    /**
     * Each method, including those of the anonymous classes, first passes its arguments to
     * PatchProxy.isSupport with this field; when that returns true, accessDispatch runs and its
     * result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument key read in onCreate; when it is absent the category stays 0.
     */
    public static final String RESPONSIBILITY_TYPE_ARG = "arg_responsibility_type";
    /**
     * Category code: 0 shows the footer link, one empty image and the first empty text; 1 gets no
     * footer view; the value is also sent with each request.
     */
    private int responsibilityType;

    static {
        PaladinResolver.register("fe7ee70dffec089e9acf68e587b139b3");
    }

    public RetailResponsibilityFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ecb09761846c6ee3d195c7d08cdc1b7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ecb09761846c6ee3d195c7d08cdc1b7");
            return;
        }
        // Default category until onCreate reads the arguments.
        this.responsibilityType = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0f091f365fabbd850c142bc72970dd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0f091f365fabbd850c142bc72970dd1");
            return;
        }
        super.onCreate(bundle);
        // getArguments() is null when no Bundle was set, and the category then stays 0.
        if (getArguments() != null) {
            this.responsibilityType = getArguments().getInt("arg_responsibility_type", 0);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a4d495acfd79dd4e5b5817db14b0089", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a4d495acfd79dd4e5b5817db14b0089");
        }
        // Must run first, because the parent creates refreshView and footerText, which
        // are used below.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This check uses the same patch id as refreshEmptyState, so a patch for that method also
        // replaces this block, which repeats its steps.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9ecb2dc7c627865ad729e733caab28ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9ecb2dc7c627865ad729e733caab28ae");
        } else {
            // Enables pulling at the bottom so the next page can be requested.
            this.refreshView.setFooterRefreshale(true);
            // updateEmptyView keeps only one of the two strings, chosen by the category.
            updateEmptyView(getString(R.string.empty_responsibility_order), getString(R.string.empty_responsibility_log));
            // Only category 0 shows the footer text as a link to the responsible-order list; any
            // other value hides it.
            if (this.responsibilityType == 0) {
                this.footerText.setVisibility(View.VISIBLE);
                this.footerText.setText(getString(R.string.handle_responsibility_order));
                this.footerText.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d8114ee5d4cc484f1b07d385537d290", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d8114ee5d4cc484f1b07d385537d290");
                            return;
                        }
                        // getActivity() is null once the fragment is detached, and navigating then
                        // would have no context, so the click does nothing.
                        if (RetailResponsibilityFragment.this.getActivity() != null) {
                            Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(RetailResponsibilityFragment.this.getActivity());
                        }
                    }
                });
            } else {
                this.footerText.setVisibility(View.GONE);
            }
        }
        // Restricted accounts lose pull-to-refresh and the whole refresh view is disabled. The
        // empty-list header flag is changed only in this branch, so otherwise it keeps whatever
        // value it already has.
        if (AccountPermissions.isRestricted()) {
            this.refreshView.setHeaderRefreshable(false);
            this.refreshView.setHeaderRefreshableListEmpty(false);
            this.refreshView.setEnabled(false);
        } else {
            this.refreshView.setHeaderRefreshable(true);
            this.refreshView.setEnabled(true);
        }
        // The parent's view is returned unchanged; only its children were configured above.
        return onCreateView;
    }

    @Override
    @Nullable
    public final View createFooterView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b521ee06d613c88cfefb741c1083a316", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b521ee06d613c88cfefb741c1083a316");
        }
        // Category 1 gets no footer view, while 0 and any other value get the link button.
        if (this.responsibilityType == 1) {
            return null;
        }
        // The layout id goes through PaladinResolver.resolve before inflating, and attachToRoot is
        // false, so the view is not added to viewGroup here.
        View inflate = layoutInflater.inflate(PaladinResolver.resolve(R.layout.footer_button), viewGroup, false);
        inflate.setVisibility(View.VISIBLE);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_go_history);
        textView.setText(getString(R.string.handle_responsibility_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce1967b8f545e0c898029faf9781ceca", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce1967b8f545e0c898029faf9781ceca");
                    return;
                }
                if (RetailResponsibilityFragment.this.getActivity() != null) {
                    Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(RetailResponsibilityFragment.this.getActivity());
                }
            }
        });
        return inflate;
    }

    /**
     * Repeats the block in onCreateView: footer paging on, empty view by category, then either the
     * link (category 0, which returns early) or a hidden footer text.
     */
    private void refreshEmptyState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ecb2dc7c627865ad729e733caab28ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ecb2dc7c627865ad729e733caab28ae");
            return;
        }
        this.refreshView.setFooterRefreshale(true);
        updateEmptyView(getString(R.string.empty_responsibility_order), getString(R.string.empty_responsibility_log));
        if (this.responsibilityType == 0) {
            this.footerText.setVisibility(View.VISIBLE);
            this.footerText.setText(getString(R.string.handle_responsibility_order));
            this.footerText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9d8114ee5d4cc484f1b07d385537d290", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9d8114ee5d4cc484f1b07d385537d290");
                        return;
                    }
                    if (RetailResponsibilityFragment.this.getActivity() != null) {
                        Router.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(RetailResponsibilityFragment.this.getActivity());
                    }
                }
            });
            return;
        }
        this.footerText.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public final PagingCallback getPagingListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54fef2e94988eec124ce7041bdf752ef", 4611686018427387904L)) {
            return (PagingCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54fef2e94988eec124ce7041bdf752ef");
        }
        // The returned callback forwards only the page number and load type to loadOrders; the
        // boolean argument is not passed on.
        return new PagingCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoad(int page, PagingLoader.PagingLoadType pagingLoadType, boolean flag) {
                Object[] objArr = {Integer.valueOf(page), pagingLoadType, new Byte(flag ? (byte) 1 : 0)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66101dba9fc1ed5c6c5a6b5e1644bc04", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66101dba9fc1ed5c6c5a6b5e1644bc04");
                    return;
                }
                RetailResponsibilityFragment.this.loadOrders(page, pagingLoadType);
            }
        };
    }

    /**
     * str goes with category 0 and image three, and str2 with any other category and image six.
     * For example, with category 1 the second string is shown; onFailure passes the same error
     * text as both, so only the image differs.
     */
    private void updateEmptyView(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd68fbf3060b574742f0257611a2615e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd68fbf3060b574742f0257611a2615e");
        } else if (this.responsibilityType == 0) {
            setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_order_empty_three), str);
        } else {
            setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_order_empty_six), str2);
        }
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "834d38b857981c24564fb4ca1eab6f44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "834d38b857981c24564fb4ca1eab6f44");
            return;
        }
        super.onStart();
        // Runs on every start, so coming back from another screen, such as the responsible-order
        // list, reloads the list.
        getPagingLoader().refresh();
    }

    private ResponseCallback<BaseResponse<OrderResponsibilityBean>> createCallback(final PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75cc0cf0e9b2013a0878b6c35fbe2643", 4611686018427387904L)) {
            return (ResponseCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75cc0cf0e9b2013a0878b6c35fbe2643");
        }
        // Called while loadOrders builds its arguments, so the progress indicator appears before
        // the request is sent.
        showProgress(getString(R.string.loading_data));
        return new ResponseCallback<BaseResponse<OrderResponsibilityBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Each request gets a new callback, so this starts as null for every response.
            private List<Order> orders;

            @Override
            public final void onSuccess(BaseResponse<OrderResponsibilityBean> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f54f11490c6a822703bd639c3e9cde13", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f54f11490c6a822703bd639c3e9cde13");
                    return;
                }
                // When data is null, orders stays null, and that null is what is passed to the
                // adapter below.
                if (baseResponse.data != null) {
                    this.orders = baseResponse.data.orderVoList;
                }
                if (RetailResponsibilityFragment.this.adapter != null) {
                    // LOAD_MORE appends the page to the existing orders; every other load type
                    // replaces the list.
                    if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                        ((OrderListAdapter) RetailResponsibilityFragment.this.adapter).addData(this.orders);
                    } else {
                        ((OrderListAdapter) RetailResponsibilityFragment.this.adapter).setOrders(this.orders);
                    }
                }
                // Reports success for this load type to the loader after the adapter has been
                // updated.
                RetailResponsibilityFragment.this.getPagingLoader().onLoadComplete(pagingLoadType, true);
                // Strings come from the activity, which is null once the fragment is detached; the
                // empty-view update is skipped then.
                Activity activity = RetailResponsibilityFragment.this.getActivity();
                if (activity != null) {
                    RetailResponsibilityFragment.this.updateEmptyView(activity.getString(R.string.empty_responsibility_order), activity.getString(R.string.empty_responsibility_log));
                }
            }

            @Override
            public final void onFailure(@NonNull ResponseError<BaseResponse<OrderResponsibilityBean>> responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "820c462071d8cfb5e3bf9164078b9b3c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "820c462071d8cfb5e3bf9164078b9b3c");
                    return;
                }
                // The base callback's failure handling runs before the loader is told the load
                // failed.
                super.onFailure(responseError);
                RetailResponsibilityFragment.this.getPagingLoader().onLoadComplete(pagingLoadType, false);
                Activity activity = RetailResponsibilityFragment.this.getActivity();
                if (activity != null) {
                    // The same error text is passed for both categories, so the category only
                    // changes the image.
                    RetailResponsibilityFragment.this.updateEmptyView(activity.getString(R.string.order_empty_data_error), activity.getString(R.string.order_empty_data_error));
                }
            }
        };
    }

    /**
     * Called from the paging callback. createCallback is evaluated as an argument, so the progress
     * indicator is shown before the request starts, and each request carries the current category
     * and the network tag.
     */
    public final void loadOrders(int page, PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {new Integer(page), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6d2dbeb7ca263484fb8f5a76ad94daf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6d2dbeb7ca263484fb8f5a76ad94daf");
            return;
        }
        // 20 orders per page
        OrderResponsibleUtil.requestResponsibilityOrders(this.responsibilityType, page, 20, getNetWorkTag(), createCallback(pagingLoadType));
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1eac46c43217ec9e165bcea29e25224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1eac46c43217ec9e165bcea29e25224");
            return;
        }
        // Only delegates to the parent, but the patch check still lets a patch replace it.
        super.onDestroyView();
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16cd249d338ce8651e2031aab22f0a9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16cd249d338ce8651e2031aab22f0a9b");
            return;
        }
        // Same reload as onStart, without the lifecycle call to the parent.
        getPagingLoader().refresh();
    }
}
