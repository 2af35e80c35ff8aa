/*
 * Abstract base for order cards. It keeps the CardHost shared with its group, the bound view and a
 * few state flags, and sends expansion, refresh, message and retry requests through that host's
 * adapter and listener. Subclasses inherit empty hooks for bind and unbind, dividers, order
 * binding and clicks, and override the ones they need. Every host-using method dereferences host,
 * so host must be assigned before any of them runs.
 */
package com.sankuai.meituan.retail.card2;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

public abstract class BaseOrderCard implements OrderCard {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean bound;

    public boolean enabled;

    public boolean preOrder;

    public boolean prepareOrder;

    @NonNull
    public CardHost host;

    public View view;


    private void setHost(@NonNull CardHost host) {
        this.host = host;
    }

    @NonNull
    public final CardHost getHost() {
        return host;
    }

    public final Context getContext5() {
        return host.context;
    }

    /**
     * Expands or collapses the order by giving the adapter the opposite of the host's group-level
     * expanded flag, not a per-order state; for example, with host.expanded false the order is set
     * expanded.
     */
    public final void toggleItem(long orderId) {
        Object[] objects = {orderId};
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // PatchProxy.accessDispatch with the same arguments and the body is skipped; the same
        // guard opens the other guarded methods in these files.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9c7e6d9475b129390f4761e8c5b7e42e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9c7e6d9475b129390f4761e8c5b7e42e");
            return;
        }
        host.adapter.setOrderExpanded(orderId, !host.expanded);
    }

    public final void notifyDataChanged() {
        host.adapter.notifyDataSetChanged();
    }

    /**
     * Forces the order into the expanded state through the host adapter, whatever host.expanded
     * holds; refreshItemSilently below does the same adapter call.
     */
    private void refreshItem(long orderId) {
        Object[] objects = {orderId};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "4d0871d885d5896f13a4bf76ad2e4d88",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "4d0871d885d5896f13a4bf76ad2e4d88");
            return;
        }
        host.adapter.setOrderExpanded(orderId, true);
    }

    private void refreshItemSilently(long orderId) {
        Object[] objects = {orderId};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c2d306b527d4982aff727472acda77f5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c2d306b527d4982aff727472acda77f5");
            return;
        }
        host.adapter.setOrderExpanded(orderId, true);
    }

    /**
     * @param text
     */
    public final void dispatchText(String text) {
        // listener is nullable on CardHost, so the message is dropped when no callback is set.
        if (host.listener != null) {
            host.listener.showMessage(text);
        }
    }

    /**
     * Uses the same null check as dispatchText, so without a listener the retry request is
     * ignored.
     */
    public final void dispatchAction() {
        if (host.listener != null) {
            host.listener.onRetry();
        }
    }

    /**
     * Overriding subclasses must call super so that view is stored, because isViewVisible reads
     * it.
     */
    @CallSuper
    @Override
    public void bindView(View view){
        this.view = view;
    }


    /**
     * @return
     */
    public boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isViewVisible() {
        // Returns false both when no view has been bound yet and when the view is INVISIBLE or
        // GONE.
        return this.view != null && this.view.getVisibility() == View.VISIBLE;
    }

    public boolean isBound() {
        return this.bound;
    }


    private void setBound(boolean bound) {
        this.bound = bound;
    }

    /**
     * These are empty hooks for subclasses to override; this class does not call them itself.
     */
    public void onBind() {
    }

    public void onUnbind() {
    }

    public void showDivider() {
    }

    public void hideDivider() {
    }

    /**
     * These are default no-ops for the OrderCard callbacks, while bindOrderWithFlags and getType2
     * are left abstract for subclasses.
     */
    @Override
    public void bindOrder(Context context, @NonNull Order order, @RetailOrderCardType int type) {
    }

    @Override
    public void onOrderClick(Context context, @NonNull Order order, @RetailOrderCardType int type) {
    }

}
