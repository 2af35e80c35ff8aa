/*
 * Invokes presenter callbacks immediately on the calling thread.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

/**
 * 同步的{@link Executor2}子类；
 * <p>结果回调直接在当前线程进行；
 */
public final class SyncExecutor implements Executor2 {

    @Override
    public final <P extends BasePresenter3.Response2> void execute(P response, BasePresenter3.PresenterCallback<P> callback) {
        // The callback is dereferenced directly, so a null callback throws NullPointerException.
        callback.onResult(response);
    }

    @Override
    public final <P extends BasePresenter3.Response2> void execute(BasePresenter3.PresenterCallback<P> callback) {
        callback.onComplete();
    }
}
