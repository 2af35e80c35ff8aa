/*
 * Serializable holder for one order's view id, kept both as a string and as a long, plus its
 * dayNo; it has no behavior.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PhfOrderDetailVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-962233953579810935L);
    }

    public static final long serialVersionUID = -3418760211018612185L;

    public String orderViewIDStr;
    public long     orderViewID;
    public String     dayNo;

}
