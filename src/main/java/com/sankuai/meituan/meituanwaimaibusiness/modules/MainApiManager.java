/*
 * Implements IMain by forwarding each call to a singleton or static helper elsewhere in the app,
 * and keeps no state of its own. Tips go to TipManager, the two page-opening calls go to
 * RefundTimeVerifyUtil, and push handling goes to PushUtil using the application from AppEnv. The
 * title and subtitle streams come from subjects held by the ImPushManager singleton. The home
 * fragment is a Flutter route fragment for the shop-management page.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.sankuai.commontask.report.ReportAppInfoApi;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushUtil;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.im.ImPushManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.RefundTimeVerifyUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.ShopManagerFlutterFragment;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.mainapi.IMain;
import com.sankuai.wme.push.vo.RefundPushMessage;
import com.sankuai.wme.tip.Tip;
import com.sankuai.wme.tip.TipManager;

import rx.Observable;

public class MainApiManager implements IMain {

    /**
     * Equals the simple name of the implemented interface, IMain.
     */
    public static final String INTERFACE_NAME = "IMain";

    static {
        // Runs once when the class is loaded, before any instance method can be called.
        Paladin.record(-612849958495483922L);
    }

    @Override
    public final void showTip(final Tip tip) {
        TipManager.getInstance().addTip(tip);
    }

    @Override
    public final void hideTip(final Tip tip) {
        TipManager.getInstance().putTip(tip);
    }

    @Override
    public final void openWebPage(final Context context, final String url) {
        // Nothing is opened here directly; the context and url go unchanged to
        // RefundTimeVerifyUtil.checkRefundTime.
        RefundTimeVerifyUtil.checkRefundTime(context, url);
    }

    @Override
    public final void openPage(final Context context, final String url) {
        // Likewise passes the context and url unchanged, here to
        // RefundTimeVerifyUtil.fetchRefundImg.
        RefundTimeVerifyUtil.fetchRefundImg(context, url);
    }

    @Override
    public final void refresh() {
        // Uses the application context from AppEnv, so it needs no caller context.
        ReportAppInfoApi.uploadAppInfo(AppEnv.getAppContext());
    }

    @Override
    public final Fragment getHomeFragment() {
        // The shop-management page, built as the main tab builds its default shop page.
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(ShopManagerFlutterFragment.class);
        // The page name selects the Flutter page, and each call builds a new fragment.
        builder.pageName = "shop_manage";
        return builder.build();
    }

    @Override
    public final void showPushNotification(final long orderId, final String title, final String msg, final boolean fetchOrder, final String source, final String pushId, final String payPushExtend, final int openState) {
        // Passes -1 as the second numeric argument and uses the application from AppEnv rather
        // than any caller context.
        PushUtil.handleOrderCancel(AppEnv.getApplication(), orderId, -1, title, msg, fetchOrder, source, pushId, payPushExtend, openState);
    }

    @Override
    public final void onPushReceived(final RefundPushMessage refundPushMessage) {
        PushUtil.handleRefundPush(AppEnv.getApplication(), refundPushMessage);
    }

    @Override
    public final Observable<String> getTitleObservable() {
        // asObservable hides the subject, so subscribers receive its values but cannot emit into
        // it.
        return ImPushManager.getInstance().statusSubject.asObservable();
    }

    @Override
    public final Observable<String> getSubTitleObservable() {
        return ImPushManager.getInstance().sceneTagSubject.asObservable();
    }

    @Override
    public final void clearCache() {
        // This re-runs MRN initialization; no cache is deleted in this method.
        MrnManager.initMRN();
    }
}
