/*
 * Measures frame pacing and jank from frame timestamps and keeps running figures at three levels:
 * the current page, the scroll gestures inside it, and a longer session. Each public entry point
 * only posts a coded Message to a Handler on the ThreadManager looper, and handleMessage applies
 * them one at a time in order, so statistics fields are changed on that looper except in
 * getSession, which reads and clears the session fields directly. Each frame goes through
 * onDoFrame, which adds frame intervals to the totals and slides a time window to open and close
 * jank intervals. A STOP message closes open intervals, posts scroll fps values, adds a page
 * entity to mCache and writes a session snapshot to FpsSessionDao on the IO thread.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.common.ConfigCallback;
import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.common.ConfigurationManager;
import com.meituan.android.common.performance.serialize.FpsSessionDao;
import com.meituan.android.common.performance.serialize.ISession;
import com.meituan.android.common.performance.serialize.SessionManager;
import com.meituan.android.common.performance.statistics.AbstractSystemStatusStatistics;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.HttpsUtil;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FpsStatistics extends AbstractSystemStatusStatistics implements ConfigCallback, ISession, FpsInfo.FrameCallback {
    /**
     * Window length in milliseconds, applied through a THRESHOLD message posted from init until a
     * configured value arrives in onConfigBack.
     */
    private static final long DEFAULT_THRESHOLD = 500L;
    /**
     * Private message codes are used only inside this class; the public codes below are also
     * values that callers pass as the event of scrollState.
     */
    private static final int READY = 1;
    private static final int START = 2;
    private static final int STOP = 3;
    private static final int FRAME = 4;
    private static final int THRESHOLD = 5;
    private static final int ACTIVITY = 6;
    public static final int FRAGMENT = 9;
    public static final int SCROLL_START = 7;
    public static final int SCROLL_END = 8;
    public static final int SCROLL_CANCEL = 10;
    public static ChangeQuickRedirect changeQuickRedirect;

    private Handler handler;
    /**
     * Holds only READY or START; STOP is a message code and is never stored here.
     */
    private int status;
    private long fpsThreshold; // 500ms
    private int frameCountThreshold; // 30fps, 15 framecount
    private long lastTime;
    /**
     * Timestamps in nanoseconds of the frames in the sliding window; onDoFrame trims the front so
     * the span stays below fpsThreshold, which keeps at least the newest frame in the list.
     */
    private LinkedList<Long> frameList;

    /**
     * Page-level figures: cleared by resetFps on the first frame after a START and reported by
     * storeActivityFps when STOP arrives.
     */
    private String activity;
    private long activityPeriod;
    private long activityBadPeriod;
    private long activityBadStartTime;
    private int activityBadCount;
    private int activityTotalCount;
    /**
     * Every top-bad array holds ten values in descending order, with zeros as unused slots, and is
     * kept sorted by the processMaxTime methods.
     */
    private long[] activityTopBadFrame;
    private long[] activityTopBadPeriod;
    private String fragment;

    /**
     * When true, counted frames and jank also go into the curScroll figures; SCROLL_START sets it,
     * and resetScrollFps and resetFps clear it.
     */
    private boolean isScroll;
    /**
     * Totals of the scroll gestures already ended on this page, built by storeScrollFps from the
     * curScroll fields.
     */
    private long scrollPeriod;
    private long scrollBadPeriod;
    private long scrollBadStartTime;
    private int scrollBadCount;
    private int scrollTotalCount;
    private long[] scrollTopBadFrame;
    private long[] scrollTopBadPeriod;
    /**
     * Figures for the scroll gesture in progress; SCROLL_END moves them into the page and session
     * scroll totals, and SCROLL_CANCEL or a resetting SCROLL_START discards them.
     */
    private long curScrollPeriod;
    private long curScrollBadPeriod;
    private int curScrollBadCount;
    private int curScrollTotalCount;
    private long[] curScrollTopBadFrame;
    private long[] curScrollTopBadPeriod;

    /**
     * Longest counted frame interval seen while scrolling since the last resetFps; reportScrollFps
     * turns it into the minimum fps.
     */
    private long maxScrollDiff;
    // 卡顿期间小于15ms的帧间隔，计算卡顿时长时扣除
    private long ignorJankTime;
    /**
     * The scroll counterpart of ignorJankTime: intervals under 15 ms during an open scroll jank
     * interval, subtracted when that interval closes.
     */
    private long ignorScrollJankTime;

    //session 数据
    private long sessionPeriod;
    /**
     * Session totals span many pages and are not cleared by resetFps; only getSession resets them
     * after building its snapshot.
     */
    private long sessionBadPeriod;
    private int sessionBadCount;
    private int sessionTotalCount;
    private long[] sessionTopBadFrame;
    private long[] sessionTopBadPeriod;

    private long sessionScrollPeriod;
    private long sessionScrollBadPeriod;
    private int sessionScrollBadCount;
    private int sessionScrollTotalCount;
    private long[] sessionScrollTopBadFrame;
    private long[] sessionScrollTopBadPeriod;

    public FpsStatistics() {
        // Each method first asks PatchProxy whether to hand the call elsewhere and returns early
        // if it does, so the body below runs only when no dispatch happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b7a7a3e6f8572273df3283955d22b71", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b7a7a3e6f8572273df3283955d22b71", new Class[0], Void.TYPE);
            return;
        }
        // Fills every top-bad array with ten zeros so that processMaxTime can index slots 0 to 9
        // before any reset has run.
        frameList = new LinkedList<>();
        sessionTopBadFrame = new long[10];
        sessionTopBadPeriod = new long[10];
        sessionScrollTopBadFrame = new long[10];
        sessionScrollTopBadPeriod = new long[10];
        activityTopBadFrame = new long[10];
        activityTopBadPeriod = new long[10];
        scrollTopBadFrame = new long[10];
        scrollTopBadPeriod = new long[10];
        curScrollTopBadFrame = new long[10];
        curScrollTopBadPeriod = new long[10];
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd3b933b4473a21fa762c212c80cc2f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd3b933b4473a21fa762c212c80cc2f8", new Class[0], Void.TYPE);
            return;
        }
        // Registers for configuration callbacks and session collection, then sets up the cache
        // that storeActivityFps fills under the "fps" JSON key.
        super.init();
        ConfigurationManager.registConfigCallback(this);
        SessionManager.getInstance().registerSession(this);
        mCache.setJsonKey("fps");
        mCache.setLogCache(true);
        status = READY;
        Looper looper = ThreadManager.getInstance().getHandler().getLooper();
        // If the ThreadManager looper is null, handler stays null and every public method that
        // posts messages does nothing.
        if (looper != null) {
            handler = new Handler(looper) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleMessage(Message msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "88d8645a8148c7457cd695966bf432a5", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "88d8645a8148c7457cd695966bf432a5", new Class[]{Message.class}, Void.TYPE);
                        return;
                    }
                    if (msg == null) {
                        return;
                    }
                    try {
                        // Unknown codes fall through the switch with no effect, and any exception
                        // a case throws is caught below and stored as a crash, so one bad message
                        // does not stop the handler.
                        switch (msg.what) {
                            case START:
                                // A repeated START is ignored so that a measurement in progress
                                // keeps its data; setting lastTime to 0 makes the next frame a
                                // baseline that calls resetFps.
                                if (status != START) {//避免重复start消息
                                    status = START;
                                    lastTime = 0;
                                }
                                break;
                            case STOP:
                                // STOP does not test status; stopAndStoreFps sets it to READY and
                                // reports only if at least one interval was counted.
                                stopAndStoreFps();
                                break;
                            case FRAGMENT:
                                if (msg.obj instanceof String) {
                                    fragment = (String) msg.obj;
                                }
                                break;
                            case ACTIVITY:
                                if (msg.obj instanceof String) {
                                    activity = (String) msg.obj;
                                }
                                break;
                            case THRESHOLD:
                                if (msg.obj instanceof Long) {
                                    setThreshold((Long) msg.obj);
                                }
                                break;
                            case SCROLL_START:
                                // A true flag throws away the current gesture figures before
                                // scrolling resumes; false keeps them, so one gesture can span
                                // several SCROLL_START messages.
                                if (msg.obj instanceof Boolean && (boolean) msg.obj) {
                                    resetScrollFps();
                                }
                                isScroll = true;
                                break;
                            case SCROLL_END:
                                // SCROLL_END merges the current gesture into the page and session
                                // scroll totals and clears isScroll.
                                storeScrollFps();
                                break;
                            case SCROLL_CANCEL:
                                resetScrollFps();
                                break;
                            case FRAME:
                                // doFrame always boxes a long here, so the cast matches for
                                // messages it sent.
                                onDoFrame((Long) msg.obj);
                                break;
                        }
                    } catch (Throwable e) {
                        PerformanceManager.storeCrash(e, "safeRun", false);
                    }
                }
            };
            // Posted before any START can be queued, so the 500 ms default is applied before
            // frames are counted; sendMessage keeps the queue in first-in order.
            Message msg = Message.obtain();
            msg.what = THRESHOLD;
            msg.obj = DEFAULT_THRESHOLD;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onConfigBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "806cb07ad8f5765bb8a2c797ef2ca150", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "806cb07ad8f5765bb8a2c797ef2ca150", new Class[0], Void.TYPE);
            return;
        }
        // update threshold
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = THRESHOLD;
            // setThreshold receives this value on the looper and ignores it unless it is a
            // positive Long.
            msg.obj = Configuration.getInstance().getConfig().getFpsThreshold();
            handler.sendMessage(msg);
        }
    }

    /**
     * The event becomes msg.what unchanged, so the switch in handleMessage handles it like any
     * other code; reset matters only for SCROLL_START.
     */
    public void scrollState(int event, boolean reset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(event), new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6bb815ceb849d801566e576b17079541", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(event), new Byte(reset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6bb815ceb849d801566e576b17079541", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = event;
            msg.obj = reset;
            handler.sendMessage(msg);
        }
    }

    private void setThreshold(long threshold) {
        if (PatchProxy.isSupport(new Object[]{new Long(threshold)}, this, changeQuickRedirect, false, "1fd9ee4fdc292adbc97aa0a008fc6614", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(threshold)}, this, changeQuickRedirect, false, "1fd9ee4fdc292adbc97aa0a008fc6614", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // A zero or negative threshold keeps the previous values. With 500 ms, fpsThreshold
        // becomes 500,000,000 ns and frameCountThreshold becomes 500 * 30 / 1000 = 15, which is 30
        // fps over the window.
        if (threshold > 0L) {
            fpsThreshold = TimeUnit.NANOSECONDS.convert(threshold, TimeUnit.MILLISECONDS);
            frameCountThreshold = (int) (threshold * 30 / 1000L);
        }
    }

    /**
     * Registers this object with FpsInfo as the frame callback even when handler is null, and
     * always returns true.
     */
    @Override
    public boolean start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "775e0fd42066ab5c1a2bad3e605a6063", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "775e0fd42066ab5c1a2bad3e605a6063", new Class[0], Boolean.TYPE)).booleanValue();
        }
        FpsInfo.getInstance().set(this);
        if (handler != null) {
            handler.sendEmptyMessage(START);
        }
        return true;
    }

    /**
     * Always returns true; the actual closing and reporting happen later when the looper handles
     * STOP.
     */
    @Override
    public boolean stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2406e993fd16c8c460bd452629461ad1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2406e993fd16c8c460bd452629461ad1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (handler != null) {
            handler.sendEmptyMessage(STOP);
        }
        return true;
    }

    public void setActivity(String activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "7b4dd29fdbecd80b00cf59c099575157", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "7b4dd29fdbecd80b00cf59c099575157", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = ACTIVITY;
            msg.obj = activity;
            handler.sendMessage(msg);
        }
    }

    public void setFragment(String fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "9fa57c226c06d79fe478efdb89b81c07", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "9fa57c226c06d79fe478efdb89b81c07", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = FRAGMENT;
            msg.obj = fragment;
            handler.sendMessage(msg);
        }
    }

    /**
     * Frame callback from FpsInfo; the timestamp is queued so that it is handled on the looper
     * after any earlier START, scroll or threshold messages.
     */
    @Override
    public void doFrame(long nanosTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(nanosTime)}, this, changeQuickRedirect, false, "e41b3e5023711f709ddc320ae3d63d13", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(nanosTime)}, this, changeQuickRedirect, false, "e41b3e5023711f709ddc320ae3d63d13", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = FRAME;
            msg.obj = nanosTime;
            handler.sendMessage(msg);
        }
    }

    /**
     * Counts one frame interval, updates the sliding window that decides when a jank interval
     * opens or closes, and counts frames of 33 ms or more as bad frames.
     */
    private void onDoFrame(long nanosTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(nanosTime)}, this, changeQuickRedirect, false, "e8eda4d44ec733c4639dd6c484b01957", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(nanosTime)}, this, changeQuickRedirect, false, "e8eda4d44ec733c4639dd6c484b01957", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Frames are dropped unless status is START, so frames before START or after STOP change
        // nothing.
        if (status != START) {
            return;
        }
        // The first frame after START only sets the baseline and clears the page and scroll
        // figures; no interval is counted for it.
        if (lastTime == 0) {
            lastTime = nanosTime;
            resetFps();
            return;
        }
        // Example: frames at 100 ms and 150 ms give a diff of 50,000,000 ns, which is counted
        // below and is also a bad frame because it is at least 33 ms.
        long diff = nanosTime - lastTime;
        lastTime = nanosTime;
        // 间隔小于15ms的帧不计入总体，卡顿期间的计入忽略时间
        if (diff < 15000000L) {
            // A short interval inside an open jank interval adds to ignorJankTime, which
            // stopJankFps later subtracts from that interval's length.
            if (activityBadStartTime > 0) {
                ignorJankTime += diff;
            }
            if (isScroll) {
                if (scrollBadStartTime > 0) {
                    ignorScrollJankTime += diff;
                }
            }
        } else {
            // Only intervals of 15 ms or more add to the period and frame counts, so the fps
            // values derived later come from these counted intervals.
            activityPeriod += diff;
            sessionPeriod += diff;
            activityTotalCount += 1;
            sessionTotalCount += 1;
            if (isScroll) {
                curScrollPeriod += diff;
                curScrollTotalCount += 1;
                if (maxScrollDiff < diff) {
                    maxScrollDiff = diff;
                }
            }
        }
        // fps statistics
        frameList.add(nanosTime);
        // 帧窗口已达到阈值时长
        if (frameList.getLast() - frameList.getFirst() >= fpsThreshold) {
            // 窗口内帧数足够则结束卡顿，不足则开始卡顿
            if (frameList.size() - 1 > frameCountThreshold) {
                // More than frameCountThreshold intervals in a full window means the frame rate
                // recovered, so any open page jank interval and any open scroll jank interval are
                // closed. Example: 20 intervals over 500 ms is 40 fps, which is above 15.
                stopJankFps(true);
            } else if (frameList.size() - 1 <= frameCountThreshold) {
                // The interval is marked as starting at the newest frame of the slow window and
                // stays open until a later window recovers; a later slow window does not move the
                // start.
                if (activityBadStartTime == 0) {
                    activityBadStartTime = frameList.getLast();
                }
                if (isScroll) {
                    if (scrollBadStartTime == 0) {
                        scrollBadStartTime = frameList.getLast();
                    }
                } else {
                    // Outside a scroll, a slow window closes only a scroll jank interval still
                    // open and leaves the page jank interval open, because false skips the page
                    // branch.
                    stopJankFps(false);
                }
            }

            // Drops frames from the front until the span falls below fpsThreshold; with a positive
            // threshold the loop stops once the list has one frame, whose span is 0, so the list
            // never becomes empty.
            do {
                frameList.removeFirst();
                if (frameList.getLast() - frameList.getFirst() < fpsThreshold) {
                    break;
                }
            } while (true);
        }
        // 33 ms is about two frames at 60 fps; these intervals go into the bad counts and the
        // top-bad frame lists, even during an open jank interval.
        if (diff >= 33000000) {
            activityBadCount += 1;
            sessionBadCount += 1;
            processMaxTime(diff, activityTopBadFrame);
            processMaxTime(diff, sessionTopBadFrame);
            if (isScroll) {
                curScrollBadCount += 1;
                processMaxTime(diff, curScrollTopBadFrame);
            }
        }
    }

    // 结束当前卡顿区间并记录卡顿时长
    private void stopJankFps(boolean isJank) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isJank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb625d6d6b24630e4e2583fcb8b62fce", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isJank ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb625d6d6b24630e4e2583fcb8b62fce", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The page interval closes only when isJank is true. Its length is the newest frame time
        // minus the start minus ignored short gaps; for example, a start at 1,000 ms, an end at
        // 1,800 ms and 40 ms ignored give 760 ms.
        if (isJank && activityBadStartTime > 0) {
            long per = frameList.getLast() - activityBadStartTime - ignorJankTime;
            processMaxTime(per, activityTopBadPeriod);
            processMaxTime(per, sessionTopBadPeriod);
            activityBadPeriod += per;
            sessionBadPeriod += per;
            activityBadStartTime = 0;
            ignorJankTime = 0;
        }
        // The scroll interval closes whatever the value of isJank, and its length goes only into
        // the current gesture figures, which reach the scroll totals at SCROLL_END or STOP.
        if (scrollBadStartTime > 0) {
            long per = frameList.getLast() - scrollBadStartTime - ignorScrollJankTime;
            processMaxTime(per, curScrollTopBadPeriod);
            curScrollBadPeriod += per;
            scrollBadStartTime = 0;
            ignorScrollJankTime = 0;
        }
    }

    /**
     * Clears page and page-scroll figures and the window on a new baseline; session totals,
     * curScroll figures and ignorJankTime are not changed here.
     */
    private void resetFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75f079ec1c2bf1f6ee2e1f3a1926f8c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75f079ec1c2bf1f6ee2e1f3a1926f8c5", new Class[0], Void.TYPE);
            return;
        }
        activityPeriod = 0;
        activityBadPeriod = 0;
        activityBadStartTime = 0;
        activityBadCount = 0;
        activityTotalCount = 0;
        activityTopBadFrame = new long[10];
        activityTopBadPeriod = new long[10];

        scrollPeriod = 0;
        scrollBadPeriod = 0;
        scrollBadStartTime = 0;
        scrollBadCount = 0;
        scrollTotalCount = 0;
        scrollTopBadFrame = new long[10];
        scrollTopBadPeriod = new long[10];

        isScroll = false;
        maxScrollDiff = 0;
        frameList.clear();
    }

    /**
     * Discards the gesture in progress; the page scroll totals and the session scroll totals keep
     * what earlier gestures added.
     */
    private void resetScrollFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2cb813cd7354766f7597ce3b922b84b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2cb813cd7354766f7597ce3b922b84b", new Class[0], Void.TYPE);
            return;
        }
        curScrollPeriod = 0;
        curScrollBadPeriod = 0;
        scrollBadStartTime = 0;
        curScrollBadCount = 0;
        curScrollTotalCount = 0;
        ignorScrollJankTime = 0;
        scrollBadStartTime = 0;
        curScrollTopBadFrame = new long[10];
        curScrollTopBadPeriod = new long[10];

        isScroll = false;
    }

    /**
     * Adds the gesture's sums to both the page and session scroll totals, then clears the gesture,
     * so calling it twice in a row adds the figures only once.
     */
    private void storeScrollFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23fc58b2709e2e2ece2f6c28f96c348b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23fc58b2709e2e2ece2f6c28f96c348b", new Class[0], Void.TYPE);
            return;
        }
        scrollPeriod += curScrollPeriod;
        scrollBadPeriod += curScrollBadPeriod;
        scrollBadCount += curScrollBadCount;
        scrollTotalCount += curScrollTotalCount;
        // The two-array processMaxTime returns a new array, so the field is reassigned instead of
        // changed in place.
        scrollTopBadFrame = processMaxTime(scrollTopBadFrame, curScrollTopBadFrame);
        scrollTopBadPeriod = processMaxTime(scrollTopBadPeriod, curScrollTopBadPeriod);

        sessionScrollPeriod += curScrollPeriod;
        sessionScrollBadPeriod += curScrollBadPeriod;
        sessionScrollBadCount += curScrollBadCount;
        sessionScrollTotalCount += curScrollTotalCount;
        sessionScrollTopBadFrame = processMaxTime(sessionScrollTopBadFrame, curScrollTopBadFrame);
        sessionScrollTopBadPeriod = processMaxTime(sessionScrollTopBadPeriod, curScrollTopBadPeriod);
        resetScrollFps();
    }

    /**
     * Inserts value into a descending ten-slot array: at the first smaller slot it swaps in, then
     * carries the displaced value down the array, and the smallest value falls off. Example:
     * inserting 7 into 9,5,3,0,... gives 9,7,5,3,... A value not larger than every slot leaves the
     * array as it was.
     */
    private void processMaxTime(long value, long[] array) {
        if (PatchProxy.isSupport(new Object[]{new Long(value), array}, this, changeQuickRedirect, false, "29bb4c4f62730f5b254c6cd0e1373173", 4611686018427387904L, new Class[]{Long.TYPE, long[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(value), array}, this, changeQuickRedirect, false, "29bb4c4f62730f5b254c6cd0e1373173", new Class[]{Long.TYPE, long[].class}, Void.TYPE);
            return;
        }
        for (int i = 0; i < array.length; i++) {
            if (value > array[i]) {
                long t = array[i];
                array[i] = value;
                value = t;
            }
        }
    }

    /**
     * Merges two descending ten-slot arrays into a new one that holds the ten largest values; ties
     * take from array1. After k steps i + j equals k, so neither index goes past 9 within the ten
     * steps.
     */
    private long[] processMaxTime(long[] array1, long[] array2) {
        if (PatchProxy.isSupport(new Object[]{array1, array2}, this, changeQuickRedirect, false, "b3b6c82ca27107cf5f86ef983bc45b73", 4611686018427387904L, new Class[]{long[].class, long[].class}, long[].class)) {
            return (long[]) PatchProxy.accessDispatch(new Object[]{array1, array2}, this, changeQuickRedirect, false, "b3b6c82ca27107cf5f86ef983bc45b73", new Class[]{long[].class, long[].class}, long[].class);
        }
        long[] d = new long[10];
        int i = 0;
        int j = 0;
        for (int k = 0; k < 10; k++) {
            if (array2[j] > array1[i]) {
                d[k] = array2[j];
                j++;
            } else {
                d[k] = array1[i];
                i++;
            }
        }
        return d;
    }

    /**
     * Order matters here: open jank intervals are closed first so that their lengths are counted,
     * scroll fps is posted from the ended gestures, the gesture in progress is then merged, and
     * only after that are the page and session snapshots built.
     */
    private void stopAndStoreFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d1d65b5bc9618f633a9ae3f6f991754", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d1d65b5bc9618f633a9ae3f6f991754", new Class[0], Void.TYPE);
            return;
        }
        status = READY;
        // No counted interval since the baseline means there is nothing to report, so every store
        // step is skipped, including the session write.
        if (activityTotalCount == 0) {
            return;
        }
        stopJankFps(true);
        reportScrollFps();
        storeScrollFps();
        storeActivityFps();
        storeSessionFps();
    }

    /**
     * Writes the session totals from the current moment without clearing them, so each stored row
     * holds totals since the last getSession and includes earlier rows' data.
     */
    private void storeSessionFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bbdaf3523ba38770a4bbafdda741c63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bbdaf3523ba38770a4bbafdda741c63", new Class[0], Void.TYPE);
            return;
        }
        if (sessionTotalCount == 0) {
            return;
        }
        final FpsEntity entity = new FpsEntity();
        entity.setName("session");
        entity.setBadFrameCount(sessionBadCount);
        entity.setTotalFrameCount(sessionTotalCount);
        entity.setBadPeriod(sessionBadPeriod);
        entity.setTotalPeriod(sessionPeriod);
        entity.setTopBadPeriod(sessionTopBadPeriod);
        entity.setTopBadFrame(sessionTopBadFrame);

        entity.setScrollBadFrameCount(sessionScrollBadCount);
        entity.setScrollTotalFrameCount(sessionScrollTotalCount);
        entity.setScrollBadPeriod(sessionScrollBadPeriod);
        entity.setScrollTotalPeriod(sessionScrollPeriod);
        entity.setScrollTopBadPeriod(sessionScrollTopBadPeriod);
        entity.setScrollTopBadFrame(sessionScrollTopBadFrame);
        // The entity is built on the looper and only its JSON is written on the IO thread, so
        // later changes to the fields do not change this row.
        ThreadManager.getInstance().postIO(new Task() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void schedule() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65c4286351313f21c711e38b38c6dc65", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65c4286351313f21c711e38b38c6dc65", new Class[0], Void.TYPE);
                    return;
                }
                FpsSessionDao.addFpsSessionData(entity.toJson().toString());
            }
        });
    }

    /**
     * Adds one entity for the page named by the last ACTIVITY and FRAGMENT messages, holding its
     * frame figures and the totals of its ended scrolls.
     */
    private void storeActivityFps() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a2f380fa5b9151cb039def7d390e44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a2f380fa5b9151cb039def7d390e44", new Class[0], Void.TYPE);
            return;
        }
        final FpsEntity entity = new FpsEntity();
        entity.setName(activity);
        entity.setFragment(fragment);
        entity.setBadFrameCount(activityBadCount);
        entity.setTotalFrameCount(activityTotalCount);
        entity.setBadPeriod(activityBadPeriod);
        entity.setTotalPeriod(activityPeriod);
        entity.setTopBadPeriod(activityTopBadPeriod);
        entity.setTopBadFrame(activityTopBadFrame);

        entity.setScrollBadFrameCount(scrollBadCount);
        entity.setScrollTotalFrameCount(scrollTotalCount);
        entity.setScrollBadPeriod(scrollBadPeriod);
        entity.setScrollTotalPeriod(scrollPeriod);
        entity.setScrollTopBadPeriod(scrollTopBadPeriod);
        entity.setScrollTopBadFrame(scrollTopBadFrame);
        if (HttpsUtil.isDebug()) {
            // Both rates are percentages. The dropped-frame rate compares the counted frames with
            // 60 fps: 30 counted frames over 1,000,000,000 ns give 30 * 1.667e9 / 1e9 = 50, so
            // 50%. The jank rate is the share of the period spent in jank intervals.
            LogUtil.d("FPS", "丢帧率：" + (100.0 - activityTotalCount * 1.666666667E09 / activityPeriod) + "%");
            LogUtil.d("FPS", "卡顿率：" + (activityBadPeriod * 100.0 / activityPeriod) + "%");
            // Scroll rates are logged only if some scroll period was recorded, which avoids
            // dividing by zero.
            if (scrollPeriod > 0) {
                LogUtil.d("FPS", "滚动丢帧率：" + (100.0 - scrollTotalCount * 1.666666667E09 / scrollPeriod) + "%");
                LogUtil.d("FPS", "滚动卡顿率：" + (scrollBadPeriod * 100.0 / scrollPeriod) + "%");
            }
        }
        // Goes into mCache, which init set up under the "fps" JSON key with log caching turned on.
        mCache.addData(entity);
    }

    /**
     * Posts the average and minimum scroll fps for the page through customizePerformancePost,
     * using the totals of scroll gestures already ended.
     */
    private void reportScrollFps() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e13893d0056e35ddebd19d3273baf18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e13893d0056e35ddebd19d3273baf18", new Class[0], Void.TYPE);
            return;
        }
        if (scrollPeriod <= 0) {
            return;
        }
        // Example: 120 counted frames over 2,000,000,000 ns gives 120 * 1e9 / 2e9 = 60 fps.
        int avg = (int) (scrollTotalCount * 1000000000L / scrollPeriod);
        // The minimum fps comes from the longest counted scroll interval: 100 ms gives 1e9 / 1e8 =
        // 10. With no recorded interval it falls back to the average.
        int min = maxScrollDiff > 0 ? (int) (1000000000L / maxScrollDiff) : avg;
        Map<String, Object> values = new HashMap<>();
        values.put("mobile.fps.scroll.avg.v2", avg);
        values.put("mobile.fps.scroll.min.v2", min);
        Map<String, Object> tags = new HashMap<>();
        tags.put("pageName", activity);
        PerformanceManager.customizePerformancePost("timer", values, tags);
    }

    /**
     * Returns an empty string when no interval has been counted; otherwise it returns the session
     * totals as JSON and clears them, so each frame goes into one returned snapshot only.
     */
    @Override
    public String getSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14397c7e74c9d37b6215007009d2c096", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14397c7e74c9d37b6215007009d2c096", new Class[0], String.class);
        }
        if (sessionTotalCount == 0) {
            return "";
        }
        final FpsEntity entity = new FpsEntity();
        entity.setName("session");
        entity.setBadFrameCount(sessionBadCount);
        entity.setTotalFrameCount(sessionTotalCount);
        entity.setBadPeriod(sessionBadPeriod);
        entity.setTotalPeriod(sessionPeriod);
        entity.setTopBadPeriod(sessionTopBadPeriod);
        entity.setTopBadFrame(sessionTopBadFrame);

        entity.setScrollBadFrameCount(sessionScrollBadCount);
        entity.setScrollTotalFrameCount(sessionScrollTotalCount);
        entity.setScrollBadPeriod(sessionScrollBadPeriod);
        entity.setScrollTotalPeriod(sessionScrollPeriod);
        entity.setScrollTopBadPeriod(sessionScrollTopBadPeriod);
        entity.setScrollTopBadFrame(sessionScrollTopBadFrame);
        // Clearing sets new zero arrays instead of zeroing the old ones, because the entity built
        // above refers to the old arrays.
        sessionBadCount = 0;
        sessionTotalCount = 0;
        sessionBadPeriod = 0;
        sessionPeriod = 0;
        sessionTopBadFrame = new long[10];
        sessionTopBadPeriod = new long[10];

        sessionScrollBadCount = 0;
        sessionScrollTotalCount = 0;
        sessionScrollBadPeriod = 0;
        sessionScrollPeriod = 0;
        sessionScrollTopBadFrame = new long[10];
        sessionScrollTopBadPeriod = new long[10];
        return entity.toJson().toString();
    }

    /**
     * Category string reported with this session to the SessionManager.
     */
    @Override
    public String getType() {
        return "logs";
    }

    /**
     * Deletes the stored session rows through FpsSessionDao.
     */
    @Override
    public void clearDB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92e0c59a1fd2f97aa4ebd9ae63a95bfa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92e0c59a1fd2f97aa4ebd9ae63a95bfa", new Class[0], Void.TYPE);
            return;
        }
        FpsSessionDao.deleteFpsSessionData();
    }

    /**
     * Returns the first stored row, or null when there are none; getSession returns an empty
     * string for its own empty case instead.
     */
    @Override
    public String getSessionFromDB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98eb9051101152252630599f84bf4093", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98eb9051101152252630599f84bf4093", new Class[0], String.class);
        }
        List<String> data = FpsSessionDao.getFpsSessionData();
        return data.size() > 0 ? data.get(0) : null;
    }

    /**
     * Unregisters from FpsInfo and the SessionManager after the base release, so frames and
     * session requests stop arriving.
     */
    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f961db73a758045ff4b18614235efd1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f961db73a758045ff4b18614235efd1c", new Class[0], Void.TYPE);
            return;
        }
        super.release();
        FpsInfo.getInstance().release();
        SessionManager.getInstance().unRegisterSession(this);
    }
}
