/*
 * Receives WeChat Open SDK callbacks. onCreate and onNewIntent pass the launching intent to an
 * IWXAPI built for the debug or online app id, which calls back onReq or onResp. onReq opens the
 * in-app link carried by a show-message request, and on failure falls back to the splash route.
 * onResp toasts the outcome, reports it to chain monitoring and broadcasts the error code, plus
 * any auth code, to this app's own package. Both callbacks finish the activity when done.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wxapi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.share.utils.ShareConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Extra key of the broadcast sent by onResp; it carries SendAuth.Resp.code and is set only
     * when the response is an auth response.
     */
    public static final String LOGIN_CODE = "code";
    public static final String EXTRA_RESULT = "result";
    public static final String WEIXIN_SHARE_ACTION = "weixinshare";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built in onCreate and reused by onNewIntent, which Android only calls on an instance that
     * has already run onCreate.
     */
    public IWXAPI api;
    public static final String TAG = "WXEntryActivity";

    static {
        Paladin.record(3428852443713962082L);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_wxentry));
        // On API 26 (Android 8.0) no orientation is requested; on every other level the screen is
        // locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Debug mode uses the test app id and any other mode uses the online id, so responses only
        // arrive for the id matching the build environment.
        if (AppEnv.isDebugMode()) {
            api = WXAPIFactory.createWXAPI(this, ShareConfig.wxAppIdTest);
        } else {
            api = WXAPIFactory.createWXAPI(this, ShareConfig.wxAppIdOnline);
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the body below is skipped; handleException and goHandleScheme open with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{baseReq}, this, changeQuickRedirect, false, "f0f012977654f8a68e0f7e96b8622e6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseReq}, this, changeQuickRedirect, false, "f0f012977654f8a68e0f7e96b8622e6b");
            return;
        }
        // Exceptions thrown while opening the link, such as a null message extension or no
        // activity matching the URI, are logged, reported and handled here instead of crashing,
        // and finish still runs afterwards.
        try {
            goHandleScheme(baseReq);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            handleException();
        }

        finish();
    }

    private void handleException() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22cbb04491c003c4b2c80585554c33d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22cbb04491c003c4b2c80585554c33d5");
            return;
        }
        // The splash route is opened only when the tracked stack holds at most one activity, so
        // the user has a screen left once onReq finishes this one.
        if (ActivityStackTracker.getActivityStackSize() <= 1) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/app/splash").open(this);
        }
    }

    /**
     * 处理微信scheme跳转
     */
    private void goHandleScheme(BaseReq baseReq) {
        if (PatchProxy.isSupport(new Object[]{baseReq}, this, changeQuickRedirect, false, "f4e78f5af7229ab5117e302372ea49b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseReq}, this, changeQuickRedirect, false, "f4e78f5af7229ab5117e302372ea49b9");
            return;
        }
        // Only show-message requests are handled; both the type check and the instanceof check
        // must pass before the cast, and any other request is ignored.
        if(baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showMessageFromWXReq=(ShowMessageFromWX.Req)baseReq;
            final String msg = showMessageFromWXReq.message.messageExt;

            Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
            // setPackage keeps the VIEW intent inside this app, so the link can only open one of
            // its own activities, and the true extra marks this launch apart from an ordinary VIEW
            // of the same link.
            intent.setPackage(getPackageName());
            intent.putExtra("extra_form_wx", true);
            startActivity(intent);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result = 0;

        // Success is reported as normal and the three other outcomes as exceptions with the SDK's
        // errStr; for example a cancelled share toasts errcode_cancel and reports
        // type_share_cancel.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_wx_share", "type_share_denied", baseResp.errStr));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_wx_share", "type_share_cancel", baseResp.errStr));
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_basic_function2", "modules_wx_share", "type_share_success", ""));
                break;
            default:
                result = R.string.errcode_unknown;
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "modules_wx_share", "type_share_unknown", baseResp.errStr));

                break;
        }

        ToastUtils2.showToastById(this, result);

        Intent intent = new Intent();
        intent.setAction(WEIXIN_SHARE_ACTION);
        intent.setPackage(getPackageName());

        if(baseResp instanceof SendAuth.Resp) {
            intent.putExtra(LOGIN_CODE, ((SendAuth.Resp)baseResp).code);
        }
        // The raw errCode is forwarded so receivers can tell success, cancel and denial apart
        // without the toast text.
        intent.putExtra(EXTRA_RESULT, baseResp.errCode);
        sendBroadcast(intent);

        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
