/*
 * Captures and later restores the scroll state of list, scroll and swiper views found in an
 * Android view tree. collectRecords walks the tree depth-first and asks the handler registered for
 * each view's exact class to turn the view into a ViewRecord. restoreRecords takes those records
 * and looks each view up again by its id through a UIImplementation. The same handler then replays
 * the saved position onto it. All handlers live in the shared static handlers map, so records must
 * come from collectRecords before restoreRecords can use them.
 */
package com.meituan.msc.dev.renderer.recordreply;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.mmpviews.list.msclist.data.ItemPositions;
import com.meituan.msc.mmpviews.perflist.view.PerfListView;
import com.meituan.msc.mmpviews.scroll.ScrollShellView;
import com.meituan.msc.mmpviews.swiper.SwiperShellView;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordReplyHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lookups use view.getClass(), so a key matches only that exact class; a subclass of
     * PerfListView, ScrollShellView or SwiperShellView gets no handler unless it is added here.
     */
    public static Map<Class<?>, ViewRecordHandler> handlers;

    static {
        Paladin.record(-3766693082812548282L);
        handlers = new HashMap();
        handlers.put(PerfListView.class, new PerfListRecordHandler());
        handlers.put(ScrollShellView.class, new ScrollRecordHandler());
        handlers.put(SwiperShellView.class, new SwiperRecordHandler());
    }

    /**
     * Each implementation must read only the ViewRecord fields it wrote itself in createRecord,
     * because every record shares one class with fields for all view kinds.
     */
    public interface ViewRecordHandler<T> {
        ViewRecord createRecord(T t);

        void replayRecord(T t, UIImplementation implementation, ViewRecord viewRecord);
    }

    public static final class PerfListRecordHandler implements ViewRecordHandler<PerfListView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ViewRecord createRecord(PerfListView listView) {
            Object[] objArr = {listView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7421287a1f41262e8b246fdd9b3e5e61", 4611686018427387904L)) {
                return (ViewRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7421287a1f41262e8b246fdd9b3e5e61");
            }
            // Visibility is refreshed first so that getListVisibilityData reports the item
            // positions as they are now, not as they were at the last refresh.
            listView.refreshVisibility();
            ItemPositions listVisibilityData = listView.getListVisibilityData();
            ViewRecord viewRecord = new ViewRecord();
            viewRecord.viewId = listView.getId();
            viewRecord.position = listVisibilityData.firstPosition;
            // firstOffset is stored negated, so replayRecord can pass it straight to scrollToIndex
            // as the offset without further sign handling.
            viewRecord.offset = -listVisibilityData.firstOffset;
            return viewRecord;
        }

        @Override
        public final void replayRecord(PerfListView listView, UIImplementation implementation, ViewRecord viewRecord) {
            Object[] objArr = {listView, implementation, viewRecord};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bef2703c1f970615a8b25db2d22a87ec", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bef2703c1f970615a8b25db2d22a87ec");
                return;
            }
            int position = viewRecord.position;
            JSONObject json = new JSONObject();
            // If building the JSON fails, the error is only printed and scrollToIndex still runs
            // with whatever the object holds.
            try {
                json.put("offset", viewRecord.offset);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listView.scrollToIndex(position, json);
        }
    }

    public static final class ScrollRecordHandler implements ViewRecordHandler<ScrollShellView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ViewRecord createRecord(ScrollShellView scrollShellView) {
            Object[] objArr = {scrollShellView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8139c259e9ebb585d07440f7d0513e65", 4611686018427387904L)) {
                return (ViewRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8139c259e9ebb585d07440f7d0513e65");
            }
            ViewRecord viewRecord = new ViewRecord();
            viewRecord.viewId = scrollShellView.getId();
            // The pixel scroll positions are converted to dp by DensityUtil2.pxToDp, and the int
            // cast truncates any fractional dp. Replay therefore sends dp values, and the restored
            // position can differ from the recorded pixel position by less than one dp.
            viewRecord.scrollLeft = (int) DensityUtil2.pxToDp((float) scrollShellView.getScrollLeft());
            viewRecord.scrollTop = (int) DensityUtil2.pxToDp((float) scrollShellView.getScrollTop());
            return viewRecord;
        }

        @Override
        public final void replayRecord(ScrollShellView view, UIImplementation implementation, ViewRecord viewRecord) {
            Object[] objArr = {view, implementation, viewRecord};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ee08587971578d73cccc9552e98251c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ee08587971578d73cccc9552e98251c");
                return;
            }
            JSONObject json = new JSONObject();
            try {
                // Animation is turned off so the restored scroll position applies at once instead
                // of scrolling there over time.
                json.put("scrollWithAnimation", false);
                json.put("scrollLeft", viewRecord.scrollLeft);
                json.put("scrollTop", viewRecord.scrollTop);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The scroll is applied by sending a command with an empty name to the view manager
            // for viewRecord.viewId, not by calling the view passed in; that view is only used to
            // pick this handler.
            implementation.viewOperations.getManager().dispatchCommand(viewRecord.viewId, "", new EventPayload(new MSCReadableMap(json)));
        }
    }

    public static final class SwiperRecordHandler implements ViewRecordHandler<SwiperShellView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final ViewRecord createRecord(SwiperShellView swiperShellView) {
            Object[] objArr = {swiperShellView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d4b22bdaaf661ee915ab13261c14717", 4611686018427387904L)) {
                return (ViewRecord) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d4b22bdaaf661ee915ab13261c14717");
            }
            ViewRecord viewRecord = new ViewRecord();
            viewRecord.viewId = swiperShellView.getId();
            // This cast requires the swiper's first child to be a ViewPager; any other first child
            // makes the cast throw ClassCastException, and a swiper with no children gives null
            // here and a NullPointerException.
            viewRecord.currentPage = ((ViewPager) swiperShellView.getChildAt(0)).getCurrentItem();
            return viewRecord;
        }

        @Override
        public final void replayRecord(SwiperShellView view, UIImplementation implementation, ViewRecord viewRecord) {
            Object[] objArr = {view, implementation, viewRecord};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5975a447d5b420d02bffd269bc6752c0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5975a447d5b420d02bffd269bc6752c0");
                return;
            }
            JSONObject json = new JSONObject();
            try {
                // The saved page index is sent under the key current; as with the scroll handler,
                // the command goes through the manager by view id.
                json.put("current", viewRecord.currentPage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            implementation.viewOperations.getManager().dispatchCommand(viewRecord.viewId, "", new EventPayload(new MSCReadableMap(json)));
        }
    }

    /**
     * A null root returns null rather than an empty list, so callers must null-check. The list
     * holds one record per handled view, parent before children, in depth-first order.
     */
    public static List<ViewRecord> collectRecords(View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "331bc9f4c0dbba615b339ee19508eca1", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "331bc9f4c0dbba615b339ee19508eca1");
        } else if (rootView == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            collectRecordsInto(rootView, arrayList);
            return arrayList;
        }
    }

    /**
     * A view that has a handler is still searched for handled children, so a scroll view nested in
     * a list yields its own record after the list's record.
     */
    private static void collectRecordsInto(View view, List<ViewRecord> list) {
        Object[] objArr = {view, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c522a59ac4f580cf82458e36c27ccc64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c522a59ac4f580cf82458e36c27ccc64");
            return;
        }
        ViewRecordHandler viewRecordHandler = (ViewRecordHandler) handlers.get(view.getClass());
        if (viewRecordHandler != null) {
            // A handler may return null to skip a view; only non-null records reach the list.
            ViewRecord record = viewRecordHandler.createRecord(view);
            if (record != null) {
                list.add(record);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                collectRecordsInto(viewGroup.getChildAt(i), list);
            }
        }
    }

    /**
     * A null list does nothing. Each record is matched to a live view by viewId, so restoring only
     * works when the views resolved by this UIImplementation carry the same ids as when the
     * records were collected.
     */
    public static void restoreRecords(List<ViewRecord> list, UIImplementation implementation) {
        Object[] objArr = {list, implementation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eb7ff5237218d0813f2667fbf6282a47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb7ff5237218d0813f2667fbf6282a47");
        } else if (list != null) {
            for (ViewRecord viewRecord : list) {
                View view = implementation.resolveView(viewRecord.viewId);
                // only laid-out views are restored
                if (view != null && view.getHeight() > 0 && view.getWidth() > 0) {
                    // The handler is chosen by the resolved view's current class, so if a
                    // different kind of view now holds that id, the record is read by that kind's
                    // handler or skipped if none is registered.
                    ViewRecordHandler viewRecordHandler = (ViewRecordHandler) handlers.get(view.getClass());
                    if (viewRecordHandler != null) {
                        viewRecordHandler.replayRecord(view, implementation, viewRecord);
                    }
                }
            }
        }
    }
}
