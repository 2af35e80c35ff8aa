/*
 * Pairs a drawable resource id with a string resource id so that a local picture and its tip text
 * travel together; both are plain ints that are resolved later through Android resources.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class LocalPictureItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @DrawableRes
    public int bigImage;
    @StringRes
    public int tipText;


    public LocalPictureItem(@DrawableRes final int bigImage, @StringRes final int tipText) {
        this.bigImage = bigImage;
        this.tipText = tipText;
    }

    static {
        Paladin.record(7339915990467036530L);
    }
}
