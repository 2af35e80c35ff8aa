/*
 * Data shape of the logo category list reply. BaseResponse carries a LogoCategoriesList, whose
 * catetories list holds items with an id, a name and a type, plus a scope string.
 * LogoCategoriesListAdapter shows LogoCategoriesListItem.name for each entry.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class LogoCategoriesListResponse extends BaseResponse<LogoCategoriesListResponse.LogoCategoriesList> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class LogoCategoriesListItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
        public int type;
    }

    public static class LogoCategoriesList implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<LogoCategoriesListItem> catetories;
        public String scope;
    }
}
