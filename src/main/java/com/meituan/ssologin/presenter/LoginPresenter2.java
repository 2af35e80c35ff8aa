/*
 * Drives two login flows for an AccountLoginView: a third-party channel login from a ticket, and a
 * select-account flow that first loads the account list and then logs in with the chosen account.
 * Each of the three request methods builds a request and marks a start time with
 * SystemClock.uptimeMillis. It then runs the matching biz call through
 * RxHelper.singleModeThread(view) and hands the reply to an observer that reports timing and calls
 * the view. Channel login uses channelBiz with ChannelLoginSubscriber; the list fetch and the
 * account login use loginBiz, the latter with SelectAccountLoginSubscriber. The view is set in the
 * constructor, and those observers read it through getView.
 */
package com.meituan.ssologin.presenter;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.biz.impl.LoginBizImpl;
import com.meituan.ssologin.biz.impl.MobileAccountBizImpl;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.MobileAccountListReq;
import com.meituan.ssologin.entity.request.NativeSelectMobileAccountLoginReq;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.AccountLoginView;

/**
 * 第三方、选择账号登录表现层
 */
public final class LoginPresenter2 extends BasePresenter2 {

    /**
     * When PatchProxy.isSupport returns true for a method, the call is handed to
     * PatchProxy.accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5163191022220982225L);
    }

    public AccountLoginView view;
    public MobileAccountBizImpl loginBiz;
    public LoginBizImpl channelBiz;

    /**
     * Static accessor that ChannelLoginSubscriber, SelectAccountLoginSubscriber and the list
     * observer use to reach the view; it returns the view given to the constructor.
     */
    public static AccountLoginView getView(LoginPresenter2 presenter) {
        return presenter.view;
    }

    //登陆
    public LoginPresenter2(AccountLoginView loginView) {
        Object[] objArr = {loginView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa0b02ab325bed6e93314ad6167278f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa0b02ab325bed6e93314ad6167278f8");
            return;
        }
        this.view = loginView;
        // loginBiz serves both the account-list fetch and the select-account login, while
        // channelBiz serves only the channel login.
        loginBiz = new MobileAccountBizImpl();
        channelBiz = new LoginBizImpl();
    }

    /**
     * 第三方登录
     */
    public void channelLogin(String ticket, final RiskRuleLoginContext riskRuleLoginContext) {
        Object[] objArr = {ticket, riskRuleLoginContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c93c56997e290222a8ca923d97e54f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c93c56997e290222a8ca923d97e54f4");
            return;
        }
        // uptimeMillis counts from boot and excludes deep sleep, so wall-clock changes do not
        // affect it; the value goes to ChannelLoginSubscriber for its timing report.
        final long startTime = SystemClock.uptimeMillis();
        // The client id is read from the SsoLoginManager singleton's loginConfig, so that config
        // must be in place before this call.
        AccountChannelLoginRequest request = new AccountChannelLoginRequest(ticket, SsoLoginManager.getInstance().loginConfig.clientId, riskRuleLoginContext);
        channelBiz.accountChannelLogin(request).compose(RxHelper.singleModeThread(view)).subscribe(new ChannelLoginSubscriber(this, startTime));

    }

    /**
     * 选择账号列表
     */
    public void loadAccountList(final Context context, final String encryptKey, final String accountType, final String identity) {
        Object[] objArr = {context, encryptKey, accountType, identity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "899c7e9996b8ce1a683b40804028c698", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "899c7e9996b8ce1a683b40804028c698");
            return;
        }
        // Unlike the other two calls, this one derives the risk context from the Context through
        // CommonUtils instead of taking it from the caller.
        final MobileAccountListReq mobileAccountListReq = new MobileAccountListReq(encryptKey, accountType, identity, CommonUtils.getRiskRuleLoginContext(context));
        final long startTime = SystemClock.uptimeMillis();
        // This observer's onStart does nothing, so, unlike ChannelLoginSubscriber, it does not add
        // its subscription to the presenter's disposables.
        loginBiz.getMobileAccountList(mobileAccountListReq).compose(RxHelper.singleModeThread(view)).subscribe(new KNetObserver<SelectAccountListResponse>() {
            // The observer has its own patch-hook field, separate from the presenter's, and
            // onResult and onFailure below check this one.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(io.reactivex.disposables.Disposable d) {
                // do nothing
            }

            @Override
            public void onResult(SelectAccountListResponse selectAccountListResponse) {
                Object[] objArr = {selectAccountListResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "4c9970c6463ba9ae8203f50f7ae588f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "4c9970c6463ba9ae8203f50f7ae588f4");
                    return;
                }
                LoginEventTracker.reportTiming("sso_load_account_list", selectAccountListResponse.getCode(), startTime);
                CommonUtils.logMessage(this, "getSelectAccountList onResult code : " + selectAccountListResponse.getCode());
                // Code 200 reaches the view as a success. Any other code is logged and timed, and
                // the view gets a failure callback.
                if (selectAccountListResponse.getCode() == 200) {
                    getView(LoginPresenter2.this).onSelectAccountListSuccess(selectAccountListResponse);
                } else {
                    // The failure text carries only the code; for example, code 500 reaches the
                    // view as "code : 500".
                    getView(LoginPresenter2.this).onSelectAccountListFail("code : " + selectAccountListResponse.getCode());
                }
            }

            @Override
            public void onFailure(String error) {
                Object[] objArr = {error};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "61b6afebc79979861c489aa55fbdd23b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "61b6afebc79979861c489aa55fbdd23b");
                    return;
                }
                // There is no response here, so the fixed value 3 is reported as the code, and the
                // raw error text goes to the view unchanged.
                LoginEventTracker.reportTiming("sso_load_account_list", 3, startTime);
                CommonUtils.logMessage(this, "getSelectAccountList onFailure error : " + error);
                getView(LoginPresenter2.this).onSelectAccountListFail(error);

            }
        });
    }

    /**
     * 选择账号登录
     */
    public void accountLogin(String opAccount, String loginType,
                                     String encryptKey, String verifyCode, final RiskRuleLoginContext riskRuleLoginContext) {
        Object[] objArr = {opAccount, loginType, encryptKey, verifyCode, riskRuleLoginContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57bb8f8691367b7f997cdcc798b8329d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57bb8f8691367b7f997cdcc798b8329d");
            return;
        }

        // Carries the chosen account, login type, encryptKey and verifyCode, plus the configured
        // client id and the risk context the caller supplied.
        final NativeSelectMobileAccountLoginReq request =
                new NativeSelectMobileAccountLoginReq(opAccount, loginType, encryptKey, verifyCode, SsoLoginManager.getInstance().loginConfig.clientId, riskRuleLoginContext);
        final long startTime = SystemClock.uptimeMillis();
        // SelectAccountLoginSubscriber maps the reply's code and data type to the matching view
        // callback.
        loginBiz.selectMobileAccountLogin(request).compose(RxHelper.singleModeThread(view)).subscribe(new SelectAccountLoginSubscriber(this, startTime));
    }

}
