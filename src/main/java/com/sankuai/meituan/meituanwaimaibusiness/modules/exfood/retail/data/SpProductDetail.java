/*
 * Serializable product detail from the sp library: base attributes, a nested Brand and Category,
 * and the same eight correct* texts, eight status ints and correction count that CorrectData
 * carries. It is a plain holder with no methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SpProductDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int weight;
    public String unit;
    public String description;
    public String upcCode;
    public int suggestedPrice;
    public long spId;
    public String pic;
    public int origin;
    public int type;
    public String originName;
    public int dropMax;
    public int riseMax;
    public int isSp;
    public String name;
    public String specifications;

    /**
     * Both nested types must stay Serializable; a non-serializable object in either field would
     * make serializing the whole detail fail with NotSerializableException.
     */
    public Brand brand;
    public Category category;
    public String correctName; //名称修描内容
    public String correctBanner; //品牌词修描内容
    public String correctWeight; //重量修描内容
    public String correctUnit; //单位修描内容
    public String correctPackage; //包装修描内容
    public String correctClassify; //分类修描内容
    public String correctPlace; //产地修描内容
    public String correctPic; //图片修描内容

    public int productNameCorrectStatus; //商品名校正的状态
    public int productBannerCorrectStatus; //商品品牌词校正的状态
    public int productWeightCorrectStatus; //商品重量校正的状态
    public int productUnitCorrectStatus; //商品单位校正的状态
    public int productPackageCorrectStatus; //商品包装校正的状态
    public int productClassifyCorrectStatus; //商品分类校正的状态
    public int productPlaceCorrectStatus; //商品产地校正的状态
    public int productPicCorrectStatus; //商品图片修描的状态
    public int productCorrectCount; //商品总共需要校正的商品个数

    /**
     * Same fields as CategorySpBrand except type, nested here so the detail type is
     * self-contained.
     */
    public static class Brand implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
        public String idPath;
        public String brandNamePath;
        public long brandOuterId;
        public int sourceType;
    }

    /**
     * Same fields as SpCategory, with isLeaf kept as an int rather than a boolean.
     */
    public static class Category implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public int parentId;
        public String idPath;
        public String namePath;
        public String name;
        public int level;
        public int isLeaf;
    }
}
