package com.sankuai.meituan.wmnetwork;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.j;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.wmnetwork.cat.CatSwitchConfig;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitManager2;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;
import com.sankuai.meituan.wmnetwork.shark.SharkNetworkBase;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Entry point of the network layer. The app hands it its Application, its configuration and the
 * shark (NV) filter once at start (a(Application, a, SharkNetworkBase, Platform)); from then on
 * callers create Retrofit services here (getService and its other names) and send their
 * Observables with a subscriber and a tag (sendRequest and its other names); requests of a tag are
 * cancelled together. Everything the requests need (base URL, common headers and parameters, URL
 * rewriting, error display) is read from the configuration.
 * <p>
 * The base URL is the configuration's scheme + "://" + host; the host comes from
 * {@link a#k()} (NetworkConfigImpl takes it from NetWorkAppEnvironment.getHost(), which in debug
 * builds follows the switch-test-env setting). setScheme and setHost rebuild Retrofit.
 */
public final class WMNetwork {
    public static final String TAG = "WMNetwork";

    /**
     * The request layer to use. Retrofit (with the OkHttp / NV call factory) is the only one.
     */
    public enum Platform {
        RETROFIT
    }

    private static final WMNetwork INSTANCE = new WMNetwork();

    public Application application;
    public a config;
    public SharkNetworkBase sharkNetwork;
    public Platform platform;
    public final WMNetworkApi api = new RetrofitManager2();
    public final CatSwitchConfig catSwitchConfig = new CatSwitchConfig();
    public final PicReportFilter picReportFilter = new PicReportFilter();

    /**
     * The scheme requests are sent with, kept equal to the configuration's scheme.
     */
    public String scheme = WMNetworkConfig.SCHEME_HTTPS;
    /**
     * Horn switch "waimaie_https_degrade" / canDegrade: whether HTTPS may be given up for HTTP.
     */
    public volatile boolean needReuse;

    private WMNetwork() {
    }

    /**
     * Called once at start (NetworkInitTask) before any request.
     */
    public static void a(Application application, a config, SharkNetworkBase sharkNetwork, Platform platform) {
        WMNetwork network = INSTANCE;
        network.application = application;
        network.config = config;
        network.sharkNetwork = sharkNetwork;
        network.platform = platform;
        if (config != null) {
            network.scheme = config.scheme;
        }
        network.api.init(application, config, sharkNetwork);
        // Initializes NV (shark), which the call factory uses for the URLs the filter lists.
        if (sharkNetwork != null) {
            sharkNetwork.start();
        }
    }

    public static WMNetwork getInstance() {
        return INSTANCE;
    }

    /**
     * The configuration given at start.
     */
    public static a a() {
        return INSTANCE.config;
    }

    /**
     * The values the shark and CAT code read (app id, union id, build type); they come from the
     * configuration.
     */
    public static WMNetwork getConfig() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    public static Context getContext() {
        return INSTANCE.application;
    }

    public static SharkNetworkBase getSharkNetwork() {
        return INSTANCE.sharkNetwork;
    }

    public static CatSwitchConfig getCatSwitchConfig() {
        return INSTANCE.catSwitchConfig;
    }

    public static PicReportFilter getPicReportFilter() {
        return INSTANCE.picReportFilter;
    }

    public static WMNetwork getResponseChecker() {
        return INSTANCE;
    }

    public static WMNetworkClient getClient() {
        return new WMNetworkClient(INSTANCE);
    }

    public static void log(String message) {
        AppLogger.logInfo(TAG, message);
    }

    public static boolean isNetworkAvailable() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- services ----

    /**
     * The Retrofit implementation of a service interface, built on the shared Retrofit.
     */
    public static <S> S getService(Class<S> service) {
        return RetrofitFactory.getRetrofit().create(service);
    }

    public static <S> S a(Class<S> service) {
        return getService(service);
    }

    public static <S> S create(Class<S> service) {
        return getService(service);
    }

    public static <S> S createService(Class<S> service) {
        return getService(service);
    }

    public static <S> S getApi(Class<S> service) {
        return getService(service);
    }

    public static <S> S createApi(Class<S> service) {
        return getService(service);
    }

