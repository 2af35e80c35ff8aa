/*
 * Holds one memory sample and turns it into the JSON record that the statistics cache keeps. Each
 * accessor first asks PatchProxy whether its key is supported through changeQuickRedirect. If it
 * is, the dispatched result is used. If not, the plain field is read or written inside a try block
 * that reports any Throwable through PerformanceManager.storeCrash with tag "perf" and falls back
 * to 0. MemoryStatistics.storeMemory fills only offset and val, and toJson emits only those two.
 * So avg, max and min keep their default 0 unless another caller sets them.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class MemoryEntity extends Entity {

    /**
     * Shared by all instances and passed to every PatchProxy.isSupport and accessDispatch call in
     * this class, so one assignment affects every method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag, used only when toJson catches a JSONException.
     */
    private static final String TAG = MemoryEntity.class.getSimpleName();

    private long avg;   // 平均值
    /**
     * Peak and lowest values are plain stored numbers: nothing here computes them from samples,
     * and toJson leaves them out.
     */
    private long max;
    private long min;
    /**
     * When filled by MemoryStatistics this is heap in use in KiB, that is Runtime total minus
     * free, each shifted right by 10.
     */
    private long val;   // 瞬时值
    /**
     * When filled by MemoryStatistics, this is elapsed milliseconds rounded down to whole seconds,
     * or 0 for samples taken in the first second.
     */
    private long offset; // 相对于开始时间的偏移量

    /**
     * There is no other body, so whether or not PatchProxy dispatches the constructor, every field
     * keeps its default 0.
     */
    public MemoryEntity(){
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7dde8b1a108a75d2af48d3eb89d4d2af", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7dde8b1a108a75d2af48d3eb89d4d2af", new Class[0], Void.TYPE);
        }
    }

    /**
     * The catch path returns 0, the same value a never-set field holds, so callers cannot tell a
     * failure from an unset peak.
     */
    public long getMax() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f906e686ddd8452c6650b2a5439b62a", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f906e686ddd8452c6650b2a5439b62a", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.max;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    /**
     * A dispatched call returns before the field is written, so max changes only on the
     * non-dispatched path.
     */
    public void setMax(long max) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(max)}, this, changeQuickRedirect, false, "ea3df7c8e5f155e58c4ec7ffdeec79ef", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(max)}, this, changeQuickRedirect, false, "ea3df7c8e5f155e58c4ec7ffdeec79ef", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.max = max;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    /**
     * Same pattern as getMax; a failure and an unset value both read as 0.
     */
    public long getMin() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5fef34ef393a00d914070a69bfc9af9", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5fef34ef393a00d914070a69bfc9af9", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.min;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    /**
     * As with setMax, the early return after dispatch leaves min untouched.
     */
    public void setMin(long min) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(min)}, this, changeQuickRedirect, false, "2e67710018a723e0840d0d47131a2d65", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(min)}, this, changeQuickRedirect, false, "2e67710018a723e0840d0d47131a2d65", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.min = min;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    /**
     * Returns the stored average unchanged; it is never computed from val.
     */
    public long getAvg() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efe4ca48bcff0c4047b5c0daf8a42730", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efe4ca48bcff0c4047b5c0daf8a42730", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.avg;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    /**
     * Stores whatever average the caller supplies; no sample count is tracked to derive it.
     */
    public void setAvg(long avg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(avg)}, this, changeQuickRedirect, false, "92acc2bfa8ffcb87ba9f70855d4cdde6", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(avg)}, this, changeQuickRedirect, false, "92acc2bfa8ffcb87ba9f70855d4cdde6", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.avg = avg;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    /**
     * toJson reads the field directly rather than through this getter, so a dispatched getter does
     * not change the JSON output.
     */
    public long getVal() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c5b9e9c4a2c4c1e5d36050fba6d5673", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c5b9e9c4a2c4c1e5d36050fba6d5673", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.val;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    /**
     * storeMemory calls this with the KiB reading from MemoryInfo.useSize.
     */
    public void setVal(long val) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(val)}, this, changeQuickRedirect, false, "390ef207ab357d14707054e939cc330e", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(val)}, this, changeQuickRedirect, false, "390ef207ab357d14707054e939cc330e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.val = val;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    /**
     * Returns 0 both for the first-second sample and when the read fails.
     */
    public long getOffset() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46f8c9c566f6d1f21a67baffca962e0f", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46f8c9c566f6d1f21a67baffca962e0f", new Class[0], Long.TYPE)).longValue();
        }
        try {
            return this.offset;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return Long.valueOf("0").longValue();
        }
    }

    /**
     * storeMemory passes whole-second multiples of 1000, for example 6000 for a sample taken at
     * 6450 ms.
     */
    public void setOffset(long offset) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(offset)}, this, changeQuickRedirect, false, "52a327fc66f72eac2e16a47fc255aa40", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(offset)}, this, changeQuickRedirect, false, "52a327fc66f72eac2e16a47fc255aa40", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        try {
            this.offset = offset;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
        }
    }

    /**
     * Builds {"type":"timer","metrics":{"mobile.memory":val},"tags":{"offset":offset}}; for val
     * 20480 and offset 6000 this gives
     * {"type":"timer","metrics":{"mobile.memory":20480},"tags":{"offset":6000}}.
     */
    @Override
    public JSONObject toJson() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0456dbc30ce3e8f3491d20a5a75fe761", new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0456dbc30ce3e8f3491d20a5a75fe761", new Class[0], JSONObject.class);
        }
        try {
            JSONObject object = new JSONObject();
            // A JSONException from any put is only logged, and the object is still returned with
            // whatever keys were added before the failure, so a partial record can reach the
            // caller.
            try {
                object.put("type", "timer");
                JSONObject metrics = new JSONObject();
                metrics.put("mobile.memory", this.val);
                JSONObject tags = new JSONObject();
                tags.put("offset", this.offset);
                // metrics and tags are attached only after being filled, so if an earlier put
                // throws, neither nested object appears in the result.
                object.put("metrics", metrics);
                object.put("tags", tags);
            } catch (JSONException e) {
                LogUtil.e(TAG, "MemoryEntity - toJson :" + e.getMessage(), e);
            }
            return object;
        } catch (Throwable e) {
            PerformanceManager.storeCrash(e, "perf", false);
            return null;
        }
    }
}
