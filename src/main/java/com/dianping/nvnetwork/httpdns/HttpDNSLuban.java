/*
 * Keeps a host-to-IP table for HTTP DNS, filled from the remote config stored under the "sharkdns"
 * key that NVLinker supplies. instance() builds one shared object whose constructor sets up the
 * listener and then calls registerHttpDNS. registerHttpDNS applies the current config and
 * subscribes for later changes. setConfig parses each config into a fresh map and host whitelist,
 * and inflate swaps that map in under the write lock. Meanwhile getDNSModel reads under the read
 * lock, and isSupportedHttpDNS exposes the volatile on/off flag.
 */
package com.dianping.nvnetwork.httpdns;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.ILubanChangeListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class HttpDNSLuban {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LUBAN_HTTPDNS_KEY = "sharkdns";
    /**
     * Static and shared by all callers; only overwritten when a config carries an "sni" member,
     * otherwise the last value (initially true) stays.
     */
    public static boolean supportSNI = true;
    /**
     * Keys are lowercased host names; the map object is never replaced, only emptied and refilled
     * by inflate.
     */
    private HashMap<String, DNSModel> dnsModelHashMap;
    private ReentrantReadWriteLock reentrantReadWriteLock;
    private ReentrantReadWriteLock.ReadLock readLock;
    private ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * Volatile so the double-checked locking in instance() never hands out a half-built object.
     */
    private volatile static HttpDNSLuban httpDNSLuban;
    private volatile boolean isSupportedHttpDNS;
    private ILubanChangeListener listener;
    
    static {
        
        b.a("330344f51bedf5b6a0a70294f5b96236");
    }
    
    public boolean isSupportedHttpDNS() {
        return this.isSupportedHttpDNS;
    }
    
    public HttpDNSLuban() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, HttpDNSLuban.changeQuickRedirect, false, "c537ce379aee6908e36ec1e1507556e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, HttpDNSLuban.changeQuickRedirect, false, "c537ce379aee6908e36ec1e1507556e2");
            return;
        }
        this.dnsModelHashMap = new HashMap<String, DNSModel>();
        this.reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.readLock = this.reentrantReadWriteLock.readLock();
        this.writeLock = this.reentrantReadWriteLock.writeLock();
        this.isSupportedHttpDNS = false;
        // A null config in a change event is ignored, so the previous table and flag stay in
        // force.
        this.listener = (ILubanChangeListener)new ILubanChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChange(final String s, final JsonObject jsonObject) {
                if (PatchProxy.isSupport(new Object[] { s, jsonObject }, (Object)this, changeQuickRedirect, false, "aa6f98fec0f2e18b705bcfff1abfb7fe", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(new Object[] { s, jsonObject }, (Object)this, changeQuickRedirect, false, "aa6f98fec0f2e18b705bcfff1abfb7fe");
                    return;
                }
                if (jsonObject != null) {
                    HttpDNSLuban.this.setConfig(jsonObject);
                }
            }
        };
        // Called last so the listener and lock fields already exist when the first config is
        // applied.
        this.registerHttpDNS();
    }
    
    public static HttpDNSLuban instance() {
        if (PatchProxy.isSupport(new Object[0], (Object)null, HttpDNSLuban.changeQuickRedirect, true, "c15ad688e82dacc9d25d13fdbdc6c705", 6917529027641081856L)) {
            return (HttpDNSLuban)PatchProxy.accessDispatch(new Object[0], (Object)null, HttpDNSLuban.changeQuickRedirect, true, "c15ad688e82dacc9d25d13fdbdc6c705");
        }
        if (HttpDNSLuban.httpDNSLuban == null) {
            synchronized (HttpDNSLuban.class) {
                // Second null check inside the class lock stops two racing threads from each
                // building an instance.
                if (HttpDNSLuban.httpDNSLuban == null) {
                    HttpDNSLuban.httpDNSLuban = new HttpDNSLuban();
                }
            }
        }
        return HttpDNSLuban.httpDNSLuban;
    }
    
    private void setConfig(final JsonObject jsonObject) {
        if (PatchProxy.isSupport(new Object[] { jsonObject }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "df0e03f0fb0de8658899fd555b02cb53", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { jsonObject }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "df0e03f0fb0de8658899fd555b02cb53");
            return;
        }
        // Built off to the side and swapped in at the end, so readers never see a half-parsed
        // config.
        final HashMap<String, DNSModel> hashMap = new HashMap<String, DNSModel>();
        final List<String> list = new LinkedList<String>();
        Log.d("nvdns", "luban config " + jsonObject);
        if (jsonObject != null) {
            boolean supportedHttpDNS = false;
            // "o2" wins over "o" when both are present; with neither, HTTP DNS counts as off.
            if (jsonObject.has("o2")) {
                supportedHttpDNS = jsonObject.get("o2").getAsBoolean();
            }
            else if (jsonObject.has("o")) {
                supportedHttpDNS = jsonObject.get("o").getAsBoolean();
            }
            if (jsonObject.has("sni")) {
                HttpDNSLuban.supportSNI = jsonObject.get("sni").getAsBoolean();
            }
            // When off, the empty map and empty whitelist still reach the calls at the end, so
            // previously loaded hosts are dropped.
            if (!supportedHttpDNS) {
                this.isSupportedHttpDNS = false;
            }
            if (supportedHttpDNS) {
                final JsonArray asJsonArray = jsonObject.getAsJsonArray("l");
                if (asJsonArray == null || asJsonArray.size() == 0) {
                    // A missing or empty "l" array returns before anything else changes, so the
                    // flag, whitelist and table keep their old values; only "sni" has already been
                    // applied.
                    return;
                }
                this.isSupportedHttpDNS = true;
                for (int i = 0; i < asJsonArray.size(); ++i) {
                    // Example entry {"h":"Api.Host","l":["x","y"]} becomes key "api.host" with IP
                    // list [x, y]; a host is whitelisted even when its own "l" is missing or
                    // empty.
                    final JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                    String lowerCase = asJsonObject.get("h").getAsString();
                    final JsonArray asJsonArray2 = asJsonObject.getAsJsonArray("l");
                    if (!TextUtils.isEmpty((CharSequence)lowerCase)) {
                        lowerCase = lowerCase.toLowerCase();
                        list.add(lowerCase);
                    }
                    if (asJsonArray2 != null && asJsonArray2.size() > 0) {
                        final List<String> list2 = new LinkedList<String>();
                        for (int j = 0; j < asJsonArray2.size(); ++j) {
                            list2.add(asJsonArray2.get(j).getAsString());
                        }
                        if (!list2.isEmpty() && !TextUtils.isEmpty((CharSequence)lowerCase)) {
                            final DNSModel dnsModel = new DNSModel();
                            dnsModel.setHost(lowerCase);
                            dnsModel.setIp(list2);
                            // Entries that DNSModel rejects are skipped, but their host stays in
                            // the whitelist; a repeated host overwrites the earlier entry.
                            if (!dnsModel.isValid()) {
                                continue;
                            }
                            hashMap.put(lowerCase, dnsModel);
                        }
                    }
                }
            }
        }
        else {
            this.isSupportedHttpDNS = false;
        }
        // The whitelist is published before the table swap, so the two can briefly disagree for
        // readers.
        HttpDnsUtil.setHttpDnsWhiteHostList(list);
        this.inflate(hashMap);
    }
    
    /**
     * Exact-key lookup under the shared read lock; keys were lowercased in setConfig, so a
     * mixed-case host finds nothing and null is returned.
     */
    public DNSModel getDNSModel(final String s) {
        if (PatchProxy.isSupport(new Object[] { s }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "85bc3e6d35ba78d9d39099ceef78b055", 6917529027641081856L)) {
            return (DNSModel)PatchProxy.accessDispatch(new Object[] { s }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "85bc3e6d35ba78d9d39099ceef78b055");
        }
        try {
            this.readLock.lock();
            return this.dnsModelHashMap.get(s);
        }
        finally {
            this.readLock.unlock();
        }
    }
    
    private void inflate(final Map<String, DNSModel> map) {
        if (PatchProxy.isSupport(new Object[] { map }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "31d0f9a87e06e5a537e5b2e0fc48c4f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] { map }, (Object)this, HttpDNSLuban.changeQuickRedirect, false, "31d0f9a87e06e5a537e5b2e0fc48c4f5");
            return;
        }
        try {
            this.writeLock.lock();
            // Clear and refill happen under one write lock, so getDNSModel sees either the whole
            // old table or the whole new one.
            this.dnsModelHashMap.clear();
            this.dnsModelHashMap.putAll(map);
        }
        finally {
            this.writeLock.unlock();
        }
    }
    
    private void registerHttpDNS() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, HttpDNSLuban.changeQuickRedirect, false, "e85fe071e34aa0bdb3a17af8282d87ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, HttpDNSLuban.changeQuickRedirect, false, "e85fe071e34aa0bdb3a17af8282d87ea");
            return;
        }
        // Without an NVLinker config source no listener is registered, so HTTP DNS stays off for
        // the life of the singleton.
        if (NVLinker.getLuban() == null) {
            this.isSupportedHttpDNS = false;
            return;
        }
        // Subscribing before reading the current value means a change arriving in between is still
        // delivered rather than lost.
        NVLinker.registerLubanCallback("sharkdns", this.listener);
        final JsonObject value = NVLinker.getLuban().get("sharkdns");
        if (value != null) {
            this.setConfig(value);
        }
    }
}
