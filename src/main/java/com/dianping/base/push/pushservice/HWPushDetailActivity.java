/*
 * Routes a clicked push notification into the app. onCreate branches on the launching intent's
 * action. The OPPO branch rebuilds a URI from the "detail" extra, the Xiaomi branch hands the
 * intent to xiaomiRedirect, the NOVA branch opens the "url" extra directly, and any other action
 * uses the intent's data URI. The OPPO and default paths then parse the JSON in the URI's detail
 * parameter into a VIEW intent limited to this app's package, and report the click on a background
 * thread. Every path ends in finish(), and an intent is started only after IntentUtil.isSafeIntent
 * accepts it.
 */
package com.dianping.base.push.pushservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.util.IntentUtil;
import com.dianping.base.push.pushservice.util.ThreadUtils;
import com.dianping.base.push.pushservice.xiaomi.XiaomiRedirectInterface;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 处理带应用跳转类型的推送消息点击
 */
public class HWPushDetailActivity extends Activity {
    public static final String TAG = "HWPushDetailActivity";
    public static final String OPPO_ACTION = "dpmtpush.action.oppopush";
    public static final String XIAOMI_ACTION = "dpmtpush.action.xiaomipush";
    public static final String NOVA_ACTION = "com.dianping.dpmtpush.CLICK_NOTIFICATION";
    /**
     * Static and shared across launches; it stays null until something assigns it, and the Xiaomi
     * branch loads XIAOMI_URL_CLASS_NAME by reflection only while it is still null.
     */
    public static XiaomiRedirectInterface xiaomiRedirect;
    public static final String XIAOMI_URL_CLASS_NAME = "com.dianping.xiaomipush.XiaomiMessageRedirectImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8602420356868149006L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only when the detail JSON yields a VIEW intent, and the only intent started after
        // the try block.
        Intent jumpIntent = null;
        Uri mData = null;
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            android.util.Log.d(HWPushDetailActivity.class.getSimpleName(),action);
            // A null action makes equals throw here; the outer catch logs it, and the activity
            // then finishes without jumping.
            if (action.equals(OPPO_ACTION)) {

                Bundle bundle = getIntent().getExtras();
                printBundle(bundle);

                // If the extras or the detail value are missing, the exception lands in the outer
                // catch and nothing is launched.
                String msg = bundle.get("detail").toString();

                // The decoded detail is stored as a query parameter so the shared code below can
                // read it back with getQueryParameter, exactly as in the default branch's data
                // URI.
                mData = new Uri.Builder().scheme("dpmtpush")
                        .appendPath("push")
                        .appendQueryParameter("detail", Uri
                                .decode(msg)).build();


                // Reports the built URI under the same event code that the default branch uses for
                // its data URI.
                StatisticsHelper.instance(getApplicationContext()).sendStatistics("b_group_vk6crmzi_mv", mData.toString());
            } else if (XIAOMI_ACTION.equals(action)) {

                try{
                    // loading the class is expected to register xiaomiRedirect
                    if (xiaomiRedirect == null){
                        Class.forName(XIAOMI_URL_CLASS_NAME);
                    }
                    if (xiaomiRedirect != null) {
                        xiaomiRedirect.handleTransitJump(this, intent);
                    }
                } catch (Throwable t) {
                    Log.e(TAG, t.toString());
                }
                // Returning here skips the shared detail parsing and the final startActivity, so
                // any jump comes only from handleTransitJump.
                finish();
                return;

            } else if (action.equals(NOVA_ACTION)) {

                Intent gotointent = new Intent(Intent.ACTION_VIEW);
                String url = intent.getStringExtra("url");
                // A missing or empty url ends the activity with no statistics and no jump.
                if (TextUtils.isEmpty(url)) {
                    Log.d(TAG, "com.dianping.dpmtpush.CLICK_NOTIFICATION is null");
                    // This branch finishes before returning, like the other branches.
                    finish();
                    return;
                }
                gotointent.setData(Uri.parse(url));

                // An intent that fails the check is neither reported nor started; the activity
                // still finishes.
                if (IntentUtil.isSafeIntent(this, gotointent)) {
                    try {
                        // Sends click statistics with command 201 from the jsonMsg extra on the
                        // calling thread, before launching; a failure in reporting or launching is
                        // logged and ignored.
                        sendStatisticsLog(this, 201, intent.getStringExtra("jsonMsg"));
                        // Setting the package means the VIEW intent resolves only to this app's
                        // own activities.
                        gotointent.setPackage(getPackageName());
                        gotointent.putExtra("fromPushMsg", true);
                        startActivity(gotointent);
                    } catch (Throwable t) {
                        Log.e(TAG, t.toString());
                    }
                }
                finish();
                return;

            } else {
                // A launch with no data URI throws on toString below; the outer catch logs it and
                // the activity finishes.
                mData = intent.getData();
                StatisticsHelper.instance(getApplicationContext()).sendStatistics("b_group_vk6crmzi_mv", mData.toString());
            }
            android.util.Log.i(HWPushDetailActivity.class.getSimpleName(), mData.toString());
            // detail 参数为 json 字符串
            final String detail = mData.getQueryParameter("detail");
            if (!TextUtils.isEmpty(detail)) {

                final JSONObject paramsObj = new JSONObject();

                Intent gotointent = null;
                try {
                    JSONObject json = new JSONObject(detail);
                    JSONObject detailObj;
                    // Accepts both a wrapped payload, {"detail":{"url":...}}, and a flat one,
                    // {"url":...}; either way detailObj is the object that holds url.
                    if (json.has("detail")) {
                        detailObj = json.getJSONObject("detail");
                    } else {
                        detailObj = json;
                    }

                    // getString throws when url is absent. The catch then leaves gotointent null,
                    // yet the statistics below still run, with whatever fields paramsObj already
                    // holds.
                    String url = detailObj.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        // An empty url falls back to the environment's notification URL.
                        url = Push.environment.getNotificationUrl();
                    }

                    gotointent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    gotointent.setPackage(getPackageName());
                    //statistics
                    paramsObj.put("groupid", detailObj.optString("groupid", ""));
                    paramsObj.put("pushmsgid", detailObj.optString("pushmsgid", ""));
                    // When pushchannel is absent, type defaults to 4 here, whereas
                    // sendStatisticsLog defaults it to 1.
                    paramsObj.put("type", detailObj.optInt("pushchannel", 4));
                } catch (Exception e) {
                    android.util.Log.e(HWPushDetailActivity.class.getSimpleName(), e.toString());
                }
                // The background task reads the application context and a copied URI string rather
                // than this activity, which finishes right after scheduling it.
                final Context applicationContext = getApplicationContext();
                final String uriString = mData.toString();
                ThreadUtils.obtainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        String log = StatisticsProtocol.buildStatsLog(applicationContext,
                                201, paramsObj, uriString);
                        StatisticsHelper.instance(applicationContext).report(log);
                    }
                });

                jumpIntent = gotointent;
            } else {
                // An empty detail parameter is reported under a separate event code, and no jump
                // is made.
                StatisticsHelper.instance(getApplicationContext()).sendStatistics("b_group_877diobi_mv", "");
            }
        } catch (Throwable t) {
            Log.e(TAG, t.toString());
        }
        // Checked again here because jumpIntent is built from payload data.
        if (jumpIntent != null && IntentUtil.isSafeIntent(this, jumpIntent)) {
            try {
                startActivity(jumpIntent);
            } catch (Throwable t) {
                Log.e(TAG, t.toString());
            }
        }
        // Reached by the OPPO and default paths, and after any caught exception, so the activity
        // never stays on screen.
        finish();
    }

    /**
     * Unlike the background report in onCreate, this builds and reports the log on the calling
     * thread and uses the buildStatsLog overload without a URI. If msg does not parse as JSON, the
     * exception is logged and an empty paramsObj is reported.
     */
    private void sendStatisticsLog(final Context context, final int cmd, final String msg) {
        final JSONObject paramsObj = new JSONObject();

        try {
            JSONObject json = new JSONObject(msg);
            paramsObj.put("groupid", json.optString("groupid", ""));
            paramsObj.put("pushmsgid", json.optString("pushmsgid", ""));
            paramsObj.put("type", json.optInt("pushchannel", 1));
        } catch (Exception e) {
            android.util.Log.e(HWPushDetailActivity.class.getSimpleName(), e.toString());
        }
        final Context applicationContext = context.getApplicationContext();
        String log = StatisticsProtocol.buildStatsLog(applicationContext, cmd, paramsObj);
        StatisticsHelper.instance(applicationContext).report(log);
    }

    private void printBundle(Bundle bundle) {
        if(PatchProxy.isSupport(new Object[]{bundle},this,changeQuickRedirect,false,"ad40cf6ee2e0560a1de54d097a0fe84f",4611686018427387904L)){PatchProxy.accessDispatch(new Object[]{bundle},this,changeQuickRedirect,false,"ad40cf6ee2e0560a1de54d097a0fe84f");return;}//modify by Robust
        // Logs each extra as key, value and value class name, for debug output only; the bundle
        // itself is not changed.
        if (null != bundle) {
            for (String key : bundle.keySet()) {
                Object paramsObject = bundle.get(key);
                android.util.Log.d(HWPushDetailActivity.class.getSimpleName(), String.format(
                        "%s %s (%s)",
                        key,
                        paramsObject.toString(),
                        paramsObject.getClass().getName()));
            }
        }
    }
}
