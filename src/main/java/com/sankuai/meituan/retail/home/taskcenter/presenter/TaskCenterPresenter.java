package com.sankuai.meituan.retail.home.taskcenter.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.home.taskcenter.dialog.TaskRulesDisplayDialog;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.StayTaskBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskActivityBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskDetailBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskFinishBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskListBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskRulesBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.service.TaskCenterActivityService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

/**
 * Loads the task center's activity banner and task lists and publishes them as LiveData. The first
 * stage's group list, the second stage's group list and the detail rows of the selected group of each
 * stage are kept here, so the page only observes. A failed request with no server answer counts as a
 * network error.
 */
public class TaskCenterPresenter extends BasePresenter2<TaskCenterContract.TaskCenterView> {

    private final MutableLiveData<List<StayTaskBean>> stayTaskList = new MutableLiveData<>();
    private final MutableLiveData<List<TaskBean>> taskList = new MutableLiveData<>();
    private final MutableLiveData<List<TaskBean>> secondTaskList = new MutableLiveData<>();
    private final MutableLiveData<Void> taskChangedEvent = new MutableLiveData<>();
    private final MutableLiveData<Void> secondTaskChangedEvent = new MutableLiveData<>();
    private final MutableLiveData<List<Object>> firstTaskDetail = new MutableLiveData<>();
    private final MutableLiveData<List<Object>> secondTaskDetail = new MutableLiveData<>();

    private TaskActivityBean activity;
    private long taskId;
    private long secondTaskId;
    private long selectedFirstGroupId;
    private long selectedSecondGroupId;
    private TaskFinishBean reward;
    private boolean collapsed = true;
    private boolean dialogShowing;

    public MutableLiveData<List<StayTaskBean>> getStayTaskList() {
        return stayTaskList;
    }

    public MutableLiveData<List<TaskBean>> getTaskList() {
        return taskList;
    }

    public MutableLiveData<List<TaskBean>> getSecondTaskList() {
        return secondTaskList;
    }

    public MutableLiveData<Void> getTaskChangedEvent() {
        return taskChangedEvent;
    }

    public MutableLiveData<Void> getSecondTaskChangedEvent() {
        return secondTaskChangedEvent;
    }

    public MutableLiveData<List<Object>> getFirstTaskDetail() {
        return firstTaskDetail;
    }

    public MutableLiveData<List<Object>> getSecondTaskDetail() {
        return secondTaskDetail;
    }

    /**
     * Task id of the first stage's activity, 0 until the banner is loaded.
     */
    public long getTaskId() {
        return taskId;
    }

    public long getSecondTaskId() {
        return secondTaskId;
    }

    /**
     * The second stage's groups, null while the activity has no second stage.
     */
    public List<TaskBean> getSecondTaskGroup() {
        return secondTaskList.getValue();
    }

    /**
     * Result of the finished activity from the last task list, or null.
     */
    public TaskFinishBean getReward() {
        return reward;
    }

    public void selectFirstGroupTask(long groupId) {
        selectedFirstGroupId = groupId;
    }

