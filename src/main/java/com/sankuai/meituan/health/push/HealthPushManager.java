/*
 * Receives raw push payloads as JSON strings, turns each into a PushMessage on a background
 * thread, and fans it out to registered PushCallback filters. A single lazily created instance
 * holds the filter list, which the add and clear methods change and the dispatch step reads after
 * parsing. Parsing rejects a payload whose appname is not this app's package or that lacks an
 * extra object. It also rejects one that arrives while logged out, unless extra sets validLogout
 * to 1. Accepted messages are reported and stored, then offered to the filters in three passes:
 * URL prefix or exact match, any enabled filter with tags, and exact match on the extra healthUrl.
 */
package com.sankuai.meituan.health.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushMessageStore;
import com.sankuai.wme.push.PushReportUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonUtil2;
import com.sankuai.wme.utils.NetworkUtil2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthPushManager {
    public static final String TAG = "HealthPushManager";
    /**
     * Filters are kept in registration order. The list is walked in onPostExecute, after parsing,
     * so filters added or cleared while a push is being parsed affect that push. A filter that
     * satisfies several passes gets onMessage once per pass.
     */
    public List<PushCallback> pushDataFilterList;
    /**
     * Declared volatile so the double-checked lock in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile HealthPushManager sInstance = null;

    public HealthPushManager() {
        this.pushDataFilterList = new ArrayList();
    }

    private static HealthPushManager getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (HealthPushManager.class) {
                if (sInstance == null) {
                    sInstance = new HealthPushManager();
                }
            }
        }

        return sInstance;
    }

    private void addPushDataFilter(@NonNull PushCallback filter) {
        // If the list field has been set to null, this logs and drops the filter instead of
        // throwing. Duplicates are not checked, so a filter added twice fires twice in every pass
        // it matches.
        if (this.pushDataFilterList == null) {
            AppLogger.logInfo("mPushDataFilterList is null when addPushDataFilter");
        } else {
            this.pushDataFilterList.add(filter);
        }

    }

    private void clearPushDataFilterList() {
        if (this.pushDataFilterList == null) {
            AppLogger.logInfo("mPushDataFilterList is null when clearPushDataFilter");
        } else {
            this.pushDataFilterList.clear();
        }

    }

    /**
     * Tag values are ignored here. Any filter whose tags array is non-null, even empty, matches
     * every non-empty URL as long as isEnabled returns true.
     */
    private boolean matchesPushFilter(PushCallback filter, String url) {
        if (filter != null && filter.getTags() != null) {
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {
                return filter.isEnabled();
            }
        } else {
            return false;
        }
    }

    // Business and offline IM pushes are matched by URL prefix, all others by exact URL.
    private boolean matchesPrefixFilter(PushCallback filter, String url) {
        if (filter != null && filter.getTags() != null) {
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {
                String[] urls = filter.getTags();
                int count = urls.length;

                for(int i = 0; i < count; ++i) {
                    String filterUrl = urls[i];
                    if (!TextUtils.isEmpty(filterUrl) && ((filterUrl.equals("itakeawaybiz://push.msg.business") || filterUrl.equals("itakeawaybiz://push.msg.business.v2")) && (url.startsWith("itakeawaybiz://push.msg.business") || url.startsWith("itakeawaybiz://push.msg.business.v2")))) {
                        return true;
                    }

                    if (!TextUtils.isEmpty(filterUrl) && filterUrl.equals("itakeawaybiz://push.sgim.msg.offline") && url.startsWith("itakeawaybiz://push.sgim.msg.offline")) {
                        return true;
                    }

                    // This is the fallback for every other tag, and for business or offline tags
                    // whose URL falls outside their group: plain string equality.
                    if (!TextUtils.isEmpty(filterUrl) && filterUrl.equals(url)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * This is the same loop as the prefix matcher without the group rules. It is used for
     * healthUrl, so only a tag identical to it fires. Null or empty tags are skipped, and a null
     * tags array or empty URL gives false.
     */
    private boolean matchesExactFilter(PushCallback filter, String url) {
        if (filter != null && filter.getTags() != null) {
            if (TextUtils.isEmpty(url)) {
                return false;
            } else {
                String[] urls = filter.getTags();
                int count = urls.length;

                for(int i = 0; i < count; ++i) {
                    String filterUrl = urls[i];
                    if (!TextUtils.isEmpty(filterUrl) && filterUrl.equals(url)) {
                        return true;
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    private void dispatchPushMessage(final String pushData) {
        // When the list is null, nothing is parsed at all. The task rechecks the field before each
        // pass because it can change while parsing runs.
        if (this.pushDataFilterList != null) {
            // Parses the push in the background, then hands it to every matching filter.
            (new ThreadManager.ThreadTask<Void, PushMessage>() {
                // These fields carry results from doInBackground to onPostExecute, and
                // buildPushMessage fills extraJson, channelInfo and healthUrl as side effects.
                // healthUrl starts empty, so the third pass is skipped unless extra supplies one.
                private String pushUrl = null;
                private JSONObject extraJson = null;
                private JSONObject channelInfo = null;
                private String healthUrl = "";

                @Override
                public final PushMessage doInBackground(Void params) {
                    try {
                        JSONObject pushJson = new JSONObject(pushData);
                        // getString throws when url is missing, which reaches the catch below and
                        // drops the push.
                        this.pushUrl = pushJson.getString("url");
                        SpManager spManager = com.sankuai.wme.sp.SpManager.getInstance();
                        // Retail URL reporting is on unless the stored switch is explicitly false.
                        // It runs before validation, so pushes rejected later are still reported.
                        boolean countSwitch = spManager.getBoolean("push_url_count_switch", true);
                        boolean isRetail = PoiManager.getInstance().getPoi().isRetail();
                        if (countSwitch && isRetail) {
                            RetailOrderMonitor.reportPushUrl(this.pushUrl, pushData);
                        }

                        return this.buildPushMessage(pushJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                public final void onPostExecute(PushMessage message) {
                    // A null message means parsing or validation failed; in that case nothing is
                    // reported, stored or delivered.
                    if (message != null) {
                        // Arrival is reported and the message saved before any filter runs, so
                        // both happen whatever a filter later does.
                        PushReportUtil.reportArrival(message);
                        PushMessageStore.saveMessage(AppEnv.getApplication(), message);
                        Iterator iterator;
                        PushCallback filter;
                        if (HealthPushManager.this.pushDataFilterList != null) {
                            iterator = HealthPushManager.this.pushDataFilterList.iterator();

                            while(iterator.hasNext()) {
                                filter = (PushCallback)iterator.next();
                                if (matchesPrefixFilter(filter, this.pushUrl)) {
                                    filter.onMessage(message, pushData, this.extraJson, this.pushUrl);
                                }
                            }
                        }

                        if (HealthPushManager.this.pushDataFilterList != null) {
                            iterator = HealthPushManager.this.pushDataFilterList.iterator();

                            while(iterator.hasNext()) {
                                filter = (PushCallback)iterator.next();
                                // This second pass matches every enabled filter that has a tags
                                // array. A filter already matched in the first pass is called
                                // again here if it is enabled.
                                if (matchesPushFilter(filter, this.pushUrl)) {
                                    filter.onMessage(message, pushData, this.extraJson, this.pushUrl);
                                }
                            }
                        }

                        // The third pass runs only when extra carried a non-empty healthUrl. It
                        // matches that value exactly against tags, but still passes the push url,
                        // not healthUrl, to onMessage.
                        if (HealthPushManager.this.pushDataFilterList != null && !TextUtils.isEmpty(this.healthUrl)) {
                            iterator = HealthPushManager.this.pushDataFilterList.iterator();

                            while(iterator.hasNext()) {
                                filter = (PushCallback)iterator.next();
                                if (matchesExactFilter(filter, this.healthUrl)) {
                                    filter.onMessage(message, pushData, this.extraJson, this.pushUrl);
                                }
                            }
                        }

                    }
                }

                private PushMessage buildPushMessage(JSONObject pushJson) {
                    String appName = null;
                    if (pushJson == null) {
                        return null;
                    } else {
                        try {
                            // A missing appname throws here, leaving appName null and extraJson
                            // null, so the check below returns null.
                            appName = pushJson.getString("appname");
                            this.extraJson = pushJson.optJSONObject("extra");
                            this.channelInfo = pushJson.optJSONObject("channelInfo");
                        } catch (JSONException e) {
                            this.extraJson = null;
                            this.channelInfo = null;
                            e.printStackTrace();
                        }

                        // The push is rejected when appname is empty, differs from the app
                        // context's package name, or extra is absent.
                        if (!(TextUtils.isEmpty(appName) ? false : TextUtils.equals(appName, HealthPushManager.getContext().getPackageName())) || this.extraJson == null) {
                            AppLogger.logInfo("HealthPushManager", "empty ..");
                            return null;
                        } else {
                            boolean validLogout = false;

                            try {
                                // Only an integer 1 counts. A missing key gives 0, so such pushes
                                // need a logged-in user.
                                validLogout = this.extraJson.optInt("validLogout", 0) == 1;
                                AppLogger.logInfo("HealthPushManager", "validLogout " + validLogout);
                                this.healthUrl = this.extraJson.optString("healthUrl");
                                AppLogger.logInfo("HealthPushManager", "healthUrl " + this.healthUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!validLogout && !UserCenter2.isLogin()) {
                                AppLogger.logInfo("HealthPushManager", "not login");
                                return null;
                            } else {
                                PushMessage message = null;

                                try {
                                    // Gson maps extra's fields onto PushMessage. The assignments
                                    // that follow then override or add fields from both extra and
                                    // the top-level payload.
                                    message = (PushMessage)GsonUtil2.fromJson(this.extraJson.toString(), PushMessage.class);
                                    String orderId = this.extraJson.optString("order_id");
                                    boolean cancelOrderSound = this.extraJson.optBoolean("cancel_order_sound");
                                    if (!TextUtils.isEmpty(orderId)) {
                                        // A non-numeric order_id throws NumberFormatException,
                                        // which is caught below and drops the whole message.
                                        message.wm_order_view_id = Long.parseLong(orderId);
                                    }

                                    message.cancel_order_sound = cancelOrderSound;
                                    String channelIdText = this.extraJson.optString("channelID");
                                    if (!TextUtils.isEmpty(channelIdText)) {
                                        // channelID is parsed as a short, so a value outside
                                        // -32768..32767, such as 40000, throws and the message is
                                        // dropped.
                                        message.channelId = Short.parseShort(channelIdText);
                                    }

                                    message.uri = pushJson.getString("url");
                                    AppLogger.logInfo("NotificationChannelHelper ", message.uri);
                                    message.title = pushJson.optString("title", "");
                                    message.message = pushJson.optString("content", "");
                                    message.netType = NetworkUtil2.getNetworkTypeCode(HealthPushManager.getContext());
                                    message.pushId = pushJson.optLong("groupid", 0L);
                                    message.pushSdk = "4060300";
                                    message.receive_time = System.currentTimeMillis();
                                    // This keeps the poi id sent in extra before it is replaced.
                                    // With extra wmPoiId 123 and logged-in poi id 456, the result
                                    // is originWmPoiId 123 and wmPoiId 456. With no stored poi id,
                                    // both stay 123.
                                    if (message.wmPoiId > 0L) {
                                        message.originWmPoiId = message.wmPoiId;
                                    }

                                    String poiId = UserCenter2.getPoiId();
                                    if (!TextUtils.isEmpty(poiId)) {
                                        message.wmPoiId = Long.parseLong(poiId);
                                    }

                                    message.pushmsgid = pushJson.optString("pushmsgid", "");
                                    // channelInfo is optional; when it is absent, the four channel
                                    // fields keep whatever Gson gave them.
                                    if (this.channelInfo != null) {
                                        AppLogger.logInfo("HealthPushManager", "channelInfo not empty");
                                        message.channelIdInfo = this.channelInfo.optString("channelId", "");
                                        message.channelNameInfo = this.channelInfo.optString("channelName", "");
                                        message.importanceInfo = this.channelInfo.optInt("importance", 0);
                                        message.categoryInfo = this.channelInfo.optString("category", "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    AppLogger.logExceptionWithTag("HealthPushManager", e);
                                    return null;
                                }

                                return message;
                            }
                        }
                    }
                }
            }).execute(ThreadManager.ThreadType.BACKGROUND);
        }
    }

    /**
     * Both helpers return the same AppEnv context; the parsing code calls only getContext.
     */
    private static Context getAppContext() {
        return AppEnv.getAppContext();
    }

    public static Context getContext() {
        return AppEnv.getAppContext();
    }
}
