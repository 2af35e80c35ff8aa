/*
 * Binds an OrderMockActivity's order-nodes RecyclerView to its field and makes the start_mock
 * button call its startMockOrder method. The public constructor searches a source view for both
 * ids. It writes the list into the activity and keeps the button privately so unbind can remove
 * its click listener and clear the field. Before running its own body, each method lets PatchProxy
 * dispatch to a registered patch instead. Calling unbind twice throws, because the first call
 * nulls target.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderMockActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed bind until unbind; a null value means the bindings were already
     * released.
     */
    private OrderMockActivity target;

    /**
     * Kept solely so unbind can remove the listener on the start_mock view.
     */
    private View startMockView;

    @UiThread
    private OrderMockActivity_ViewBinding(OrderMockActivity target) {
        // Binding against the decor view has already finished when this patch check runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "cae878c8136b6432d90239a536a63d8d", 6917529027641081856L, new Class[]{OrderMockActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "cae878c8136b6432d90239a536a63d8d", new Class[]{OrderMockActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OrderMockActivity_ViewBinding(final OrderMockActivity target, View source) {
        // A registered patch replaces the body, in which case neither field is bound and target
        // stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "96b3533ce5f8a1500c319111e249f692", 6917529027641081856L, new Class[]{OrderMockActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "96b3533ce5f8a1500c319111e249f692", new Class[]{OrderMockActivity.class, View.class}, Void.TYPE);
        } else {
            this.target = target;

            View view;
            // Throws with the field name if order_nodes is missing or is not a RecyclerView.
            target.orderNodesRecycleView = Utils.findRequiredViewAsType(source, R.id.order_nodes, "field 'orderNodesRecycleView'", RecyclerView.class);
            view = Utils.findRequiredView(source, R.id.start_mock, "method 'startMockOrder'");
            startMockView = view;
            // The debouncing base class drops rapid repeat clicks. The captured target stays
            // reachable from the view until unbind.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "d02f4ab6bd410c5abcb323bc04162198", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "d02f4ab6bd410c5abcb323bc04162198", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Passes the clicked view on to the activity's startMockOrder handler.
                        target.startMockOrder(p0);
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46783524345238760ca1dc6d8fb5ad2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46783524345238760ca1dc6d8fb5ad2d", new Class[0], Void.TYPE);
            return;
        }
        // Taking a local copy and nulling the field ensures a repeated unbind throws at the null
        // check.
        OrderMockActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderNodesRecycleView = null;

        // Clears the listener so the start_mock view no longer references the activity.
        startMockView.setOnClickListener(null);
        startMockView = null;
    }
}
