/*
 * Groups passport constants into nested interfaces: a deprecated POI key, verification-code
 * business types 0 to 2, and the two resend types that tell SMS apart from voice codes.
 */
package com.meituan.passport;

public interface PassportKeys {
    @Deprecated
    interface PoiKeys {
        @Deprecated
        String POI_ID = "poiid";
    }

    interface CodeValues {
        int BUSINESS = 0; //自有的验证码业务
        int LOGIN = 1;//登录
        int MODIFY_PASSWORD = 2;//修改密码
    }

    /**
     * 语音验证码的resendType
     */
    interface ResendTypes {
        String RESEND = "resend";//短信
        String VOICE = "vioce";//语音
    }
}
