/*
 * Typed envelope for the store third-level category list: a BaseResponse whose data is an
 * ArrayList of SpCategory, requested through PoiSettingCategoryGetService.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.me.category.SpCategory;

import java.util.ArrayList;

/**
 * poi设置三级类目列表
 */
public class PoiSettingCategoryGetResponse extends BaseResponse<ArrayList<SpCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ce335c164faf69ff74cbe16dc29bd771");
    }
}
