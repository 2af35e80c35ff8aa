/*
 * Serializable compensation status row with a status code, content, operation time and display
 * text.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class CompensationItem implements Serializable {

    /**
     * Status codes 1 to 4 for the status field; the -100 sentinel below sits outside that range.
     */
    public static final int NEED_APPLY = 1;
    public static final int APPLY_DOING = 2;
    public static final int APPLY_DONE = 3;
    public static final int APPLY_TIMEOUT = 4;

    public static final int EXPAND_MORE_ITEM_STATUS = -100;//expand to see more

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A fixed version id keeps serialized items readable across compatible changes.
     */
    public static final long serialVersionUID = 4175099746986231678L;

    public int status;

    public String content;

    public String operationTime;

    /**
     *        Compensation status display
     */
    public String statusDesc;

    static {
        Paladin.record(4909679817113972977L);
    }
}
