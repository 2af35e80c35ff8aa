/*
 * Builds JSON payloads that describe comparison results and rule parse errors, then sends them
 * through Babel.log under one of two tags. A lazily created singleton holds two Gson instances.
 * One serializes every field; the other serializes only fields marked with @Expose and is used for
 * rule, group and position objects. formatValidateModel and reportParseError put together per-call
 * maps, and pureReport wraps each map with an env object before logging it. Objects go through
 * Gson to a string and are then re-parsed with org.json, so they can nest inside JSONObject
 * payloads.
 */
package com.dianping.ELinkToLog.Compare;

import com.dianping.ELinkToLog.Compare.HornConfig.ELinkCompareGroup;
import com.dianping.ELinkToLog.Compare.HornConfig.PositionInfo;
import com.dianping.ELinkToLog.ELinkLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompareBabelLog {

    public static final String ELINK_COMPARE_TAG = "ELink_compare";
    public static final String ELINK_COMPUTE_TAG =  "ELink_compute";
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a partly built instance.
     */
    public static volatile CompareBabelLog instance  = null;

    public Gson mGson = null;

    public Gson exposeGson = null;


    public static CompareBabelLog getInstance() {
        if (instance == null) {
            synchronized (CompareBabelLog.class) {
                if (instance == null) {
                    // Both Gson fields are set on a local object before it is assigned to
                    // instance, so no caller ever gets the singleton with a null Gson.
                    CompareBabelLog created = new CompareBabelLog();
                    created.mGson = new Gson();
                    created.exposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .create();
                    instance = created;
                }
            }
        }

        return instance;
    }


    /**
     * Serializes with the all-fields Gson and re-parses the string into a JSONObject. It returns
     * null on a JSONException, so callers can end up putting null values into their payloads.
     */
    private JSONObject getJSONObject(Object o) {
        try {
            String mapJsonStr = mGson.toJson(o);
            return new JSONObject(mapJsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    private JSONObject getExposeJSONObject(Object o) {
        try {
            String mapJsonStr = exposeGson.toJson(o);
            return new JSONObject(mapJsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * A null or empty map returns null instead of an empty object. An item with no compare,
     * condition or custom entries therefore reports those sections as null.
     */
    public JSONObject getReportMap(HashMap map) {
        if (map == null || map.size() == 0) {
            return null;
        }

        return getJSONObject(map);
    }


    public JSONObject formatValidateModel(CompareModel model, ComputedItem item) {
        JSONObject base = new JSONObject();

        try {
            base.put("url", model.mUrl);
            // An item with an empty id reports the whole comparison rule. Otherwise only the group
            // that matches the id is reported, together with the apiPath.
            if (Utils.isTextEmpty(item.mId)) {
                base.put("currentRule", getExposeJSONObject(model.mELinkCompareRule));
            } else {
                JSONObject currentRule = new JSONObject();
                currentRule.put("apiPath", model.mApiPath);
                currentRule.put("group", getExposeJSONObject(model.getMatchedGroup(item.mId)));
                base.put("currentRule", currentRule);
            }
            base.put("otherCommonParams", model.mOtherCommonParams);

            JSONObject computedItem = new JSONObject();
            computedItem.put("id", item.mId);
            computedItem.put("compare",getReportMap(item.getCompareHashMap()));
            computedItem.put("condition",getReportMap(item.getConditionHashMap()));
            computedItem.put("custom",getReportMap(item.getCustomHashMap()));

            base.put("computeItems", computedItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return base;
    }


    /**
     * Each PositionInfo value in errorMap becomes one entry of the computeError array, and the map
     * keys are dropped. The report is flagged with isError true and sent under the compute tag.
     */
    public void reportParseError(ELinkCompareGroup group, HashMap<String, PositionInfo> errorMap, CompareModel model) {
        CompareLog.d("reportParseError, request url:" +  model.mUrl + ", computeErrorMap: " + getJSONObject(errorMap));
        JSONArray computeItemWrongArrayObject = new JSONArray();
        Iterator iterator = errorMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            computeItemWrongArrayObject.put(getExposeJSONObject(entry.getValue()));
        }

        JSONObject errorObject = new JSONObject();
        try {
            errorObject.put("computeError", computeItemWrongArrayObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each JSON part is built in its own try block, so a failure while building the error
        // object does not stop the rule object from being built.
        JSONObject curRuleobJSONObject = new JSONObject();
        try {
            curRuleobJSONObject.put("apiPath", model.mApiPath);
            curRuleobJSONObject.put("group", getExposeJSONObject(group));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Map<String, Object> extraParams = new HashMap<>();

        extraParams.put("url", model.mUrl);
        extraParams.put("currentRule", curRuleobJSONObject);
        extraParams.put("isError", true);
        extraParams.put("error", errorObject);
        extraParams.put("traceId", model.mTraceId);

        pureReport(extraParams, ELINK_COMPUTE_TAG);
    }

    public void reportCompareInfo(CompareModel source, CompareModel dest, ComputedItem sourceItem, ComputedItem destItem) {
        // 上报source\dest的 计算结果和 具体规则
        JSONArray sourceArrayObject = new JSONArray();
        // A side is included only when both its model and its item are non-null. If both sides are
        // missing, an empty compareELink array is still reported.
        if (source != null && sourceItem != null) {
            JSONObject sourceCompareObject = formatValidateModel(source, sourceItem);
            sourceArrayObject.put(sourceCompareObject);
        }

        if (dest != null && destItem != null) {
            JSONObject destCompareObject = formatValidateModel(dest, destItem);
            sourceArrayObject.put(destCompareObject);
        }


        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("compareELink", sourceArrayObject);
        pureReport(extraParams, ELINK_COMPARE_TAG);
    }


    /**
     * Adds a fixed env object to every report. The uuid and app name stay empty strings when Babel
     * has no config.
     */
    public void pureReport(Map<String, Object> params, String tag) {
        Map<String, Object> payload = new HashMap<>();

        String unionid = "";
        String appName = "";
        if (Babel.getBabelConfig() != null) {
            unionid = Babel.getBabelConfig().getUuid();
            appName = Babel.getBabelConfig().getAppName();
        }

        JSONObject jsonEnv = new JSONObject();

        try {
            jsonEnv.put("stage", "mrn_runtime");
            jsonEnv.put("dev", ELinkLog.isDebug());
            jsonEnv.put("appName", appName);
            jsonEnv.put("os", "Android");
            jsonEnv.put("unionId", unionid);
            jsonEnv.put("client", "mrn");
            jsonEnv.put("isWxEnv", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        payload.put("env", jsonEnv);

        // Params are copied after env is set, so a param keyed "env" would replace the environment
        // object.
        if (params != null) {
            for (Map.Entry<String, Object> kv : params.entrySet()) {
                payload.put(kv.getKey(), kv.getValue());
            }
        }

        Babel.log(new Log.Builder("")
                .tag(tag)
                .generalChannelStatus(true)
                .reportChannel("babel-general")
                .lv4LocalStatus(true)
                .newLogStatus(true)
                .optional(payload)
                .value(1L)
                .build());
    }
}
