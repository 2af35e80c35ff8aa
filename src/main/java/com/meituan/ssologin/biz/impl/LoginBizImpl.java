/*
 * Implements AccountApi as a thin layer over the SSO service obtained from BaseApi. Each method
 * first checks whether the static changeQuickRedirect hook supplies a replacement for it. If not,
 * it forwards its arguments, sometimes wrapped in a request object, to one getSsoService() call
 * and returns that call's Observable unchanged. No state is kept between calls. The only values
 * read from outside the arguments are the static hook and the login configuration of the
 * SsoLoginManager singleton, used when building assisted-request and account-channel requests.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.biz.api.AccountApi;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.AccountChannelRequestDTO;
import com.meituan.ssologin.entity.request.AccountListRequestDTO;
import com.meituan.ssologin.entity.request.AssociateAssistedRequestCodeRequestDTO;
import com.meituan.ssologin.entity.request.CheckTodoRequest;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.request.PwdLoginRequest;
import com.meituan.ssologin.entity.response.AccountChannelResponseVO;
import com.meituan.ssologin.entity.response.AccountListResponse;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.DegradedResponse;
import com.meituan.ssologin.entity.response.EncryptionKeyResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.LoginWaysResponse;
import com.meituan.ssologin.entity.response.YodaCodeResponse;

import io.reactivex.Observable;

public final class LoginBizImpl extends BaseApi implements AccountApi {
    /**
     * Static hook passed to every PatchProxy guard in this class. The normal method bodies run
     * unless it supplies a replacement for the method being called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is loaded, passing a fixed id to Paladin.record.
        Paladin.record(-3686892589228050102L);
    }

    @Override
    public final Observable<LoginWaysResponse> getLoginWays(String account) {
        // PatchProxy.isSupport receives the arguments, this instance, the static hook and a
        // per-method key string. When it reports a replacement, accessDispatch runs it with the
        // same arguments and its result is cast to the declared Observable type. The same guard
        // opens every method here and must list the method's arguments in their declared order.
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, "a1d01c5fe21e4155eba66755818f2f0d", 4611686018427387904L)) {
            return (Observable<LoginWaysResponse>) PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, "a1d01c5fe21e4155eba66755818f2f0d");
        } else {
            // Passes the account through unchanged; no null or blank check is made before the
            // service call.
            return this.getSsoService().queryLoginWays(account);
        }
    }

    @Override
    public final Observable<LoginWaysResponse> getLoginWaysList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "082f1197c82ea9be649441f9de900b49", 4611686018427387904L)) {
            return (Observable<LoginWaysResponse>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "082f1197c82ea9be649441f9de900b49");
        } else {
            // No account is sent, unlike getLoginWays, and the service's queryDefaultLoginWays
            // call answers instead.
            return this.getSsoService().queryDefaultLoginWays();
        }
    }

    @Override
    public final Observable<LoginResponse> loginWithAccount(String account, String pwd, RiskRuleLoginContext riskContext) {
        if (PatchProxy.isSupport(new Object[]{account, pwd, riskContext}, this, changeQuickRedirect, false, "1837134d6d6c7e2adffed98f3e9b6ed8", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{account, pwd, riskContext}, this, changeQuickRedirect, false, "1837134d6d6c7e2adffed98f3e9b6ed8");
        } else {
            // Builds the three-argument PwdLoginRequest, which has no spySinkId. loginWithTicket
            // builds the four-argument form, and both go to the same pwdLogin call.
            final PwdLoginRequest request = new PwdLoginRequest(account, pwd, riskContext);
            return this.getSsoService().pwdLogin(request);
        }
    }

    @Override
    public final Observable<LoginResponse> loginWithTicket(String account, String pwd, String spySinkId, RiskRuleLoginContext riskContext) {
        if (PatchProxy.isSupport(new Object[]{account, pwd, spySinkId, riskContext}, this, changeQuickRedirect, false, "92e40dcf6654aa161d0b3f13c654534c", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{account, pwd, spySinkId, riskContext}, this, changeQuickRedirect, false, "92e40dcf6654aa161d0b3f13c654534c");
        } else {
            // Same pwdLogin call as loginWithAccount. The only difference is the extra spySinkId
            // carried in the request.
            final PwdLoginRequest request = new PwdLoginRequest(account, pwd, spySinkId, riskContext);
            return this.getSsoService().pwdLogin(request);
        }
    }

    @Override
    public final Observable<EncryptionKeyResponse> getEncryptionKey2(String account, RiskRuleLoginContext riskContext) {
        if (PatchProxy.isSupport(new Object[]{account, riskContext}, this, changeQuickRedirect, false, "5db95fa2726b97a4d164632565c978dc", 4611686018427387904L)) {
            return (Observable<EncryptionKeyResponse>) PatchProxy.accessDispatch(new Object[]{account, riskContext}, this, changeQuickRedirect, false, "5db95fa2726b97a4d164632565c978dc");
        } else {
            // Reuses PwdLoginRequest with an empty string in the password position, so the request
            // to getEncryptionKey is built from the account and risk context.
            final PwdLoginRequest request = new PwdLoginRequest(account, "", riskContext);
            return this.getSsoService().getEncryptionKey(request);
        }
    }

    @Override
    public final Observable<DegradedResponse> getDegradedResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "323f19a0a9f42d00982a92c6978297b5", 4611686018427387904L)) {
            return (Observable<DegradedResponse>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "323f19a0a9f42d00982a92c6978297b5");
        } else {
            // Takes no input; the response comes straight from the service's getDegradedMethod
            // call.
            return this.getSsoService().getDegradedMethod();
        }
    }

    @Override
    public final Observable<YodaCodeResponse> getYodaCode(String ticket, RiskRuleLoginContext context) {
        if (PatchProxy.isSupport(new Object[]{ticket, context}, this, changeQuickRedirect, false, "96f1e728221545583fcfacb0c041256d", 4611686018427387904L)) {
            return (Observable<YodaCodeResponse>) PatchProxy.accessDispatch(new Object[]{ticket, context}, this, changeQuickRedirect, false, "96f1e728221545583fcfacb0c041256d");
        } else {
            // Wraps the ticket and risk context in a LoginUserVO; the constructor takes the
            // context first, then the ticket.
            return this.getSsoService().getYodaRequestCode(new LoginUserVO(context, ticket));
        }
    }

    @Override
    public final Observable<LoginResponse> loginWithLoginUser(LoginUserVO loginUserVO) {
        if (PatchProxy.isSupport(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "a92174d11870def90b4db439785ebaf1", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "a92174d11870def90b4db439785ebaf1");
        } else {
            // loginWithLoginUser, loginByUserVo and loginByUserInfo all accept a LoginUserVO but
            // reach three different service calls. Here it is chechYodaResponse, below it is
            // chechDeviceYodaResponse and then loginAssistResponse, so a caller must choose the
            // method matching the call it needs.
            return this.getSsoService().chechYodaResponse(loginUserVO);
        }
    }

    @Override
    public final Observable<LoginResponse> loginByUserVo(LoginUserVO loginUserVO) {
        if (PatchProxy.isSupport(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "63b571cfaad04d36a5acefa63fd38781", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "63b571cfaad04d36a5acefa63fd38781");
        } else {
            // Same input type as loginWithLoginUser, but sent to chechDeviceYodaResponse.
            return this.getSsoService().chechDeviceYodaResponse(loginUserVO);
        }
    }

    @Override
    public final Observable<LoginResponse> loginByUserInfo(LoginUserVO loginUserVO) {
        if (PatchProxy.isSupport(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "ea14fdfb69a7989416be6810b404d73d", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{loginUserVO}, this, changeQuickRedirect, false, "ea14fdfb69a7989416be6810b404d73d");
        } else {
            // Same input type again, sent to loginAssistResponse.
            return this.getSsoService().loginAssistResponse(loginUserVO);
        }
    }

    @Override
    public final Observable<LoginResponse> checkTodo(CheckTodoRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "6eb452a76fcda7afe4b71987160abf88", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "6eb452a76fcda7afe4b71987160abf88");
        } else {
            // The CheckTodoRequest is forwarded exactly as the caller built it, to checkTodoLogin.
            return this.getSsoService().checkTodoLogin(request);
        }
    }

    @Override
    public final Observable<LoginResponse> accountChannelLogin(AccountChannelLoginRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "b2046d98e94e3209d24e171e385fd3d5", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "b2046d98e94e3209d24e171e385fd3d5");
        } else {
            // accountChannelLogin maps to the service's checkThirdLogin call.
            return this.getSsoService().checkThirdLogin(request);
        }
    }

    @Override
    public final Observable<AccountListResponse> getAccountList2(AccountListRequestDTO accountListRequestDTO) {
        if (PatchProxy.isSupport(new Object[]{accountListRequestDTO}, this, changeQuickRedirect, false, "e2b8b8daa8ca4206cf229daa334e715d", 4611686018427387904L)) {
            return (Observable<AccountListResponse>) PatchProxy.accessDispatch(new Object[]{accountListRequestDTO}, this, changeQuickRedirect, false, "e2b8b8daa8ca4206cf229daa334e715d");
        } else {
            // getAccountList2 and loginByAccountList take the same AccountListRequestDTO type.
            // This one fetches via getAccountList and yields an AccountListResponse.
            return this.getSsoService().getAccountList(accountListRequestDTO);
        }
    }

    @Override
    public final Observable<LoginResponse> loginByAccountList(AccountListRequestDTO accountListRequestDTO) {
        if (PatchProxy.isSupport(new Object[]{accountListRequestDTO}, this, changeQuickRedirect, false, "4c4aee9085bda7cff395a897b6ec9632", 4611686018427387904L)) {
            return (Observable<LoginResponse>) PatchProxy.accessDispatch(new Object[]{accountListRequestDTO}, this, changeQuickRedirect, false, "4c4aee9085bda7cff395a897b6ec9632");
        } else {
            // Sends the DTO to changeAccount and yields a LoginResponse rather than a list.
            return this.getSsoService().changeAccount(accountListRequestDTO);
        }
    }

    @Override
    public final Observable<AssociateAssistedRequestCodeResponseVO> getAssistedRequestCode(String ticket) {
        if (PatchProxy.isSupport(new Object[]{ticket}, this, changeQuickRedirect, false, "5d5f9899a5b675baf47d3c4f6aeb5d9f", 4611686018427387904L)) {
            return (Observable<AssociateAssistedRequestCodeResponseVO>) PatchProxy.accessDispatch(new Object[]{ticket}, this, changeQuickRedirect, false, "5d5f9899a5b675baf47d3c4f6aeb5d9f");
        } else {
            // The clientId is read from the SsoLoginManager singleton's loginConfig at call time,
            // so it reflects whatever configuration is set when the method runs.
            return this.getSsoService().checkAssisted(new AssociateAssistedRequestCodeRequestDTO(ticket, SsoLoginManager.getInstance().loginConfig.clientId));
        }
    }

    @Override
    public final Observable<AccountChannelResponseVO> getAccountChannels(final String appId, final String ssoId, final String requestSouce, RiskRuleLoginContext riskRuleLoginContext) {
        if (PatchProxy.isSupport(new Object[]{appId, ssoId, requestSouce, riskRuleLoginContext}, this, changeQuickRedirect, false, "56d65be54d26bf8b99c2dba402d3c3b0", 4611686018427387904L)) {
            return (Observable<AccountChannelResponseVO>) PatchProxy.accessDispatch(new Object[]{appId, ssoId, requestSouce, riskRuleLoginContext}, this, changeQuickRedirect, false, "56d65be54d26bf8b99c2dba402d3c3b0");
        } else {
            // Defaults kept when loginConfig is null: banner flag "0" and a null clientId.
            String number = "0";
            String clientId = null;
            if (SsoLoginManager.getInstance().loginConfig != null) {
                final boolean b = SsoLoginManager.getInstance().loginConfig.showBanner;
                // showBanner is sent as a string. Example: showBanner true with clientId set gives
                // a request carrying "1" and that clientId; showBanner false gives "0".
                number = (b ? "1" : "0");
                clientId = SsoLoginManager.getInstance().loginConfig.clientId;
            }
            // The constructor order is appId, ssoId, requestSouce, clientId, banner flag, risk
            // context. Several of these are Strings, so swapping two of them would not be caught
            // by the compiler.
            return this.getSsoService().getAccountChannelInfo(
                    new AccountChannelRequestDTO(appId, ssoId, requestSouce, clientId, number, riskRuleLoginContext));
        }
    }
}
