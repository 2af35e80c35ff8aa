package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * Gift bag granted when a task activity is finished; title and message are shown in the gift
 * dialog.
 */
public class TaskGiftBean {
    public String title;
    public String message;
}
