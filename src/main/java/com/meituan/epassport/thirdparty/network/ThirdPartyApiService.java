/*
 * Exposes the third-party binding, login, authorization and QR-scan requests through one
 * process-wide instance. Each method fetches the IThirdPartyApi implementation that
 * EpassportApiManager provides, makes the same call with its arguments unchanged, and returns the
 * resulting Observable after passing it through ObservableUtil.asyncAppendParams. Apart from the
 * singleton no state is kept. Every method first checks PatchProxy and, if it reports support,
 * returns whatever accessDispatch gives instead of running its body.
 */
package com.meituan.epassport.thirdparty.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.network.EpassportApiManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.utils.LogUtils;
import com.meituan.epassport.base.utils.ObservableUtil;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindInfo;
import com.meituan.epassport.thirdparty.model.ScanLoginResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Observable;

public class ThirdPartyApiService implements IThirdPartyApi {

	public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(652985221702466074L);
    }
    /**
     * Volatile so that a thread reading a non-null sInstance outside the lock also sees a fully
     * built object; it is written only inside getInstance.
     */
    public static volatile ThirdPartyApiService sInstance;

    public static ThirdPartyApiService getInstance() {
        if (PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"2f19c620130845da0adc9e3f8df911b5",4611686018427387904L)){
            return (ThirdPartyApiService) PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"2f19c620130845da0adc9e3f8df911b5");
        }else{
            // Double-checked locking: the outer test skips the lock once an instance exists, and
            // the inner test stops two threads that both saw null from each building one, so the
            // log line runs only when an instance is actually created.
            if (sInstance == null) {
                synchronized (ThirdPartyApiService.class) {
                    if (sInstance == null) {
                        sInstance = new ThirdPartyApiService();
                        LogUtils.message("ThirdPartyApiService", "sdk version name:7.16.0");
                    }
                }
            }
            return sInstance;
        }
    }

    /**
     * Asks EpassportApiManager for the implementation on every call rather than caching it, so
     * each request uses whatever instance the manager returns at that moment.
     */
    private IThirdPartyApi getApi() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"ca9c715b8ec732e3706f5e3631df32b5",4611686018427387904L)){
            return (IThirdPartyApi) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"ca9c715b8ec732e3706f5e3631df32b5");
        }else{
            return EpassportApiManager
                    .getInstance()
                    .getApi(IThirdPartyApi.class);
        }
    }

    /**
     * The map is forwarded as is; no keys are added or checked here, so the caller must supply
     * everything the request needs.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> bindWX(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"9b67e3a8b4bd6297ecc3a8731c180634",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"9b67e3a8b4bd6297ecc3a8731c180634");
        }else{
            // Nothing is subscribed here; the request's outcome reaches the caller only through
            // the returned Observable.
            return ObservableUtil.asyncAppendParams(getApi().bindWX(param));
        }
    }

    /**
     * Same delegation as bindWX, but the payload is typed as TokenBaseModel instead of
     * NormalResponse.
     */
    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"9205585012eae71d727fe9bac7c131ee",4611686018427387904L)){
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"9205585012eae71d727fe9bac7c131ee");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().loginByWX(param));
        }
    }

    /**
     * The only call in this class whose payload is ThirdBindInfo.
     */
    @Override
    public Observable<EPassportApiResponse<ThirdBindInfo>> getBindInfo(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"c2d1d8b3b1b1d10c9ad56134eb67ae36",4611686018427387904L)){
            return (Observable<EPassportApiResponse<ThirdBindInfo>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"c2d1d8b3b1b1d10c9ad56134eb67ae36");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().getBindInfo(param));
        }
    }

    /**
     * Mirrors bindWX with the same map forwarding and NormalResponse payload.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> unBindWX(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"fab82646a2e2e6817b0a383bbf010531",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"fab82646a2e2e6817b0a383bbf010531");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().unBindWX(param));
        }
    }

    /**
     * Same shape as unBindWX; only the delegated method differs.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> unBindApple(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"08294db18ee6549f1a7328e1dfb12b7e",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"08294db18ee6549f1a7328e1dfb12b7e");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().unBindApple(param));
        }
    }

    /**
     * Unlike the map-based calls, the three strings are passed positionally, so the order uuid,
     * accessToken, userId must match the interface signature exactly; the payload is a
     * ScanLoginResult carrying one flag.
     */
    @Override
    public Observable<EPassportApiResponse<ScanLoginResult>> qrCodeScan(final String uuid, final String accessToken, final String userId) {
        if (PatchProxy.isSupport(new Object[]{uuid,accessToken,userId},this,changeQuickRedirect,false,"a31de0371b0f1353c433a0a9ff1d8251",4611686018427387904L)){
            return (Observable<EPassportApiResponse<ScanLoginResult>>) PatchProxy.accessDispatch(new Object[]{uuid,accessToken,userId},this,changeQuickRedirect,false,"a31de0371b0f1353c433a0a9ff1d8251");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().qrCodeScan(uuid,accessToken,userId));
        }
    }

    /**
     * Same as qrCodeScan with an int action inserted after uuid; no range check is made on action
     * here, so any value reaches the delegated call.
     */
    @Override
    public Observable<EPassportApiResponse<ScanLoginResult>> appScanConfirmLogin(final String uuid, final int action, final String accessToken, final String userId) {
        if (PatchProxy.isSupport(new Object[]{uuid,action,accessToken,userId},this,changeQuickRedirect,false,"f7dd8de540ea6f537b27df9feb03ce8b",4611686018427387904L)){
            return (Observable<EPassportApiResponse<ScanLoginResult>>) PatchProxy.accessDispatch(new Object[]{uuid,action,accessToken,userId},this,changeQuickRedirect,false,"f7dd8de540ea6f537b27df9feb03ce8b");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().appScanConfirmLogin(uuid,action,accessToken,userId));
        }
    }

    /**
     * Map forwarded unchanged with a NormalResponse payload, like the binding calls.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> getYodaAuthorize(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"a05d455efae6856dc844510bd22c0fbd",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"a05d455efae6856dc844510bd22c0fbd");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().getYodaAuthorize(param));
        }
    }

    /**
     * Returns a TokenBaseModel payload like loginByWX, with its own delegated method.
     */
    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> loginByTC(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"32302de04c240634d6b89dcfaf09a9a6",4611686018427387904L)){
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"32302de04c240634d6b89dcfaf09a9a6");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().loginByTC(param));
        }
    }

    /**
     * First of three NationAuth calls that share the map-in, NormalResponse-out shape.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> loginBindNationAuth(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"6a59662277e9e0177ed512378915d152",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"6a59662277e9e0177ed512378915d152");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().loginBindNationAuth(param));
        }
    }

    /**
     * Same shape as loginBindNationAuth; only the delegated method differs.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> bindNationAuth(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"4feaa6d09fdd63270c91397df46e63f6",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"4feaa6d09fdd63270c91397df46e63f6");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().bindNationAuth(param));
        }
    }

    /**
     * Last NationAuth call; like the rest, it adds nothing beyond delegation and
     * asyncAppendParams.
     */
    @Override
    public Observable<EPassportApiResponse<NormalResponse>> unBindNationAuth(Map<String, String> param) {
        if (PatchProxy.isSupport(new Object[]{param},this,changeQuickRedirect,false,"3a15acc91a30f28a48c9cbb49f4f9dc0",4611686018427387904L)){
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(new Object[]{param},this,changeQuickRedirect,false,"3a15acc91a30f28a48c9cbb49f4f9dc0");
        }else{
            return ObservableUtil.asyncAppendParams(getApi().unBindNationAuth(param));
        }
    }
}
