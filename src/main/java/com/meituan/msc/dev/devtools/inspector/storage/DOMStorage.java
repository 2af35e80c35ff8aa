/*
 * Serves DevTools DOMStorage requests against the app's SharedPreferences storage. Each annotated
 * method takes the calling JSON-RPC client and its params, opens a preference file whose name
 * StorageModule derives from the UpdateInfo, and reads, writes or removes keys, sometimes
 * returning a MessageMarker result. Clients added by enable or bindSession and dropped by disable
 * live in a shared DOMStoragePeerManager, which removeDOMStorageItem notifies after deleting a
 * key. The nested classes are plain holders whose fields are marked as required JSON properties;
 * removeDOMStorageItem fills a StorageId from the request through a JsonSerializer2.
 */
package com.meituan.msc.dev.devtools.inspector.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcClient;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcException;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.MessageMarker;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsDomain;
import com.meituan.msc.dev.devtools.inspector.protocol.ChromeDevtoolsMethod;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.json.annotation.JsonProperty;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.storage.StorageModule;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DOMStorage implements ChromeDevtoolsDomain {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8314988219653055562L);
    }

    /**
     * Keeps the collaborators every request needs; the serializer is created once here and reused
     * by removeDOMStorageItem.
     */
    private DOMStorage(Context context, UpdateInfo updateInfo, DOMStoragePeerManager storage) {
        Object[] objArr = new Object[]{context, updateInfo, storage};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        // If a hot patch is registered for the constructor it runs instead, and the assignments
        // below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f96b712d2f473f2040f2ec1b00b7760b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f96b712d2f473f2040f2ec1b00b7760b");
            return;
        }
        this.context = context;
        this.storage = storage;
        this.updater = updateInfo;
        jsonConverter = new JsonSerializer2();
    }

    /**
     * Context used to open every preference file touched by the request methods.
     */
    public Context context;
    /**
     * Peer registry shared by enable, disable, bindSession and the removal notification.
     */
    public DOMStoragePeerManager storage;
    /**
     * Passed to StorageModule to derive the preference file names, so all requests target the same
     * app's storage.
     */
    public UpdateInfo updater;

    public JsonSerializer2 jsonConverter;

    /**
     * Registers the client as a peer, the same as enable, but returns this so the call can be
     * chained.
     */
    private DOMStorage bindSession(JsonRpcClient client) {
        Object[] objArr = new Object[]{client};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3093f0abbfb859d1c0aab461c83f0ab0", 4611686018427387904L)) {
            return (DOMStorage) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3093f0abbfb859d1c0aab461c83f0ab0");
        }
        storage.addPeer(client);
        return this;
    }

    @ChromeDevtoolsMethod
    public void enable(JsonRpcClient client, JSONObject params) {
        // Adds the client to the peer manager; params is not read.
        storage.addPeer(client);
    }

    @ChromeDevtoolsMethod
    public void disable(JsonRpcClient client, JSONObject params) {
        // Reverses enable for this client; params is not read.
        storage.removePeer(client);
    }

    @ChromeDevtoolsMethod
    public void clear(JsonRpcClient client, JSONObject params) {
        Object[] objArr = new Object[]{client, params};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8fbe5f26ef12d16e801671bdb71b34ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8fbe5f26ef12d16e801671bdb71b34ca");
            return;
        }
        // Only the file named by getStorageName is emptied, while removeDOMStorageItem works on
        // the user and private files instead.
        SharedPreferences pref = MSCEnvHelper.getSharedPreferences(context, StorageModule.getPreferencesName(StorageModule.getStorageName(updater)));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no success or failure is reported to the client.
        pref.edit().clear().apply();
    }

    @ChromeDevtoolsMethod
    public MessageMarker getDOMStorageItems(JsonRpcClient client, JSONObject params) throws JSONException {
        Object[] objArr = new Object[]{client, params};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "198d95d7de9edca74d536b02107b770b", 4611686018427387904L)) {
            return (MessageMarker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "198d95d7de9edca74d536b02107b770b");
        }
        GetDOMStorageItemsResult result = new GetDOMStorageItemsResult();
        // Entries come straight from StorageModule as rows, each row a list of objects.
        result.entries = StorageModule.getAllEntries(context, updater);
        return result;
    }

    @ChromeDevtoolsMethod
    public void setDOMStorageItem(JsonRpcClient client, JSONObject params) throws JSONException, JsonRpcException {
        Object[] objArr = new Object[]{client, params};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f658a826b3ee899dd94f187eaf15d909", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f658a826b3ee899dd94f187eaf15d909");
            return;
        }
        // getString throws JSONException when key is absent, so nothing is written without a key,
        // whereas opt yields null for a missing value instead of throwing.
        String key = params.getString("key");
        Object value = params.opt("value");
        SharedPreferences pref = MSCEnvHelper.getSharedPreferences(context, StorageModule.getPreferencesName(StorageModule.getStorageName(updater)));
        // The value goes through StorageModule.toStorageValue and is stored as its string form,
        // overwriting any entry already under that key.
        pref.edit().putString(key, StorageModule.toStorageValue(value).toString()).apply();
    }

    @ChromeDevtoolsMethod
    public ItemRemovedParams removeDOMStorageItem(JsonRpcClient client, JSONObject params) throws JSONException {
        Object[] objArr = new Object[]{client, params};
        ChangeQuickRedirect changeQuickRedirect = DOMStorage.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "422607dcf6c036ed52233b9db92bce30", 4611686018427387904L)) {
            return (ItemRemovedParams) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "422607dcf6c036ed52233b9db92bce30");
        }
        String key = params.getString("key");
        // remove in the user's storage when a user id is set.
        if (!TextUtils.isEmpty(MSCEnvHelper.getEnvInfo().getUserID())) {
            // The user file is touched only when the user id is non-empty; the private file below
            // is handled in every case.
            SharedPreferences userStorage = MSCEnvHelper.getSharedPreferences(context, StorageModule.getPreferencesName(StorageModule.getUserStorageName(updater)));
            userStorage.edit().remove(key).apply();
        }
        // remove in private storage.
        SharedPreferences privateStorage = MSCEnvHelper.getSharedPreferences(context, StorageModule.getPreferencesName(StorageModule.getPrivateStorageName(updater)));
        privateStorage.edit().remove(key).apply();

        ItemRemovedParams result = new ItemRemovedParams();
        result.key = key;
        // storageId is parsed only after both removals; getJSONObject throws JSONException if it
        // is missing or not an object, by which point the key is already gone.
        result.storageId = jsonConverter.convertValue(params.getJSONObject("storageId"), StorageId.class);
        // Peers are notified only after the preference files are changed and the result is built.
        storage.notifyItemRemoved(key);
        return result;
    }

    /**
     * Identifies a storage area by its origin and whether it is local storage; both fields are
     * marked required.
     */
    public static class StorageId {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public String securityOrigin;
        @JsonProperty(required = true)
        public boolean isLocalStorage;
    }

    /**
     * Wraps a single StorageId as a parameter object.
     */
    public static final class StorageIdParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public StorageId storageId;
    }

    /**
     * Carries the storage, key, new value and type of an added item, all marked required.
     */
    public static final class ItemAddedParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public StorageId storageId;
        @JsonProperty(required = true)
        public String key;
        @JsonProperty(required = true)
        public Object newValue;
        @JsonProperty(required = true)
        public String type;
    }

    /**
     * Like ItemAddedParams but also holds the value before the update.
     */
    public static final class ItemUpdatedParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public StorageId storageId;
        @JsonProperty(required = true)
        public String key;
        @JsonProperty(required = true)
        public Object oldValue;
        @JsonProperty(required = true)
        public Object newValue;
        @JsonProperty(required = true)
        public String type;
    }

    /**
     * Returned by removeDOMStorageItem with the removed key and the parsed StorageId; implementing
     * MessageMarker lets it serve as a method result.
     */
    public static final class ItemRemovedParams implements MessageMarker {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public StorageId storageId;
        @JsonProperty(required = true)
        public String key;
    }

    /**
     * Result of getDOMStorageItems; entries holds the rows exactly as StorageModule.getAllEntries
     * produced them.
     */
    private static final class GetDOMStorageItemsResult implements MessageMarker {
        public static ChangeQuickRedirect changeQuickRedirect;
        @JsonProperty(required = true)
        public List<List<Object>> entries;
    }
}
