/*
 * Response to the relateProducts request; BaseResponse's payload carries an ArrayList of
 * WmProductSpuVo entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SerializableCheck")
public class GetProductVideoRelateProductsResponse extends BaseResponse<ArrayList<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A second list of the same item type, declared beside the generic payload; nothing here
     * copies one into the other.
     */
    public List<WmProductSpuVo> wmProductSpuVoList;
}
