/*
 * Static entry points that open the account-management screens. Most public methods build an
 * Intent for one screen and start it from the caller's Context. Where launch flags are taken,
 * createIntent applies them, and -1 means none. bindPhone and bindEmail first fetch the current
 * account on an IO thread, then open their screen on the main thread, adding extras when a phone
 * or email is already bound. bindEmail also recovers from a failed query through a verification
 * step that calls it again with new parameters. init stores the factory's manager interface in
 * ManagerHelper.
 */
package com.meituan.epassport.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.VerifyTransform;
import com.meituan.epassport.base.horn.EpassportHornConfig;
import com.meituan.epassport.base.intent.EpassportIntentCenter;
import com.meituan.epassport.base.manage.ManagerHelper;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.addaccount.EPassportAddAccountActivity;
import com.meituan.epassport.manage.bindemail.EPassportBindEmailActivity;
import com.meituan.epassport.manage.bindphone.EPassportBindPhoneActivity;
import com.meituan.epassport.manage.customerv2.CustomerFindManagerActivity;
import com.meituan.epassport.manage.device.view.EPassportDeviceLogAcitvity;
import com.meituan.epassport.manage.device.view.EPassportDeviceManageAcitvity;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.forgot.view.EPassportFindPasswordActivity;
import com.meituan.epassport.manage.modifyaccount.EPassportModifyAccountActivity;
import com.meituan.epassport.manage.modifyname.EPassportModifyNameActivity;
import com.meituan.epassport.manage.modifypassword.EPassportModifyPasswordActivity;
import com.meituan.epassport.manage.network.ManagerApiService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 账号管理入口类.
 * 负责初始化数据，外部调用接口等相关内容.
 */

public class EPassportAccountManager {

    static {
        Paladin.record(279634708693121285L);
    }

    /**
     * Stores the interface from ManagerInterfaceFactory in ManagerHelper through
     * initManagerInterface.
     */
    public static void init() {
        initManagerInterface();
    }

    private static void initManagerInterface() {
        ManagerHelper.setManagerInterface(ManagerInterfaceFactory.getManagerInterface());
    }

