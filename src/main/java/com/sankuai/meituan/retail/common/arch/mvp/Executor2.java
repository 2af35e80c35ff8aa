package com.sankuai.meituan.retail.common.arch.mvp;

/**
 * 结果回调执行器；
 * <p>结果回调执行接口；
 */
public interface Executor2 {

    /**
     * 返回当前的结果；
     */
    <P extends BasePresenter3.Response2> void execute(P response, BasePresenter3.PresenterCallback<P> callback);

    /**
     * 完成当前任务，不返回结果；
     */
    <P extends BasePresenter3.Response2> void execute(BasePresenter3.PresenterCallback<P> callback);
}
