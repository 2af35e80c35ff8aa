/*
 * Answers blacklisted API paths with a fixed success body instead of contacting the server, on
 * both OkHttp and Shark chains. Blocking needs three things: the config enable flag is on, a
 * ModeChecker is registered, and that checker reports the mode available. The JSON config is
 * loaded from SharedPreferences by init, then refreshed from Horn, and each Horn push is written
 * back to SharedPreferences for the next start. All state is static and volatile, so every
 * instance shares it. Until init has run, enabled is false and every request passes.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 多门店模式请求拦截器
 * 在多门店模式下，根据黑名单配置拦截API请求
 *
 * Horn配置格式示例：
 * {
 *   "enable": true,
 *   "black_list": [ ... ]
 * }
 *
 * 配置项说明：
 * - enable: 总开关，false时直接放行所有请求，不进行拦截
 * - black_list: 需要拦截的API路径列表，匹配后将返回成功响应而不实际请求服务器
 */
public final class MultiStoreModeInterceptor extends BaseInterceptor{
    public static final String TAG = "MultiStoreModeInterceptor";
    public static final String BLACK_LIST_HORN_KEY = "wmb_multi_store_api_black_list";
    public static final String CONFIG_KEY = "multi_store_config";
    
    /**
     * While this is null nothing is blocked, even when enabled and the path is listed.
     */
    public static volatile ModeChecker modeChecker;
    /**
     * Every update assigns a new set rather than editing the current one, so a reader sees either
     * the whole old list or the whole new one.
     */
    public static volatile Set<String> blackList;
    /**
     * parseConfig writes this before blackList. A request arriving between the two writes can pair
     * the new flag with the old list.
     */
    public static volatile boolean enabled;

    static {
        Paladin.record(8623462864314041865L);
        blackList = new HashSet<>();
        enabled = false;
    }

    /**
     * 多门店模式检查器接口
     */
    public interface ModeChecker {
        /**
         * 检查多门店模式是否可用
         * @return true表示多门店模式可用且已启用
         */
        boolean isAvailable();
    }

    /**
     * 设置多门店模式检查器
     * @param checker 检查器实例
     */
    public static void setModeChecker(ModeChecker checker) {
        // May be set before or after init. isBlocked reads it on each request.
        modeChecker = checker;
    }

    /**
     * 初始化配置：从本地获取 + 开启Horn监听
     */
    public static void init() {
        // The cached config is applied first, so it governs requests until a Horn callback
        // replaces it.
        loadFromLocal();
        registerHornListener();
    }

    /**
     * 从本地(SharedPreferences)加载配置
     */
    private static void loadFromLocal() {
        String localConfig = SpManager.getInstance().getString(CONFIG_KEY, "");
        parseConfig(localConfig, "SP");
    }

