/*
 * Shows the compensation order list as a page of the OrderCompensateLogFragment it extends,
 * loading pages of 20 through OrderCompensateUtil.requestCompensateOrders with a callback built by
 * the parent. Both the empty view's button and the list footer open
 * OrderCompensateLogListActivity. Their labels switch on
 * AccountPermissions.isGoodCompensateMode(), and in that mode onCreateView also turns off header
 * refresh and disables the refresh view. Most methods first ask PatchProxy whether a patch
 * replaces them and, if so, forward the call and skip their own body.
 */
package com.sankuai.wme.order.today.compensate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderCompensateUtil;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.R;

/**
 * 补偿赔付单
 */

public class OrderCompensateFragment extends OrderCompensateLogFragment {
    /**
     * Static hook handed to every PatchProxy.isSupport call in this class; the class's own method
     * bodies run only when that call returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderCompensateFragment() {
        // The patched path only forwards; apart from that the constructor does nothing, since its
        // unpatched body is empty.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b3ef3ab2abb32622b19d1422a5cc9d3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b3ef3ab2abb32622b19d1422a5cc9d3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7625fc182f55cb64a5d1d9f7baa61a7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7625fc182f55cb64a5d1d9f7baa61a7f", new Class[0], Void.TYPE);
            return;
        }
        // The mode is queried afresh here and again for the button label, so both texts follow the
        // account's setting at the moment the empty view is shown.
        emptyText = AccountPermissions.isGoodCompensateMode() ? getString(R.string.empty_good_compensate_order) : getString(R.string.empty_compensate_order);
        refreshView.setFooterRefreshale(true);
        setEmptyTextImage(R.drawable.ic_order_empty_three, emptyText);
        // The empty view's refresh button is used as a link to the compensation log rather than as
        // a reload: it is made visible, relabelled and given a listener that opens
        // OrderCompensateLogListActivity.
        emptyView.refreshButton.setVisibility(View.VISIBLE);
        emptyView.refreshButton.setText(AccountPermissions.isGoodCompensateMode() ? getString(R.string.good_compensate_log_order) : getString(R.string.compensate_log_order));
        emptyView.refreshButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d72cb6506e5a73707b32e35f87cc6adf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d72cb6506e5a73707b32e35f87cc6adf", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // getActivity() returns null once the fragment is detached, so a late click is
                // ignored instead of building an Intent with no context.
                if (getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OrderCompensateLogListActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2845ad13612f30dfa38d145a6ad54290", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2845ad13612f30dfa38d145a6ad54290", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The parent builds and returns the page view; this override only adjusts refresh
        // behaviour afterwards and passes the parent's view back unchanged.
        View clickReviewFragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // In good-compensate mode pull-down refresh is switched off, also for an empty list, and
        // the whole refresh view is disabled; otherwise header refresh and the view are enabled,
        // and the empty-list header setting is left as the parent set it.
        if (AccountPermissions.isGoodCompensateMode()) {
            this.refreshView.setHeaderRefreshable(false);
            this.refreshView.setHeaderRefreshableListEmpty(false);
            this.refreshView.setEnabled(false);
        } else {
            this.refreshView.setHeaderRefreshable(true);
            this.refreshView.setEnabled(true);
        }
        return clickReviewFragmentView;
    }

    @Override
    public final View createFooterView(LayoutInflater inflater, ViewGroup recyclerView) {
        if (PatchProxy.isSupport(new Object[]{inflater, recyclerView}, this, changeQuickRedirect, false, "ba5c20c9dae3c4c744dc8e55a16df072", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, recyclerView}, this, changeQuickRedirect, false, "ba5c20c9dae3c4c744dc8e55a16df072", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false so the list can attach the footer itself, then forced
        // visible whatever the layout declares.
        View footView = inflater.inflate(R.layout.footer_button, recyclerView, false);
        footView.setVisibility(View.VISIBLE);
        TextView historyText = (TextView) footView.findViewById(R.id.txt_go_history);
        if (AccountPermissions.isGoodCompensateMode()) {
            historyText.setText(getString(R.string.good_compensate_log_order));
        } else {
            historyText.setText(getString(R.string.compensate_log_order));
        }
        historyText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6b481fcdf4e5d2df9bcb28d072f8351f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6b481fcdf4e5d2df9bcb28d072f8351f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (getActivity() != null) {
                    // Same target as the empty-view button, built with the class-taking Intent
                    // constructor; the null check again drops clicks that arrive after the
                    // fragment is detached.
                    Intent intent = new Intent(getActivity(), OrderCompensateLogListActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
        return footView;
    }

    @Override
    @Nullable
    public final String getPageName() {
        // Constant page identifier, the same in both compensate modes.
        return "c_pw4pp0b8";
    }

    @Override
    public final void loadPage(int requestPage, PagingLoader.PagingLoadType pagingLoadType) {
        // Here the patch check uses if/else rather than an early return, so exactly one of the
        // patched call or the real request runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(requestPage), pagingLoadType}, this, changeQuickRedirect, false, "faa48d5a555c73a467eb7453a556cfea", 4611686018427387904L, new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestPage), pagingLoadType}, this, changeQuickRedirect, false, "faa48d5a555c73a467eb7453a556cfea", new Class[]{Integer.TYPE, PagingLoader.PagingLoadType.class}, Void.TYPE);
        } else {
            // Requests page requestPage with a page size of 20 and 0 as the first argument. The
            // callback comes from the parent's createCallback, keyed by this class's simple name
            // plus the page and load type, and getNetWorkTag() supplies the request tag.
            OrderCompensateUtil.requestCompensateOrders(0, requestPage, 20, getNetWorkTag(), createCallback(getClass().getSimpleName(), requestPage, pagingLoadType));
        }
    }
}
