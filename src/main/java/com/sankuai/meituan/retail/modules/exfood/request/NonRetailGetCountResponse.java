/*
 * Carries the result of the item count query: the base response wraps a RetailGetCount, and its
 * per-status counters fill the food list's tab headers.
 */
package com.sankuai.meituan.retail.modules.exfood.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class NonRetailGetCountResponse extends BaseResponse<NonRetailGetCountResponse.RetailGetCount> {

    /**
     * Per-status item counts. ExFoodTopBannerView uses total, soldOut, suspended, inSale, noPic
     * and needTag as tab counts.
     */
    public static class RetailGetCount implements Serializable{
        //未拼图数量
        public int noPic;
        //未标签数量
        public int needTag;
        //全部
        public int total;
        //售罄
        public int soldOut;
        //暂停销售
        public int suspended;
        //有库存
        public int inSale;
        public int pkgEntrance;

        /**
         * When true, ExFoodTopBannerView shows its guide strip unless the user has closed it.
         */
        public boolean showTopGuide;
    }
}
