/*
 * Plain config bean with a text content field and an int confusion field, carried inside
 * QuickPublishConfig as quickConfig, with no behaviour of its own.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickApiConfig extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("cbb2646db4825420375cfd412b681cd1");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public int confusion;
}
