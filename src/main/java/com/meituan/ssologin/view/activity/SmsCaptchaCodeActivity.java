/*
 * Sends an SMS or voice verification code to the phone number passed in the intent, lets the user
 * type it into AuthCodeView, and submits it through SsoLoginPresenter2. The FullLoginView
 * callbacks below react to send, verify and login outcomes. The entry origin in mFrom decides
 * several things: whether the code is verified or used for a direct SMS login, which help button
 * shows, and where a successful login leads. A 60-second resend cooldown survives relaunches
 * through a send timestamp kept in PreferenceHelper. onCreate either sends a fresh code or resumes
 * the countdown, sendCaptchaSuccess records the time and starts the RxJava timer, and login
 * success or a second-factor requirement resets the timestamp to 0. Image captcha, slider check
 * and colleague-assisted detours each end by re-sending, re-verifying or logging in through the
 * presenter.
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
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.SsoLoginPresenter2;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatsReporter;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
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

/**
 * 发送短信验证码页面
 */
public class SmsCaptchaCodeActivity extends BaseActivity implements FullLoginView {
    static {
        Paladin.record(-8579911359491524736L);
    }

    /**
     * Many methods begin with a PatchProxy guard built on this field; when isSupport reports true,
     * the call is handed to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DialogHelper mDialogManager;

    /**
     * Resend cooldown in seconds. onCreate compares elapsed whole seconds against it, and
     * beginTimer resets the countdown start back to it once a countdown ends.
     */
    public static long CODE_SECONDS = 60;
    public AuthCodeView mAuthCodeView;
    /**
     * 重新获取/再次获取 点击事件
     */
    public Button mTimerText;
    /**
     * 提示手机号文本
     */
    public TextView mPhoneText;
    /**
     * 同事辅助
     */
    public TextView mFeedbackBtn;
    /**
     * 同事辅助验证按钮
     */
    public TextView mAuthFailBtn;
    /**
     * 返回按钮
     */
    public TextView mBackBtn;

    /**
     * Timer的时间
     */
    public long mTimerBeginMs = CODE_SECONDS;
    /**
     * 计时操作句柄
     */
    public Disposable mTimerDisposable;
    /**
     * Origin codes read from the INTENT_KEY_FROM extra; a missing extra defaults to FROM_SMS_LOGIN
     * (0). verifyCaptcha uses them to choose between direct SMS login and code verification, and
     * FROM_DEVICE_TRUST also skips the stored cooldown.
     */
    public static final int FROM_SMS_LOGIN = 0;
    public static final int FROM_FORGET_PASSWORD = 1;
    public static final int FROM_VERIFY_PAGE = 2;
    public static final int FROM_FORCE_MODIFY_PASSWORD = 3;
    public static final int FROM_DEVICE_TRUST = 4;

    /**
     * Intent extra keys the launching screen sets. Phone and country code are joined as
     * country-phone for presenter calls made from onCreate, checkSmsCode and verifyCaptcha, and
     * are shown with a leading plus in mPhoneText.
     */
    public static String INTENT_KEY_PHONE_NUMBER = "key_phone_number";
    public static String INTENT_KEY_ACCOUNT = "key_account";
    public static String INTENT_KEY_FROM = "key_from";
    public static String INTENT_KEY_COUNTRY_CODE = "intent_key_country_code";

    /**
     * Preference key holding the wall-clock milliseconds of the last successful send outside the
     * device-trust flow. The value 0 is written after login success or a second-factor
     * requirement, so the next launch sends a new code.
     */
    public static String SP_KEY_SEND_CAPTCHA_TIME = "sp_key_send_captcha_time";
    public String mAccount;
    public String mPhoneNumber;
    public String mCountryCode;
    public int mFrom;
    /**
     * Set by sendCaptchaSuccess to whether the last code went out by voice, and forwarded with
     * every verify and SMS login request.
     */
    public boolean isVoiceVerify;

