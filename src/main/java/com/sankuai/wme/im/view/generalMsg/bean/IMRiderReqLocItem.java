/*
 * Target type for the Gson parse in RiderReqLocViewFactory: JSON such as
 * {"type":1,"data":{"message":"hi"}} fills data.message, the only text that factory displays.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMRiderReqLocItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Data data;

    static {
        Paladin.record(-4116890897598887093L);
    }

    @Keep
    public static class Data {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
    }
}
