/*
 * Starts a polling stream from PollingUtil2 for a paged list and forwards each emission to the
 * presenter's callback through PagingSubscriber. onRequest picks the polling type from the
 * PagingParams load type, subscribes, and stores the Subscription in a field. getRequest reads
 * that field and cancels the subscription if it is still live. The Context given at construction
 * is passed to each polling call. PagingParams is the request payload and PagingResult the
 * response that PagingSubscriber delivers.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.polling.PollingUtil2;

import rx.Subscription;

public final class PagingPollUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed to PollingUtil2 on every request; this instance holds
     * the reference for as long as it lives.
     */
    public Context context;
    /**
     * Holds only the latest polling subscription. Each request overwrites it without cancelling
     * the earlier one, so getRequest can cancel only the most recent stream.
     */
    public Subscription subscription;

    static {
        Paladin.record(7930424583989942187L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        PagingParams params = (PagingParams) request;
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect,
                false, "daad459cc3d1bce5134737ba9610c37d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect,
                    false, "daad459cc3d1bce5134737ba9610c37d");
            return;
        }
        // A null request starts no polling and leaves the previous subscription in the field.
        if (params == null) return;
        // polling type: 3 for a refresh, 2 for any other load
        int type = params.loadType == PagingLoader.PagingLoadType.REFRESH ? 3 : 2;
        // A PagingParams with a null loadType is not REFRESH, so it polls with type 2. The -1L and
        // the type go to PollingUtil2 unchanged. onTerminateDetach drops the links between the
        // stream and PagingSubscriber once the stream ends or is unsubscribed, so a finished
        // stream no longer holds this presenter.
        subscription = PollingUtil2.createPollingObservable(tag, context, -1L, type)
                .onTerminateDetach()
                .subscribe(new PagingSubscriber(this));
    }

    public PagingPollUseCase(String tag, Context context) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag, context}, this, changeQuickRedirect,
                false, "28a5bdab6869af693ad5645e1338e70b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag, context}, this, changeQuickRedirect,
                    false, "28a5bdab6869af693ad5645e1338e70b");
            return;
        }
        // The context is stored only when the body is not redirected. A redirected constructor
        // leaves it null for later polling calls.
        this.context = context;
    }

    /**
     * Same polling start as onRequest, taking PagingParams directly and overwriting the same
     * subscription field.
     */
    private void startPolling(@Nullable PagingParams request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect,
                false, "daad459cc3d1bce5134737ba9610c37d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect,
                    false, "daad459cc3d1bce5134737ba9610c37d");
            return;
        }
        if (request == null) return;
        // polling type: 3 for a refresh, 2 for any other load
        int type = request.loadType == PagingLoader.PagingLoadType.REFRESH ? 3 : 2;
        subscription = PollingUtil2.createPollingObservable(tag, context, -1L, type)
                .onTerminateDetach()
                .subscribe(new PagingSubscriber(this));
    }

    private void getRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                false, "8c57634d2a76a8b335260b47cc96db36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "8c57634d2a76a8b335260b47cc96db36");
            return;
        }
        // Only a subscription that exists and is still active is cancelled, so calling this before
        // any request, or twice in a row, does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Request payload whose loadType alone chooses between the two polling types.
     */
    public static final class PagingParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PagingLoader.PagingLoadType loadType;

        public PagingParams(PagingLoader.PagingLoadType loadType) {
            this.loadType = loadType;
        }

        private static PagingLoader.PagingLoadType getLoadType(PagingParams params) {
            return params.loadType;
        }
    }

    /**
     * Response handed to the callback. PagingSubscriber creates it without setting either flag, so
     * hasMore and hasData both arrive as false.
     */
    public static final class PagingResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean hasMore;
        public boolean hasData;

        private boolean getHasMore() {
            return hasMore;
        }

        private boolean getHasData() {
            return hasData;
        }
    }
}
