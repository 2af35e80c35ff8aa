/*
 * Fetches test-environment data over HTTP and hands it to listeners. Each public fetch method
 * builds a new Retrofit for the same fixed base URL and creates the service proxy. It then gives
 * AsyncCallHelper.enqueueAsync a CallProvider and a callback. On a successful response with a
 * non-null body, the callback stores the body in the static envList or envUrlList field and then
 * notifies the listener, so every caller shares those fields. A failure reaches the listener's
 * onError, while an unsuccessful response or an empty body produces no listener call.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

public final class DevOnekeySwitchTestEnvRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last list body stored by EnvListCallback. It stays null until a list response succeeds with
     * a body, and each later success overwrites it.
     */
    public static Map envList;
    /**
     * Last URL-list body stored by EnvUrlCallback. The envId it belongs to is not kept here and is
     * only passed to the listener.
     */
    public static Map envUrlList;

    /**
     * Builds a Retrofit bound to one base URL, using the urlconnection call factory and Gson to
     * turn response bodies into the raw Map the service declares.
     */
    private static final class RetrofitFactory {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RetrofitFactory() {
        }

        /**
         * Called once per fetch, so every request gets its own Retrofit and service proxy, and
         * nothing is cached between calls.
         */
        public static Retrofit buildRetrofit(String baseUrl) throws NullPointerException {
            return new Retrofit.Builder().baseUrl(baseUrl).callFactory(com.sankuai.meituan.retrofit2.callfactory.urlconnection.b.a()).addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    /**
     * Both endpoints resolve relative to the base URL, and the untyped Map body leaves all field
     * parsing to the listeners.
     */
    private interface DevOnekeySwitchTestEnvService {
        /**
         * envId goes out as a query parameter, so envId 7 requests api/env/get?envId=7.
         */
        @GET("api/env/get")
        Call<Map> getDevOnekeySwitchTestEnvUrlList(@Query("envId") int i);

        @GET("api/env/list")
        Call<Map> getDevOnekeySwitchTestEnvList();
    }

    static {
        Paladin.record(-6202008114255431468L);
    }

    /**
     * Returns before any response arrives, and the outcome reaches listener through
     * EnvListCallback.
     */
    public static void fetchEnvList(EnvListListener listener) {
        Retrofit retrofit;
        Object[] objArr = new Object[]{listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and the request below is never made.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bca36efe10926cb615523a2e6039781b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bca36efe10926cb615523a2e6039781b");
            return;
        }
        try {
            retrofit = RetrofitFactory.buildRetrofit("http://oneclick.testenv.example");
        } catch (NullPointerException e) {
            // The new exception carries only the message, so the caller still sees the failure but
            // without the original stack trace.
            throw new NullPointerException(e.getMessage());
        }
        // If retrofit were null, no request would be made and the listener would never be called.
        if (retrofit != null) {
            DevOnekeySwitchTestEnvService service = retrofit.create(DevOnekeySwitchTestEnvService.class);
            // A provider is passed instead of a ready Call, so the Call is created when
            // AsyncCallHelper asks for it. EnvListCallback wraps listener to receive the result.
            AsyncCallHelper.enqueueAsync(new AsyncCallHelper.CallProvider<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Call<Map> createCall() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    // Same redirect check as in fetchEnvList, except that it returns the
                    // dispatched Call.
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7e160264ac14c24fe290d32a7aeb671a", 4611686018427387904L)) {
                        return (Call<Map>) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7e160264ac14c24fe290d32a7aeb671a");
                    }
                    return service.getDevOnekeySwitchTestEnvList();
                }
            }, new EnvListCallback(listener));
        }
    }

    /**
     * Same flow as fetchEnvList, for one environment's URLs. envId goes into both the query and
     * EnvUrlCallback, so each result or error tells the listener which environment it belongs to.
     */
    public static void fetchEnvUrls(int envId, EnvUrlListener listener) {
        Retrofit retrofit;
        Object[] objArr = new Object[]{Integer.valueOf(envId), listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e8c7074ba9c780c1258cf5d0fdf7dda5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e8c7074ba9c780c1258cf5d0fdf7dda5");
            return;
        }
        try {
            retrofit = RetrofitFactory.buildRetrofit("http://oneclick.testenv.example");
        } catch (NullPointerException e) {
            throw new NullPointerException(e.getMessage());
        }
        if (retrofit != null) {
            DevOnekeySwitchTestEnvService service = retrofit.create(DevOnekeySwitchTestEnvService.class);
            AsyncCallHelper.enqueueAsync(new AsyncCallHelper.CallProvider<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final Call<Map> createCall() {
                    // envId is captured from the enclosing parameter, which Java requires to be
                    // effectively final.
                    return service.getDevOnekeySwitchTestEnvUrlList(envId);
                }
            }, new EnvUrlCallback(listener, envId));
        }
    }

    /**
     * onError carries no detail because EnvListCallback drops the Throwable.
     */
    interface EnvListListener {
        void onError();

        void onSuccess(Map map);
    }

    /**
     * The int argument of both methods is the envId that was requested.
     */
    interface EnvUrlListener {
        void onError(int i);

        void onSuccess(Map map, int i);
    }

    /**
     * Receives the list response and forwards it to listener. With a null listener, only envList
     * gets updated.
     */
    private static final class EnvListCallback implements com.sankuai.meituan.retrofit2.f<Map> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public EnvListListener listener;

        public EnvListCallback(EnvListListener listener) {
            Object[] objArr = new Object[]{listener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If the constructor is dispatched, this.listener stays null, and the callback will
            // only update envList.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a049300de51239e5dcbd41c0e1bd11a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a049300de51239e5dcbd41c0e1bd11a");
                return;
            }
            this.listener = listener;
        }

        @Override
        public final void onResponse(Call<Map> call, Response<Map> response) {
            // All three conditions must hold: a non-null response, a successful status and a
            // non-null body. Otherwise the response is dropped without calling onError.
            if (response != null && response.isSuccessful() && response.body() != null) {
                // Stored before notifying, so a listener that reads
                // DevOnekeySwitchTestEnvRetrofit.envList sees the same map it was passed.
                DevOnekeySwitchTestEnvRetrofit.envList = response.body();
                EnvListListener envListListener = this.listener;
                if (envListListener != null) {
                    envListListener.onSuccess(DevOnekeySwitchTestEnvRetrofit.envList);
                }
            }
        }

        @Override
        public final void onFailure(Call<Map> call, Throwable th) {
            EnvListListener envListListener = this.listener;
            if (envListListener != null) {
                // The Throwable is not forwarded, so listeners only learn that the fetch failed.
                envListListener.onError();
            }
        }
    }

    /**
     * Works like EnvListCallback, but also keeps the envId of its request and writes envUrlList.
     */
    private static final class EnvUrlCallback implements com.sankuai.meituan.retrofit2.f<Map> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int envId;
        public EnvUrlListener listener;

        public EnvUrlCallback(EnvUrlListener listener, int envId) {
            Object[] objArr = new Object[]{listener, Integer.valueOf(envId)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a067df31288820458a7ee316b55e7d38", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a067df31288820458a7ee316b55e7d38");
                return;
            }
            this.listener = listener;
            this.envId = envId;
        }

        @Override
        public final void onResponse(Call<Map> call, Response<Map> response) {
            Object[] objArr = new Object[]{call, response};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Each callback method has its own redirect check. When it dispatches, neither
            // envUrlList nor the listener is touched.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "542edda6503155501165fe4147875d0b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "542edda6503155501165fe4147875d0b");
            } else if (response != null && response.isSuccessful() && response.body() != null) {
                // Every success replaces the shared field whatever its envId, so fetching env 3
                // and then env 5 leaves envUrlList holding whichever response came back last.
                DevOnekeySwitchTestEnvRetrofit.envUrlList = response.body();
                EnvUrlListener envUrlListener = this.listener;
                if (envUrlListener != null) {
                    envUrlListener.onSuccess(DevOnekeySwitchTestEnvRetrofit.envUrlList, this.envId);
                }
            }
        }

        @Override
        public final void onFailure(Call<Map> call, Throwable th) {
            Object[] objArr = new Object[]{call, th};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c28f93c3de05a7bf07ca8a137dd16a3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c28f93c3de05a7bf07ca8a137dd16a3");
            } else {
                EnvUrlListener envUrlListener = this.listener;
                if (envUrlListener != null) {
                    // The envId tells the listener which request failed, but the cause is dropped.
                    envUrlListener.onError(this.envId);
                }
            }
        }
    }
}
