/*
 * Holds empty workbench presenter and view contracts that act only as typed markers extending
 * MarkerInterface and ViewHost.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public final class WorkbenchContracts {

    public interface WorkbenchPresenterContract extends MarkerInterface {

    }

    public interface WorkbenchViewContract extends ViewHost {

    }
}
