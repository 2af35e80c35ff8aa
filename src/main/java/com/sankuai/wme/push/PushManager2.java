/*
 * Receives raw push payloads as JSON text, parses them into PushMessage objects in a ThreadManager
 * task of the BACKGROUND type, and hands each message to the registered PushCallback list.
 * parseMessage reads the url and delegates to buildMessage, which drops payloads for another
 * package, payloads without an extra object, and payloads for a logged-out user unless the payload
 * allows it. The task fields url, extra, channelInfo and healthUrl are filled while parsing and
 * read later while dispatching, so parsing must finish first. Dispatch reports the arrival, stores
 * the message, then runs three independent matching passes, so one callback can get the same
 * message more than once.
 */
package com.sankuai.wme.push;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.GsonUtil2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager2 {

    public static final String TAG = "WmePushManagerV2";
    /**
     * Volatile lets the unlocked first null test in getInstance see a fully built instance once
     * another thread has assigned it.
     */
    public static volatile PushManager2 instance = null;

    /**
     * Callbacks are walked in insertion order by every dispatch pass. The field is public and
     * non-final, so each method checks it for null before use.
     */
    public List<PushCallback> pushDataFilterList = new ArrayList<>();

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are not rejected, so a callback added twice is called twice in each pass it
     * matches.
     */
    public final void addPushDataFilter(@NonNull PushCallback filter) {
        if (pushDataFilterList == null) {
            AppLogger.logInfo("mPushDataFilterList is null when addPushDataFilter");
            return;
        }

        pushDataFilterList.add(filter);
    }

    public final void clearPushDataFilter() {
        if (pushDataFilterList == null) {
            AppLogger.logInfo("mPushDataFilterList is null when clearPushDataFilter");
            return;
        }
        pushDataFilterList.clear();
    }



    /**
     * Returns at once and does the work asynchronously. Nothing is scheduled if the filter list is
     * null at call time.
     */
    public final void dispatchPush(String message) {
        if (pushDataFilterList == null) {
            return;
        }

        new ThreadManager.ThreadTask(){

            // Each call creates its own task, so these values belong to one message only.
            private String url = null;
            private JSONObject extra = null;
            private JSONObject channelInfo = null;
            // Stays empty unless the shop is in the special category and extra carries healthUrl.
            // An empty value turns off the exact-match pass.
            private String healthUrl = "";

            // getString throws for a missing url key; the catch then returns null and
            // dispatchMessage does nothing. The retail report needs the stored switch to be on,
            // which defaults to true when it was never set, and the current poi to be retail.
            private PushMessage parseMessage(Void unused) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    url = jsonObject.getString("url");
                    boolean pushUrlCountSwitch = SpManager.getInstance().getBoolean("push_url_count_switch", true);
                    boolean isRetail = PoiManager.getInstance().getPoi().isRetail();
                    if (pushUrlCountSwitch && isRetail) {
                        RetailOrderMonitor.reportPushUrl(url, message);
                    }
                    return buildMessage(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // Order matters: arrival is reported and the save is queued on the DB thread before
            // any callback runs.
            private void dispatchMessage(PushMessage pushMessage) {
                if (pushMessage == null) {
                    return;
                }
                PushReportUtil.reportArrival(pushMessage);
                PushMessageStore.saveMessage(AppEnv.getApplication(), pushMessage);
                if(pushDataFilterList != null) {
                    // 按业务url匹配
                    for (PushCallback data : pushDataFilterList) {
                        if(matchesBusinessFilter(data, url)){
                            data.onMessage(pushMessage, message, extra, url);
                        }
                    }
                    // 按回调自身开关派发
                    for (PushCallback data : pushDataFilterList) {
                        // The second pass never compares tags. Any enabled callback with a
                        // non-null tag list gets the message, even if it already got it in the
                        // first pass.
                        if (passesFilterFlag(data, url)) {
                            data.onMessage(pushMessage, message, extra, url);
                        }
                    }
                    // 健康推送：按healthUrl精确匹配
                    if (PoiCategoryChecker.isSpecialCategory()) {
                        for (PushCallback data : pushDataFilterList) {
                            if (!TextUtils.isEmpty(healthUrl) && matchesExactFilter(data, healthUrl)) {
                                data.onMessage(pushMessage, message, extra, url);
                            }
                        }
                    }
                }
            }

            @Override
            public final void onPostExecute(Object result) {
                dispatchMessage((PushMessage) result);
            }

            @Override
            public final Object doInBackground(Object params) {
                return parseMessage((Void) params);
            }

            // 解析透传数据，非本应用或缺少extra时返回null
            private PushMessage buildMessage(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return null;
                }
                String pkg = null;
                // A missing appname makes getString throw, so extra and channelInfo are reset to
                // null and pkg stays null, and the test below returns null.
                try {
                    pkg = jsonObject.getString("appname");
                    extra = jsonObject.optJSONObject("extra");
                    channelInfo = jsonObject.optJSONObject("channelInfo");
                } catch (JSONException e) {
                    extra = null;
                    channelInfo = null;
                    e.printStackTrace();
                }
                // Three rejections: no appname, an appname other than this app's package name, or
                // an extra that is absent or not a JSON object (optJSONObject gives null then).
                if (TextUtils.isEmpty(pkg) || !TextUtils.equals(pkg, getContext().getPackageName()) || extra == null) {
                    AppLogger.logInfo(TAG, "empty ..");
                    return null;
                } else {
                    boolean validLogout = false;
                    try {
                        // Only the integer 1 counts. validLogout 1 lets the message through for a
                        // logged-out user; 0 or an absent key does not.
                        validLogout = 1 == extra.optInt("validLogout", 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppLogger.logInfo(TAG, "validLogout " +validLogout);
                    if (PoiCategoryChecker.isSpecialCategory()) {
                        try {
                            healthUrl = extra.optString("healthUrl");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppLogger.logInfo(TAG, "healthUrl " + healthUrl);
                    }
                    // 未登录时只处理允许退出登录后展示的消息
                    if (!validLogout && !UserCenter2.isLogin()) {
                        AppLogger.logInfo(TAG, "not login");
                        return null;
                    }
                    try {
                        // Gson fills the fields it recognises from extra, and the lines below
                        // override or add fields. Any exception in this block drops the whole
                        // message and returns null.
                        PushMessage pushMessage = (PushMessage) GsonUtil2.fromJson(extra.toString(), PushMessage.class);
                        String order_id = extra.optString("order_id");
                        boolean cancel_order_sound = extra.optBoolean("cancel_order_sound");
                        if (!TextUtils.isEmpty(order_id)) {
                            // A non-numeric order_id such as "A12" throws here and the whole
                            // message is dropped.
                            pushMessage.wm_order_view_id = Long.parseLong(order_id);
                        }
                        pushMessage.cancel_order_sound = cancel_order_sound;

                        String channelID = extra.optString("channelID");
                        if (!TextUtils.isEmpty(channelID)) {
                            // Short.parseShort accepts only -32768 to 32767, so "40000" throws and
                            // the message is dropped.
                            pushMessage.channelId = Short.parseShort(channelID);
                        }
                        pushMessage.uri = jsonObject.getString("url");
                        AppLogger.logInfo("NotificationChannelHelper ", pushMessage.uri);
                        pushMessage.title = jsonObject.optString("title", "");
                        pushMessage.message = jsonObject.optString("content", "");
                        pushMessage.netType = NetworkUtil2.getNetworkTypeCode(getContext());
                        pushMessage.pushId = jsonObject.optLong("groupid", 0);
                        pushMessage.pushSdk = "4060300";
                        pushMessage.receive_time = System.currentTimeMillis();
                        // Keeps the payload's poi id before it is replaced below. A payload
                        // wmPoiId of 123 with a logged-in poi of "456" ends as originWmPoiId 123
                        // and wmPoiId 456. A payload id of 0 or less leaves originWmPoiId as Gson
                        // set it.
                        if (pushMessage.wmPoiId > 0) {
                            pushMessage.originWmPoiId = pushMessage.wmPoiId;
                        }
                        //覆盖poiId
                        String poiId = UserCenter2.getPoiId();
                        if (!TextUtils.isEmpty(poiId)) {
                            pushMessage.wmPoiId = Long.parseLong(poiId);
                        }
                        pushMessage.pushmsgid = jsonObject.optString("pushmsgid", "");
                        // channelInfo不为空则添加对应参数
                        if (channelInfo != null) {
                            AppLogger.logInfo(TAG, "channelInfo not empty");
                            pushMessage.channelIdInfo = channelInfo.optString("channelId", "");
                            pushMessage.channelNameInfo = channelInfo.optString("channelName", "");
                            pushMessage.importanceInfo = channelInfo.optInt("importance", 0);
                            pushMessage.categoryInfo = channelInfo.optString("category", "");
                        }
                        return pushMessage;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logExceptionWithTag(TAG, e);
                        return null;
                    }
                }
            }
        }.execute(ThreadManager.ThreadType.BACKGROUND);

    }

    private boolean matchesBusinessFilter(PushCallback pushCallback, String url) {
        boolean hit = true;
        if (pushCallback == null || pushCallback.getTags() == null) {
            hit = false;
        } else if (TextUtils.isEmpty(url)) {
            hit = false;
        } else {
            hit = false;
            for (String tag : pushCallback.getTags()) {
                if (!TextUtils.isEmpty(tag) && ("itakeawaybiz://push.msg.business".equals(tag)
                        || "itakeawaybiz://push.msg.business.v2".equals(tag))
                        && (url.startsWith("itakeawaybiz://push.msg.business")
                        || url.startsWith("itakeawaybiz://push.msg.business.v2"))) {
                    hit = true;
                    break;
                } else if (!TextUtils.isEmpty(tag) && "itakeawaybiz://push.sgim.msg.offline".equals(tag)
                        && url.startsWith("itakeawaybiz://push.sgim.msg.offline")) {
                    hit = true;
                    break;
                } else if (!TextUtils.isEmpty(tag) && tag.equals(url)) {
                    hit = true;
                    break;
                }
            }
        }
        return hit;
    }

    /**
     * True for every non-empty url when the callback is enabled and has a tag list.
     */
    private boolean passesFilterFlag(PushCallback pushCallback, String url) {
        return pushCallback != null && pushCallback.getTags() != null
                && !TextUtils.isEmpty(url) && pushCallback.isEnabled();
    }

    /**
     * Plain string equality only, so a tag "a/b" does not match "a/b?x=1".
     */
    private boolean matchesExactFilter(PushCallback pushCallback, String uri) {
        boolean hit = false;
        if (pushCallback != null && pushCallback.getTags() != null
                && !TextUtils.isEmpty(uri)) {
            for (String tag: pushCallback.getTags()) {
                if (!TextUtils.isEmpty(tag) && tag.equals(uri)) {
                    hit = true;
                    break;
                }
            }
        }
        return hit;
    }
    private static Context getContext() {
        return AppEnv.getAppContext();
    }

    /**
     * Passes the raw text straight to PushListenerHub. It skips parsing, the package and login
     * checks, storage and every callback filter.
     */
    public final void forwardPush(String message) {
        PushListenerHub.getInstance().forwardToEnvironment(message);
    }

}
