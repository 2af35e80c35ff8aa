/*
 * Serializable holder of isNewPoiStatus, kept by @Keep. The value is an int rather than a boolean,
 * so it is not limited to two states.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PoiStatusBean implements Serializable {
    static {
        Paladin.record(-4087434759993640333L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int isNewPoiStatus;
}
