/*
 * Keeps a process-wide pickup setting, made of a toggle and a blacklist of keys, which needPickup
 * consults for each key. Static initialisation installs a default BabelPickupEntity. flush only
 * registers a Horn callback for "uploader" and does no work itself. When that callback gets an
 * enabled, non-empty config, it parses the JSON "pick" object into a new entity, swaps it in, then
 * passes the raw config to KiteFly.flush. Each method first asks PatchProxy.isSupport whether a
 * redirect applies and, if so, runs PatchProxy.accessDispatch in place of its own body.
 */
package com.meituan.android.common.babel;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class BabelFlusher {
    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by needPickup and replaced as a whole by the Horn callback; it is never edited in place
     * once published.
     */
    private static BabelPickupEntity pickupEntity;

    public BabelFlusher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d91bd7c270dbde0f3c1b8c3a1dce337c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d91bd7c270dbde0f3c1b8c3a1dce337c", new Class[0], Void.TYPE);
        }
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5dd5e4edbf4743ba8d1e4abc459bde4d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5dd5e4edbf4743ba8d1e4abc459bde4d", new Class[0], Void.TYPE);
        } else {
            // Default setting used until a config has been parsed successfully.
            pickupEntity = new BabelPickupEntity();
        }
    }

    public static void flush() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e17b34006a0ff716fed96696c606a83", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e17b34006a0ff716fed96696c606a83", new Class[0], Void.TYPE);
            return;
        }
        // The parsing below runs only when Horn invokes the callback, not during this call.
        Horn.register("uploader", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean enable, String result) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "b2d5c777ade6449148427f6ef54de716", 6917529027641081856L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "b2d5c777ade6449148427f6ef54de716", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
                    return;
                }
                Logw.d("FLY_DEBUG", "enable:" + enable);
                Logw.d("FLY_DEBUG", "result:" + result);
                // A disabled or empty config leaves the current entity unchanged.
                if (enable && !TextUtils.isEmpty(result)) {
                    // The new entity is filled completely before it is assigned, so needPickup
                    // sees either the old setting or the whole new one, never a half-built
                    // blacklist.
                    BabelPickupEntity babelPickupEntity = new BabelPickupEntity();
                    try {
                        // optJSONObject returns null when "pick" is absent, so the next line
                        // throws; getJSONArray throws when "blacklist" is missing. Both cases land
                        // in the catch, keep the old entity and skip KiteFly.flush.
                        JSONObject pickObject = new JSONObject(result).optJSONObject("pick");
                        babelPickupEntity.toggle = pickObject.optBoolean("toggle");
                        JSONArray blacklistArray = pickObject.getJSONArray("blacklist");
                        babelPickupEntity.blacklist.clear();
                        for (int i = 0; i < blacklistArray.length(); i++) {
                            babelPickupEntity.blacklist.add(blacklistArray.getString(i));
                        }
                        // Reached only after the entire blacklist has been parsed.
                        BabelFlusher.pickupEntity = babelPickupEntity;
                        // Receives the raw config string, and only after a successful parse.
                        KiteFly.flush(result);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static boolean needPickup(String key) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "dc79499217cf582196db7ffbb0308834", 6917529027641081856L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "dc79499217cf582196db7ffbb0308834", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // With no entity, every key is picked up.
        boolean pickup = true;
        try {
            if (pickupEntity != null) {
                // The blacklist overrides the toggle. With toggle=false and blacklist ["a"], both
                // "a" and "b" give false; with toggle=true, "a" gives false and "b" gives true.
                if (pickupEntity.blacklist.contains(key)) {
                    pickup = false;
                } else {
                    pickup = pickupEntity.toggle;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pickup;
    }
}
