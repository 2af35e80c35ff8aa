/*
 * Sends HTTP GET requests through one shared Retrofit instance. That instance has a fixed base URL
 * and a call factory that pairs an OkHttp client with an NV network service. Each request method
 * gets the Retrofit from RetrofitHolder, creates a proxy from an annotated service interface,
 * builds a Call and enqueues it, so the Callback runs later. Retrofit is built on first use, and
 * every access hands the shared factory HornManager's current shouldUseNVNetwork value.
 * CallFactoryHolder creates the factory once under double-checked locking. RequestUtils and
 * RetrofitHolder are holder-class singletons. Most methods first let PatchProxy run a replacement
 * body instead of their own.
 */
package com.sankuai.ehcore.tools;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.metrics.traffic.reflection.NVTrafficReflection;
import com.meituan.metrics.traffic.reflection.OkHttpTrafficReflection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.c;
import com.sankuai.ehcore.horn.HornManager;
import com.sankuai.ehcore.util.PrefUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.oknv.OkNvCallFactory;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class RequestUtils {
    /**
     * Handed to PatchProxy.isSupport by this class's patchable methods. When support is reported,
     * the method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Initialization-on-demand holder: INSTANCE is created when this nested class is first loaded,
     * which happens on the first getInstance call. JVM class initialization makes that creation
     * run once without explicit locking.
     */
    private static final class RequestUtilsHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final RequestUtils INSTANCE = new RequestUtils();

        public RequestUtilsHolder() {
        }

        public static RequestUtils getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only RequestUtils that can be made.
     */
    private RequestUtils() {
    }

    public static RequestUtils getInstance() {
        // When a patched body is present, it supplies the instance and this call does not load the
        // holder class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2ee83b6922dda9d05896603688e19e75", 4611686018427387904L)) {
            return (RequestUtils) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2ee83b6922dda9d05896603688e19e75");
        }
        return RequestUtilsHolder.getInstance();
    }

    public static final class RetrofitHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Null until the first getRetrofit call; after that, every call returns this same object.
         */
        private Retrofit retrofit;

        /**
         * Same holder idiom as RequestUtilsHolder, so a single RetrofitHolder is created per class
         * loader.
         */
        private static final class InstanceHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private static final RetrofitHolder INSTANCE = new RetrofitHolder();

            public InstanceHolder() {
            }

            public static RetrofitHolder getInstance() {
                return INSTANCE;
            }
        }

        private RetrofitHolder() {
        }

        public static RetrofitHolder getInstance() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "90e76cc4d18403a33aa6e49ce8132e6b", 4611686018427387904L)) {
                return (RetrofitHolder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "90e76cc4d18403a33aa6e49ce8132e6b");
            }
            return InstanceHolder.getInstance();
        }

        public final Retrofit getRetrofit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af81e7b985aee3e8d3563fe0e9df7cab", 4611686018427387904L)) {
                return (Retrofit) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af81e7b985aee3e8d3563fe0e9df7cab");
            }
            if (retrofit == null) {
                // Built only once. Because the factory is the shared OkNvCallFactory, every
                // service created from this Retrofit sends through the same OkHttp client and NV
                // service.
                retrofit = new Retrofit.Builder()
                        .baseUrl("https://portal-portm.meituan.com/eh/")
                        .callFactory(CallFactoryHolder.getCallFactory())
                        .build();
            }
            // Runs on every call, not only when Retrofit is first built, so the factory receives
            // the current shouldUseNVNetwork value each time a service is about to be created.
            // getCallFactory returns the same instance that Retrofit was built with.
            CallFactoryHolder.getCallFactory().a(HornManager.getInstance().shouldUseNVNetwork());
            return retrofit;
        }
    }

    /**
     * 请求接口
     */
    public interface RequestService {
        /**
         * The relative path resolves against the base URL set in getRetrofit, and all query
         * parameters come from the map.
         */
        @GET("api/skeleton/get")
        Call<ResponseBody> toResponse(@QueryMap HashMap<String, String> map);
    }

    /**
     * 获取骨架包
     */
    public interface SkeletonService {
        /**
         * With encoded = true the path value is inserted without percent-encoding, so a value
         * containing slashes adds path segments. For example, "a1/b2" requests
         * skeleton/package/a1/b2 under the base URL.
         */
        @GET("skeleton/package/{path}")
        Call<ResponseBody> toResponse(@Path(value = "path", encoded = true) String path, @QueryMap HashMap<String, String> map);
    }

    /**
     * 获取动画文件
     */
    interface LottieService {
        @GET
        Call<ResponseBody> toResponse(@Url String url, @QueryMap HashMap<String, String> map);
    }

    /**
     * 获取测试用例
     */
    public interface JunitPullService {
        @GET("skeleton/test/unit")
        Call<ResponseBody> toResponse(@QueryMap HashMap<String, String> map);
    }

    /**
     * 提交结果
     */
    interface JunitPushService {
        @POST
        Call<ResponseBody> postResult(@QueryMap HashMap<String, String> map);
    }

    /**
     * 动态url构造
     */
    public interface DynamicUrlService {
        /**
         * Same signature as LottieService. requestDynamicUrl calls it with a null map, leaving the
         * URL argument as its only input.
         */
        @GET
        Call<ResponseBody> toResponse(@Url String url, @QueryMap HashMap<String, String> map);
    }

    /**
     * 开放请求接口
     */
    private void sendRequest(HashMap<String, String> map, Callback<ResponseBody> callback) {
        if (PatchProxy.isSupport(new Object[]{map, callback}, this, changeQuickRedirect, false, "ff2c649753cb0b09cf80502eeece6504", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map, callback}, this, changeQuickRedirect, false, "ff2c649753cb0b09cf80502eeece6504");
            return;
        }
        // getRetrofit re-sends the network flag to the factory before this proxy is created, so
        // the call made here goes through the factory just updated.
        RequestService requestService = RetrofitHolder.getInstance().getRetrofit().create(RequestService.class);
        Call<ResponseBody> call = requestService.toResponse(map);
        // enqueue returns at once and the response or failure reaches callback later, so nothing
        // about the result is known when this method returns.
        call.enqueue(callback);
    }

    /**
     * 请求骨架包
     */
    private void requestPackage(String md5, Callback<ResponseBody> callback) {
        if (PatchProxy.isSupport(new Object[]{md5, callback}, this, changeQuickRedirect, false, "2e50a4c206ed2b15cf98e87f7f9f312d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{md5, callback}, this, changeQuickRedirect, false, "2e50a4c206ed2b15cf98e87f7f9f312d");
            return;
        }
        // Skeleton and animation requests carry the same three query parameters: a fixed ehVersion
        // plus the app version and package name from PrefUtils. For md5 "a1b2" the request is
        // skeleton/package/a1b2 with ehVersion=6.0.0, appVersion and packageName appended. HashMap
        // gives the parameters no fixed order.
        HashMap<String, String> map = new HashMap<>();
        map.put("ehVersion", "6.0.0");
        map.put("appVersion", PrefUtils.getAppVersion());
        map.put("packageName", PrefUtils.getPackageName());
        SkeletonService service = RetrofitHolder.getInstance().getRetrofit().create(SkeletonService.class);
        Call<ResponseBody> call = service.toResponse(md5, map);
        call.enqueue(callback);
    }

    /**
     * 请求动画文件
     */
    private void requestLottie(String md5, Callback<ResponseBody> callback) {
        if (PatchProxy.isSupport(new Object[]{md5, callback}, this, changeQuickRedirect, false, "0fc5a2ed8dc0bcc6ed795a8015e621e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{md5, callback}, this, changeQuickRedirect, false, "0fc5a2ed8dc0bcc6ed795a8015e621e7");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ehVersion", "6.0.0");
        map.put("appVersion", PrefUtils.getAppVersion());
        map.put("packageName", PrefUtils.getPackageName());
        LottieService service = RetrofitHolder.getInstance().getRetrofit().create(LottieService.class);
        // md5 is passed as the @Url, so it is used as the request URL itself, with the same three
        // query parameters added.
        Call<ResponseBody> call = service.toResponse(md5, map);
        call.enqueue(callback);
    }

    /**
     * 拉取测试用例
     */
    private void pullJunitTest(Callback<ResponseBody> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "a859e91a153e402c5eeff87ccf927cfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "a859e91a153e402c5eeff87ccf927cfd");
            return;
        }
        JunitPullService service = RetrofitHolder.getInstance().getRetrofit().create(JunitPullService.class);
        Call<ResponseBody> call = service.toResponse(null);
        call.enqueue(callback);
    }

    /**
     * 请求动态url
     */
    private void requestDynamicUrl(String url, Callback<ResponseBody> callback) {
        if (PatchProxy.isSupport(new Object[]{url, callback}, this, changeQuickRedirect, false, "95c90fa362ce6706bd45be43da7ca442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, this, changeQuickRedirect, false, "95c90fa362ce6706bd45be43da7ca442");
            return;
        }
        DynamicUrlService service = RetrofitHolder.getInstance().getRetrofit().create(DynamicUrlService.class);
        Call<ResponseBody> call = service.toResponse(url, null);
        call.enqueue(callback);
    }

    /**
     * CallFactory懒汉单例
     */
    private static class CallFactoryHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
         * constructed factory.
         */
        private static volatile OkNvCallFactory callFactory;

        public CallFactoryHolder() {
        }

        public static OkNvCallFactory getCallFactory() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0d01a5d4bd3712960290d339ee8c3a0f", 4611686018427387904L)) {
                return (OkNvCallFactory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0d01a5d4bd3712960290d339ee8c3a0f");
            }
            // Double-checked locking: the outer check avoids the lock once the factory exists. The
            // inner check stops two threads that both saw null from building two factories.
            if (callFactory == null) {
                synchronized (CallFactoryHolder.class) {
                    if (callFactory == null) {
                        OkHttpClient client = createOkHttpClient();
                        NVNetworkService networkService = createNetworkService();
                        callFactory = OkNvCallFactory.create(client, networkService);
                    }
                }
            }
            return callFactory;
        }

        private static NVNetworkService createNetworkService() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be1caa03b858641d076ef627245123dd", 4611686018427387904L)) {
                return (NVNetworkService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be1caa03b858641d076ef627245123dd");
            }
            NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(c.context);
            // Installed on the builder before build(), so the traffic hook is part of the returned
            // service.
            NVTrafficReflection.install(builder);
            NVNetworkService networkService = builder.build();
            return networkService;
        }

        private static OkHttpClient createOkHttpClient() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b62fcb1956ce056cc6750fcb0e49cbf3", 4611686018427387904L)) {
                return (OkHttpClient) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b62fcb1956ce056cc6750fcb0e49cbf3");
            }
            OkHttpClient client = new OkHttpClient();
            OkHttpTrafficReflection.install(client);
            // Connect, read and write are each limited to 60 seconds, so a stalled request fails
            // in that phase after at most a minute.
            client.setConnectTimeout(60L, TimeUnit.SECONDS);
            client.setReadTimeout(60L, TimeUnit.SECONDS);
            client.setWriteTimeout(60L, TimeUnit.SECONDS);
            return client;
        }
    }
}
