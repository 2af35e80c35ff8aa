/*
 * Holds the JSON key names for SKU and product form fields, both bare keys and sku-prefixed dotted
 * paths, and declares the callbacks a form host implements for a validation result, a submit
 * carrying the form content as a JSONObject, and a reset.
 */
package com.sankuai.meituan.retail.modules.exfood.view.model;

import org.json.JSONObject;

public interface SkuFormCallback {
    // sku
    String SKUS = "skus";
    String NAME = "name";
    String PRICE = "price";
    String UNIT = "unit";
    String WEIGHT = "weight";
    String WEIGHT_UNIT = "weightUnit";
    String STOCK = "stock";
    String BOX_NUM = "boxNum";
    String BOX_PRICE = "boxPrice";
    String UPC = "upc";
    String CODE = "code";
    String SHELF_CODE = "shelfCode";
    String REQUIRED = "required";
    String NODE_CONFIG = "nodeConfig";
    String VALIDATE = "validate";

    String PRODUCT = "product";
    String SKU = "sku";
    String POI = "poi";
    String TITLE = "title";
    /**
     * PRODUCT_NAME and UPC_CODE share the values of NAME and UPC, so either constant matches the
     * same key.
     */
    String PRODUCT_NAME = "name";
    String UPC_CODE = "upc";
    String BRAND_NAME = "brandName";
    String ORIGIN_NAME = "originName";
    String FLAVOR = "flavor";
    String TAG_NAME = "tagName";
    String CATEGORY_NAME = "categoryName";
    String SELLING_POINT = "sellingPoint";
    String PICTURE = "picture";
    String SALE_TIME = "saleTime";
    String MIN_ORDER_COUNT = "minOrderCount";
    String DESCRIPTION = "description";

    /**
     * Dotted paths naming a field inside the sku object, each the sku prefix joined to a bare key
     * above.
     */
    String SKU_NAME = "sku.name";
    String SKU_PRICE = "sku.price";
    String SKU_UNIT = "sku.unit";
    String SKU_WEIGHT = "sku.weight";
    String SKU_WEIGHT_UNIT = "sku.weightUnit";
    String SKU_STOCK = "sku.stock";
    String SKU_BOX_NUM = "sku.boxNum";
    String SKU_BOX_PRICE = "sku.boxPrice";
    String SKU_UPC = "sku.upc";
    String SKU_CODE = "sku.code";
    String SKU_SHELF_CODE = "sku.shelfCode";


    boolean onValidated(boolean checkoutStatus);

    /**
     * on clicked save
     */
    boolean onSubmit(boolean checkoutStatus, JSONObject formContent);

    /**
     * on Reset
     */
    void onReset();

}
