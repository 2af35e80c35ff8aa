/*
 * Serializable class with no instance fields; its static initializer only calls Paladin.record
 * once the class is initialized.
 */
package com.sankuai.meituan.retail.domain.bean.category.productlist;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ProductListEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8049003755958417065L);
    }
}
