/*
 * One page of coupons together with its paging info; the nested PageInfo answers whether more
 * pages remain.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class IMCouponListBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PageInfo pageInfo;
    public List<IMCouponBean> pageList;

    static {
        Paladin.record(-5933343388688787371L);
    }

    public static class PageInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int totalCount;
        public int totalPage;
        public int pageNo;
        public int pageSize;

        /**
         * True once pageNo reaches totalPage, for example pageNo 3 of 3. A totalPage of 0 with
         * pageNo 0 also counts as the end.
         */
        public boolean isEnd() {
            return pageNo >= totalPage;
        }

        /**
         * Both zero pages and one page count as single, so an empty result also gives true.
         */
        public boolean isSinglePage() {
            return totalPage <= 1;
        }
    }
}
