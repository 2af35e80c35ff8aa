/*
 * Implements CaptchaApi by forwarding each call unchanged to a NetService obtained from BaseApi.
 * The login image-captcha fetch and check go to the SSO service, while the IAM image-captcha fetch
 * and verify go to the IAM service. Every method first packs its arguments into an array and
 * offers the call to PatchProxy. It reaches the network service only when no redirect applies. The
 * returned Observables are handed straight back, so subscription and error handling stay with the
 * caller.
 */
package com.meituan.ssologin.biz.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.biz.api.BaseApi;
import com.meituan.ssologin.biz.api.CaptchaApi;
import com.meituan.ssologin.entity.request.CaptchaRequest;
import com.meituan.ssologin.entity.request.VerifyIamImgCaptchaRequest;
import com.meituan.ssologin.entity.response.CheckCaptchaResponse;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.entity.response.IamImgCaptchaResponse;
import com.meituan.ssologin.entity.response.LoginImgCaptchaResponse;

import io.reactivex.Observable;

/**
 * 类描述：图片验证码相关接口
 */
public final class CaptchaImpl extends BaseApi implements CaptchaApi {
    /**
     * Hides BaseApi's field of the same name. The methods below read
     * CaptchaImpl.changeQuickRedirect, so redirects for this class are looked up here, not in the
     * base class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1747176961276308916L);
    }

    //获取图片验证码
    @Override
    public final Observable<LoginImgCaptchaResponse> getLoginImgCaptcha2(CaptchaRequest captchaRequest) {
        // The patch hook receives the method's arguments only through this array.
        Object[] os = {captchaRequest};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImpl.changeQuickRedirect;
        // The string is this method's key for the hook. Each method in this class passes a
        // different key.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ccb27e8678dc6ad6f016246f191d9dd3",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "ccb27e8678dc6ad6f016246f191d9dd3");
        }
        // Goes to the SSO service, not IAM. The request object is passed through untouched.
        return getSsoService().getLoginImgCaptcha(captchaRequest);
    }

    //验证图片验证码
    @Override
    public final Observable<CheckCaptchaResponse> checkCaptcha2(String xUserFingerprint, String code, String captchaToken) {
        Object[] os = {xUserFingerprint, code, captchaToken};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9b36bcca1f9f015dde5f09f711d247ec",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9b36bcca1f9f015dde5f09f711d247ec");
        }
        // Fingerprint, code and token are forwarded in the order received, with no checking here.
        return getSsoService().checkCaptcha(xUserFingerprint, code, captchaToken);
    }

    /**
     * 获取IAM图片验证码
     */
    @Override
    public final Observable<IamImgCaptchaResponse> getIamImgCaptcha2(String ssoid) {
        Object[] os = {ssoid};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a1f506e043f41650e7aabb30a2d1045b",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a1f506e043f41650e7aabb30a2d1045b");
        }
        // IAM image captchas are fetched from the IAM service base URL, keyed only by ssoid.
        return getIamService().getIamImgCaptcha(ssoid);
    }

    /**
     * 验证IAM图片验证码
     */
    @Override
    public final Observable<IamBaseResponse> verifyIamImgCaptcha2(VerifyIamImgCaptchaRequest verifyIamImgCaptchaRequest) {
        Object[] os = {verifyIamImgCaptchaRequest};
        ChangeQuickRedirect changeQuickRedirect = CaptchaImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b2c8efe4fbe343d5e2b70b2d93bb0d52",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b2c8efe4fbe343d5e2b70b2d93bb0d52");
        }
        // Verification also goes through getIamService, so it uses the same base URL as the
        // captcha fetch in getIamImgCaptcha2.
        return getIamService().verifyIamImgCaptcha(verifyIamImgCaptchaRequest);
    }

}
