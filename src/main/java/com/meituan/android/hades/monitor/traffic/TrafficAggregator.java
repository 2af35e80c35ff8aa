/*
 * Collapses per-URL traffic rows into per-category totals and returns them as a JSON array sorted
 * by total, largest first. `loadUrlPatterns` fills a shared, ordered map from regex to category
 * name, taken from stored config or from built-in defaults, and must run before
 * `aggregateTraffic`. Each row is matched against the patterns in order, and the first match
 * decides its bucket. Unmatched rows are grouped by host, and URLs matching `QQ_PATTERN` also feed
 * a combined `qqTotal` bucket. `mergeValues` sums every numeric field, so each output object holds
 * the url key plus summed counters.
 */
package com.meituan.android.hades.monitor.traffic;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.utils.HadesConfigStorage;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将URL数据进行合并
 */
public final class TrafficAggregator {
    /**
     * Insertion order is kept, so an earlier pattern takes priority over a later one that also
     * matches.
     */
    public static final LinkedHashMap<Pattern, String> URL_PATTERNS = new LinkedHashMap<>();
    public static final Pattern QQ_PATTERN = Pattern.compile("^(https?:\\/\\/)?qq\\.shop\\.example(\\/.*)?$");
    public static final String QQ_TOTAL_KEY = "qqTotal";

