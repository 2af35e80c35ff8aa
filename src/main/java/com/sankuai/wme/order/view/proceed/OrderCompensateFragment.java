/*
 * Shows the paged list of compensation orders in the normal flow, on top of
 * NewOrderCompensateLogFragment's paging and list handling. loadPage fetches each page through
 * OrderCompensateUtil and hands the reply to the inherited response callback. onRefreshData adds a
 * statistics event to the inherited refresh. Both the empty view's action text and the footer
 * button open OrderCompensateLogListActivity. pageCode ties the page id reported by getPageCid to
 * the footer's click event. Most methods first ask PatchProxy whether a patch replaces them; if
 * one does, the call is dispatched there instead of running the method's own body.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderCompensateUtil;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.today.compensate.OrderCompensateLogListActivity;
import com.sankuai.wme.utils.StatisticsUtil;

/**
 * 正常流程赔付订单列表
 */
public class OrderCompensateFragment extends NewOrderCompensateLogFragment {
    /**
     * Patch redirect shared by this class's PatchProxy checks; each anonymous listener below
     * carries its own separate redirect field.
     */
    public static ChangeQuickRedirect patchRedirect10;

    /**
     * Page id returned by getPageCid and also passed to OceanTracker on footer clicks, so the page
     * and its click event report under the same id.
     */
    private static final String pageCode = "c_waimai_e_ec53slft";
    static {
        b.a("65653f34eff4429dbb9d269f0862aedb");
    }

    @Override
    public final void initEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, "79ac82dfcdb873832d650c5fa66e254f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, "79ac82dfcdb873832d650c5fa66e254f");
        } else {
            // Stores the tip in the inherited emptyTip field and passes the same text to
            // setEmptyView, so the stored and the shown text match.
            emptyTip = getString(R.string.empty_compensate_order);
            pullToRefreshView.setFooterRefreshale(true);
            setEmptyView(b.a(R.drawable.ic_order_empty_three), emptyTip);

            // The action text is made visible and labelled like the footer button, so an empty
            // list still offers a way to the compensation log.
            emptyActionView.setVisibility(View.VISIBLE);
            emptyActionView.setText(getString(R.string.compensate_log_order));
            emptyActionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this,patchRedirect, false, "83be86946e423b5b82d2b4e64ee6dace",4611686018427387906L)){
                        PatchProxy.accessDispatch(new Object[]{v}, this,patchRedirect, false, "83be86946e423b5b82d2b4e64ee6dace");
                    }else {
                        // getActivity() returns null once the fragment is detached, so a late
                        // click then does nothing rather than throwing.
                        if (getActivity() != null) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), OrderCompensateLogListActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            });
        }
    }


    @Override
    public final int getLayoutId() {
        // Unless patched, returns the value b.a gives for the fragment_list_v5_new layout
        // resource.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, "b3eae52e18759dbf4d5fc51952f771f2", 4611686018427387904L)? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, "b3eae52e18759dbf4d5fc51952f771f2")).intValue() : b.a(R.layout.fragment_list_v5_new);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect10, false, "5e49ddfe69a7a1943d6b56ed67cb7597", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect10, false, "5e49ddfe69a7a1943d6b56ed67cb7597");
        } else {
            // The base class builds the view first, and only then are header pull-down refresh and
            // the refresh view itself switched on.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            pullToRefreshView.setHeaderRefreshable(true);
            pullToRefreshView.setEnabled(true);
            return view;
        }
    }

    @Override
    public final View createFooterView(final LayoutInflater inflater, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{inflater, container}, this, patchRedirect10, false, "1808ed6f2b1ae51370f91a0341760814", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container}, this, patchRedirect10, false, "1808ed6f2b1ae51370f91a0341760814");
        } else {
            // Inflated with attachToRoot false, so the footer comes back unattached for the caller
            // to add.
            View contentView = inflater.inflate(b.a(R.layout.footer_button), container, false);
            contentView.setVisibility(View.VISIBLE);

            TextView txt_go_history = (TextView) contentView.findViewById(R.id.txt_go_history);
            txt_go_history.setText(getString(R.string.compensate_log_order));
            txt_go_history.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this,patchRedirect, false, "fd06db38e525797bfd38d295d4053712",4611686018427387906L)){
                        PatchProxy.accessDispatch(new Object[]{v}, this,patchRedirect, false, "fd06db38e525797bfd38d295d4053712");
                    }else {
                        // Unlike the empty-view action, this click is reported to OceanTracker
                        // under pageCode before the log list opens.
                        OceanTracker.create(OrderCompensateFragment.this,pageCode, "b_waimai_e_hmw2omz4_mc").prepare().send();
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), OrderCompensateLogListActivity.class);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            });
            return contentView;
        }
    }

    @Override
    public final void loadPage(int page, PagingLoader.PagingLoadType type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), type}, this, patchRedirect10, false, "0d59a2b5c04b3f05571785ab15a30266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), type}, this, patchRedirect10, false, "0d59a2b5c04b3f05571785ab15a30266");
        } else {
            // Passes the requested page and the network tag through. The reply goes to
            // createResponseCallback, built from this class's simple name, the page and the load
            // type.
            OrderCompensateUtil.requestCompensateOrders(0, page, 20, getNetWorkTag(), createResponseCallback(getClass().getSimpleName(), page, type));
        }
    }

    @Override
    public final void onRefreshData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect10, false, "2fe2906d877cc0fbcf8e460de9adfe66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect10, false, "2fe2906d877cc0fbcf8e460de9adfe66");
        } else {
            // The inherited refresh runs first, and then the "food_paid" statistics event is
            // logged once for each refresh.
            super.onRefreshData();
            StatisticsUtil.logEvent("order", "food_paid");
        }
    }

    @Nullable
    @Override
    public final String getPageCid() {
        return pageCode;
    }

    @Override
    public final int getPageType() {
        return 5;
    }
}