    public static <S> S createBuilder(Class<S> service) {
        return getService(service);
    }

    public static <S> S getBuilder(Class<S> service) {
        return getService(service);
    }

    public static <S> S newRequest(Class<S> service) {
        return getService(service);
    }

    public static <S> S getProxyService(Class<S> service) {
        return getService(service);
    }

    // ---- requests ----

    /**
     * Subscribes the subscriber to the observable (work on the io scheduler, results on the main
     * thread) and files it under the tag, so that cancelRequest(tag) can stop it. A null tag
     * leaves the request untracked. The observable may emit a subtype of what the subscriber takes.
     */
    public static <T extends BaseResponse> void sendRequest(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        INSTANCE.api.execute((Observable<T>) observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void sendRequest(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber) {
        sendRequest(observable, subscriber, null);
    }

    public static <T extends BaseResponse> void a(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void request(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void request(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber) {
        sendRequest(observable, subscriber, null);
    }

    public static <T extends BaseResponse> void send(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void execute(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void execute(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber) {
        sendRequest(observable, subscriber, null);
    }

    public static <T extends BaseResponse> void enqueue(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void subscribe(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void subscribe(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber) {
        sendRequest(observable, subscriber, null);
    }

    public static <T extends BaseResponse> void call(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    public static <T extends BaseResponse> void rxRequest(Observable<? extends T> observable, @NonNull ResponseSubscriber<T> subscriber, String tag) {
        sendRequest(observable, subscriber, tag);
    }

    /**
     * Stops every request filed under the tag.
     */
    public static void cancelRequest(String tag) {
        INSTANCE.api.cancel(tag);
    }

    public static void a(String tag) {
        cancelRequest(tag);
    }

    public static void cancel(String tag) {
        cancelRequest(tag);
    }

    public static void cancelRequests(String tag) {
        cancelRequest(tag);
    }

    public static void cancelRequestsByTag(String tag) {
        cancelRequest(tag);
    }

    public static void cancelByTag(String tag) {
        cancelRequest(tag);
    }

    /**
     * Drops a finished subscriber from the tag lists (WMNetworkApi.addCallback does the removal).
     */
    public static void releaseSubscriber(ResponseSubscriber subscriber) {
        INSTANCE.api.addCallback(subscriber);
    }

    // ---- configuration ----

    public String getBaseUrl() {
        // Null until NetworkInitTask has handed over the configuration.
        return config == null ? null : config.getBaseUrl();
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Changes the scheme of every later request; Retrofit is rebuilt when it differs.
     */
    public void setScheme(String scheme) {
        config.setScheme(scheme);
        this.scheme = config.scheme;
    }

    public void initConnection(String scheme) {
        setScheme(scheme);
    }

    public void setHttpsDegrade(boolean canDegrade) {
        this.needReuse = canDegrade;
    }

    public boolean isHttpsEnabled() {
        return WMNetworkConfig.SCHEME_HTTPS.equals(scheme);
    }

    public boolean isSecureEnabled() {
        return isHttpsEnabled();
    }

    public boolean isDebugMode() {
        return config != null && config.isDebug();
    }

    public boolean isDebug() {
        return isDebugMode();
    }

    public boolean isRelease() {
        return !isDebugMode();
    }

    public String getBuildType() {
        return isDebugMode() ? "debug" : "release";
    }

    /**
     * The app id the configuration reports (its platform number); shark and CAT register under it.
     */
    public int getAppId() {
        return config.getPlatform();
    }

    /** The CAT monitor that the network layer reports its requests to. */
    public com.sankuai.meituan.wmnetwork.cat.CatMonitorService getNetworkMonitor() {
        return com.sankuai.meituan.wmnetwork.cat.CatMonitorService.getInstance();
    }

    public int getCatAppId() {
        return getAppId();
    }

    public String getUnionId() {
        return config.getDeviceId();
    }

    /**
     * Parameters added to every request of the URL.
     */
    public Map<String, String> getCommonParams(String url) {
        return config.getQueryParams(url);
    }

    /**
     * Headers added to every request of the URL. The configuration's entries without a value (the
     * account before sign-in, a device id the system withholds) are left out: a header needs one.
     */
    public Map<String, String> getCommonHeaders(String url) {
        Map<String, String> headers = config.getHeaders(url);
        if (headers != null) {
            headers.values().removeAll(Collections.singleton(null));
        }
        return headers;
    }

    public Map<String, String> getSignHeaders(String url) {
        return getCommonHeaders(url);
    }

    /**
     * The URL as requests send it (the configuration may add region parameters).
     */
    public String processUrl(String url) {
        return config.decorateUrl(url);
    }

    public String convertUrl(String url) {
        return processUrl(url);
    }

    public String signUrl(String url) {
        return processUrl(url);
    }

    public String getFullUrl(String url) {
        return processUrl(url);
    }

    @Nullable
    public SslConfig getSslConfig() {
        return config.getSslConfig();
    }

    public j.a getConverterFactory() {
        return config.newClientBuilder();
    }

    /**
     * The interceptor the configuration puts in front of every Retrofit call, or null.
     */
    @Nullable
    public w getInterceptor() {
        return config.createRetrofit();
    }

    @Nullable
    public List<UrlProcessor> getHostReplaceConfig() {
        return config.getUrlProcessors();
    }

    @Nullable
    public List<CompositeInterceptor> getRetryInterceptors() {
        return config.getInterceptors();
    }

    /**
     * Lets the configuration see each request with its raw response.
     */
    public void onRequest(Request request, com.sankuai.meituan.retrofit2.raw.d response) {
        config.onRequest(request, response);
    }

    /**
     * Debug switch: whether the shark filter sends its listed URLs through NV at all (Horn's
     * waimaie_shark_android config sets the same flag).
     */
    public void setSharkEnabled(boolean enabled) {
        if (sharkNetwork instanceof SharkUrlFilter) {
            ((SharkUrlFilter) sharkNetwork).filterEnabled = enabled;
        }
    }

    /**
     * URLs the shark filter marks for POST fail-over.
     */
    public boolean isPostFailOverUrl(String url) {
        return sharkNetwork != null && sharkNetwork.isBlacklisted(url);
    }

    /**
     * Requests whose URL the shark filter lists go through NV (shark); the others through OkHttp.
     */
    public boolean isSharkUrl(String url) {
        return sharkNetwork != null && sharkNetwork.isWhitelisted(url);
    }

    public void notifyDebugError(String message) {
        config.setUserAgent(message);
    }

    // ---- responses ----

    /**
     * The configuration decides from code and msg (NetworkConfigImpl: 0 and 2001 pass, 1001 logs
     * the account out).
     */
    public boolean isResponseValid(int code, String msg) {
        return config.shouldRetry(code, msg);
    }

    public boolean isSuccess(int code, String msg) {
        return isResponseValid(code, msg);
    }

    public boolean isSuccessCode(int code, String msg) {
        return isResponseValid(code, msg);
    }

    /**
     * The server answered with a failing code: the configuration shows its message.
     */
    public <T extends BaseResponse> void handleResponseError(String url, ResponseWrapper<T> wrapper, NetworkErrorAlertType alertType) {
        config.reportError(url, wrapper, alertType);
    }

    /**
     * The request itself failed (no network, HTTP error, bad JSON): the configuration shows it.
     */
    public <T extends BaseResponse> void handleRequestError(ResponseWrapper<T> wrapper, String url, NetworkErrorAlertType alertType) {
        config.showNetworkError(wrapper, url, alertType);
    }

    public void handleMessage(String message) {
        log(message);
    }

    /**
     * Decides which picture URLs are left out of the CDN picture report: those of the hosts the
     * configuration blocks (the app's own API host).
     */
    public static final class PicReportFilter {
        public boolean isFiltered(String url) {
            if (TextUtils.isEmpty(url) || INSTANCE.config == null) {
                return false;
            }
            List<String> hosts = INSTANCE.config.getBlockedHosts();
            if (hosts == null) {
                return false;
            }
            for (String host : hosts) {
                if (!TextUtils.isEmpty(host) && url.contains(host)) {
                    return true;
                }
            }
            return false;
        }
    }
}
