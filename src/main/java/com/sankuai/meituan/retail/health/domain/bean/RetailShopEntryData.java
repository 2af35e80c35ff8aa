/*
 * Plain holder for one shop entry: an entry type, title, subtitle, link and drawable resource id.
 * The TYPE_ constants hold the values 0 to 3. ShowEntryType is a source-retained annotation with
 * no members, so nothing checks it at run time.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import android.support.annotation.DrawableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RetailShopEntryData {
    public final static int TYPE_NONE = 0;
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static int TYPE_THREE = 3;
    static {
        Paladin.record(-2549738846042508578L);
    }

    public int entryType;
    public String title;
    public String subtitle;
    public String link;
    @DrawableRes
    public int iconRes;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowEntryType {
    }
}
