/*
 * Wraps an Android MotionEvent with a snapshot of its raw screen position and action, the
 * wall-clock time the wrapper was made, and the page it belongs to. obtain is the static entry
 * point; the page name starts empty and is filled in afterwards through setPageName.
 */
package com.dianping.shield.component.shielder.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.dianping.util.ViewUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MonitorMotionEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6446050920324477853L);
    }
    /**
     * Kept so monitors can still reach the original event; the copied fields below hold its values
     * as they were when the wrapper was built.
     */
    @NonNull
    public MotionEvent event;

    @NonNull
    public String pageName;

    /**
     * Taken from System.currentTimeMillis at construction, not from the event's own uptime-based
     * timestamp, so it marks when the event was wrapped and is comparable with other wall-clock
     * times.
     */
    public long eventTime;

    public float rawX;

    public float rawY;

    /**
     * Raw getAction value, so for multi-touch actions it still carries the pointer index bits
     * rather than only the masked action.
     */
    public int action;

    public static MonitorMotionEvent obtain(@NonNull Context context, @NonNull MotionEvent event, int tolerancePx) {
        Object[] objArr = new Object[]{context, event, Integer.valueOf(tolerancePx)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "26c73a49ce36d54e9d242e2965cbe52c", 4611686018427387904L)) {
            return (MonitorMotionEvent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "26c73a49ce36d54e9d242e2965cbe52c");
        }
        return new MonitorMotionEvent(event, ViewUtils.px2dip(context, tolerancePx), context);
    }

    public MonitorMotionEvent(@NonNull MotionEvent event, int toleranceDip, Context context) {
        Object[] objArr = new Object[]{event, Integer.valueOf(toleranceDip), context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0c5dde02cdec29e336f6c1db5fc4181", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0c5dde02cdec29e336f6c1db5fc4181");
            return;
        }
        this.event = event;
        // Empty until a caller assigns the page through setPageName.
        this.pageName = "";
        this.rawX = this.event.getRawX();
        this.rawY = this.event.getRawY();
        this.action = this.event.getAction();
        this.eventTime = System.currentTimeMillis();
    }

    @NonNull
    public final String getPageName() {
        return this.pageName;
    }

    public final void setPageName(@NonNull String str) {
        this.pageName = str;
    }

    public final long getEventTime() {
        return this.eventTime;
    }

    public final float getRawX() {
        return this.rawX;
    }

    public final float getRawY() {
        return this.rawY;
    }

    public final int getAction() {
        return this.action;
    }

    @NonNull
    public final MotionEvent getEvent() {
        return this.event;
    }
}
