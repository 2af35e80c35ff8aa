/*
 * Presenter for the task list screen that fetches data through two use cases and pushes the
 * results to the attached view. A task click loads all the task data and uses DataCallback to fill
 * every section: progress status, task pack, bad reviews, monitor info and badges. A refresh
 * reloads only the monitor info through RefreshCallback. Both requests go through the inherited
 * state object with the view's task tag. Every view update first checks that the view is still
 * attached.
 */
package com.sankuai.meituan.retail.home.task.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.home.task.TaskListContract;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskFragmentAllDataBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.domain.usecase.LoadTaskDataUseCase;
import com.sankuai.meituan.retail.home.task.domain.usecase.MonitorInfoUseCase;

import java.util.List;

public final class TaskPresenter2 extends BasePresenter2<TaskListContract.TaskListView> implements TaskListContract.TaskListPresenter {

    /**
     * Both use cases are created once in the constructor and reused for every request, so a click
     * and a refresh share the same instances.
     */
    public MonitorInfoUseCase taskPackUseCase;
    public LoadTaskDataUseCase taskDataUseCase;

    public TaskPresenter2() {
        taskPackUseCase = new MonitorInfoUseCase();
        taskDataUseCase = new LoadTaskDataUseCase();
    }

    @Override
    public final void attachView(TaskListContract.TaskListView view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
    }

    @Override
    public final void onTaskClick() {
        if (isTaskFinished()) {
            return;
        }
        // The task tag is read only after the detached check, so a null view is never asked for
        // its tag.
        LoadTaskDataUseCase.TaskParams params = new LoadTaskDataUseCase.TaskParams(view.getTaskTag());
        state.attach(taskDataUseCase, params, new DataCallback());
    }

    @Override
    public final void refreshData() {
        if (view == null) {
            return;
        }
        MonitorInfoUseCase.MonitorInfoRequest param = new MonitorInfoUseCase.MonitorInfoRequest(view.getTaskTag());
        // Each refresh gets a new callback, which passes true as the refresh flag when the monitor
        // info arrives.
        state.attach(taskPackUseCase, param, new RefreshCallback());
    }


    /**
     * Each show helper repeats the detached check, so a callback that runs once view is null does
     * nothing instead of calling into a null view.
     */
    private void showStatusView(int status) {
        if (isTaskFinished()) {
            return;
        }
        view.showTaskProgress(status);
    }

    private void showTaskPackView(TaskPack taskPack, boolean badReviewShown, boolean infoMonitorShown) {
        if (isTaskFinished()) {
            return;
        }
        view.showTaskPack(taskPack, badReviewShown, infoMonitorShown);
    }

    private void showBadReviewView(List<BadReview> badReviews) {
        if (isTaskFinished()) {
            return;
        }
        view.showBadReviews(badReviews);
    }

    private void showInfoMonitorView(InfoMonitorRespData infoMonitor, boolean refresh) {
        if (isTaskFinished()) {
            return;
        }
        view.showMonitorInfo(infoMonitor, refresh);
    }

    private void showBadgeView(List<Badge> badgeList) {
        if (isTaskFinished()) {
            return;
        }
        view.showBadges(badgeList);
    }

    private void showBadgesAndMonitorView(List<Badge> badgeList, InfoMonitorRespData infoMonitor) {
        if (isTaskFinished()) {
            return;
        }
        view.showBadgesWithMonitor(badgeList, infoMonitor);
    }

    private void showNoDataView() {
        if (isTaskFinished()) {
            return;
        }
        view.showEmptyState();
    }

    /**
     * @return true for view已被回收掉
     */
    @Override
    public final boolean isTaskFinished() {
        // The view being null is the only thing that counts as finished; no other flag is kept.
        return view == null;
    }

    private final class DataCallback implements BasePresenter3.PresenterCallback<LoadTaskDataUseCase.TaskDataResult> {

        @Override
        public void onResult(@NonNull final LoadTaskDataUseCase.TaskDataResult resultData) {
            // A missing result or missing task data leaves the view unchanged, so even the empty
            // state is not shown from here.
            if (resultData == null || resultData.taskData == null) {
                return;
            }
            if (isTaskFinished()) {
                return;
            }
            TaskFragmentAllDataBean allDataBean = resultData.taskData;
            // The status is computed and shown before any section, and the two flags control which
            // parts of the task pack view are shown.
            int taskStatus = computeStatus(allDataBean);
            showStatusView(taskStatus);
            boolean showBadReview = allDataBean.checkBadReviewNeedShow();
            boolean showMonitor = allDataBean.checkInfoMonitorNeedShow();
            showTaskPackView(allDataBean.mTaskPack, showBadReview, showMonitor);

            // With no bad review response, null is passed so the view still gets a call for that
            // section.
            if (allDataBean.mBadReviewResponse != null) {
                showBadReviewView(allDataBean.mBadReviewResponse.commList);
            } else {
                showBadReviewView(null);
            }
            showInfoMonitorView(allDataBean.mInfoMonitorRespData, false);
            showBadgeView(allDataBean.mBadgeList);
            showBadgesAndMonitorView(allDataBean.mBadgeList, allDataBean.mInfoMonitorRespData);
            // The empty-state call comes last, after all sections are pushed, and onComplete makes
            // the same call again.
            showNoDataView();
        }

        @Override
        public void onComplete() {
            showNoDataView();
        }

        /**
         * 根据片段数据接口返回情况计算页面展示状态：
         * 全部请求失败返回 1，无数据返回 2，其余情况返回 0
         */
        private int computeStatus(@NonNull TaskFragmentAllDataBean allDataBean) {
            // A check for "all failed" comes before the no-data check. If every part failed, the
            // result is 1 even when checkNoData would also be true.
            boolean allFailed = isAllFailed(allDataBean);
            if (allFailed) {
                return 1;
            }
            boolean showError = allDataBean.checkNoData();
            if (showError) {
                return 2;
            }
            return 0;
        }

        private boolean isAllFailed(@NonNull TaskFragmentAllDataBean allDataBean) {
            boolean allFail = true;
            // A part counts as failed only when it is present and its net code is -1. For example,
            // a task pack and bad reviews at -1 with null monitor data give false, so the status
            // falls through to the no-data check.
            boolean taskPackFailed = allDataBean.mTaskPack != null && allDataBean.mTaskPack.mNetCode == -1;
            boolean badReviewFailed = allDataBean.mBadReviewResponse != null && allDataBean.mBadReviewResponse.mNetCode == -1;
            boolean infoMonitorFailed = allDataBean.mInfoMonitorRespData != null && allDataBean.mInfoMonitorRespData.mNetCode == -1;
            allFail = taskPackFailed && badReviewFailed && infoMonitorFailed;
            return allFail;
        }

    }

    private final class RefreshCallback implements BasePresenter3.PresenterCallback<MonitorInfoUseCase.MonitorInfoResult> {

        @Override
        public void onResult(@NonNull MonitorInfoUseCase.MonitorInfoResult monitorInfoResult) {
            showInfoMonitorView(monitorInfoResult.monitorInfo, true);
        }

        @Override
        public void onComplete() {
            // On completion the monitor view gets null with refresh false, after any result that
            // onResult has already shown.
            showInfoMonitorView(null, false);
        }

    }
}
