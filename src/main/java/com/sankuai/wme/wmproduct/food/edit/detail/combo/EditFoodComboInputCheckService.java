/*
 * Declares the form-encoded POST to /api/product/sensitiveWord; each map entry becomes a form
 * field, and the reply's data list is read by the combo editor position by position against its
 * non-empty rows.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproduct.food.data.CheckComboSensitiveWord;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface EditFoodComboInputCheckService {

    @FormUrlEncoded
    @POST("/api/product/sensitiveWord")
    Observable<BaseResponse<ArrayList<CheckComboSensitiveWord>>> checkComboWord(@FieldMap Map<String, String> maps);
}
