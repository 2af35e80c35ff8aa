package com.meituan.android.paybase.net;

import com.meituan.android.pay.uniffi.kernel.impl.network.NetworkClient;
import com.meituan.android.paybase.retrofit.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates the pay pages' retrofit services (over the pay kernel's NetworkClient). A service made
 * with a RequestCallback sends each call at once and reports it to the callback under the given
 * request code; with no callback the calls are sent all the same and their outcome is dropped.
 */
public final class NetManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T createService(Class<T> service, final RequestCallback callback, final int requestCode) {
        final T real = NetworkClient.getRetrofit(false).create(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result;
                try {
                    result = method.invoke(real, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (result instanceof Call) {
                    enqueue((Call<Object>) result, callback, requestCode);
                }
                return result;
            }
        });
    }

    private static void enqueue(Call<Object> call, final RequestCallback callback, final int requestCode) {
        if (callback == null) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
            return;
        }
        callback.onRequestStart(requestCode);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response != null && response.isSuccessful()) {
                    callback.onRequestSucc(requestCode, response.body());
                } else {
                    callback.onRequestException(requestCode,
                            new Exception(response != null ? response.code() + " " + response.message() : "no response"));
                }
                callback.onRequestFinal(requestCode);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callback.onRequestException(requestCode, t instanceof Exception ? (Exception) t : new Exception(t));
                callback.onRequestFinal(requestCode);
            }
        });
    }
}
