package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

import java.util.List;

/**
 * Task lists of one task activity: the pending cards, the first and second stage groups, the result
 * of a finished activity and the awards granted since the last visit.
 */
public class TaskListBean {
    public List<StayTaskBean> stayTasks;
    public List<TaskBean> taskGroups;
    public List<TaskBean> secondTaskGroups;
    public TaskFinishBean finishInfo;
    public List<TaskAward> awards;
}
