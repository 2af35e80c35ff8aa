package com.sankuai.xm.imui.base;

/**
 * The view side of a view and presenter pair.
 */
public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
}
