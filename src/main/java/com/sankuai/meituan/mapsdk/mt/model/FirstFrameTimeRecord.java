/*
 * Collects timings for a map's first rendered frame: millisecond durations measured from
 * caller-supplied start timestamps, per-frame render and buffer-swap costs, a count of invalid
 * frames and swap error codes. The record can cross threads inside an Android Message.
 * addBeanToMessage stamps the send time, and the Parcel constructor or readFromParcel rebuild the
 * record field by field in the order writeToParcel writes them. report sends a text summary to
 * RenderTimeReporter only when total is positive; on a freshly built record that needs
 * recordOnResumeTime with a positive timestamp, followed later by recordTotalConsumeTime.
 */
package com.sankuai.meituan.mapsdk.mt.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

import java.util.ArrayList;
import java.util.List;

public final class FirstFrameTimeRecord implements Parcelable {
    /**
     * A total above this many milliseconds is reported as jank: 130 passes, while exactly 125 does
     * not because the comparison is strict.
     */
    public static final float JANK_THRESHOLD = 125f;
    /**
     * Bundle keys written by addBeanToMessage; whoever unpacks the Message must read with these
     * same keys.
     */
    public static final String DATA_FIRST_FRAME_TIME_RECORD = "first_frame_time_record";
    public static final String DATA_SWITCH_THREADS_START_TIME = "switch_threads_start_time";
    /**
     * Fixed at construction or read from a parcel. When true, report passes false as its
     * reuse-engine flag.
     */
    public boolean everPaused;
    /**
     * EGL_Surface 创建耗时（有可能会没有）
     */
    public int eglCreateSurface;
    /**
     * EGL Context 创建耗时
     */
    public int createEglContext;
    /**
     * Map 绘制耗时
     */
    public List<Integer> mapRender;
    /**
     * 从 onResume 开始到 recordTotalConsumeTime 调用的总耗时
     */
    public int total;

    /**
     * One entry per recordEglSwap call with a positive start time, in call order.
     */
    public List<Integer> eglSwapCost;
    /**
     * 切换到主线程的耗时，仅在复用引擎模式下写入日志
     */
    public int toMainThread;
    /**
     * 切换到子线程的时间戳
     */
    public long toChildThread;

    /**
     * Starts at 0 and only grows through incInvalidFrameCount.
     */
    public int invalidFrameCount;


    /**
     * Appended in call order with duplicates kept, so the logged list shows each failure.
     */
    public List<Integer> eglSwapErrorCodes;

    /**
     * Stays -1 until recordOnResumeTime gets a positive value; it is the baseline for total and
     * for the toChildThread offset.
     */
    public long firstRenderStartTime;

    /**
     * Scalar timings start at -1 to mean not recorded, so a step that never ran is logged as -1
     * rather than 0.
     */
    public FirstFrameTimeRecord(boolean everPaused) {
        this.firstRenderStartTime = -1;
        this.eglCreateSurface = -1;
        this.toChildThread = -1;
        this.createEglContext = -1;
        this.mapRender = new ArrayList<>();
        this.total = -1;
        this.eglSwapCost = new ArrayList<>();
        this.toMainThread = -1;
        this.invalidFrameCount = 0;
        this.everPaused = everPaused;
        this.eglSwapErrorCodes = new ArrayList<>();
    }

    /**
     * Must read in exactly the order writeToParcel writes; moving one field on only one side
     * shifts every later value.
     */
    public FirstFrameTimeRecord(Parcel in) {
        everPaused = in.readByte() != 0;
        eglCreateSurface = in.readInt();
        createEglContext = in.readInt();
        mapRender = new ArrayList<>();
        in.readList(mapRender, Integer.class.getClassLoader());
        total = in.readInt();
        toMainThread = in.readInt();
        toChildThread = in.readLong();
        eglSwapCost = new ArrayList<>();
        in.readList(eglSwapCost, Integer.class.getClassLoader());
        invalidFrameCount = in.readInt();
        eglSwapErrorCodes = new ArrayList<>();
        in.readList(eglSwapErrorCodes, Integer.class.getClassLoader());
        firstRenderStartTime = in.readLong();
    }

    public static final Parcelable.Creator<FirstFrameTimeRecord> CREATOR = new Creator<FirstFrameTimeRecord>() {
        @Override
        public FirstFrameTimeRecord createFromParcel(Parcel in) {
            return new FirstFrameTimeRecord(in);
        }

        @Override
        public FirstFrameTimeRecord[] newArray(int size) {
            return new FirstFrameTimeRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (everPaused ? 1 : 0));
        dest.writeInt(eglCreateSurface);
        dest.writeInt(createEglContext);
        dest.writeList(mapRender);
        dest.writeInt(total);
        dest.writeInt(toMainThread);
        dest.writeLong(toChildThread);
        dest.writeList(eglSwapCost);
        dest.writeInt(invalidFrameCount);
        dest.writeList(eglSwapErrorCodes);
        dest.writeLong(firstRenderStartTime);
    }

