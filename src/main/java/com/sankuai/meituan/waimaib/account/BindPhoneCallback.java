package com.sankuai.meituan.waimaib.account;

import android.support.v4.app.FragmentActivity;

/**
 * 手机绑定结果回调
 */
public interface BindPhoneCallback {

    /**
     * 手机绑定成功回调
     */
    void onPhoneBound(FragmentActivity activity, String cellPhone);

    /**
     * 绑定失败回调
     *
     * @param activity 当前页
     * @param throwable 错误
     */
    void onBindFailed(FragmentActivity activity, Throwable throwable);
}
