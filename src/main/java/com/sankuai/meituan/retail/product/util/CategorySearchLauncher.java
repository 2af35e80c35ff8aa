package com.sankuai.meituan.retail.product.util;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.Router;

/**
 * Opens the retail category search page.
 */
public final class CategorySearchLauncher {
    public static ChangeQuickRedirect quickRedirect;

    private CategorySearchLauncher() {
    }

    /**
     * Starts the category search for a result under requestCode; edited tells the page whether
     * the category was already changed on the edit screen.
     */
    public static void startSearch(Activity activity, int requestCode, boolean edited) {
        Router.getInstance().build("/retail/commodity/category/search").withBoolean("is_edited", edited).startForResult(activity, requestCode);
    }
}
