package com.meituan.epassport.libcore.modules.wxloginbyscan;

import com.meituan.epassport.base.ui.IView;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

/**
 * The WeChat QR-code login page. It is also the OAuthListener handed to the WeChat QR auth, and
 * hears when getting the WeChat code failed.
 */
public interface IEPassportWXScanLoginView extends IView, OAuthListener {

    void getWXCodeFail();
}
