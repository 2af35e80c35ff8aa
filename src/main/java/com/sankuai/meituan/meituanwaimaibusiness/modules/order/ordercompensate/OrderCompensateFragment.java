/*
 * Extends the compensate log list into a variant that calls OrderTodayHelper.requestOrders with a
 * different first argument, shows its own empty text, and offers two ways into
 * OrderCompensateLogListActivity: an action button and a list footer. Paging, the page check on
 * each reply and the adapter updates all stay in the parent. This class only swaps the request in
 * loadPage and the views in showEmptyView and createFooterView. The parent's onCreateView calls
 * showEmptyView, so the override here runs when this fragment builds its view, and emptyMessage
 * then holds this class's text for the parent's later empty-result handling.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercompensate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderTodayHelper;

import pnf.this_.object.does.not.Exist;

public class OrderCompensateFragment extends OrderCompensateLogFragment{
    /**
     * Patch redirect handed to every PatchProxy check in this class; it is a separate static from
     * the parent's quickRedirect, so the two classes are looked up independently.
     */
    public static ChangeQuickRedirect quickRedirect2;

    public OrderCompensateFragment() {
        // When PatchProxy reports a patch for this constructor, the patched code is dispatched;
        // the constructor has no body of its own either way.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "7cbb545109667178fbe5131ff60ee9da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "7cbb545109667178fbe5131ff60ee9da", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void showEmptyView() {
        Exist.b(Exist.a() ? 1 : 0);
        // If PatchProxy reports a patch for this method, the patched version runs and the rest of
        // the body is skipped; every method here starts with the same check.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "99e0864127ed22837ab6c36f4354dfec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "99e0864127ed22837ab6c36f4354dfec", new Class[0], Void.TYPE);
            return;
        }
        // Stored in the inherited field as well as shown, because the parent's onSuccess shows
        // emptyMessage again whenever a reply is rejected or empty.
        this.emptyMessage = getString(R.string.empty_compensate_order);
        this.refreshListView.setFooterRefreshale(true);
        showEmptyText(this.emptyMessage);
        // Unlike the parent version, this one does not call setRefreshEnabled; instead it reveals
        // the action button that leads to the log list.
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setText(getString(R.string.compensate_log_order));
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "5236949fb97aa4b7ec0c3b6831c0d6f6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "5236949fb97aa4b7ec0c3b6831c0d6f6", new Class[]{View.class}, Void.TYPE);
                } else if (OrderCompensateFragment.this.getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(OrderCompensateFragment.this.getActivity(), OrderCompensateLogListActivity.class);
                    OrderCompensateFragment.this.getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public final View createFooterView(LayoutInflater layoutInflater) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, this, quickRedirect2, false, "5af0529fe9ac585bfed4273cbb437047", 4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater}, this, quickRedirect2, false, "5af0529fe9ac585bfed4273cbb437047", new Class[]{LayoutInflater.class}, View.class);
        }
        // Inflated without a parent, so the view is not attached here; placing the footer is left
        // to the caller.
        View inflate = layoutInflater.inflate(R.layout.footer_button, null);
        inflate.setVisibility(View.VISIBLE);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_go_history);
        textView.setText(getString(R.string.compensate_log_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "37df042534924711503d24aadf7ade3d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "37df042534924711503d24aadf7ade3d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (OrderCompensateFragment.this.getActivity() != null) {
                    // Same destination as the action button: both open the log list activity,
                    // which hosts a plain OrderCompensateLogFragment.
                    Intent intent = new Intent(OrderCompensateFragment.this.getActivity(), OrderCompensateLogListActivity.class);
                    OrderCompensateFragment.this.getActivity().startActivity(intent);
                }
            }
        });
        return inflate;
    }

    @Override
    public final void loadPage(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect2, false, "df977d3bfb63fdb24ba80e745b432f7a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect2, false, "df977d3bfb63fdb24ba80e745b432f7a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Resetting pageIndex for page 1 lets the parent's onSuccess accept a page-1 reply. For
        // example, after paging to 3, a refresh sets pageIndex to 1, and a reply with pageNum 1
        // then passes the check.
        if (i == 1) {
            this.pageIndex = 1;
        }
        // Same call as the parent's loadPage except that the first argument is 0, not 1; the page
        // size stays 20, and building the listener shows the loading text before the request is
        // sent.
        OrderTodayHelper.requestOrders(0, i, 20, getRequestTag(), createOrderListener2(getClass().getSimpleName(), 6));
    }
}
