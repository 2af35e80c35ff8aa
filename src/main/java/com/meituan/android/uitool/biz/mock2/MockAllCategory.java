/*
 * Gson target for the category-list response: a status code, a message and one Category per tab,
 * whose id is passed to that tab's page fragment and whose name labels the tab.
 */
package com.meituan.android.uitool.biz.mock2;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class MockAllCategory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5584557429878756025L);
    }

    public int code;
    public String message;
    public List<Category> data;

    @Keep
    public static class Category {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int categoryID;
        public String categoryName;
    }
}
