/*
 * Collects string keys that name sections, fields and divider entries of a dynamic view, and each
 * constant's value equals its own name. As an annotation type with SOURCE retention, it leaves no
 * annotation in class files. Its fields are implicitly public static final compile-time constants,
 * so they are inlined wherever they are used.
 */
package com.sankuai.meituan.retail.framework;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DynamicViewKey {
    /**
     * Four section keys come first. Keep every value unique, because two constants with one value
     * could not be told apart at runtime.
     */
    String basicSection = "basicSection";
    String skusSection = "skusSection";
    String createSection = "createSection";
    String infoSection = "infoSection";
    /**
     * Field keys run from localNum through barcodePicture. The sku and product prefixes group them
     * by name only, and nothing here enforces that grouping.
     */
    String localNum = "localNum";
    String productBrand = "productBrand";
    String productCategory = "productCategory";
    String productDescription = "productDescription";
    String productSku = "productSku";
    String productSellingPoint = "productSellingPoint";
    String productTitle = "productTitle";
    String productUpcCode = "productUpcCode";
    String price = "price";
    String minBuyNum = "minBuyNum";
    String sellDate = "sellDate";
    String stock = "stock";
    String flutter = "flutter";
    String stockAuto = "stockAuto";
    String brandPic = "brandPic";
    String extend = "extend";
    String categoryAttribute = "categoryAttribute";
    String productFeature = "productFeature";
    String shopCategory = "shopCategory";
    String skuUpcCode= "skuUpcCode";
    String skuPkgPrice = "skuPkgPrice";
    String skuNum = "skuNum";
    String skuWeight = "skuWeight";
    String skuDetail = "skuDetail";
    String productProperty = "productProperty";
    String productReport = "productReport";
    String barcodePicture = "barcodePicture";

    /**
     * Layout keys: split_ entries are numbered dividers, and the Part and UiState keys name other
     * blocks. The number is only part of the name, and no code here orders the keys by it.
     */
    String split_section_1 = "split_section_1";
    String split_1 = "split_1";
    String topHint = "topHint";
    String split_2 = "split_2";
    String split_section_2 = "split_section_2";
    String split_3 = "split_3";
    String split_4 = "split_4";
    String createPart = "createPart";
    String split_5 = "split_5";
    String split_6 = "split_6";
    String otherInfoUiState = "otherInfoUiState";
    String otherInfoPart = "otherInfoPart";
    String sellInfoUiState = "sellInfoUiState";
    String libraryCreate = "libraryCreate";
    String libraryCreateInfo = "libraryCreateInfo";
    String basicPart = "basicPart";
    String skusPart = "skusPart";

    String productPicture = "productPicture";
    String productStyle = "productStyle";
    String split_7 = "split_7";
    String productVideo = "productVideo";
    String split_8 = "split_8";
    String productPlace = "productPlace";
    String split_9 = "split_9";

    /**
     * Split keys continue from split_10 to split_22 with no gaps, and split_section_3 ends the
     * list.
     */
    String split_10 = "split_10";
    String split_11 = "split_11";
    String split_12 = "split_12";
    String split_13 = "split_13";
    String split_14 = "split_14";
    String split_15 = "split_15";
    String split_16 = "split_16";
    String split_17 = "split_17";
    String split_18 = "split_18";
    String split_19 = "split_19";
    String split_20 = "split_20";
    String split_21 = "split_21";
    String split_22 = "split_22";
    String split_section_3 = "split_section_3";
}
