/*
 * Models the product count response: the base response carries a RetailGetCount payload holding
 * per-status counters and a flag that controls showing the top guide.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class NonRetailGetCountResponse extends BaseResponse<NonRetailGetCountResponse.RetailGetCount> {

    static {
        Paladin.record(5128018011844559289L);
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing response object; it is
     * declared Serializable.
     */
    public class RetailGetCount implements Serializable {

        public int pkgEntrance;
        public int total;                /*商品总数*/
        public int incomplete;
        public int suspended;            /*待售*/
        public int inSale;               /*在售*/
        public int soldOut;              /*售罄*/
        public int noPic;                /*无图*/
        public int qualityLow;           /*品质低*/
        public int needTag;            /*需要打标*/
        public boolean showTopGuide;     /*是否展示引导*/
    }
}
