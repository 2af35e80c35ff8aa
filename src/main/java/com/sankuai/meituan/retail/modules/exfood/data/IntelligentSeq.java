/*
 * Holds the tag id, top count and sort type for intelligent sorting as a mutable value that
 * supports Java serialization.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import java.io.Serializable;

/**
 * 智能排序需要的数据
 */
public class IntelligentSeq implements Serializable {

    public int tagId;
    public int topCount;
    public int sortType;

    public IntelligentSeq(int tagId, int topCount, int sortType) {
        this.tagId = tagId;
        this.topCount = topCount;
        this.sortType = sortType;
    }
}
