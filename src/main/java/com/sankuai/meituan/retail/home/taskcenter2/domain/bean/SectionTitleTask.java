package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

/**
 * Title row opening the product or comment section of the task center list.
 */
public class SectionTitleTask {

    private final String title;

    public SectionTitleTask(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
