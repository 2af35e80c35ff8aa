package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

/**
 * Placeholder row shown in the growth section when there is no growth task.
 */
public class EmptyGrowthTask {

    private final String title;

    public EmptyGrowthTask(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
