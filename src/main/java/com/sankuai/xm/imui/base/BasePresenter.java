package com.sankuai.xm.imui.base;

/**
 * The presenter side of a view and presenter pair; destroyed with its view.
 */
public interface BasePresenter {
    void destroy();
}
