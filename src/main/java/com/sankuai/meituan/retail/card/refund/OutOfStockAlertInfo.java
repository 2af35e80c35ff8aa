/*
 * Holds the out-of-stock popup the server can return with an agreed refund: title, body text, and
 * needPopUp saying whether it should be shown.
 */
package com.sankuai.meituan.retail.card.refund;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class OutOfStockAlertInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7698294255783037420L);
    }

    /**
     * 弹窗标题
     */
    public String title;

    /**
     * 弹窗正文
     */
    public String text;

    /**
     * true 需要弹窗
     * false 不需要
     */
    public boolean needPopUp;
}
