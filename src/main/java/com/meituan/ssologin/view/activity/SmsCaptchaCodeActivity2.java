/*
 * Runs the screen where a user enters an SMS or voice verification code. onCreate reads the phone,
 * country code, account and an entry mode from the launching Intent. It then either asks
 * SsoLoginPresenter2 to send a code, or resumes the countdown if the last send, stored in
 * preferences, was less than CODE_SECONDS ago. The code typed into AuthCodeView is submitted
 * through a presenter call chosen by mFrom. Because the activity implements FullLoginView, the
 * presenter calls back into it with each outcome: send result, slider or image check, login
 * success, a second-factor requirement, a warning or an account lock. One RxJava interval drives
 * the resend button, and its Disposable is kept in mTimerDisposable so it can be stopped.
 */
package com.meituan.ssologin.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.NativeMoreAccount;
import com.meituan.ssologin.presenter.SsoLoginPresenter2;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatsReporter;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.ForgetPasswordHelper;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.FullLoginView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.meituan.ssologin.view.widget.AuthCodeView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmsCaptchaCodeActivity2 extends BaseActivity implements FullLoginView
{
    /**
     * Sets both the countdown length in seconds and the minimum gap before onCreate sends a fresh
     * code on its own. It is not final, so changing it affects both uses.
     */
    public static long CODE_SECONDS = 60;    // 秒
    public static String INTENT_KEY_PHONE_NUMBER = "key_phone_number";
    public static String INTENT_KEY_ACCOUNT = "key_account";
    public static String INTENT_KEY_FROM = "key_from";
    public static String INTENT_KEY_COUNTRY_CODE = "intent_key_country_code";
    /**
     * Preference key holding the wall-clock time in milliseconds of the last successful send.
     * Login success and both needAuthLogin overloads write 0, so the next visit sends a code
     * immediately.
     */
    public static String SP_KEY_SEND_CAPTCHA_TIME = "sp_key_send_captcha_time";
    /**
     * The FROM_ values arrive under INTENT_KEY_FROM. They decide how a code is sent in onCreate,
     * which views initView shows, which call verifyCaptcha makes and where a successful login
     * leads.
     */
    public static final int FROM_SMS_LOGIN = 0; // 短信验证码登录
    public static final int FROM_FORGET_PASSWORD = 1; // 忘记密码
    public static final int FROM_VERIFY_PAGE = 2; // 验证页面
    public static final int FROM_FORCE_MODIFY_PASSWORD = 3; // 强制修改密码
    public static final int FROM_DEVICE_TRUST = 4; // 设备信任页面

    public SsoLoginPresenter2 mPresenter;
    public String mPhoneNumber;
    public String mCountryCode;
    public String mAccount;
    public int mFrom; // 1 代表忘记密码流程过来

    public DialogHelper mDialogManager;
    /**
     * Holds a number of seconds, because beginTimer compares it with the interval's tick count.
     * onCreate lowers it by the seconds already elapsed, and the final tick resets it to
     * CODE_SECONDS.
     */
    public long mTimerBeginMs = CODE_SECONDS;
    /**
     * Set by sendCaptchaSuccess and passed to every verification call, so the presenter knows
     * whether the code came by voice or by SMS.
     */
    public boolean isVoiceVerify = false;

    public Disposable mTimerDisposable;
    public TextView mBackBtn;
    public TextView mPhoneText;
    public Button mTimerText;
    public TextView mFeedbackBtn;
    public TextView mAuthFailBtn;
    public AuthCodeView mAuthCodeView;
    /**
     * Used only by needAuthLogin, when the config enables showQrCode and the response carries at
     * least one AuthFactor.
     */
    public AuthController mAuthFirstController;


    /**
     * Asks for confirmation before requesting a voice code. Confirming requests the call and
     * clears any typed digits; cancelling only closes the dialog.
     */
    private void showWarningDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sso_common_alert_dialog_style);
        builder.setTitle(R.string.voice_code);
        builder.setMessage(R.string.get_sms_code_warning);
        builder.setPositiveButton(R.string.ok_answer_now, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                mPresenter.sendCaptchaByVoice(mPhoneNumber, mCountryCode, 0, null, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
                mAuthCodeView.clearCode();
            }
        });
        builder.setNegativeButton(R.string.cancel_answer_now, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        builder.show();
    }

    /**
     * Opens when the enabled timer button is tapped and offers two ways to get a new code. Item 0
     * resends by SMS; item 1 goes through the voice confirmation in showWarningDialog.
     */
    private void checkSmsCode()
    {
        StatsReporter.reportModelClick(this, "", "", null);
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.re_get_sms_code));
        strings.add(getString(R.string.answer_voice_get_sms_code));
        mDialogManager.showTitledBottomSheet(getString(R.string.get_sms_code_way), strings, new DialogHelper.ItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                mDialogManager.dismissDialogs();
                if (position == 0)
                {
                    StatsReporter.reportModelClick(this, "", "", null);
                    // Clears the typed digits before requesting a new SMS, so a code typed for the
                    // previous send is not left in the boxes.
                    mAuthCodeView.clearCode();
                    mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
                }
                else if (position == 1)
                {
                    StatsReporter.reportModelClick(this, "", "", null);
                    showWarningDialog();
                }
            }
        });
    }

    /**
     * In assisted mode, builds a bottom sheet whose first row asks for colleague help, followed by
     * one row per entry in the config's oauthParams. Otherwise it falls back to
     * CommonUtils.showChoiceDialog.
     */
    private void feedBack()
    {
        if (mPresenter.isAssisted())
        {
            List<CharSequence> charSequences = new ArrayList<>();
            // Holds the map values in the same order as the rows after the first, so row n maps to
            // driveUrl.get(n - 1). For example, with two params a tap on row 2 opens
            // driveUrl.get(1).
            final List<String> driveUrl = new ArrayList<>();
            charSequences.add(new SpannableStringBuilder("    " + getString(R.string.assist_help)));
            Map<String, String> tmp = SsoLoginManager.getInstance().loginConfig.oauthParams;
            // With a null or empty map, the sheet shows only the help row, so only position 0 can
            // be tapped.
            if (tmp != null && tmp.size() > 0)
            {
                for (Map.Entry<String, String> entry : tmp.entrySet())
                {
                    charSequences.add(new SpannableStringBuilder("    " + entry.getKey()));
                    driveUrl.add(entry.getValue());
                }
            }
            mDialogManager.showSpannableBottomSheet(charSequences, new DialogHelper.ItemClickListener()
            {
                @Override
                public void onItemClick(int position)
                {
                    mDialogManager.dismissDialogs();
                    if (position == 0)
                    {
                        mPresenter.checkAssisted(mAccount, false);
                    }
                    else
                    {
                        CommonUtils.openLink(SmsCaptchaCodeActivity2.this, driveUrl.get(position - 1));
                    }
                }
            });
        }
        else
        {
            CommonUtils.showChoiceDialog(this, mDialogManager);
        }
    }

    /**
     * Only request code 101 with RESULT_OK continues, by logging in with the assist; any other
     * result is passed to super only. The PrivacyAspect calls bracket the whole handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101)
        {
            if (resultCode == RESULT_OK)
            {
                CommonUtils.logMessage(this, "同事辅助验证成功");
                mPresenter.loginAssisted(mAccount, CommonUtils.getRiskRuleLoginContext(this));
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because initView looks up its views by id.
        setContentView(Paladin.trace(R.layout.activity_sms_captcha));

        mPhoneNumber = getIntent().getStringExtra(INTENT_KEY_PHONE_NUMBER);
        mCountryCode = getIntent().getStringExtra(INTENT_KEY_COUNTRY_CODE);
        mAccount = getIntent().getStringExtra(INTENT_KEY_ACCOUNT);
        // A missing mode extra defaults to FROM_SMS_LOGIN.
        mFrom = getIntent().getIntExtra(INTENT_KEY_FROM, FROM_SMS_LOGIN);

        mDialogManager = new DialogHelper(this);
        // The presenter is created before initView, because initView may call checkAssisted on it.
        mPresenter = new SsoLoginPresenter2(this, mFrom);
        mAuthFirstController = new AuthController(this);

        // initView must run before the branch below: beginTimer writes mTimerText synchronously,
        // and the presenter callbacks write mPhoneText and mAuthCodeView.
        initView();

        // 设备信任
        if (mFrom == FROM_DEVICE_TRUST)
        {
            // Device trust always sends a fresh code and ignores the stored send time.
            // sendCaptchaSuccess also never records the time in this mode.
            mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(this));
        }
        else
        {
            // 判断验证码是否需要重新发送
            long diff = Math.max(0, (System.currentTimeMillis() - PreferenceHelper.getInstance().getLong(SP_KEY_SEND_CAPTCHA_TIME, 0)) / 1000);
            // diff is the number of whole seconds since the last send. If the key was never stored
            // or was reset to 0, diff is very large and a code is sent. If the send was 25 seconds
            // ago, diff is 25, the countdown resumes at 60 - 25 = 35 and nothing is sent. If the
            // clock was set back so the difference is negative, Math.max makes it 0 and a full
            // countdown runs with no send.
            if (diff >= CODE_SECONDS)
            {
                // The same canUseSelectAccount test decides the verify call in verifyCaptcha. The
                // first branch sends phone and country code separately; the second sends
                // "countryCode-phone" together with the account.
                if (SsoLoginManager.getInstance().canUseSelectAccount())
                {
                    mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(this));
                }
                else
                {
                    mPresenter.sendLoginSmsCode(SmsCaptchaCodeActivity2.this, mCountryCode + "-" + mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(this));
                }
            }
            else
            { // 重新倒计时
                mTimerBeginMs -= diff;
                beginTimer();
            }
        }
        bindEvent();
    }

    private void initView()
    {
        mAuthFailBtn = (TextView) findViewById(R.id.auth_fail);
        mBackBtn = (TextView) findViewById(R.id.mBackBtn);
        mPhoneText = (TextView) findViewById(R.id.mPhoneText);
        mTimerText = (Button) findViewById(R.id.mTimerText);
        mFeedbackBtn = (TextView) findViewById(R.id.mFeedbackBtn);
        mAuthCodeView = (AuthCodeView) findViewById(R.id.mAuthCodeView);

        mPhoneText.setText("正在发送验证码至 +" + mCountryCode + "-" + mPhoneNumber);// 发送验证码状态

        // In the second-verification mode, the auth-fail button replaces the feedback button, and
        // the assist status is requested at once with the flag true.
        if (mFrom == FROM_VERIFY_PAGE) // 二次验证
        {
            mAuthFailBtn.setVisibility(View.VISIBLE);
            mFeedbackBtn.setVisibility(View.GONE);
            mPresenter.checkAssisted(mAccount, true);
        }
        else
        {
            mFeedbackBtn.setVisibility(View.VISIBLE);
            // A null loginConfig leaves the feedback button visible; it is hidden only when a
            // config exists and reports no third-party login.
            if (SsoLoginManager.getInstance().loginConfig != null && !SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin())
            {
                mFeedbackBtn.setVisibility(View.GONE);
            }
            mAuthFailBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Observable.interval emits 0, 1, 2… once a second, starting at once, and the ticks are
     * handled on the main thread. Each tick shows mTimerBeginMs - count seconds left. The tick
     * equal to mTimerBeginMs re-enables the button and disposes the subscription. With 60, ticks 0
     * to 59 show 60 down to 1, and tick 60 restores the button.
     */
    private void beginTimer()
    {
        disableTimerBtn();
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long count) throws Exception
                    {
                        // 显示
                        if (count != mTimerBeginMs)
                        {
                            mTimerText.setText((mTimerBeginMs - count) + "秒后重新获取");
                        }
                        else
                        {
                            enableTimerBtn();
                            // Restores the full length, so the next countdown does not reuse a
                            // shortened value resumed in onCreate.
                            mTimerBeginMs = CODE_SECONDS;
                            if (mTimerDisposable != null)
                            {
                                mTimerDisposable.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        CommonUtils.logException(throwable);
                    }
                }, new Action()
                {
                    @Override
                    public void run() throws Exception
                    {

                    }
                }, new Consumer<Disposable>()
                {
                    @Override
                    public void accept(Disposable disposable) throws Exception
                    {
                        // onSubscribe hands over the Disposable before the first tick, so both the
                        // final tick and onDestroy can stop this interval.
                        mTimerDisposable = disposable;
                    }
                });
    }

    /**
     * Called when a countdown ends, and when a send fails or a slider or image check interrupts
     * it, so the user can ask for a code again.
     */
    private void enableTimerBtn()
    {
        mTimerText.setText(getString(R.string.re_get));
        mTimerText.setEnabled(true);
    }

    /**
     * Only disables the button; the text is set by the next tick, which comes at once because the
     * interval has no initial delay.
     */
    private void disableTimerBtn()
    {
        mTimerText.setEnabled(false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Disposing the timer stops ticks from writing to the views of a destroyed activity.
     * Dismissing dialogs keeps them from outliving the window.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mDialogManager.dismissDialogs();
        if (mTimerDisposable != null)
        {
            mTimerDisposable.dispose();
        }
    }

    /**
     * Both the feedback and auth-fail buttons call feedBack, and initView makes only one of them
     * visible. A complete code goes straight to verifyCaptcha, and the timer button reacts only
     * while enabled.
     */
    private void bindEvent()
    {
        mFeedbackBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                feedBack();
            }
        });
        mAuthFailBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                feedBack();
            }
        });
        mAuthCodeView.setOnCodeInputDown(new AuthCodeView.CodeInputListener()
        {
            @Override
            public void onCodeInput(String code)
            {
                verifyCaptcha(code);
            }
        });
        mTimerText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                checkSmsCode();
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Chooses the verification call from mFrom. A value outside the five constants matches no
     * case, and the code is not submitted.
     */
    private void verifyCaptcha(String captchaCode)
    {
        switch (mFrom)
        {
            case FROM_SMS_LOGIN:
                if (SsoLoginManager.getInstance().canUseSelectAccount())
                {
                    // The SMS-login split matches the send chosen in onCreate: separate phone and
                    // country code when account selection is available, otherwise the combined
                    // number plus account.
                    mPresenter.verifyCaptchaForSmsCodeLogin(mCountryCode, mPhoneNumber, captchaCode, isVoiceVerify, CommonUtils.getRiskRuleLoginContext(this));
                }
                else
                {
                    mPresenter.smsLogin(mAccount, mCountryCode + "-" + mPhoneNumber, captchaCode, isVoiceVerify, CommonUtils.getRiskRuleLoginContext(this));
                }
                break;
            case FROM_FORGET_PASSWORD:
            case FROM_VERIFY_PAGE:
            case FROM_FORCE_MODIFY_PASSWORD:
            case FROM_DEVICE_TRUST:
                // The four other modes share one call, passing the combined "countryCode-phone"
                // and the voice flag recorded at send time.
                mPresenter.verifyLoginSmsCode(this, isVoiceVerify, mAccount, mCountryCode + "-" + mPhoneNumber, captchaCode, CommonUtils.getRiskRuleLoginContext(this));
                break;
        }
    }

    /**
     * Records the channel and updates the status text. Outside device trust it stores the send
     * time that onCreate uses to resume the countdown, and then it starts the countdown.
     */
    @Override
    public void sendCaptchaSuccess(boolean isVoiceVerify)
    {
        this.isVoiceVerify = isVoiceVerify;
        if (isVoiceVerify)
        {
            CommonUtils.logMessage(this, "");
            mPhoneText.setText("" + mCountryCode + "-" + mPhoneNumber +
                    "");
        }
        else
        {
            CommonUtils.logMessage(this, "发送短信验证码成功");
            mPhoneText.setText("验证码已发送至 +" + mCountryCode + "-" + mPhoneNumber);
        }
        if (mFrom != FROM_DEVICE_TRUST)
        {
            PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, System.currentTimeMillis());
        }
        beginTimer();
    }

    /**
     * Shows the server message, then starts a Yoda confirmation for requestCode. A passed check
     * requests the SMS again; cancel or error re-enables the button so the user can retry by hand.
     * An exception thrown while starting the check is only logged.
     */
    @Override
    public void onNeedSliderCheck(final String requestCode, String msg)
    {
        CommonUtils.logMessage(this, "onNeedSliderCheck requestCode : " + requestCode);
        ToastUtils2.showToast(SmsCaptchaCodeActivity2.this, msg, Toast.LENGTH_SHORT);
        try
        {
            YodaConfirm.getInstance(SmsCaptchaCodeActivity2.this, new YodaResponseListener()
            {
                @Override
                public void onYodaResponse(String s, String s1)
                {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity2.this, "onNeedSliderCheck onYodaResponse requestCode : " + s);
                    mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
                }

                @Override
                public void onCancel(String s)
                {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity2.this, "onNeedSliderCheck onCancel requestCode : " + s);
                    enableTimerBtn();
                }

                @Override
                public void onError(String s, com.meituan.android.yoda.retrofit.Error error)
                {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity2.this, "onNeedSliderCheck onError requestCode : " + s);
                    enableTimerBtn();
                }
            }).startConfirm(requestCode);
        }
        catch (Exception e)
        {
            CommonUtils.logException(e);
        }
    }

    /**
     * Shows a toast only for a non-empty message, marks the send as failed and re-enables the
     * button so a new request is possible.
     */
    @Override
    public void sendCaptchaFailed(String errorMsg)
    {
        CommonUtils.logMessage(this, errorMsg + "}");
        if (!TextUtils.isEmpty(errorMsg))
        {
            ToastUtils2.showToast(this, errorMsg, Toast.LENGTH_SHORT);
        }
        mPhoneText.setText("验证码发送失败");
        enableTimerBtn();
    }

    /**
     * Clears the digits and hides the keyboard before opening the reset page with the account.
     * This activity stays on the back stack.
     */
    @Override
    public void jumpRestPassword()
    {
        CommonUtils.logMessage(this, "跳转到重置密码");
        mAuthCodeView.clearCode();
        CommonUtils.hideSoftInput(this);

        Intent intent = new Intent(SmsCaptchaCodeActivity2.this, ResetPasswordActivity.class);
        intent.putExtra("intent_key_account", mAccount);
        startActivity(intent);
    }

    /**
     * Clearing the boxes lets the user type a new code; AuthCodeView submits again when the next
     * code is complete.
     */
    @Override
    public void verifyCaptchaFailed(String errorMsg)
    {
        CommonUtils.logMessage(this, errorMsg + "}");
        if (!TextUtils.isEmpty(errorMsg))
        {
            ToastUtils2.showToast(this, errorMsg, Toast.LENGTH_SHORT);
        }
        mAuthCodeView.clearCode();
    }

    @Override
    public void showProgress()
    {
        mDialogManager.showLoading("");
    }

    /**
     * Waits 500 ms before focusing the first input, so focus returns after the loading dialog has
     * gone. Any exception from focusing is ignored.
     */
    @Override
    public void hideProgress()
    {
        mDialogManager.dismissLoading();
        mAuthCodeView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    mAuthCodeView.focusFirstInput();
                }
                catch (Exception e)
                {

                }
            }
        }, 500);
    }

    /**
     * Re-enables the button and shows an image-captcha fragment. The forget-password and
     * force-modify modes use the degraded factory; all other modes use the account factory.
     * Confirming requests the SMS again, and cancelling does nothing.
     */
    @Override
    public void sendCodeNeedImgCaptcha()
    {
        CommonUtils.logMessage(this, "发送短信验证码需要校验图形验证码");
        enableTimerBtn();
        ImgAuthCodeFragment imgAuthCodeFragment;
        if (mFrom == FROM_FORGET_PASSWORD || mFrom == FROM_FORCE_MODIFY_PASSWORD)
        {
            imgAuthCodeFragment = ImgAuthCodeFragment.newInstance(mAccount, ImgAuthCodeFragment.degradedFrom);
        }
        else
        {
            imgAuthCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(mAccount);
        }
        imgAuthCodeFragment.listener = new DialogHelper.ConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
            }

            @Override
            public void onCancel()
            {

            }
        };
        // commitAllowingStateLoss lets the fragment be added even after the activity state has
        // been saved; the addition may then be lost if the state is restored.
        getFragmentManager().beginTransaction().add(imgAuthCodeFragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    /**
     * Same fragment choice as sendCodeNeedImgCaptcha, but confirming re-submits the code currently
     * in AuthCodeView instead of sending a new one.
     */
    @Override
    public void verifyCodeNeedImgCaptcha()
    {
        ImgAuthCodeFragment imgAuthCodeFragment;
        if (mFrom == FROM_FORGET_PASSWORD || mFrom == FROM_FORCE_MODIFY_PASSWORD)
        {
            imgAuthCodeFragment = ImgAuthCodeFragment.newInstance(mAccount, ImgAuthCodeFragment.degradedFrom);
        }
        else
        {
            imgAuthCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(mAccount);
        }
        imgAuthCodeFragment.listener = new DialogHelper.ConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                mPresenter.verifyLoginSmsCode(SmsCaptchaCodeActivity2.this, isVoiceVerify, mAccount, mPhoneNumber, mAuthCodeView.getAuthCode(), CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
            }

            @Override
            public void onCancel()
            {

            }
        };
        getFragmentManager().beginTransaction().add(imgAuthCodeFragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    @Override
    public void onNeedModifyPassword(String account2)
    {
        // Confirming opens the forget-password flow for mAccount; cancelling leaves the user on
        // this screen.
        mDialogManager.showAlertDialog(account2, new DialogHelper.ConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                ForgetPasswordHelper.openForgetPassword(SmsCaptchaCodeActivity2.this, mAccount, 2, null);
            }

            @Override
            public void onCancel()
            {
            }
        }, "", "");
    }

    @Override
    public void sendVoiceCaptchaSuccess()
    {

    }

    @Override
    public void onNeedCheckTodo(String data)
    {
        CommonWebViewActivity.startCheckTodoWeb(this, data);
    }

    @Override
    public void getAssistCode(String string)
    {
        CommonWebViewActivity.startAssist(this, string);
    }

    @Override
    public void onAssistError(int code, String message)
    {
        ToastUtils2.showToast(SmsCaptchaCodeActivity2.this, message, Toast.LENGTH_SHORT);
    }

    /**
     * Reports success, writes 0 as the send time so the next visit sends at once, clears the
     * digits and hides the keyboard. Device trust opens its success page and leaves this activity
     * open; every other mode starts the login with the JSON and finishes. An exception while
     * converting or starting is only logged, and the activity stays.
     */
    @Override
    public void onLoginSuccess(LoginResponse data)
    {
        LoginEventTracker.reportValue("LoginSmsCode", 1);
        StatsReporter.reportModelClick(this, "", "", StatsReporter.newParamMap());
        CommonUtils.logMessage(this, "");
        PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, 0);
        mAuthCodeView.clearCode();
        CommonUtils.hideSoftInput(this);
        try
        {
            String json = SsoLoginUtils.loginDataToJson(data.getData());
            if (mFrom == FROM_DEVICE_TRUST)
            {
                DeviceTrustSuccessActivity.start(this, json);
            }
            else
            {
                SsoLoginUtils.startLogin(this, json);
                finish();
            }
        }
        catch (Exception e)
        {
            CommonUtils.logException(e);
        }
    }

    /**
     * Reports the failure, shows a toast only for a non-empty message and clears the digits for
     * another try.
     */
    @Override
    public void onLoginFailed(String errorMsg)
    {
        LoginEventTracker.reportValue("LoginSmsCode", 0);
        CommonUtils.logMessage(this, errorMsg + "");
        if (!TextUtils.isEmpty(errorMsg))
        {
            ToastUtils2.showToast(this, errorMsg, Toast.LENGTH_SHORT);
        }
        mAuthCodeView.clearCode();
    }

    /**
     * The resend button clears the digits and requests a new SMS. Any dismissal, including back or
     * an outside tap, also clears the digits.
     */
    @Override
    public void onCaptchaInvalid(String errorMsg)
    {
        CommonUtils.logMessage(this, errorMsg + "");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(errorMsg);
        builder.setPositiveButton(getString(R.string.re_send_sms_captcha), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mAuthCodeView.clearCode();
                mPresenter.sendCaptchaByMobile(mPhoneNumber, mCountryCode, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity2.this));
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    /**
     * Starts the degraded login page but does not finish this activity.
     */
    @Override
    public void needDegraded()
    {
        ToastUtils2.showToast(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(this);
    }

    /**
     * The whole message is coloured with one span, which relies on warning being non-null as
     * annotated. Both the button and any other dismissal clear the digits.
     */
    @Override
    public void onWarning(@NonNull String warning)
    {
        CommonUtils.logMessage(this, warning + "");
        SpannableString spannableString = new SpannableString(warning);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, warning.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(spannableString);
        builder.setPositiveButton(getString(R.string.sso_know), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                mAuthCodeView.clearCode();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    /**
     * The positive button calls CommonUtils.callService and the negative one just closes. Every
     * way of closing ends in the dismiss listener, which clears the typed code.
     */
    @Override
    public void onAccountLocked(@NonNull String message)
    {
        CommonUtils.logMessage(this, "图形验证码页面  账号已被锁定 " + message);
        SpannableString spannableString = new SpannableString(message);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(spannableString);
        builder.setPositiveButton(getString(R.string.call_6000), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                CommonUtils.callService(SmsCaptchaCodeActivity2.this);
            }
        });
        builder.setNegativeButton(getString(R.string.sso_ignore), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    /**
     * Resets the stored send time and clears the digits. It then replaces mAccount with the
     * account from the response. With showQrCode on and at least one factor, it shows progress and
     * hands off to AuthController; otherwise it opens AuthActivity. The casts need both lists to
     * be ArrayList instances or null, or they throw ClassCastException.
     */
    @Override
    public void needAuthLogin(LoginResponse data)
    {
        CommonUtils.logMessage(this, "登录流程走完，但是需要二次认证");
        PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, 0);
        mAuthCodeView.clearCode();
        List<String> verifyList = data.getData().getAuthWay();
        List<AuthFactor> factors = data.getData().getFactorList();
        mAccount = data.getData().getAccount();
        if (SsoLoginManager.getInstance().loginConfig != null
                && SsoLoginManager.getInstance().loginConfig.showQrCode
                && factors != null && factors.size() > 0)
        {
            showProgress();
            mAuthFirstController.startAuthFlow(mCountryCode, mPhoneNumber, mAccount, factors);
        }
        else
        {
            AuthActivity.start(SmsCaptchaCodeActivity2.this, mAccount, (ArrayList<String>) verifyList, mPhoneNumber, mCountryCode, (ArrayList<AuthFactor>) factors);
        }
    }

    /**
     * Same routing as the LoginResponse overload, but mAccount keeps the value from the Intent or
     * an earlier response.
     */
    @Override
    public void needAuthLogin(List<String> verifyList, List<AuthFactor> factors)
    {

        CommonUtils.logMessage(this, "登录流程走完，但是需要二次认证");
        PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, 0);
        mAuthCodeView.clearCode();
        if (SsoLoginManager.getInstance().loginConfig != null
                && SsoLoginManager.getInstance().loginConfig.showQrCode
                && factors != null && factors.size() > 0)
        {
            showProgress();
            mAuthFirstController.startAuthFlow(mCountryCode, mPhoneNumber, mAccount, factors);
        }
        else
        {
            AuthActivity.start(SmsCaptchaCodeActivity2.this, mAccount, (ArrayList<String>) verifyList, mPhoneNumber, mCountryCode, (ArrayList<AuthFactor>) factors);
        }

    }

    /**
     * Opens account selection with the mobile, inter code and ticket from the response. When the
     * response has no NativeMoreAccount, nothing happens.
     */
    @Override
    public void needSelectAccount(LoginResponse response)
    {
        NativeMoreAccount moreAccount = response.getData().getNativeMoreAccount();
        if (moreAccount != null)
        {
            CommonUtils.logMessage(this, moreAccount.toString());
            SelectAccountActivity.startSelectAccountActivity(this, moreAccount.getMobile(), moreAccount.getInterCode(), moreAccount.getMoreAccountTicket());
        }
    }
}
