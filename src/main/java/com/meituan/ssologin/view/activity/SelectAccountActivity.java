/*
 * Lets a user whose phone number is linked to several accounts pick the one to log in with.
 * onCreate reads the phone number, country code and ticket from the launching intent and builds
 * the list view. It then asks LoginPresenter2 to load the accounts while a loading dialog shows,
 * and the presenter answers through the AccountLoginView callbacks implemented here. Tapping an
 * account either logs in through the presenter or opens a web login, whose token comes back
 * through onActivityResult. Later callbacks finish the screen on success, show dialogs for a
 * locked account or a required password change, or start a second-factor flow that relies on the
 * account stored in mSelectMis.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.SelectAccountInfo;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;
import com.meituan.ssologin.presenter.LoginPresenter2;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DebouncedClickListener;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.ForgetPasswordHelper;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.view.adapter.SelectAccountAdapter;
import com.meituan.ssologin.view.api.AccountLoginView;
import com.meituan.ssologin.view.widget.AccountSelectListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountActivity extends BaseActivity implements AccountLoginView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8058621446090016869L);
    }

    /**
     * Intent extra keys. startSelectAccountActivity writes them and onCreate reads them back, so
     * both sides must use these constants.
     */
    public static final String PHONE = "phone";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String TICKET = "moreAccountTicket";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_select_account));
        // The extras are read before initView because initView formats the description text from
        // mCountryCode and mPhoneNumber.
        mPhoneNumber = getIntent().getStringExtra(PHONE);
        mCountryCode = getIntent().getStringExtra(COUNTRY_CODE);
        moreTicket = getIntent().getStringExtra(TICKET);
        initView();
        // The helpers are created after initView, but the listeners set up there only use them
        // once a click happens, by which time onCreate has finished.
        mAuthFirstController = new AuthController(this);
        mDialogManager = new DialogHelper(this);
        accountPresenter = new LoginPresenter2(this);
        accountPresenter.loadAccountList(this,moreTicket,mCountryCode,mPhoneNumber);
        // This loading dialog is dismissed by onSelectAccountListSuccess or
        // onSelectAccountListFail, whichever the presenter calls.
        mDialogManager.showLoading(getResources().getString(R.string.loading));
    }

    /**
     * Builds the intent with the three extras that onCreate expects and sets
     * FLAG_ACTIVITY_NEW_TASK on it before starting.
     */
    public static void startSelectAccountActivity(Activity activity, String phone, String countryCode, String moreAccountTicket) {
        Intent intent = new Intent(activity, SelectAccountActivity.class);
        intent.putExtra(SelectAccountActivity.PHONE, phone);
        intent.putExtra(SelectAccountActivity.COUNTRY_CODE, countryCode);
        intent.putExtra(SelectAccountActivity.TICKET, moreAccountTicket);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void initView() {
        errorLayout = findViewById(R.id.mEmptyLayout);
        reloadView = findViewById(R.id.mReloadBtn);
        // Retry hides the error layout and repeats the first load with the same stored ticket,
        // country code and phone number.
        reloadView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                mDialogManager.showLoading(getResources().getString(R.string.loading));
                errorLayout.setVisibility(View.GONE);
                if (accountPresenter != null) {
                    accountPresenter.loadAccountList(SelectAccountActivity.this,moreTicket,mCountryCode,mPhoneNumber);
                }
            }
        });

        swipeRefreshLayout = findViewById(R.id.mRefreshLayout);
        // 关闭下拉加载功能
        swipeRefreshLayout.setEnabled(false);

        mDes = findViewById(R.id.mDes);
        // The select_account_des resource receives the country code first and the phone number
        // second, so its placeholders must follow that order.
        String des = String.format(getResources().getString(R.string.select_account_des), mCountryCode, mPhoneNumber);
        mDes.setText(des);

        mTitleText = findViewById(R.id.mTitleText);
        mTitleText.setText("选择账号");
        backView = findViewById(R.id.mBackBtn);
        backView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        swipeRefreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        selectableAdapter = new SelectAccountAdapter();
        recyclerView.setAdapter(selectableAdapter);
        // The listener is a public field on the adapter, and taps only reach this code once it has
        // been assigned here.
        selectableAdapter.selectListener = new AccountSelectListener() {
            @Override
            public void onAccountSelected(View view, SelectAccountInfo item, int position) {
                if (null == item) {
                    return;
                }
                CommonUtils.logMessage(SelectAccountActivity.this, "onItemClick loginChannel : " + item.getLoginChannel() + ", url : " + item.getUrl());
                // An item takes the direct account login when its channel is "sso" or its URL is
                // empty. For example, a non-sso item with an empty URL still logs in directly, and
                // only a non-sso item with a non-empty URL opens the web login.
                if ("sso".equals(item.getLoginChannel()) || TextUtils.isEmpty(item.getUrl())) {
                    // The chosen account is stored before the login call because
                    // onNeedModifyPassword and needAuthLogin read mSelectMis. The web-login branch
                    // leaves it unchanged.
                    mSelectMis = item.getAccount();
                    CommonUtils.logMessage(SelectAccountActivity.this, "onItemClick mSelectMis : " + mSelectMis + ", mCountryCode : " + mCountryCode + ", mPhoneNumber : " + mPhoneNumber);
                    accountPresenter.accountLogin(item.getAccount(), mCountryCode, mPhoneNumber, moreTicket, CommonUtils.getRiskRuleLoginContext(SelectAccountActivity.this));
                } else {
                    //打开第三方登录
                    CommonWebViewActivity.startPassportLogin(SelectAccountActivity.this, item.getUrl());
                }
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 is handled. The token login runs only when the result is
        // RESULT_OK, data is non-null and the "token" extra is non-empty; in every other case
        // nothing happens and no message is shown.
        if (requestCode == 102) {
            //使用返回的token登录，获取登录结果
            if ((null != data) && (resultCode == Activity.RESULT_OK)) {
                String token = data.getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    accountPresenter.channelLogin(token, CommonUtils.getRiskRuleLoginContext(SelectAccountActivity.this));
                }
            }
        }
    }

    @Override
    public void onSelectAccountListSuccess(SelectAccountListResponse response) {
        //如果页面已经关闭，则不再相应接口的回调
        if (isFinishing()) {
            return;
        }
        mDialogManager.dismissDialogs();
        errorLayout.setVisibility(View.GONE);
        if (selectableAdapter != null) {
            // The response list goes to addAccounts, and notifyDataSetChanged then redraws the
            // whole list.
            List<SelectAccountInfo> accounts = response.getData();
            selectableAdapter.addAccounts(accounts);
            selectableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectAccountListFail(String error) {
        //如果页面已经关闭，则不再相应接口的回调
        if (isFinishing()) {
            return;
        }
        // Unlike the success path, this one checks each view for null before touching it.
        if (mDialogManager != null) {
            mDialogManager.dismissDialogs();
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void needDegraded() {
        // Shows the degraded notice and starts the degraded login screen, while this activity
        // stays in place.
        ToastUtils2.showToastRes(this, R.string.degraded_info, 0);
        JTLoginActivity.startLoginForDegraded(SelectAccountActivity.this);
    }

    @Override
    public void onNeedModifyPassword(String msg) {
        // Confirming opens the forgot-password flow for mSelectMis, the account last tapped for a
        // direct login. Cancelling does nothing.
        mDialogManager.showAlertDialog(msg, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                ForgetPasswordHelper.openForgetPassword(SelectAccountActivity.this, mSelectMis, 2, null);
            }

            @Override
            public void onCancel() {
                //没有动作
            }
        }, "取消", "修改密码");
    }

    @Override
    public void onWarning(@NonNull String message) {

    }

    @Override
    public void onAccountLocked(@NonNull final String message) {
        CommonUtils.logMessage(this, "图形验证码页面  账号已被锁定 " + message);
        // The whole message is coloured with color_333333. The positive button dismisses the
        // dialog and calls the service line, and the negative button only dismisses it.
        SpannableString spannable = new SpannableString(message);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, message.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(spannable);
        builder.setPositiveButton(getString(R.string.call_6000), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CommonUtils.callService(SelectAccountActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.sso_ignore), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        CommonUtils.logMessage(this, "短信验证码登录成功");
        // Resets the stored SMS-code send time to 0, as needAuthLogin also does.
        PreferenceHelper.getInstance().putLong(SmsCaptchaCodeActivity.SP_KEY_SEND_CAPTCHA_TIME, 0L);
        CommonUtils.hideSoftInput(this);
        // finish runs only if the login data converts to JSON and startLogin returns normally; any
        // exception is logged and the screen stays open.
        try {
            SsoLoginUtils.startLogin(this, SsoLoginUtils.loginDataToJson(response.getData()));
            finish();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onNeedCheckTodo(String oauthTicket) {
        CommonWebViewActivity.startCheckTodoWeb(this, oauthTicket);
    }

    @Override
    public void onLoginFailed(String errorMessage) {
        CommonUtils.logMessage(this, "短信验证码登录失败" + errorMessage);
        // A null or empty error is logged only, and no toast is shown.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils2.showToast(this, errorMessage, 0);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void needAuthLogin(List<String> tempCodeList, List<AuthFactor> authFactorList) {
        CommonUtils.logMessage(this, "登录流程走完，但是需要二次认证");
        // sp中记录的发送验证码开始计时时间清空
        PreferenceHelper.getInstance().putLong(SmsCaptchaCodeActivity.SP_KEY_SEND_CAPTCHA_TIME, 0L);
        // 一次认证跳转二次认证
        if (null != SsoLoginManager.getInstance().loginConfig && SsoLoginManager.getInstance().loginConfig.showQrCode && null != authFactorList && authFactorList.size() > 0) {
            showProgress();
            // mSelectMis, the country code and the phone number are passed through so the second
            // factor targets the chosen account.
            mAuthFirstController.startAuthFlow(mCountryCode, mPhoneNumber, mSelectMis, authFactorList);
        } else {
            // The raw ArrayList casts match the parameter types that AuthActivity.start accepts.
            AuthActivity.start(this, mSelectMis, (ArrayList) tempCodeList, mPhoneNumber, mCountryCode, (ArrayList) authFactorList);
        }
    }

    @Override
    public void getAssistCode(String mis) {

    }

    @Override
    public void onAssistError(int getErrorCode, String getErrorMsg) {

    }

    @Override
    public void sendCodeNeedImgCaptcha() {

    }

    @Override
    public void verifyCodeNeedImgCaptcha() {

    }

    @Override
    public void onCaptchaInvalid(String captcha) {

    }

    /**
     * Created in onCreate and shared by list loading, account login and token login.
     */
    public LoginPresenter2 accountPresenter;

    /**
     * Filled by onSelectAccountListSuccess. Its selectListener is assigned in initView.
     */
    public SelectAccountAdapter selectableAdapter;

    /**
     * Found twice in initView. Pull-to-refresh stays disabled, and reloading is done with the
     * retry button.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;

    public TextView reloadView;

    /**
     * Shown when the list load fails, and hidden on success or retry.
     */
    public ConstraintLayout errorLayout;

    //向用户展示的是手机号-国家码
    public String mPhoneNumber;
    public String mCountryCode;

    //用户真实选取的mis
    public String mSelectMis;
    /**
     * The ticket from the launch intent, sent again with every list load and account login.
     */
    public String moreTicket;
    public DialogHelper mDialogManager;
    /**
     * Used only in needAuthLogin, for the second-factor path that requires showQrCode.
     */
    public AuthController mAuthFirstController;
    public TextView mTitleText;
    public TextView mDes;
    public TextView backView;
}
