/*
 * Response for the relate-products call. Its data is an ArrayList of WmProductSpuVo, typed by
 * BaseResponse.
 */
package com.sankuai.wme.video.api;

import android.annotation.SuppressLint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SerializableCheck")
public class GetProductVideoRelateProductsResponse extends BaseResponse<ArrayList<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A field separate from that data payload; nothing here copies values between the two.
     */
    public List<WmProductSpuVo> wmProductSpuVoList;

    static {
        Paladin.record(2512969942794027620L);
    }
}
