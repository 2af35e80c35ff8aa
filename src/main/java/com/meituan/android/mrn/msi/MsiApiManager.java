/*
 * Connects MRN hook nodes to MSI API calls and collects each call's outcome in an ApiInvocation.
 * The constructor builds one ApiPortal from the bundle and a weakly held Activity, reporting
 * whether that Activity exists, and every call afterwards goes through that portal. Each hook node
 * becomes request JSON whose string parameters are resolved as templates against the page Uri, and
 * it is then run either synchronously or asynchronously. For async calls the caller blocks on a
 * CountDownLatch until a callback fires or a configured timeout passes. getDynamicValue reads
 * "MSI.key => path" expressions, fetching and caching the invocation on demand. A boolean mode
 * chooses Gson JsonObject results or org.json JSONObject results.
 */
package com.meituan.android.mrn.msi;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.common.logging.b;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.config.horn.MRNInitPropsHornConfig;
import com.meituan.android.mrn.config.horn.RequestCommonParamConfig;
import com.meituan.android.mrn.dynamicparam.DynamicParamResolver;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.module.msi.MRNMsiContainerProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class MsiApiManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once, as the constructor's last step, and used by invokeSync and invokeAsync. When
     * PatchProxy takes over the constructor, the early return skips this assignment.
     */
    public ApiPortal apiPortal;

    static {
        Paladin.record(4438742598276595702L);
    }

    /**
     * activityRef may be null. Holding the Activity through a WeakReference lets the portal reach
     * it without keeping it reachable itself.
     */
    public MsiApiManager(final WeakReference<Activity> activityRef, MRNBundle mrnBundle) {
        Object[] objArr = {activityRef, mrnBundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73468f999f7a79d3c06bd08425864bb5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73468f999f7a79d3c06bd08425864bb5");
            return;
        }
        ApiPortal.Builder builder = new ApiPortal.Builder();
        builder.setContainerProvider(new MRNMsiContainerProvider(mrnBundle));
        builder.setActivityContext(new ActivityContext() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Lifecycle.State getLifecycleState() {
                return null;
            }

            @Override
            public void startActivityForResult(int requestCode, Intent intent, ActivityResultCallback callback) {
            }

            @Override
            public Activity getActivity() {
                // The reference is read on each call, so this returns null when no reference was
                // passed or once the Activity has been collected.
                WeakReference weakReference = activityRef;
                if (weakReference == null) {
                    return null;
                }
                return (Activity) weakReference.get();
            }

            @Override
            public Context getContext() {
                // The context comes from MRNContextHolder, not from the Activity, so it does not
                // depend on getActivity's result.
                return MRNContextHolder.getContext();
            }
        });
        // Events from MSI are not forwarded anywhere.
        builder.eventDispatcher = new EventDispatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void dispatchInner(String str, String str2) {
            }

            @Override
            public void dispatch(EventType eventType, String str, String str2, BroadcastEvent broadcastEvent) {
            }
        };
        // Reported before build(). The value is true only if a reference was given and it points
        // to a live Activity at construction time.
        MsiActivityReporter.reportActivityAvailable((activityRef == null || activityRef.get() == null) ? false : true, mrnBundle);
        this.apiPortal = builder.build();
    }

    /**
     * Wraps the request JSON in an ApiRequest3 stamped with the current time and returns the
     * portal's raw response string, which applyResponse then parses.
     */
    private String invokeSync(String str) {
        ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        requestBuilder.requestData = str;
        return this.apiPortal.syncInvoke(requestBuilder.build());
    }

    /**
     * Builds the same kind of request, but the outcome arrives later through apiCallback's
     * onSuccess or onFail instead of as a return value.
     */
    private void invokeAsync(String str, ApiCallback apiCallback) {
        ApiRequest3.Builder requestBuilder = new ApiRequest3.Builder().setTimestamp(System.currentTimeMillis());
        requestBuilder.requestData = str;
        this.apiPortal.asyncInvoke(requestBuilder.build(), apiCallback);
    }

    /**
     * Gson mode: successful results are stored with setJsonResult as a JsonObject.
     */
    public final ApiInvocation fetchHookResult(MRNApiHookNode mRNApiHookNode, Uri uri) {
        Object[] objArr = {mRNApiHookNode, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de2196bbcb3c38b7f6b818c099053a3c", 4611686018427387904L)) {
            return (ApiInvocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de2196bbcb3c38b7f6b818c099053a3c");
        }
        return fetchHookResultMode(mRNApiHookNode, uri, true);
    }

    /**
     * Returns null for a null node. Otherwise it returns an ApiInvocation that holds the result,
     * an error message, or neither. When z is true, results are stored as a Gson JsonObject; when
     * false, as an org.json JSONObject. An async node blocks the calling thread until its callback
     * fires or the per-API timeout passes.
     */
    public final <T> ApiInvocation fetchHookResultMode(final MRNApiHookNode mRNApiHookNode, final Uri uri, final boolean z) {
        Object[] objArr = {mRNApiHookNode, uri, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e19c32591bd58733e9eaf718db3fc93b", 4611686018427387904L)) {
            return (ApiInvocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e19c32591bd58733e9eaf718db3fc93b");
        } else if (mRNApiHookNode == null) {
            return null;
        } else {
            final ApiInvocation apiInvocation = new ApiInvocation(mRNApiHookNode);
            // Records the start time on the invocation before the request is built and sent.
            apiInvocation.startStep(System.currentTimeMillis());
            // The request carries the node's name and scope plus a resolved copy of its params;
            // the node itself is not changed.
            String jsonString = MsiJsonHelper.toJsonString(MSIApiRequestNode.create(mRNApiHookNode.name, mRNApiHookNode.scope, resolveParams(mRNApiHookNode.params, uri)));
            if (mRNApiHookNode.isSync) {
                // applyResponse's return value is ignored. For an empty response string it returns
                // null and leaves apiInvocation untouched, so the caller gets an invocation with
                // no result or error.
                applyResponse(invokeSync(jsonString), mRNApiHookNode, apiInvocation, z);
                return apiInvocation;
            }
            // A count of one lets this thread wait for whichever callback fires first.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            invokeAsync(jsonString, new ApiCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object obj) {
                    // On success the body is stored without checking a status code, unlike the
                    // sync path through applyResponse.
                    if (z) {
                        apiInvocation.setJsonResult(parseGsonResponse(obj));
                    } else {
                        apiInvocation.setJsonObjectResult(parseLegacyResponse(obj));
                    }
                    countDownLatch.countDown();
                }

                @Override
                public void onFail(Object obj) {
                    // The failure object's toString() becomes the error message, and the latch is
                    // released before the remaining statement runs.
                    apiInvocation.setErrorMsg(obj.toString());
                    countDownLatch.countDown();
                    b.b("[MsiApiManager@getResponseData]", " Failed: " + obj.toString());
                }
            });
            try {
                // The wait limit is looked up per API name. await's boolean is not checked, so
                // after a timeout the invocation comes back without a result or error. A callback
                // that arrives later still holds the same object and can fill it in.
                countDownLatch.await(RequestCommonParamConfig.instance.getMSITimeout(mRNApiHookNode.name), TimeUnit.MILLISECONDS);
                return apiInvocation;
            } catch (InterruptedException unused) {
                b.b("[MsiApiManager@getResponseData]", "api time out");
                return apiInvocation;
            }
        }
    }

    /**
     * Makes a recursive copy of a params tree and resolves only its string leaves. For example,
     * with {"a": ["s", 1]}, "s" goes through resolveTemplate, 1 is kept as is, and a new object
     * and a new array are built, so the input tree's containers are left unmodified. A null input
     * returns null.
     */
    private JsonElement resolveParams(JsonElement jsonElement, Uri uri) {
        Object[] objArr = {jsonElement, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5807884c10fe4ff5ac9d263cb1590496", 4611686018427387904L)) {
            return (JsonElement) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5807884c10fe4ff5ac9d263cb1590496");
        } else if (jsonElement == null) {
            return null;
        } else {
            if (jsonElement instanceof JsonObject) {
                // Keys keep their order from entrySet, and each value is resolved with the same
                // Uri.
                JsonObject jsonObject = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) jsonElement).entrySet()) {
                    jsonObject.add(entry.getKey(), resolveParams(entry.getValue(), uri));
                }
                return jsonObject;
            } else if (jsonElement instanceof JsonArray) {
                JsonArray jsonArray = (JsonArray) jsonElement;
                // Elements are resolved in order. Any element whose resolution returns null is
                // left out of the new array.
                JsonArray jsonArray2 = new JsonArray();
                Iterator<JsonElement> it = jsonArray.iterator();
                while (it.hasNext()) {
                    JsonElement resolveParams = resolveParams(it.next(), uri);
                    if (resolveParams != null) {
                        jsonArray2.add(resolveParams);
                    }
                }
                return jsonArray2;
            } else if (!jsonElement.isJsonPrimitive() || !((JsonPrimitive) jsonElement).isString()) {
                return jsonElement;
            } else {
                // The template is resolved against the Uri with this manager passed in. Only a
                // String result replaces the leaf; any other result, including null, keeps the
                // original string element.
                Object resolveTemplate = DynamicParamResolver.resolveTemplate(jsonElement.getAsString(), null, null, uri, this, null);
                return resolveTemplate instanceof String ? new JsonPrimitive((String) resolveTemplate) : jsonElement;
            }
        }
    }

    /**
     * Batch form in Gson mode. Each key of the map is a caller-chosen name for the invocation of
     * its node.
     */
    private Map<String, ApiInvocation> fetchHookResults(Map<String, MRNApiHookNode> map, Uri uri) {
        Object[] objArr = {map, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4998d4bfcbd41b30d4448f67ecacaca", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4998d4bfcbd41b30d4448f67ecacaca");
        }
        return fetchHookResultsMode(map, uri, true);
    }

    /**
     * Returns an invocation for every entry of a non-empty map, keyed as in the input. A null or
     * empty map returns an empty map immediately, without waiting. The whole batch shares one
     * timeout taken from MRNInitPropsHornConfig, unlike the per-API timeout in
     * fetchHookResultMode.
     */
    public final Map<String, ApiInvocation> fetchHookResultsMode(Map<String, MRNApiHookNode> map, Uri uri, final boolean z) {
        Object[] objArr = {map, uri, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "371da53bace8c91fbfae241157b3d910", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "371da53bace8c91fbfae241157b3d910");
        }
        final ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        int msiApiTimeout = MRNInitPropsHornConfig.INSTANCE.getMsiApiTimeout();
        if (map != null && map.size() > 0) {
            // The count equals the number of entries. Each entry counts down once: a sync entry
            // right after applyResponse, an async entry in onSuccess or onFail.
            final CountDownLatch countDownLatch = new CountDownLatch(map.size());
            for (Map.Entry<String, MRNApiHookNode> entry : map.entrySet()) {
                final MRNApiHookNode value = entry.getValue();
                final String key = entry.getKey();
                final ApiInvocation apiInvocation = new ApiInvocation(value);
                apiInvocation.startStep(System.currentTimeMillis());
                // The invocation is stored before its request is sent, so the returned map holds
                // every key even if that call fails or has not finished.
                concurrentHashMap.put(key, apiInvocation);
                String jsonString = MsiJsonHelper.toJsonString(MSIApiRequestNode.create(value.name, value.scope, resolveParams(value.params, uri)));
                // Sync calls run inline one after another, delaying the entries after them. Async
                // calls are started and overlap with the rest of the loop.
                if (value.isSync) {
                    applyResponse(invokeSync(jsonString), value, apiInvocation, z);
                    countDownLatch.countDown();
                } else {
                    invokeAsync(jsonString, new ApiCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Object obj) {
                            if (z) {
                                apiInvocation.setJsonResult(parseGsonResponse(obj));
                            } else {
                                apiInvocation.setJsonObjectResult(parseLegacyResponse(obj));
                            }
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onFail(Object obj) {
                            apiInvocation.setErrorMsg(obj.toString());
                            countDownLatch.countDown();
                            b.b("[MsiApiManager@getResponseData]", " Failed: " + obj.toString());
                        }
                    });
                }
            }
            try {
                // A single wait covers the whole batch. When it elapses, the map is returned with
                // any unfinished invocations still in it, and late callbacks may still fill them
                // in.
                countDownLatch.await((long) msiApiTimeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException unused) {
                b.b("[MsiApiManager@getResponseData]", "api time out");
            }
        }
        return concurrentHashMap;
    }

    /**
     * Only a String response is parsed. Any other type, or a parse failure, yields null, and a
     * parsed body is cast to org.json JSONObject. Used only for async results when the mode flag
     * is false.
     */
    private JSONObject parseLegacyResponse(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "accab2c04dda0a45c42b4afe608bfc55", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "accab2c04dda0a45c42b4afe608bfc55");
        }
        MSIApiResponseNode mSIApiResponseNode = null;
        if (obj instanceof String) {
            try {
                mSIApiResponseNode = MsiJsonHelper.parseApiResponse((String) obj);
            } catch (Exception e) {
                b.b("[MsiApiManager@]parserResponseBody", e.getMessage());
            }
        }
        return mSIApiResponseNode != null ? (JSONObject) mSIApiResponseNode.responseBody : null;
    }

    /**
     * Gson counterpart of parseLegacyResponse. The TypeToken makes MsiJsonHelper build the
     * response body as a Gson JsonObject. Non-string input or a parse exception yields null.
     */
    private JsonObject parseGsonResponse(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05bfa5fb5534cd54d4ccc3243b12824e", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05bfa5fb5534cd54d4ccc3243b12824e");
        }
        MSIApiResponseNode mSIApiResponseNode = null;
        if (obj instanceof String) {
            try {
                mSIApiResponseNode = (MSIApiResponseNode) MsiJsonHelper.fromJsonType((String) obj, new TypeToken<MSIApiResponseNode<JsonObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                }.getType());
            } catch (Exception e) {
                b.b("[MsiApiManager@]parserResponseBody", e.getMessage());
            }
        }
        return mSIApiResponseNode != null ? (JsonObject) mSIApiResponseNode.responseBody : null;
    }

    /**
     * Parses a sync response string into apiInvocation. An empty string or a null node returns
     * null and changes nothing. If parsing throws, the invocation is returned unchanged. A parsed
     * response whose statusCode is not 200 (for example 404) sets the error to its statusMsg and
     * stores no result. Only a 200 response stores the body, in the form picked by z.
     */
    private <T> ApiInvocation applyResponse(String str, MRNApiHookNode mRNApiHookNode, ApiInvocation apiInvocation, boolean z) {
        Object[] objArr = {str, mRNApiHookNode, apiInvocation, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "261e732a50723bc0eac77e0d53456128", 4611686018427387904L)) {
            return (ApiInvocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "261e732a50723bc0eac77e0d53456128");
        } else if (TextUtils.isEmpty(str) || mRNApiHookNode == null) {
            return null;
        } else {
            MSIApiResponseNode mSIApiResponseNode = null;
            try {
                if (z) {
                    mSIApiResponseNode = (MSIApiResponseNode) MsiJsonHelper.fromJsonType(str, new TypeToken<MSIApiResponseNode<JsonObject>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                } else {
                    mSIApiResponseNode = MsiJsonHelper.parseApiResponse(str);
                }
            } catch (Exception e) {
                b.b("[MsiApiManager@]parserResponseBody", e.getMessage());
            }
            // A null invocation is replaced by a new one, so a caller that passes none still gets
            // a result object back.
            if (apiInvocation == null) {
                apiInvocation = new ApiInvocation(mRNApiHookNode);
            }
            if (mSIApiResponseNode == null || mSIApiResponseNode.statusCode != 200) {
                if (mSIApiResponseNode != null) {
                    apiInvocation.setErrorMsg(mSIApiResponseNode.statusMsg);
                }
                return apiInvocation;
            }
            if (z) {
                apiInvocation.setJsonResult((JsonObject) mSIApiResponseNode.responseBody);
            } else {
                apiInvocation.setJsonObjectResult((JSONObject) mSIApiResponseNode.responseBody);
            }
            return apiInvocation;
        }
    }

    /**
     * Resolves a dynamic-value key to a hook node. Keys that are empty or lack the "MSI." prefix,
     * or a null map, give null. A configured node in the map takes priority. Any other key gets a
     * freshly built async node.
     */
    public final MRNApiHookNode findHookNode(Map<String, MRNApiHookNode> map, String str) {
        Object[] objArr = {map, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01c4a5df18ac9b1159db1e1da363e311", 4611686018427387904L)) {
            return (MRNApiHookNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01c4a5df18ac9b1159db1e1da363e311");
        } else if (!TextUtils.isEmpty(str) && map != null) {
            if (!str.startsWith("MSI.")) {
                return null;
            }
            MRNApiHookNode mRNApiHookNode = map != null ? map.get(str) : null;
            if (mRNApiHookNode != null) {
                return mRNApiHookNode;
            }
            // Unknown keys become an async call of the API named after the "MSI." prefix.
            MRNApiHookNode mRNApiHookNode2 = new MRNApiHookNode();
            // Drops the four-character "MSI." prefix, so "MSI.foo" makes a node named "foo". The
            // node has no params, so its request carries only the name and scope.
            mRNApiHookNode2.name = str.substring(4);
            mRNApiHookNode2.scope = "default";
            mRNApiHookNode2.isSync = false;
            return mRNApiHookNode2;
        } else {
            return null;
        }
    }

    /**
     * Evaluates an expression of the form "MSI.key" or "MSI.key => path". Text that splits into
     * more than two parts, or whose first part lacks the "MSI." prefix, gives null. The invocation
     * is looked up in map first and fetched in Gson mode only if missing. For example, "MSI.foo =>
     * a.b" uses key "MSI.foo" and passes path "a.b" to resolveJsonElementPath. "MSI.foo =>" has no
     * path and returns the whole jsonResult.
     */
    public final Object getDynamicValue(String str, @NonNull Map<String, ApiInvocation> map, Map<String, MRNApiHookNode> map2, Uri uri) {
        ApiInvocation apiInvocation;
        Object[] objArr = {str, map, map2, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "596658ede8c59b45b7a1b9de4aaff03e", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "596658ede8c59b45b7a1b9de4aaff03e");
        } else if (TextUtils.isEmpty(str) || (map == null && map2 == null)) {
            return null;
        } else {
            String[] split = str.split("=>");
            if (split != null && (split.length == 1 || split.length == 2)) {
                String trim = split[0].trim();
                if (!trim.startsWith("MSI.")) {
                    return null;
                }
                // With no map passed in, a local HashMap is used, so a fetched invocation is
                // cached only for this call and never seen by the caller.
                if (map == null) {
                    map = new HashMap<>();
                }
                ApiInvocation apiInvocation2 = map.get(trim);
                if (apiInvocation2 == null) {
                    b.b("[MsiApiManager@getDynamicValue]", "Not found apiHookResult, start get ApiHookResult " + str);
                    // The fetch blocks this thread as in fetchHookResultMode. Its result is stored
                    // under the trimmed key so later lookups of that key reuse it.
                    ApiInvocation fetchHookResult = fetchHookResult(findHookNode(map2, trim), uri);
                    map.put(trim, fetchHookResult);
                    apiInvocation = fetchHookResult;
                } else {
                    apiInvocation = apiInvocation2;
                }
                // A missing invocation or one that is not successful gives null rather than a
                // partial value.
                if (apiInvocation == null || !apiInvocation.isSuccess()) {
                    return null;
                }
                try {
                    String str2 = split.length == 2 ? split[1].trim() : null;
                    // An empty path returns the whole Gson result. Otherwise
                    // resolveJsonElementPath extracts the value, and any exception it throws
                    // becomes a null return.
                    return TextUtils.isEmpty(str2) ? apiInvocation.jsonResult : DynamicParamResolver.resolveJsonElementPath(str2, apiInvocation.jsonResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }
    }
}
