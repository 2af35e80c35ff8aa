package com.meituan.epassport.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.horn.EpassportCommonHorn;
import com.meituan.epassport.base.login.EPassportLoginActivity;
import com.meituan.epassport.base.loginandsignup.EPassportLoginOrSignUpActivity;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.epassport.base.network.EnvInfoHelper;
import com.meituan.epassport.base.network.EpassportApiManager;
import com.meituan.epassport.base.network.EpassportBaseApiService;
import com.meituan.epassport.base.network.GetBgSourcesRequest;
import com.meituan.epassport.base.network.IGetBgSourcesCallback;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.epassport.base.network.INoSecretGetAccountInfoCallback;
import com.meituan.epassport.base.network.LogoutRequest;
import com.meituan.epassport.base.network.TokenFetcher;
import com.meituan.epassport.base.network.model.AccessToken;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NoSecretDataModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.signup.EPassportSignUpActivity;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.track.TrackAdapter;
import com.meituan.epassport.base.utils.EpassportPrint;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.crypto.TTE;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EPassportSdkManager {
    /**
     * Application context stored by install; it is null until then, which is why getContext falls
     * back to EpassportContextSingleton.
     */
    public static Context sContext;
    public static boolean sIsDebug;
    /**
     * Default calling code; getInterCodeShowName maps it to a display name through
     * INTER_CODE_ARRAY.
     */
    public static int sInterCode = 86;
    public static String sSwimlane;

    public static boolean sIsSupportMultiProcess = false;
    public static TrackAdapter sTrackAdapter;

    public static boolean sIsTestTracker = false;

    static {
        Paladin.record(-2344420209737388135L);
    }

    public static void setInterCode(int net) {
        sInterCode = net;
    }

    public static int getInterCode() {
        return sInterCode;
    }

    /**
     * Returns the nick name of the first non-null INTER_CODE_ARRAY entry whose value equals
     * sInterCode, for example the entry with value 86 under the default. When no entry matches,
     * the default string resource is read through EpassportContextSingleton rather than sContext,
     * so bindInstance must have been called by then.
     */
    public static String getInterCodeShowName() {
        for (MobileDropModel model : EPassportConstants.INTER_CODE_ARRAY) {
            if (model != null && model.getValue() == sInterCode) {
                return model.getNickName();
            }
        }
        return EpassportContextSingleton.getInstance().getApplicationContext().getString(R.string.epassport_phone_inter_code_default);
    }

    /**
     * Builds a default theme whose only customisation is the default button background, then runs
     * the full install.
     */
    public static void install(@NonNull final Context context, @NonNull final IRequiredParams params) {
        install(context, new EPassportTheme.Builder(context).buttonDrawable(
                Paladin.trace(R.drawable.epassport_default_btn_bg)).build(), params);
    }

    /**
     * Must run before any call that reads parameters, theme or context. Parameters are stored
     * before the fingerprint plugin is registered, and the plugin reads them again on every
     * request, so parameters replaced later through ParamsManager also change the fingerprint it
     * supplies.
     */
    public static void install(@NonNull final Context context, @NonNull EPassportTheme theme, @NonNull final IRequiredParams params) {
        TTE.a(context, 5000L);
        EpassportPrint.LOG_DEBUG = params.getLogDebug();
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by this static field.
        sContext = context.getApplicationContext();
        BizThemeManager.THEME = theme;
        ParamsManager.INSTANCE.setParams(params);
        registerYodaPlugins();
        EpassportCommonHorn.init(context);
    }

    private static void registerYodaPlugins() {
        // supplies the device fingerprint to Yoda
        YodaPluginManager.getInstance().registerFingerPrintPlugin(new YodaFingerPrintPlugin() {
            @Override
            public final String requestfingerPrint() {
                return ParamsManager.INSTANCE.getRequiredParams().getFp();
            }
        });
    }

    /**
     * Prefers the context saved by install; before install it returns whatever
     * EpassportContextSingleton holds, which may be null.
     */
    public static Context getContext() {
        return sContext == null ? EpassportContextSingleton.getInstance().getApplicationContext() : sContext;
    }

    public static void setSupportMultiProcess(boolean multiProcess) {
        sIsSupportMultiProcess = multiProcess;
    }

    public static boolean isSupportMultiProcess() {
        return sIsSupportMultiProcess;
    }

    public static void setTrackAdapter(TrackAdapter trackAdapter) {
        sTrackAdapter = trackAdapter;
    }

    public static TrackAdapter getTrackAdapter() {
        return sTrackAdapter;
    }

    public static int sThirdBindType;

    public static Uri sScanUri;

    public static int getThirdBindType() {
        return sThirdBindType;
    }

    public static void setThirdBindType(int sThirdBindType) {
        EPassportSdkManager.sThirdBindType = sThirdBindType;
    }

    public static Uri getScanUri() {
        return sScanUri;
    }

    public static void setScanUri(Uri mScanUri) {
        EPassportSdkManager.sScanUri = mScanUri;
    }

    public static void setTestTracker(boolean testTracker) {
        sIsTestTracker = testTracker;
    }

    public static boolean isTestTracker() {
        return sIsTestTracker;
    }

    /**
     * Times are compared in whole seconds against the stored refreshIn and expireIn. Example: with
     * refreshIn 1000 and expireIn 2000, now 1500 starts TokenFetcher.asyncRequest and still
     * returns the current stored token at once, while now 900 or now 2000 starts nothing. The
     * returned value never waits for the refresh.
     */
    public static String getToken() {
        final long now = System.currentTimeMillis() / 1000;
        // within the refresh window, refresh the token in the background
        if (now > EPassportPersistUtil.getRefreshIn() && now < EPassportPersistUtil.getExpireIn()) {
            TokenFetcher.asyncRequest();
        }
        return EPassportPersistUtil.getToken();
    }

    public static void startLoginActivity(@NonNull Context context) {
        context.startActivity(createIntent(context, EPassportLoginActivity.class, -1));
    }

    public static void startLoginActivity(@NonNull Context context, int flag) {
        context.startActivity(createIntent(context, EPassportLoginActivity.class, flag));
    }

    public static void startLoginActivity(@NonNull Context context, Bundle bundle) {
        startLoginActivity(context, -1, bundle);
    }

    public static void startLoginActivity(@NonNull Context context, int flag, Bundle bundle) {
        context.startActivity(createIntent(context, EPassportLoginActivity.class, flag, bundle));
    }

    public static void startSignUpActivity(@NonNull Context context) {
        context.startActivity(createIntent(context, EPassportSignUpActivity.class, -1));
    }

    public static void startLoginSignupActivity(@NonNull Context context) {
        context.startActivity(createIntent(context, EPassportLoginOrSignUpActivity.class, -1));
    }

    /**
     * Shorthand for createIntent with no extra bundle.
     */
    @NonNull
    private static Intent createIntent(@NonNull Context context, Class<? extends Activity> cls, int flag) {
        return createIntent(context, cls, flag, null);
    }

    @NonNull
    private static Intent createIntent(@NonNull Context context, Class<? extends Activity> cls, int flag, Bundle bundle) {
        final Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
            if (!bundle.containsKey("epassport_hook")) {
                intent.putExtra("epassport_hook", "epassport");
            }
        } else {
            intent.putExtra("epassport_hook", "epassport");
        }
        // -1 means no flags were requested
        if (flag != -1) {
            // setFlags replaces any flags on the intent rather than adding to them.
            intent.setFlags(flag);
        }
        return intent;
    }

    /**
     * Delegates to LogoutRequest; the outcome arrives through callback.
     */
    public static void logout(@NonNull final Context context, @NonNull final ILogoutCallback callback) {
        LogoutRequest.logout(callback);
    }

    /**
     * An empty code or a null context returns at once without calling back. Otherwise the request
     * runs on the io scheduler and its result is handled on the Android main thread.
     */
    public static void noSecretLogin(final Context context, final String code, final INoSecretGetAccountInfoCallback callback) {
        if (TextUtils.isEmpty(code) || null == context) {
            return;
        }
        EpassportBaseApiService.getInstance().noSecretLoginAccountInfo(code)
                .compose(RxTransformer.<NoSecretDataModel>handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<NoSecretDataModel>>() {
                    @Override
                    public void call(EPassportApiResponse<NoSecretDataModel> response) {
                        // A null response or null data also ends silently, with neither callback
                        // method called.
                        if (null == response || null == response.getData()) {
                            return;
                        }
                        final TokenBaseModel tokenBaseModel = new TokenBaseModel();
                        // Copies the account fields into a fresh TokenBaseModel, storing the login
                        // phone as the masked mobile. Without a biz account the model is saved
                        // with only the verify flag.
                        tokenBaseModel.setNeedVerity(response.getData().getNeedVerity());
                        final NoSecretDataModel.NoSecretAccountInfo bizAccount = response.getData().getBizAccount();
                        if (null != bizAccount) {
                            final AccountInfo accountInfo = new AccountInfo();
                            accountInfo.setId(bizAccount.getId());
                            accountInfo.setLogin(bizAccount.getLogin());
                            accountInfo.setName(bizAccount.getName());
                            accountInfo.setContact(bizAccount.getContact());
                            accountInfo.setMaskMobile(bizAccount.getLoginPhone());
                            tokenBaseModel.setBizAcct(accountInfo);
                        }
                        // The account is saved before the token, and the code passed in is stored
                        // as the token itself, so getToken returns it after success.
                        EPassportPersistUtil.setAccount(tokenBaseModel);
                        EPassportPersistUtil.setToken(code);
                        if (null != callback) {
                            callback.onGetAccountInfoSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error emitted by the chain goes to onGetAccountInfoFailed when a
                        // callback was given.
                        if (null != callback) {
                            callback.onGetAccountInfoFailed(throwable);
                        }
                    }
                });


    }

    public static void requestBgSourcesAsync(@NonNull IGetBgSourcesCallback callback) {
        GetBgSourcesRequest.requestBgSourcesAsync(callback);
    }

    public static String getLogin() {
        return EPassportPersistUtil.getLogin();
    }

    public static User getAccount() {
        return EPassportPersistUtil.getAccount();
    }

    public static Map<String, User> getAllAccounts() {
        return EPassportPersistUtil.getAllAccounts();
    }

    public static String getContact() {
        return EPassportPersistUtil.getContact();
    }

    public static String getBizName() {
        return EPassportPersistUtil.getBizName();
    }

    public static List<Integer> getBgSources() {
        return EPassportPersistUtil.getBgSources();
    }

    public static String getMaskMobile() {
        return EPassportPersistUtil.getMaskMobile();
    }

    public static void switchUser(User user) {
        EPassportPersistUtil.switchUser(user);
    }

    public static TokenBaseModel getTokenBaseModel() {
        return EPassportPersistUtil.getTokenBaseModel();
    }

    public static void setTokenBaseModel(TokenBaseModel model) {
        EPassportPersistUtil.setAccount(model);
    }

    public static void setAccount(User user) {
        EPassportPersistUtil.setAccount(user);
    }

    public static void setToken(String token) {
        EPassportPersistUtil.setToken(token);
    }

    public static void setAccessToken(AccessToken token) {
        EPassportPersistUtil.setToken(token);
    }

    public static void setDebug(boolean debug) {
        sIsDebug = debug;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }

    /**
     * A value below 0, or at or past hostArr.length, falls back to 0. Only env 4 uses https and
     * every other env uses http. Example: setEnv(-3) becomes env 0, which gives http and
     * hostArr[0].
     */
    public static void setEnv(int envType) {
        if (envType < 0 || envType >= EnvInfoHelper.hostArr.length) {
            envType = 0;
        }
        //EPassportEnv的环境设置
        EPassportEnv.INSTANCE.setScheme(envType == 4 ? "https" : "http");
        EPassportEnv.INSTANCE.setHost(EnvInfoHelper.hostArr[envType]);
        // -1 overwrites any port left by setLaneEnv, so the scheme's default port applies.
        EPassportEnv.INSTANCE.setPort(-1);
        // The env type and the verification env both take the clamped value.
        EPassportEnv.INSTANCE.setEnvType(envType);
        //YodaVerificationProvider的环境设置
        YodaVerificationProvider.setYodaEnv(envType);
    }

    /**
     * An empty URL changes nothing. A missing scheme becomes "http" and a missing host becomes
     * hostArr[1]; the URL's port is kept (none: the scheme's default). The env type is left as it
     * is, while Yoda is always set to env 1.
     */
    public static void setLaneEnv(String lanUrl) {
        if (TextUtils.isEmpty(lanUrl)) {
            return;
        }
        Uri uri = Uri.parse(lanUrl);
        if (uri == null) {
            return;
        }
        EPassportEnv.INSTANCE.setScheme(TextUtils.isEmpty(uri.getScheme()) ? "http" : uri.getScheme());
        EPassportEnv.INSTANCE.setHost(TextUtils.isEmpty(uri.getHost()) ? EnvInfoHelper.hostArr[1] : uri.getHost());
        EPassportEnv.INSTANCE.setPort(uri.getPort());
        //YodaVerificationProvider的环境设置
        YodaVerificationProvider.setYodaEnv(1);
    }

    public static void disableShark() {
        EpassportApiManager.getInstance().disableShark();
    }

    public static void enableShark() {
        EpassportApiManager.getInstance().enableShark();
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public static String getSwimLane() {
        return sSwimlane;
    }

    public static void setSwimLane(String swimlane) {
        sSwimlane = swimlane;
    }
}
