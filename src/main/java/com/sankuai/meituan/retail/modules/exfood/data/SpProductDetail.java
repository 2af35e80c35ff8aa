/*
 * A serializable product record with public fields for barcode, name, pictures, category, brand,
 * origin, weight, price bounds and flavor. Alongside them sit correct* strings, each paired with a
 * *CorrectStatus int, plus a productCorrectCount. Pictures are kept as one comma-separated string:
 * getPics splits it and getFirstPic takes the first entry. The constructor and each method first
 * defer to a PatchProxy patch when one is installed, and otherwise run their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Has no validation; callers read and write the public fields directly, so any of the String
 * fields and the category and brand objects can be null.
 */
public class SpProductDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String upcCode;
    public String name;
    public String pic;
    public CategoryValue category;
    public String specifications;
    public String unit;
    public BrandValue brand;
    public int origin;
    public String originName;
    public long id;
    public long spId;
    public int suggestedPrice;
    public int riseMax;
    public int dropMax;
    public int monthSale;
    public int weight;
    public String weightUnit;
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
    public String correctWeightUnit;
    public String correctPic;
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
    public int existsFlag;
    public int source;

    public SpProductDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c139cf88c35d5e8862b89830140d983c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c139cf88c35d5e8862b89830140d983c", new Class[0], Void.TYPE);
            return;
        }
        // Presets both weight unit fields to grams, so a record whose unit is never assigned still
        // reports grams; any later assignment, including null, replaces this value.
        this.weightUnit = "克(g)";
        this.correctWeightUnit = "克(g)";
    }

    @NonNull
    public String getFirstPic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a9f4ed53aabfe0bb2205586cbe489a3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a9f4ed53aabfe0bb2205586cbe489a3", new Class[0], String.class);
        }
        // getPics never returns null, so the only case needing a check is the empty list;
        // "a.jpg,b.jpg", for example, gives "a.jpg", and a null pic gives "".
        List<String> pics = getPics();
        return pics.isEmpty() ? "" : pics.get(0);
    }

    @NonNull
    public List<String> getPics() {
        // A null or empty pic gives an immutable empty list; otherwise pic is split on commas into
        // a fixed-size list. For example, "a,b" gives [a, b], and "a," gives [a] because split
        // drops trailing empty pieces. Callers cannot add items to either list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2d160a71af55eb934a111e2cdbff573", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2d160a71af55eb934a111e2cdbff573", new Class[0], List.class) : (pic == null || "".equals(pic)) ? Collections.emptyList() : Arrays.asList(pic.split(","));
    }

    @Override
    public String toString() {
        // Builds a one-line debug string from the fields; monthSale and existsFlag are not among
        // the values it prints.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8f557b52f06c6c8a3ee650e919b334c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8f557b52f06c6c8a3ee650e919b334c", new Class[0], String.class) : "SpProductDetail{id=" + this.id + ", spId=" + this.spId + ", upcCode='" + this.upcCode + "', name='" + this.name + "', pic='" + this.pic + "', category=" + this.category + ", specifications='" + this.specifications + "', unit='" + this.unit + "', brand=" + this.brand + ", origin=" + this.origin + ", originName='" + this.originName + "', suggestedPrice=" + this.suggestedPrice + ", riseMax=" + this.riseMax + ", dropMax=" + this.dropMax + ", weight=" + this.weight + ", weightUnit='" + this.weightUnit + "', flavor='" + this.flavor + "', description='" + this.description + "', isSp=" + this.isSp + ", type=" + this.type + ", correctName='" + this.correctName + "', correctBanner='" + this.correctBanner + "', correctUnit='" + this.correctUnit + "', correctPackage='" + this.correctPackage + "', correctClassify='" + this.correctClassify + "', correctPlace='" + this.correctPlace + "', correctWeight='" + this.correctWeight + "', correctWeightUnit='" + this.correctWeightUnit + "', correctPic='" + this.correctPic + "', productNameCorrectStatus=" + this.productNameCorrectStatus + ", productBannerCorrectStatus=" + this.productBannerCorrectStatus + ", productWeightCorrectStatus=" + this.productWeightCorrectStatus + ", productWeightUnitCorrectStatus=" + this.productWeightUnitCorrectStatus + ", productUnitCorrectStatus=" + this.productUnitCorrectStatus + ", productPackageCorrectStatus=" + this.productPackageCorrectStatus + ", productClassifyCorrectStatus=" + this.productClassifyCorrectStatus + ", productPlaceCorrectStatus=" + this.productPlaceCorrectStatus + ", productPicCorrectStatus=" + this.productPicCorrectStatus + ", productCorrectCount=" + this.productCorrectCount + ", source=" + this.source + '}';
    }
}
