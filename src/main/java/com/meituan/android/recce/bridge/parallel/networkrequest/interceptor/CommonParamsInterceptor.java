/*
 * Rewrites each request body as a form that also carries parameters taken from the environment.
 * FormUtils.parseFormBody turns the body into a map, and missing keys are filled from
 * RecceManager.getEnvProvider(). FormUtils.buildFormBody then builds the replacement body, and the
 * rebuilt request is passed to chain.a. Keys already in the request keep their values, and without
 * a provider the body is parsed and rebuilt with nothing added.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.interceptor;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.FormUtils;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.d;
import com.sankuai.meituan.retrofit2.w;

import java.io.IOException;
import java.util.Map;

/**
 * 添加运行时公参的拦截器
 */
public final class CommonParamsInterceptor implements w {

    static {
        Paladin.record(5334887185413910241L);
    }

    @Override
    public final d intercept(w.a chain) throws IOException {
        Request originalRequest = chain.a();
        RequestBody requestBody = originalRequest.body();

        // The request is always rebuilt with the new body, even when no key was added.
        requestBody = addCommonParams(requestBody);

        Request newRequest = originalRequest.newBuilder()
                .body(requestBody)
                .build();

        return chain.a(newRequest);
    }

    @NonNull
    private RequestBody addCommonParams(RequestBody requestBody) throws IOException {
        // 获取原RequestBody中的参数
        Map<String, String> formBody = FormUtils.parseFormBody(requestBody);

        // Without a provider no key is added at all, including keys not read from it, such as
        // nb_platform and nb_device_model.
        RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        if (envProvider != null) {
            // Each key is written only when absent, so values set by the caller take priority over
            // these defaults.
            if (!formBody.containsKey("nb_channel"))
                formBody.put("nb_channel", envProvider.getAppChannel());
            if (!formBody.containsKey("nb_platform"))
                formBody.put("nb_platform", "android");
            if (!formBody.containsKey("nb_osversion"))
                formBody.put("nb_osversion", String.valueOf(Build.VERSION.SDK_INT));
            if (!formBody.containsKey("nb_version"))
                formBody.put("nb_version", "9.6.0");
            // The two values are joined with an underscore. For example, longitude 116.3 and
            // latitude 39.9 give "116.3_39.9".
            if (!formBody.containsKey("nb_location"))
                formBody.put("nb_location", envProvider.getLongitude() + "_" + envProvider.getLatitude());
            if (!formBody.containsKey("nb_ci"))
                formBody.put("nb_ci", envProvider.getCityId());
            if (!formBody.containsKey("nb_deviceid"))
                formBody.put("nb_deviceid", envProvider.getDeviceId());
            // nb_uuid and nb_deviceid both come from getDeviceId(), so they match unless the
            // caller supplied one of them.
            if (!formBody.containsKey("nb_uuid"))
                formBody.put("nb_uuid", envProvider.getDeviceId());
            if (!formBody.containsKey("nb_app"))
                formBody.put("nb_app", envProvider.getAppId());
            if (!formBody.containsKey("nb_appversion"))
                formBody.put("nb_appversion", envProvider.getAppVersion());

            if (!formBody.containsKey("token")) {
                String token = envProvider.getToken();
                // token为空时不添加
                if (!TextUtils.isEmpty(token)) {
                    formBody.put("token", envProvider.getToken());
                }
            }
            if (!formBody.containsKey("nb_device_model"))
                formBody.put("nb_device_model", Build.MODEL);
        }

        // 构造新的RequestBody
        return FormUtils.buildFormBody(formBody);
    }
}
