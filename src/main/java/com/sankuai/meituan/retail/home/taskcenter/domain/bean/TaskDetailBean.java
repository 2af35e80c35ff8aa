package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * One task inside a task group, shown as a row of the detail list; the button opens url.
 */
public class TaskDetailBean {
    public static final int STATUS_FINISHED = 2;

    public long id;
    public long groupId;
    public String name;
    public String desc;
    public String buttonText;
    public String url;
    public int status;

    public final boolean isFinished() {
        return status == STATUS_FINISHED;
    }
}
