/*
 * String keys whose values equal their own names; interface fields are implicitly public, static
 * and final.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

public interface TaskCenterParamKeys {
    public static final String activityId = "activityId";
    public static final String fromTaskCenter = "fromTaskCenter";
    public static final String taskGroupId = "taskGroupId";
    public static final String taskId = "taskId";
}
