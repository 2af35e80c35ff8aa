package com.sankuai.meituan.retail.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes copies serialized earlier unreadable. The category field's class is
 * Serializable as well, so it is written along with the detail.
 */
public class RetailSpProductDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1696677638631315235L);
    }

    public long id;
    public long spId;
    public String upcCode;//商品统一编码
    public String name; //商品名称
    public String correctName;//商品标准化后名称
    public String pic; //商品图片
    public String correctPic;//商品标准化后图片
    public RetailSpCategory category;//商品类别
    public int type;//商品类型
    public String unit; //商品单位
    public String correctUnit;//商品标准化后单位
    public int dropMax;//最大可降价金额
    public int riseMax;//最大可涨价金额
    public int suggestedPrice; //商品售卖建议价格
    public int weight;//商品重量
    public String correctWeight;//商品标准化后重量
    public String specifications;//商品规格
    public String correctPackage;//商品标准化后规格
    public String description; //商品描述
    public int origin; //商品产地
    public String originName; //商品产地名称
    public String correctClassify; //商品标准化后分类
    public RetailCategorySpBrand brand; //商品品牌
    public String correctPlace;//商品标准化后产地
    public int isSp;//是否增品
    public int source;//数据源
    public String correctBanner;//商品标准化后备货指南
    public int productCorrectCount;//商品标准化修改次数
    public int productNameCorrectStatus;//商品名称是否修改过
    public int productPicCorrectStatus;//商品图片是否修改过
    public int productUnitCorrectStatus;//商品单位是否修改过
    public int productWeightCorrectStatus;//商品净含量是否修改过
    public int productPackageCorrectStatus;//商品规格是否修改过
    public int productClassifyCorrectStatus;//商品分类是否修改过
    public int productPlaceCorrectStatus;//商品产地是否修改过
    public int productBannerCorrectStatus;//商品备货指南是否修改过
}