    public static void loadUrlPatterns(Context context) {
        // Clearing first makes a reload replace the patterns rather than add to them. If the
        // config is non-empty but is invalid JSON or an empty object, the map stays empty and the
        // defaults are not used.
        URL_PATTERNS.clear();
        String pattern = HadesConfigStorage.getHadesTrafficPatternConfig(context);
        if (!TextUtils.isEmpty(pattern)) {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            try {
                Map<String, String> patternMap = gson.fromJson(pattern, type);
                if (patternMap != null && !patternMap.isEmpty()) {
                    for (Map.Entry<String, String> entry : patternMap.entrySet()) {
                        try {
                            Pattern key = Pattern.compile(entry.getKey());
                            URL_PATTERNS.put(key, entry.getValue());
                        } catch (PatternSyntaxException e) {
                            // An invalid regex key is skipped, and the remaining entries still load.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // The built-in defaults apply only when the stored config string is null or empty.
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?p0\\.shopcdn\\.example\\/pushresource(\\/.*)?$"), "pushresource");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?(msp\\.shop\\.example|appsec-mobile\\.shop\\.example)(\\/.*)?$"), "mtguard");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?(lx0\\.shop\\.example|s3plus\\.shopcdn\\.example\\/ocean.*)(\\/.*)?$"), "statistics");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?(httpdns\\.shop\\.example\\/fetch|203\\.0\\.113\\.[0-9]{1,3}\\/fetch)(\\/.*)?$"), "httpDns");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?shark\\.reviews\\.example(\\/.*)?$"), "shark");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?api-unionid\\.shop\\.example(\\/.*)?$"), "unionid");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?catdot\\.reviews\\.example(\\/.*)?$"), "baseMonitor");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?ddplus\\.shopcdn\\.example(\\/.*\\/mscbundle.*)?$"), "msc");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?portal-portm\\.shop\\.example(\\/.*)?$"), "horn");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?api\\.shop\\.example\\/appupdate(\\/.*)?$"), "robust");
            URL_PATTERNS.put(Pattern.compile("^(https?:\\/\\/)?[a-zA-Z0-9_-]+\\.d\\.shopcdn\\.example(\\/.*)?$"), "babel");
        }
    }

    /**
     * Each input row carries a `url` plus counter fields whose string form parses as a long. For
     * example, two unmatched rows on host h with total 10 and total 5 become one object with url h
     * and total 15.
     */
    public static JSONArray aggregateTraffic(LinkedList<ContentValues> originList) {
        Map<String, ContentValues> aggregatedData = new HashMap<>();
        // 合并数据
        for (ContentValues contentValues : originList) {
            String currentUrl = contentValues.getAsString("url");
            boolean flag = false;
            for (Map.Entry<Pattern, String> entry : URL_PATTERNS.entrySet()) {
                Pattern pattern = entry.getKey();
                String name = entry.getValue();
                Matcher matcher = pattern.matcher(currentUrl);
                if (matcher.matches()) {
                    flag = true;
                    ContentValues values;
                    if (aggregatedData.containsKey(name)) {
                        values = aggregatedData.get(name);
                    } else {
                        values = new ContentValues();
                    }
                    // `mergeValues` skips `url`, so the url is then overwritten with the category
                    // name to label the bucket.
                    mergeValues(values, contentValues);
                    values.put("url", name);
                    aggregatedData.put(name, values);
                    // Stopping at the first match means a row is counted in exactly one pattern
                    // category.
                    break;
                }
            }
            if (!flag) {
                // Malformed URLs all come back as "unknown", so they pool into one shared bucket.
                String url = extractHost(currentUrl);
                ContentValues values;
                if (aggregatedData.containsKey(url)) {
                    values = aggregatedData.get(url);
                } else {
                    values = new ContentValues();
                }
                // A QQ row is counted twice: once under its own full URL and once under `qqTotal`.
                // For example, two QQ rows on different paths with total 4 each give two entries
                // of 4 plus a `qqTotal` of 8.
                Matcher matcher = QQ_PATTERN.matcher(url);
                if (matcher.matches()) {
                    ContentValues qqValues;
                    if (aggregatedData.containsKey(QQ_TOTAL_KEY)) {
                        qqValues = aggregatedData.get(QQ_TOTAL_KEY);
                    } else {
                        qqValues = new ContentValues();
                    }
                    mergeValues(qqValues, contentValues);
                    qqValues.put("url", QQ_TOTAL_KEY);
                    aggregatedData.put(QQ_TOTAL_KEY, qqValues);
                }
                mergeValues(values, contentValues);
                values.put("url", url);
                aggregatedData.put(url, values);
            }
        }

        // `HashMap` iteration order is arbitrary, so the sort below is what fixes the output
        // order.
        List<ContentValues> aggregatedList = new ArrayList<>(aggregatedData.values());

        // 根据 total 字段降序排序
        Collections.sort(aggregatedList, new Comparator<ContentValues>() {
            @Override
            public int compare(ContentValues o1, ContentValues o2) {
                String total1 = o1.getAsString("total");
                String total2 = o2.getAsString("total");
                // A missing or empty total counts as 0, so such buckets sort last.
                Long value1 = TextUtils.isEmpty(total1) ? 0L : Long.parseLong(total1);
                Long value2 = TextUtils.isEmpty(total2) ? 0L : Long.parseLong(total2);
                // The operands are swapped to give descending order.
                return value2.compareTo(value1);
            }
        });

        // 转换成 JSONArray
        JSONArray jsonArray = new JSONArray();
        for (ContentValues contentValues : aggregatedList) {
            JSONObject jsonObject = new JSONObject();
            // Every field is copied into the JSON object, including the bucket's url label.
            for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    private static String extractHost(String urlString) {
        Matcher matcher = QQ_PATTERN.matcher(urlString);
        // A QQ URL is returned whole, so different QQ paths stay in separate buckets instead of
        // sharing one host key.
        if (matcher.matches()) {
            return urlString;
        }
        String host = "unknown";
        try {
            URL url = new URL(urlString);
            // `getHost` drops the scheme, port, path and query, so every URL on one host shares a
            // bucket.
            host = url.getHost();
        } catch (MalformedURLException e) {
            // URL 不合法
        }
        return host;
    }

    /**
     * Adds each non-url field of `source` into `target`. A key absent from `target` counts as 0,
     * and keys present only in `target` are left as they are. For example, `target` {total 3} plus
     * `source` {total 7, up 2} gives {total 10, up 2}.
     */
    private static void mergeValues(ContentValues target, ContentValues source) {
        for (String key : source.keySet()) {
            if (key.equals("url")) {
                continue;
            }
            String totalString = target.getAsString(key);
            String totalString2 = source.getAsString(key);
            Long total = TextUtils.isEmpty(totalString) ? 0L : Long.parseLong(totalString);
            Long total2 = TextUtils.isEmpty(totalString2) ? 0L : Long.parseLong(totalString2);
            // Stored as a `Long`, which `getAsString` turns back into digits on the next merge or
            // sort.
            target.put(key, total + total2);
        }
    }


}
