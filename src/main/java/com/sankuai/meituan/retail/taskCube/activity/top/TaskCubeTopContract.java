/*
 * Declares the two sides of the task-cube top area: a presenter that loads data on request, and a
 * view that supplies the activity, task id and page tag and receives loading, loaded and failure
 * callbacks.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;

public final class TaskCubeTopContract {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4838683151037523988L);
    }

    interface Presenter extends MarkerInterface {

        void loadData(boolean z);
    }

    interface View2 {

        FragmentActivity getActivity();

        long getTaskId();

        String getPageTag();

        void onInitFailed(int i);

        void onTaskLoaded(TaskInfo taskInfo, boolean z);

        void showLoading();
    }
}
