package com.sankuai.meituan.retail.bean;

import com.sankuai.wme.user.base.BaseBean;

public class SearchRecordItem extends BaseBean<SearchRecordItem> {
    public String foodName;//The name of the search record item

    /**
     * foodName stays null until it is assigned.
     */
    public SearchRecordItem() {
    }

}
