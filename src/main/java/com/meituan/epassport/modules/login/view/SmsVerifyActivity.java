/*
 * Runs the second step of a login: an SMS code is sent to the user's phone, and the code the user
 * types is checked together with the login and password from the first step. The calling intent
 * supplies the login, the password, a masked phone number, part key, part type, background source
 * and a behavior flag. Button clicks go to a SmsVerifyContract.Presenter. The presenter reports
 * back through the view callbacks: sent, countdown, and login success or failure. When login
 * succeeds, the account is saved and the result goes to a global login callback.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseActivity;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.SmsVerifyContract;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.SmsVerifyPresenter;
import com.meituan.epassport.network.errorhanding.BizExceptionHandler;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;

import rx.Observable;
import rx.functions.Action1;

public class SmsVerifyActivity extends BaseActivity implements SmsVerifyContract.View {

    public static final String LOGIN = "login";
    public static final String PASSWORD = "password";
    public static final String MASK_MOBILE = "maskmobile";
    public static final String PART_KEY = "partKey";
    public static final String BG_SOURCE = "mBgSource";
    public static final String PART_TYPE = "partType";
    public static final String BEHAVIOR = "behavior";
    private TextView mCaptchaPhone;

    private EditText mCaptchaEdit;
    private Button mCaptchaBtn;
    private ImageView mIvClear;

    private Button mCommitBtn;

    private String mLogin;
    private String mPassword;
    private String mMaskMobile;
    private String mPartKey;
    private String mBgSource;
    private String mPartType;
    /**
     * 0 means plain login. Any other value relabels the toolbar and the commit button as user
     * verification, and getBehavior returns it to the base class or presenter.
     */
    private int mBehavior;


    private SmsVerifyContract.Presenter mPresenter;


    @Override
    public int getBehavior() {
        return mBehavior;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.biz_login_verify_sms, true);

        // The order of these calls matters. findView must run before initData, because initData
        // writes to mCaptchaPhone and clicks mCaptchaBtn. initData must run before initToolBar,
        // because initToolBar reads mBehavior. The presenter is created first, so it already
        // exists when those clicks are handled.
        mPresenter = createPresenter();
        findView();
        initData();
        initToolBar();
    }

    public SmsVerifyContract.Presenter createPresenter() {
        return new SmsVerifyPresenter(this, SchedulerProvider.getInstance());
    }


    private void initData() {
        Intent intent = getIntent();
        // With no intent, every field stays null and the first SMS request is skipped.
        if (intent == null) {
            return;
        }
        mLogin = intent.getStringExtra(LOGIN);
        mPassword = intent.getStringExtra(PASSWORD);
        mMaskMobile = intent.getStringExtra(MASK_MOBILE);
        mPartKey = intent.getStringExtra(PART_KEY);
        mBgSource = intent.getStringExtra(BG_SOURCE);
        mPartType = intent.getStringExtra(PART_TYPE);
        // The behavior flag defaults to 0, the plain login mode, when the extra is missing.
        mBehavior = intent.getIntExtra(BEHAVIOR, 0);
        if (!TextUtils.isEmpty(mMaskMobile)) {
            // The masked number fills a placeholder in the caption string. When there is no masked
            // number, the caption keeps its text from the layout.
            mCaptchaPhone.setText(String.format(getString(R.string.biz_phone_captcha), mMaskMobile));
        }
        // Request the first SMS code right away
        mCaptchaBtn.performClick();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the activity pauses, the presenter is asked to drop its subscriptions.
        mPresenter.unSubscribe();
    }

    private void findView() {
        mCaptchaPhone = (TextView) findViewById(R.id.captcha_phone);
        mCaptchaEdit = (EditText) findViewById(R.id.captcha_edit);
        mCaptchaBtn = (Button) findViewById(R.id.captcha_btn);
        mIvClear = (ImageView) findViewById(R.id.biz_iv_clear);
        mCommitBtn = (Button) findViewById(R.id.commit_btn);
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());

        Observable<CharSequence> userNameObs = RxTextView.textChanges(mCaptchaEdit);
        Observable<Boolean> focusObs = RxView.focusChanges(mCaptchaEdit);
        // The clear icon's visibility is driven by two streams: the text changes and the focus
        // changes of the code field.
        ObservableUtil.handleClearBtn(mIvClear, userNameObs, focusObs);
        ObservableUtil.handleClearBtnClick(mIvClear, mCaptchaEdit);

        mCaptchaEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter submits, so one press fires the commit once and
                // not twice. Returning false lets the field handle the key as it normally would.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mCommitBtn.performClick();
                }
                return false;
            }
        });

        RxView.clicks(mCaptchaBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The request carries only the login and the part and source values; the password
                // is sent only with the commit.
                mPresenter.sendSmsPassword(mLogin, mPartKey, mPartType, mBgSource);
            }
        });

        RxView.clicks(mCommitBtn).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String password = mCaptchaEdit.getText().toString();
                // An empty code never reaches the presenter. The user only sees a toast instead.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(SmsVerifyActivity.this, "短信验证码不能为空");
                } else {
                    mPresenter.verifyAndLogin(mLogin, mPassword, password, mPartKey, mPartType, mBgSource);
                }
            }
        });
    }

    private void initToolBar() {
        if (mBehavior == 0) {
            setToolbarTitle(R.string.biz_account_login);
        } else {
            mCommitBtn.setText(R.string.verify_user);
            setToolbarTitle(R.string.verify_user);
        }
        setToolbarTitleSize(18);
        setRightViewTextSize(18);
        setRightViewTextColor(R.color.biz_common_green);
    }

    @Override
    public void smsAlreadySend() {
        mCaptchaBtn.setText(R.string.biz_retrieve_code_send);
        // The button stays disabled until countdown reaches 0, so no second request can be sent
        // meanwhile.
        mCaptchaBtn.setEnabled(false);

    }

    @Override
    public void countdown(int time) {
        // Each tick shows the remaining count as a retry label; for example, 5 shows "5s后重试". At 0
        // the label is replaced at once with the retrieve-code text, and the button is enabled
        // again.
        mCaptchaBtn.setText(String.format(Locale.getDefault(), "%ds后重试", time));

        if (time == 0) {
            mCaptchaBtn.setText(R.string.biz_retrieve_code);
            mCaptchaBtn.setEnabled(true);
        }
    }

    @Override
    public void loginSuccess(User user) {
        // The account and its history entry are saved before the callback is checked. Without a
        // callback they stay saved, but the screen shows a failure toast and stays open.
        BizPersistUtil.saveAccountInfo(this, user);
        BizPersistUtil.saveAccountToHistory(this, user.getLogin());
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            callback.onLoginSuccess(this, user);
            finish();
        } else {
            ToastUtil.show(this, "登录失败,请稍后重试");
        }
    }

    @Override

    public void loginFailed(Throwable throwable) {
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            // The throwable passes through BizExceptionHandler before it reaches the callback.
            // Unlike the success path, the activity stays open here, so the user can try again.
            callback.onLoginFailure(this, BizExceptionHandler.handleException(throwable));
        } else {
            ToastUtil.show(this, "登录失败,请稍后重试");
        }
    }
}
