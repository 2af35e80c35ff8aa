/*
 * Keeps one eagerly created instance that, once init has run, holds a Retrofit client for
 * form-encoded posts to "util/sendMsg" under the configured base URL. The constructor prepares a
 * bracketed timestamp format, and init stores the config and builds the client. service and config
 * stay null until init is called, so init has to come before anything that uses them.
 */
package com.meituan.peisong.paotui.capture;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.net.CallFactoryProvider;
import com.meituan.banma.errand.common.net.NetInterceptors;
import com.meituan.banma.errand.common.net.utils.RequestInterceptorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Map;

public final class ReportAlarmService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c46caf3feb794c00770e73008011676b");
    }

    /**
     * Shared UTF-8 Charset held as a constant.
     */
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    /**
     * Built when the class loads; getInstance always returns this object, although the public
     * constructor still allows others.
     */
    private static ReportAlarmService instance = new ReportAlarmService();

    private ReportConfig config;
    private Service service;
    private SimpleDateFormat dateFormat;

    /**
     * Form-encoded POST whose body merges every entry of params with a single "content" field.
     */
    private interface Service {
        @FormUrlEncoded
        @POST("util/sendMsg")
        Call<ResponseBody> sendMsg(@FieldMap Map<String, Object> params, @Field("content") String content);
    }

    @SuppressLint("SimpleDateFormat")
    public ReportAlarmService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ReportAlarmService.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b2204c64ead2e79f233d058ce33f6889",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b2204c64ead2e79f233d058ce33f6889");
            return;
        }
        // Formats times inside square brackets down to milliseconds, with a 24-hour clock.
        dateFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss.SSS]");
    }

    public static ReportAlarmService getInstance() {
        return instance;
    }

    /**
     * Each call replaces both config and the client. A null config throws NullPointerException at
     * getBaseUrl after the field has already been set.
     */
    public final void init(Context context, ReportConfig config) {
        Object[] args = {context, config};
        ChangeQuickRedirect changeQuickRedirect = ReportAlarmService.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78517176c5b9823c1f8dc3a6cb86e5da",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78517176c5b9823c1f8dc3a6cb86e5da");
            return;
        }
        this.config = config;

        // Interceptors are added in this order: the default one first, then the one from
        // RequestInterceptorFactory.
        service = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .callFactory(CallFactoryProvider.getCallFactory())
                .addInterceptor(NetInterceptors.defaultInterceptor)
                .addInterceptor(RequestInterceptorFactory.create())
                .build()
                .create(Service.class);
    }



}
