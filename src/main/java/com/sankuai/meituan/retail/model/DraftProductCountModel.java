/*
 * Serializable holder for a single int, draftProductCount.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class DraftProductCountModel implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4709951813957370836L);
    }

    public int draftProductCount;
}
