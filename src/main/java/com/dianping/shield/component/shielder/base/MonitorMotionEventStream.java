/*
 * Collects one touch gesture as an ordered list of wrapped events, from a down event to the first
 * up or cancel. start builds the stream from its first event, goon appends later events (end
 * behaves the same), and isCompleted reports whether a clean down-to-up sequence was seen. A
 * stream that did not begin with a down, or that sees a second down before closing, is marked
 * unusable and stops collecting. Each stream gets its id from a counter shared by all streams.
 */
package com.dianping.shield.component.shielder.base;

import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class MonitorMotionEventStream {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7114006924184071660L);
    }
    /**
     * Shared by all streams; incrementAndGet means the first id handed out is 2, and ids stay
     * unique across threads.
     */
    public final static AtomicLong ID_GENERATOR = new AtomicLong(1);

    public long id;

    public List<MonitorMotionEvent> eventList;

    public MonitorMotionEvent firstEvent;

    public MonitorMotionEvent lastEvent;

    /**
     * Set once an up or cancel is recorded; after that goon ignores every further event.
     */
    public boolean isEnd;

    /**
     * True only while the gesture began with a down and no second down has arrived; once false it
     * never turns true again.
     */
    public boolean available;

    public MonitorMotionEventStream(@NonNull MonitorMotionEvent startEvent) {
        Object[] objArr = new Object[]{startEvent};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6204b6cdd6455768b758acd75009c261", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6204b6cdd6455768b758acd75009c261");
            return;
        }
        this.eventList = new ArrayList<>();
        this.id = ID_GENERATOR.incrementAndGet();
        this.firstEvent = startEvent;
        this.lastEvent = startEvent;
        this.eventList.add(startEvent);
        this.isEnd = isEndEvent(startEvent);
        // Action 0 is ACTION_DOWN; a stream started with any other action, such as a lone up, is
        // unusable from the start and never completes.
        this.available = (startEvent.getAction() == 0);
    }

    public static MonitorMotionEventStream start(@NonNull MonitorMotionEvent startEvent) {
        Object[] objArr = new Object[]{startEvent};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1d8cb722a17a85635c0646c452ed8ae8", 4611686018427387904L)) {
            return (MonitorMotionEventStream) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1d8cb722a17a85635c0646c452ed8ae8");
        }
        return new MonitorMotionEventStream(startEvent);
    }

    public void goon(@NonNull MonitorMotionEvent monitorEvent) {
        Object[] objArr = new Object[]{monitorEvent};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16fcd43ead720d5b4ced604bd01834de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16fcd43ead720d5b4ced604bd01834de");
            return;
        }
        if (isEnd || !available) {
            return;
        }
        // Drops a move whose wall-clock millisecond equals the previous event's, so of several
        // moves within one millisecond only the first is kept; downs, ups and cancels are not
        // filtered here.
        if (monitorEvent.getEventTime() == lastEvent.getEventTime() && monitorEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return;
        }
        this.lastEvent = monitorEvent;
        this.eventList.add(monitorEvent);
        if (isEndEvent(monitorEvent)) {
            isEnd = true;
        } else if (monitorEvent.getAction() == MotionEvent.ACTION_DOWN) {
            available = false;
        }
    }

    public void end(@NonNull MonitorMotionEvent monitorEvent) {
        Object[] objArr = new Object[]{monitorEvent};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "65f1863d938dce969417c18bfe0ffce4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "65f1863d938dce969417c18bfe0ffce4");
            return;
        }
        // Same effect as goon; ending does not force isEnd, so an event other than up or cancel
        // passed here leaves the stream open.
        goon(monitorEvent);
    }

    /**
     * True only for a down followed later by an up or cancel with no other down between; a cancel
     * ending counts as completed too.
     */
    public boolean isCompleted() {
        return available && isEnd;
    }

    /**
     * Start and end are wall-clock millis of the first and last kept events; for example 1000 and
     * 1120 give a 120 ms gesture.
     */
    public long getStartTime() {
        return firstEvent.getEventTime();
    }

    public long getEndTime() {
        return lastEvent.getEventTime();
    }

    @NonNull
    public List<MonitorMotionEvent> getEvents() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ec15413cd4b1de5b9c49c1d44a861ee", 4611686018427387904L)) {
            return (List<MonitorMotionEvent>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ec15413cd4b1de5b9c49c1d44a861ee");
        }
        // Returns a new list so callers cannot change the stream's own list; the event objects
        // inside are shared.
        return new ArrayList<>(eventList);
    }

    public long getId() {
        return id;
    }

    private boolean isEndEvent(MonitorMotionEvent event) {
        Object[] objArr = new Object[]{event};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3599e86e5257c67ed068a8042234289f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3599e86e5257c67ed068a8042234289f")).booleanValue();
        }
        return (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL);
    }
}
