/*
 * Keeps an in-memory, newest-first log of page URLs, each with a timestamp and lifecycle action,
 * capped at DEFAULT_PAGE_SIZE entries, and renders it as text. init registers lifecycle callbacks
 * that record created, resumed and paused activities. The public putUrlSchema methods record bare
 * URLs; both paths feed the shared static pageHistory. The history getters walk that list from
 * newest to oldest, filter by action and format each entry through PageInfo. Resuming an activity
 * also refreshes newestUtm and newestLch from its intent's data URI.
 */
package com.dianping.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SchemaHelper {

    public static final String TAG = SchemaHelper.class.getSimpleName();

    /**
     * Upper bound on pageHistory; once reached, each new entry evicts the oldest one.
     */
    public static final int DEFAULT_PAGE_SIZE = 30;
    /**
     * Default number of entries returned by the history getters.
     */
    public static final int DEFAULT_LIST = 20;
    /**
     * Default cap on the characters of each URL when entries are rendered.
     */
    public static final int DEFAULT_SCHEMA_LENGTH = 500;
    public static final SimpleDateFormat fmt = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Newest entry at the front, oldest at the back; it never exceeds DEFAULT_PAGE_SIZE because
     * eviction happens before insertion.
     */
    public static final LinkedList<PageInfo> pageHistory = new LinkedList<>();
    /**
     * Set from the last resumed activity's data URI by getUtmAndLch. It is empty when the
     * parameter is absent or the URI is opaque, and left unchanged when the activity has no intent
     * or data.
     */
    public static String newestUtm = "";
    public static String newestLch = "";

    /**
     * Labels stored in PageInfo.action and used as filters by the history getters.
     */
    public static final String ACTION_STARTACTIVITY = "StartPage";
    public static final String ACTION_CREATED = "Created";
    public static final String ACTION_PAUSED = "Paused";
    public static final String ACTION_RESUMED = "Resumed";

    /**
     * One history entry filled in by putUrlScheme; activityInstanceName is set only for entries
     * recorded from an Activity.
     */
    public static class PageInfo {

        public String urlSchema;
        public String activityInstanceName;
        public Date time;
        public String action;

        @Override
        public String toString() {
            return toString(Integer.MAX_VALUE);
        }

        /**
         * Renders "time action: url" with the URL cut to its first maxLength characters, so a
         * 620-character URL with maxLength 500 keeps 500. A null URL is appended as the text null.
         */
        public String toString(int maxLength) {
            StringBuilder sb = new StringBuilder();

            String schemaUrl = this.urlSchema;
            if (schemaUrl != null && schemaUrl.length() > maxLength) {
                schemaUrl = urlSchema.substring(0, maxLength);
            }

            sb.append(fmt.format(this.time)).append(" ").append(this.action).append(": ").append(schemaUrl);
            return sb.toString();
        }

        /**
         * Same layout as toString(int), followed by " (key:value;key:value;)" built from the
         * extra-info map stored under this entry's activity instance name. Any exception while
         * reading the map, including a null value, is printed and leaves extraInfo empty, because
         * it is assigned only after the loop finishes, so the entry falls back to the plain
         * layout.
         */
        public String toStringWithExtraInfo(int maxLength) {
            StringBuilder sb = new StringBuilder();
            String extraInfo = "";
            try {
                if (!TextUtils.isEmpty(this.activityInstanceName)) {
                    Map<String, Object> map = CrashExtraInfoManager.getInstance()
                            .getExtraInfoMap().get(this.activityInstanceName);
                    if (map != null) {
                        StringBuilder tmpStr = new StringBuilder();
                        Set<Map.Entry<String, Object>> entries = map.entrySet();
                        for (Map.Entry<String, Object> entry : entries) {
                            tmpStr.append(entry.getKey()).append(":").append(entry.getValue().toString()).append(";");
                        }
                        extraInfo = tmpStr.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String schemaUrl = this.urlSchema;
            if (schemaUrl != null && schemaUrl.length() > maxLength) {
                schemaUrl = urlSchema.substring(0, maxLength);
            }

            if (TextUtils.isEmpty(extraInfo)) {
                sb.append(fmt.format(this.time)).append(" ").append(this.action).append(": ").append(schemaUrl);
            }
            else {
                sb.append(fmt.format(this.time)).append(" ").append(this.action).append(": ")
                        .append(schemaUrl).append(" (").append(extraInfo).append(")");
            }

            return sb.toString();
        }
    }

    /**
     * Registering again would add a second callback and record each event twice, so this belongs
     * in a single startup call.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                putUrlScheme(ACTION_CREATED, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                putUrlScheme(ACTION_RESUMED, activity);
                // Resume is the only hook that refreshes newestUtm and newestLch, so they follow
                // the most recently resumed activity's intent.
                getUtmAndLch(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                putUrlScheme(ACTION_PAUSED, activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Manual entry points for callers that have only a URL; empty or null schemas are ignored.
     */
    public static void putUrlSchema(String schema) {
        putUrlScheme(ACTION_STARTACTIVITY, schema);
    }

    public static void putUrlSchemaOnCreate(String schema) {
        putUrlScheme(ACTION_CREATED, schema);
    }

    public static void putUrlSchemaOnResume(String schema) {
        putUrlScheme(ACTION_RESUMED, schema);
    }

    /**
     * Stamps the entry with DateUtils.currentTimeMillis(), evicts the oldest entry when the list
     * already holds DEFAULT_PAGE_SIZE, then inserts at the front.
     */
    private static void putUrlScheme(String action, String schema) {
        if (TextUtils.isEmpty(schema)) {
            return;
        }
        PageInfo pageInfo = new PageInfo();
        pageInfo.time = new Date(DateUtils.currentTimeMillis());
        pageInfo.action = action;
        pageInfo.urlSchema = schema;

        if (pageHistory.size() >= DEFAULT_PAGE_SIZE) {
            pageHistory.removeLast();
        }
        pageHistory.addFirst(pageInfo);
        if (isDebug()) {
            Log.d(TAG, pageInfo.toString());
        }
    }

    /**
     * Activity variant: takes the URL from getMyUrl and also records activity.toString(), the key
     * toStringWithExtraInfo uses to look up extra info.
     */
    private static void putUrlScheme(String action, Activity activity) {
        String url = getMyUrl(activity);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PageInfo pageInfo = new PageInfo();
        pageInfo.time = new Date(DateUtils.currentTimeMillis());
        pageInfo.action = action;
        pageInfo.urlSchema = url;
        pageInfo.activityInstanceName = activity.toString();

        if (pageHistory.size() >= DEFAULT_PAGE_SIZE) {
            pageHistory.removeLast();
        }
        pageHistory.addFirst(pageInfo);
        if (isDebug()) {
            Log.d(TAG, pageInfo.toString());
        }
    }

    public static String getDefaultSchemaHistory() {
        return getSchemaHistory(DEFAULT_LIST, DEFAULT_SCHEMA_LENGTH, ACTION_STARTACTIVITY, ACTION_CREATED, ACTION_RESUMED, ACTION_PAUSED);
    }

    public static String getSchemaHistory(int top) {
        return getSchemaHistory(top, DEFAULT_SCHEMA_LENGTH, ACTION_STARTACTIVITY, ACTION_CREATED, ACTION_RESUMED, ACTION_PAUSED);
    }

    /**
     * Walks pageHistory newest first, skips entries whose action is not in actions, and stops
     * after top matches. The result starts with a newline and ends each entry with one, so an
     * empty history yields a single newline. Because the count is checked after appending, a top
     * of zero or less still returns one matching entry.
     */
    private static String getSchemaHistory(int top, int maxLength, String... actions) {
        List<String> list = Arrays.asList(actions);
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        int i = 0;
        for (PageInfo pageInfo : pageHistory) {
            if (!list.contains(pageInfo.action)) {
                continue;
            }
            sb.append(pageInfo.toString(maxLength));
            sb.append("\n");
            i++;
            if (i >= top) {
                break;
            }
        }
        return sb.toString();
    }

    public static String getDefaultSchemaHistoryWithExtraInfo() {
        return getSchemaHistoryWithExtraInfo(DEFAULT_LIST, DEFAULT_SCHEMA_LENGTH, ACTION_STARTACTIVITY, ACTION_CREATED, ACTION_RESUMED, ACTION_PAUSED);
    }

    public static String getSchemaHistoryWithExtraInfo(int top) {
        return getSchemaHistoryWithExtraInfo(top, DEFAULT_SCHEMA_LENGTH, ACTION_STARTACTIVITY, ACTION_CREATED, ACTION_RESUMED, ACTION_PAUSED);
    }

    /**
     * Same filtering and counting as getSchemaHistory, but each entry is rendered with
     * toStringWithExtraInfo.
     */
    private static String getSchemaHistoryWithExtraInfo(int top, int maxLength, String... actions) {
        List<String> list = Arrays.asList(actions);
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        int i = 0;
        for (PageInfo pageInfo : pageHistory) {
            if (!list.contains(pageInfo.action)) {
                continue;
            }
            sb.append(pageInfo.toStringWithExtraInfo(maxLength));
            sb.append("\n");
            i++;
            if (i >= top) {
                break;
            }
        }
        return sb.toString();
    }

    private static void getUtmAndLch(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        // Uri.getQueryParameter throws on non-hierarchical URIs such as mailto:x, so opaque data
        // clears both values instead of querying.
        if (data.isOpaque()) {
            newestUtm = "";
            newestLch = "";
            return;
        }
        // Tries utm_, then _utm, then utm and keeps the first non-empty value, so ?_utm=a&utm=b
        // yields a.
        String utm = data.getQueryParameter("utm_");
        if (TextUtils.isEmpty(utm)) {
            utm = data.getQueryParameter("_utm");
            if (TextUtils.isEmpty(utm)) {
                utm = data.getQueryParameter("utm");
            }
        }

        if (utm == null) {
            utm = "";
        }

        newestUtm = utm;

        String lch = data.getQueryParameter("lch");

        if (lch == null) {
            lch = "";
        }

        newestLch = lch;
    }

    /**
     * True whenever Log.LEVEL is below Integer.MAX_VALUE; only then is each new entry logged.
     */
    private static boolean isDebug() {
        return Log.LEVEL < Integer.MAX_VALUE;
    }

    private static String getMyUrl(Activity activity) {
        return (activity.getIntent().getDataString() != null)
                ? activity.getIntent().getDataString()
                : "class://" + activity.getClass().getName();
    }
}
