/*
 * An IMsiApi with no methods of its own, exposing only a public constant "0" that is named as a
 * success code.
 */
package com.meituan.msi.api.share;

import com.meituan.android.paladin.b;
import com.meituan.msi.api.IMsiApi;

public class ShareApi implements IMsiApi {
    static {
        b.a("32676068c50a1fbe002d686eb63c7b12");
    }

    public static final String SUCCESS_CODE = "0";

}
