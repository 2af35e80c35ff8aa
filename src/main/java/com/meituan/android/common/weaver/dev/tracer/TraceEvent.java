/*
 * Holds one trace event whose fields are written under the same key names by toJSON and read back
 * by fromJSON. An event is started by one of three factories: of takes a name, a phase and the
 * calling process and thread; ofNative takes every value plus an args JSON string; ofZero takes
 * only the current time. Chained setters then fill in the rest. The shared sPID stamps the process
 * id on each factory-made event, and fromJSON rescales older millisecond records to microseconds.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.os.Process;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class TraceEvent {//将trace事件转为json前置

    public String name;//事件名称

    public String cat;//事件分组名

    public String ph;//B:begin, E:end, M:metadata, X:complete, i: instant, etc.

    public long ts;//微秒

    public int pid; //进程号

    public int tid; //线程号

    /**
     * toJSON writes this only when it is positive, so 0 means no async id.
     */
    public int id; //异步事件标识

    public Map<String, Object> args;  //参数键值对

    public long dur;  //当前事件持续时间,微秒

    /**
     * Read once when the class loads; every factory copies it, while setPid can override it per
     * event.
     */
    public static final int sPID = Process.myPid();

    /**
     * ts is left at 0 here, so callers must setTs before serializing.
     */
    public static TraceEvent of(@Nullable String name, @NonNull String ph) {
        TraceEvent event = new TraceEvent();
        event.name = name;
        event.ph = ph;
        event.pid = sPID;
        event.tid = Process.myTid();
        return event;
    }

    /**
     * If args is not valid JSON, the error is only printed and the event is still returned with
     * args null.
     */
    public static TraceEvent ofNative(String name, String cat, String ph,
                                      long ts, int tid, String args, long duration) {
        TraceEvent event = new TraceEvent();
        event.name = name;
        event.cat = cat;
        event.ph = ph;
        event.ts = ts;
        event.pid = sPID;
        event.tid = tid;
        event.dur = duration;
        if (!TextUtils.isEmpty(args)) {
            try {
                JSONObject jo = new JSONObject(args);
                event.args = FFPUtil.json2Map(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return event;
    }

    public TraceEvent setName(String name) {
        this.name = name;
        return this;
    }

    public TraceEvent setId(int id) {
        this.id = id;
        return this;
    }

    public TraceEvent setArgs(Map<String, Object> args) {
        this.args = args;
        return this;
    }

    public TraceEvent setCat(String cat) {
        this.cat = cat;
        return this;
    }

    public TraceEvent setPh(String ph) {
        this.ph = ph;
        return this;
    }

    public TraceEvent setTs(long ts) {
        this.ts = ts;
        return this;
    }

    public TraceEvent setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public TraceEvent setTid(int tid) {
        this.tid = tid;
        return this;
    }

    /**
     * Keys are left out for an empty name, for id or dur of 0 or less, and for null or empty args.
     * A null cat or ph is also absent, because org.json's put removes the key for a null value. A
     * JSONException is swallowed, and the object is returned as filled so far.
     */
    public JSONObject toJSON() {
        JSONObject jo = new JSONObject();
        try {
            if (!TextUtils.isEmpty(name)) {
                jo.put("name", name);
            }
            jo.put("cat", cat);
            jo.put("ph", ph);
            jo.put("ts", ts);
            jo.put("pid", pid);
            jo.put("tid", tid);
            if (id > 0) {
                jo.put("id", id);
            }
            if (dur > 0) {
                jo.put("dur", dur);
            }
            if (args != null && !args.isEmpty()) {
                jo.put("args", new JSONObject(args));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public static TraceEvent ofZero() {
        TraceEvent event = new TraceEvent();
        event.pid = sPID;
        // Scaled by 1000 to match the microsecond unit of ts; for example, 1500 gives 1500000.
        // name, ph and tid stay unset.
        event.ts = FFPUtil.currentTimeMillis() * 1000;
        return event;
    }

    /**
     * Returns null when there are no args, and otherwise serializes the map to JSON text on each
     * call.
     */
    public String getArgs() {
        if (args == null) {
            return null;
        }
        JSONObject jo = new JSONObject(args);
        return jo.toString();
    }

    public long getTs() {
        return ts;
    }

    /**
     * optString gives "" for missing keys, so name, cat and ph come back empty rather than null.
     * Missing numbers read as 0.
     */
    public void fromJSON(JSONObject jo) {
        name = jo.optString("name");
        cat = jo.optString("cat");
        ph = jo.optString("ph");
        ts = jo.optLong("ts");
        dur = jo.optLong("dur");
        if (ts < 1666331906000L) { // 旧数据为毫秒，转为微秒
            // dur is scaled together with ts so that both stay in one unit; for example, ts 2000
            // with dur 15 becomes 2000000 and 15000.
            ts *= 1000;
            dur *= 1000;
        }
        pid = jo.optInt("pid");
        tid = jo.optInt("tid");
        id = jo.optInt("id");
        args = FFPUtil.json2Map(jo.optJSONObject("args"));
    }

}
