/*
 * Handles DevTools storage requests by reading and writing the SharedPreferences file that
 * StorageModule picks for the runtime's app module. The context and app module are captured once
 * at construction and shared by every request. Writing requests resolve a storage scope, map it to
 * a preferences name through StorageModule, then edit that file with apply(), so changes are
 * queued and the method returns before they are persisted. The read and remove requests build
 * small result objects whose JsonProperty fields form the reply.
 */
package com.meituan.msc.dev.devtools.debugger.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcException;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcResult;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.ObjectMapper;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.storage.StorageModule;
import com.meituan.msc.modules.engine.EngineRuntime;
import com.meituan.msc.modules.reporter.Logger;
import com.meituan.msc.modules.update.AppModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DevTools domain that exposes the app's key-value storage.
 */
public class MSCStorage implements ChromeDevtoolsDomain {
    public static final String TAG = "CDP::MSCStorage";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2949246218003168101L);
    }

    /**
     * Taken from MSCEnvHelper rather than the runtime, and used only to open preferences files.
     */
    public final Context context;
    public AppModule appModule;
    public ObjectMapper objectMapper;

    /**
     * appModule is read once here, so every later request targets the module the runtime held when
     * this domain was created.
     */
    public MSCStorage(EngineRuntime runtime) {
        this.context = MSCEnvHelper.getContext();
        this.appModule = runtime.appModule;
        this.objectMapper = new ObjectMapper();
    }


    /**
     * 开启Storage Domain
     */
    @ChromeDevtoolsMethod
    public void enable(DevToolsBridge peer, long id, String sessionId, JSONObject params, String extra) {
        // params must be non-null, since toString is called on it; nothing else happens on enable.
        Logger.d(TAG, "enable called:" + params.toString());
    }


    /**
     * Clears all entries of the current storage.
     */
    @ChromeDevtoolsMethod
    public void clear(DevToolsBridge peer, long id, String sessionId, JSONObject params, String extra) {
        // When PatchProxy.isSupport reports a replacement for this method, the call goes through
        // accessDispatch and the body below is skipped; the same guard opens every other request
        // method.
        Object[] objArr = {peer, new Long(id), sessionId, params, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce337b3d8dce87899231b145c1e88b3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce337b3d8dce87899231b145c1e88b3d");
            return;
        }
        // Only the file for the scope returned by getStorageScope is wiped; files for other scopes
        // are left intact.
        MSCEnvHelper
                .getSharedPreferences(this.context,
                        StorageModule.getPreferencesName(StorageModule.getStorageScope(this.appModule)))
                .edit().clear().apply();
    }

    /**
     * Returns all entries of the current storage.
     */
    @ChromeDevtoolsMethod
    public JsonRpcResult getItems(DevToolsBridge peer, long id, String sessionId, JSONObject params, String extra) throws JSONException {
        Object[] objArr = {peer, new Long(id), sessionId, params, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b78e4a331d07f2e676c411cb05613650", 4611686018427387904L)) {
            return (JsonRpcResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b78e4a331d07f2e676c411cb05613650");
        }
        GetItemsResult result = new GetItemsResult();
        // Each inner list is one entry exactly as StorageModule.getEntries builds it; this class
        // does no reshaping.
        result.entries = StorageModule.getEntries(this.context, this.appModule);
        return result;
    }

    /**
     * Stores the given value under the given key in the current storage.
     */
    @ChromeDevtoolsMethod
    public void setItem(DevToolsBridge peer,
                        long id,
                        String sessionId,
                        JSONObject params,
                        String extra) throws JSONException, JsonRpcException {
        Object[] objArr = {peer, new Long(id), sessionId, params, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed6f3b2d94e227537751839da2297d0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed6f3b2d94e227537751839da2297d0f");
            return;
        }
        // getString throws JSONException when "key" is absent, while opt yields null for a missing
        // "value", which is passed on to toStorageValue as is.
        String key = params.getString("key");
        Object value = params.opt("value");
        // The converted value is always stored as its toString() text, and putString replaces any
        // earlier value under the same key.
        MSCEnvHelper
                .getSharedPreferences(this.context,
                        StorageModule.getPreferencesName(StorageModule.getStorageScope(this.appModule)))
                .edit().putString(key, StorageModule.toStorageValue(value).toString()).apply();
    }

    /**
     * Removes the given key from the storage.
     */
    @ChromeDevtoolsMethod
    public RemoveItemResult removeItem(DevToolsBridge peer,
                                       long id,
                                       String sessionId,
                                       JSONObject params,
                                       String extra) throws JSONException {
        Object[] objArr = {peer, new Long(id), sessionId, params, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c49412ed46a57cd748f1eb408c318251", 4611686018427387904L)) {
            return (RemoveItemResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c49412ed46a57cd748f1eb408c318251");
        }
        String key = params.getString("key");
        // With a non-empty user ID the key is removed from both the user-scope file and the
        // app-scope file; with an empty or null ID only the app-scope file is touched.
        if (!TextUtils.isEmpty(MSCEnvHelper.getEnvInfo().getUserID())) {
            // remove user level data
            MSCEnvHelper
                    .getSharedPreferences(this.context,
                            StorageModule.getPreferencesName(StorageModule.getUserStorageScope(this.appModule)))
                    .edit().remove(key).apply();
        }
        // remove app level data
        MSCEnvHelper
                .getSharedPreferences(this.context,
                        StorageModule.getPreferencesName(StorageModule.getAppStorageScope(this.appModule)))
                .edit().remove(key).apply();

        // If params has no "storageId" object, getJSONObject throws here after both removals have
        // already been applied.
        RemoveItemResult result = new RemoveItemResult();
        result.key = key;
        // ObjectMapper maps the request's storageId object onto StorageId, so the reply repeats
        // the identifier the client sent.
        result.storageId = this.objectMapper.convertValue(params.getJSONObject("storageId"), StorageId.class);
        return result;
    }

    /**
     * Both fields are marked required for ObjectMapper, so the storageId object is expected to
     * carry securityOrigin and isLocalStorage.
     */
    static public class StorageId {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty(required = true)
        public String securityOrigin;

        @JsonProperty(required = true)
        public boolean isLocalStorage;
    }

    /**
     * Returned by getItems as the JSON-RPC result, with entries as its only field.
     */
    @SuppressWarnings("WeakerAccess")
    private static final class GetItemsResult implements JsonRpcResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty(required = true)
        public List<List<Object>> entries;
    }

    /**
     * Returned by removeItem, echoing the removed key together with the request's storage
     * identifier.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class RemoveItemResult implements JsonRpcResult {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JsonProperty(required = true)
        public String key;

        @JsonProperty(required = true)
        public StorageId storageId;
    }
}
