/*
 * Wraps a list of poster category value objects in one object; the constructor stores the given
 * list reference itself, and the field stays public and mutable.
 */
package com.sankuai.meituan.retail.poster.model;

import com.sankuai.meituan.retail.poster.list.RetailShopPosterCategoryVo;

import java.util.ArrayList;

public final class PosterCategoryHolder {

    public ArrayList<RetailShopPosterCategoryVo> categories;

    public PosterCategoryHolder(ArrayList<RetailShopPosterCategoryVo> categories) {
        this.categories = categories;
    }

}
