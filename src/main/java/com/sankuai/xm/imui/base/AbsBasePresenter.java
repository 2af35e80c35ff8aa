package com.sankuai.xm.imui.base;

/**
 * A presenter that keeps its view until it is destroyed.
 */
public class AbsBasePresenter<V extends BaseView> implements BasePresenter {

    protected V mView;

    public AbsBasePresenter() {
    }

    public AbsBasePresenter(V view) {
        mView = view;
    }

    public void setView(V view) {
        mView = view;
    }

    @Override
    public void destroy() {
        mView = null;
    }
}
