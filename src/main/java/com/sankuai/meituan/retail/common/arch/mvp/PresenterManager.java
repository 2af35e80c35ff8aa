/*
 * Starts presenters: attach stores a request and a callback on the presenter, then calls its
 * onRequest on the caller's thread. A process-wide instance built with a SyncExecutor is reached
 * through getInstance. The overloads pass null for an omitted request or callback.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Presenter管理工具(单例)；
 * <p>负责{@link BasePresenter3}的添加与执行；
 */
public final class PresenterManager {

    @NonNull
    public Executor2 executor;

    public PresenterManager(@NonNull Executor2 executor) {
        this.executor = executor;
    }

    /**
     * The instance is created when getInstance first touches this holder class, and JVM class
     * initialization makes that happen once even with concurrent callers.
     */
    private static final class InstanceHolder {
        public static final PresenterManager instance = new PresenterManager(new SyncExecutor());

        public InstanceHolder() {
        }

        public static PresenterManager getInstance() {
            return instance;
        }
    }

    public static PresenterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private void setExecutor(@NonNull Executor2 executor) {
        this.executor = executor;
    }

    public final <Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> void attach(@NonNull final BasePresenter3<Q, P> presenter,
                                                                                                     @Nullable Q request,
                                                                                                     @Nullable final BasePresenter3.PresenterCallback<P> callback) {
        presenter.request = request;
        // A null callback leaves any callback already on the presenter in place, so attaching
        // again with only a new request keeps the earlier listener.
        if (callback != null) {
            presenter.callback = callback;
        }

        // Called last because deliver reads the callback stored above; results may arrive before
        // attach returns.
        presenter.onRequest(request);
    }

    public final <Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> void attach(@NonNull final BasePresenter3<Q, P> basePresenter,
                                                                                                     final BasePresenter3.PresenterCallback<P> callback) {
        attach(basePresenter, null, callback);
    }

    public final <Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> void attach(@NonNull final BasePresenter3<Q, P> basePresenter) {
        // Passes null for both, so the presenter runs with a null request and whatever callback it
        // already had.
        attach(basePresenter, null, null);
    }

    public final  <Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> void attach(@NonNull final BasePresenter3<Q, P> basePresenter,
                                                                                                     Q Parameter) {
        attach(basePresenter, Parameter, null);
    }
}
