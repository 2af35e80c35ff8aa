/*
 * Response wrapper for search suggestions, whose payload is an ArrayList of SpProductDetail that
 * Gson-style parsing fills in.
 */
package com.sankuai.meituan.retail.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSearchSugListResponse extends BaseResponse<ArrayList<SpProductDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5941958851567379558L);
    }
}
