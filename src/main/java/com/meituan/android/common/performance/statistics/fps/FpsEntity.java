/*
 * Holds frame-rate results for one page, and optionally one fragment, and serializes them as a
 * "lag" record. Counts are plain ints, while every period and top-list duration is treated as
 * nanoseconds and reported in whole milliseconds. The period getters convert on read, and toJson
 * converts the array entries. A second set of the same figures covers the scroll phase, and toJson
 * adds that set only when scrollTotalPeriod is positive. PatchProxy-guarded methods let a
 * dispatched call take their place when isSupport is true.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FpsEntity extends Entity {
    private static final String TAG = "FpsEntity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Written to JSON as "pageName".
     */
    private String name;
    /**
     * Optional. toJson writes it only when it is neither null nor empty.
     */
    private String fragment;//片段
    /**
     * Emitted unchanged as "totalFrameCount", with no unit conversion.
     */
    private int totalFrameCount;
    private int badFrameCount;   //fps异常的帧数量
    /**
     * toJson skips entries that are 0 or below, so unused slots in this array may be left at 0.
     */
    private long[] topBadFrame;      //最差的size帧，单位纳秒
    private long[] topBadPeriod;     //最差的size个卡顿区间的时长，单位纳秒
    /**
     * getTotalPeriod truncates this to whole milliseconds when it is read.
     */
    private long totalPeriod;        //总时长，单位纳秒
    /**
     * Nanoseconds, as setBadPeriod receives it. Only getBadPeriod turns it into milliseconds.
     */
    private long badPeriod;          //异常的时长

    /**
     * 滚动阶段的时间，单位纳秒
     */
    private long scrollTotalPeriod;

    /**
     * 滚动阶段的fps 统计数量
     */
    private int scrollTotalFrameCount;

    /**
     * 滚动阶段的fps异常的帧数量
     */
    private int scrollBadFrameCount;

    /**
     * 滚动阶段的residence(页面时长) 内的  topBadFrame 统计结果
     */
    private long[] scrollTopBadFrame;

    /**
     * 滚动阶段的residence(页面时长) 内的  topBadPeriod 统计结果
     */
    private long[] scrollTopBadPeriod;

    /**
     * 滚动阶段的residence(页面时长) 内的  badPeriod 统计结果
     */
    private long scrollBadPeriod;

    public FpsEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9727078433f5ca5e322046318a060c22",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9727078433f5ca5e322046318a060c22", new Class[0], void.class);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getBadFrameCount() {
        return badFrameCount;
    }

    public void setBadFrameCount(int badFrameCount) {
        this.badFrameCount = badFrameCount;
    }

    public int getTotalFrameCount() {
        return totalFrameCount;
    }

    public void setTotalFrameCount(int totalFrameCount) {
        this.totalFrameCount = totalFrameCount;
    }

    /**
     * 异常的时长，单位毫秒
     */
    public long getBadPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50dfb091fe3b87597ae4a2d51418d30d",
                4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "50dfb091fe3b87597ae4a2d51418d30d", new Class[0], long.class)).longValue();
        }
        // TimeUnit.convert truncates toward zero. For example, 16,666,667 ns gives 16 ms, and
        // anything under 1,000,000 ns gives 0.
        return TimeUnit.MILLISECONDS.convert(badPeriod, TimeUnit.NANOSECONDS);
    }

    /**
     * 异常的时长，单位纳秒
     */
    public void setBadPeriod(long badPeriod) {
        if (PatchProxy.isSupport(new Object[]{new Long(badPeriod)}, this, changeQuickRedirect, false,
                "90f0d554942beb76656221dbcb36fd8b", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(badPeriod)}, this, changeQuickRedirect, false,
                    "90f0d554942beb76656221dbcb36fd8b", new Class[]{long.class}, void.class);
            return;
        }
        // No unit check is made. A millisecond value such as 500 passed in here would read back
        // from getBadPeriod as 0.
        this.badPeriod = badPeriod;
    }

    /**
     * Same truncating conversion as getBadPeriod. setTotalPeriod stores its argument unconverted.
     */
    public long getTotalPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93784ef7a3d792d5544f62f139986d5e",
                4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "93784ef7a3d792d5544f62f139986d5e", new Class[0], long.class)).longValue();
        }
        return TimeUnit.MILLISECONDS.convert(totalPeriod, TimeUnit.NANOSECONDS);
    }

    public void setTotalPeriod(long totalPeriod) {
        if (PatchProxy.isSupport(new Object[]{new Long(totalPeriod)}, this, changeQuickRedirect, false,
                "a3434e71a03b6b9c9b40e99ac70c8314", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(totalPeriod)}, this, changeQuickRedirect, false,
                    "a3434e71a03b6b9c9b40e99ac70c8314", new Class[]{long.class}, void.class);
            return;
        }
        this.totalPeriod = totalPeriod;
    }

    public long[] getTopBadFrame() {
        return topBadFrame;
    }

    /**
     * Unlike the period setters, the array setters keep the caller's array itself. Later writes to
     * that array change what toJson emits.
     */
    public void setTopBadFrame(long[] topBadFrame) {
        this.topBadFrame = topBadFrame;
    }

    public long[] getTopBadPeriod() {
        return topBadPeriod;
    }

    public int getScrollBadFrameCount() {
        return scrollBadFrameCount;
    }

    public void setScrollBadFrameCount(int scrollBadFrameCount) {
        this.scrollBadFrameCount = scrollBadFrameCount;
    }

    public int getScrollTotalFrameCount() {
        return scrollTotalFrameCount;
    }

    public void setScrollTotalFrameCount(int scrollTotalFrameCount) {
        this.scrollTotalFrameCount = scrollTotalFrameCount;
    }

    /**
     * The scroll-phase periods follow the same rule: they are stored as given and read back in
     * whole milliseconds.
     */
    public long getScrollBadPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6814f6d07c5f1a5b2b08f0b3de44d2e",
                4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c6814f6d07c5f1a5b2b08f0b3de44d2e", new Class[0], long.class)).longValue();
        }
        return TimeUnit.MILLISECONDS.convert(scrollBadPeriod, TimeUnit.NANOSECONDS);
    }

    public void setScrollBadPeriod(long scrollBadPeriod) {
        if (PatchProxy.isSupport(new Object[]{new Long(scrollBadPeriod)}, this, changeQuickRedirect, false,
                "b327bdd804bef2eded39806822c36572", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scrollBadPeriod)}, this, changeQuickRedirect, false,
                    "b327bdd804bef2eded39806822c36572", new Class[]{long.class}, void.class);
            return;
        }
        this.scrollBadPeriod = scrollBadPeriod;
    }

    public long getScrollTotalPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8345378826f3f2524ed341798e0f9416",
                4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8345378826f3f2524ed341798e0f9416", new Class[0], long.class)).longValue();
        }
        return TimeUnit.MILLISECONDS.convert(scrollTotalPeriod, TimeUnit.NANOSECONDS);
    }

    public void setScrollTotalPeriod(long scrollTotalPeriod) {
        if (PatchProxy.isSupport(new Object[]{new Long(scrollTotalPeriod)}, this, changeQuickRedirect, false,
                "38a84ee13b82cb95bf3b0cbf9abda0fd", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scrollTotalPeriod)}, this, changeQuickRedirect, false,
                    "38a84ee13b82cb95bf3b0cbf9abda0fd", new Class[]{long.class}, void.class);
            return;
        }
        this.scrollTotalPeriod = scrollTotalPeriod;
    }

    public long[] getScrollTopBadFrame() {
        return scrollTopBadFrame;
    }

    public void setScrollTopBadFrame(long[] scrollTopBadFrame) {
        this.scrollTopBadFrame = scrollTopBadFrame;
    }

    public long[] getScrollTopBadPeriod() {
        return scrollTopBadPeriod;
    }

    public void setScrollTopBadPeriod(long[] scrollTopBadPeriod) {
        this.scrollTopBadPeriod = scrollTopBadPeriod;
    }

    public void setTopBadPeriod(long[] topBadPeriod) {
        this.topBadPeriod = topBadPeriod;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    /**
     * 将成员变量转成一个jsonObject
     */
    @Override
    public JSONObject toJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a4557e47e0012b64c2d8698f9227ad4",
                4611686018427387904L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4a4557e47e0012b64c2d8698f9227ad4", new Class[0], JSONObject.class);
        }
        // Built in two layers. The outer object holds only "type" and "tags", and every figure,
        // including the page and fragment names, goes inside the tags object.
        JSONObject jsonObject = new JSONObject();
        try {
            // The type is fixed, so every FpsEntity reports as "lag" whatever its name.
            jsonObject.put("type", "lag");
            long[] topBadFrame = getTopBadFrame();
            JSONArray topBadFrameJsonArray = new JSONArray();
            // Only positive durations are kept, each truncated to milliseconds. For example,
            // {33,400,000, 0, 0} ns becomes [33], and a positive entry below 1 ms is kept and
            // appears as 0.
            for (long duration : topBadFrame) {
                if (duration > 0) {
                    topBadFrameJsonArray.put(TimeUnit.MILLISECONDS.convert(duration, TimeUnit.NANOSECONDS));
                }
            }
            long[] topBadPeriod = getTopBadPeriod();
            JSONArray topBadPeriodJsonArray = new JSONArray();
            // Same filtering and conversion as for the frame list above.
            for (long duration : topBadPeriod) {
                if (duration > 0) {
                    topBadPeriodJsonArray.put(TimeUnit.MILLISECONDS.convert(duration, TimeUnit.NANOSECONDS));
                }
            }
            JSONObject jsonTagObject = new JSONObject();
            jsonTagObject.put("pageName", getName());
            // TextUtils.isEmpty treats null and "" alike, so either one leaves "fragment" out.
            if (!TextUtils.isEmpty(fragment)) {
                jsonTagObject.put("fragment", fragment);
            }
            jsonTagObject.put("badFrameCount", getBadFrameCount());
            // Periods pass through their getters so they are emitted in milliseconds, while the
            // counts are emitted as stored.
            jsonTagObject.put("badPeriod", getBadPeriod());
            jsonTagObject.put("totalFrameCount", getTotalFrameCount());
            jsonTagObject.put("totalPeriod", getTotalPeriod());
            jsonTagObject.put("topBadFrame", topBadFrameJsonArray);
            jsonTagObject.put("topBadPeriod", topBadPeriodJsonArray);
            // 有滚动阶段时附加滚动数据
            if (scrollTotalPeriod > 0) {
                // The test above uses the raw nanosecond field. So a scroll phase shorter than 1
                // ms still adds this block, with scrollTotalPeriod written as 0.
                JSONArray scrollTopBadFrameJsonArray = new JSONArray();
                for (long duration : getScrollTopBadFrame()) {
                    if (duration > 0) {
                        scrollTopBadFrameJsonArray.put(TimeUnit.MILLISECONDS.convert(duration, TimeUnit.NANOSECONDS));
                    }
                }
                JSONArray scrollTopBadPeriodJsonArray = new JSONArray();
                for (long duration : getScrollTopBadPeriod()) {
                    if (duration > 0) {
                        scrollTopBadPeriodJsonArray.put(TimeUnit.MILLISECONDS.convert(duration, TimeUnit.NANOSECONDS));
                    }
                }
                // These keys repeat the whole-page keys with a "scroll" prefix and the same unit
                // handling.
                jsonTagObject.put("scrollBadFrameCount", getScrollBadFrameCount());
                jsonTagObject.put("scrollBadPeriod", getScrollBadPeriod());
                jsonTagObject.put("scrollTotalFrameCount", getScrollTotalFrameCount());
                jsonTagObject.put("scrollTotalPeriod", getScrollTotalPeriod());
                jsonTagObject.put("scrollTopBadFrame", scrollTopBadFrameJsonArray);
                jsonTagObject.put("scrollTopBadPeriod", scrollTopBadPeriodJsonArray);
            }

            // tags is attached last. If any put above throws, the outer object is returned without
            // it.
            jsonObject.put("tags", jsonTagObject);
        } catch (JSONException e) {
            // The error is only logged. Callers still get the object, which may hold just "type".
            LogUtil.e(TAG, "FpsEntiry - toJson : " + e.getMessage(), e);
        }
        return jsonObject;
    }
}
