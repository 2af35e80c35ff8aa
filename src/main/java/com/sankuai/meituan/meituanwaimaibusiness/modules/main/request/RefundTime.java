/*
 * Serializable reply model of the refund time verify call. getNeedPopUp turns the int needPopUp
 * into a boolean that is true only for 1, so 0, 2 or any other value gives false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RefundTime implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1493166492487071078L);
    }

    public int expireRefundTime;

    public int needPopUp;

    public String description;

    public boolean getNeedPopUp() {
        return needPopUp == 1;
    }

}
