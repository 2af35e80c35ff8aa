/*
 * Payload of codes, times, speed, three query fields and a message. The string fields start empty
 * rather than null, so they appear in BaseBean's JSON unless later set to null.
 */
package com.meituan.banma.monitor.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ESData extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public int expireTime;
    public int time;
    public int type;
    public double speed = 0.0d;
    public String queryField1 = "";
    public String queryField2 = "";
    public String queryField3 = "";
    public String message = "";

    static {
        b.a("da9d7b85e7b76e2fa8f6f595a40feb8c");
    }
}
