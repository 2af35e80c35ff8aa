/*
 * Supplies a presenter; PresenterHolder asks for one only while it holds none.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

public interface PresenterProvider2<P extends BasePresenter2> {
    P getPresenter();
}
