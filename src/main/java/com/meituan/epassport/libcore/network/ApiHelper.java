/*
 * Routes a fixed set of remote API calls through one Retrofit-generated EPassportApi proxy that is
 * built once and shared through getInstance(). The constructor sets up the proxy with
 * CallFactory.getInstance(), a Gson converter, an RxJava call adapter on the io scheduler, and two
 * interceptors. Each request method gets the proxy through getEPassportApi, which first hands
 * CallFactory a boolean built from the mDisableShark flag and NVGlobal.isInit(). The method then
 * wraps the proxy's Observable with ObservableUtil.asyncAppendParams. enableShark and disableShark
 * only flip that flag, and the new value is read at the next request method call. Every method
 * first asks PatchProxy whether changeQuickRedirect handles it; if so, the redirect's result is
 * returned and the body is skipped.
 */
package com.meituan.epassport.libcore.network;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.paladin.b;
import com.meituan.epassport.base.network.ConvertFactory;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.libcore.network.interceptor.EPassportEnvInterceptor;
import com.meituan.epassport.libcore.network.interceptor.ParamsInterceptor;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.login.model.LogoutResult;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Implements EPassportApi by delegating to the generated proxy. Code typed against the interface
 * can therefore receive this wrapper instead of the raw proxy, and each call still gets the
 * CallFactory update and the asyncAppendParams wrapping.
 */
public class ApiHelper implements EPassportApi {

    /**
     * Static hook read at the top of every method. When PatchProxy.isSupport returns false for a
     * method, that method runs the body written here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed ApiHelper. Without it, a thread could see a non-null reference before the
     * constructor's field writes are visible.
     */
    private static volatile ApiHelper INSTANCE;
    /**
     * Proxy created once in the constructor and reused for every request. getEPassportApi throws a
     * NullPointerException instead of returning it when it is null.
     */
    private EPassportApi mEPassportApi;
    /**
     * Atomic so that enableShark, disableShark and the read in getEPassportApi can run from
     * different threads without a lock. True means getEPassportApi passes false to CallFactory
     * whatever NVGlobal reports.
     */
    private AtomicBoolean mDisableShark;
    static {
        // Static initializer that runs once when the class loads, before getInstance or the
        // constructor can execute.
        b.a("718a724b8c0a92ae5045428035199e49");
    }

    /**
     * Public, so other instances can exist besides the one kept by getInstance. Each has its own
     * proxy and flag, but every one calls CallFactory.getInstance() both here and in
     * getEPassportApi.
     */
    public ApiHelper() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect handles construction, the constructor returns here and neither field
        // below is assigned.
        if (PatchProxy.isSupport(args, this, redirect, false, "f30eba14e3334171aab6100ad152393c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f30eba14e3334171aab6100ad152393c");
            return;
        }
        // The no-argument AtomicBoolean starts false. A fresh instance therefore passes true to
        // CallFactory as soon as NVGlobal.isInit() is true.
        this.mDisableShark = new AtomicBoolean();
        // Builds the proxy with CallFactory.getInstance() as the call factory and Gson conversion
        // for the response beans. The RxJava adapter is created with Schedulers.io(), so the
        // returned Observables do their network work on the io scheduler. ParamsInterceptor and
        // EPassportEnvInterceptor are added to the builder in that order.
        this.mEPassportApi = new Retrofit.Builder()
                .baseUrl("https://epassport.example")
                .callFactory(CallFactory.getInstance())
                .addConverterFactory(ConvertFactory.INSTANCE.getGsonConvertFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addInterceptor(new ParamsInterceptor())
                .addInterceptor(new EPassportEnvInterceptor())
                .build()
                .create(EPassportApi.class);
    }

