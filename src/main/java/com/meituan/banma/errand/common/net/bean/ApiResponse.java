/*
 * Response envelope holding a numeric code, a message and a data payload kept as a raw string;
 * BaseBean prints it as JSON.
 */
package com.meituan.banma.errand.common.net.bean;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class ApiResponse extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String data;
    public String msg;

    static {
        b.a("4668dff529098e23b0ea26b31923fc81");
    }
}
