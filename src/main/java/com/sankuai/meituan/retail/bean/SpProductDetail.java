/*
 * Describes a product-library product: ids, UPC code, name, pictures, category, brand, origin,
 * price limits, weight, plus a set of correct* text fields, each with a matching int status, and a
 * lock state with tips. The class is a Serializable holder. Its only logic turns the comma-joined
 * pic string into a list and picks the first entry from it.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 产品的详细信息
 */

public class SpProductDetail implements Serializable {

    public long id;
    public long spId;
    public String upcCode;
    public String name;
    /**
     * May hold several picture URLs joined by commas; getPics splits them.
     */
    public String pic;

    public CategoryValue category;
    public String specifications;
    public String unit;
    public BrandValue brand;
    public int origin;
    public String originName;
    public int suggestedPrice;
    public int riseMax;
    public int dropMax;
    public int weight;
    /**
     * Both weight-unit fields start as "克(g)" and keep it unless they are assigned, so a missing
     * unit still shows grams.
     */
    public String weightUnit = "克(g)";
    public String flavor;
    public String description;
    public int isSp;
    public int type;
    public String correctName;
    public String correctBanner;
    public String correctUnit;
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctWeight;
    public String correctWeightUnit = "克(g)";
    public String correctPic;
    /**
     * Each product*CorrectStatus pairs by name with a correct* field above; productCorrectCount is
     * a separate value and is not computed from them here.
     */
    public int productNameCorrectStatus;
    public int productBannerCorrectStatus;
    public int productWeightCorrectStatus;
    public int productWeightUnitCorrectStatus;
    public int productUnitCorrectStatus;
    public int productPackageCorrectStatus;
    public int productClassifyCorrectStatus;
    public int productPlaceCorrectStatus;
    public int productPicCorrectStatus;
    public int productCorrectCount;
    public int source;
    public int existsFlag;
    public int monthSale;
    public int lockStatus;
    public String lockTips;

    /**
     * Returns an empty immutable list for null or "". Otherwise it splits on commas into a
     * fixed-size list, so add or remove calls throw. Trailing empty pieces are dropped but leading
     * ones stay: "a,b," gives [a, b], ",a" gives ["", "a"], and "," gives an empty list.
     */
    @NonNull
    public List<String> getPics() {
        if (pic == null || "".equals(pic)) {
            return Collections.emptyList();
        }
        return Arrays.asList(pic.split(","));
    }

    /**
     * Gives "" when ProductUtil.isEmpty reports no pictures; otherwise it returns the first piece.
     * For example, pic ",a" gives "" because the first piece is empty.
     */
    @NonNull
    public String getFirstPic() {
        List<String> pics = getPics();
        return ProductUtil.isEmpty(pics) ? "" : pics.get(0);
    }

    /**
     * Prints each field in declaration order, with category and brand shown through their own
     * toString; add any new field here as well.
     */
    @Override
    public String toString() {
        return "SpProductDetail{" +
                "id=" + id +
                ", spId=" + spId +
                ", upcCode='" + upcCode + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", category=" + category +
                ", specifications='" + specifications + '\'' +
                ", unit='" + unit + '\'' +
                ", brand=" + brand +
                ", origin=" + origin +
                ", originName='" + originName + '\'' +
                ", suggestedPrice=" + suggestedPrice +
                ", riseMax=" + riseMax +
                ", dropMax=" + dropMax +
                ", weight=" + weight +
                ", weightUnit='" + weightUnit + '\'' +
                ", flavor='" + flavor + '\'' +
                ", description='" + description + '\'' +
                ", isSp=" + isSp +
                ", type=" + type +
                ", correctName='" + correctName + '\'' +
                ", correctBanner='" + correctBanner + '\'' +
                ", correctUnit='" + correctUnit + '\'' +
                ", correctPackage='" + correctPackage + '\'' +
                ", correctClassify='" + correctClassify + '\'' +
                ", correctPlace='" + correctPlace + '\'' +
                ", correctWeight='" + correctWeight + '\'' +
                ", correctWeightUnit='" + correctWeightUnit + '\'' +
                ", correctPic='" + correctPic + '\'' +
                ", productNameCorrectStatus=" + productNameCorrectStatus +
                ", productBannerCorrectStatus=" + productBannerCorrectStatus +
                ", productWeightCorrectStatus=" + productWeightCorrectStatus +
                ", productWeightUnitCorrectStatus=" + productWeightUnitCorrectStatus +
                ", productUnitCorrectStatus=" + productUnitCorrectStatus +
                ", productPackageCorrectStatus=" + productPackageCorrectStatus +
                ", productClassifyCorrectStatus=" + productClassifyCorrectStatus +
                ", productPlaceCorrectStatus=" + productPlaceCorrectStatus +
                ", productPicCorrectStatus=" + productPicCorrectStatus +
                ", productCorrectCount=" + productCorrectCount +
                ", source=" + source +
                ", existsFlag=" + existsFlag +
                ", monthSale=" + monthSale +
                ", lockStatus=" + lockStatus +
                ", lockTips='" + lockTips + '\'' +
                '}';
    }
}