    /**
     * 注册Horn监听器
     */
    private static void registerHornListener() {
        // The callback's enable argument is ignored; only the string is cached and parsed. An
        // empty or invalid string is cached too, and parsing it resets to defaults.
        Horn.register(BLACK_LIST_HORN_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String s) {
                AppLogger.logDebug(TAG, "Horn config received: " + s);
                // 监听到Horn修改时，将配置缓存到本地sp
                SpManager.getInstance().putString(CONFIG_KEY, s);
                // 解析并更新内存缓存
                updateConfig(s, "Horn");
            }
        });
    }

    /**
     * 解析配置并更新内存缓存
     * @param configContent JSON配置内容
     * @param source 配置来源标识
     */
    public static void updateConfig(String configContent, String source) {
        parseConfig(configContent, source);
    }

    /**
     * 解析JSON配置
     * @param configContent JSON配置内容
     * @param source 配置来源标识（用于日志）
     */
    private static void parseConfig(String configContent, String source) {
        // Null or empty content resets to enable=false with an empty list. So a first run with
        // nothing cached leaves blocking off.
        if (TextUtils.isEmpty(configContent)) {
            resetConfig();
            return;
        }

        try {
            JSONObject json = new JSONObject(configContent);
            
            // 读取 enable 字段，默认为 false
            boolean newEnabled = json.optBoolean("enable", false);
            enabled = newEnabled;

            // 读取 black_list 字段，应该是一个字符串数组
            JSONArray blackListArray = json.optJSONArray("black_list");
            if (blackListArray != null) {
                Set<String> newBlackList = new HashSet<>();
                // An entry that getString rejects is logged and skipped while the rest are kept.
                // Duplicate paths collapse into one set entry.
                for (int i = 0; i < blackListArray.length(); i++) {
                    try {
                        String apiPath = blackListArray.getString(i);
                        newBlackList.add(apiPath);
                    } catch (JSONException e) {
                        AppLogger.logError(TAG, "Error parsing black list item at index " + i, e);
                    }
                }
                blackList = newBlackList;
                AppLogger.logInfo(TAG, "Updated config from " + source + ": " + newBlackList.size() + " APIs, enable: " + newEnabled);
            } else {
                // 如果没有 black_list 字段，设置为空集合
                blackList = new HashSet<>();
                AppLogger.logInfo(TAG, "Updated config from " + source + ": empty black list, enable: " + newEnabled);
            }
        } catch (JSONException e) {
            AppLogger.logError(TAG, "Error parsing JSON config from " + source + ", using default values", e);
            // 解析失败时使用默认值
            resetConfig();
        }
    }

    /**
     * 重置为默认配置
     */
    private static void resetConfig() {
        // enable 默认为 false
        enabled = false;
        // black_list 默认为空数组
        blackList = new HashSet<>();
        AppLogger.logInfo(TAG, "Using default config: enable=false, empty black list");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 如果 enable 为 false，直接放行所有请求，不进行拦截
        if (!enabled) {
            return chain.proceed(chain.request());
        }

        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        // Matching is exact on the encoded path. A listed "/api/a" matches a request for
        // "/api/a?x=1", because the query is not part of the path. It does not match "/api/a/".
        String apiPath = httpUrl.encodedPath();

        // 如果是多门店模式，检查请求是否在黑名单中，是则返回 mock 成功响应
        if (isBlocked(apiPath)) {
            AppLogger.logDebug(TAG, "Blocked API request in multi-store mode: " + httpUrl);
            return buildMockResponse(request);
        }

        return chain.proceed(request);
    }

    /**
     * 判断API是否需要拦截
     * @param apiPath API路径
     * @return true表示需要拦截
     */
    private boolean isBlocked(String apiPath) {
        // 通过接口检查多门店模式是否可用
        if (modeChecker == null) {
            return false;
        }

        // isAvailable runs on every request once enabled is true, on whichever thread runs the
        // chain. An exception from it lets the request through.
        try {
            // 只有在多门店模式可用且已启用时才进行拦截
            if (!modeChecker.isAvailable()) {
                return false;
            }
        } catch (Exception e) {
            // 检查过程出错，记录错误但不影响正常请求
            AppLogger.logError(TAG, "Error checking multi-store mode", e);
            return false;
        }

        // 检查是否在黑名单中
        return apiPath != null && blackList != null && blackList.contains(apiPath);
    }

    /**
     * 构建模拟的成功响应
     * @param request 原始请求
     * @return 模拟的Response，返回统一的mock数据
     */
    private Response buildMockResponse(Request request) {
        // Built locally with request, protocol, code and message set, so callers receive a 200
        // JSON reply without any network call.
        try {
            // 返回统一的mock数据：{"code": 0, "msg":"success", data: null}
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_OK) // 200
                    .message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), 
                          "{\"code\":0,\"msg\":\"success\",\"data\":null}"))
                    .build();
        } catch (Exception e) {
            AppLogger.logError(TAG, "Error creating mock OkHttp response", e);
            return null;
        }
    }

    @Override
    public Observable<com.dianping.nvnetwork.Response> intercept(RxInterceptor.RxChain chain) {
        if (!enabled) {
            return chain.proceed(chain.request());
        }

        com.dianping.nvnetwork.Request request = chain.request();
        String urlString = request.url();
        // Uri.getPath returns the decoded path, while the OkHttp path uses encodedPath. A listed
        // path containing percent escapes can therefore match on one chain and not the other.
        String path = Uri.parse(urlString).getPath();

        if (isBlocked(path)) {
            AppLogger.logDebug(TAG, "Blocked API request in multi-store mode (Shark): " + urlString);
            // Observable.just emits the mock as a single result without calling proceed.
            return Observable.just(buildMockResponse(request));
        }

        return chain.proceed(request);
    }

    /**
     * 构建模拟的Shark成功响应
     * @param request 原始请求
     * @return 模拟的Response，返回统一的mock数据
     */
    private com.dianping.nvnetwork.Response buildMockResponse(com.dianping.nvnetwork.Request request) {
        try {
            // 返回统一的mock数据：{"code": 0, "msg":"success", data: null}
            String mockData = "{\"code\":0,\"msg\":\"success\",\"data\":null}";
            com.dianping.nvnetwork.Response.Builder builder = new com.dianping.nvnetwork.Response.Builder();
            builder.statusCode(HttpURLConnection.HTTP_OK); // 200
            builder.success(true);
            // getBytes with a charset name declares UnsupportedEncodingException, which the
            // surrounding catch handles.
            builder.result(mockData.getBytes("UTF-8")); // 设置mock数据
            return builder.build();
        } catch (Exception e) {
            AppLogger.logError(TAG, "Error creating mock Shark response", e);
            return null;
        }
    }

    /**
     * Both flags return true because this class implements both the OkHttp and the Shark intercept
     * methods.
     */
    @Override
    public boolean isOkHttpEnabled() {
        return true;
    }

    @Override
    public boolean isRxEnabled() {
        return true;
    }
}
