package com.meituan.epassport.base.thirdparty;

import android.net.Uri;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramPresenter;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramView;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginPresenter;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginView;

import java.util.Map;

import rx.Observable;

/**
 * What the third-party module (WeChat, national eID) offers the base module, which does not
 * depend on it: set through ThirdPartyHelper.setThirdPartyInterface.
 */
public interface IThirdPartyInterface {

    IEPassportWXLoginPresenter getEPassportWXLoginPresenterInstance(IEPassportWXLoginView view);

    IEPassportWXLoginPresenter getEPassportWXLoginPresenterInstance(IEPassportWXLoginView view, int bindType, Uri scanUri);

    IEPassportWXMiniProgramPresenter getEPassportWXLoginPresenterInstance(IEPassportWXMiniProgramView view);

    IEPassportNationLoginPresenter getEPassportNationLoginPresenterInstance(IEPassportNationLoginView view);

    /**
     * Binds a WeChat auth code to the account of the access token in params.
     */
    Observable<EPassportApiResponse<NormalResponse>> bindWX(Map<String, String> params);

    /**
     * Binds a national eID ticket to the account of the access token in params.
     */
    Observable<EPassportApiResponse<NormalResponse>> loginBindNationAuth(Map<String, String> params);
}
