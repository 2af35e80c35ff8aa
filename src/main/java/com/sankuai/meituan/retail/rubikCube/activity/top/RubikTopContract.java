/*
 * Declares the two sides of the rubik cube top area. Presenter loads tabs and task status. TopView
 * supplies the ids, tag and host activity those requests need, and displays loading, state, tab
 * and task results.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;

import java.util.List;

public final class RubikTopContract {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(522635099517327110L);
    }

    interface Presenter extends MarkerInterface {
        void loadTabs();

        void loadTask(boolean refresh);
    }

    interface TopView {
        FragmentActivity getHostActivity();

        long getPoiId();

        long getShopId();

        String getTag();

        /**
         * RubikTopPresenter sets this to 0 when the task request completes.
         */
        void setTaskState(int state);

        void showLoading();

        void showState(int state);

        void showTabs(List<RubikTabItem> list);

        void showTask(TaskInfo taskInfo, boolean refresh);
    }
}
