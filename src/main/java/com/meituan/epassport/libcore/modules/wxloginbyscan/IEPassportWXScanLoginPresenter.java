package com.meituan.epassport.libcore.modules.wxloginbyscan;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 微信扫码登录: 获取二维码授权, 退出时停止授权
 */
public interface IEPassportWXScanLoginPresenter extends IBasePresenter {

    void getWXAccessToken();

    void stopAuth();
}
