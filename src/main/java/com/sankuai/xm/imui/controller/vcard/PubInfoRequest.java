/*
 * Builds an authenticated JSON request for pub info, seeded with either one id or a list of ids,
 * and lets requests to one URL be batched. A zero mSinglePid means no single id was given, which
 * is the case after the list constructor leaves it at its default. When the merge policy folds
 * requests together, the target receives the absorbed request's non-zero single id and all of its
 * list. parseParams adds the target's own non-zero id if it is missing and sends the list under
 * "pubIds". Both steps lock the same list object.
 */
package com.sankuai.xm.imui.controller.vcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;
import com.sankuai.xm.network.httpurlconnection.merge.MergePolicy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubInfoRequest extends ElephantAuthRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Collects ids from the list constructor, from merged requests and, during parseParams, this
     * request's own non-zero id; it is also the lock for these updates.
     */
    protected List<Long> mPubParams;
    /**
     * Stays 0 when the list constructor is used, and 0 is treated as "no single id" in both
     * parseParams and merge.
     */
    protected long mSinglePid;

    public PubInfoRequest(String url, long gid) {
        super(url, null);
        // If PatchProxy holds a patch for this constructor, that patch runs and the initialization
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{url, new Long(gid)}, this, changeQuickRedirect, false, "74acd3beac1950ec5b803a9480ff68d4", 6917529027641081856L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(gid)}, this, changeQuickRedirect, false, "74acd3beac1950ec5b803a9480ff68d4", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.mPubParams = new ArrayList();
        this.mSinglePid = gid;
        // The nested policy is named GInfoMergePolicy here, but this one casts to PubInfoRequest
        // and merges pub ids.
        setMergeRequest(new GInfoMergePolicy());
    }

    public PubInfoRequest(String url, ArrayList<Long> gidList) {
        super(url, null);
        if (PatchProxy.isSupport(new Object[]{url, gidList}, this, changeQuickRedirect, false, "fdfd28dec7b32e5e9f9115c0f62cf12e", 6917529027641081856L, new Class[]{String.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, gidList}, this, changeQuickRedirect, false, "fdfd28dec7b32e5e9f9115c0f62cf12e", new Class[]{String.class, ArrayList.class}, Void.TYPE);
            return;
        }
        this.mPubParams = new ArrayList();
        // The caller's ids are copied into a new list, so later changes to gidList do not reach
        // this request.
        this.mPubParams.addAll(gidList);
        setMergeRequest(new GInfoMergePolicy());
    }

    /**
     * Returns the list object itself, so outside access should synchronize on it the same way the
     * code here does.
     */
    public List<Long> getPubParams() {
        return this.mPubParams;
    }

    @Override
    public JSONObject parseParams() throws JSONException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e23e8619d7c49706d05b52cde284080", 6917529027641081856L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e23e8619d7c49706d05b52cde284080", new Class[0], JSONObject.class);
        }
        JSONObject data = new JSONObject();
        synchronized (this.mPubParams) {
            // The zero check stops a list-built request from sending an id of 0. Example: list
            // [3,4] with mSinglePid 0 produces {"pubIds":[3,4]}, while a single-id request for 5
            // produces {"pubIds":[5]}.
            if (this.mSinglePid != 0 && !this.mPubParams.contains(Long.valueOf(this.mSinglePid))) {
                this.mPubParams.add(Long.valueOf(this.mSinglePid));
            }
            data.put("pubIds", new JSONArray(this.mPubParams));
        }
        return data;
    }

    protected class GInfoMergePolicy implements MergePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GInfoMergePolicy() {
            if (PatchProxy.isSupport(new Object[]{PubInfoRequest.this}, this, changeQuickRedirect, false, "627bdbc11bf4097c31e4f24f48c426bb", 6917529027641081856L, new Class[]{PubInfoRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PubInfoRequest.this}, this, changeQuickRedirect, false, "627bdbc11bf4097c31e4f24f48c426bb", new Class[]{PubInfoRequest.class}, Void.TYPE);
            }
        }

        @Override
        public void merge(HttpJsonRequest baseRequest, HttpJsonRequest targetRequest) {
            if (PatchProxy.isSupport(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "179ad3eff6baa29a46b9d37099e24e76", 6917529027641081856L, new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "179ad3eff6baa29a46b9d37099e24e76", new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE);
            } else if (baseRequest != null && targetRequest != null && (baseRequest instanceof PubInfoRequest) && (targetRequest instanceof PubInfoRequest)) {
                PubInfoRequest source = (PubInfoRequest) baseRequest;
                PubInfoRequest target = (PubInfoRequest) targetRequest;
                synchronized (target.mPubParams) {
                    // Example: source was built from [3,4] and target from id 5. The source's id
                    // is 0, so it is skipped, addAll gives the target [3,4], and its parseParams
                    // then sends [3,4,5].
                    if (source.mSinglePid != 0) {
                        target.mPubParams.add(Long.valueOf(source.mSinglePid));
                    }
                    // Unlike the other info requests, the absorbed request's whole list is carried
                    // over, not just its single id.
                    target.mPubParams.addAll(source.mPubParams);
                }
            }
        }

        @Override
        public long mergeInterval() {
            return 500;
        }

        @Override
        public String mergeKey() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d25bde392d617f327a2d418026450fae", 6917529027641081856L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d25bde392d617f327a2d418026450fae", new Class[0], String.class);
            }
            // Merging is keyed by URL alone, so every PubInfoRequest sent to the same URL can be
            // batched together.
            return PubInfoRequest.this.getUrl();
        }
    }
}
