/*
 * Keeps the record of the current touch gesture in one process-wide instance. onTouchEvent starts
 * a fresh TouchRecord on each down event and feeds later move events into it. It repeats
 * TouchRecord's down and move logic inline, with the same PatchProxy checks and method
 * identifiers, so a dispatch set up for those TouchRecord methods also applies here. The record
 * stays in touchRecord after the gesture ends and is replaced only by the next down.
 */
package com.meituan.metrics.view.event;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TouchRecordManager {
    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static TouchRecordManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first down event has been handled.
     */
    public TouchRecord touchRecord;

    public static TouchRecordManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "92fcb5e3832cf2c88978607446eceb85", 4611686018427387904L)) {
            return (TouchRecordManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "92fcb5e3832cf2c88978607446eceb85");
        }
        // The class lock is taken on every call, not only the first, so two threads cannot both
        // see null and create separate instances.
        synchronized (TouchRecordManager.class) {
            if (instance == null) {
                instance = new TouchRecordManager();
            }
            return instance;
        }
    }

    private void onTouchEvent(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4306b1cc41ac2b1a364500069af2d3c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4306b1cc41ac2b1a364500069af2d3c9");
            return;
        }
        XLog.d("RCF", "TouchRecordManager.touchEvent", motionEvent);
        // The down/move handling of TouchRecord is done inline here, as its own methods are private
        if (motionEvent.getAction() == 0) {
            this.touchRecord = new TouchRecord();
            TouchRecord record = this.touchRecord;
            Object[] recordArgs = {motionEvent};
            ChangeQuickRedirect recordRedirect = TouchRecord.changeQuickRedirect;
            // The identifier matches TouchRecord.recordDown, so that method's dispatch decides
            // this branch too.
            if (PatchProxy.isSupport(recordArgs, record, recordRedirect, false, "13a8ed4cbee8934221c8fcd75a17cd7e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(recordArgs, record, recordRedirect, false, "13a8ed4cbee8934221c8fcd75a17cd7e");
            } else {
                record.downX = motionEvent.getX();
                record.downY = motionEvent.getY();
            }
        } else if (this.touchRecord != null && motionEvent.getAction() == 2) {
            TouchRecord record = this.touchRecord;
            Object[] recordArgs = {motionEvent};
            ChangeQuickRedirect recordRedirect = TouchRecord.changeQuickRedirect;
            if (PatchProxy.isSupport(recordArgs, record, recordRedirect, false, "248ecbe10c5e1a345ab080dca2bb3fcc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(recordArgs, record, recordRedirect, false, "248ecbe10c5e1a345ab080dca2bb3fcc");
            } else if (!record.moved) {
                int scaledTouchSlop = ViewConfiguration.get(Metrics.getInstance().context).getScaledTouchSlop();
                record.moveX = motionEvent.getX();
                record.moveY = motionEvent.getY();
                // Strict, per-axis slop test. With a slop of 8, a move of exactly 8 pixels on each
                // axis still leaves moved false.
                if (Math.abs(record.downX - record.moveX) > ((float) scaledTouchSlop) || Math.abs(record.downY - record.moveY) > ((float) scaledTouchSlop)) {
                    record.moved = true;
                }
            }
        }
    }

    /**
     * Returns null until a down event has been seen, and returns the last gesture's record after
     * it ends.
     */
    private TouchRecord getTouchRecord() {
        return this.touchRecord;
    }
}
