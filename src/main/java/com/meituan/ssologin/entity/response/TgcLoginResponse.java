/*
 * Models a result made of an int code, a msg and a nested Data payload. Data groups a tgc with its
 * tgcCookieName and tgcCookieExpireTime, an ssoid with its ssoIdExpireTime, and a redirectUrl. It
 * also carries account details: account, mobile, interCode, type, authStyle, firstLoginType, the
 * authWay list and the factorList of AuthFactor items. Neither class declares a constructor, so
 * every field starts as null or 0 until a setter or the public field writes it.
 */
package com.meituan.ssologin.entity.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.AuthFactor;

import java.util.List;

public class TgcLoginResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0 until it is set, and no method here interprets its value.
     */
    public int code;
    /**
     * Stays null unless it is set, so callers should check it before reading any Data field.
     */
    public Data data;
    public String msg;

    static {
        Paladin.record(-7044597224951157720L);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Static and final: it can be created without an outer TgcLoginResponse instance and cannot be
     * subclassed, so its final accessors behave the same everywhere.
     */
    public static final class Data {
        public String ssoid;
        public String tgc;
        public String tgcCookieName;
        /**
         * Declared as an int, while ssoIdExpireTime is a long. This class fixes the unit of
         * neither value.
         */
        public int tgcCookieExpireTime;

        public static ChangeQuickRedirect changeQuickRedirect;
        public String redirectUrl;
        public String type;
        /**
         * The setters for both lists store the caller's reference, and the getters return that
         * same reference without copying. A later change to the list made through either reference
         * therefore shows up in this object.
         */
        public List<String> authWay;
        public List<AuthFactor> factorList;
        public String account;
        public String mobile;
        public String interCode;
        public String authStyle;
        public String firstLoginType;
        /**
         * Declared as a long, so it can hold values beyond the int range available to
         * tgcCookieExpireTime.
         */
        public long ssoIdExpireTime;

        public final void setSsoIdExpireTime(long expireTime) {
            ssoIdExpireTime = expireTime;
        }

        public final long getSsoIdExpireTime() {
            return ssoIdExpireTime;
        }

        public final void setFirstLoginType(String loginType) {
            firstLoginType = loginType;
        }

        public final String getFirstLoginType() {
            return firstLoginType;
        }

        public final String getAuthStyle() {
            return authStyle;
        }

        public final void setAuthStyle(String style) {
            authStyle = style;
        }

        public final String getAccount() {
            return account;
        }

        public final void setAccount(String value) {
            account = value;
        }

        public final String getMobile() {
            return mobile;
        }

        public final void setMobile(String value) {
            mobile = value;
        }

        public final String getInterCode() {
            return interCode;
        }

        public final void setInterCode(String value) {
            interCode = value;
        }

        public final String getType() {
            return type;
        }

        public final void setType(String value) {
            type = value;
        }

        public final List<String> getAuthWay() {
            return authWay;
        }

        public final void setAuthWay(List<String> ways) {
            authWay = ways;
        }

        public final List<AuthFactor> getFactorList() {
            return factorList;
        }

        public final void setFactorList(List<AuthFactor> factors) {
            factorList = factors;
        }

        public final int getTgcCookieExpireTime() {
            return tgcCookieExpireTime;
        }

        public final void setTgcCookieExpireTime(int expireTime) {
            tgcCookieExpireTime = expireTime;
        }

        public final String getSsoid() {
            return ssoid;
        }

        public final void setSsoid(String value) {
            ssoid = value;
        }

        public final String getTgc() {
            return tgc;
        }

        public final void setTgc(String value) {
            tgc = value;
        }

        public final String getTgcCookieName() {
            return tgcCookieName;
        }

        public final void setTgcCookieName(String cookieName) {
            tgcCookieName = cookieName;
        }

        public final String getRedirectUrl() {
            return redirectUrl;
        }

        public final void setRedirectUrl(String url) {
            redirectUrl = url;
        }
    }
}
