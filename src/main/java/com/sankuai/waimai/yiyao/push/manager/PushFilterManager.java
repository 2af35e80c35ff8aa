/*
 * Turns a raw push payload string into a PushMessage on a background thread and then hands it to
 * registered PushCallback filters. dispatchPush runs parseMessage in the background: it reads the
 * url, optionally reports it for retail stores, and calls buildMessage, which checks the app name
 * and login state and fills the message from the payload's extra object. dispatchMessage then runs
 * in onResult. It reports arrival, saves the message, and makes three matching passes over the
 * callbacks: business tags, enabled callbacks, and a tag equal to the health URL. Values found in
 * the background step reach the result step only through the anonymous task's fields url, extra
 * and healthUrl.
 */
package com.sankuai.waimai.yiyao.push.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushReportUtil;
import com.sankuai.wme.push.PushMessageStore;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushFilterManager {

    /**
     * Callbacks are tried in registration order within each of the three dispatch passes.
     */
    public List<PushCallback> pushDataFilters = new ArrayList<PushCallback>();

    public static final String TAG = "HealthPushManagerNew";

    public static volatile PushFilterManager instance = null;

    public static PushFilterManager getInstance() {
        if (instance == null) {
            synchronized (PushFilterManager.class) {
                if (instance == null) {
                    instance = new PushFilterManager();
                }
            }
        }
        return instance;
    }

    /**
     * The list is assigned at declaration, so the null branch applies only if the public field is
     * later set to null.
     */
    public final void addPushDataFilter(@NonNull PushCallback pushCallback) {
        if (this.pushDataFilters == null) {
            AppLogger.logInfo("mPushDataFilterList is null when addPushDataFilter");
            return;
        }

        this.pushDataFilters.add(pushCallback);
    }

    private void clearPushDataFilter() {
        if (this.pushDataFilters == null) {
            AppLogger.logInfo("mPushDataFilterList is null when clearPushDataFilter");
            return;
        }

        this.pushDataFilters.clear();
    }

    /**
     * Returns immediately; parsing happens in doInBackground and callbacks run later from
     * onResult, on whatever thread ThreadManager uses for results.
     */
    public final void dispatchPush(final String paramString) {
        if (this.pushDataFilters == null) {
            return;
        }

        new ThreadManager.ThreadTask<Void, PushMessage>() {
            // Set by parseMessage before buildMessage runs and used by dispatchMessage for the
            // first two matching passes.
            String url = null;
            // True only when extra has validLogout equal to 1, which lets the message through even
            // when no user is logged in.
            boolean validLogout = false;
            JSONObject extra = null;
            /*
             *	channelIdInfo
             *	channelNameInfo
             *	importanceInfo
             *	categoryInfo
             * */
            JSONObject channelInfo = null;

            // Stays "" unless extra supplies healthUrl; an empty value skips the third dispatch
            // pass.
            private String healthUrl = "";

            @Override
            public PushMessage doInBackground(Void mVoid) {
                return parseMessage(mVoid);
            }


            @Override
            public void onResult(PushMessage pushMessage) {
                dispatchMessage(pushMessage);
            }

            private PushMessage parseMessage(Void aVoid) {
                try {
                    JSONObject mJObj = new JSONObject(paramString);
                    // getString throws JSONException when "url" is missing; the catch below then
                    // returns null, so nothing is dispatched.
                    this.url = mJObj.getString("url");

                    // The url is reported only when the switch, which defaults to true, is on and
                    // the current store is retail.
                    boolean fract = SpManager.getInstance().getBoolean("push_url_count_switch", true);
                    boolean isPoiRetail = PoiManager.getInstance().getPoi().isRetail();
                    if (fract && isPoiRetail) {
                        RetailOrderMonitor.reportPushUrl(url, paramString);
                    }

                    PushMessage mPushMsg = buildMessage(mJObj);
                    return mPushMsg;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            private void dispatchMessage(PushMessage mPushMsg) {
                // A null result from invalid JSON, a foreign app name, a missing extra, a
                // logged-out user or a field parse error ends here, with no report or storage.
                if (mPushMsg == null)
                    return;

                PushReportUtil.reportArrival(mPushMsg);
                PushMessageStore.saveMessage(AppEnv.getApplication(), mPushMsg);

                // A callback matching more than one pass receives onMessage once per pass; for
                // example, an enabled callback whose tag equals the url is called twice.
                if (pushDataFilters != null) {
                    for (PushCallback pushDataFilter : pushDataFilters) {
                        if (isBusinessFilter(pushDataFilter, url)) {
                            pushDataFilter.onMessage(mPushMsg, paramString, extra, url);
                        }
                    }
                }

                // This pass ignores tag values: any callback with non-null tags whose isEnabled is
                // true is called, provided the url is not empty.
                if (pushDataFilters != null) {
                    for (PushCallback pushDataFilter : pushDataFilters) {
                        if (isEnabledFilter(pushDataFilter, url)) {
                            pushDataFilter.onMessage(mPushMsg, paramString, extra, url);
                        }
                    }
                }

                // The third pass matches on healthUrl but still passes url to the callback.
                if (pushDataFilters != null && !TextUtils.isEmpty(healthUrl)) {
                    for (PushCallback pushDataFilter : pushDataFilters) {
                        if (hasMatchingTag(pushDataFilter, healthUrl)) {
                            pushDataFilter.onMessage(mPushMsg, paramString, extra, url);
                        }
                    }
                }
            }

            private PushMessage buildMessage(JSONObject mJObj) {
                if (mJObj == null)
                    return null;

                PushMessage mPushMsg = null;
                String appName = null;
                try {
                    // A missing appname throws, extra and channelInfo are reset to null, and
                    // appName stays null, so the else branch below logs and null is returned.
                    appName = mJObj.getString("appname");
                    extra = mJObj.optJSONObject("extra");
                    channelInfo = mJObj.optJSONObject("channelInfo");
                } catch (JSONException e) {
                    extra = null;
                    channelInfo = null;
                    e.printStackTrace();
                }


                // A message is built only when appname equals this app's package name and an extra
                // object is present.
                if (!TextUtils.isEmpty(appName) && TextUtils.equals(appName, getAppContext().getPackageName()) && this.extra != null) {
                    try {
                        // Only the integer 1 counts: a missing key or 0 gives false, and so does
                        // 2.
                        validLogout = 1 == extra.optInt("validLogout", 0);//push标记允许退出账号后消息可以分发
                        AppLogger.logInfo(TAG, "validLogout " + validLogout);
                        healthUrl = extra.optString("healthUrl");
                        AppLogger.logInfo(TAG, "healthUrl " + healthUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A logged-out user without the validLogout mark gets no message.
                    if (!validLogout && !UserCenter2.isLogin()) {
                        AppLogger.logInfo(TAG, "not login");
                        return null;
                    }
                    try {
                        // Gson fills the message from the whole extra object, and explicit keys
                        // then override individual fields.
                        mPushMsg = GsonUtil2.fromJson(this.extra.toString(), PushMessage.class);

                        String mOrdeId = this.extra.optString("order_id");
                        boolean fract = this.extra.optBoolean("cancel_order_sound");

                        // Long.parseLong throws on a non-numeric order_id, and Short.parseShort
                        // throws on a channelID outside -32768..32767 such as "40000"; either case
                        // lands in the catch below and drops the whole message.
                        if (!TextUtils.isEmpty(mOrdeId)) {
                            mPushMsg.wm_order_view_id = Long.parseLong(mOrdeId);
                        }
                        mPushMsg.cancel_order_sound = fract;

                        String channelID = this.extra.optString("channelID");

                        if (!TextUtils.isEmpty(channelID)) {
                            mPushMsg.channelId = Short.parseShort(channelID);
                        }

                        mPushMsg.uri = mJObj.getString("url");
                        AppLogger.logInfo("NotificationChannelHelper ", mPushMsg.uri);
                        mPushMsg.title = mJObj.optString("title", "");
                        mPushMsg.message = mJObj.optString("content", "");

                        mPushMsg.netType = NetworkUtil2.getNetworkTypeCode(getAppContext());
                        mPushMsg.pushId = mJObj.optLong("groupid", 0);
                        mPushMsg.pushSdk = "4060300";
                        mPushMsg.receive_time = System.currentTimeMillis();

                        // A positive payload store id is kept as originWmPoiId, and wmPoiId is
                        // then replaced by the logged-in store id; for example, payload 5 with
                        // login "9" gives originWmPoiId 5 and wmPoiId 9.
                        if (mPushMsg.wmPoiId > 0) {
                            mPushMsg.originWmPoiId = mPushMsg.wmPoiId;
                        }

                        String loginPoiId = UserCenter2.getPoiId();
                        if (!TextUtils.isEmpty(loginPoiId)) {
                            mPushMsg.wmPoiId = Long.parseLong(loginPoiId);
                        }
                        mPushMsg.pushmsgid = mJObj.optString("pushmsgid", "");

                        // Missing channel keys default to "" and importance to 0.
                        if (this.channelInfo != null) {
                            AppLogger.logInfo(TAG, "channelInfo not empty");
                            mPushMsg.channelIdInfo = this.channelInfo.optString("channelId", "");
                            mPushMsg.channelNameInfo = this.channelInfo.optString("channelName", "");
                            mPushMsg.importanceInfo = this.channelInfo.optInt("importance", 0);
                            mPushMsg.categoryInfo = this.channelInfo.optString("category", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logExceptionWithTag(TAG, e);
                        return null;
                    }
                } else {
                    AppLogger.logInfo(TAG, "empty ..");
                }
                return mPushMsg;
            }
        }.execute(ThreadManager.ThreadType.BACKGROUND);
    }

    /**
     * Requires non-null tags and a non-empty url, but the result is just the callback's isEnabled
     * value.
     */
    private boolean isEnabledFilter(PushCallback filter, String url) {
        boolean res = false;

        if (filter != null && filter.getTags() != null) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            res = filter.isEnabled();
        }

        return res;
    }

    /**
     * A tag matches when it is the generic business tag (for any url), or the v2 business tag and
     * the url starts with the generic business prefix, which v2 urls share. It also matches when
     * it is the offline IM tag and the url starts with it, or when it equals the url exactly; the
     * first matching tag ends the loop.
     */
    private boolean isBusinessFilter(PushCallback filter, String url) {
        boolean res = false;
        if (filter != null && filter.getTags() != null) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            for (String tag : filter.getTags()) {
                if (!TextUtils.isEmpty(tag) &&
                        (
                                tag.equals("itakeawaybiz://push.msg.business")
                                        || (
                                        tag.equals("itakeawaybiz://push.msg.business.v2")
                                                && (url.startsWith("itakeawaybiz://push.msg.business")
                                                || url.startsWith("itakeawaybiz://push.msg.business.v2")
                                        )
                                )
                        ) ||
                        (
                                !TextUtils.isEmpty(tag)
                                        && tag.equals("itakeawaybiz://push.sgim.msg.offline")
                                        && url.startsWith("itakeawaybiz://push.sgim.msg.offline"))
                        || (!TextUtils.isEmpty(tag)
                        && tag.equals(url))) {
                    res = true;
                    break;
                }
            }
        }

        return res;
    }

    /**
     * Exact string equality only, with no prefix matching, unlike isBusinessFilter.
     */
    private boolean hasMatchingTag(PushCallback filter, String healthUrl) {
        if (filter != null && filter.getTags() != null && !TextUtils.isEmpty(healthUrl)) {
            for (String tag : filter.getTags()) {
                if (!TextUtils.isEmpty(tag) && tag.equals(healthUrl)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static Context getContext() {
        return AppEnv.getAppContext();
    }

    /**
     * Used by buildMessage for the package-name check and the network type code.
     */
    public static Context getAppContext() {
        return AppEnv.getAppContext();
    }


}
