/*
 * Message bean for a mixed list. Data holds an int subType and a list of GeneralTextWithGoodsInfo
 * items, each with an int contentType and a ContentInfo.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

public class GeneralIMTextWithGoodsMsgBean extends GeneralMsgTypeModel<GeneralIMTextWithGoodsMsgBean.Data> {

    static {
        Paladin.record(-7356093645463557597L);
    }

    /**
     * Holds both product fields and a text field in one shape. This class does not check which of
     * them are filled.
     */
    @Keep
    public static class ContentInfo {
        // SPU ID
        public long spuId;
        //  SPU名称
        public String spuName;
        //  SPU图片
        public String spuPic;
        //  SPU实时价格
        public String spuAmount;
        //  SPU规格
        public String spuSpecifications;
        //    三级映射跳转链接
        public String jumpLink;
        //  门店ID
        public long poiId;
        // 价格提示
        public String amountTip;
        //  月售
        public String monthlySale;
        //  原价
        public String spuOriginalAmount;
        public String text;
    }

    @Keep
    public static class GeneralTextWithGoodsInfo {
        /**
         * Int code whose values are not defined in this class. It defaults to 0 when absent.
         */
        public int contentType;
        public ContentInfo content;
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public int subType;
        /**
         * Null when no list is sent, so iteration needs a null check.
         */
        public List<GeneralTextWithGoodsInfo> list;
    }
}
