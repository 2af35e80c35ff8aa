package com.sankuai.meituan.meituanwaimaibusiness.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encodes a query parameter value as UTF-8, for example "a b&c" becomes "a+b%26c".
 */
public final class ParamEncoder {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            return value;
        }
    }
}
