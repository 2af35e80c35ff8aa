/*
 * Singleton implementation of IEpassportBaseApi. Each method forwards its arguments unchanged to
 * the Retrofit proxy from EpassportApiManager and wraps the returned Observable with
 * ObservableUtil.asyncAppendParams. Nothing is sent until a caller subscribes to the returned
 * Observable. Each method fetches the proxy through getApi, so every request also refreshes the NV
 * network flag on the shared call factory.
 */
package com.meituan.epassport.base.network;

import com.meituan.epassport.base.login.model.LogoutResult;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NoSecretDataModel;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.RefreshToken;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.ObservableUtil;

import java.util.Map;

import rx.Observable;

public class EpassportBaseApiService implements IEpassportBaseApi {

    public static volatile EpassportBaseApiService sInstance;

    /**
     * Double-checked locking on the volatile field, so the instance and the version log line are
     * created only once.
     */
    public static EpassportBaseApiService getInstance() {
        if (sInstance == null) {
            synchronized (EpassportBaseApiService.class) {
                if (sInstance == null) {
                    sInstance = new EpassportBaseApiService();
                    LogUtils.message("EpassportBaseApiService",
                            "sdk version name:7.21.0");
                }
            }
        }
        return sInstance;
    }

    /**
     * The proxy is looked up on every call instead of being stored here. This keeps the per-call
     * shark refresh in EpassportApiManager.getApi running.
     */
    private IEpassportBaseApi getApi() {
        return EpassportApiManager.getInstance().getApi(IEpassportBaseApi.class);
    }


    /**
     * The explicit type argument pins asyncAppendParams to the proxy's exact response type, so the
     * override's return type matches the interface.
     */
    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> accountSignUp(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<TokenBaseModel>>asyncAppendParams(getApi().accountSignUp(params));
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<TokenBaseModel>>asyncAppendParams(getApi().accountLogin(params));
    }

    /**
     * Unlike the other login calls, this returns a MobileSwitchResponse payload instead of a
     * TokenBaseModel.
     */
    @Override
    public Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<MobileSwitchResponse>>asyncAppendParams(getApi().mobileLogin(params));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<NormalResponse>>asyncAppendParams(getApi().sendLoginSmsCode(params));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendSignUpSmsCode(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<NormalResponse>>asyncAppendParams(getApi().sendSignUpSmsCode(params));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<NormalResponse>>asyncAppendParams(getApi().sendLoginVoiceCode(params));
    }

    /**
     * The caller builds the params map; this layer adds no fields itself beyond what
     * asyncAppendParams does.
     */
    @Override
    public Observable<EPassportApiResponse<RefreshToken>> refreshToken(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<RefreshToken>>asyncAppendParams(getApi().refreshToken(params));
    }

    @Override
    public Observable<EPassportApiResponse<LogoutResult>> logout(Map<String, String> params) {
        return ObservableUtil.<EPassportApiResponse<LogoutResult>>asyncAppendParams(getApi().logout(params));
    }

    /**
     * Token-based calls take a raw token string, not a params map, and go through the same
     * wrapping.
     */
    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> getBgSources(String token) {
        return ObservableUtil.<EPassportApiResponse<TokenBaseModel>>asyncAppendParams(getApi().getBgSources(token));
    }

    @Override
    public Observable<EPassportApiResponse<NoSecretDataModel>> noSecretLoginAccountInfo(String token) {
        return ObservableUtil.<EPassportApiResponse<NoSecretDataModel>>asyncAppendParams(getApi().noSecretLoginAccountInfo(token));
    }
}
