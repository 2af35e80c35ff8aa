/*
 * Carries one switch, interceptor_enable, from the config key android_knb_request. The private
 * getter returns it unchanged.
 */
package com.meituan.android.knb.request.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.knb.common.annotation.KnbConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@KnbConfig(key = "android_knb_request")
public class RequestConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8047367995416130441L);
    }

    /**
     * Defaults to false, so the switch stays off when the key is absent from the deserialized
     * input.
     */
    @Expose
    @SerializedName("interceptor_enable")
    public boolean interceptorEnabled = false;

    private boolean isInterceptorEnabled() {
        return interceptorEnabled;
    }

}
