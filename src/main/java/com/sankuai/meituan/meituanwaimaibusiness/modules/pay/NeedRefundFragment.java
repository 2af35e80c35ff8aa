/*
 * Order list screen for orders that need a refund, built on OrderListFragment. Its rows come from
 * the database query that buildQuery returns. refresh, onStart and loadMore each start an
 * ApplyRefundTask that fetches server changes, and ApplyRefundResultTask later writes those
 * changes back through saveRefundOrders. The footer link and the empty view's button both open
 * RefundLogActivity. The static helpers let the task, listener and result classes reach this
 * fragment's request tag, its reload and its save logic.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListCallbacks;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class NeedRefundFragment extends OrderListFragment implements OrderListCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android recreates fragments through a public no-argument constructor. The body only offers
     * the call to a patch.
     */
    public NeedRefundFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "997996c9b163279e9d0616e759dd6fdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "997996c9b163279e9d0616e759dd6fdd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Posts a new ApplyRefundTask on the DB thread, and z becomes the task's notifyIfNoChanges.
     * With a null context nothing is posted, so no request is sent and the refresh indicator is
     * never cleared by a listener.
     */
    private void loadRefundOrders(Context context, boolean z) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "495719b936a26427181d330f74df91aa", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "495719b936a26427181d330f74df91aa", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (context != null) {
            new ApplyRefundTask(this, context, z).post(ThreadManager.ThreadType.DB);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "914507d623ee719b61a1d5d35f014c37", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "914507d623ee719b61a1d5d35f014c37", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // This runs before the second patch check, so the setting holds even when the rest of the
        // setup is patched.
        this.refreshListView.setFooterRefreshale(false);
        // This second patch point covers only the empty-view setup. When it is taken, the method
        // returns after the base setup and the footer change.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68ec6065be985b40b27b52ccc11b7b9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68ec6065be985b40b27b52ccc11b7b9c", new Class[0], Void.TYPE);
            return;
        }
        setEmptyText(getString(R.string.empty_refund_apply));
        initEmptyView();
        // The empty view offers a shortcut to the refund log
        this.emptyActionButton.setVisibility(View.VISIBLE);
        // The button label is a fixed literal, while the empty text above comes from a string
        // resource.
        this.emptyActionButton.setText("\u67e5\u770b\u9000\u6b3e\u8bb0\u5f55");
        // RefundLogOpenListener keeps this fragment and opens RefundLogActivity from its host
        // activity.
        this.emptyActionButton.setOnClickListener(new RefundLogOpenListener(this));
    }

    @Override
    public final View createFooterView(LayoutInflater layoutInflater) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "32f0dcea97dc3a8c41a9d94bfd1ce304", 4611686018427387904L, new Class[]{LayoutInflater.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater}, this, changeQuickRedirect, false, "32f0dcea97dc3a8c41a9d94bfd1ce304", new Class[]{LayoutInflater.class}, View.class);
        }
        // Inflating with a null root means the footer's root layout attributes get no parent
        // layout params at this point.
        View inflate = layoutInflater.inflate(R.layout.footer_button, null);
        inflate.setVisibility(View.VISIBLE);
        TextView textView = (TextView) inflate.findViewById(R.id.txt_go_history);
        textView.setText(getString(R.string.refund_log_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fb04ab139773efaf3950c82a671e6fa3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fb04ab139773efaf3950c82a671e6fa3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                NeedRefundFragment.this.getActivity().startActivity(new Intent(NeedRefundFragment.this.getActivity(), RefundLogActivity.class));
            }
        });
        return inflate;
    }

    @Override
    public final DBAsyncSql.Query buildQuery() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf6bb52a070062d4e8594eb49042a495", 4611686018427387904L, new Class[0], DBAsyncSql.Query.class)) {
            // The patch check is inverted here, so the unpatched path returns the shared query for
            // orders that need a refund.
            return DBAsyncSql.getNeedRefundQuery();
        }
        return (DBAsyncSql.Query) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf6bb52a070062d4e8594eb49042a495", new Class[0], DBAsyncSql.Query.class);
    }

    @Override
    public final void loadMore() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4613613f0d227c191e6b779150b6eeb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4613613f0d227c191e6b779150b6eeb9", new Class[0], Void.TYPE);
            return;
        }
        // The list's load-more hook fetches with notifyIfNoChanges true. A reply whose "change"
        // and "new" arrays are both empty then sends the no-update broadcast.
        loadRefundOrders(AppContext.getContext(), true);
    }

    @Override
    public final int getListType() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return 0;
    }

    @Override
    public final void refresh() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "423d8eedf89a99b63feac5cda15543d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "423d8eedf89a99b63feac5cda15543d4", new Class[0], Void.TYPE);
            return;
        }
        // Passing false means a pull-to-refresh never sends the no-update broadcast, whatever the
        // reply holds.
        loadRefundOrders(AppContext.getContext(), false);
    }

    @Override
    public void onStart() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "182285788e0fe61ff13e37a7ef38ce8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "182285788e0fe61ff13e37a7ef38ce8f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The fetch runs after the base onStart on each start, so returning to the screen syncs it
        // with the server again.
        loadRefundOrders(AppContext.getContext(), false);
    }

    @Override
    public void onDestroyView() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "032d2a0f9f2c77f7709123d211ebfcc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "032d2a0f9f2c77f7709123d211ebfcc8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    /**
     * Called on the DB thread by ApplyRefundResultTask. Entries in "change" are applied under the
     * fragment's request tag. Entries in "new" are parsed into orders and inserted or updated.
     */
    public static void saveRefundOrders(NeedRefundFragment needRefundFragment, JSONObject jSONObject, Context context, boolean z) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jSONObject, context, new Byte(z ? (byte) 1 : (byte) 0)}, needRefundFragment, changeQuickRedirect, false, "d6ca3a4b6082310250de08dfabc40834", 4611686018427387904L, new Class[]{JSONObject.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jSONObject, context, new Byte(z ? (byte) 1 : (byte) 0)}, needRefundFragment, changeQuickRedirect, false, "d6ca3a4b6082310250de08dfabc40834", new Class[]{JSONObject.class, Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // optJSONArray returns null for a missing key or a non-array value. These nulls are passed
        // to the repository unchanged.
        JSONArray optJSONArray = jSONObject.optJSONArray("change");
        JSONArray optJSONArray2 = jSONObject.optJSONArray("new");
        OrderRepository.getInstance().updateChangedOrders(needRefundFragment.getRequestTag(), optJSONArray);
        OrderRepository.getInstance().insertOrUpdateOrders(Order.parseOrders(optJSONArray2));
        // The broadcast needs z to be true and both arrays to be present and empty. For example,
        // {"change":[],"new":[]} with z true broadcasts, but a reply with no "new" key does not,
        // and neither does one where either array has entries.
        if (z && optJSONArray != null && optJSONArray.length() == 0 && optJSONArray2 != null && optJSONArray2.length() == 0) {
            Intent intent = new Intent("action_no_refund_order_updated");
            // LocalBroadcastManager delivers this intent only to receivers registered in the same
            // app process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Static bridge that lets ApplyRefundTask read the fragment's request tag.
     */
    public static String requestTagOf(NeedRefundFragment needRefundFragment) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return needRefundFragment.getRequestTag();
    }

    public static void triggerReload(NeedRefundFragment needRefundFragment) {
        // ApplyRefundListener calls this when the reply code is 2001.
        needRefundFragment.reloadOrders();
    }
}
