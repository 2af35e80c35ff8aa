/*
 * Network response whose data is a list of product tags, with one extra integer, scanSwitch, read
 * alongside the standard response fields.
 */
package com.sankuai.wme.wmproductapi.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class FoodTagResponse extends BaseResponse<ArrayList<WmProductTagVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6702460481072490040L);
    }
    public int scanSwitch;
}
