package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * Placeholder between two task groups on the group strip; index is the 1-based number of the
 * group it follows.
 */
public class TaskDividerBean {
    public int index;

    public TaskDividerBean(int index) {
        this.index = index;
    }
}
