/*
 * Message bean that pairs a list of pictures with one product. Data holds an int subType, a list
 * of GeneralPictureInfo entries (url, width, height) and a single GeneralProductInfo.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

public class GeneralIMImagesWithGoodsMsgBean extends GeneralMsgTypeModel<GeneralIMImagesWithGoodsMsgBean.Data> {

    static {
        Paladin.record(6600985551054568879L);
    }

    /**
     * Width and height are ints that are 0 when absent, so a ratio built from them would divide by
     * zero.
     */
    @Keep
    public static class GeneralPictureInfo {
        public String url;
        public int width;
        public int height;
    }

    /**
     * Separate from the same-named class in GeneralIMVideoWithGoodsMsgBean despite identical
     * fields. The two types are not interchangeable.
     */
    @Keep
    public static class GeneralProductInfo {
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
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public int subType;
        /**
         * Null when no pictures are sent. An empty list and a missing list are different states.
         */
        public List<GeneralPictureInfo> pictures;
        public GeneralProductInfo product;
    }
}
