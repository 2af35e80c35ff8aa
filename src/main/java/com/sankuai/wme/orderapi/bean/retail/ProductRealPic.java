/*
 * Holds the real-photo prompt for a product: the tip text shown for taking a photo and the
 * RealPicButton describing the photo button, both null unless assigned.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ProductRealPic implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 8187945819152795801L;

    static {
        Paladin.record(-5248833689959299892L);
    }

    /**
     * 拍照提示
     */
    public String realPicTips;

    /**
     * 拍照按钮
     */
    public RealPicButton realPicButton;

}
