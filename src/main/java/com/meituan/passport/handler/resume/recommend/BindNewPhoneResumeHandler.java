/*
 * Turns two recommend-login errors, codes 101300 and 101312 with non-empty data, into a dialog
 * that shows the masked mobile number. The dialog offers a move to normal login or a switch to
 * SMS-code login. errorResume builds and shows the dialog, then returns a subject that completes
 * when the close, confirm or cancel button is pressed. Any other case is passed back as an error.
 * The cancel path reuses the parsed BindNewPhoneData and the RecommendLoginFragment captured at
 * construction to restart login with a SmsCodePresenter.
 */
package com.meituan.passport.handler.resume.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.ErrorCodes;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.LoginProcessReporter;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginMonitor;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.passport.handler.resume.recommend.data.BindNewPhoneData;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.login.fragment.presenter.SmsCodePresenter;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.request.RecommendMobileParams;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 手机号绑定不一致时弹窗，可选择登录其他账号或验证码登录
 */
public final class BindNewPhoneResumeHandler<T> extends ActivityHandler<T> {

    static {
        Paladin.record(4744166206390680884L);
    }

    public FragmentActivity hostActivity;
    public RecommendLoginFragment loginFragment;
    public PublishSubject<T> subject = PublishSubject.create();
    /**
     * Chooses the platform label in the 101312 message; when null, the label for any non-Tencent
     * type is used.
     */
    public String thirdPartyType;

    public BindNewPhoneResumeHandler(FragmentActivity hostActivity, Fragment fragment) {
        super(hostActivity);
        attachFragment(hostActivity, fragment);
    }

    public BindNewPhoneResumeHandler(FragmentActivity hostActivity, Fragment fragment, String thirdPartyType) {
        super(hostActivity);
        attachFragment(hostActivity, fragment);
        this.thirdPartyType = thirdPartyType;
    }

    private void attachFragment(FragmentActivity hostActivity, Fragment fragment) {
        // Only a RecommendLoginFragment is kept. For any other fragment loginFragment stays null,
        // and errorResume then returns every error unchanged.
        if (fragment instanceof RecommendLoginFragment) {
            this.loginFragment = (RecommendLoginFragment) fragment;
        } else {
            LogUtils3.log("BindNewPhoneErrorResumeHandler", "fragment = null", "");
        }
    }

    @Override
    public final Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        LogUtils3.log("BindNewPhoneErrorResumeHandler.errorResume", "exception = " + (exception != null ? exception.toString() : ""), "isMainThread = " + Utils.isMainThread());
        // Outside recommend mode, or with no fragment to switch to SMS login, the error goes back
        // to the caller untouched.
        if (!RecommendHelper.getInstance().isRecommendMode() || loginFragment == null) {
            return Observable.error(exception);
        }
        if (exception != null && (exception.code == ErrorCodes.CODE_101300 || exception.code == ErrorCodes.CODE_101312)
                && !TextUtils.isEmpty(exception.data)) {

            // newPhoneData is read by the message text and again later in the cancel listener,
            // which builds the SMS login request from its maskMobile and countryCode.
            final BindNewPhoneData newPhoneData = Utils.parseExceptionData(exception, BindNewPhoneData.class);
            final int layout = Paladin.trace(R.layout.passport_recommend_center_dialog);
            final String confirm = Utils.getString(R.string.passport_recommend_login_other_login_methods);
            final String cancel = Utils.getString(R.string.passport_recommend_login_try_dynamic_login);

            String maskMobile = newPhoneData.maskMobile;
            // A country code is prefixed only when one is present and is not "86". For example,
            // countryCode "852" turns the mask into "+852 " followed by the mask.
            if (!TextUtils.isEmpty(newPhoneData.countryCode) && !TextUtils.equals("86", newPhoneData.countryCode)) {
                maskMobile = "+" + newPhoneData.countryCode + " " + maskMobile;
            }
            final String message;
            final String tag;
            // 101300 fills the bind-already template. 101312 fills the third-party template and
            // puts the platform label in front of it. The tag names the dialog in analytics clicks
            // and shows.
            if (exception.code == ErrorCodes.CODE_101300) {
                message = String.format(Utils.getString(R.string.passport_recommend_dialog_bind_already), maskMobile);
                tag = "手机号绑定不一致弹窗";
            } else {
                String prefix = String.format(Utils.getString(R.string.passport_recommend_dialog_wechat_qq_fail_prefix), maskMobile);
                String platform = "微信";
                if (OauthUtil.isTencent(thirdPartyType)) {
                    platform = "QQ";
                }
                message = platform + prefix;
                tag = "三方绑定不一致弹窗";
            }

            final ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
            builder.message = message;
            builder.confirmText = confirm;
            builder.closeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClose(v);
                }
            };
            builder.confirmListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button completes the subject before it acts, so the failed request's
                    // Observable ends with no items and the next screen takes over.
                    subject.onCompleted();

                    LoadingHelper.getInstance().reportDialogClick(activity, confirm);
                    RecommendHelper.getInstance().jumpToNormalLogin(activity);

                    LoginAnalyticsReporter.reportRecommendDialogClick(tag, "登录其他账号");
                }
            };
            builder.cancelText = cancel;
            builder.cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subject.onCompleted();

                    LoadingHelper.getInstance().reportDialogClick(activity, cancel);
                    // 切换为验证码登录
                    SmsCodePresenter presenter = new SmsCodePresenter(loginFragment, loginFragment);
                    if (loginFragment != null) {
                        loginFragment.presenter = presenter;
                    }
                    final RecommendMobileParams params = new RecommendMobileParams(true);
                    LogUtils3.log("BindNewPhoneErrorResumeHandler.errorResume", "newPhoneData.maskMobile = " + newPhoneData.maskMobile, "newPhoneData.countryCode = " + newPhoneData.countryCode);
                    params.mobile = ClickAction.wrap(new Mobile(newPhoneData.maskMobile, newPhoneData.countryCode));
                    // The recommend ticket from RecommendHelper goes along with the masked mobile,
                    // so the SMS flow runs for the recommended account rather than for a number
                    // typed by the user.
                    params.loginOauthTicket = ClickAction.wrap(RecommendHelper.getInstance().getTicket());
                    // 更新参数
                    presenter.setParams(params);
                    presenter.start();

                    // Falling back to SMS login is counted as a failure of both the recommend
                    // login and the login process.
                    RecommendLoginMonitor.reportDowngradeCodeFailure();
                    // 上报登录流程失败数据
                    LoginProcessReporter.reportLoginProcessFailure();
                    LoginAnalyticsReporter.reportRecommendDialogClick(tag, "验证码登录");
                }
            };
            builder.buttonStyle = 2;
            builder.layoutId = layout;
            builder.showClose = true;
            final ConfirmDialog dialog = builder.build();
            // Back presses and outside touches don't dismiss the dialog, so the code ends the
            // subject only through the close, confirm and cancel listeners.
            dialog.setCancelable(false);
            // errorResume may run off the main thread, as the isMainThread log records, so the
            // dialog is posted there. reportDialogShow below runs right away, without waiting for
            // the posted show.
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show(activity.getSupportFragmentManager(), "tryLoginDialog");
                    LoginAnalyticsReporter.reportRecommendDialogShow(tag);
                }
            });
            LoadingHelper.getInstance().reportDialogShow(activity);
            // The subject is set at field initialisation and never cleared in this class, so this
            // branch always returns it.
            if (subject != null) {
                return subject.asObservable();
            }
        }
        return Observable.error(exception);
    }

    private void onClose(View v) {
        subject.onCompleted();
    }
}
