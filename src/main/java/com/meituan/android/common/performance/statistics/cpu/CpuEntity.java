/*
 * Holds one CPU sample (current value, max, min, average and an offset) and turns it into a JSON
 * record through toJson. Every accessor and toJson first offers the call to PatchProxy with its
 * own hash key and the shared changeQuickRedirect. If PatchProxy reports support, the method
 * returns the dispatched result; otherwise it runs its own body. Bodies catch any Throwable and
 * pass it to PerformanceManager.storeCrash with tag "perf", so callers get 0 or null instead of an
 * exception. Only val and offset reach the JSON; max, min and avg are only reachable through their
 * getters.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class CpuEntity extends Entity {
    /**
     * Static, so one value is shared by every instance, and every method here passes this same
     * reference to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four doubles start at 0.0 and change only through their setters; no setter checks range
     * or order, so a min above max or a negative value is stored as given.
     */
    private double max;
    private double min;
    private double avg;
    private double val;
    /**
     * Written into the "tags" object by toJson as a long; like the doubles it starts at 0.
     */
    private long offset;

    private String LOG_TAG;

    public CpuEntity() {
        // When PatchProxy takes over construction, the body returns before LOG_TAG is set, so the
        // field stays null.
        if(PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "34f2f60d5d207d55602a790e1e8952e6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34f2f60d5d207d55602a790e1e8952e6", new Class[0], Void.TYPE);
            return;
        }
        LOG_TAG = "CpuEntity";
    }

    public double getMax() {
        Exist.b(Exist.a() ? 1 : 0);
        // The dispatched value comes back boxed and is cast to Double outside the try block, so a
        // failure in that cast is not passed to storeCrash. A Throwable inside the try makes the
        // getter return 0, which callers cannot tell apart from a stored 0.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22bb53094a15103ee6e0279aca1989a6", new Class[0], Double.TYPE)) {
            return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22bb53094a15103ee6e0279aca1989a6", new Class[0], Double.TYPE)).doubleValue();
        }
        try {
            return max;
        } catch (Throwable t) {
          PerformanceManager.storeCrash(t, "perf", false);
            return 0;
        }
    }

    public void setMax(double max) {
        Exist.b(Exist.a() ? 1 : 0);
        // The argument is boxed into the Object array so PatchProxy can match it against the
        // Double.TYPE signature; when the call is dispatched, the return skips the write and the
        // field keeps its old value.
        if(PatchProxy.isSupport(new Object[]{new Double(max)}, this, changeQuickRedirect, false, "3f97a36cbaa3f072280ceb270932c9b9", new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(max)}, this, changeQuickRedirect, false, "3f97a36cbaa3f072280ceb270932c9b9", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.max = max;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
    }

    public double getMin() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39d0044adbb6e5aa29b3c1748d6ec453", new Class[0], Double.TYPE)) {
            return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39d0044adbb6e5aa29b3c1748d6ec453", new Class[0], Double.TYPE)).doubleValue();
        }
        try {
            return min;
        } catch (Throwable t) {
          PerformanceManager.storeCrash(t, "perf", false);
            return 0;
        }
    }

    public void setMin(double min) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Double(min)}, this, changeQuickRedirect, false, "8c5d6e633edc75e8c543dff65e9c272e", new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(min)}, this, changeQuickRedirect, false, "8c5d6e633edc75e8c543dff65e9c272e", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.min = min;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
    }

    public double getAvg() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "085c3a40925ac7245a380f93643d447d", new Class[0], Double.TYPE)) {
            return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "085c3a40925ac7245a380f93643d447d", new Class[0], Double.TYPE)).doubleValue();
        }
        try {
            return avg;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
            return 0;
        }
    }

    public void setAvg(double avg) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Double(avg)}, this, changeQuickRedirect, false, "4842e666907225365ccfda6bab460beb", new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(avg)}, this, changeQuickRedirect, false, "4842e666907225365ccfda6bab460beb", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.avg = avg;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
    }

    public double getVal() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7587735ee1bd6f7030517065cafc8015", new Class[0], Double.TYPE)) {
            return ((Double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7587735ee1bd6f7030517065cafc8015", new Class[0], Double.TYPE)).doubleValue();
        }
        try {
            return val;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
            return 0;
        }
    }

    public void setVal(double val) {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[]{new Double(val)}, this, changeQuickRedirect, false, "7317992010276f76d46f7d19c28a90ec", new Class[]{Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Double(val)}, this, changeQuickRedirect, false, "7317992010276f76d46f7d19c28a90ec", new Class[]{Double.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.val = val;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
    }

    public long getOffset() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "251f5ec30454e8345df47f5ef77e015c", new Class[0], Long.TYPE)) {
            // The dispatched result is cast to Long and unboxed with longValue, not through Double
            // as in the other getters.
            return ((Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "251f5ec30454e8345df47f5ef77e015c", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return offset;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
            return 0;
        }
    }

    public void setOffset(long offset) {
        Exist.b(Exist.a() ? 1 : 0);
        // Boxed as Long to match the Long.TYPE entry in the signature array.
        if(PatchProxy.isSupport(new Object[]{new Long(offset)}, this, changeQuickRedirect, false, "ce350a7895697dc38df87bb528a1557f", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(offset)}, this, changeQuickRedirect, false, "ce350a7895697dc38df87bb528a1557f", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.offset = offset;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
    }

    @Override
    public JSONObject toJson() {
        Exist.b(Exist.a() ? 1 : 0);
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c965e512ca8ef1ff49ce6102c445d60", new Class[0], JSONObject.class)) {
            return (JSONObject)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c965e512ca8ef1ff49ce6102c445d60", new Class[0], JSONObject.class);
        }
        // Stays null only if the JSONObject constructor itself throws; the outer catch then
        // reports it and the method falls through to return null.
        JSONObject cpuJson = null;
        try {
            cpuJson = new JSONObject();
            try {
                // Example: val 12.5 and offset 300 give
                // {"type":"timer","metrics":{"mobile.cpu":12.5},"tags":{"offset":300}}.
                cpuJson.put("type", "timer");
                JSONObject metrics = new JSONObject();
                // org.json rejects NaN and infinite doubles with a JSONException. The jump to the
                // catch skips every later put, so the returned object holds only "type".
                metrics.put("mobile.cpu", val);
                JSONObject tags = new JSONObject();
                tags.put("offset", offset);
                cpuJson.put("metrics", metrics);
                cpuJson.put("tags", tags);
            } catch (JSONException e) {
                LogUtil.e("CpuEntity", "JsonException:" + e.getMessage(), e);
            }
            // A JSONException is logged and does not prevent this return, so callers may receive a
            // partly filled object rather than null.
            return cpuJson;
        } catch (Throwable t) {
           PerformanceManager.storeCrash(t, "perf", false);
        }
        // Reached only after the outer catch has passed a Throwable to storeCrash.
        return null;
    }
}
