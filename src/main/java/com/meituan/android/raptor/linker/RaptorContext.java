/*
 * Holds the state of one named context: its own id, the id of the context it came from, free-form
 * params, and a map of LinkerPayload objects keyed by string. toMap flattens params and both ids
 * into a single new map, so a caller gets the whole context in one step. The ids start as empty
 * strings rather than null, so a freshly built context gives toMap non-null ids.
 */
package com.meituan.android.raptor.linker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class RaptorContext {
    public static final String channelKnb = "knb";
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HashMap<String, Object> params;
    public String contextId;

    public String fromContextId;

    public final String name;

    public HashMap<String, LinkerPayload> links;

    static {
        Paladin.record(8120591850877216000L);
    }

    /**
     * Only name is supplied here; both ids start as empty strings and both maps start empty.
     */
    public RaptorContext(String name) {
        this.name = name;
        this.contextId = "";
        this.fromContextId = "";
        this.params = new HashMap<>();
        this.links = new HashMap<>();
    }

    private String getContextId() {
        return this.contextId;
    }

    private void setContextId(String contextId) {
        this.contextId = contextId;
    }

    private String getFromContextId() {
        return this.fromContextId;
    }

    private void setFromContextId(String fromContextId) {
        this.fromContextId = fromContextId;
    }

    /**
     * Merges params first and the ids second into a new map, so contextId and fromContextId
     * override any params entries with the same keys. Example: params {contextId:"x", a:1} with
     * contextId "c1" and fromContextId "" yields {contextId:"c1", fromContextId:"", a:1}.
     */
    public final Map<String, Object> toMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c5fbe31517aecd918766eeae8c9f67c", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c5fbe31517aecd918766eeae8c9f67c");
        }
        HashMap<String, Object> ids = new HashMap<>();
        ids.put("contextId", this.contextId);
        ids.put("fromContextId", this.fromContextId);
        return LinkerUtils.mergeMaps(new HashMap<>(), Arrays.<Map<String, Object>>asList(this.params, ids));
    }

    /**
     * New entries are added over the existing ones, so a repeated key keeps the newest value. A
     * null map makes HashMap.putAll throw NullPointerException.
     */
    public final void putParams(Map<String, Object> params2) {
        Object[] objArr = {params2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec90658856cc29bc909f7d97db234444", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec90658856cc29bc909f7d97db234444");
            return;
        }
        this.params.putAll(params2);
    }

    private HashMap<String, LinkerPayload> getLinks() {
        return this.links;
    }

    private void setLinks(HashMap<String, LinkerPayload> links) {
        this.links = links;
    }

    private String getName() {
        return this.name;
    }
}
