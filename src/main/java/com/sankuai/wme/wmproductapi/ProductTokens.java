/*
 * Holds a single shared token string as an interface constant.
 */
package com.sankuai.wme.wmproductapi;

public interface ProductTokens {
    String token = "YOUR_APP_TOKEN";
}
