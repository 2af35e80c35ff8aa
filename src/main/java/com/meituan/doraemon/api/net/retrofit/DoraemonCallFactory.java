/*
 * Builds, once per process, a retrofit RawCall.Factory backed by an OkHttp client with 5-second
 * connect, write and read timeouts. Creation is lazy and guarded by double-checked locking on the
 * class, so every caller after the first gets the same factory whatever Context it passes. The
 * client carries one added network interceptor. It rebuilds each response and, when the outgoing
 * request names a Cache-Control header, stamps that value onto the response.
 */
package com.meituan.doraemon.api.net.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * MC通信层使用sankuai-okhttp和OkHttpCallFactory
 */

public class DoraemonCallFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that a factory published inside the lock is seen fully built by threads taking
     * the unlocked path.
     */
    private static volatile RawCall.Factory sCallFactory = null;

    static {
        b.a("8bb77ef60418f0d3a8873eebe15b6033");
    }

   static public com.sankuai.meituan.retrofit2.raw.RawCall.Factory getInstance(Context context) {
       Object[] args = {context};
       if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9bee9139db5636a6ff35d407896124d9",
               4611686018427387904L)) {
           return (RawCall.Factory) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                   "9bee9139db5636a6ff35d407896124d9");
       }
       if ( sCallFactory == null ) {
           synchronized (DoraemonCallFactory.class) {
               if ( sCallFactory == null ) {
                   OkHttpClient client = new OkHttpClient();
                   client.setConnectTimeout(5, TimeUnit.SECONDS);
                   client.setWriteTimeout(5, TimeUnit.SECONDS);
                   client.setReadTimeout(5, TimeUnit.SECONDS);
                   // Copies the request's Cache-Control header onto the response
                   client.networkInterceptors().add(0, new Interceptor() {
                       public static ChangeQuickRedirect changeQuickRedirect;

                       @Override
                       public Response intercept(Interceptor.Chain chain) throws IOException {
                           Object[] args = {chain};
                           if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                                   "fe4f39514c62a4031ca668663e3e3ad5", 4611686018427387904L)) {
                               return (Response) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                                       "fe4f39514c62a4031ca668663e3e3ad5");
                           }
                           Request request = chain.request();
                           Response response = chain.proceed(request);
                           // For example, a request sent with Cache-Control: max-age=60 gets back
                           // a response whose Cache-Control is replaced by max-age=60, whatever
                           // the server sent. The response's request is also set to the one that
                           // went over the network.
                           if (!TextUtils.isEmpty(request.header("Cache-Control"))) {
                               return response.newBuilder().header("Cache-Control", request.header("Cache-Control")).request(request).build();
                           }
                           // Without that request header, the response is rebuilt with its
                           // original headers unchanged.
                           return response.newBuilder().build();
                       }
                   });
                   sCallFactory = OkHttpCallFactory.create(client);
               }
           }
       }
       return sCallFactory;
   }

}
