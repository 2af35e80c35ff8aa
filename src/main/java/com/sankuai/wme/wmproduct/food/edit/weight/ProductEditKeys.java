/*
 * Declares three shared string constants, implicitly public static final, used as keys.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

public interface ProductEditKeys {
    String productEditNative = "product_edit_native";
    String networkRequest = "network_request";
    String networkResponse = "network_response";
}
