/*
 * Handles the region-data HTTP reply for a RegionPicker. A transport failure shows a snackbar on
 * the given view with the error message and reports false. A response fills the picker's
 * provinces, cities and areas from the top-level JSON keys, then reports the outcome. The listener
 * is called after each outcome, but only when it is set.
 */
package com.meituan.msc.mmpviews.msiviews.picker;

import android.view.View;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.titans.widget.SnackbarUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public final class RegionResponseCallback implements Callback<ResponseBody> {

    /**
     * The callback overwrites this picker's public fields directly.
     */
    private final RegionPicker regionPicker;
    private final View view;

    public RegionResponseCallback(RegionPicker regionPicker, View view) {
        this.regionPicker = regionPicker;
        this.view = view;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        SnackbarUtil.showSnackbar(view, "地区选择器数据请求失败！" + "\n" + t.getMessage());
        if (regionPicker.listener != null) {
            regionPicker.listener.onResult(false);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        boolean success = false;
        try {
            // Only a 200 reply containing "province", "city" and "area" reports true. Any other
            // status, or a body that fails to parse, reports false to the listener.
            if (response.code() == 200) {
                // A read or parse failure jumps to the catch with success still false.
                String responseBody = response.body().string();
                JSONObject body = new JSONObject(responseBody);
                regionPicker.provinces = body.getJSONArray("province");
                regionPicker.cities = body.getJSONObject("city");
                regionPicker.areas = body.getJSONObject("area");
                success = true;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        if (regionPicker.listener != null) {
            regionPicker.listener.onResult(success);
        }
    }
}
