/*
 * Single-int config bean carried in QuickPublishConfig as thridpartFetchWitch, with FETCH naming
 * the value 1 for readers to compare against.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class ThirdPartyFetchWhich extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("7e46f786c83efbcf8dc25f8c12d2e24d");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int meituan;
    public static final int FETCH = 1;
}
