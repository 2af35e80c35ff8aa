/*
 * Validates a report request passed through the generic service entry point and adds container
 * details to its options. When a React context is present, it also adds engine bundle details. It
 * then logs the report in real time through Babel, on the request's channel or a default one. Each
 * rejection path logs a reason and returns the shared failure result; only a completed report
 * returns success.
 */
package com.meituan.android.mrn.services;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.common.logging.b;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.base.service.IMrnService;
import com.meituan.android.mrn.base.service.babel.BabelResult;
import com.meituan.android.mrn.base.service.babel.MrnBabelReportParam;
import com.meituan.android.mrn.base.service.babel.MrnBabelReportParamExtra;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.debug.DebugMode;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class MrnBabelReportService implements IMrnService {
    public static final String TAG = "MrnBabelReportService";

    /**
     * Used whenever the request leaves its channel null or empty.
     */
    public static final String DEFAULT_CHANNEL = "prism-report-mrn";

    public static final String CONTAINER_NAME = "MRN";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1894424598118575792L);
    }

    @Override
    public final Object invoke(final Object object) {
        // The cast is unchecked, so an argument of another type throws ClassCastException here,
        // while null passes the cast and is rejected below.
        return reportToBabel((MrnBabelReportParam) object);
    }

    private BabelResult<?> reportToBabel(final MrnBabelReportParam<MrnBabelReportParamExtra> params) {
        Object[] args = {params};
        // When the patch proxy supports this method, its dispatched result replaces the whole body
        // below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bcd23680eb6211f9fb68c324fc6d0d74",
                4611686018427387904L)) {
            return (BabelResult) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "bcd23680eb6211f9fb68c324fc6d0d74");
        }
        if (params == null) {
            b.b(TAG, "invoke: param为null");
            return BabelResult.FAILURE;
        }
        // The config switch applies only when a key is given; a missing or false value counts as
        // off, so a key absent from the registry blocks the report.
        if (!TextUtils.isEmpty(params.hornKey)) {
            Boolean status = ConfigRegistry.instance.getValue(params.hornKey, Boolean.class);
            if (status == null || !status) {
                b.b(TAG, "invoke: Horn关闭");
                return BabelResult.FAILURE;
            }
        }
        if (TextUtils.isEmpty(params.tag)) {
            b.b(TAG, "invoke: Tag参数非法");
            return BabelResult.FAILURE;
        }
        String channel = DEFAULT_CHANNEL;
        if (!TextUtils.isEmpty(params.channel)) {
            channel = params.channel;
        }
        // At least one caller option is required, and a null options map would throw here rather
        // than fail cleanly.
        if (params.options.size() == 0) {
            b.b(TAG, "invoke: Options参数非法");
            return BabelResult.FAILURE;
        }
        // Copying into a new map keeps the fields added below out of the caller's own options.
        Map<String, Object> optional = new HashMap<>(params.options);
        if (params.context != null) {
            MRNInstance mrnInstance = MRNInstanceUtils.getMRNInstance(params.context);
            if (mrnInstance == null || mrnInstance.bundle == null) {
                //引擎状态异常
                b.b(TAG, "invoke: 引擎状态异常");
                return BabelResult.FAILURE;
            }

            MRNBundle bundle = mrnInstance.bundle;
            Activity currentActivity = params.context.getCurrentActivity();

            // Falls back to an empty string when there is no current activity or intent, though
            // getDataString itself may still yield null.
            optional.put("portal_url",
                    currentActivity != null && currentActivity.getIntent() != null ? currentActivity.getIntent().getDataString()
                            : "");
            // Context fields are put after the copy, so they override caller options of the same
            // names.
            optional.put("component_name", mrnInstance.componentName);
            optional.put("bundle_name", bundle.name);
            optional.put("bundle_version", bundle.version);
            optional.put("mrn_version", bundle.rnVersion);
        }
        // These two keys are added to every report and likewise overwrite same-named caller
        // options.
        optional.put("containerName", CONTAINER_NAME);
        optional.put("env", DebugMode.getEnv());

        b.b(TAG, "invoke: channel->" + channel + ", tag->" + params.tag);
        Babel.logRT(new Log.Builder("").tag(params.tag).optional(optional).reportChannel(channel).build());

        return BabelResult.SUCCESS;
    }
}
