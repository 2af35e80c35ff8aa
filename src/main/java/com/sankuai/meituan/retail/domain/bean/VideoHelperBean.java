/*
 * Holds a title, a subtitle, and for both a left and a right image a drawable resource id and a
 * string; the public fields are either set one by one after the no-argument constructor or all at
 * once by the six-argument one.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class VideoHelperBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5757473980961999288L);
    }

    public VideoHelperBean() {

    }

    public VideoHelperBean(final String titleStr, final String subTitleStr, @DrawableRes final int leftImgResId, @DrawableRes final int resightImgResId, final String leftImgStr, final String rightImgStr) {
        final Object[] os = {titleStr, subTitleStr, new Integer(leftImgResId), new Integer(resightImgResId), leftImgStr, rightImgStr};
        final ChangeQuickRedirect changeQuickRedirect = VideoHelperBean.changeQuickRedirect;
        // If a redirect is installed, the early return skips every assignment below, leaving the
        // strings null and the resource ids 0.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e912c966739857441f09ff291d2512d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e912c966739857441f09ff291d2512d8");
            return;
        }
        title = titleStr;
        subTitle = subTitleStr;
        leftImgRes = leftImgResId;
        rightImgRes = resightImgResId;
        leftImgText = leftImgStr;
        rightImgText = rightImgStr;
    }

    public String title;
    public String subTitle;
    @DrawableRes
    public int leftImgRes;
    @DrawableRes
    public int rightImgRes;
    public String leftImgText;
    public String rightImgText;

}
