/*
 * MVP contract for refreshing tasks: the presenter tracks refresh state, a task id and refresh
 * clicks, and the view redraws all tasks, a single pack, or the tasks after completion.
 */
package com.sankuai.meituan.retail.home.task;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;

public interface TaskRefreshContract {

    interface TaskRefreshView extends ViewHost {

        String getNetTag();

        /**
         * Takes the same two flags as TaskListView.showTaskPack.
         */
        void refreshTaskAll(TaskPack taskPack, boolean enableRefresh, boolean initDefaultState);

        void refreshTaskSingle(TaskPack taskPack);

        void refreshTaskAfterFinish();
    }

    interface TaskRefreshPresenter extends MarkerInterface {

        /**
         * 是否可点击刷新
         */
        boolean isTaskRefreshing();

        /**
         * 设置浮层刷新状态
         */
        void setTaskType(int taskId);

        /**
         * 点击刷新浮层
         */
        void onRefreshClick();
    }
}
