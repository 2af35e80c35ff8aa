/*
 * A generic view contract that receives its presenter, typed as T, through a single setter.
 */
package com.sankuai.meituan.retail.card.logistics;

public interface LogisticsBaseView<T> {
    void setPresenter(T presenter);
}
