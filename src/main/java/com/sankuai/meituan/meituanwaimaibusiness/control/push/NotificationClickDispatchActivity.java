/*
 * Handles a tap on a push notification: it reads routing and tracking extras from the launching
 * intent, opens the target through the router, marks business messages as read, reports the click,
 * and finishes. onCreate hands the intent to handleDispatch, which does all the work in one pass
 * and keeps no state between launches. A missing intent or bundle closes the activity with nothing
 * routed or reported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetRefundImgRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.util.OceanLogUtil;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.LogUtils;

public class NotificationClickDispatchActivity extends BaseActivity {

    public static final String TAG = "NotificationClickDispatchActivity";

    /**
     * Extra keys read by handleDispatch; the code that builds the notification intent has to use
     * these names.
     */
    public static final String URL_KEY = "url";
    public static final String URL_TYPE_KEY = "url_type";
    public static final String MSG_URI_KEY = "msg_uri";
    public static final String MSG_ID_KEY = "msg_id";
    public static final String MSG_TRACE_ID_KEY = "msgTraceId";
    public static final String POI_MSG_ID_KEY = "poiMsgId";
    public static final String EXTRA_KEY = "extra";
    public static final String MSG_NOTICE_ID_KEY = "pushNoticeId";
    public static final String TEMPLATE_NAME_KEY = "templateName";

    /**
     * Possible url_type values. Only WEB_PAGE is compared, so MRN, Flutter and unknown types all
     * take the direct routing branch.
     */
    public static final String MRN_PAGE = "mrn_page";
    public static final String FLUTTER_PAGE = "flutter_page";
    public static final String WEB_PAGE = "web_page";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3779399675204580515L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LogUtils.d(TAG, "create activity");
        if (intent != null) {
            handleDispatch(intent);
        } else {
            LogUtils.d(TAG, "finish activity");
            finish();
        }
    }

    private void handleDispatch(Intent intent) {
        // Hotfix dispatch hook
        Object[] args = {intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the replacement runs instead and
        // nothing below executes.
        if (PatchProxy.isSupport(args, this, redirect, false, "0c0ff260d39a9761e0f29e5d2de535b9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0c0ff260d39a9761e0f29e5d2de535b9");
            return;
        }
        //url scheme分发处理
        Bundle extras = intent.getExtras();
        // Without a bundle there is no target, so the activity closes without routing or
        // reporting.
        if (extras == null) {
            finish();
            return;
        }
        // Each read supplies a default, and Bundle returns that default for missing or null
        // values, so the string checks below never get null.
        String targetUrl = extras.getString(URL_KEY, "");
        String urlType = extras.getString(URL_TYPE_KEY, "");
        String msgUri = extras.getString(MSG_URI_KEY, "");
        long msgId = extras.getLong(MSG_ID_KEY, 0L);
        String poiMsgId = extras.getString(POI_MSG_ID_KEY, "");
        String traceId = extras.getString(MSG_TRACE_ID_KEY, "");
        String noticeId = extras.getString(MSG_NOTICE_ID_KEY, "");
        String templateName = extras.getString(TEMPLATE_NAME_KEY, "");

        LogUtils.d(TAG, "notification url = " + targetUrl + " ; urlType = " + urlType + " ; msgId = " +
                msgId);

        if (WEB_PAGE.equals(urlType)) {
            // This extra boolean is passed to the web route as add_login_info.
            boolean isWnMop = extras.getBoolean(EXTRA_KEY, false);
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web")
                    .putString("url", targetUrl)
                    .putBoolean("add_login_info", isWnMop)
                    .open(this);
        } else {
            // Any other type, including an empty one, gives the URL itself to the router as the
            // route.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), targetUrl)
                    .open(this);
        }

        // The detail request needs a positive id and a URI that starts with either business
        // prefix. For example, a missing msg_id reads as 0, so the request is skipped even when
        // the URI matches.
        if (msgId > 0L && (msgUri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS.toString())
                || msgUri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString()))) {
            LogUtils.d(TAG, "sig read msg");

            GetRefundImgRequestBuilder requestBuilder = WMNetwork.getService(GetRefundImgRequestBuilder.class);

            // The request is fire-and-forget: its reply is only logged, and finish() below does
            // not wait for it.
            WMNetwork.sendRequest(requestBuilder.requestDetail(msgId),
                    new ResponseSubscriber() {
                        @Override
                        public final void onSuccess(@NonNull BaseResponse response) {
                            StringResponse stringResponse = (StringResponse) response;
                            LogUtils.d(TAG, "sig read msg success!");
                        }
                    }, getNetWorkTag());
        }

        // URIs with the V2 prefix report the message id, the template name and code 6. Every other
        // URI, including an empty one, reports 0 and nulls for those three values.
        if (msgUri.startsWith(PushResourceDao.PUSH_MSG_BUSINESS_V2.toString())) {
            PushUtil.reportPushRead(poiMsgId, traceId, msgId, templateName, "6");
        } else {
            PushUtil.reportPushRead(poiMsgId, traceId, 0L, null, null);
        }
        // The click report goes out for every notification that reaches this point, just before
        // the activity closes.
        OceanLogUtil.reportPushNoticeClick(this, 6, poiMsgId, traceId, noticeId);
        finish();

    }

}
