/*
 * Serializable description of a verification step, reached through DataBaseModel.needVerify: a
 * type string, a request code string and a second-verify flag, each with a plain getter and
 * setter.
 */
package com.meituan.epassport.base.network.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NeedVerify implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2481907154377328269L);
    }

    //验证类型
    public String verifyType;
    // 验证码Id
    public String verifyRequestCode;
    //公司账户二次确认验证码
    public boolean secondVerify;

    /**
     * Both strings stay null and secondVerify false until set; nothing here checks verifyType
     * against any list of known values.
     */
    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getVerifyRequestCode() {
        return verifyRequestCode;
    }

    public void setVerifyRequestCode(String verifyRequestCode) {
        this.verifyRequestCode = verifyRequestCode;
    }

    public boolean isSecondVerify() {
        return secondVerify;
    }

    public void setSecondVerify(boolean secondVerify) {
        this.secondVerify = secondVerify;
    }

}
