/*
 * An Environment that returns values fixed at construction instead of the base class values. Only
 * the app name falls back to the base class when it is null or empty. The uuid, channel and token
 * are returned exactly as given, even when null.
 */
package com.meituan.android.common.performance.serialize;

import android.content.Context;
import android.text.TextUtils;

public class DefaultEnvironment extends Environment {

    private String appnm;
    private String uuid;
    private String ch;
    private String token;

    public DefaultEnvironment(Context context, String appnm, String uuid, String ch, String token) {
        super(context);
        this.appnm = appnm;
        this.uuid = uuid;
        this.ch = ch;
        this.token = token;
    }


    @Override
    public String getAppnm() {
        return TextUtils.isEmpty(appnm) ? super.getAppnm() : appnm;
    }

    @Override
    public String getUuid() {
        // Unlike getAppnm, a null or empty uuid is returned as is, with no fallback to the base
        // class.
        return uuid;
    }

    @Override
    public String getCh() {
        return ch;
    }

    @Override
    public String getToken() {
        return token;
    }
}
