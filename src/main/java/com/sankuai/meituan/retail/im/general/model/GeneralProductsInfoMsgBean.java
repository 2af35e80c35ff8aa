/*
 * Message bean for a product list. Data wraps a GeneralProductsInfo with one title line and a list
 * of SPUModel entries whose prices and sales are Strings and whose ids are longs.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralProductsInfoMsgBean extends GeneralMsgTypeModel<GeneralProductsInfoMsgBean.Data> {

    /**
     * Type code declared for this kind. Nothing here assigns it to the inherited type field.
     */
    public static final int TYPE = 121;
    static {
        Paladin.record(5495616110877163291L);
    }
    /**
     * A lighter SPU shape than GeneralIMRecommendMsgBean.SPUModel, with no price tip, original
     * price or cart ids.
     */
    @Keep
    public static class SPUModel {
        public long spuId;
        public String spuName;
        public String spuPic;
        public String spuSpecifications;
        public String jumpLink;
        public long poiId;
        public String spuAmount;
        public String monthlySale;

    }

    @Keep
    public static class GeneralProductsInfo {
        /**
         * 商品推荐标题语
         */
        public String productsRecommendTip;
        /**
         * SPU列表
         */
        public List<SPUModel> spuList;
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {
        public GeneralProductsInfo products;
    }
}
