/*
 * Serializable detail record for one standard product, holding identity, price limits, category,
 * brand and per-field correction data. Each productXCorrectStatus int sits beside a correctX
 * string for the same attribute.
 */
package com.sankuai.wme.wmproductapi.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SpProductDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3134326025813385741L);
    }

    public long id;
    public long spId;
    public String upcCode;
    public String pic;
    public String name;
    public String description;
    public int suggestedPrice;
    /**
     * These nested objects are Serializable too. Java serialization writes the whole object graph
     * and throws NotSerializableException for any reachable field whose type is not serializable.
     */
    public SpCategory category;
    public CategorySpBrand brand;
    public int source;
    public String specifications;
    public String unit;
    public int weight;
    public int riseMax;
    public int dropMax;
    public int type;
    public int origin;
    public String originName;
    public int isSp;
    public int productCorrectCount;
    public int productNameCorrectStatus;
    public int productUnitCorrectStatus;
    public int productPicCorrectStatus;
    public int productWeightCorrectStatus;
    public int productPlaceCorrectStatus;
    public int productClassifyCorrectStatus;
    public int productBannerCorrectStatus;
    public int productPackageCorrectStatus;
    public String correctName;
    public String correctUnit;
    public String correctPic;
    public String correctWeight;
    public String correctPlace;
    public String correctClassify;
    public String correctBanner;
    public String correctPackage;
}
