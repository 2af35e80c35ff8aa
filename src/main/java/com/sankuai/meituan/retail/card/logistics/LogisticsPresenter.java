/*
 * A presenter contract with one entry point, start(), which takes no arguments.
 */
package com.sankuai.meituan.retail.card.logistics;

public interface LogisticsPresenter {
    void start();
}
