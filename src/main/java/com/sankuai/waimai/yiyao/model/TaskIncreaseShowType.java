/*
 * Serializable holder for a single show-type code, with SHOW and HIDEN as its named values.
 */
package com.sankuai.waimai.yiyao.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class TaskIncreaseShowType implements Serializable {
    public static final int HIDEN = 2;
    public static final int SHOW = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int increaseShowType;

    static {
        Paladin.record(-960165147201253287L);
    }

    /**
     * Only 1 (SHOW) counts as shown; HIDEN, the default zero and any other value return false.
     */
    public boolean isShow() {
        return this.increaseShowType == 1;
    }
}
