/*
 * Holds one server-sent int, increaseShowType, and reduces it to a show-or-hide decision.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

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
        Paladin.record(2917724307956685549L);
    }

    /**
     * True only for 1, the SHOW value; HIDEN (2), the default 0 or any other number gives false.
     */
    public boolean isShow() {
        return this.increaseShowType == 1;
    }
}