    /**
     * Opens the find-password screen only when context is a FragmentActivity. It uses
     * startActivityForResult with request code 100, so the result returns to that activity's
     * onActivityResult. Any other Context gets no screen and no error. launchType travels as the
     * launch_type extra.
     */
    public static void forgetPassword(@NonNull Context context, int launchType) {
        Intent intent = new Intent(context, EPassportFindPasswordActivity.class);
        intent.putExtra("launch_type", launchType);
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).startActivityForResult(intent, 100);
        }
    }

    /**
     * Chooses between the mini-app flow and the native find-password flow from the Horn switch.
     * When the switch is on, the URI is handed to EpassportIntentCenter, and a false return falls
     * back to the native screen. When it is off, the native screen opens directly. Both native
     * paths pass launch type 1.
     */
    public static void forgetPasswordMRN(@NonNull Context context) {
        if (EpassportHornConfig.getSwithcForgetPasswordMRN()) {
            Uri uri = Uri.parse("merchant://host.example/doraemon?miniappid=mc-epassport&mc_component=epassport-forget-password");
            if (!EpassportIntentCenter.startActivity(context, uri)) {
                EPassportAccountManager.forgetPassword(context, 1);
            }
        } else {
            EPassportAccountManager.forgetPassword(context, 1);
        }
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.bindPhone(this);
     * </code>
     * </pre>
     */
    public static Subscription bindPhone(@NonNull final Context context) {
        // Fetches the current account with the SDK token. The fetch runs on an IO thread and both
        // callbacks run on the main thread, so the Activity start and the toast happen on the UI
        // thread. The returned Subscription lets the caller cancel the fetch.
        return ManagerApiService.getInstance()
                .getCurrentAccountInfo(EPassportSdkManager.getToken())
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EPassportApiResponse<BizAccountInfo>>() {
                    @Override
                    public void call(EPassportApiResponse<BizAccountInfo> accountInfoEPassportApiResponse) {
                        // The bound-state check uses the login phone. When it passes
                        // RegularUtils.isMobileSimple, the screen receives the international code,
                        // the masked number and current_account_already_binded=true. Otherwise it
                        // opens with no extras.
                        boolean isAccountMobile = RegularUtils.isMobileSimple(accountInfoEPassportApiResponse.getData().getBizAccount().getLoginPhone());
                        Intent intent = new Intent(context, EPassportBindPhoneActivity.class);
                        if (isAccountMobile) {
                            intent.putExtra("inter_code", accountInfoEPassportApiResponse.getData().getBizAccount().getLoginPhoneInterCode());
                            intent.putExtra("phone_num", accountInfoEPassportApiResponse.getData().getBizAccount().getMaskMobile());
                            intent.putExtra("current_account_already_binded", true);
                        }
                        context.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only a ServerException shows its message as a toast, using the
                        // application context. Any other Throwable ends the chain with no
                        // feedback.
                        if (throwable instanceof ServerException) {
                            ToastUtil.show(context.getApplicationContext(), ((ServerException) throwable).message);
                        }
                    }
                });
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.bindEmail(this);
     * </code>
     * </pre>
     */
    public static Subscription bindEmail(@NonNull final FragmentActivity activity) {
        // The first query goes out with an empty parameter map. The overload below receives later
        // maps from the verification callback.
        Map<String, String> params = new HashMap<>();
        return bindEmail(activity, params);
    }

    /**
     * params is sent as the query and is also kept for the verification handler, which receives it
     * together with the error.
     */
    public static Subscription bindEmail(final FragmentActivity activity, final Map<String, String> params) {
        return ManagerApiService.getInstance()
                .queryAcctInfoByToken(params)
                .compose(RxTransformer.handleResumeResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<EPassportApiResponse<BizAccountInfo>>>() {
                    @Override
                    public Observable<EPassportApiResponse<BizAccountInfo>> call(Throwable throwable) {
                        return VerifyTransform.onErrorYodaVerification(activity, throwable, params, new Action1<Map<String, String>>() {
                            @Override
                            public void call(Map<String, String> params) {
                                bindEmail(activity, params);
                            }
                        });
                    }
                })
                .subscribe(new Action1<EPassportApiResponse<BizAccountInfo>>() {
                    @Override
                    public void call(EPassportApiResponse<BizAccountInfo> accountInfoEPassportApiResponse) {
                        // An account counts as email-bound when getEmail is neither null nor
                        // zero-length. In that case the email, the masked login and
                        // current_account_already_binded=true go into the Intent. Otherwise the
                        // bind screen opens without extras.
                        boolean isBindEamil = !TextUtils.isEmpty(accountInfoEPassportApiResponse.getData().getBizAccount().getEmail());
                        Intent intent = new Intent(activity, EPassportBindEmailActivity.class);
                        if (isBindEamil) {
                            intent.putExtra("email_num", accountInfoEPassportApiResponse.getData().getBizAccount().getEmail());
                            intent.putExtra("mask_login", accountInfoEPassportApiResponse.getData().getBizAccount().getMaskLogin());
                            intent.putExtra("current_account_already_binded", true);
                        }
                        activity.startActivity(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Because onErrorResumeNext sits upstream, errors here come from the
                        // Observable that VerifyTransform returned. As in bindPhone, only a
                        // ServerException shows a toast.
                        if (throwable instanceof ServerException) {
                            ToastUtil.show(activity.getApplicationContext(), ((ServerException) throwable).message);
                        }
                    }
                });
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.addAccount(this);
     * </code>
     * </pre>
     */
    public static void addAccount(@NonNull Context context) {
        context.startActivity(new Intent(context, EPassportAddAccountActivity.class));
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyPasswordActivity(this);
     * </code>
     * </pre>
     */
    public static void startModifyPasswordActivity(@NonNull Context context) {
        // -1 is the createIntent sentinel for no flags, so the screen starts with the Intent's
        // default flags.
        startModifyPasswordActivity(context, -1);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyPasswordActivity(this, context.FLAG_ACTIVITY_SINGLE_TOP);
     * </code>
     * </pre>
     */
    public static void startModifyPasswordActivity(@NonNull Context context, int flags) {
        startModifyPasswordActivity(context, flags, null, null);
    }

    /**
     * The tips are put as extras even when they are null. With the shorter overloads, the screen
     * therefore sees null for first_tips and second_tips.
     */
    public static void startModifyPasswordActivity(@NonNull Context context, int flags, String firstModifyTips, String secondModifyTips) {
        Intent intent = createIntent(context, EPassportModifyPasswordActivity.class, flags);
        intent.putExtra("first_tips", firstModifyTips);
        intent.putExtra("second_tips", secondModifyTips);
        context.startActivity(intent);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyNameActivity(this);
     * </code>
     * </pre>
     */
    public static void startModifyNameActivity(@NonNull Context context) {
        // Passes the -1 sentinel, so createIntent leaves the flags untouched.
        startModifyNameActivity(context, -1);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyNameActivity(this, context.FLAG_ACTIVITY_SINGLE_TOP);
     * </code>
     * </pre>
     */
    public static void startModifyNameActivity(@NonNull Context context, int flags) {
        context.startActivity(createIntent(context, EPassportModifyNameActivity.class, flags));
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyAccountActivity(this);
     * </code>
     * </pre>
     */
    public static void startModifyAccountActivity(@NonNull Context context) {
        // Passes the -1 sentinel, so createIntent leaves the flags untouched.
        startModifyAccountActivity(context, -1);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startModifyAccountActivity(this, context.FLAG_ACTIVITY_SINGLE_TOP);
     * </code>
     * </pre>
     */
    public static void startModifyAccountActivity(@NonNull Context context, int flags) {
        context.startActivity(createIntent(context, EPassportModifyAccountActivity.class, flags));
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceLogAcitvity(this);
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceLogAcitvity(@NonNull Context context) {
        // Delegates with empty tip text, and one level down with flags -1, so the log screen gets
        // no custom flags.
        startEPassportDeviceLogAcitvity(context, "");
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceLogAcitvity(this, "提示信息");
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceLogAcitvity(@NonNull Context context, String deviceLogTips) {
        startEPassportDeviceLogAcitvity(context, -1, deviceLogTips);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceLogAcitvity(this, context.FLAG_ACTIVITY_SINGLE_TOP, "提示信息");
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceLogAcitvity(@NonNull Context context, int flags, String deviceLogTips) {
        Intent intent = createIntent(context, EPassportDeviceLogAcitvity.class, flags);
        // The tip text is always put under device_log_tips, including the empty text from the
        // shorter overloads.
        intent.putExtra("device_log_tips", deviceLogTips);
        context.startActivity(intent);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceManageAcitvity(this);
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceManageAcitvity(@NonNull Context context) {
        // Delegates with empty tip text, and one level down with flags -1, so the manage screen
        // gets no custom flags.
        startEPassportDeviceManageAcitvity(context, "");
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceManageAcitvity(this, "提示信息");
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceManageAcitvity(@NonNull Context context, String deviceManageTips) {
        startEPassportDeviceManageAcitvity(context, -1, deviceManageTips);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.startEPassportDeviceManageAcitvity(this, context.FLAG_ACTIVITY_SINGLE_TOP, "提示信息");
     * </code>
     * </pre>
     */
    public static void startEPassportDeviceManageAcitvity(@NonNull Context context, int flags, String deviceManageTips) {
        Intent intent = createIntent(context, EPassportDeviceManageAcitvity.class, flags);
        // The tip text is always put under device_manage_tips, including the empty text from the
        // shorter overloads.
        intent.putExtra("device_manage_tips", deviceManageTips);
        context.startActivity(intent);
    }

    /**
     * eg:
     * <pre class="prettyprint">
     * <code class="language-java">
     * EPassportAccountManager.applyCertificationAndModifyPhone(this);
     * </code>
     * </pre>
     */
    public static void applyCertificationAndModifyPhone(Context context) {
        // Starts the customer find-manager screen with no flags or extras. Unlike the other
        // screens here, it has no flags overload.
        context.startActivity(new Intent(context, CustomerFindManagerActivity.class));
    }

    /**
     * Returns an explicit Intent for the given Activity class. -1 leaves the flags alone, and any
     * other value goes to setFlags, which replaces rather than adds. For example, passing
     * Intent.FLAG_ACTIVITY_SINGLE_TOP yields exactly that one flag, and 0 sets no flags.
     */
    private static Intent createIntent(@NonNull Context context, Class<? extends Activity> activity, int flags) {
        Intent intent = new Intent(context, activity);
        if (flags != -1) {
            intent.setFlags(flags);
        }
        return intent;
    }


}
