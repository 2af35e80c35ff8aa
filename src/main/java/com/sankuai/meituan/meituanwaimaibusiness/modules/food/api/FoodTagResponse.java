/*
 * Response type for the tag request: the body is a list of WmProductTagVo, and an extra top-level
 * int scanSwitch is read next to it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class FoodTagResponse extends BaseResponse<ArrayList<WmProductTagVo>>{
    public static ChangeQuickRedirect changeQuickRedirect;

    public int scanSwitch;
}