    public void selectSecondGroupTask(long groupId) {
        selectedSecondGroupId = groupId;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Tasks of the group with this id in either stage, or null.
     */
    public List<TaskDetailBean> getTaskDetail(long groupId) {
        TaskBean group = findGroup(taskList.getValue(), groupId);
        if (group == null) {
            group = findGroup(secondTaskList.getValue(), groupId);
        }
        return group != null ? group.taskDetails : null;
    }

    /**
     * Selects the group with this id in whichever stage holds it and publishes its detail rows.
     */
    public void selectTask(long groupId) {
        TaskBean group = findGroup(taskList.getValue(), groupId);
        if (group != null) {
            selectFirstGroupTask(groupId);
            firstTaskDetail.setValue(group.toDetail(group.taskDetails));
            return;
        }
        group = findGroup(secondTaskList.getValue(), groupId);
        if (group != null) {
            selectSecondGroupTask(groupId);
            secondTaskDetail.setValue(group.toDetail(group.taskDetails));
        }
    }

    public void loadActivityInfo() {
        if (view == null) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(TaskCenterActivityService.class).getActivityInfo(view.getActivityId()),
                new ResponseSubscriber<BaseResponse<TaskActivityBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<TaskActivityBean> response) {
                        showActivityInfo(response.data);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<TaskActivityBean>> wrapper) {
                        super.handleError(wrapper);
                        showLoadError(wrapper.response == null);
                    }
                }, view.getPageName());
    }

    private void showActivityInfo(TaskActivityBean data) {
        if (view == null) {
            return;
        }
        activity = data;
        if (data == null) {
            view.showError(true, false);
            return;
        }
        view.setHoverEnabled(data.ongoing);
        if (data.ongoing) {
            taskId = data.taskId;
            view.showActivity(data.title, data.activityName, data.bgUrl);
        } else {
            view.showUnusedAwardCount(data.unusedAwardCount);
        }
        TaskActivityBean second = data.nextStage;
        if (second == null) {
            secondTaskId = 0;
            view.hideSecondActivity();
        } else if (second.ongoing) {
            secondTaskId = second.taskId;
            view.showSecondActivity(second.title, second.activityName, second.bgUrl);
            view.setSecondActivityVisible(true);
        } else {
            secondTaskId = second.taskId;
            view.showSecondUnusedAwardCount(second.unusedAwardCount);
        }
    }

    /**
     * showProgress shows the page's progress bar until the answer arrives.
     */
    public void loadTaskList(boolean showProgress) {
        if (view == null) {
            return;
        }
        if (showProgress) {
            view.showProgress(true);
        }
        WMNetwork.request(WMNetwork.getService(TaskCenterActivityService.class).getTaskList(view.getActivityId()),
                new ResponseSubscriber<BaseResponse<TaskListBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<TaskListBean> response) {
                        if (view == null) {
                            return;
                        }
                        view.showProgress(false);
                        view.stopRefresh();
                        showTaskList(response.data);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<TaskListBean>> wrapper) {
                        super.handleError(wrapper);
                        showLoadError(wrapper.response == null);
                    }
                }, view.getPageName());
    }

    private void showTaskList(TaskListBean data) {
        if (data == null) {
            return;
        }
        stayTaskList.setValue(data.stayTasks);
        taskList.setValue(data.taskGroups);
        secondTaskList.setValue(data.secondTaskGroups);
        selectInitialGroup(data.taskGroups, selectedFirstGroupId);
        selectInitialGroup(data.secondTaskGroups, selectedSecondGroupId);
        reward = data.finishInfo;
        if (reward != null && !reward.finishDialogShown) {
            view.showTaskFinishDialog(reward);
        }
        if (data.awards != null && !data.awards.isEmpty()) {
            view.showAwardList(data.awards);
        }
    }

    /**
     * Keeps the group selected before the reload; otherwise selects the first group that is still
     * running, or the first real group.
     */
    private void selectInitialGroup(List<TaskBean> groups, long selectedId) {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        TaskBean selected = findGroup(groups, selectedId);
        if (selected == null) {
            for (TaskBean group : groups) {
                if (group != null && !group.isPlaceholder() && group.status == TaskBean.STATUS_ONGOING) {
                    selected = group;
                    break;
                }
            }
        }
        if (selected == null) {
            for (TaskBean group : groups) {
                if (group != null && !group.isPlaceholder()) {
                    selected = group;
                    break;
                }
            }
        }
        if (selected == null) {
            return;
        }
        for (TaskBean group : groups) {
            if (group != null) {
                group.setSelected(group == selected);
            }
        }
        selectTask(selected.id);
    }

    /**
     * Refreshes the count of awards not used yet, shown on the not-ready panel while the first stage
     * has no running activity.
     */
    public void loadBadgeCount() {
        if (view == null) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(TaskCenterActivityService.class).getUnusedAwardCount(view.getActivityId()),
                new ResponseSubscriber<BaseResponse<Integer>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Integer> response) {
                        if (view == null || response.data == null || activity == null || activity.ongoing) {
                            return;
                        }
                        activity.unusedAwardCount = response.data;
                        view.showUnusedAwardCount(response.data);
                    }
                }, view.getPageName());
    }

    /**
     * Takes the gift bag of the finished activity; the stage it belongs to is told that its tasks
     * changed.
     */
    public void receiveGift() {
        if (view == null || reward == null) {
            return;
        }
        final long giftTaskId = reward.taskId;
        WMNetwork.request(WMNetwork.getService(TaskCenterActivityService.class).receiveGift(view.getActivityId(), giftTaskId),
                new ResponseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Object> response) {
                        if (giftTaskId != 0 && giftTaskId == secondTaskId) {
                            secondTaskChangedEvent.setValue(null);
                        } else {
                            taskChangedEvent.setValue(null);
                        }
                    }
                }, view.getPageName());
    }

    /**
     * Loads the rules of the activity with this task id and shows them in the rules dialog.
     */
    public void showTaskRule(long ruleTaskId, final boolean showProgress) {
        if (view == null) {
            return;
        }
        if (showProgress) {
            view.showProgress(true);
        }
        WMNetwork.request(WMNetwork.getService(TaskCenterActivityService.class).getTaskRule(ruleTaskId),
                new ResponseSubscriber<BaseResponse<TaskRulesBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<TaskRulesBean> response) {
                        if (view == null) {
                            return;
                        }
                        if (showProgress) {
                            view.showProgress(false);
                        }
                        TaskRulesDisplayDialog.showRulesDialog(view.provideFragmentManager(), response.data);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<TaskRulesBean>> wrapper) {
                        super.handleError(wrapper);
                        if (view != null && showProgress) {
                            view.showProgress(false);
                        }
                    }
                }, view.getPageName());
    }

    private void showLoadError(boolean isNetMode) {
        if (view == null) {
            return;
        }
        view.showProgress(false);
        view.stopRefresh();
        view.showError(true, isNetMode);
    }

    private static TaskBean findGroup(List<TaskBean> groups, long groupId) {
        if (groups == null) {
            return null;
        }
        for (TaskBean group : groups) {
            if (group != null && group.id == groupId) {
                return group;
            }
        }
        return null;
    }
}
