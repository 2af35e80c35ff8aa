/*
 * Holds one monitoring event made of a key, a private copy of its parameter map and its creation
 * time in milliseconds, and turns them into JSON. Callers add or read parameters through
 * updateLogValue and getParam, which lock on the instance. getJsonObject takes the same lock while
 * it builds an object with the key under "nm", the parameters as a nested object under "val" and
 * the timestamp under "ts". toString serializes that object, and gives an empty string when it is
 * null or when serialization runs out of memory.
 */
package com.sankuai.xm.monitor.elephant.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ReportEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String logKey;
    /**
     * Filled by the constructor with a fresh HashMap owned by this event, so later changes to the
     * caller's map do not reach it.
     */
    private Map<String, Object> logValue;
    /**
     * Taken once in the constructor from the wall clock, in milliseconds, and not reassigned
     * afterwards.
     */
    private long ts;

    /**
     * Names of the fields in the JSON that getJsonObject builds; only VAL is referenced there,
     * while "nm" and "ts" are written as literals.
     */
    private class EventKey {
        public static final String NM = "nm";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final String TS = "ts";
        public static final String VAL = "val";

        public EventKey() {
        }
    }

    public ReportEvent(String logKey, Map<String, Object> logValue) {
        // When PatchProxy reports a replacement for this constructor, that replacement runs
        // instead and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{logKey, logValue}, this, changeQuickRedirect, false, "eb418f9085b181d772e6a5ad34884ca5", 4611686018427387904L, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logKey, logValue}, this, changeQuickRedirect, false, "eb418f9085b181d772e6a5ad34884ca5", new Class[]{String.class, Map.class}, Void.TYPE);
            return;
        }
        this.logKey = logKey;
        // Entries are copied rather than the caller's map being kept, so a null argument yields an
        // empty map and later edits on either side stay separate.
        this.logValue = new HashMap();
        if (logValue != null) {
            this.logValue.putAll(logValue);
        }
        this.ts = System.currentTimeMillis();
    }

    public String getLogKey() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return this.logKey;
    }

    public Object getParam(String key) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        Object obj = null;
        synchronized (this) {
            // The patch check sits inside the lock, so a dispatched replacement also runs while
            // this event is locked.
            if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "3719cda434317269be2f361cead24b1a", 4611686018427387904L, new Class[]{String.class}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "3719cda434317269be2f361cead24b1a", new Class[]{String.class}, Object.class);
            }
            if (this.logValue != null) {
                obj = this.logValue.get(key);
            }
        }
        return obj;
    }

    public long getStamp() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        return this.ts;
    }

    public void updateLogValue(String key, Object value) {
        Exist.mark(Exist.isActive() ? 1 : 0);
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "44af90e19a30a97fb01552401a5fe644", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "44af90e19a30a97fb01552401a5fe644", new Class[]{String.class, Object.class}, Void.TYPE);
                return;
            }
            if (this.logValue != null) {
                // Adds a new entry or replaces the value under an existing key; the lock keeps
                // this from racing with getParam and getJsonObject.
                this.logValue.put(key, value);
            }
        }
    }

    public JSONObject valueToJson() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47e1ddac9d98c47930550bca9b225fba", 4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47e1ddac9d98c47930550bca9b225fba", new Class[0], JSONObject.class);
        }
        JSONObject json = new JSONObject();
        // An exception thrown by put stops the loop, and the entries added before it are still
        // returned; the order of entries follows HashMap iteration and is not sorted.
        try {
            if (this.logValue != null && !this.logValue.isEmpty()) {
                for (Map.Entry<String, Object> item : this.logValue.entrySet()) {
                    json.put(item.getKey(), item.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        String result = "";
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c6ae283c8dce61c4d0e25c14981cd8a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c6ae283c8dce61c4d0e25c14981cd8a", new Class[0], String.class);
        }
        JSONObject jsonObject = getJsonObject();
        if (jsonObject != null) {
            try {
                result = jsonObject.toString();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public JSONObject getJsonObject() {
        Exist.mark(Exist.isActive() ? 1 : 0);
        JSONObject event = null;
        synchronized (this) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bea3a37342b0cee7460d588984fc1c8a", 4611686018427387904L, new Class[0], JSONObject.class)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bea3a37342b0cee7460d588984fc1c8a", new Class[0], JSONObject.class);
            }
            try {
                // For key "send" with parameters {"code": 0} created at 1000 ms, this builds
                // {"nm":"send","val":{"code":0},"ts":1000}.
                event = new JSONObject();
                event.put("nm", this.logKey);
                // valueToJson reads logValue without a lock of its own; calling it here while
                // holding this lock keeps updateLogValue from changing the map during the copy.
                event.put(EventKey.VAL, valueToJson());
                event.put("ts", this.ts);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the partial object is discarded, so callers such as toString must
                // handle a null result.
                event = null;
            }
        }
        return event;
    }
}
