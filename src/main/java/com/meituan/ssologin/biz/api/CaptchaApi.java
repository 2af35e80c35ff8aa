package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.request.CaptchaRequest;
import com.meituan.ssologin.entity.request.VerifyIamImgCaptchaRequest;
import com.meituan.ssologin.entity.response.CheckCaptchaResponse;
import com.meituan.ssologin.entity.response.IamBaseResponse;
import com.meituan.ssologin.entity.response.IamImgCaptchaResponse;
import com.meituan.ssologin.entity.response.LoginImgCaptchaResponse;

import io.reactivex.Observable;

/**
 * 类描述：图形验证码 api
 */
public interface CaptchaApi {

    //获取登录前验证码
    Observable<LoginImgCaptchaResponse> getLoginImgCaptcha2(CaptchaRequest captchaRequest);

    //验证图片验证码
    Observable<CheckCaptchaResponse> checkCaptcha2(String xUserFingerprint, String code, String captchaToken);

    //获取IAM图片验证码
    Observable<IamImgCaptchaResponse> getIamImgCaptcha2(String ssoid);

    //验证IAM图片验证码
    Observable<IamBaseResponse> verifyIamImgCaptcha2(VerifyIamImgCaptchaRequest verifyIamImgCaptchaRequest);

}
