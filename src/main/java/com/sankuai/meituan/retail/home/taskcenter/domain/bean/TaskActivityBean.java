package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * Banner of one task activity stage. ongoing false means the stage has no running activity, and the
 * page shows the not-ready panel with unusedAwardCount instead. nextStage is the second stage, when
 * the activity has one.
 */
public class TaskActivityBean {
    public long activityId;
    public long taskId;
    public String title;
    public String activityName;
    public String bgUrl;
    public boolean ongoing;
    public int unusedAwardCount;
    public TaskActivityBean nextStage;
}
