/*
 * Builds the implementation that ThirdPartyHelper receives: an anonymous interface object holding
 * no fields. Its presenter getters build a new presenter on every call, bound to the given view.
 * Its two network methods pass their maps straight to the ThirdPartyApiService singleton and
 * return its Observable unchanged.
 */
package com.meituan.epassport.thirdparty;

import android.net.Uri;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.thirdparty.IThirdPartyInterface;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.IEPassportWXLoginView;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramPresenter;
import com.meituan.epassport.base.thirdparty.miniprogram.IEPassportWXMiniProgramView;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginPresenter;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginView;
import com.meituan.epassport.thirdparty.loginbynationauth.EPassportNationLoginPresenter;
import com.meituan.epassport.thirdparty.loginbywx.EPassportWXLoginPresenter;
import com.meituan.epassport.thirdparty.miniprogram.EPassportWXMiniProgramPresenter;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiService;

import java.util.Map;

import rx.Observable;

public class ThirdPartyInterfaceFactory {
    public static IThirdPartyInterface getThirdPartyInterface(){
        return new IThirdPartyInterface() {
            @Override
            public final IEPassportWXLoginPresenter getEPassportWXLoginPresenterInstance(IEPassportWXLoginView view) {
                // Same as the three-argument overload called with type 1 and a null uri.
                return new EPassportWXLoginPresenter(view, 1, null);
            }

            @Override
            public final IEPassportWXLoginPresenter getEPassportWXLoginPresenterInstance(IEPassportWXLoginView view, int type, Uri uri) {
                // The type and uri are forwarded unchanged, and nothing here checks them.
                return new EPassportWXLoginPresenter(view, type, uri);
            }

            @Override
            public final Observable<EPassportApiResponse<NormalResponse>> bindWX(Map<String, String> params) {
                return ThirdPartyApiService.getInstance().bindWX(params);
            }

            @Override
            public final IEPassportWXMiniProgramPresenter getEPassportWXLoginPresenterInstance(IEPassportWXMiniProgramView view) {
                return new EPassportWXMiniProgramPresenter(view);
            }

            @Override
            public final IEPassportNationLoginPresenter getEPassportNationLoginPresenterInstance(IEPassportNationLoginView view) {
                return new EPassportNationLoginPresenter(view);
            }

            @Override
            public final Observable<EPassportApiResponse<NormalResponse>> loginBindNationAuth(Map<String, String> map) {
                // The map is passed on unchanged, so the caller supplies every request field.
                return ThirdPartyApiService.getInstance().loginBindNationAuth(map);
            }
        };
    }
}
