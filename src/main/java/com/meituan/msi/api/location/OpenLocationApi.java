/*
 * Opens a location on a map by turning an OpenLocationParam into a deep-link Uri and starting it
 * as an ACTION_VIEW intent. msiOpenLocation validates the coordinates and fills a default name,
 * then picks a target by package name. Inside the package named by HOST_APP_PACKAGE it builds a
 * map-channel link, either from caller-supplied mapChannelParams or from the standard fields. In
 * any other package it builds an MSC link whose targetPath is itself a poi-address path with its
 * own query string. launchUri then starts the intent and reports success.
 */
package com.meituan.msi.api.location;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.addapter.location.IMsiOpenLocation;
import com.meituan.msi.addapter.location.OpenLocationParam;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class OpenLocationApi implements IMsiOpenLocation {
    public static final String MAP_SOURCE = "platformminiprogram";
    public static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .create();
    public static final String HOST_APP_PACKAGE = "com.example.mapapp";

    static {
        // Runs once at class load, before any instance method is used.
        Paladin.record(2919273461176633995L);
    }

    @MsiApiDefaultImpl
    @Override
    public void msiOpenLocation(final OpenLocationParam param, final MsiContext context) {
        // Bounds are inclusive, so 90 and -180 pass while 90.5 fails with error 29999 and nothing
        // is launched; NaN also passes because every comparison with NaN is false.
        if (param.latitude > 90 || param.latitude < -90 || param.longitude > 180 || param.longitude < -180) {
            context.callbackError("latitude or longitude is out of range", ApiError.error(29999));
            return;
        }

        if (TextUtils.isEmpty(param.name)) {
            // Mutates the caller's param, so every builder below sees a non-empty name.
            param.name = "地图上的点";
        }

        // The result selects the branch in buildOpenLocationUri: true gives the map-channel link,
        // false gives the MSC link.
        boolean isHostApp = HOST_APP_PACKAGE.equals(MsiEnvironment.getContext().getPackageName());

        Uri uri = buildOpenLocationUri(param, isHostApp);

        launchUri(uri, context);
    }

    /**
     * 构建宿主 App 特有的地图渠道参数
     * 如果 mapChannelParams 不为空，使用它来构建参数
     * 否则使用默认的参数构建方式
     * @param param 参数
     */
    private Uri.Builder buildMapChannelBuilder(OpenLocationParam param) {
        // 如果 mapChannelParams 不为空，使用它来构建参数
        if (param._mt != null && param._mt.mapChannelParams != null && !param._mt.mapChannelParams.isEmpty()) {
            // When mapChannelParams is non-empty, only pagetype, mapsource and those entries are
            // sent; latitude, longitude, name and address are not added.
            return buildMapChannelParamsBuilder(param);
        } else {
            // 否则使用默认的参数构建方式
            return buildFullMapChannelBuilder(param);
        }
    }

    /**
     * 使用 mapChannelParams 构建参数
     * @param param 参数
     */
    private Uri.Builder buildMapChannelParamsBuilder(OpenLocationParam param) {
        Uri.Builder builder = Uri.parse("imapapp://www.mapapp.example/mapchannel").buildUpon()
                .appendQueryParameter("pagetype", "1")
                .appendQueryParameter("mapsource", MAP_SOURCE);

        // 使用 mapChannelParams 构建参数
        appendMapChannelParams(builder, param._mt.mapChannelParams);
        return builder;
    }

    /**
     * 应用 mapChannelParams 到 Uri.Builder
     * @param builder Uri.Builder
     * @param params mapChannelParams
     */
    private void appendMapChannelParams(Uri.Builder builder, Map<String, JsonElement> params) {
        // 直接遍历 mapChannelParams，每个键值对都是一个参数
        // JsonElement 的处理通过 JsonPrimitive 或 GSON 统一处理
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            // Entries with a null key, a null value or a JSON null are skipped silently.
            if (key != null && value != null && !value.isJsonNull()) {
                // A failure on one entry is logged and the loop moves on, so the other parameters
                // are still appended.
                try {
                    // 使用解析的字符串值，然后直接 encode
                    String stringValue = toParamValue(value);
                    // appendQueryParameter 会自动进行 UTF-8 encode
                    if (stringValue != null && !stringValue.isEmpty()) {
                        // Empty strings are dropped too; for example {"poi_id": 123, "tags":
                        // ["a"]} yields poi_id=123 and tags=["a"], with the brackets and quotes
                        // percent-encoded by the builder.
                        builder.appendQueryParameter(key, stringValue);
                    }
                } catch (Exception e) {
                    MsiLogger.log("appendMapChannelParams encode error for key: " + key + ", error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 将 JsonElement 转换为参数字符串值
     * 处理原则：
     * 1. 基本类型 (String, Number, Boolean)：直接转换为字符串
     * 2. 复杂类型 (JsonObject, JsonArray)：使用 Gson 转换为 JSON 字符串
     * 3. Null：返回 null
     * 
     * @param value JsonElement 值
     * @return 参数字符串值
     */
    private String toParamValue(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }

        try {
            if (value.isJsonPrimitive()) {
                // 处理基本类型
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isString()) {
                    return primitive.getAsString();
                } else if (primitive.isNumber()) {
                    // Numbers keep their own toString form, so 123 stays "123".
                    return primitive.getAsNumber().toString();
                } else if (primitive.isBoolean()) {
                    return String.valueOf(primitive.getAsBoolean());
                }
            } else if (value.isJsonObject() || value.isJsonArray()) {
                // 处理复杂类型：使用 Gson 直接转换为 JSON 字符串
                return GSON.toJson(value);
            }
        } catch (Exception e) {
            MsiLogger.log("parseParamValue error for value: " + value + ", error: " + e.getMessage());
            // On failure the element's own JSON text is used as a fallback rather than dropping
            // the parameter.
            return value.toString();
        }

        // Reached only for a primitive that is none of string, number or boolean, or for an
        // element that is neither primitive, object nor array; the caller then skips the key.
        return null;
    }

    /**
     * 构建完整的地图渠道参数
     * @param param 参数
     */
    private Uri.Builder buildFullMapChannelBuilder(OpenLocationParam param) {
        Uri.Builder builder = Uri.parse("imapapp://www.mapapp.example/mapchannel").buildUpon()
                .appendQueryParameter("pagetype", "1")
                .appendQueryParameter("mapsource", MAP_SOURCE)
                .appendQueryParameter("latitude", String.valueOf(param.latitude))
                .appendQueryParameter("longitude", String.valueOf(param.longitude))
                .appendQueryParameter("coordtype", "0")
                .appendQueryParameter("zoomlevel", String.valueOf(param.scale))
                .appendQueryParameter("name", param.name);
        if (!TextUtils.isEmpty(param.address)) {
            builder.appendQueryParameter("address", param.address);
        }
        if (param._mt != null) {
            if (!TextUtils.isEmpty(param._mt.poiId)) {
                builder.appendQueryParameter("poi_id", param._mt.poiId);
            }
            if (param._mt.poiExtraParams != null && !param._mt.poiExtraParams.isJsonNull()) {
                // The extra POI data is sent as one JSON string under a single key rather than as
                // separate parameters.
                builder.appendQueryParameter("poi_extra_params", JsonUtil.toJson(param._mt.poiExtraParams));
            }
        }
        return builder;
    }

    /**
     * 构建跳转小程序的 uri
     * @param param 参数
     * @return 构建的 uri
     */
    private Uri.Builder buildMscBuilder(OpenLocationParam param) {
        Uri.Builder builder;
        // 使用 MsiEnvironment.getConfig() 获取 scheme 和 host
        String scheme = MsiEnvironment.getConfig().getScheme();
        String host = MsiEnvironment.getConfig().getHost();
        
        // 构建基础 URI
        String baseUri = scheme + "://" + (TextUtils.isEmpty(host) ? "" : host + "/") + "msc";
        
        // 构建 targetPath，根据 FeatureSwitch 决定是否使用编码版本
        String targetPath;
        // When the switch is on, the raw path is used; when it is off, the values inside
        // targetPath are URL-encoded before the builder encodes them again.
        if (FeatureSwitch.isEnabled("1240200_91817134_openLocationEncode")) {
            targetPath = buildPoiAddressPath(param);
        } else {
            targetPath = buildEncodedPoiAddressPath(param);
        }
        
        builder = Uri.parse(baseUri).buildUpon()
                .appendQueryParameter("appId", "YOUR_MSC_APP_ID")
                .appendQueryParameter("targetPath", targetPath);
        return builder;
    }

    private Uri buildOpenLocationUri(OpenLocationParam param, boolean isMapChannel) {
        if (isMapChannel) {
            return buildMapChannelBuilder(param).build();
        } else {
            return buildMscBuilder(param).build();
        }
    }

    /**
     * 拉起 uri
     */
    private void launchUri(Uri uri, MsiContext context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // Restricting the intent to the running app's own package means only activities in this
        // app can handle the link.
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        context.startActivityForResult(intent, -1);
        // Success is reported right after the activity is started, without waiting for any result
        // from it.
        context.callbackSuccess(null);
    }

    /**
     * 构建参数值经 URL 编码的 targetPath
     *
     * @param param 参数
     */
    private String buildEncodedPoiAddressPath(OpenLocationParam param){
        try {
            Uri.Builder builder = new Uri.Builder().path("/pages/poi-address");
            // Each value passes through URLEncoder and then through appendQueryParameter, so a
            // name "a b" becomes "a+b" and then "a%2Bb".
            builder.appendQueryParameter("latitude", URLEncoder.encode(String.valueOf(param.latitude), "UTF-8"))
                    .appendQueryParameter("longitude", URLEncoder.encode(String.valueOf(param.longitude), "UTF-8"))
                    .appendQueryParameter("scale", URLEncoder.encode(String.valueOf(param.scale), "UTF-8"));
            if (!TextUtils.isEmpty(param.name)) {
                builder.appendQueryParameter("name", URLEncoder.encode(param.name, "UTF-8"));
            }
            if (!TextUtils.isEmpty(param.address)) {
                builder.appendQueryParameter("address", URLEncoder.encode(param.address, "UTF-8"));
            }
            return builder.build().toString();
        } catch (UnsupportedEncodingException e) {
            MsiLogger.log("buildTargetPath exception : " + e.getMessage());
            // Falls back to the bare path with no query, so the target page opens without
            // coordinates.
            return (new Uri.Builder().path("/pages/poi-address")).build().toString();
        }
    }

    private String buildPoiAddressPath(OpenLocationParam param){
        Uri.Builder builder = new Uri.Builder().path("/pages/poi-address");
        // Values are appended raw and encoded once by the builder; latitude 31.2 appears as
        // latitude=31.2.
        builder.appendQueryParameter("latitude", String.valueOf(param.latitude))
                .appendQueryParameter("longitude", String.valueOf(param.longitude))
                .appendQueryParameter("scale", String.valueOf(param.scale));
        if (!TextUtils.isEmpty(param.name)) {
            builder.appendQueryParameter("name", param.name);
        }
        if (!TextUtils.isEmpty(param.address)) {
            builder.appendQueryParameter("address", param.address);
        }
        return builder.build().toString();
    }
}
