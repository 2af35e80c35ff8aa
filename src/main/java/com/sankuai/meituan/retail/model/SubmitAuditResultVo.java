/*
 * Serializable result holding one describe string, returned unchanged by getDescribe and null when
 * never set.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class SubmitAuditResultVo implements Serializable {
    public String describe;

    static {
        Paladin.record(-946808416916051478L);
    }

    public String getDescribe() {
        return describe;
    }
}
