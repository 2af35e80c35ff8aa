/*
 * Bundles a category string with a title. It also defines two constant strings, "mylist" and
 * "all", under MY_LIST_TYPE and ALL_TYPE.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ListParams {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4390731052048264362L);
    }

    public static final String MY_LIST_TYPE = "mylist";
    public static final String ALL_TYPE = "all";

    public String category;
    public String title;

    public ListParams(String category, String title) {
        this.category = category;
        this.title = title;
    }
}
