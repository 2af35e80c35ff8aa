/*
 * Wraps the list of return-request records for an order; @Keep preserves its field name for
 * reflection-based parsing, and the list stays null until something assigns it.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderReturnInfoVO implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = 2762167949124800222L;

    static {
        Paladin.record(8420706346285952037L);
    }

    public List<OrderReturnRecordVO> returnRecordList;

}
