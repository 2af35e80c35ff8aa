/*
 * Serializable pair of a numeric id and its remark text, used as the item type of the
 * reject-reason list.
 */
package com.sankuai.wme.data.syncreason;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class Reason implements Serializable {
    static {
        Paladin.record(-7899613647489622222L);
    }
    public static final long serialVersionUID = 2284259065040216747L;

    public long id;
    public String remark;

}
