/*
 * Gives one shared entry point to the EPassportNewApi endpoints by implementing that interface and
 * forwarding each call to a Retrofit-generated proxy. The proxy is built once in the constructor.
 * It uses CallFactory.getInstance() as its call factory, a Gson converter, an RxJava call adapter
 * tied to the io scheduler, and two interceptors. Each forwarded call first goes through getApi,
 * which hands CallFactory.getInstance().a a flag worked out from the disableShark switch and
 * NVGlobal.isInit(). The call then wraps the proxy's Observable with
 * ObservableUtil.asyncAppendParams. enableShark and disableShark only flip that switch, so a
 * change takes effect at the next forwarded call. Every method and the constructor begins with a
 * PatchProxy check that can replace its body.
 */
package com.meituan.epassport.libcore.networkv2;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.b;
import com.meituan.epassport.libcore.modules.model.ThirdBindInfo;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsCheckSignMobileModel;
import com.meituan.epassport.libcore.modules.rmsaccount.model.RmsSignUpSmsModel;
import com.meituan.epassport.libcore.network.CallFactory;
import com.meituan.epassport.base.network.ConvertFactory;
import com.meituan.epassport.libcore.network.interceptor.EPassportEnvInterceptor;
import com.meituan.epassport.base.network.interceptor.EPassportParamsInterceptor;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.NoSecretDataModel;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.libcore.networkv2.retrofit.EPassportNewApi;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ApiService implements EPassportNewApi {

    /**
     * Created lazily by getInstance; the public constructor can still build separate instances,
     * each with its own switch and proxy.
     */
    private static ApiService INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 只有处于打开状态才会去使用Shark
     */
    private AtomicBoolean disableShark;

    static {
        b.a("fd09ce3e7085635905ab4aac4d130012");
    }

    public void enableShark() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f6e308dc04e5052cd6c95ee34ca73407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f6e308dc04e5052cd6c95ee34ca73407");
        } else {
            // compareAndSet(true, false) changes nothing when Shark is already enabled, so
            // repeated calls leave the switch at false.
            disableShark.compareAndSet(true, false);
        }
    }

    public void disableShark() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a792a064e443ebc74348c11f3a9ca27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a792a064e443ebc74348c11f3a9ca27");
        } else {
            // Mirror of enableShark: only a false value is flipped to true, and repeated calls
            // leave it true.
            disableShark.compareAndSet(false, true);
        }
    }

    public static ApiService getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "64bae311133e76ad7bbba8543410a24c", 4611686018427387904L)) {
            return (ApiService) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "64bae311133e76ad7bbba8543410a24c");
        }
        // The outer null check skips locking once an instance exists; the inner check stops a
        // thread that waited on the lock from building a second instance.
        if (INSTANCE == null) {
            synchronized (ApiService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiService();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The Retrofit proxy for EPassportNewApi; every endpoint method of this class reaches it only
     * through getApi.
     */
    private EPassportNewApi api;

    public ApiService() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a72330942813f7b70200bf428dcb83f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1a72330942813f7b70200bf428dcb83f");
        } else {
            // Starts disabled, so until enableShark is called, getApi passes false to CallFactory
            // whatever NVGlobal reports.
            this.disableShark = new AtomicBoolean(true);
            // The Gson converter turns response bodies into the declared model types, and the
            // RxJava adapter returns them as Observables tied to the io scheduler; the params
            // interceptor is registered before the env interceptor.
            this.api = new Retrofit.Builder()
                    .baseUrl("https://epassport.example")
                    .callFactory(CallFactory.getInstance())
                    .addConverterFactory(ConvertFactory.INSTANCE.getGsonConvertFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addInterceptor(new EPassportParamsInterceptor())
                    .addInterceptor(new EPassportEnvInterceptor())
                    .build()
                    .create(EPassportNewApi.class);
        }
    }

    private EPassportNewApi getApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e853f39e25bc5322bc163c36bddbfd41", 4611686018427387904L)) {
            return (EPassportNewApi) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e853f39e25bc5322bc163c36bddbfd41");
        } else if (api != null) {
            // Recomputed on every call. With disableShark true, !true is false, so false is passed
            // without consulting NVGlobal. After enableShark, true is passed only if
            // NVGlobal.isInit() also returns true.
            CallFactory.getInstance().a(!disableShark.get() && NVGlobal.isInit());
            return api;
        } else {
            // api stays null only if the constructor took its patch branch, which skips both field
            // assignments.
            throw new NullPointerException("EPassportApi is null");
        }
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> accountLogin(
            Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        // When a patch applies, its return value is cast unchecked to the Observable type and the
        // proxy is never called.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c15fbd9e5f9f4c8b6ee20f98ad7cc0b4", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c15fbd9e5f9f4c8b6ee20f98ad7cc0b4");
        }
        // The requestBody map is handed to the proxy unchanged, and the body is parsed as
        // TokenBaseModel; asyncAppendParams wraps the proxy's Observable before it is returned.
        return ObservableUtil.asyncAppendParams(getApi().accountLogin(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<MobileSwitchResponse>> mobileLogin(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b55eead9c655ae36d871ace78b2ac3b5", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<MobileSwitchResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b55eead9c655ae36d871ace78b2ac3b5");
        }
        // Same forwarding as accountLogin, but the response body is parsed as MobileSwitchResponse
        // instead of TokenBaseModel.
        return ObservableUtil.asyncAppendParams(getApi().mobileLogin(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> mobileBind(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4bab288e65fc510031060756be6248b6", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4bab288e65fc510031060756be6248b6");
        }
        // getApi runs before the proxy method, so a Shark switch changed since the previous
        // request already applies when this call is built.
        return ObservableUtil.asyncAppendParams(getApi().mobileBind(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendBindSmsCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "624cf6bcaf18163cd239f7a78994aa7b", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "624cf6bcaf18163cd239f7a78994aa7b");
        }
        // requestBody is neither checked nor copied here; the map reference the caller passes goes
        // straight to the proxy method.
        return ObservableUtil.asyncAppendParams(getApi().sendBindSmsCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginSmsCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95842747fe42b5a07a45f3970137f175", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95842747fe42b5a07a45f3970137f175");
        }
        // Typed NormalResponse like sendBindSmsCode; only the proxy method, and so its endpoint,
        // differs.
        return ObservableUtil.asyncAppendParams(getApi().sendLoginSmsCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendLoginVoiceCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fda80f4a61925eacdfe06efa7649688", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fda80f4a61925eacdfe06efa7649688");
        }
        // If getApi throws because api is null, the NullPointerException is raised here
        // synchronously rather than delivered through an Observable.
        return ObservableUtil.asyncAppendParams(getApi().sendLoginVoiceCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> sendSignUpSmsCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9fddfe1c2eaf12c55da27dbb34db4cad", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9fddfe1c2eaf12c55da27dbb34db4cad");
        }
        // Returns NormalResponse, while the RMS-named variant sendRmsSignUpSmsCode returns
        // RmsSignUpSmsModel.
        return ObservableUtil.asyncAppendParams(getApi().sendSignUpSmsCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> accountSignUp(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81d017c9076ebf35fdb6354d939d2fba", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81d017c9076ebf35fdb6354d939d2fba");
        }
        // Parsed as TokenBaseModel, the same body type used by accountLogin, loginByWX and
        // createSubAccount.
        return ObservableUtil.asyncAppendParams(getApi().accountSignUp(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<ThirdBindInfo>> getBindInfo(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b98658843d07ed0d9215fe8192a2f6b", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<ThirdBindInfo>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b98658843d07ed0d9215fe8192a2f6b");
        }
        // The only method whose response is typed ThirdBindInfo; otherwise it forwards exactly
        // like the others.
        return ObservableUtil.asyncAppendParams(getApi().getBindInfo(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> loginByWX(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "055330ee4ed2da6e919a52cf334fca36", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "055330ee4ed2da6e919a52cf334fca36");
        }
        // Follows the same two steps as the other endpoints: getApi updates the call factory, then
        // asyncAppendParams wraps the proxy's Observable.
        return ObservableUtil.asyncAppendParams(getApi().loginByWX(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> bindWX(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1604472023580af999ffb420c3013868", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1604472023580af999ffb420c3013868");
        }
        // ApiService keeps no per-call state, so each bindWX call forwards on its own and reads
        // only the shared Shark switch.
        return ObservableUtil.asyncAppendParams(getApi().bindWX(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> unBindWX(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "652a16cd4f226610dff69bd47add318b", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "652a16cd4f226610dff69bd47add318b");
        }
        // Mirrors bindWX, with the same NormalResponse body type and the same map pass-through.
        return ObservableUtil.asyncAppendParams(getApi().unBindWX(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> modifyName(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d9779adb03314a9ce4dd67dc6d4c9e25", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d9779adb03314a9ce4dd67dc6d4c9e25");
        }
        // Typed NormalResponse; the map is forwarded as given and not validated in this class.
        return ObservableUtil.asyncAppendParams(getApi().modifyName(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<TokenBaseModel>> createSubAccount(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "36d36be1f4550cf224a5646f7ce7654c", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<TokenBaseModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "36d36be1f4550cf224a5646f7ce7654c");
        }
        // Returns a TokenBaseModel body, the same type as the login and sign-up endpoints.
        return ObservableUtil.asyncAppendParams(getApi().createSubAccount(requestBody));
    }


    @Override
    public Observable<EPassportApiResponse<RmsSignUpSmsModel>> sendRmsSignUpSmsCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9d076deca7fc72b49bae746a03bfbe1", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<RmsSignUpSmsModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f9d076deca7fc72b49bae746a03bfbe1");
        }
        // The only method typed RmsSignUpSmsModel; the Shark flag is refreshed through getApi
        // before the call is built.
        return ObservableUtil.asyncAppendParams(getApi().sendRmsSignUpSmsCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<NormalResponse>> verifySignUpSmsCode(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8d06fb40d30dd79c209132ae05606ad", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NormalResponse>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8d06fb40d30dd79c209132ae05606ad");
        }
        // Returns NormalResponse, while the neighbouring checkSignMobile and rmsSignUp return
        // RmsCheckSignMobileModel.
        return ObservableUtil.asyncAppendParams(getApi().verifySignUpSmsCode(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<RmsCheckSignMobileModel>> checkSignMobile(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "691b87c6691974865f6aa576e313c143", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<RmsCheckSignMobileModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "691b87c6691974865f6aa576e313c143");
        }
        // Shares the RmsCheckSignMobileModel body type with rmsSignUp.
        return ObservableUtil.asyncAppendParams(getApi().checkSignMobile(requestBody));
    }

    @Override
    public Observable<EPassportApiResponse<RmsCheckSignMobileModel>> rmsSignUp(Map<String, String> requestBody) {
        Object[] objArr = {requestBody};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3071ba75b52019ab51a214fc91567ec", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<RmsCheckSignMobileModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3071ba75b52019ab51a214fc91567ec");
        }
        // Forwarded like checkSignMobile, with the same RmsCheckSignMobileModel body type.
        return ObservableUtil.asyncAppendParams(getApi().rmsSignUp(requestBody));
    }


    @Override
    public Observable<EPassportApiResponse<NoSecretDataModel>> noSecretLoginAccountInfo(String token) {
        Object[] objArr = {token};
        ChangeQuickRedirect changeQuickRedirect = ApiService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a53fe573e8a4cc76a8602a22b2a0f4e0", 4611686018427387904L)) {
            return (Observable<EPassportApiResponse<NoSecretDataModel>>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a53fe573e8a4cc76a8602a22b2a0f4e0");
        }
        return ObservableUtil.asyncAppendParams(getApi().noSecretLoginAccountInfo(token));
    }
}
