/*
 * A serializable pair of a numeric id and a remark text, used as one entry in the reason lists of
 * RejectReasons2.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class Reason implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 2864657133664970955L;
    public long id;
    public String remark;

    static {
        Paladin.record(-5901660067364917341L);
    }
}
