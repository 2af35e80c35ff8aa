/*
 * Plain data bean for one small tile on the business center home page, carrying its menu id, name,
 * link, icon, counts and remind text, plus a timeStamp recording when its message arrived.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model;

import com.sankuai.wme.user.base.BaseBean;

import java.io.Serializable;

/**
 * 类描述：业务中心首页的小块item的实体类
 */
public class EntryItem extends BaseBean<EntryItem> implements Serializable {
    public int id;  // 子menu的id
    public String name;
    public String url;
    public int type;
    public int no;
    public int count;
    public String iconUrl; //图片
    public String remind;

    /**
     * 用于保存消息到来的时间
     */
    public long timeStamp;
}
