/*
 * Carries one image URL string, null until assigned; @Keep retains the class when code is shrunk
 * at build time.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class WhiteBgImageTransferBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3078206718464027031L);
    }

    public String imgUrl;

}
