/*
 * Holds the view contracts for the cancel count: CancelCountView receives the filter and count to
 * show, and CancelCountBaseView is an empty marker the presenter implements.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public final class WorkbenchContract {
    static {
        Paladin.record(-3133366974818766552L);
    }

    public interface CancelCountBaseView extends MarkerInterface {
        //仅供标识
    }

    public interface CancelCountView extends ViewHost {
        void showCancelCount(int filter, int cancelCount);
    }
}
