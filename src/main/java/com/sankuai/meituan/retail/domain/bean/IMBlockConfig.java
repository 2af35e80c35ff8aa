/*
 * Serializable configuration that lists reply rights. Each right has an ID, a name, an unlock flag
 * and a list of index entries. Each IndexList pairs a double measured value with an int standard,
 * a reached flag and a unit string.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class IMBlockConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<ReplyRightList> replyRightList;

    static {
        Paladin.record(7806793617266105271L);
    }

    /**
     * One entry of replyRightList. Its unlock flag and nested indexList are taken as given and not
     * derived here.
     */
    public static class ReplyRightList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<IndexList> indexList;
        public int rightId;
        public String rightName;
        public boolean unlock;
    }

    public static class IndexList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public double indexData;
        public int indexId;
        public String indexName;
        public int indexStandard;
        /**
         * Stored as given rather than computed from indexData and indexStandard, so it can
         * disagree with them if the source does.
         */
        public boolean reachStandard;
        public String unit;
    }
}
