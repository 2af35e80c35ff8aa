/*
 * Holds a pre-order push command. A nested params object carries the pre-order list both as a raw
 * string and as a list of order records, next to a token, an effective time and a sound value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.push.vo.OrderBaseInfo;

import java.util.List;

@Keep
public class WaiMaiEPreOrder {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2025249204200389787L);
    }
    /**
     * Null until it is filled, so code that reads preOrderDetailList must go through it.
     */
    public Params params;
    public String uniqueToken;
    public String effectiveTime;
    public String sound;

    @Keep
    public static class Params {
        public static ChangeQuickRedirect changeQuickRedirect;


        /**
         * 预点菜时的预下单列表
         */
        public String preOrderDetails;
        /**
         * 预下单列表（预点菜推送中）
         */
        public List<OrderBaseInfo> preOrderDetailList;

    }
}
