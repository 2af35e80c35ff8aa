/*
 * Holds the response for listing single sign-on accounts: a first-login type string plus a list of
 * account entries. Each entry describes one employee card with its organization, organization
 * identity, phone number, login name and whether it is the current account. All fields are public,
 * and no method fills in defaults or validates them.
 */
package com.meituan.msi.api.sso.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@MsiSupport
public final class GetSsoAccountListResp {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4441152869557332588L);
    }

    public String firstLoginType;
    /**
     * Nothing here sets a starting value, so the list stays null until it is assigned.
     */
    public List<SsoAccountDetails> accountList;

    /**
     * Every numeric id is a primitive long and currentAccount is an int, so a value that was never
     * set reads as 0 rather than null.
     */
    @MsiSupport
    public static final class SsoAccountDetails {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 员卡id
         */
        public long id;

        /**
         * 我的组织id
         */
        public long bizId;

        /**
         * 我的组织名称
         */
        public String bizName;

        /**
         * 国际码
         */
        public String interCode;

        /**
         * 手机号
         */
        public String mobile;

        /**
         * 员卡名
         */
        public String loginName;

        /**
         * 组织身份id
         */
        public long entId;

        /**
         * 组织身份名称
         */
        public String entName;

        /**
         * 是否当前员卡
         */
        public int currentAccount;

        /**
         * 员卡用户id
         */
        public String account;
    }



}
