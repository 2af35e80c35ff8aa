package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

/**
 * A pending task card on the task center's horizontal "stay" list; a tap opens url.
 */
public class StayTaskBean {
    public long id;
    public String title;
    public String desc;
    public String icon;
    public String url;
}
