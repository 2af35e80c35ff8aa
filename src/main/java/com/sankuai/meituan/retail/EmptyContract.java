/*
 * A view and presenter pair with no members beyond ViewHost and MarkerInterface, for pages that
 * need the MVP types but no own methods.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

/**
 * Empty Contract
 */
public interface EmptyContract {

    interface View2 extends ViewHost{

    }

    interface Presenter extends MarkerInterface {

    }
}
