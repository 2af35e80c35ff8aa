package com.sankuai.meituan.retail.bean;

import java.util.List;

/**
 * Last row of a list whose remaining rows (children) are folded away; expanding splices the children
 * back in before this row. spuId names the product the folded rows belong to, when there is one.
 */
public class ExpandableBean {
    public String spuId;
    public List<Object> children;
    public boolean expanded;

    public ExpandableBean() {
    }

    public ExpandableBean(List<Object> children) {
        this.children = children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
