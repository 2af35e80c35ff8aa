/*
 * Record with code, id, time and type fields that wraps an ESData payload and prints as JSON
 * through BaseBean.
 */
package com.meituan.banma.monitor.bean;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class ESBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public ESData esData;
    public long id;
    public int time;
    public int type;

    static {
        b.a("4a0ac4379e26ea23f0563520a566e924");
    }
}
