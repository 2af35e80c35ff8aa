/*
 * Defines the data shapes for the logo category list reply. The response's payload is a
 * LogoCategoriesList that holds a scope string and a list of items. Each item has an id, a display
 * name and a type, and the adapter shows the name on each row.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class LogoCategoriesListResponse extends BaseResponse<LogoCategoriesListResponse.LogoCategoriesList> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("c9b5317e8717cbd0aefbb98a10410047");
    }

    public static class LogoCategoriesList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<LogoCategoriesListItem> catetories;
        public String scope;
    }

    public static class LogoCategoriesListItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
        public int type;
    }
}
