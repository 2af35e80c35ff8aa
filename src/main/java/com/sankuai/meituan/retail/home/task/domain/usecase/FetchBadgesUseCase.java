/*
 * Fetches task badge data from the shared repository and hands it to the presenter callback
 * wrapped in a BadgesResponse. onRequest checks the request, builds a new BadgesSubscriber and
 * passes it to the repository's fetchBadges. The subscriber copies the use case's callback when it
 * is built, so a callback swapped later does not reach a fetch already running. Each bean passed
 * to onNext becomes one onResult call, and an error becomes onComplete.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskAllBadgeBean;

import rx.Subscriber;

public final class FetchBadgesUseCase extends BasePresenter3 {

    /**
     * Each method first asks PatchProxy whether a replacement is registered through this field; if
     * one is, the call goes to accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4793280099256903944L);
    }

    public static final class BadgesRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored but never read by onRequest, which only checks that the request is non-null.
         */
        public final String tag;

        /**
         * Private, so only code inside FetchBadgesUseCase can create a BadgesRequest.
         */
        private BadgesRequest(String tag) {
            this.tag = tag;
        }
    }

    public static final class BadgesResponse implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and mutable; it holds the bean exactly as it was emitted, with no null check or
         * copy.
         */
        public TaskAllBadgeBean badgeBean;

        public BadgesResponse(TaskAllBadgeBean badgeBean) {
            if (PatchProxy.isSupport(new Object[]{badgeBean}, this, changeQuickRedirect, false, "df6c4c930087ca014f74bc96d5323b27", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{badgeBean}, this, changeQuickRedirect, false, "df6c4c930087ca014f74bc96d5323b27");
                return;
            }
            this.badgeBean = badgeBean;
        }
    }

    public final class BadgesSubscriber extends Subscriber<TaskAllBadgeBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PresenterCallback<BadgesResponse> callback;

        public BadgesSubscriber() {
            if (PatchProxy.isSupport(new Object[]{FetchBadgesUseCase.this}, this, changeQuickRedirect, false, "78466e28e30fa078dcf44b9598117df4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{FetchBadgesUseCase.this}, this, changeQuickRedirect, false, "78466e28e30fa078dcf44b9598117df4");
                return;
            }
            // A snapshot of the outer callback taken once per subscriber, so assigning
            // FetchBadgesUseCase.callback later leaves this fetch reporting to the old one.
            this.callback = FetchBadgesUseCase.this.callback;
        }

        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "819d1e38ef833e5261db4932f41e64ca", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "819d1e38ef833e5261db4932f41e64ca");
                return;
            }
            // The throwable is not passed on: the callback sees onComplete and never gets the
            // error value.
            if (callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public final void onNext(TaskAllBadgeBean combineBean) {
            if (PatchProxy.isSupport(new Object[]{combineBean}, this, changeQuickRedirect, false, "36e2459656383d190eb3a0cf89ae9d5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{combineBean}, this, changeQuickRedirect, false, "36e2459656383d190eb3a0cf89ae9d5b");
                return;
            }
            // With no callback captured, the bean is dropped and nothing else happens.
            if (callback != null) {
                callback.onResult(new BadgesResponse(combineBean));
            }
        }

        private void dispatchBadge(TaskAllBadgeBean combineBean) {
            if (PatchProxy.isSupport(new Object[]{combineBean}, this, changeQuickRedirect, false, "36e2459656383d190eb3a0cf89ae9d5b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{combineBean}, this, changeQuickRedirect, false, "36e2459656383d190eb3a0cf89ae9d5b");
                return;
            }
            if (callback != null) {
                callback.onResult(new BadgesResponse(combineBean));
            }
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 data) {
        // The cast runs before any check: null passes through it, and any other Request2 type
        // throws ClassCastException.
        BadgesRequest request = (BadgesRequest) data;
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "ba81928219fc7d37d9b355d9c2640066", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "ba81928219fc7d37d9b355d9c2640066");
            return;
        }
        // A null request starts no fetch, and the callback is never invoked.
        if (request == null) {
            return;
        }
        // A new subscriber per request, so each fetch captures whatever callback is set at this
        // moment.
        TaskRepository.getInstance().fetchBadges(new BadgesSubscriber());
    }
}
