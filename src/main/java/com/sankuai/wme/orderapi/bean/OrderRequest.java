/*
 * Describes an order query by a timeout and a network-error alert type, built through the nested
 * Builder, and hands itself to the order operations obtained from OrderApi. create() and builder()
 * produce the builder, whose values the private constructor copies; createObservable() passes the
 * request to queryOrders, load() subscribes to that result, and loadWithCallback() forwards it to
 * printOrderWithCallback. Each method that opens with a PatchProxy.isSupport check returns the
 * PatchProxy.accessDispatch result instead of running its own body when that check is true.
 */
package com.sankuai.wme.orderapi.bean;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;

import rx.Observable;
import rx.Subscriber;

public final class OrderRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long timeout;
    public NetworkErrorAlertType alertType;
    public String tag;
    public boolean silent;

    static {
        Paladin.record(2639253691147256822L);
    }

    /**
     * Only Builder.build() reaches this private constructor. tag and silent are set to fixed
     * values because Builder has no fields for them, so every new request starts with tag
     * "default" and silent false however it was built.
     */
    private OrderRequest(Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch check is true, all field setup is skipped and the fields keep their Java
        // defaults, such as timeout 0 and a null alertType.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07e091e0c602506ed60d2328f889ab33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07e091e0c602506ed60d2328f889ab33");
            return;
        }
        this.tag = "default";
        this.silent = false;
        this.timeout = builder.getTimeout(builder);
        this.alertType = builder.getAlertType(builder);
    }

    @Deprecated
    private void retryLoad(Context context, String tag) {
        Object[] objArr = {context, tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60eee806e2972828da2e29cfc36a28e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60eee806e2972828da2e29cfc36a28e7");
        } else {
            load();
        }
    }

    /**
     * Subscribes to a fresh createObservable() result; each emitted SyncOrderSummary goes through
     * onNext to onDataLoaded, whose body is empty, and onCompleted and onError are empty as well,
     * so an error ends the subscription with nothing reported.
     */
    public final void load() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "835da636916c13590132ec5b9aa896a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "835da636916c13590132ec5b9aa896a2");
        } else {
            createObservable().subscribe(new Subscriber<SyncOrderSummary>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(SyncOrderSummary syncOrderSummary) {
                    onDataLoaded(syncOrderSummary);
                }

                private void onDataLoaded(SyncOrderSummary orderSummary) {
                }
            });
        }
    }

    /**
     * Asks OrderApi for its order operations on every call and passes this request to queryOrders;
     * no observable is cached here.
     */
    public final Observable<SyncOrderSummary> createObservable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a596c25d695870b404e3e900cfdb7568", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a596c25d695870b404e3e900cfdb7568");
        }
        return OrderApi.getOrder().getOrderOperations().queryOrders(this);
    }

    /**
     * Package-private; forwards the given context and the tag argument, not the tag field,
     * together with this request and the callback to printOrderWithCallback.
     */
    void loadWithCallback(Context context, String tag, OrderOperations.ResultCallback mCallback) {
        Object[] objArr = {context, tag, mCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73913fa0c9407b4775a79f7eb09c124b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73913fa0c9407b4775a79f7eb09c124b");
        } else {
            OrderApi.getOrder().getOrderOperations().printOrderWithCallback(context, tag, this, mCallback);
        }
    }

    /**
     * ALERT and -1 are the values the Builder fields already start with, so create() yields a
     * request with the same settings as builder().build().
     */
    public static OrderRequest create() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2d35d0f59d6d7164d70e32eff5524803", 4611686018427387904L)) {
            return (OrderRequest) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2d35d0f59d6d7164d70e32eff5524803");
        }
        return builder().alertType(NetworkErrorAlertType.ALERT).timeout(-1).build();
    }


    private long getTimeout() {
        return timeout;
    }

    private void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    private String getTag() {
        return tag;
    }

    /**
     * Returns this so the call can be chained; setSilent below follows the same pattern.
     */
    private OrderRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    private boolean isSilent() {
        return silent;
    }

    private OrderRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    private NetworkErrorAlertType getAlertType() {
        return alertType;
    }

    public static Builder builder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b81fb696e430dafbe51ceb00b942b955", 4611686018427387904L)) {
            return (Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b81fb696e430dafbe51ceb00b942b955");
        }
        return new Builder();
    }

    /**
     * Copies only timeout and alertType into a new Builder; the request's tag and silent are not
     * carried, and build() on the result resets them to "default" and false.
     */
    private static Builder toBuilder(OrderRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0cd70350c377ebc0f6e4b0286a0b97cb", 4611686018427387904L)) {
            return (Builder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0cd70350c377ebc0f6e4b0286a0b97cb");
        }
        Builder builder = new Builder();
        builder.timeout = request.timeout;
        builder.alertType = request.alertType;
        return builder;
    }

    /**
     * Mutable holder of the two settings; its private constructor means instances come only from
     * builder() or toBuilder().
     */
    public static final class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * -1 is the timeout when timeout(long) is never called; create() sets the same value
         * explicitly.
         */
        public long timeout = -1;
        public NetworkErrorAlertType alertType = NetworkErrorAlertType.ALERT;

        private Builder() {
        }

        /**
         * The long is boxed into an Object array only for the patch check; otherwise the value is
         * stored as given, negatives included, and the builder is returned for chaining.
         */
        public final Builder timeout(long timeout) {
            Object[] objArr = {new Long(timeout)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ece2f7611e1e1c43e49cc130ee66425", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ece2f7611e1e1c43e49cc130ee66425");
            }
            this.timeout = timeout;
            return this;
        }

        /**
         * Private, so only OrderRequest code such as create() can move the alert type away from
         * its ALERT default.
         */
        private Builder alertType(NetworkErrorAlertType type) {
            this.alertType = type;
            return this;
        }

        private static long getTimeout(Builder builder) {
            return builder.timeout;
        }

        /**
         * These static setters return the stored value rather than the builder, so they cannot be
         * chained like timeout(long).
         */
        private static long setTimeout(Builder builder, long timeout) {
            builder.timeout = timeout;
            return timeout;
        }

        private static NetworkErrorAlertType setAlertType(Builder builder, NetworkErrorAlertType type) {
            builder.alertType = type;
            return type;
        }

        private static NetworkErrorAlertType getAlertType(Builder builder) {
            return builder.alertType;
        }

        /**
         * Each call makes a new OrderRequest from the builder's current values; changing the
         * builder afterwards does not affect requests already built.
         */
        public final OrderRequest build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8038fbb57269d0e4ca00fa479b5c905", 4611686018427387904L)) {
                return (OrderRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8038fbb57269d0e4ca00fa479b5c905");
            }
            return new OrderRequest(this);
        }
    }
}
