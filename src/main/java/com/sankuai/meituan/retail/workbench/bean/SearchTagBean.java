package com.sankuai.meituan.retail.workbench.bean;

import android.support.annotation.Keep;

/**
 * One quick-search tag of the order search page (WorkbenchService.getSearchTags): the search runs with
 * title and code; text is what the tag row shows. Written from its callers (RetailSearchOrderActivity,
 * SearchTagVB); field names as the callers use them.
 */
@Keep
public class SearchTagBean {
    public int code;
    public String title;
    public String text;
}