    /**
     * Same read sequence as the Parcel constructor; each list is replaced by a new one rather than
     * appended to.
     */
    public void readFromParcel(Parcel in) {
        everPaused = in.readByte() != 0;
        eglCreateSurface = in.readInt();
        createEglContext = in.readInt();
        mapRender = new ArrayList<>();
        in.readList(mapRender, Integer.class.getClassLoader());
        total = in.readInt();
        toMainThread = in.readInt();
        toChildThread = in.readLong();
        eglSwapCost = new ArrayList<>();
        in.readList(eglSwapCost, Integer.class.getClassLoader());
        invalidFrameCount = in.readInt();
        eglSwapErrorCodes = new ArrayList<>();
        in.readList(eglSwapErrorCodes, Integer.class.getClassLoader());
        firstRenderStartTime = in.readLong();
    }

    public void recordOnResumeTime(long startTime) {
        // Zero or negative timestamps are ignored, so the -1 sentinel survives and total is never
        // computed from a bogus start.
        if (startTime <= 0) {
            return;
        }
        this.firstRenderStartTime = startTime;
    }

    public void recordEglCreateSurface(long startTime) {
        if (startTime > 0) {
            // Elapsed time is now minus start, cast to int: start 1000 and now 1042 give 42.
            this.eglCreateSurface = (int) (System.currentTimeMillis() - startTime);
        }
    }

    public void recordCreateEglContext(long startTime) {
        if (startTime > 0) {
            this.createEglContext = (int) (System.currentTimeMillis() - startTime);
        }
    }

    public void recordMapRender(long cost) {
        // The cost is stored as given, with no sign check, truncated to int.
        this.mapRender.add((int) cost);
    }

    public void recordEglSwap(long startTime) {
        if (startTime > 0) {
            this.eglSwapCost.add((int) (System.currentTimeMillis() - startTime));
        }
    }

    public void recordToChildThread(long time) {
        // Holds an absolute timestamp, not a duration; getLogContent turns it into an offset from
        // firstRenderStartTime.
        this.toChildThread = time;
    }

    /**
     * Stored as given and printed only when reuseEngineMode is true.
     */
    public void recordToMainThread(int cost) {
        this.toMainThread = cost;
    }

    public void incInvalidFrameCount() {
        invalidFrameCount++;
    }

    public void addEglSwapErrorCodes(int code) {
        eglSwapErrorCodes.add(code);
    }

    public void recordTotalConsumeTime() {
        // Each call overwrites total with the time elapsed since firstRenderStartTime, so the last
        // call wins.
        if (firstRenderStartTime > 0) {
            total = (int) (System.currentTimeMillis() - firstRenderStartTime);
        }
    }

    /**
     * Does nothing when getLogContent returns null. The reuse flag sent to the reporter is true
     * only in reuse-engine mode, outside the client side, and on a record that was never paused.
     */
    public void report(Context context, int cameraId, boolean reuseEngineMode, boolean isClient, Platform platform, String tag, int refCount) {
        String logContent = getLogContent(cameraId, platform, reuseEngineMode, refCount);
        if (logContent == null) {
            return;
        }
        RenderTimeReporter.report(
                context,
                platform,
                tag,
                logContent,
                total > JANK_THRESHOLD,
                reuseEngineMode && !isClient && !everPaused,
                total
        );
    }

    private String getLogContent(int cameraId, Platform platform, boolean reuseEngineMode, int refCount) {
        // Also covers the -1 sentinel, so a record whose total was never computed is never
        // reported.
        if (total <= 0) {
            return null;
        }
        String info = "platform=" + platform + ", renderType=" + cameraId +
                ", totalConsumeTime=" + total + ", onResumeStartTime=" + firstRenderStartTime;
        // The offset is added only when both times were recorded: a start of 5000 and a switch at
        // 5012 log toChildThread=12.
        if (toChildThread > 0 && firstRenderStartTime > 0) {
            info += ", toChildThread=" + (toChildThread - firstRenderStartTime);
        }
        // Lists print through their toString, for example mapRenderCost=[16, 18].
        info += ", createEglContext=" + createEglContext +
                ", eglCreateSurface=" + eglCreateSurface +
                ", mapRenderCost=" + mapRender +
                ", eglSwapCost=" + eglSwapCost +
                ", invalidFrameCount=" + invalidFrameCount +
                ", eglSwapErrorCodes=" + eglSwapErrorCodes +
                ", isReuseEngineMode=" + reuseEngineMode +
                ", refCount=" + refCount +
                ", everPaused=" + everPaused;
        if (reuseEngineMode) {
            info += ", toMainThread=" + toMainThread;
        }
        return info;
    }

    /**
     * A null message is ignored. setData replaces any Bundle already on the message, and the
     * current time is stored beside the record under DATA_SWITCH_THREADS_START_TIME.
     */
    public void addBeanToMessage(Message msg) {
        if (msg == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putLong(DATA_SWITCH_THREADS_START_TIME, System.currentTimeMillis());
        data.putParcelable(DATA_FIRST_FRAME_TIME_RECORD, this);
        msg.setData(data);
    }
}
