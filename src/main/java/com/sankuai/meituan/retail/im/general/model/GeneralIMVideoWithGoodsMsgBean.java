/*
 * Message bean that pairs one video with one product. Data holds an int subType, a
 * GeneralVideoInfo (url, size, cover, length) and a GeneralProductInfo.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class GeneralIMVideoWithGoodsMsgBean extends GeneralMsgTypeModel<GeneralIMVideoWithGoodsMsgBean.Data> {

    static {
        Paladin.record(-9141140329098855869L);
    }

    /**
     * Width, height and duration_time are ints that are 0 when absent. No unit is fixed for any of
     * them here.
     */
    @Keep
    public static class GeneralVideoInfo {
        // 视频url
        public String url;
        // video宽
        public int width;
        // video高
        public int height;
        // 视频封面
        public String cover_url;
        // 视频时间
        public int duration_time;
        /**
         * Length is also held as int duration_time. Both fields are kept, and nothing here keeps
         * them in step.
         */
        public String duration;
    }

    /**
     * Same fields as the GeneralProductInfo in GeneralIMImagesWithGoodsMsgBean, but a separate
     * nested type.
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
        public GeneralVideoInfo video;
        public GeneralProductInfo product;
    }
}
