/*
 * Fetches resource metadata over the network and resolves resource bundles to local paths,
 * reporting results through callbacks. The constructor builds one ElsaResourceClient from the
 * given ElsaNetConfig. queryTags and queryResources enqueue requests on that client, parse the
 * JSON body with Gson and return maps keyed by ResourceType. loadResource resolves a bundle
 * through DDLoaderWrapper and reports before it returns, while downloadFromUrl goes through
 * FileDownloader. Errors use fixed codes: -1001 for bad input, -1002 for a malformed response,
 * -1003 for an empty local path and -1005 for I/O or transport errors. HTTP failures pass on the
 * server's status code.
 */
package com.meituan.android.elsa.clipper.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.edfu.resource.DDLoaderWrapper;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.net.ElsaResourceClient;
import com.meituan.android.elsa.clipper.resourceloader.FileDownloader;
import com.meituan.android.elsa.clipper.resourceloader.GsonUtils2;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.config.ElsaNetConfig;
import com.meituan.elsa.bean.resource.ElsaResourceInfo;
import com.meituan.elsa.bean.resource.ElsaTagInfo;
import com.meituan.elsa.enumation.ResourceType;
import com.meituan.elsa.intf.resource.ResourceListListener;
import com.meituan.elsa.intf.resource.ResourceListener;
import com.meituan.elsa.soloader.SoLibraryManager;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ElsaResourceLoader {
    public static final String TAG = "ElsaResourceLoader";
    /**
     * Passed as the first name to ClipperMiscUtils.getLoadStrategy when loadResource picks a
     * strategy for a bundle.
     */
    public static final String BUNDLE_NAME = "edfu";
    public static ChangeQuickRedirect changeQuickRedirect;
    public ElsaNetConfig netConfig;
    public ElsaResourceClient apiClient;

    static {
        Paladin.record(-2755330716317892488L);
    }

    public ElsaResourceLoader(ElsaNetConfig elsaNetConfig) {
        // If changeQuickRedirect supplies a replacement constructor body, PatchProxy runs it and
        // the fields below are left unset.
        if (PatchProxy.isSupport(new Object[]{elsaNetConfig}, this, changeQuickRedirect, false, "bc5534821ebf0a3a4df039647720a927", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{elsaNetConfig}, this, changeQuickRedirect, false, "bc5534821ebf0a3a4df039647720a927");
            return;
        }
        this.netConfig = elsaNetConfig;
        // Every query made by this instance goes through this single client built from the stored
        // config.
        this.apiClient = new ElsaResourceClient(netConfig);
    }

    /**
     * @param channel    渠道
     * @param typeList   获取什么类型的资源
     * @param callBack   查询结果回调
     */
    private void queryTags(int channel, List<ResourceType> typeList, final ResourceListListener<ElsaTagInfo> callBack) {
        if (PatchProxy.isSupport(new Object[]{channel, typeList, callBack}, this, changeQuickRedirect, false, "447fb4859c8fe8b868a4f4c05db86a8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channel, typeList, callBack}, this, changeQuickRedirect, false, "447fb4859c8fe8b868a4f4c05db86a8a");
            return;
        }

        // With no callback there is nowhere to report, so no request is sent at all.
        if (callBack == null) {
            return;
        }

        // A null list is rejected with -1001 before any request is made. An empty list is allowed
        // and later widens to the default types.
        if (typeList == null) {
            callBack.onError(-1001, "query typelist is invalid.");
            return;
        }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("channel", channel);

        //region 网络请求
        this.apiClient.queryTags(parameters).enqueue(new f<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Start time for the processing cost that is logged just before onSuccess.
                    long time = System.currentTimeMillis();
                    JsonParser jsonParser = new JsonParser();
                    JsonObject result;
                    try {
                        // An IOException while reading the body reports -1005. A RuntimeException,
                        // such as Gson failing to parse or the root not being a JSON object,
                        // reports -1002.
                        result = jsonParser.parse(response.body().string()).getAsJsonObject();
                    } catch (IOException e) {
                        callBack.onError(-1005, e.getMessage());
                        return;
                    } catch (RuntimeException e) {
                        callBack.onError(-1002, "response data error.");
                        return;
                    }

                    //region 正常的非空判断
                    if (!(result.has("data") && result.get("data").isJsonObject() &&
                            result.getAsJsonObject("data").has("tags") &&
                            result.getAsJsonObject("data").get("tags").isJsonArray())) {
                        // The body must contain a data object holding a tags array; any other
                        // shape gets the same -1002 as unparsable text.
                        callBack.onError(-1002, "response data error.");
                        return;
                    }
                    //endregion

                    // 解析
                    TypeToken<List<ElsaTagInfo>> token = new TypeToken<List<ElsaTagInfo>>() {
                    };
                    List<ElsaTagInfo> tagList;
                    JsonArray tagArray = result.getAsJsonObject("data").getAsJsonArray("tags");
                    // The array is serialized again and parsed into a typed list through the
                    // TypeToken, so the unchecked cast relies on that token's type.
                    tagList = (List<ElsaTagInfo>) GsonUtils2.fromJson5(GsonUtils2.toJson4(tagArray), token.getType());

                    Map<ResourceType, List<ElsaTagInfo>> resourceTags = new HashMap<>();

                    Map<String, ResourceType> idToResourceType = new HashMap<>();

                    List<ResourceType> resourceTypeList = new ArrayList<>();

                    // typeList cannot be null here because of the earlier check, so only emptiness
                    // selects the five default types.
                    if (typeList != null && !typeList.isEmpty()) {
                        resourceTypeList.clear();
                        resourceTypeList.addAll(typeList);
                    } else {
                        resourceTypeList.add(ResourceType.BeautyFace);
                        resourceTypeList.add(ResourceType.Lut);
                        resourceTypeList.add(ResourceType.Effect);
                        resourceTypeList.add(ResourceType.Sticker);
                        resourceTypeList.add(ResourceType.Music);
                    }

                    for (ResourceType type : resourceTypeList) {
                        // Types are indexed by their string tag id, so each tag's numeric id can
                        // be matched through String.valueOf.
                        idToResourceType.put(type.getTagId(), type);
                    }

                    // Tags whose id matches no requested type are dropped. A requested type with
                    // no matching tag gets no key at all rather than an empty list. For example, a
                    // request for [Lut, Music] with two tags carrying Lut's id yields {Lut: [both
                    // tags]} and no Music entry.
                    for (ElsaTagInfo tag : tagList) {
                        ResourceType type = idToResourceType.get(String.valueOf(tag.getTagId()));
                        if (type != null) {
                            if (!resourceTags.containsKey(type)) {
                                resourceTags.put(type, new ArrayList<ElsaTagInfo>());
                            }
                            resourceTags.get(type).add(tag);
                        }
                    }
                    ClipperLogger.logInfo(TAG, "Resource tag list process response cost time: " + (System.currentTimeMillis() - time) + "ms");
                    callBack.onSuccess(resourceTags);
                } else {
                    // A non-success HTTP response forwards its status code and message as the
                    // error.
                    Log.w(TAG, "Request failed, error code: " + response.code());
                    callBack.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ClipperLogger.logError(TAG, "Resource tag request failed: " + t.getMessage());
                // Transport failures carry no HTTP status, so they are reported as -1005 with the
                // throwable's message.
                callBack.onError(-1005, t.getMessage());
            }
        });
        //endregion
    }

    private void queryResources(int channel, ResourceType tagId, final ResourceListListener<ElsaResourceInfo> callback) {
        if (PatchProxy.isSupport(new Object[]{channel, tagId, callback}, this, changeQuickRedirect, false, "b9d56b505269920d617eeac1e548d32e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{channel, tagId, callback}, this, changeQuickRedirect, false, "b9d56b505269920d617eeac1e548d32e");
            return;
        }

        // No callback means the request is skipped silently, as in queryTags.
        if (callback == null) {
            return;
        }
        // A null type cannot supply a tag id, so it fails with -1001 before any request.
        if (tagId == null) {
            callback.onError(-1001, "resourceType is null.");
            return;
        }


        Map<String, Object> parameters = new HashMap<>();
        // The server receives the type's string tag id, not the enum itself.
        parameters.put("tagId", tagId.getTagId());
        parameters.put("channel", channel);

        //region 网络请求
        this.apiClient.queryResources(parameters).enqueue(new f<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject result;
                    try {
                        result = jsonParser.parse(response.body().string()).getAsJsonObject();
                    } catch (IOException e) {
                        callback.onError(-1005, e.getMessage());
                        return;
                    } catch (RuntimeException e) {
                        callback.onError(-1002, "response data error.");
                        return;
                    }

                    //region 正常的非空判断
                    if (!(result.has("data") && result.get("data").isJsonObject() &&
                            result.getAsJsonObject("data").has("resources") &&
                            result.getAsJsonObject("data").get("resources").isJsonArray())) {
                        // Anything other than a data object holding a resources array is treated
                        // like unparsable text and reported as -1002.
                        callback.onError(-1002, "response data error.");
                        return;
                    }
                    //endregion
                    List<ElsaResourceInfo> resourceList;

                    JsonArray resourceArray = result.getAsJsonObject("data").getAsJsonArray("resources");

                    TypeToken<List<ElsaResourceInfo>> token = new TypeToken<List<ElsaResourceInfo>>() {
                    };
                    resourceList = (List<ElsaResourceInfo>) GsonUtils2.fromJson5(GsonUtils2.toJson4(resourceArray), token.getType());
                    Map<ResourceType, List<ElsaResourceInfo>> resources = new HashMap<>();
                    // On success the map holds exactly one key, the requested type, even when the
                    // resources array is empty.
                    resources.put(tagId, resourceList);
                    callback.onSuccess(resources);
                } else {
                    // The HTTP status code itself becomes the error code.
                    ClipperLogger.logWarning(TAG, "Request failed, error code: " + response.code());
                    callback.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ClipperLogger.logError(TAG, "Resource tag request failed: " + t.getMessage());
                callback.onError(-1005, t.getMessage());
            }
        });
        //endregion
    }

    public void loadResource(Context context, final ElsaResourceInfo resource, final ResourceListener<String> callBack) {
        if (PatchProxy.isSupport(new Object[]{context, resource, callBack}, this, changeQuickRedirect, false, "b7c786af531ad6e242d10d8c7487d52d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, resource, callBack}, this, changeQuickRedirect, false, "b7c786af531ad6e242d10d8c7487d52d");
            return;
        }

        if (callBack == null) {
            return;
        }

        // An empty or null bundle name fails with -1001 before any loader is created.
        if (TextUtils.isEmpty(resource.ddBundleName)) {
            callBack.onError(-1001, "DDBundle name invalid.");
            return;
        }
        // A new wrapper is built on each call with the offline flag as it is right now.
        DDLoaderWrapper ddLoaderWrapper = new DDLoaderWrapper(ClipperEnvironment.isOffline());
        // The strategy depends on the fixed group name edfu, the resource's bundle name and its
        // compatVersion.
        DDLoadStrategy loadStrategy = ClipperMiscUtils.getLoadStrategy(context, BUNDLE_NAME, resource.ddBundleName, resource.compatVersion);
        String ddBundleName = resource.ddBundleName;
        // The native library version from SoLibraryManager is passed to the loader together with
        // the bundle name.
        String version = SoLibraryManager.getInstance().getVersion();
        String localPath = ddLoaderWrapper.loadResource(ddBundleName, loadStrategy, version);
        // The callback runs before loadResource returns; an empty path from the loader reports
        // -1003 instead of success.
        if (TextUtils.isEmpty(localPath)) {
            callBack.onError(-1003, "localPath is invalid.");
        } else {
            callBack.onSuccess(localPath);
        }
    }

    private String getLocalPath(Context context, ElsaResourceInfo resource) {
        if (PatchProxy.isSupport(new Object[]{context, resource}, this, changeQuickRedirect, false, "ecf1394028658fa1f1fd94b4ef61ebc1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, resource}, this, changeQuickRedirect, false, "ecf1394028658fa1f1fd94b4ef61ebc1");
        }

        // A null resource returns an empty string without creating a loader.
        if (resource == null) {
            return "";
        }

        DDLoaderWrapper ddLoaderWrapper = new DDLoaderWrapper(ClipperEnvironment.isOffline());
        // Only resolves where the bundle lives locally through the wrapper; nothing is loaded or
        // downloaded here.
        return ddLoaderWrapper.resolveLocalPath(context, resource.ddBundleName);
    }

    private void downloadFromUrl(Context context, String url, final ResourceListener<String> callBack) {
        if (PatchProxy.isSupport(new Object[]{context, url, callBack}, this, changeQuickRedirect, false, "b6c2a2a5ab9b4d2047cdc7543e098aec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, url, callBack}, this, changeQuickRedirect, false, "b6c2a2a5ab9b4d2047cdc7543e098aec");
            return;
        }

        if (callBack == null) {
            return;
        }

        // An empty or null url fails with -1001, and the message embeds the url exactly as given.
        if (TextUtils.isEmpty(url)) {
            callBack.onError(-1001, "url is:" + url);
            return;
        }


        FileDownloader downloader;
        // Each download uses its own FileDownloader built from the caller's context.
        downloader = new FileDownloader(context);
        downloader.fetchAsync(url, new FileDownloader.Callback2() {
            @Override
            public void onSuccess(String url, String localPath) {
                if (PatchProxy.isSupport(new Object[]{url, localPath}, this, changeQuickRedirect, false, "2048b16a682164534b23dc2ca85b0340", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{url, localPath}, this, changeQuickRedirect, false, "2048b16a682164534b23dc2ca85b0340");
                    return;
                }
                // Only the local path is passed on; the url echoed back by the downloader is
                // dropped.
                callBack.onSuccess(localPath);
            }

            @Override
            public void onError(int code, String msg) {
                if (PatchProxy.isSupport(new Object[]{code, msg}, this, changeQuickRedirect, false, "38d43b1338cc6a7df49edc127b5d6fed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{code, msg}, this, changeQuickRedirect, false, "38d43b1338cc6a7df49edc127b5d6fed");
                    return;
                }
                // The downloader's own error code is discarded. Every download failure reaches the
                // caller as -1005 with the original message.
                callBack.onError(-1005, msg);
            }

        });
    }


}
