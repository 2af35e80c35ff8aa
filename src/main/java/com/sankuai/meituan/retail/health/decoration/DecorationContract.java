/*
 * Pairs an empty view marker with an empty presenter interface extending ViewHost, which
 * ShopDecorationPresenter passes to BasePresenter2.
 */
package com.sankuai.meituan.retail.health.decoration;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface DecorationContract {
    interface DecorationView extends MarkerInterface {
    }
    interface DecorationPresenter extends ViewHost {

    }
}
