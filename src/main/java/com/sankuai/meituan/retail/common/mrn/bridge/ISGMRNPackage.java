/*
 * Contract for providers of a ReactPackage, plus keys naming the common, order and product
 * packages.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import com.facebook.react.ReactPackage;

public interface ISGMRNPackage {

    String COMMON_KEY = "CommonMrnPackage";
    String ORDER_KEY = "OrderMrnPackage";
    String PRODUCT_KEY = "ProductMrnPackage";

    ReactPackage getReactPackage();
}
