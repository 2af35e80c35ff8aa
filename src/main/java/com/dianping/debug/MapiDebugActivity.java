/*
 * Builds a debug screen whose panels mirror flags held by the MapiConfig singleton. onCreate
 * inflates the layout. For each switch panel it first sets the checked state from the matching
 * MapiConfig getter, and only then installs a listener that writes later changes back through the
 * matching setter. One panel shows the MTRisk state for the MAPI network without any listener. The
 * last panel shows the cached Horn config as indented JSON text.
 */
package com.dianping.debug;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.util.Log;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.b;
import com.meituan.android.risk.mapi.MTRisk;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONObject;

/**
 * Every change made on this screen is applied at once through a MapiConfig setter, with no save or
 * confirm step.
 */
public class MapiDebugActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(b.a(R.layout.activity_mapi_debug));
        // Log.LEVEL can only be at least Integer.MAX_VALUE by being equal to it. In that case the
        // activity closes right after setting its content view, before any panel is read or wired.
        if (Log.LEVEL >= Integer.MAX_VALUE) {
            finish();
            return;
        }
        MapiDebugPanelView riskView = (MapiDebugPanelView) findViewById(R.id.sw_risk);
        // The checked state is set before the listener is attached, so this first sync reaches the
        // panel's forwarding wrapper while its listener is still null and does not call back into
        // MapiConfig. Swapping these two calls would make opening the screen call the setter with
        // the value it just read.
        riskView.setSwitchChecked(MapiConfig.get().isRiskComponentEnabled());
        riskView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // Writes the new state straight to the shared config. Each switch listener below
                // follows the same pairing of one getter with one setter.
                MapiConfig.get().setEnableRiskComponent(z);
            }
        });
        ((MapiDebugPanelView) findViewById(R.id.sw_risk_remote)).setSwitchChecked(MTRisk.a(this, MTRisk.NETWORK.MAPI));
        MapiDebugPanelView forceSignView = (MapiDebugPanelView) findViewById(R.id.sw_force_sign);
        forceSignView.setSwitchChecked(MapiConfig.get().isEnableForceSign());
        forceSignView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setEnableForceSign(z);
            }
        });
        MapiDebugPanelView wrapSafeRequestView = (MapiDebugPanelView) findViewById(R.id.sw_wrap_safe_request);
        wrapSafeRequestView.setSwitchChecked(MapiConfig.get().isWrapSafeRequest());
        wrapSafeRequestView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setWrapSafeRequest(z);
            }
        });
        MapiDebugPanelView lfpHeaderView = (MapiDebugPanelView) findViewById(R.id.sw_enable_lfp_header);
        lfpHeaderView.setSwitchChecked(MapiConfig.get().isLfpExtraHeaderEnabled());
        lfpHeaderView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().enableLfpExtraHeader(z);
            }
        });
        MapiDebugPanelView customSchedulerView = (MapiDebugPanelView) findViewById(R.id.sw_enable_custom_scheduler);
        customSchedulerView.setSwitchChecked(MapiConfig.get().isEnableCustomScheduler());
        customSchedulerView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setEnableCustomScheduler(z);
            }
        });
        MapiDebugPanelView requestLogView = (MapiDebugPanelView) findViewById(R.id.sw_output_request_log);
        requestLogView.setSwitchChecked(MapiConfig.get().isDisplayRequestLogs());
        requestLogView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setDisplayRequestLogs(z);
            }
        });
        // This panel, under the sw_output_force_sign_log id, drives the sign-cost log flag rather
        // than a force-sign setting.
        MapiDebugPanelView mapiDebugPanelView = (MapiDebugPanelView) findViewById(R.id.sw_output_force_sign_log);
        mapiDebugPanelView.setSwitchChecked(MapiConfig.get().isDisplaySignCostLogs());
        mapiDebugPanelView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setDisplaySignCostLogs(z);
            }
        });
        MapiDebugPanelView lfpLogView = (MapiDebugPanelView) findViewById(R.id.sw_output_lfp_log);
        lfpLogView.setSwitchChecked(MapiConfig.get().isDisplayLfpResultLog());
        lfpLogView.setSwitchChangedListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                MapiConfig.get().setDisplayLfpResultLog(z);
            }
        });
        // Stays empty when the Horn cache for mapi_sdk_config_v2 is not a JSON object or reading
        // it throws, so the panel then shows a blank subtitle.
        String str = "";
        try {
            // toString(2) pretty-prints with two-space indentation, e.g. {"a":1} becomes an
            // opening brace, an indented "a": 1 line and a closing brace.
            str = new JSONObject(Horn.accessCache("mapi_sdk_config_v2")).toString(2);
        } catch (Throwable unused) {
        }
        ((MapiDebugPanelView) findViewById(R.id.content_horn)).setSubTitle(str);
    }

    static {
        b.a("2c9228b76de25d8be8079a9c08a1addc");
    }
}
