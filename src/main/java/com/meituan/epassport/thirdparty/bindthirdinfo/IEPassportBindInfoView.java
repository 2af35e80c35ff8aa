package com.meituan.epassport.thirdparty.bindthirdinfo;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that shows the third-party bindings of the account: the query succeeded or failed.
 */
public interface IEPassportBindInfoView extends IView {

    void onGetBindInfoSuccess(ThirdBindInfo bindInfo);

    void onGetBindInfoFailed(Throwable throwable);
}