    public SsoLoginPresenter2 mPresenter;
    /**
     * Used only by needAuthLogin, which starts the second-factor flow when the login config asks
     * for auth factors.
     */
    public AuthController mAuthFirstController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_sms_captcha));

        mPhoneNumber = getIntent().getStringExtra(INTENT_KEY_PHONE_NUMBER);
        mCountryCode = getIntent().getStringExtra(INTENT_KEY_COUNTRY_CODE);
        mAccount = getIntent().getStringExtra(INTENT_KEY_ACCOUNT);
        // A missing origin extra yields 0, which is FROM_SMS_LOGIN.
        mFrom = getIntent().getIntExtra(INTENT_KEY_FROM, 0);

        mDialogManager = new DialogHelper(this);
        // The presenter is given the origin code as well as this view.
        mPresenter = new SsoLoginPresenter2(this, mFrom);
        mAuthFirstController = new AuthController(this);
        // initView has to run before the branch below, because beginTimer in the cooldown branch
        // disables mTimerText through disableTimerBtn.
        initView();
        // Device trust always requests a new code and never consults the saved send time.
        if (mFrom == FROM_DEVICE_TRUST) {
            mPresenter.sendLoginSmsCode(this, mCountryCode + "-" + mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(this));
        } else {
            long nowTime = System.currentTimeMillis();
            long savedSendTs = PreferenceHelper.getInstance().
                    getLong(SP_KEY_SEND_CAPTCHA_TIME, 0);

            // Elapsed whole seconds since the last send. Example: saved 10,000 ms, now 35,400 ms
            // gives 25 s; 25 < 60, so the countdown resumes at 35 without sending. A saved value
            // of 0 gives a huge difference and forces a send. If the clock moved backwards, the
            // result clamps to 0 and a full 60-second countdown starts without a send.
            long timeDiff = Math.max(0, (nowTime - savedSendTs) / 1000);
            if (timeDiff >= CODE_SECONDS) {
                //需要发送验证码
                mPresenter.sendLoginSmsCode(this, mCountryCode + "-" + mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(this));
            } else {
                //直接启动 Timer
                mTimerBeginMs = CODE_SECONDS - timeDiff;
                // Resumes the countdown from the remaining seconds only; no code is requested on
                // this path.
                beginTimer();
            }
        }
        // Click and input listeners are attached only after the initial send or countdown has been
        // started.
        bindEvent();
    }

    /**
     * Confirms switching to a voice code. The positive button asks the presenter for a voice code
     * (with 0 and null passed as the extra arguments) and clears any digits typed. The negative
     * button only closes the dialog.
     */
    private void showWarningDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sso_common_alert_dialog_style);
        builder.setTitle(R.string.voice_code);
        builder.setMessage(R.string.get_sms_code_warning);
        builder.setPositiveButton(R.string.ok_answer_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.sendCaptchaByVoice(mPhoneNumber, mCountryCode, 0, null, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));
                mAuthCodeView.clearCode();
            }
        });
        builder.setNegativeButton(R.string.cancel_answer_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Opened by the resend button: a bottom sheet with two entries. Position 0 clears input and
     * requests a new SMS. Position 1 opens the voice-code confirmation. Open dialogs are dismissed
     * before either action runs.
     */
    private void checkSmsCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        StatsReporter.reportModelClick(this, "", "", null);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.re_get_sms_code));
        items.add(getString(R.string.answer_voice_get_sms_code));
        mDialogManager.showTitledBottomSheet(getString(R.string.get_sms_code_way), items, new DialogHelper.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mDialogManager.dismissDialogs();
                if (position == 0) {
                    StatsReporter.reportModelClick(SmsCaptchaCodeActivity.this, "", "", null);
                    mAuthCodeView.clearCode();
                    mPresenter.sendLoginSmsCode(SmsCaptchaCodeActivity.this, mCountryCode + "-" + mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));
                } else if (position == 1) {
                    StatsReporter.reportModelClick(SmsCaptchaCodeActivity.this, "", "", null);
                    showWarningDialog();
                }
            }
        });
    }

    /**
     * Help entry for both the feedback and the assist buttons. When the presenter reports
     * assistance as available, a sheet lists colleague assist first and then the configured help
     * topics. Otherwise it falls back to the shared choice dialog.
     */
    private void feedBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (mPresenter.isAssisted()) {
            List<CharSequence> items = new ArrayList<>();
            final List<String> answers = new ArrayList<>();
            // Position 0 is always colleague assist. Each label is prefixed with four spaces of
            // indentation.
            items.add(new SpannableStringBuilder("    " + getString(R.string.assist_help)));
            // Empty placeholder so answers stays index-aligned with items; position 0 never reads
            // it.
            answers.add("");
            Map<String, String> assistHelp = SsoLoginManager.getInstance().loginConfig.assistHelp;
            // With a null or empty assistHelp map, the sheet holds only the assist entry.
            if (assistHelp != null && assistHelp.size() > 0) {
                for (Map.Entry<String, String> entry : assistHelp.entrySet()) {
                    items.add(new SpannableStringBuilder("    " + entry.getKey()));
                    answers.add(entry.getValue());
                }
            }
            mDialogManager.showSpannableBottomSheet(items, new DialogHelper.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mDialogManager.dismissDialogs();
                    if (position == 0) {
                        mPresenter.checkAssisted(mAccount, false);
                    } else {
                        // Any position above 0 opens the link stored for that topic. Example:
                        // position 2 opens the value of the second map entry in the map's
                        // iteration order.
                        CommonUtils.openLink(SmsCaptchaCodeActivity.this, answers.get(position));
                    }

                }
            });
        } else {
            CommonUtils.showChoiceDialog(this, mDialogManager);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The privacy aspect calls bracket the whole result handling, before and after the super
        // call.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 101 is logged as successful colleague-assisted
        // verification and completes login through loginAssisted. Any other request code or result
        // is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            CommonUtils.logMessage(this, "同事辅助验证成功");
            mPresenter.loginAssisted(mAccount, CommonUtils.getRiskRuleLoginContext(this));
        }
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    /**
     * Binds the views and sets the phone header. The origin decides which help button appears.
     */
    private void initView() {

        mAuthFailBtn = findViewById(R.id.auth_fail);

        mBackBtn = findViewById(R.id.mBackBtn);
        mPhoneText = (TextView) findViewById(R.id.mPhoneText);
        mTimerText = (Button) findViewById(R.id.mTimerText);
        mFeedbackBtn = findViewById(R.id.mFeedbackBtn);
        mAuthCodeView = findViewById(R.id.mAuthCodeView);
        mPhoneText.setText("正在发送验证码至 +" + mCountryCode + "-" + mPhoneNumber);
        // The verify page shows the assist button instead of feedback and asks the presenter about
        // assistance with true. feedBack's sheet relies on that state later.
        if (mFrom == FROM_VERIFY_PAGE) {
            mAuthFailBtn.setVisibility(View.VISIBLE);
            mFeedbackBtn.setVisibility(View.GONE);
            mPresenter.checkAssisted(mAccount, true);
        } else {
            mFeedbackBtn.setVisibility(View.VISIBLE);
            // When the login config is null the feedback button stays visible; it is hidden only
            // when a loaded config disables feedback.
            if (SsoLoginManager.getInstance().loginConfig != null) {
                if (!SsoLoginManager.getInstance().loginConfig.isFeedbackEnabled()) {
                    mFeedbackBtn.setVisibility(View.GONE);
                }
            }
            mAuthFailBtn.setVisibility(View.GONE);
        }

    }

    /**
     * 开始 timer 计时
     */
    private void beginTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // The resend button stays disabled for the whole countdown. It is re-enabled by the final
        // tick, or by failure paths such as sendCaptchaFailed and the slider or image-captcha
        // callbacks.
        disableTimerBtn();
        // Emits 0, 1, 2 and so on, starting immediately and then once per second, on the
        // computation scheduler. Items are observed on the main thread because they update
        // mTimerText.
        Observable.interval(0L, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick shows the seconds left. Example with mTimerBeginMs 35: tick 0
                        // shows 35, tick 34 shows 1, and tick 35 matches and ends the countdown.
                        if (aLong != mTimerBeginMs) {
                            mTimerText.setText((mTimerBeginMs - aLong) + "秒后重新获取");
                        } else {
                            enableTimerBtn();
                            // Resets the start value so the next beginTimer, for example after a
                            // later send succeeds, counts a full 60 seconds.
                            mTimerBeginMs = CODE_SECONDS;
                            if (mTimerDisposable != null) {
                                // Disposing here stops the endless interval; without it, ticks
                                // would keep arriving after the countdown ended.
                                mTimerDisposable.dispose();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CommonUtils.logException(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription handle is stored before the first tick, so both the
                        // final tick and onDestroy can stop the interval.
                        mTimerDisposable = disposable;
                    }
                });
    }

    private void enableTimerBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        // Restores the static resend label, replacing the countdown text.
        mTimerText.setText(getString(R.string.re_get));
        mTimerText.setEnabled(true);
    }

    private void disableTimerBtn() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        mTimerText.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any sheet or loading dialog and stops the countdown, so no tick tries to update
        // views of a destroyed activity.
        mDialogManager.dismissDialogs();
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
    }

    private void bindEvent() {
        mFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBack();
            }
        });
        mAuthFailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBack();
            }
        });
        //验证验证码
        mAuthCodeView.setOnCodeInputDown(new AuthCodeView.CodeInputListener() {
            @Override
            public void onCodeInput(String captchaCode) {
                // Fires once the code view reports that a full code has been entered.
                verifyCaptcha(captchaCode);
            }
        });
        mTimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the resend choices and clears the typed code at the same time.
                checkSmsCode();
                mAuthCodeView.clearCode();
            }
        });

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the screen does not clear the saved send time, so reopening within 60
                // seconds resumes the countdown.
                finish();
            }
        });

    }

    /**
     * Submits a completed code. SMS login exchanges phone and code directly for a login. The four
     * other origins verify the code instead. Any other origin value does nothing.
     */
    private void verifyCaptcha(String captchaCode) {
        if (PatchProxy.isSupport(new Object[]{captchaCode}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captchaCode}, this, changeQuickRedirect, false, "");
            return;
        }
        switch (mFrom) {
            case FROM_FORGET_PASSWORD:
            case FROM_VERIFY_PAGE:
            case FROM_FORCE_MODIFY_PASSWORD:
            case FROM_DEVICE_TRUST:
                // isVoiceVerify tells the presenter which channel issued the code being checked.
                mPresenter.verifyLoginSmsCode(this, isVoiceVerify, mAccount, mCountryCode + "-" + mPhoneNumber, captchaCode, CommonUtils.getRiskRuleLoginContext(this));
                break;
            case FROM_SMS_LOGIN:
                mPresenter.smsLogin(mAccount, mCountryCode + "-" + mPhoneNumber, captchaCode, isVoiceVerify, CommonUtils.getRiskRuleLoginContext(this));
                break;
        }
    }

    /**
     * Shows the warning with a dark text colour span covering the whole message. Both the confirm
     * button and any dismissal clear the typed code, so the user starts again.
     */
    @Override
    public void onWarning(@NonNull String message) {
        CommonUtils.logMessage(this, message + "");
        SpannableString spStr = new SpannableString(message);
        ForegroundColorSpan fBackColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.color_333333));
        spStr.setSpan(fBackColorSpan, 0, message.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setMessage(spStr);
        builder.setPositiveButton(getString(R.string.sso_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mAuthCodeView.clearCode();
                    }
                });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    @Override
    public void onAccountLocked(@NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "图形验证码页面  账号已被锁定 " + message);
        SpannableString spStr = new SpannableString(message);
        ForegroundColorSpan fBackColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.color_333333));
        spStr.setSpan(fBackColorSpan, 0, message.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                this);
        builder.setMessage(spStr);
        builder.setPositiveButton(getString(R.string.call_6000),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommonUtils.callService(SmsCaptchaCodeActivity.this);
                    }
                });
        builder.setNegativeButton(getString(R.string.sso_ignore),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    /**
     * Records the channel, updates the header, saves the send time and starts the resend
     * countdown.
     */
    @Override
    public void sendCaptchaSuccess(boolean isVoiceVerify) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVoiceVerify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVoiceVerify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
            return;
        }
        this.isVoiceVerify = isVoiceVerify;
        if (isVoiceVerify) {
            CommonUtils.logMessage(this, "");

            // On the voice path the header shows only country code and number, without the sent-to
            // wording used for SMS.
            mPhoneText.setText("" + mCountryCode + "-" + mPhoneNumber + "");
        } else {
            CommonUtils.logMessage(this, "发送短信验证码成功");
            mPhoneText.setText("验证码已发送至 +" + mCountryCode + "-" + mPhoneNumber);
        }
        // Device-trust sends are not saved, matching onCreate, which always sends for that origin.
        if (mFrom != FROM_DEVICE_TRUST) {
            PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, System.currentTimeMillis());
        }
        // Counts from mTimerBeginMs, which is 60 unless onCreate shortened it for a resumed
        // countdown.
        beginTimer();
    }

    @Override
    public void sendVoiceCaptchaSuccess() {

    }

    /**
     * Shows a non-empty error as a toast, marks the header as failed and re-enables the resend
     * button, so the user can retry immediately.
     */
    @Override
    public void sendCaptchaFailed(String errorInfo) {
        if (PatchProxy.isSupport(new Object[]{errorInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorInfo}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, errorInfo + "}");
        if (!TextUtils.isEmpty(errorInfo))
            ToastUtils2.showToast(this, errorInfo, Toast.LENGTH_SHORT);
        mPhoneText.setText("验证码发送失败");
        enableTimerBtn();
    }

    /**
     * Clears the input and hides the keyboard before opening the reset-password screen for the
     * same account. This screen stays on the back stack.
     */
    @Override
    public void jumpRestPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "跳转到重置密码");
        mAuthCodeView.clearCode();
        CommonUtils.hideSoftInput(this);
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("intent_key_account", mAccount);
        startActivity(intent);
    }

    /**
     * A rejected code is shown as a toast when non-empty, and the input is cleared for re-entry.
     */
    @Override
    public void verifyCaptchaFailed(String errorInfo) {
        if (PatchProxy.isSupport(new Object[]{errorInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorInfo}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, errorInfo + "}");
        if (!TextUtils.isEmpty(errorInfo))
            ToastUtils2.showToast(this, errorInfo, Toast.LENGTH_SHORT);
        mAuthCodeView.clearCode();
    }

    @Override
    public void showProgress() {
        // Loading dialog with an empty message.
        mDialogManager.showLoading("");
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
        // Refocuses the first digit box 500 ms after loading closes. Any exception from focusing
        // is swallowed so it cannot crash the screen.
        mAuthCodeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mAuthCodeView.focusFirstInput();
                } catch (Exception e) {

                }
            }
        }, 500);

    }

    /**
     * Sending needs an image captcha first. The resend button is re-enabled and an image-captcha
     * fragment is shown. Confirming it requests the SMS again.
     */
    @Override
    public void sendCodeNeedImgCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "发送短信验证码需要校验图形验证码");
        enableTimerBtn();
        ImgAuthCodeFragment fragment;
        // Forgot-password and forced-modify origins use the degraded fragment variant; all other
        // origins use the account variant.
        if (mFrom == FROM_FORCE_MODIFY_PASSWORD || mFrom == FROM_FORGET_PASSWORD) {
            fragment = ImgAuthCodeFragment.newInstance(mAccount, ImgAuthCodeFragment.degradedFrom);
        } else {
            fragment = ImgAuthCodeFragment.newInstanceForAccount(mAccount);
        }
        fragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.sendLoginSmsCode(SmsCaptchaCodeActivity.this, mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));
            }

            @Override
            public void onCancel() {

            }
        };
        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved.
        getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    /**
     * Verification needs an image captcha. After the captcha is confirmed, the code still held in
     * the code view is submitted again through verifyLoginSmsCode.
     */
    @Override
    public void verifyCodeNeedImgCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        ImgAuthCodeFragment fragment;
        if (mFrom == FROM_FORCE_MODIFY_PASSWORD || mFrom == FROM_FORGET_PASSWORD) {
            fragment = ImgAuthCodeFragment.newInstance(mAccount, ImgAuthCodeFragment.degradedFrom);
        } else {
            fragment = ImgAuthCodeFragment.newInstanceForAccount(mAccount);
        }
        fragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.verifyLoginSmsCode(SmsCaptchaCodeActivity.this, isVoiceVerify, mAccount, mPhoneNumber, mAuthCodeView.getAuthCode(), CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));
            }

            @Override
            public void onCancel() {

            }
        };
        getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    @Override
    public void onNeedCheckTodo(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "");
            return;
        }
        // Opens the pending-check page for the given url in the shared web view.
        CommonWebViewActivity.startCheckTodoWeb(this, url);
    }

    /**
     * Login succeeded but a second factor is required. The send time is reset so a later visit
     * sends a new code, and the typed code is cleared.
     */
    @Override
    public void needAuthLogin(List<String> Accounts, List<AuthFactor> authFactors) {
        if (PatchProxy.isSupport(new Object[]{Accounts, authFactors}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Accounts, authFactors}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "登录流程走完，但是需要二次认证");
        PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, 0);
        mAuthCodeView.clearCode();
        // The in-app factor flow runs only when the config exists, needAuthFactor is set and at
        // least one factor is given. Otherwise AuthActivity handles the second step.
        if (SsoLoginManager.getInstance().loginConfig != null
                && SsoLoginManager.getInstance().loginConfig.needAuthFactor
                && authFactors != null && authFactors.size() > 0) { //开始认证因子

            showProgress();
            // Loading is shown before the controller starts the factor flow.
            mAuthFirstController.startAuthFlow(mCountryCode, mPhoneNumber, mAccount, authFactors);

        } else {
            // The casts require the caller to pass ArrayList instances for both lists.
            AuthActivity.start(SmsCaptchaCodeActivity.this, mAccount, (ArrayList<String>) Accounts, mPhoneNumber, mCountryCode, (ArrayList) authFactors);
        }

    }

    @Override
    public void needAuthLogin(LoginResponse loginResponse) {

    }

    @Override
    public void getAssistCode(String assistUrl) {
        if (PatchProxy.isSupport(new Object[]{assistUrl}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{assistUrl}, this, changeQuickRedirect, false, "");
            return;
        }
        // Opens the assist page from the presenter's url in the shared web view.
        CommonWebViewActivity.startAssist(this, assistUrl);
    }

    @Override
    public void onAssistError(int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, "");
            return;
        }
        // Only the message is shown; the error code is not used.
        ToastUtils2.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Resets the saved send time, clears input and hides the keyboard, then serialises the login
     * data into JSON.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        CommonUtils.logMessage(this, "");
        PreferenceHelper.getInstance().putLong(SP_KEY_SEND_CAPTCHA_TIME, 0);
        mAuthCodeView.clearCode();
        CommonUtils.hideSoftInput(this);
        try {
            String loginDataJson = SsoLoginUtils.loginDataToJson(loginResponse.getData());
            // Device trust opens its success screen and leaves this one open. Other origins hand
            // the JSON to the login flow and finish this screen.
            if (mFrom == FROM_DEVICE_TRUST) {
                DeviceTrustSuccessActivity.start(this, loginDataJson);
            } else {
                SsoLoginUtils.startLogin(this, loginDataJson);
                finish();
            }
        } catch (Exception e) {
            // A failure while converting or starting is only logged, and the screen stays as it
            // is.
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onLoginFailed(String errorInfo) {
        if (PatchProxy.isSupport(new Object[]{errorInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorInfo}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "" + errorInfo);
        if (!TextUtils.isEmpty(errorInfo))
            ToastUtils2.showToast(this, errorInfo, Toast.LENGTH_SHORT);
        mAuthCodeView.clearCode();
    }

    /**
     * The code is no longer valid. A dialog offers to send a new one; choosing it clears input and
     * requests the SMS again. Any dismissal also clears the input.
     */
    @Override
    public void onCaptchaInvalid(String errorInfo) {
        if (PatchProxy.isSupport(new Object[]{errorInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorInfo}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "" + errorInfo);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(errorInfo);
        builder.setPositiveButton(getString(R.string.re_send_sms_captcha),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mAuthCodeView.clearCode();
                        mPresenter.sendLoginSmsCode(SmsCaptchaCodeActivity.this, mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));
                    }
                });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAuthCodeView.clearCode();
            }
        });
        builder.show();
    }

    /**
     * 需要修改密码时弹框提示，确认后跳转到修改密码
     */
    @Override
    public void onNeedModifyPassword(String ticket) {
        // The confirm button opens the forgot-password flow for mAccount, passing 2 and null as
        // given. Cancel does nothing.
        if (PatchProxy.isSupport(new Object[]{ticket}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ticket}, this, changeQuickRedirect, false, "");
            return;
        }
        mDialogManager.showAlertDialog(ticket, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                com.meituan.ssologin.utils.business.ForgetPasswordHelper.openForgetPassword(SmsCaptchaCodeActivity.this, mAccount, 2, null);
            }

            @Override
            public void onCancel() {

            }
        }, "", "");
    }

    /**
     * The send was held for a slider check. The message is shown, then the slider confirmation
     * starts with the given request code. Exceptions while starting it are logged and swallowed.
     */
    @Override
    public void onNeedSliderCheck(final String requestCode, String msg) {
        if (PatchProxy.isSupport(new Object[]{requestCode, msg}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, msg}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "onNeedSliderCheck requestCode : " + requestCode);
        ToastUtils2.showToast(this, msg, Toast.LENGTH_SHORT);
        try {
            YodaConfirm yodaConfirm = YodaConfirm.getInstance(this, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String requestCode, String result) {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity.this, "onNeedSliderCheck onYodaResponse requestCode : " + requestCode);
                    //二次sendSms
                    mPresenter.sendLoginSmsCode(SmsCaptchaCodeActivity.this, mPhoneNumber, mAccount, CommonUtils.getRiskRuleLoginContext(SmsCaptchaCodeActivity.this));

                }

                @Override
                public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity.this, "onNeedSliderCheck onError requestCode : " + requestCode);
                    // On a slider error or cancel, the resend button is enabled so the user can
                    // try again by hand.
                    enableTimerBtn();
                }

                @Override
                public void onCancel(String requestCode) {
                    CommonUtils.logMessage(SmsCaptchaCodeActivity.this, "onNeedSliderCheck onCancel requestCode : " + requestCode);
                    enableTimerBtn();
                }
            });
            yodaConfirm.startConfirm(requestCode);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void needDegraded() {
        // Tells the user the service is degraded and moves to the degraded login screen. This
        // screen stays open.
        ToastUtils2.showToast(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(this);
    }

    @Override
    public void needSelectAccount(LoginResponse loginResponse) {

    }
}
