/*
 * Starts and stops a background order sync and reports whether it found anything. onRequest, and
 * the private setCallback that runs the same steps, builds an OrderRequest observable. It then
 * attaches OrderSyncStopAction to log on unsubscribe, subscribes an OrderSyncSubscriber that sends
 * an OrderSyncState to this presenter's callback, and keeps the resulting Subscription. getRequest
 * cancels that stored subscription. The log tag returned by getCallback is shared by all three
 * classes.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscription;

public class OrderSyncUseCase extends TaggedPresenter {
    public static final String SYNC_EMPTY = "sync_empty";
    public static final String SYNC_NOT_EMPTY = "sync_not_empty";
    public static final String TAG = OrderSyncUseCase.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds only the latest sync started by onRequest or setCallback, and stays null until the
     * first one.
     */
    @Nullable
    public Subscription subscription;

    public static final class OrderSyncState implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * True when the sync summary reported changed or new orders, as decided in
         * OrderSyncSubscriber.
         */
        public boolean notEmpty;

        public OrderSyncState(boolean z) {
            this.notEmpty = z;
        }

        private boolean isNotEmpty() {
            return this.notEmpty;
        }
    }

    /**
     * Returns TAG, the simple class name, which the subscriber and the stop action use as their
     * log tag.
     */
    public static String getCallback() {
        return TAG;
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The request must be null or an EmptyRequest, since it is cast here before anything else.
        // Its content is never read.
        if (PatchProxy.isSupport(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "0b2f42c7c1dda4b0d311ecb30d7f7db3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(EmptyRequest) request}, this, changeQuickRedirect, false, "0b2f42c7c1dda4b0d311ecb30d7f7db3");
            return;
        }
        AppLogger.logInfo(TAG, "syncOrder");
        // onTerminateDetach drops the references between the source and the subscriber once the
        // stream ends. The stop action runs when this subscription is unsubscribed, for example by
        // getRequest.
        this.subscription = OrderRequest.builder().build().createObservable().onTerminateDetach().doOnUnsubscribe(new OrderSyncStopAction(this)).subscribe(new OrderSyncSubscriber(this));
    }

    public OrderSyncUseCase(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "641b4cb9749bada7b6fc690414e66a48", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "641b4cb9749bada7b6fc690414e66a48");
        }
    }

    private void setCallback(@Nullable EmptyRequest emptyRequest) {
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "0b2f42c7c1dda4b0d311ecb30d7f7db3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "0b2f42c7c1dda4b0d311ecb30d7f7db3");
            return;
        }
        AppLogger.logInfo(TAG, "syncOrder");
        this.subscription = OrderRequest.builder().build().createObservable().onTerminateDetach().doOnUnsubscribe(new OrderSyncStopAction(this)).subscribe(new OrderSyncSubscriber(this));
    }

    public final void getRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d767c8da9fd8a1b526e2ee53510bed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42d767c8da9fd8a1b526e2ee53510bed");
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    static {
        Paladin.record(-7021003508199105372L);
    }
}
