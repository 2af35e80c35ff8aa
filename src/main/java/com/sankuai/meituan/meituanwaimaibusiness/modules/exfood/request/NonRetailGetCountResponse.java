/*
 * Response wrapper for the product count request, whose data payload is a RetailGetCount of
 * per-status product totals.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class NonRetailGetCountResponse extends BaseResponse<NonRetailGetCountResponse.RetailGetCount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An inner class rather than a nested static one, so each instance is tied to an enclosing
     * response; every counter defaults to 0.
     */
    public class RetailGetCount implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int inSale;
        public int incomplete;
        public int needTag;
        public int noPic;
        public int pkgEntrance;
        public boolean showTopGuide;
        public int soldOut;
        public int suspended;
        public int total;
    }
}
