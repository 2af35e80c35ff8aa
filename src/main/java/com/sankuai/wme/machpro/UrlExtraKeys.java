/*
 * Holds one constant, the key name "url" for URL values.
 */
package com.sankuai.wme.machpro;

public final class UrlExtraKeys {
    public static final String URL_KEY = "url";
}
