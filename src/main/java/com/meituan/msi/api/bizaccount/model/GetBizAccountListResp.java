/*
 * Response model for getBizAccountList: accountList holds BizAccountDetails entries, each carrying
 * tokens, identity fields, expiry durations and bgSources.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@MsiSupport
public final class GetBizAccountListResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3857757311102035111L);
    }

    /**
     * One account entry. loginName matches the field that RemoveBizAccountReq and
     * SwitchBizAccountReq require. expireIn, refreshIn and bizAcctId are primitive ints, so they
     * are 0 when unset, and no time unit is fixed here.
     */
    @MsiSupport
    public static final class BizAccountDetails {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 登录态/access token
         **/
        public String bizLoginToken;
        /**
         * 用户名
         **/
        public String userName;
        /**
         * 用户手机号（脱敏）
         */
        public String maskMobile;
        /**
         * 联系方式
         **/
        public String contact;

        /**
         * 登录名
         **/
        public String loginName;

        /**
         * accessToken 过期时长
         **/
        public int expireIn;

        /**
         * refreshToken 过期时长
         **/
        public int refreshIn;

        /**
         * refreshToken
         **/
        public String refreshToken;

        /**
         * bgSource 列表
         **/
        public List<Integer> bgSources;

        /**
         * 业务账户 id
         */
        public int bizAcctId;

        /**
         * Extra per-account data as an untyped map, null unless set.
         */
        public Map<String, Object> extra;
    }

    /**
     * Null until an implementation assigns it, so readers must handle a missing list as well as an
     * empty one.
     */
    public List<BizAccountDetails> accountList;
}
