/*
 * Shows the authentication factors handed over by the launching screen as a two-column grid and
 * routes each tap to a verification flow. SMS code goes through a phone and account check, trusted
 * device and face go through a YodaConfirm challenge, and assisted login opens a web page.
 * AccountLoginPresenter makes the requests and reports back through the LoginView callbacks below,
 * which open the next screen, show a toast or start login. The activity expects the extras written
 * by start(), and the presenter's associateResponse is shared state read by both the feedback menu
 * and onActivityResult.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.ssologin.LoginAuthState;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.AccountLoginPresenter;
import com.meituan.ssologin.presenter.LoginAssistedObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.utils.StatsReporter;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.view.adapter.AuthFactorAdapter;
import com.meituan.ssologin.view.api.LoginView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.meituan.ssologin.view.widget.ItemOffsetDecoration;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthListActivity extends BaseActivity implements LoginView {

    public RecyclerView mRecyclerView;

    public AuthFactorAdapter mAuthListAdapter;

    public AccountLoginPresenter mAuthListPresenter;

    public DialogHelper mDialogManager;

    public String mUname;
    /**
     * Joined with phone as "interCode-phone" for the phone and account check; for example "86" and
     * "5551234" give "86-5551234".
     */
    public String mInterCode; // 国家码
    public String phone; // 手机号
    /**
     * Read back from the intent in onCreate; initData leaves the grid untouched when this is null
     * or empty.
     */
    public ArrayList<AuthFactor> factorList;

    public static final String INTENT_KEY_UNAME = "intent_key_uname";
    public static final String INTENT_KEY_PHONE = "intent_key_phone";
    public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";
    public static final String INTENT_KEY_FACTOR_LIST = "intent_key_factor_list";
    /**
     * Passed to requestYodaCode and handed back in getRequesetCode, where only this value picks
     * the face check and any other value picks the device check.
     */
    public static final int YODA_VERYFY_FACE = 1;
    public static final int YODA_VERYFY_DEVICE = 2;

    static {
        Paladin.record(6184763455581764475L);
    }

    /**
     * The list goes in through the Serializable putExtra overload, which matches the
     * getSerializableExtra cast in onCreate.
     */
    public static void start(Activity activity, String account, ArrayList<AuthFactor> authFactorList, String phone, String interCode) {
        Intent intent = new Intent(activity, AuthListActivity.class);
        intent.putExtra(INTENT_KEY_UNAME, account);
        intent.putExtra(INTENT_KEY_FACTOR_LIST, authFactorList);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_INTER_CODE, interCode);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop, so older devices keep the default bar;
        // alpha 0 makes the white color fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上修改状态栏
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(CommonUtils.applyAlpha(getResources().getColor(R.color.white), 0));
            // postAtFrontOfQueue runs the dark-mode call on this thread's next message, ahead of
            // anything already queued, so it runs after onCreate returns.
            new Handler().postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    CommonUtils.setStatusBarDarkMode(AuthListActivity.this, false);
                }
            });
        }
        setContentView(Paladin.trace(R.layout.activity_auth_list));

        // The presenter receives this activity as its LoginView; it must exist before the click
        // listener and checkAssisted below use it.
        mAuthListPresenter = new AccountLoginPresenter(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAuthListAdapter = new AuthFactorAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ItemOffsetDecoration());
        mRecyclerView.setAdapter(mAuthListAdapter);
        mDialogManager = new DialogHelper(this);

        mUname = getIntent().getStringExtra(INTENT_KEY_UNAME);
        phone = getIntent().getStringExtra(INTENT_KEY_PHONE);
        mInterCode = getIntent().getStringExtra(INTENT_KEY_INTER_CODE);
        factorList = (ArrayList<AuthFactor>) getIntent().getSerializableExtra(INTENT_KEY_FACTOR_LIST);

        // Codes are compared ignoring case; a null factor or a code matching no branch does
        // nothing.
        mAuthListAdapter.listener = new AuthFactorAdapter.OnAuthFactorClickListener() {

            @Override
            public void onFactorClick(int position, AuthFactor factor) {
                if (factor == null) {
                    return;
                }
                CommonUtils.logMessage(this, "authlist item=" + factor.getCode() + "&mUname=" + mUname + "&phone" + phone);
                // On success the presenter calls checkedPhoneAndMisSuccess, which opens the SMS
                // code screen; failure comes back through checkedPhoneAndMisFailed or
                // needImgCaptcha.
                if (factor.getCode().equalsIgnoreCase("smsCode")) {
                    //短信验证码
                    mAuthListPresenter.checkPhoneAndMis(mInterCode + "-" + phone, mUname, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this), null);
                } else if (factor.getCode().equalsIgnoreCase("")) {
                    JTLoginActivity.startLogin(AuthListActivity.this, 2, mUname, phone);
                } else if (factor.getCode().equalsIgnoreCase("TrustedDevice")) {
                    // The presenter answers with getRequesetCode, carrying this type so the
                    // challenge result goes to the device check.
                    mAuthListPresenter.requestYodaCode(mUname, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this), YODA_VERYFY_DEVICE);
                } else if (factor.getCode().equalsIgnoreCase("face")) {
                    mAuthListPresenter.requestYodaCode(mUname, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this), YODA_VERYFY_FACE);
                }
            }
        };
        // The list is loaded only after the listener is attached, so every shown item is
        // clickable.
        initData();

        // Called with true here; the feedback menu's first item calls it again with false.
        mAuthListPresenter.checkAssisted(mUname, true);

        findViewById(R.id.mFeedBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback();
            }
        });
        // 配置不支持时隐藏反馈按钮
        if (SsoLoginManager.getInstance().loginConfig != null
                && !SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin()) {
            findViewById(R.id.mFeedBackBtn).setVisibility(View.GONE);
        }
        findViewById(R.id.mBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 反馈按钮
     */
    private void feedback() {
        // Any null link in this chain counts as not assisted; only a data status of exactly 1
        // turns on the assisted menu.
        boolean assisted = mAuthListPresenter.associateResponse != null
                && mAuthListPresenter.associateResponse.getData() != null
                && mAuthListPresenter.associateResponse.getData().getStatus() == 1;
        if (assisted) {
            //辅助登录
            final List<String> strings = new ArrayList<>();
            // The fixed help item sits at position 0, so each sheet position is one ahead of its
            // link. With oauthParams {A: urlA, B: urlB} the items are [help, A, B], and tapping B
            // (position 2) opens links.get(1), which is urlB.
            strings.add(getString(R.string.assist_help));
            final List<String> links = new ArrayList<>();
            Map<String, String> map = SsoLoginManager.getInstance().loginConfig.oauthParams;
            if (map != null && map.size() > 0) {
                // Each key and its value are added in the same step, so labels and links stay
                // aligned whatever order the map iterates in.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    strings.add(entry.getKey());
                    links.add(entry.getValue());
                }
            }
            mDialogManager.showBottomSheet(strings, new DialogHelper.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mDialogManager.dismissDialogs();
                    if (position == 0) {
                        mAuthListPresenter.checkAssisted(mUname, false);
                    } else {
                        CommonUtils.openLink(AuthListActivity.this, links.get(position - 1));
                    }

                }
            });
        } else {
            CommonUtils.showChoiceDialog(this, mDialogManager);
        }
    }

    private void initData() {
        // Replaces the adapter contents rather than appending, so a repeated call does not
        // duplicate items.
        if (factorList != null && factorList.size() > 0 && mAuthListAdapter != null) {
            mAuthListAdapter.factors.clear();
            mAuthListAdapter.factors.addAll(factorList);
            mAuthListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Privacy hooks wrap the whole result handling: beforeActivityResult runs first and
        // afterActivityResult runs last, whether or not the result is used.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            CommonUtils.logMessage(this, "同事辅助验证成功");
            RiskRuleLoginContext context = CommonUtils.getRiskRuleLoginContext(this);
            CommonUtils.logMessage(mAuthListPresenter, "loginAssisted account=" + mUname);
            // The ticket comes from the presenter's associateResponse data, the same response the
            // feedback menu checks.
            LoginUserVO loginUserVO = new LoginUserVO(context, mUname, mAuthListPresenter.associateResponse.getData().getTicket());
            // Only when the flag is on are the stored auth style, client id and tgc copied into
            // the request; otherwise the request carries just context, account and ticket.
            if (Boolean.valueOf(LoginAuthState.enabledFlag)) {
                loginUserVO.setAuthStyle(LoginAuthState.authStyle);
                loginUserVO.setClientId(LoginAuthState.clientId);
                loginUserVO.setTgc(LoginAuthState.tgc);
            }
            // Uptime is taken before the request is sent and handed to LoginAssistedObserver
            // together with the presenter, which receives the result.
            long startTime = SystemClock.uptimeMillis();
            mAuthListPresenter.loginBiz.loginByUserInfo(loginUserVO).compose(RxHelper.singleModeThread(mAuthListPresenter.view))
                    .subscribe(new LoginAssistedObserver(mAuthListPresenter, startTime));
        }
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that failed before the presenter was assigned; the
        // presenter is disposed before the base class tears down.
        if (mAuthListPresenter != null) {
            mAuthListPresenter.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        StatsReporter.reportModelClick(this, "", "", StatsReporter.newParamMap());
        CommonUtils.logMessage(this, "");
        // Progress is hidden first, the response data is converted to JSON and handed to
        // SsoLoginUtils.startLogin, and then the screen closes. Any exception is only logged,
        // which leaves this screen open.
        try {
            hideProgress();
            CommonUtils.logMessage(this, "onLoginSuccess loginResponse : " + loginResponse.toString());
            String loginData = SsoLoginUtils.loginDataToJson(loginResponse.getData());
            SsoLoginUtils.startLogin(this, loginData);
            CommonUtils.logMessage(this, "onLoginSuccess loginResponse : " + loginData + "， getAuthorizating ： " + Boolean.valueOf(LoginAuthState.enabledFlag));
            finish();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @Override
    public void needDegraded() {

    }

    @Override
    public void showProgress() {
        // Skips the loading dialog while the activity is finishing.
        if (!isFinishing()) {
            mDialogManager.showLoading(getString(R.string.pls_wait));
        }
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void onNeedCheckTodo(String statusMessage) {
        CommonWebViewActivity.startCheckTodoWeb(this, statusMessage);
    }

    @Override
    public void onError(int status, String message) {
        // The status code is not used; only the message is shown.
        ToastUtils2.show(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeviceAuthSuccess(LoginResponse response) {
        CommonUtils.logMessage(this, "设备认证登录成功");
        // Unlike onLoginSuccess, this opens DeviceTrustSuccessActivity with the JSON data and does
        // not finish this screen.
        try {
            String loginData = SsoLoginUtils.loginDataToJson(response.getData());
            DeviceTrustSuccessActivity.start(this, loginData);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void getAssistCode(String code) {
        CommonWebViewActivity.startAssist(AuthListActivity.this, code);
    }

    @Override
    public void getRequesetCode(String requestCode, int type) {
        CommonUtils.logMessage(this, "getRequesetCode code : " + requestCode + ", type : " + type);
        //人脸
        try {
            // The inner try lets a JSON failure be logged while the challenge still starts with
            // whatever keys were already put.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("faceFaqShowFaqEntry", true);
                jsonObject.put("faceFaqActionTitle", "人脸认证遇到问题");
                jsonObject.put("faceFaqActionTitleColor", "");
                // The cancel and error actions both jump to the same assist web page, with the
                // account appended unencoded as a query parameter.
                jsonObject.put("cancelActionJumpURL", "ssologin://www.sso.example/jiaotu/commonweb?openinapp=1&type=assist&account=" + mUname);
                jsonObject.put("errorActionJumpURL", "ssologin://www.sso.example/jiaotu/commonweb?openinapp=1&type=assist&account=" + mUname);
                jsonObject.put("errorActionTitle", "");
                jsonObject.put("cancelActionTitle", "");
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
            YodaConfirm yodaConfirm = YodaConfirm.getInstance(this, new YodaResponseListener() {
                @Override
                public void onYodaResponse(String code, String data) {
                    CommonUtils.logMessage(this, "getRequesetCode requestCode : " + code + ", responseCode : " + data);
                    // The type captured from the outer call decides which presenter check receives
                    // the challenge code and data.
                    if (type == YODA_VERYFY_FACE) {
                        mAuthListPresenter.checkYodaCode(mUname, code, data, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this));
                    } else {
                        mAuthListPresenter.checkDeviceYodaCode(mUname, code, data, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this));
                    }

                }

                @Override
                public void onCancel(String s) {
                    // Cancelling only logs; no state changes and no presenter call is made.
                    CommonUtils.logMessage("AuthFirstActivity", "onCancel:" + s);
                }

                @Override
                public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                    // Failures are reported with the account attached and then logged; the user is
                    // not shown a message here.
                    Map<String, Object> parm = StatsReporter.newParamMap();
                    parm.put("account", mUname);
                    StatsReporter.reportModelClick(AuthListActivity.this, "", "", parm);
                    CommonUtils.logMessage("AuthFirstActivity", "onError:" + requestCode + "---" + error.message);
                }
            });
            com.meituan.android.yoda.YodaSdkConfig yodaSdkConfig = com.meituan.android.yoda.YodaSdkConfig.create().setAbility(jsonObject);

            yodaSdkConfig.title = "";

            // The UI config must be registered before startConfirm, which launches the challenge
            // for the request code the presenter returned.
            yodaConfirm.registerBusinessUIConfig(yodaSdkConfig).startConfirm(requestCode);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void checkedPhoneAndMisSuccess() {
        CommonUtils.logMessage(this, "");
        // Reached after the phone and account check passes; the SMS screen gets phone, country
        // code and account separately, plus a from value of 2.
        Intent intent = new Intent(this, SmsCaptchaCodeActivity.class);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, phone);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mInterCode);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, mUname);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, 2);
        startActivity(intent);
    }

    @Override
    public void checkedPhoneAndMisFailed(String message) {
        CommonUtils.logMessage(this, "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + message);
        // The failure message is logged and also shown to the user.
        ToastUtils2.show(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void needImgCaptcha() {
        CommonUtils.logMessage(this, "");
        // When the image captcha is confirmed, the same phone and account check runs again;
        // cancelling does nothing.
        final ImgAuthCodeFragment imgAuthCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(mUname);
        imgAuthCodeFragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                mAuthListPresenter.checkPhoneAndMis(mInterCode + "-" + phone, mUname, CommonUtils.getRiskRuleLoginContext(AuthListActivity.this), null);
            }

            @Override
            public void onCancel() {

            }
        };
        // The fragment is added without a container, and commitAllowingStateLoss lets the commit
        // go through even after state has been saved, at the cost of that addition possibly not
        // being restored.
        getFragmentManager().beginTransaction().add(imgAuthCodeFragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }
}
