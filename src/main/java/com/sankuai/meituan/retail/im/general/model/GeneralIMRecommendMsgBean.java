/*
 * Message bean for a product recommendation. Data holds a String subType and a GeneralProductsInfo
 * with a tip, a title and a list of SPUModel entries. Two type codes are declared here.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralIMRecommendMsgBean extends GeneralMsgTypeModel<GeneralIMRecommendMsgBean.Data> {

    public static final int TYPE = 125;
    /**
     * Second type code declared beside TYPE. Neither constant is read in this class.
     */
    public static final int TYPE_RECOMMEND_GOODS_NEW = 128;
    static {
        Paladin.record(-306189950761160206L);
    }
    @Keep
    public static class GeneralProductsInfo {
        public String productsRecommendTip;
        // 商品推荐标题语
        public String productsRecommendTitle;
        // 推荐列表
        public List<SPUModel> spuList;
    }
    /**
     * Distinct from GeneralProductsInfoMsgBean.SPUModel. This one adds a price tip, the original
     * price, a cart SPU id and relationId.
     */
    @Keep
    public static class SPUModel {
        // SPU ID
        public long spuId;
        //  SPU名称
        public String spuName;
        //  SPU图片
        public String spuPic;
        //  SPU规格
        public String spuSpecifications;
        //    三级映射跳转链接
        public String jumpLink;
        //  门店ID
        public long poiId;
        //  SPU实时价格
        public String spuAmount;
        // 价格提示
        public String amountTip;
        //  月售
        public String monthlySale;
        //  原价
        public String spuOriginalAmount;
        //购物车SPUID
        public long hoppingCartSpuId;
        /**
         * Primitive long, so it reads 0 when the payload omits it.
         */
        public long relationId;

    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        // 新老逻辑
        public String subType;
        /**
         * Null when absent, and spuList inside it may be null as well.
         */
        public GeneralProductsInfo products;
    }
}
