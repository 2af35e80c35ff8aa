/*
 * Holds one product's details as plain public fields for Java serialization: identifiers, name,
 * price-change limits, suggested price, media, nested category and brand objects, and, for each
 * correctable attribute, a correction string paired with an int status.
 */
package com.sankuai.meituan.retail.health.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/*
门店供货关系商品
 */
public class RetailSpProductDetail implements Serializable {
    /**
     * Static, so it is never written with an instance's serialized state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(601683062921850355L);
    }

    public long id;
    public long spId;
    public String upcCode;
    public String name;
    public int source;
    public int origin;
    public String originName;
    // 降价速率
    public int dropMax;
    // 涨价速率
    public int riseMax;
    // 图片
    public String pic;
    // 建议零售价
    public int suggestedPrice;
    // 重量
    public int weight;
    // 售卖单位
    public String unit;
    // 描述
    public String description;
    // 商品分类
    public RetailSpCategory category;
    // 商品品牌
    public RetailCategorySpBrand brand;
    public int type;
    // 规格
    public String specifications;
    public int isSp;

    /**
     * Each correct* string pairs with a product*CorrectStatus int below; nothing in this class
     * keeps a string and its status consistent.
     */
    public String correctPic;
    public String correctBanner;  //原品牌图
    public String correctClassify;
    public String correctPlace;
    public String correctName;
    public String correctWeight;
    public String correctPackage;
    public String correctUnit;
    /**
     * A plain int that is not derived from the status fields, so callers must update it
     * themselves.
     */
    public int productCorrectCount;
    public int productBannerCorrectStatus;  // 原品牌图纠错状态
    public int productClassifyCorrectStatus; // 所属分类纠错状态
    public int productNameCorrectStatus;  // 商品名纠错状态
    public int productPlaceCorrectStatus;// 产地纠错状态
    public int productPicCorrectStatus;// 图纠错状态
    public int productWeightCorrectStatus; // 规格纠错状态
    public int productPackageCorrectStatus; //包装商品纠错状态
    public int productUnitCorrectStatus; // 单位纠错状态
}