    /**
     * Creates one shared ApiHelper on the first call and returns that same object on every later
     * call.
     */
    public static ApiHelper getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "933ddb3a392a043fd6802902098f5b23", 4611686018427387904L)) {
            return (ApiHelper) PatchProxy.accessDispatch(args, null, redirect, true, "933ddb3a392a043fd6802902098f5b23");
        }
        // This first check runs without the lock, so once INSTANCE is set no call ever
        // synchronizes.
        if (INSTANCE == null) {
            synchronized (ApiHelper.class) {
                // Second check inside the lock. If two threads both saw null, the one that enters
                // second finds INSTANCE already set and does not build another.
                if (INSTANCE == null) {
                    INSTANCE = new ApiHelper();
                }
            }
        }
        // Returns the shared instance, or the one a redirect supplied.
        return INSTANCE;
    }

    /**
     * Clears the flag only if it is currently true; compareAndSet(true, false) on a false flag
     * changes nothing. Example: after disableShark the flag is true, enableShark makes it false,
     * and a second enableShark leaves it false.
     */
    public void enableShark() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f4398a1d54427c2ca840e89d584514b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2f4398a1d54427c2ca840e89d584514b");
        } else {
            // The new value is not pushed to CallFactory here; it is read at the next call to
            // getEPassportApi.
            this.mDisableShark.compareAndSet(true, false);
        }
    }

    /**
     * Sets the flag only if it is currently false, so repeated calls leave it true. An Observable
     * returned earlier was obtained with the value in force at its own method call.
     */
    public void disableShark() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "41519e0b93eb6f18328518c73bcfb239", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "41519e0b93eb6f18328518c73bcfb239");
        } else {
            // Example: flag false, disableShark makes it true, and the next request method passes
            // false to CallFactory even when NVGlobal is initialized.
            this.mDisableShark.compareAndSet(false, true);
        }
    }

    /**
     * Returns the shared proxy after recomputing the value handed to CallFactory. Every request
     * method below goes through here, so this is the one place where the flag and NVGlobal state
     * are checked.
     */
    private EPassportApi getEPassportApi() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "190bd78eed736793a5739ab73a9059e3", 4611686018427387904L)) {
            return (EPassportApi) PatchProxy.accessDispatch(args, this, redirect, false, "190bd78eed736793a5739ab73a9059e3");
        } else if (mEPassportApi != null) {
            // Passes true only when the flag is false and NVGlobal.isInit() is true. With the flag
            // false and NVGlobal initialized, it passes true; with the flag false and NVGlobal not
            // initialized, false; with the flag true, false whatever NVGlobal reports. The call
            // happens before the proxy is returned, so the value is set before the proxy's request
            // method runs.
            CallFactory.getInstance().a((this.mDisableShark.get() || !NVGlobal.isInit()) ? false : true);
            return this.mEPassportApi;
        } else {
            // Thrown synchronously, before any Observable exists. A caller of any request method
            // therefore sees this exception directly, not as an onError event.
            throw new NullPointerException("EPassportApi is null");
        }
    }

    /**
     * Shows the pattern the request methods share: pass the options map unchanged to the proxy
     * method of the same name, then pass the resulting Observable through
     * ObservableUtil.asyncAppendParams. The map is only handed over here; what goes into it is up
     * to the caller.
     */
    @Override
    public Observable<BizApiResponse<User>> loginWithAccount(Map<String, String> options) {
        // The options map is put into args so that a redirect receives the same argument the body
        // would use.
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1fcf99e506540bb79934c23aaf25d6ff", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "1fcf99e506540bb79934c23aaf25d6ff");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().loginWithAccount(options));
    }

    /**
     * Same delegation as loginWithAccount, but to the proxy's V2 method. Both return
     * BizApiResponse<User>, so callers can switch between them without changing how they handle
     * the result.
     */
    @Override
    public Observable<BizApiResponse<User>> loginWithAccountV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0d64b1989b983ee6309198d88e4217b6", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "0d64b1989b983ee6309198d88e4217b6");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().loginWithAccountV2(options));
    }

    /**
     * Returns the same BizApiResponse<User> type as the account login methods above.
     */
    @Override
    public Observable<BizApiResponse<User>> loginWithMobile(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5d7bf2f63f1ac937e2c49eb3d435e162", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "5d7bf2f63f1ac937e2c49eb3d435e162");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().loginWithMobile(options));
    }

    /**
     * Returns SendSmsResult, unlike the PhoneResult returned by sendSmsCode and the other SMS
     * methods further down.
     */
    @Override
    public Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSms(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "de728fc38eadf138675f19ddb24de3dc", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "de728fc38eadf138675f19ddb24de3dc");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendMobileLoginSms(options));
    }

    /**
     * V2 counterpart with the same SendSmsResult type. Only the proxy method it calls differs.
     */
    @Override
    public Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSmsV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "57a52132ff10ea6027866bd40bec8f39", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "57a52132ff10ea6027866bd40bec8f39");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendMobileLoginSmsV2(options));
    }

    /**
     * The only request method here that returns a raw ResponseBody instead of a BizApiResponse
     * envelope, so the caller receives the unparsed body rather than a bean.
     */
    @Override
    public Observable<ResponseBody> captcha(String requestId, int captchaType) {
        // captchaType is boxed with Integer.valueOf because redirect arguments travel in an Object
        // array.
        Object[] args = {requestId, Integer.valueOf(captchaType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f7bddf9b0d515bd380b6d1063dd2d92c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f7bddf9b0d515bd380b6d1063dd2d92c");
        }
        // requestId and captchaType are passed on in the same order. How they become part of the
        // request is set by the EPassportApi declaration.
        return ObservableUtil.asyncAppendParams(getEPassportApi().captcha(requestId, captchaType));
    }

    /**
     * Takes an options map and returns PhoneInfo. The V2 method below returns the same type.
     */
    @Override
    public Observable<BizApiResponse<PhoneInfo>> getMaskMobile(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7d9991c259759e6806c165b16a586b8e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "7d9991c259759e6806c165b16a586b8e");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().getMaskMobile(options));
    }

    @Override
    public Observable<BizApiResponse<PhoneInfo>> getMaskMobileV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3cbee30e9cb75726ac9bec9b99837d45", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "3cbee30e9cb75726ac9bec9b99837d45");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().getMaskMobileV2(options));
    }

    /**
     * Returns PhoneResult, as do sendSmsForPasswordV2, verifySmsPassword, resetPassword and the
     * sendSmsCode family below.
     */
    @Override
    public Observable<BizApiResponse<PhoneResult>> sendSmsForPassword(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "991d7b46e01f19e05140f22cb767face", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "991d7b46e01f19e05140f22cb767face");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendSmsForPassword(options));
    }

    @Override
    public Observable<BizApiResponse<PhoneResult>> sendSmsForPasswordV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "288a8cefbe43c5be225cc93ac0add4df", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "288a8cefbe43c5be225cc93ac0add4df");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendSmsForPasswordV2(options));
    }

    /**
     * Returns PhoneResult like the methods around it, so callers can share one result handler
     * across the steps.
     */
    @Override
    public Observable<BizApiResponse<PhoneResult>> verifySmsPassword(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1e97637d53e1df7b336e3ade401aa46d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "1e97637d53e1df7b336e3ade401aa46d");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().verifySmsPassword(options));
    }

    /**
     * Delegates resetPassword through the same path as the methods before it: the CallFactory
     * update first, then the asyncAppendParams wrapping.
     */
    @Override
    public Observable<BizApiResponse<PhoneResult>> resetPassword(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5efe3f21c92413b6b1a5dc77fba3cf61", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "5efe3f21c92413b6b1a5dc77fba3cf61");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().resetPassword(options));
    }

    /**
     * Takes no arguments, so args is an empty array and the proxy call carries no parameters from
     * the caller.
     */
    @Override
    public Observable<BizApiResponse<LogoutResult>> logout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9fc386c1810d2be2c174e6db4c935e4c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "9fc386c1810d2be2c174e6db4c935e4c");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().logout());
    }

    @Override
    public Observable<BizApiResponse<PhoneResult>> sendSmsCode(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6599db367691f9e640d10966ccc6d21f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "6599db367691f9e640d10966ccc6d21f");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendSmsCode(options));
    }

    /**
     * V2 counterpart of sendSmsCode with the same PhoneResult type.
     */
    @Override
    public Observable<BizApiResponse<PhoneResult>> sendSmsCodeV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "35dccaf4df2ba9ff3968b6222f2ea21a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "35dccaf4df2ba9ff3968b6222f2ea21a");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendSmsCodeV2(options));
    }

    @Override
    public Observable<BizApiResponse<PhoneResult>> verifySmsCode(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4fc83d04972192de6bcd54dba53ba1ba", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "4fc83d04972192de6bcd54dba53ba1ba");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().verifySmsCode(options));
    }

    /**
     * Returns AccInfo rather than PhoneResult, even though it also takes a plain options map.
     */
    @Override
    public Observable<BizApiResponse<AccInfo>> getListByMobile(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "54a737be9fb5d64f9b0c6da6c5b2c833", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "54a737be9fb5d64f9b0c6da6c5b2c833");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().getListByMobile(options));
    }

    /**
     * Returns IntResult, as do changePassword, modifySensetive and modifySub.
     */
    @Override
    public Observable<BizApiResponse<IntResult>> changeAccount(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "854bb31fbf960c4b4b901442693bcc88", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "854bb31fbf960c4b4b901442693bcc88");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().changeAccount(options));
    }

    @Override
    public Observable<BizApiResponse<IntResult>> changePassword(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ba71301cec9a3a0c12e7becacc89f089", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "ba71301cec9a3a0c12e7becacc89f089");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().changePassword(options));
    }

    /**
     * Returns BizApiResponse<User>, the same type as the login methods.
     */
    @Override
    public Observable<BizApiResponse<User>> signUp(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "33f428358c85e37b6f19e4d4724b8761", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "33f428358c85e37b6f19e4d4724b8761");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().signUp(options));
    }

    @Override
    public Observable<BizApiResponse<User>> signUpV2(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ac56111dd3c931acb28080eb8d808820", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "ac56111dd3c931acb28080eb8d808820");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().signUpV2(options));
    }

    /**
     * Like logout, it takes no arguments and passes an empty args array.
     */
    @Override
    public Observable<BizApiResponse<BizInfoResult>> getCurrentAccountInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f71e4d38ac70a0f3dd713307631ee9f4", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f71e4d38ac70a0f3dd713307631ee9f4");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().getCurrentAccountInfo());
    }

    /**
     * Takes an options map and returns PhoneResult, like verifyLoggedInAccountSmsCode and
     * bindMobile after it.
     */
    @Override
    public Observable<BizApiResponse<PhoneResult>> sendLoggedInAccountSmsCode(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "208e0bd4993e40d71fb8f13664869232", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "208e0bd4993e40d71fb8f13664869232");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().sendLoggedInAccountSmsCode(options));
    }

    @Override
    public Observable<BizApiResponse<PhoneResult>> verifyLoggedInAccountSmsCode(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "32cb1117c024ec98157bac3cd656ea01", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "32cb1117c024ec98157bac3cd656ea01");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().verifyLoggedInAccountSmsCode(options));
    }

    @Override
    public Observable<BizApiResponse<PhoneResult>> bindMobile(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c54c2ebebcdf0546cbb7708f64aa912", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "4c54c2ebebcdf0546cbb7708f64aa912");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().bindMobile(options));
    }

    /**
     * Also goes through getEPassportApi, so a refreshToken call made while the flag is true passes
     * false to CallFactory like any other request.
     */
    @Override
    public Observable<BizApiResponse<RefreshToken>> refreshToken(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a1a90114def93302d9b98924a31ff693", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "a1a90114def93302d9b98924a31ff693");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().refreshToken(options));
    }

    @Override
    public Observable<BizApiResponse<User>> mobileSignUp(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e5cbf7e8138ac93ef12c6aed4a857e02", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "e5cbf7e8138ac93ef12c6aed4a857e02");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().mobileSignUp(options));
    }

    /**
     * Returns SendSmsResult, the same type as sendMobileLoginSms, not PhoneResult.
     */
    @Override
    public Observable<BizApiResponse<SendSmsResult>> mobileVoiceVerify(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a420d453bdcc244a3ffa0d51ff71507f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "a420d453bdcc244a3ffa0d51ff71507f");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().mobileVoiceVerify(options));
    }

    /**
     * Returns BizApiResponse<User> like the other methods that return a user.
     */
    @Override
    public Observable<BizApiResponse<User>> mobileLoginViaVoice(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f99020acfd9059c55f6dc7af11aee448", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f99020acfd9059c55f6dc7af11aee448");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().mobileLoginViaVoice(options));
    }

    /**
     * Returns IntResult, the same type as changeAccount and changePassword.
     */
    @Override
    public Observable<BizApiResponse<IntResult>> modifySensetive(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "87c108a04a89576b5d19e968dff826c0", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "87c108a04a89576b5d19e968dff826c0");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().modifySensetive(options));
    }

    /**
     * Returns SubAccountBean, the only method here that uses that bean at top level.
     */
    @Override
    public Observable<BizApiResponse<SubAccountBean>> signUpSub(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f17f8281e38f08ad8d5cbfb4a95022cd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "f17f8281e38f08ad8d5cbfb4a95022cd");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().signUpSub(options));
    }

    /**
     * Takes two strings instead of a map. They go into args in declared order, bizName then bizId,
     * and are passed to the proxy in that order. The result type is the nested
     * SubAccountBean.BizAcctInfoTOBean, not SubAccountBean itself.
     */
    @Override
    public Observable<BizApiResponse<SubAccountBean.BizAcctInfoTOBean>> querySubAccInfo(String bizName, String bizId) {
        Object[] args = {bizName, bizId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cc338eab40a6a949e1c261d16ef262d6", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "cc338eab40a6a949e1c261d16ef262d6");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().querySubAccInfo(bizName, bizId));
    }

    /**
     * Last request method. Like the others, it uses the proxy built in the constructor and returns
     * the Observable wrapped by asyncAppendParams.
     */
    @Override
    public Observable<BizApiResponse<IntResult>> modifySub(Map<String, String> options) {
        Object[] args = {options};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9957cbd708f56ee1323556805168bc95", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "9957cbd708f56ee1323556805168bc95");
        }
        return ObservableUtil.asyncAppendParams(getEPassportApi().modifySub(options));
    }
}
