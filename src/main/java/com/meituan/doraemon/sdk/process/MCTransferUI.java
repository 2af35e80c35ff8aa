/*
 * Acts as a pass-through Activity. It checks that the SDK environment is ready and re-validates
 * the Intent that started it. If the Intent passes and some Activity can handle it, that same
 * Intent is launched. Every path ends in finish, so the activity itself never stays open.
 */
package com.meituan.doraemon.sdk.process;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.api.router.RouterPageRequest;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.doraemon.sdk.monitor.MCPageLoadMetricMonitor;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 类用途：跳转中转站，校验Intent后启动目标Activity
 */
public class MCTransferUI extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("9902e1db0f28ca67f920580a5d237779");
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "969a76a425729bfb32ddb52085f7b210",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "969a76a425729bfb32ddb52085f7b210");
            return;
        }
        super.onCreate(bundle);

        // A URI that carries a miniappid query parameter is only logged here; processing then
        // continues as for any other intent.
        if (getIntent().getData() != null && getIntent().getData().getQueryParameter("miniappid") != null) {
            MCLog.report("小程序启动", "入口拦截存在问题", "不该进入备份的MCTransferUI，uri=" + getIntent().getData());
        }

        // Without an initialized environment, the failure is logged, counted as an
        // MCSDKNotInitialized metric and reported as a page-open failure before the activity
        // closes.
        if (!MCEnviroment.isInitialized()) {
            MCLog.report("小程序启动", "灰度未完成或者不开启容器，直接跳转容器", "跳转失败");
            MCMetricsData.obtain().addValue("MCSDKNotInitialized", 1).send();
            MCPageLoadMetricMonitor.reportOpenFailWithMCNotInit();
            finish();
            return;
        }
        Intent intent = getIntent();
        // Both checks must pass: CommonUtils.verifyIntent with the default router request code,
        // and a resolvable target. Otherwise a route failure is reported and nothing is launched.
        boolean canStartActivity = CommonUtils.verifyIntent(this, RouterPageRequest.DEF_REQUEST_CODE, intent) && intent.resolveActivity(getPackageManager()) != null;
        if (canStartActivity) {
            startActivity(intent);
        } else {
            MCPageLoadMetricMonitor.reportOpenFailWithRoute();
        }
        finish();
    }
}
