/*
 * Defines the map keys under which the request and response codes from verification are stored.
 */
package com.meituan.epassport.libcore.constants;

import com.meituan.android.paladin.b;

public class ParamsConstant {

    static {
        b.a("29d07efc3d74050eead70a46e7f6ead8");
    }

    public static final String REQUEST_CODE = "request_code";

    public static final String RESPONSE_CODE = "response_code";
}
