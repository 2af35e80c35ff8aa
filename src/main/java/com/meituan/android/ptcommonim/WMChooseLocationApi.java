/*
 * Opens a map location picker for the chooseLocation API and turns the picker's activity result
 * into a ChooseLocationResponse. chooseLocation chooses one of three targets: an MSC container
 * page when the feature switch is on, otherwise an MRN picker or a native picker depending on a
 * per-container dynamic switch. That switch is loaded once into dynamicConfig under configLock.
 * Each launch goes through context.startActivityForResult with request code 97. onActivityResult
 * maps cancel, success and any other result code to a failure or a success, reading coordinates
 * from a JSON resultData extra or from plain extras.
 */
package com.meituan.android.ptcommonim;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.addapter.location.ChooseLocationParam;
import com.meituan.msi.addapter.location.ChooseLocationResponse;
import com.meituan.msi.addapter.location.IChooseLocation;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ActivityResultHandler;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.MrnDynamicSwitch;
import com.meituan.msi.context.IContainerDynamicConfig;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.ErrorDescriber;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地址的msi接口
 */
public class WMChooseLocationApi implements IChooseLocation, ActivityResultHandler {

    static {
        Paladin.record(2119991594434178400L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sent as the mapsource query parameter on both legacy picker URLs.
     */
    public static final String MAP_SOURCE = "platformminiprogram";

    // 用户取消
    public static final int CANCEL_ERROR_CODE = 10001;

    // resultCode != RESULT_OK
    public static final int RESULT_NOT_OK_ERROR_CODE = 20001;

    /**
     * Guards the one-time lookup of dynamicConfig; final so every thread locks the same object.
     */
    public final Object configLock = new Object();

    /**
     * Cached after the first successful ServiceLoader lookup and reused on later calls; stays null
     * if no service is registered, in which case the lookup is retried on each call.
     */
    public IContainerDynamicConfig dynamicConfig;

    @Override
    @MsiApiDefaultImpl
    public void chooseLocation(@NonNull ChooseLocationParam param, @NonNull MsiContext context) {
        Object[] args = {param, context};
        // If a Robust patch supports this method, the patched version runs instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "051b175ad45685349776bddbfff332d3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "051b175ad45685349776bddbfff332d3");
            return;
        }
        // New flow: when this switch is on, the MSC page handles picking and the MRN/native logic
        // below never runs.
        if (FeatureSwitch.isEnabled("1228200_87936501_newChooseLocation")) {
            // Unlike the legacy flow, out-of-range coordinates are rejected here with error 29999
            // instead of just being left off the URL.
            if (!param.isValid()) {
                context.callbackError("latitude or longitude is out of range", ApiError.error(29999));
                return;
            }
            String scheme = MsiEnvironment.getAppConfig().getScheme();
            String unionHost = MsiEnvironment.getAppConfig().getHost();
            Intent intent = new Intent("android.intent.action.VIEW");
            String uriString = scheme + "://" + (TextUtils.isEmpty(unionHost) ? "" : unionHost + "/") + "msc";
            String targetPath = buildTargetPath(param);
            // appendQueryParameter percent-encodes targetPath, so its own '?', '=' and '&' survive
            // as a single parameter value.
            Uri mscUri = Uri.parse(uriString)
                    .buildUpon()
                    .appendQueryParameter("appId", "MSC_APP_ID_PLACEHOLDER")
                    .appendQueryParameter("targetPath", targetPath)
                    .build();
            intent.setData(mscUri);
            // An explicit component plus our own package name keeps the intent inside this app.
            ComponentName componentName = new ComponentName(MsiEnvironment.getContext(), "com.meituan.msc.modules.container.MSCActivity");
            intent.setComponent(componentName);
            intent.setPackage(MsiEnvironment.getContext().getPackageName());
            // Both launch paths use request code 97.
            context.startActivityForResult(intent, 97);
            return;
        }
        //默认选址页的zoom等级16
        final int DEFAULT_ZOOM_LEVEL = 16;
        //是否需要使用MRN选址面板
        boolean useMRNChooseLocation = false;
        //配置是否打开MRN选址页
        MrnDynamicSwitch mrnDynamicSwitch = null;
        // Double-checked locking: the outer check skips the lock once the config is cached, and
        // the inner check stops a second thread that was waiting on the lock from repeating the
        // lookup.
        if (dynamicConfig == null) {
            synchronized (configLock) {
                if (dynamicConfig == null) {
                    String containerId = context.getContainerInfo().containerId;
                    // The service key is per container, e.g. container "abc" looks up
                    // "abc_msi_dynamic_config"; only the first registered service is used.
                    List<IContainerDynamicConfig> iContainerDynamicConfigs = ServiceLoader.getServices(IContainerDynamicConfig.class, containerId + "_msi_dynamic_config");
                    if (iContainerDynamicConfigs != null && iContainerDynamicConfigs.size() >= 1) {
                        dynamicConfig = iContainerDynamicConfigs.get(0);
                    }
                }
            }
        }
        // With no config, or a null switch, the native picker is chosen below.
        if (dynamicConfig != null) {
            mrnDynamicSwitch = dynamicConfig.getDynamicSwitch();
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String pickLocationURL;
        if (mrnDynamicSwitch != null && mrnDynamicSwitch.enabled) {
            useMRNChooseLocation = true;
        }
        if (useMRNChooseLocation) {
            pickLocationURL = "exampleapp://app.example/mrn?mrn_biz=map&mrn_entry=map-address-picker&mrn_component=map-address-picker";
        } else {
            pickLocationURL = "exampleapp://app.example/mapchannel/mappoint/selector";
        }
        // Common query for both pickers: coordinate type 0 and zoom level 16.
        Uri.Builder urlBuilder = Uri.parse(pickLocationURL)
                .buildUpon()
                .appendQueryParameter("mapsource", MAP_SOURCE)
                .appendQueryParameter("coordtype", "0")
                .appendQueryParameter("zoomlevel", String.valueOf(DEFAULT_ZOOM_LEVEL));

        // An invalid param is not an error here; the picker simply opens without an initial
        // position.
        if (param.isValid()) {
            // 传入初始经纬度
            urlBuilder.appendQueryParameter("latitude", String.valueOf(param.latitude));
            urlBuilder.appendQueryParameter("longitude", String.valueOf(param.longitude));
        }

        intent.setData(urlBuilder.build());
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        context.startActivityForResult(intent, 97);
    }

    /**
     * 构造targetPath参数
     */
    private String buildTargetPath(ChooseLocationParam param) {
        // Builds "/index", adding latitude and longitude only when both are non-null, e.g. 39.9
        // and 116.4 give "/index?latitude=39.9&longitude=116.4". Double strings contain only
        // digits, '.', '-' and 'E', so URLEncoder and the builder's own encoding leave them
        // unchanged.
        Object[] args = {param};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8334c7771e84e9bb38c41871c3d0b6d7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8334c7771e84e9bb38c41871c3d0b6d7");
        }
        try {
            Uri.Builder builder = new Uri.Builder().path("/index");
            // 设置默认定位参数
            if (param.latitude != null && param.longitude != null) {
                builder.appendQueryParameter(
                                "latitude",
                                URLEncoder.encode(String.valueOf(param.latitude), "UTF-8"))
                        .appendQueryParameter(
                                "longitude",
                                URLEncoder.encode(String.valueOf(param.longitude), "UTF-8"));
            }
            return builder.build().toString();
        } catch (UnsupportedEncodingException e) {
            MsiLogger.log("buildTargetPath exception : " + e.getMessage());
            return new Uri.Builder().path("/index").build().toString();
        }
    }

    /**
     * Three outcomes: RESULT_CANCELED fails with 101/"cancel" and fatal error 10001, RESULT_OK
     * succeeds, and any other code fails with 500 and error 20001.
     */
    @Override
    public final void onActivityResult(int resultCode, Intent extras, MsiCallback callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.failWithCode(101, "cancel", ApiError.fatal(CANCEL_ERROR_CODE));
        } else if (resultCode == Activity.RESULT_OK) {
            ChooseLocationResponse response = new ChooseLocationResponse();

            // A successful result with no extras still reports success, with an empty response.
            if (extras == null) {
                MsiLogger.log("chooseLocation result is null");
                callback.success(response);
                return;
            }
            // A non-empty resultData string takes precedence, and the plain extras are then
            // ignored.
            String resultData = extras.getStringExtra("resultData");
            if (!TextUtils.isEmpty(resultData)) {
                JSONObject resultObject;
                try {
                    resultObject = new JSONObject(resultData);
                    // Unwraps a nested resultContent object; optJSONObject returns null if it is
                    // not an object, and the null check below then leaves the response empty.
                    if (resultObject.has("resultContent")) {
                        resultObject = resultObject.optJSONObject("resultContent");
                    }
                    if (resultObject != null) {
                        // Missing coordinates default to 0 rather than failing.
                        response.latitude = resultObject.optDouble("latitude", 0);
                        response.longitude = resultObject.optDouble("longitude", 0);
                        response.name = resultObject.optString("name");
                        // Without an address key the address reuses name, e.g. {"name":"Cafe"}
                        // gives address "Cafe".
                        response.address = resultObject.has("address") ? resultObject.optString("address") : response.name;
                    }
                } catch (JSONException e) {
                    MsiLogger.log(ErrorDescriber.describe("chooseLocation", e));
                    // Malformed JSON fails the call with error 57991 instead of returning a
                    // partial response.
                    callback.fail(e.toString(), ApiError.error(57991));
                    return;
                }
            } else {
                // Picker results that come as separate extras; missing doubles become 0 and
                // missing strings become null.
                response.latitude = extras.getDoubleExtra("latitude", 0);
                response.longitude = extras.getDoubleExtra("longitude", 0);
                response.name = extras.getStringExtra("name");
                response.address = extras.getStringExtra("address");
            }
            callback.success(response);
        } else {
            callback.failWithCode(500, "resultCode is not ok", ApiError.error(RESULT_NOT_OK_ERROR_CODE));
        }
    }
}
