package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

/**
 * Header of the growth section at the top of the task center list.
 */
public class SectionHeaderTask {

    private final String title;

    public SectionHeaderTask(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
