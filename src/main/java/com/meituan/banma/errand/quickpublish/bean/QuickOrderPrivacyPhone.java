/*
 * Single-int config bean carried inside QuickPublishConfig as quickOrderPrivacyPhone; having no
 * methods, its meaning is decided by whoever reads it.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class QuickOrderPrivacyPhone extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("014018e58701a0bc3821a2b4dc65dc56");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int meituan;
}
