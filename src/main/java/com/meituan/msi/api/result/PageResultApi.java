/*
 * Exposes two calls that run on the UI thread. setPageResult packs the caller's code and data into
 * an Intent and sets it as the current activity's result, so the page that opened this one can
 * read it back. getPageResult reads whatever PageResultStore holds for the current activity. Both
 * calls fail fatally when the request has no activity.
 */
package com.meituan.msi.api.result;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;

public class PageResultApi implements IMsiApi {

    static {
        Paladin.record(-8456756144614845055L);
    }


    @MsiApiMethod(name = "setPageResult", request = PageResult.class, onUiThread = true)
    public void setPageResult(PageResult resultBean, MsiCallback apiCallback) {
        // 从apiRequest中，得到msi调用时所在的activity
        Activity currentActivity = apiCallback.apiRequest.getActivity();
        // Without an activity there is nothing to set a result on, so the call fails before any
        // Intent is built.
        if (currentActivity == null) {
            ApiError code = ApiError.fatal(58999);
            apiCallback.fail("", code);
            return;
        }
        Intent resultIntent = new Intent();

        int resultCode = 0;

        // Both named cases map to Android constants with equal values, so the code passes through
        // unchanged: 0 stays 0, -1 stays -1, and a custom code such as 5 stays 5.
        switch (resultBean.resultCode) {
            case PageResult.RESULT_OK:
                resultCode = Activity.RESULT_OK;
                break;
            case PageResult.RESULT_CANCEL:
                resultCode = Activity.RESULT_CANCELED;
                break;
            default:
                resultCode = resultBean.resultCode;
                break;
        }

        // 设置传递的resultCode,默认为用户定义的结果码
        resultIntent.putExtra(PageResult.SET_RESULT_CODE, resultCode);
        // 设置传递的结果
        resultIntent.putExtra(PageResult.SET_RESULT_KEY, resultBean.resultData);
        //主动设置回退的数据
        currentActivity.setResult(resultCode, resultIntent);
        apiCallback.success(PageResult.DEFAULT_RESULT);
    }

    @MsiApiMethod(name = "getPageResult", onUiThread = true, response = PageResult.class)
    public void getPageResult(MsiCallback apiCallback) {
        Activity currentActivity = apiCallback.apiRequest.getActivity();
        if (currentActivity == null) {
            apiCallback.fail("activity is null", ApiError.fatal(58999));
            return;
        }
        // This is null when nothing was stored for the activity, and then code 0 with an empty
        // string is returned.
        PageResult pageResult = PageResultStore.getInstance().getResult(currentActivity);
        apiCallback.success(pageResult == null ? new PageResult(PageResult.DEFAULT_RESULT_CODE, PageResult.DEFAULT_RESULT) : pageResult);
    }


}
