/*
 * Loads mock rules from a remote config service and matches request parameters against them.
 * initMockRequests sets the initialized flag and issues up to three fetches, by userId, groupId
 * and mockId. Each fetch's callback object hands the Response to a static handler, which parses
 * the JSON and stores beans in one of three maps keyed by their rule regex. findMock checks those
 * maps in the order mockId, group, user; within a map it matches the URL path by regex, then
 * optional query-parameter and method rules. All shared state lives on the instance returned by
 * getInstance.
 */
package com.meituan.msc.dev.automator.mockrequest;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.UrlFetcher;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mock 数据管理
 */
public final class MockRequestManager {

    public static final String LOG_TAG = "MockRequest";
    public static final String BASE_URL = "https://mock-config.example";
    /**
     * Endpoint queried with a userId parameter by fetchByUserId.
     */
    public static final String MOCK_BY_ID_PATH = "/appmockapi/mock/getMockConfigs.api";
    public static final String MOCK_BY_ID_PATH_ALT = "/appmockapi/mock/getMockConfigByMockId.api";
    public static final String MOCK_BY_GROUP_PATH = "/appmockapi/mockgroup/getMockConfigsByGroupId.api";

    public static MockRequestManager instance;
    public boolean initialized = false;
    /**
     * Each map is keyed by bean.getRule(), so a later bean with the same rule replaces the earlier
     * one; mockById is filled from mockId fetches, mockByGroup from groupId fetches and mockByUser
     * from userId fetches.
     */
    public final Map<String, MockDataBean> mockById = new HashMap<>();
    public final Map<String, MockDataBean> mockByGroup = new HashMap<>();
    public final Map<String, MockDataBean> mockByUser = new HashMap<>();

