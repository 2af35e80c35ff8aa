/*
 * Declares one POST with no parameters that yields a BaseResponse wrapping PreviewSettingConfig,
 * whose only data is a list of integers named sequence.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.preview;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface EditFoodPreviewSettingApi {
    @POST("/reuse2/product/r/seriation")
    Observable<BaseResponse<PreviewSettingConfig>> getSequence();

    @Keep
    public static class PreviewSettingConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<Integer> sequence;
    }
}
