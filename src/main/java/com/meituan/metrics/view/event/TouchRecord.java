/*
 * Tracks one touch gesture: where the pointer went down, where it last moved, and whether it has
 * travelled past the system touch slop. recordDown is meant to run first and recordMove on each
 * later move. Once moved is set it stays set, and moveX and moveY stop changing. Each method first
 * offers the call to PatchProxy and runs its own body only when that check does not take over.
 */
package com.meituan.metrics.view.event;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View-relative coordinates taken from MotionEvent.getX/getY at the down event.
     */
    public float downX;
    public float downY;
    /**
     * Updated on every move until moved becomes true.
     */
    public float moveX;
    public float moveY;
    // 是否滑动过
    public boolean moved;

    private void recordDown(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method, accessDispatch handles the call and the
        // local body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13a8ed4cbee8934221c8fcd75a17cd7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13a8ed4cbee8934221c8fcd75a17cd7e");
            return;
        }
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
    }

    private void recordMove(MotionEvent motionEvent) {
        Object[] objArr = {motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "248ecbe10c5e1a345ab080dca2bb3fcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "248ecbe10c5e1a345ab080dca2bb3fcc");
            return;
        }
        // After the first move past the slop, later moves leave every field as it is, so
        // moveX/moveY hold the first point that crossed it.
        if (!this.moved) {
            // Touch slop is in pixels scaled for the screen density. It is read again on each move
            // until the record is marked moved.
            int scaledTouchSlop = ViewConfiguration.get(Metrics.getInstance().context).getScaledTouchSlop();
            this.moveX = motionEvent.getX();
            this.moveY = motionEvent.getY();
            // The test is strict and checks each axis on its own. With a slop of 8 and a down at
            // (100,100), a move to (108,100) does not count, but a move to (100,109) does.
            if (Math.abs(this.downX - this.moveX) > ((float) scaledTouchSlop) || Math.abs(this.downY - this.moveY) > ((float) scaledTouchSlop)) {
                this.moved = true;
            }
        }
    }

    @Override // java.lang.Object
    @NonNull
    public final String toString() {
        // Prints all five fields in declaration order, using the labels as written.
        StringBuilder sb = new StringBuilder();
        sb.append("TouchRecord{mDownX:");
        sb.append(this.downX);
        sb.append(", mDownY:");
        sb.append(this.downY);
        sb.append(", mMoveX:");
        sb.append(this.moveX);
        sb.append(", mMoveY:");
        sb.append(this.moveY);
        sb.append(", hashMove:");
        sb.append(this.moved);
        return sb.toString();
    }
}
