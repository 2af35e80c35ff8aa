/*
 * MVP contract for the task list: the presenter reports completion, handles task clicks and
 * refreshes data, while the view renders a task pack, an empty state, a finished count, badges,
 * bad reviews and monitor info.
 */
package com.sankuai.meituan.retail.home.task;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;

import java.util.List;

public interface TaskListContract {

    interface TaskListView extends ViewHost {

        String getTaskTag();

        void showTaskPack(TaskPack taskPack, boolean enableRefresh, boolean initDefaultState);

        void showEmptyState();

        void showTaskProgress(int finishedCount);

        void showBadges(List<Badge> badges);

        void showBadReviews(List<BadReview> badReviews);

        void showMonitorInfo(InfoMonitorRespData infoMonitorInfo, boolean showContentWhileClick);

        /**
         * Receives badges and monitor data in one call, as an alternative to separate showBadges
         * and showMonitorInfo calls.
         */
        void showBadgesWithMonitor(List<Badge> originalBadge, InfoMonitorRespData infoMonitorInfo);
    }

    interface TaskListPresenter extends MarkerInterface {

        boolean isTaskFinished();

        void onTaskClick();

        void refreshData();
    }
}
