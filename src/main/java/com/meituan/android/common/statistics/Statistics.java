package com.meituan.android.common.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.dispatcher.EventManager;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the statistics (analytics) library: named channels to write events to, and what
 * is known about each page (name, labels, request id, automatic page view / disappear switches),
 * keyed by AppUtil.generatePageInfoKey. There is no statistics server here: written events are
 * kept in a bounded in-memory queue (the oldest dropped when full), handed to the subscribers of
 * EventManager, and nothing is sent. In mock mode each event is also printed to the Android log
 * together with the mock address.
 */
public final class Statistics {
    private static final String TAG = "Statistics";
    private static final String DEFAULT_CHANNEL = "default";
    /** Most events kept. */
    private static final int MAX_EVENTS = 1000;

    private static volatile Context sContext;
    private static volatile AbsEnvironment sEnvironment;
    private static volatile boolean sInitialized;
    private static volatile String sDefaultChannelName = DEFAULT_CHANNEL;
    private static volatile String sUnionId;

    private static final ConcurrentHashMap<String, Channel> sChannels = new ConcurrentHashMap<>();
    private static final ArrayDeque<EventInfo> sEvents = new ArrayDeque<>();

    /** Key of the page shown last, and of the one before it. */
    private static volatile String sCurrentPageKey;
    private static volatile String sReferPageKey;

    private static volatile boolean sMock;
    private static volatile Uri sMockUri;

    private Statistics() {
    }

    public static void initStatistics(Context context) {
        if (context == null) {
            return;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sInitialized = true;
    }

    public static void initStatistics(Context context, AbsEnvironment environment) {
        sEnvironment = environment;
        initStatistics(context);
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Device id of the statistics data: made once and kept in the app's preferences; null before
     * initStatistics.
     */
    public static String getUnionId() {
        if (sUnionId != null) {
            return sUnionId;
        }
        Context context = sContext;
        if (context == null) {
            return null;
        }
        synchronized (Statistics.class) {
            if (sUnionId == null) {
                SharedPreferences prefs = context.getSharedPreferences("statistics_union_id", Context.MODE_PRIVATE);
                String id = prefs.getString("union_id", null);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("union_id", id).apply();
                }
                sUnionId = id;
            }
        }
        return sUnionId;
    }

    // ---- channels ----

    public static Channel getChannel() {
        return getChannel(sDefaultChannelName);
    }

    public static Channel getChannel(String name) {
        String channelName = TextUtils.isEmpty(name) ? sDefaultChannelName : name;
        Channel channel = sChannels.get(channelName);
        if (channel == null) {
            Channel created = new Channel(channelName);
            channel = sChannels.putIfAbsent(channelName, created);
            if (channel == null) {
                channel = created;
            }
        }
        return channel;
    }

    public static void setDefaultChannelName(String name) {
        if (!TextUtils.isEmpty(name)) {
            sDefaultChannelName = name;
        }
    }

    /**
     * Channel (category) of the page's automatic events.
     */
    public static void setDefaultChannelName(String pageInfoKey, String name) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.setCategory(name);
        }
    }

    // ---- pages ----

    public static void addPageInfo(String pageInfoKey, String cid) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null && TextUtils.isEmpty(page.getCid())) {
            page.setCid(cid);
        }
    }

    public static void resetPageName(String pageInfoKey, String cid) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.setCid(cid);
        }
    }

    public static void setValLab(String pageInfoKey, Map<String, Object> lab) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.addValLab(lab);
        }
    }

    /**
     * Name of the page shown last.
     */
    public static String getPageName() {
        return getPageName(sCurrentPageKey);
    }

    public static String getPageName(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().getPageInfo(pageInfoKey);
        return page == null ? null : page.getCid();
    }

    /**
     * Name of the page shown before the last one.
     */
    public static String getRefPageName() {
        return getPageName(sReferPageKey);
    }

    /**
     * Name of the page shown before the given one, while it is the page shown last; else null.
     */
    public static String getRefPageName(String pageInfoKey) {
        return pageInfoKey != null && pageInfoKey.equals(sCurrentPageKey) ? getRefPageName() : null;
    }

    public static String getRequestId() {
        return getRequestId(sCurrentPageKey);
    }

    public static String getRequestId(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().getPageInfo(pageInfoKey);
        return page == null ? null : page.requestId;
    }

    public static String getRefRequestId(String pageInfoKey) {
        return pageInfoKey != null && pageInfoKey.equals(sCurrentPageKey) ? getRequestId(sReferPageKey) : null;
    }

    public static void enableAutoPV(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.autoPVEnabled = true;
        }
    }

    public static void disableAutoPV(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.autoPVEnabled = false;
        }
    }

    public static void enableAutoPD(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.autoPDEnabled = true;
        }
    }

    public static void disableAutoPD(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.autoPDEnabled = false;
        }
    }

    public static void disableAutoPVPD(String pageInfoKey) {
        disableAutoPV(pageInfoKey);
        disableAutoPD(pageInfoKey);
    }

    /**
     * Pages are tracked automatically unless switched off.
     */
    public static boolean isAutoPVEnabled(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().getPageInfo(pageInfoKey);
        return page == null || page.autoPVEnabled;
    }

    public static boolean isAutoPDEnabled(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().getPageInfo(pageInfoKey);
        return page == null || page.autoPDEnabled;
    }

    public static void enablePageIdentify(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.pageIdentifyEnabled = true;
        }
    }

    public static void disablePageIdentify(String pageInfoKey) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page != null) {
            page.pageIdentifyEnabled = false;
        }
    }

    // ---- mock ----

    public static void enableMock() {
        sMock = true;
    }

    public static void disableMock() {
        sMock = false;
    }

    /**
     * Address of the mock (debug) receiver, from the scanned code.
     */
    public static void setMockUri(Uri uri) {
        sMockUri = uri;
    }

    // ---- used by Channel ----

    /**
     * A page view: the page becomes the current one and gets a new request id; a non-empty cid
     * becomes its name.
     */
    public static void onPageShown(String pageInfoKey, String cid) {
        PageInfo page = PageInfoManager.getInstance().obtainPageInfo(pageInfoKey);
        if (page == null) {
            return;
        }
        if (!TextUtils.isEmpty(cid)) {
            page.setCid(cid);
        }
        page.requestId = UUID.randomUUID().toString();
        if (!pageInfoKey.equals(sCurrentPageKey)) {
            sReferPageKey = sCurrentPageKey;
            sCurrentPageKey = pageInfoKey;
        }
    }

    /**
     * Keeps a written event. The environment's channel and location go with it.
     */
    public static void record(EventInfo eventInfo) {
        AbsEnvironment environment = sEnvironment;
        if (environment != null && eventInfo.val_lab != null) {
            putIfValue(eventInfo.val_lab, "ch", environment.getCh());
            putIfValue(eventInfo.val_lab, "lat", environment.getLat());
            putIfValue(eventInfo.val_lab, "lng", environment.getLng());
            putIfValue(eventInfo.val_lab, "lch", environment.getLch());
        }
        synchronized (sEvents) {
            if (sEvents.size() >= MAX_EVENTS) {
                sEvents.pollFirst();
            }
            sEvents.addLast(eventInfo);
        }
        if (sMock) {
            Log.d(TAG, "mock " + sMockUri + ": " + eventInfo.toJson());
        }
        EventManager.getInstance().dispatchData(eventInfo.channel, eventInfo.pageInfoKey, eventInfo.toJson());
    }

    private static void putIfValue(Map<String, Object> map, String key, String value) {
        if (value != null && !map.containsKey(key)) {
            map.put(key, value);
        }
    }
}
