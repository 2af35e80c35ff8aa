/*
 * Declares the account-login operations, each returning an RxJava Observable that emits one typed
 * response. Several calls take a user fingerprint string and a RiskRuleLoginContext alongside
 * their own inputs. Others wrap everything in a single request object such as LoginUserVO or
 * AccountListRequestDTO.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.AccountListRequestDTO;
import com.meituan.ssologin.entity.request.CheckTodoRequest;
import com.meituan.ssologin.entity.request.LoginUserVO;
import com.meituan.ssologin.entity.response.AccountChannelResponseVO;
import com.meituan.ssologin.entity.response.AccountListResponse;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.DegradedResponse;
import com.meituan.ssologin.entity.response.EncryptionKeyResponse;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.LoginWaysResponse;
import com.meituan.ssologin.entity.response.YodaCodeResponse;

import io.reactivex.Observable;

/**
 * 类描述：账号登录相关接口 api
 */
public interface AccountApi {

    //获取各登录方式配置
    Observable<LoginWaysResponse> getLoginWays(String xUserFingerprint);

    //获取mis账号列表
    Observable<AccountListResponse> getAccountList2(AccountListRequestDTO accountListRequest);

    //Mis账号登录
    Observable<LoginResponse> loginByAccountList(AccountListRequestDTO accountRequest);

    //邮箱密码登录
    Observable<LoginResponse> loginWithAccount(String xUserFingerprint, String captchaToken, RiskRuleLoginContext riskRuleLoginContext);

    //各环境登录
    Observable<LoginResponse> loginByUserVo(LoginUserVO loginUserVO);

    //账号信息登录
    Observable<LoginResponse> loginByUserInfo(LoginUserVO loginUserVO);

    /**
     * Shares its parameter and result types with loginByUserVo and loginByUserInfo. Callers must
     * therefore choose among the three by name, since the signatures do not tell them apart.
     */
    Observable<LoginResponse> loginWithLoginUser(LoginUserVO loginUserVO);

    //外部Token免登
    Observable<LoginResponse> loginWithTicket(String xUserFingerprint, String credential, String captchaToken, RiskRuleLoginContext riskRuleLoginContext);

    //获取加密字段秘钥
    Observable<EncryptionKeyResponse> getEncryptionKey2(String xUserFingerprint, RiskRuleLoginContext riskRuleLoginContext);

    /**
     * Takes only a bare token string, with no fingerprint or risk context, and yields an
     * AssociateAssistedRequestCodeResponseVO rather than a LoginResponse.
     */
    Observable<AssociateAssistedRequestCodeResponseVO> getAssistedRequestCode(String token);

    /**
     * Channel login packs all its inputs into one AccountChannelLoginRequest. Like the other login
     * calls, it resolves to a LoginResponse.
     */
    Observable<LoginResponse> accountChannelLogin(AccountChannelLoginRequest accountChannelLoginRequest);

    /**
     * Takes no per-call input at all, unlike every other method declared here.
     */
    Observable<DegradedResponse> getDegradedResponse();

     //一体化其它登录方式
    Observable<LoginResponse> checkTodo(CheckTodoRequest checkTodoRequest);

    /**
     * A no-argument counterpart of getLoginWays that emits the same LoginWaysResponse type without
     * a fingerprint.
     */
    Observable<LoginWaysResponse> getLoginWaysList();

    /**
     * Besides the token and risk context, source and ts travel as plain strings. The interface
     * puts no format or range on either.
     */
    Observable<AccountChannelResponseVO> getAccountChannels(String token, String source, String ts, RiskRuleLoginContext riskRuleLoginContext);

    /**
     * 获取短信验证码
     */
    Observable<YodaCodeResponse> getYodaCode(String validToken, RiskRuleLoginContext riskRuleLoginContext);


}
