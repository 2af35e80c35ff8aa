/*
 * Serializable holder for a button's name and URL. @Keep keeps the class and its fields from being
 * stripped when code is shrunk.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class AlertButton implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String url;

    static {
        Paladin.record(-2314563893791295642L);
    }
}