    static {
        Paladin.record(-5601530048699836832L);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MockRequestManager getInstance() {
        if (instance == null) {
            instance = new MockRequestManager();
        }
        return instance;
    }

    private boolean isInitialized() {
        return initialized;
    }


    /**
     * Each null id is skipped; the order of requests here does not decide which rule wins, since
     * findMock applies its own map precedence.
     */
    private void fetchMockConfigs(String mockId, String userId, String groupId) {
        if (userId != null) {
            fetchByUserId(userId);
        }
        if (groupId != null) {
            fetchByGroupId(groupId);
        }
        if (mockId != null) {
            fetchByMockId(mockId);
        }
    }

    /**
     * A URL matched by both a mockId rule and a user rule gets the mockId bean, because the maps
     * are searched mockById, then mockByGroup, then mockByUser.
     */
    public final MockDataBean findMock(JsonObject param) {
        MockDataBean result;
        result = matchMock(mockById, param);
        if (result != null) {
            return result;
        }
        result = matchMock(mockByGroup, param);
        if (result != null) {
            return result;
        }
        return matchMock(mockByUser, param);
    }

    /**
     * The first key whose regex matches the path decides for this map: if that bean's param or
     * method rule fails, null is returned without trying other keys. Which of several matching
     * keys comes first depends on HashMap iteration order.
     */
    private MockDataBean matchMock(Map<String, MockDataBean> mockRequests, JsonObject param) {
        String targetUrl = param.get("url").getAsString();
        for (String ruleUrl : mockRequests.keySet()) {
            if (matchPath(targetUrl, ruleUrl)) {
                MockDataBean bean = mockRequests.get(ruleUrl);
                if (bean == null) {
                    return null;
                } else if (bean.getParamRule() != null && !bean.getParamRule().isEmpty()
                        && !matchParams(targetUrl, bean.getParamRule())) {
                    // Reached when the bean has a non-empty paramRule that the URL query fails; a
                    // null or empty paramRule skips this check.
                    ReporterLogger.logInfo(LOG_TAG, "ParamRule not match. targetUrl:" + targetUrl + ","
                            + "paramRule:" + bean.getParamRule());
                    return null;
                } else if (bean.getMethod() != null && !bean.getMethod().isEmpty()
                        && !bean.getMethod().equals(param.has("method") ? param.get("method").getAsString() : null)) {
                    // Reached when the bean names a method that differs from the call's "method";
                    // a call without "method" compares against null, so a "POST" rule rejects it.
                    ReporterLogger.logInfo(LOG_TAG, "Method not match. mockMethod:" + bean.getMethod() + ","
                            + "currentMethod:" + (param.has("method") ? param.get("method").getAsString() : null));
                    return null;
                }
                return bean;
            }
        }
        return null;
    }

    /**
     * 执行获取 Mock 请求信息
     *
     * @param mockId  Mock ID
     * @param userId  用户 ID
     * @param groupId 分组 ID
     */
    public void initMockRequests(String mockId, String userId, String groupId) {
        ReporterLogger.logInfo(LOG_TAG, "start init mock request");
        // Set even when all three ids are null; then no fetch is made and the maps stay as they
        // were.
        initialized = true;
        fetchMockConfigs(mockId, userId, groupId);
    }

    /**
     * 根据 userId 获取 Mock 请求信息
     */
    private void fetchByUserId(String userId) {
        String url = BASE_URL + MOCK_BY_ID_PATH + "?userId=" + userId;
        ReporterLogger.logInfo(LOG_TAG, "start fetch mock request info by userId:" + userId + ";url:" + url);
        // The callback passes this manager and userId to handleUserIdResponse once the fetch
        // yields a Response.
        UrlFetcher.fetchUrl(url).thenAccept(new UserIdCallback(this, userId));
    }

    public static void handleUserIdResponse(MockRequestManager manager, String userId, Response response) {
        // A non-200 status or missing body returns silently, leaving mockByUser unchanged.
        if (response.code() != 200 || response.body() == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject result = new JSONObject(((ResponseBody) response.body()).string());
            // The service's JSON "code" must be 1; any other value is dropped without logging.
            if (result.getInt("code") != 1) {
                return;
            }
            // Here "data" is an object whose values are bean arrays; its keys are ignored and
            // every bean goes into mockByUser under its rule.
            Map<String, ArrayList<MockDataBean>> beans = gson.fromJson(result.getJSONObject("data").toString(),
                    new TypeToken<Map<String, ArrayList<MockDataBean>>>() {
                    }.getType());
            for (ArrayList<MockDataBean> value : beans.values()) {
                for (MockDataBean bean : value) {
                    manager.mockByUser.put(bean.getRule(), bean);
                    ReporterLogger.logInfo(LOG_TAG, "fetch mock request info by userId: " + userId
                            + " success. result: " + bean);
                }
            }
        } catch (JSONException | IOException exception) {
            ReporterLogger.logError(LOG_TAG, "fetchMockRequestInfoByUserId error. userId:" + userId
                    + ",error:" + exception.toString());
        }
    }

    /**
     * 根据 groupId 获取 Mock 请求信息
     */
    private void fetchByGroupId(String groupId) {
        String url = BASE_URL + MOCK_BY_GROUP_PATH + "?groupId=" + groupId;
        ReporterLogger.logInfo(LOG_TAG, "start fetch mock request info by groupId:" + groupId);
        UrlFetcher.fetchUrl(url).thenAccept(new GroupIdCallback(this, groupId));
    }

    public static void handleGroupIdResponse(MockRequestManager manager, String groupId, Response response) {
        if (response.code() != 200 || response.body() == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject result = new JSONObject(((ResponseBody) response.body()).string());
            if (result.getInt("code") != 1) {
                return;
            }
            // The group endpoint returns "data" as a JSON array of beans rather than an object.
            MockDataBean[] beans = gson.fromJson(result.getJSONArray("data").toString(), MockDataBean[].class);
            for (MockDataBean bean : beans) {
                manager.mockByGroup.put(bean.getRule(), bean);
                ReporterLogger.logInfo(LOG_TAG, "fetch mock request info by groupId: " + groupId + " success." + " " +
                        "result: " + bean);
            }
        } catch (JSONException | IOException exception) {
            ReporterLogger.logError(LOG_TAG, "fetchMockRequestInfoByGroupId error. groupId:" + groupId + ","
                    + "error:" + exception.toString());
        }
    }

    /**
     * 根据 mockId 获取 Mock 请求信息
     */
    private void fetchByMockId(String mockId) {
        String url = BASE_URL + MOCK_BY_ID_PATH_ALT + "?mockId=" + mockId;
        ReporterLogger.logInfo(LOG_TAG, "start fetch mock request info by mockId:" + mockId + ";url:" + url);
        UrlFetcher.fetchUrl(url).thenAccept(new MockIdCallback(this, mockId));
    }

    public static void handleMockIdResponse(MockRequestManager manager, String mockId, Response response) {
        if (response.code() != 200 || response.body() == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject result = new JSONObject(((ResponseBody) response.body()).string());
            if (result.getInt("code") != 1) {
                return;
            }
            // The mockId endpoint returns "data" as a single bean object.
            MockDataBean bean = gson.fromJson(result.getJSONObject("data").
                    toString(), MockDataBean.class);
            manager.mockById.put(bean.getRule(), bean);
            ReporterLogger.logInfo(LOG_TAG, "fetch mock request info by mockId: " + mockId + " success. result: "
                    + bean);
        } catch (JSONException | IOException exception) {
            ReporterLogger.logError(LOG_TAG, "fetchMockRequestInfoByMockId error. mockId:" + mockId + ","
                    + "error:" + exception.toString());
        }
    }

    private boolean matchPath(String targetUrl, String ruleUrl) {
        Uri uri = Uri.parse(targetUrl);
        // Only the path is compared, so the query and host are ignored.
        String path = uri.getPath();
        if (path != null && ruleUrl != null) {
            return Pattern.matches(ruleUrl, path);
        }
        return false;
    }

    private boolean matchParams(String targetUrl, String paramRule) {
        Uri uri = Uri.parse(targetUrl);
        Set<String> paramSet = uri.getQueryParameterNames();
        try {
            // The rule is URL-decoded first, so "a%3D1%26b%3D2" becomes "a=1&b=2" and is split
            // into the entries "a=1" and "b=2"; an entry "a=" is rejected because its '=' index 1
            // is not below length 2 minus 1.
            for (String param : URLDecoder.decode(paramRule, "UTF-8").split("&")) {
                // each rule entry must be "key=value" with a non-empty value
                if (!param.contains("=") || param.indexOf("=") >= param.length() - 1) {
                    return false;
                }
                String key = param.split("=")[0];
                // Only the text between the first and second '=' is the value, so "a=1=2" compares
                // against "1".
                String value = param.split("=")[1];
                // Every entry must hold: with rule "a=1&b=2", the URL "/p?a=1&b=2" passes, while
                // "/p?a=1" fails on the missing b.
                if (!paramSet.contains(key) || !Objects.equals(uri.getQueryParameter(key), value)) {
                    return false;
                }
            }
            return true;
        } catch (UnsupportedEncodingException e) {
            // A decoding failure is logged and the rule counts as not matched.
            ReporterLogger.logError(LOG_TAG, "MatchParam error:" + e.toString());
        }
        return false;
    }
}
