/*
 * View contract for the binding-info request. A request ends with either a success call carrying
 * the ThirdBindInfo, or a failure call carrying the error.
 */
package com.meituan.epassport.libcore.modules.bindthirdinfo;

import com.meituan.epassport.libcore.modules.model.ThirdBindInfo;
import com.meituan.epassport.base.ui.IView;

public interface IEPassportBindInfoView extends IView {
    /**
     * 获取绑定信息成功
     */
    public void onGetBindInfoSuccess(ThirdBindInfo bindInfo);

    /**
     * 获取绑定信息失败
     */
    public void onGetBindInfoFailed(Throwable throwable);
}
