/*
 * Immutable Serializable value that ties a tag id to a top count and a sort type; all three fields
 * are final and set only by the constructor.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class TopCountBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(9068768667853282830L);
    }

    public final long tagId;

    public final int topCount;

    public final int sortType;

    public TopCountBean(long tagId, int topCount, int sortType) {
        this.tagId = tagId;
        this.topCount = topCount;
        this.sortType = sortType;
    }
}
