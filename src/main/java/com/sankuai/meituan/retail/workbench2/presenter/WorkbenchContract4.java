/*
 * Pairs a view type with a presenter type for the workbench screen; neither adds any methods.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface WorkbenchContract4 {

    interface WorkbenchViewApi extends ViewHost {

    }

    interface WorkbenchPresenterApi extends MarkerInterface {

    }
}
