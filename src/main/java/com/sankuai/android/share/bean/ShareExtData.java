/*
 * Holds three string fields, status, contentType and shareId, which are set and read directly
 * because the class has no methods.
 */
package com.sankuai.android.share.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ShareExtData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String status;
    public String contentType;
    public String shareId;

    static {
            Paladin.record(-7291200871748453559L);
        }
}
