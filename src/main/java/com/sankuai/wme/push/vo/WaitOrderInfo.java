/*
 * Serializable order data filled from a push's orderInfo JSON by WaitOrderPushMessage.
 * settleAmount and prepMealOrderSeqList are plain strings, and estimateArrivalTime is a long.
 */
package com.sankuai.wme.push.vo;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class WaitOrderInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6283033699869480181L);
    }
    public static final long serialVersionUID = 678971952967651271L;

    public int orderSeq;
    public int skuCount;
    public int prepMealOrderCount;
    public int skuTypeCount;
    public String settleAmount;
    public long estimateArrivalTime;
    public String prepMealOrderSeqList;
}
