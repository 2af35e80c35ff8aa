/*
 * Measures how long a map view takes to produce its first frame, from the resume timestamp through
 * EGL surface and context creation, each map render and each eglSwap, and then reports the result.
 * Most record methods take a start time in milliseconds, store the time elapsed up to
 * System.currentTimeMillis(), and ignore starts that are not positive. recordTotalConsumeTime
 * depends on recordOnResumeTime having stored a positive start first, and uploadRecord reports
 * nothing unless that total is positive. The record is Parcelable so addBeanToMessage can put it
 * into a Message Bundle, and writeToParcel, readFromParcel and the Parcel constructor must keep
 * the same field order.
 */
package com.sankuai.meituan.mapsdk.core.render.egl;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.MapViewImpl;
import com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * MapView 首帧数据埋点
 */
public final class FirstFrameTimeRecord implements Parcelable {

    /**
     * Static hook checked by each method that calls PatchProxy; when PatchProxy.isSupport accepts
     * it, PatchProxy.accessDispatch runs in place of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4666184049545102782L);
    }

    // Message 首帧耗时信息传递的 TAG
    public static final String RECORD_FIRST_FRAME_TIME_TAG = "record_first_frame_time_tag";

    // Message 线程切换时间消息传递的 TAG
    public static final String SWITCH_THREADS_START_TIME_TAG = "switch_threads_start_time_tag";

    // 卡顿阈值
    public static final float JANK_THRESHOLD = 125;

    // 首帧是否过程中触发了 onPause
    public boolean paused;

    // 创建 EGL Surface 的耗时
    public int eglCreateSurface;

    // 创建 eglcontext 耗时
    public int createEglContext;

    // 每次 MapRender 的耗时
    public List<Integer> mapRender;

    // 启动首次回调到出现首帧的耗时
    public int total;

    // 从子线程（若有）切到主线程的耗时
    public int toMainThread;

    // 切到子线程的时间点
    public long toChildThread;

    // 启动首次回调到出现首帧，中间所有 eglSwap 耗时
    public List<Integer> eglSwap;

    // 无效帧的计数
    public int frameInvalidCount;

    // eglSwap 出错时的错误码
    public List<Integer> eglSwapErrorCodes;

    // 首帧记录的起始时间是 onResume 触发的时间
    public long firstRenderStartTime;

    /**
     * Parcelable factory; createFromParcel delegates to the Parcel constructor, so a record read
     * back from a Bundle is rebuilt through it.
     */
    public static final Creator<FirstFrameTimeRecord> CREATOR = new Creator<FirstFrameTimeRecord>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FirstFrameTimeRecord createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Unless the call is redirected, this builds a new record that reads its fields in the
            // order writeToParcel wrote them.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01b66166ab091285b73e6e1d3d8e49ca", 4611686018427387904L) ? (FirstFrameTimeRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01b66166ab091285b73e6e1d3d8e49ca") : new FirstFrameTimeRecord(in);
        }

        @Override
        public FirstFrameTimeRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new FirstFrameTimeRecord[size];
        }

    };

    /**
     * 构造方法
     *
     * @param paused 首帧过程中是否切到后台
     */
    public FirstFrameTimeRecord(boolean paused) {
        // -1 marks a value as not measured, and toString relies on it. For example, if
        // recordTotalConsumeTime never runs, total stays -1 and uploadRecord returns without
        // logging or reporting.
        firstRenderStartTime = -1;
        eglCreateSurface = -1;
        toChildThread = -1;
        createEglContext = -1;
        // The lists start empty so the record methods can append without null checks; toString
        // prints an empty list as [].
        mapRender = new ArrayList<>();
        total = -1;
        eglSwap = new ArrayList<>();
        toMainThread = -1;
        // This is a counter raised by addFrameInvalidCount, not a duration, so it starts at 0
        // rather than -1.
        frameInvalidCount = 0;
        this.paused = paused; // 首帧是否过程中触发了 onPause
        eglSwapErrorCodes = new ArrayList<>();
    }

    /**
     * 记录MapView onResume 时间
     *
     * @param s onResume 时间
     */
    public final void recordOnResumeTime(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4543ec077b08723f9d9337b552f6788c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4543ec077b08723f9d9337b552f6788c");
        } else if (s <= 0) {
        } else {
            // Keeps the raw wall-clock time, not a duration; it is the baseline for total and for
            // the toChildThread offset. A start of 0 or less leaves it at -1.
            firstRenderStartTime = s;
        }
    }

    /**
     * Egl Surface 创建时间
     *
     * @param s Egl Surface 创建开始时间
     */
    public final void recordEglCreateSurface(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0733a5bb34c2c5be5b2e22f3bc82346b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0733a5bb34c2c5be5b2e22f3bc82346b");
        } else if (s <= 0) {
        } else {
            // Duration is now minus s, cut to int. With s=1000 and now=1042 the value is 42 ms; a
            // start of 0 or less keeps -1.
            eglCreateSurface = (int) (System.currentTimeMillis() - s);
        }
    }

    /**
     * Egl Context 创建时间
     *
     * @param s Egl Context 创建开始时间
     */
    public final void recordCreateEglContext(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ebfbe94154ce66a4373d11e94e64319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ebfbe94154ce66a4373d11e94e64319");
        } else if (s <= 0) {
        } else {
            // Like the surface timing, a later call overwrites the earlier value instead of adding
            // to it.
            createEglContext = (int) (System.currentTimeMillis() - s);
        }
    }

    /**
     * 一个 MapRender 执行(绘制一帧)时间
     *
     * @param s MapRender 执行开始时间
     */
    public final void recordMapRender(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce0ce9dad91cdf9249ccc054cb2becdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce0ce9dad91cdf9249ccc054cb2becdc");
        } else if (s <= 0) {
        } else {
            // Appends one entry per call in call order, so the list length counts the renders done
            // before the first frame.
            mapRender.add((int) (System.currentTimeMillis() - s));
        }
    }

    /**
     * 一次 eglSwap 时间
     *
     * @param s eglSwap 执行开始时间
     */
    public final void recordEglSwap(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae6d138c988109f9c0d8a6d69aebeadb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae6d138c988109f9c0d8a6d69aebeadb");
        } else if (s <= 0) {
        } else {
            // Each swap duration is appended in call order, next to the render durations above.
            eglSwap.add((int) (System.currentTimeMillis() - s));
        }
    }

    /**
     * 做帧耗时打印及上报
     *
     * @param mapView               MapViewImpl
     * @param isReuseEngineMode     是否复用引擎
     * @param isAdvancedMSCHidden   与 isReuseEngineMode 同时为 true 且未切后台时上报 Raptor
     * @param platform              平台
     * @param scene                 场景
     * @param reuseCount            引擎复用次数
     */
    public final void uploadRecord(MapViewImpl mapView, boolean isReuseEngineMode,
                             boolean isAdvancedMSCHidden, Platform platform,
                             String scene, int reuseCount) {
        Object[] objArr = {mapView, Byte.valueOf(isReuseEngineMode ? (byte) 1 : (byte) 0),
                Byte.valueOf(isAdvancedMSCHidden ? (byte) 1 : (byte) 0), platform, scene,
                Integer.valueOf(reuseCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "bcca54864471d59c1029f44d38e11431", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "bcca54864471d59c1029f44d38e11431");
            // Returning here stops the local body from running after the dispatched call.
            return;
        }
        // With no map view, nothing is logged or reported and onFirstFrameRecorded is not called.
        if (mapView == null) {
            return;
        }
        // toString returns null when total is not positive, so everything below runs only for a
        // measured total.
        String content = toString(mapView, platform, isReuseEngineMode, reuseCount);
        if (content == null) {
            return;
        }

        // The map view is notified only once the content is known to be valid, before logging and
        // reporting.
        mapView.onFirstFrameRecorded();

        // 添加日志
        boolean c = total > JANK_THRESHOLD;
        // c is true only when total exceeds the 125 ms JANK_THRESHOLD: 130 gives true, 125 gives
        // false. The isRaptor value is true only when isReuseEngineMode and isAdvancedMSCHidden
        // are both true and paused is false.
        LogUtil.logMessage("RecordFirstFrame -> isRaptor:" + ((!isReuseEngineMode || !isAdvancedMSCHidden || paused) ? false : true) + " , isCodeLog:" + c + ", content:" + content);
        // 上报
        Context context = mapView.getContext();
        // The same condition as the isRaptor log value, computed again and passed to the reporter.
        boolean isRaptorScreenShot = (!isReuseEngineMode || !isAdvancedMSCHidden || paused) ? false : true;
        // total is sent both inside content and as its own argument.
        RenderTimeReporter.reportFirstFrameTime(context, platform, scene, content, c, isRaptorScreenShot, total);
    }

    /**
     * 把一次 MapView 初始化的所有首帧 Record 组合成可读的 String
     *
     * @param mapView               MapViewImpl
     * @param platform              平台
     * @param isReuseEngineMode     是否复用引擎
     * @param reuseCount            引擎复用次数
     * @return 拼接结果，mapView 为空或总耗时无效时返回 null
     */
    private String toString(MapViewImpl mapView, Platform platform,
                            boolean isReuseEngineMode, int reuseCount) {
        Object[] objArr = {mapView, platform, Byte.valueOf(isReuseEngineMode ? (byte) 1 : (byte) 0),
                Integer.valueOf(reuseCount)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "6e926c69a27208dd44736cbf6c408745", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "6e926c69a27208dd44736cbf6c408745");
        }
        // total <= 0 covers both the -1 default and a zero-length measurement.
        if (mapView == null || total <= 0) {
            return null;
        }
        // A start time that was never recorded is printed as -1.
        String sb = "platform=" + platform +
                ", renderType=" + mapView.getRenderType() +
                ", onResumeStartTime=" + firstRenderStartTime +
                ", totalConsumeTime=" + total;

        // toChildThread holds an absolute time, so it is printed as an offset from the resume
        // time: resume 1000 and switch 1030 print toChildThread=30. Both must be positive, or the
        // entry is left out.
        if (toChildThread > 0 && firstRenderStartTime > 0) {
            sb += ", toChildThread=" + (toChildThread - firstRenderStartTime);
        }

        // Steps that were never measured print as -1.
        sb += ", eglCreateSurface=" + eglCreateSurface +
                ", createEglContext=" + createEglContext +
                ", mapRender=" + mapRender +
                ", eglSwap=" + eglSwap;

        // toMainThread appears in the text only in engine-reuse mode.
        if (isReuseEngineMode) {
            sb += ", toMainThread=" + toMainThread;
        }

        sb += ", frameInvalidCount=" + frameInvalidCount +
                ", eglSwapErrorCodes=" + eglSwapErrorCodes +
                ", isReuseEngineMode=" + isReuseEngineMode +
                ", reuseCount=" + reuseCount +
                ", isSwitchBackground=" + paused;
        return sb;
    }

    /**
     * Stores an absolute timestamp with no check for a positive value; toString later leaves out a
     * value that is not positive.
     */
    public final void recordToChildThread(long s) {
        Object[] objArr = {new Long(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ae0a730782cfa43735224c522a00ef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ae0a730782cfa43735224c522a00ef6");
        } else {
            toChildThread = s;
        }
    }

    /**
     * Stores a duration supplied by the caller as it is, with no range check.
     */
    public final void recordToMainThread(int s) {
        toMainThread = s;
    }

    /**
     * 增加帧错误计数
     */
    public final void addFrameInvalidCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f8102f4407e560c66b741e6885b840c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f8102f4407e560c66b741e6885b840c5");
        } else {
            // Each call adds one invalid frame; there is no reset short of a new record.
            frameInvalidCount += 1;
        }
    }

    /**
     * 记录出错时的 errorCode
     *
     * @param s eglSwap 错误码
     */
    public final void addEglSwapErrorCodes(int s) {
        Object[] objArr = {new Integer(s)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2d29bfc8b3658a6971020e272696872", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2d29bfc8b3658a6971020e272696872");
        } else {
            // Duplicate codes are kept and the order of the errors is preserved.
            eglSwapErrorCodes.add(s);
        }
    }

    /**
     * 记录整个流程总耗时
     */
    public final void recordTotalConsumeTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f62d165dd12172c67b7230f4fb9a278d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f62d165dd12172c67b7230f4fb9a278d");
        } else if (firstRenderStartTime <= 0) {
        } else {
            // Measured from the resume time; without a positive resume time, total stays -1 and
            // uploadRecord sends nothing. A repeated call overwrites the earlier total.
            total = (int) (System.currentTimeMillis() - firstRenderStartTime);
        }
    }

    /**
     * Puts this record and the current time into a new Bundle, so the hand-off moment travels with
     * the record; Message.setData replaces any data already on the message.
     */
    public final void addBeanToMessage(Message msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "ef5db3966f6dad90beb3d0f0572b845e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "ef5db3966f6dad90beb3d0f0572b845e");
            return;
        }
        // A null message is ignored.
        if (msg == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putLong(SWITCH_THREADS_START_TIME_TAG, System.currentTimeMillis());
        data.putParcelable(RECORD_FIRST_FRAME_TIME_TAG, this);
        msg.setData(data);
    }

    @Override
    public final int describeContents() {
        // The record holds no file descriptors, so it reports no special contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here must match readFromParcel and the Parcel constructor exactly; the
        // boolean travels as one byte.
        dest.writeByte(paused ? (byte) 1 : (byte) 0);
        dest.writeInt(eglCreateSurface);
        dest.writeInt(createEglContext);
        // Lists are written with writeList and read back with the Integer class loader.
        dest.writeList(mapRender);
        dest.writeInt(total);
        dest.writeInt(toMainThread);
        dest.writeLong(toChildThread);
        dest.writeList(eglSwap);
        dest.writeInt(frameInvalidCount);
        dest.writeList(eglSwapErrorCodes);
        // firstRenderStartTime is written last and must also be read last.
        dest.writeLong(firstRenderStartTime);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel, replacing each list with a
     * new one.
     */
    public final void readFromParcel(Parcel in) {
        paused = in.readByte() != 0;
        eglCreateSurface = in.readInt();
        createEglContext = in.readInt();
        mapRender = new ArrayList<>();
        // The Integer class loader is passed so that readList can restore the list elements.
        in.readList(mapRender, Integer.class.getClassLoader());
        total = in.readInt();
        toMainThread = in.readInt();
        toChildThread = in.readLong();
        eglSwap = new ArrayList<>();
        in.readList(eglSwap, Integer.class.getClassLoader());
        frameInvalidCount = in.readInt();
        eglSwapErrorCodes = new ArrayList<>();
        in.readList(eglSwapErrorCodes, Integer.class.getClassLoader());
        firstRenderStartTime = in.readLong();
    }

    /**
     * Used by CREATOR; it reads in the same order as readFromParcel, so any change to the field
     * order must be made here, there and in writeToParcel.
     */
    public FirstFrameTimeRecord(Parcel in) {
        paused = in.readByte() != 0;
        eglCreateSurface = in.readInt();
        createEglContext = in.readInt();
        mapRender = new ArrayList<>();
        in.readList(mapRender, Integer.class.getClassLoader());
        total = in.readInt();
        toMainThread = in.readInt();
        toChildThread = in.readLong();
        eglSwap = new ArrayList<>();
        in.readList(eglSwap, Integer.class.getClassLoader());
        frameInvalidCount = in.readInt();
        eglSwapErrorCodes = new ArrayList<>();
        in.readList(eglSwapErrorCodes, Integer.class.getClassLoader());
        firstRenderStartTime = in.readLong();
    }

}
