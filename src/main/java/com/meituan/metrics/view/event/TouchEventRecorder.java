/*
 * Records which views a touch lands on and how scrollable containers moved, then turns that state
 * into JSON. On each event, recordAndFindViewTouchEvent reads each ViewGroup's first touch target
 * by reflection and walks from the window's decor view down to the deepest view receiving the
 * gesture, recording scrollable groups and the final view along the way. Response mode rebuilds
 * responseQueue on every call. Scroll-hit mode fills scrollHitEvents for the current gesture and
 * archives it into scrollHistory on the next ACTION_DOWN. getResponseEventJson, getResponseViewId
 * and getScrollHistoryJson read this shared state from the one instance returned by getInstance.
 */
package com.meituan.metrics.view.event;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.FlowConstants;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.util.ViewUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TouchEventRecorder {
    /**
     * Reserved key in scrollHitEvents for the entry that holds the raw down and up points; entries
     * for scroll views are keyed by their hashCode instead.
     */
    public static final int SCROLL_HIT_KEY = 1001;
    // 配置为空时默认 10
    public static final int SCROLL_COUNT_LIMIT = MetricsConfigManager.getInstance().getScrollCountLimit();
    /**
     * These two strings select the recording mode; any other type string only walks the view tree
     * and records nothing.
     */
    public static final String SCROLL_HIT_VIEW_EVENT = "scroll_hit_view_event";
    public static final String RESPONSE_VIEW_EVENT = "response_view_event";
    /**
     * Resolved once in the constructor; a failed lookup leaves this or childField null, and
     * findTouchTarget then returns null on every call.
     */
    public static Field touchTargetField;
    public static Field childField;
    /**
     * Holds only what the latest response-mode call added: an optional touch-up entry, one entry
     * per scrollable ancestor (visible true), and possibly the deepest non-scrollable view
     * (visible false).
     */
    public Queue<ViewInfo2> responseQueue = new ConcurrentLinkedQueue<>();
    /**
     * Snapshots of finished gestures, oldest first, each a copy of scrollHitEvents taken when the
     * next ACTION_DOWN arrives.
     */
    public Queue<Map<Integer, ViewInfo2>> scrollHistory = new ConcurrentLinkedQueue<>();
    /**
     * Entries for the gesture in progress: the SCROLL_HIT_KEY point entry plus one entry per
     * scrollable view seen at ACTION_DOWN.
     */
    public Map<Integer, ViewInfo2> scrollHitEvents = new ConcurrentHashMap<>();

    private TouchEventRecorder() {
        initReflection();
    }

    /**
     * On any failure the exception is printed and construction still succeeds; every later walk
     * then stops at the decor view and returns null, though raw touch points are still recorded.
     */
    private void initReflection() {
        try {
            touchTargetField = Class.forName("android.view.ViewGroup").getDeclaredField("mFirstTouchTarget");
            touchTargetField.setAccessible(true);

            // The field's declared type is ViewGroup's internal touch-target class, whose child
            // field holds the view the gesture is dispatched to.
            Class touchTargetClazz = touchTargetField.getType();
            childField = touchTargetClazz.getDeclaredField("child");
            childField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TouchEventRecorder getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the child at the head of the group's touch-target list, or null when nothing is
     * targeted, the reflective fields are unresolved, or reading them throws.
     */
    private View findTouchTarget(ViewGroup vg) {
        if (touchTargetField == null || childField == null) {
            return null;
        }

        try {
            Object touchTarget = touchTargetField.get(vg);
            if (touchTarget == null) {
                return null;
            }
            Object child = childField.get(touchTarget);
            if (child != null && child instanceof View) {
                return (View) child;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 记录下层 view 的响应事件/可滑动 view 的滑动事件
     *
     * @param activity 当前响应事件的 activity
     * @param event    事件，用来缓存到队列中
     * @param type     当前方法作用标识
     * @return 伴随着 activity 与 event 返回最深层级的 view ， 并且进行记录
     */
    public final View recordAndFindViewTouchEvent(Activity activity, MotionEvent event, String type) {
        XLog.d("RCF", "recordAndFindViewTouchEvent", activity, event, type);
        if (activity == null || activity.getWindow() == null) {
            return null;
        }

        // The queue is cleared on every response-mode call, but a touch entry is added only on
        // ACTION_UP, so for other actions it ends up holding only view entries.
        if (TextUtils.equals(RESPONSE_VIEW_EVENT, type)) {
            responseQueue.clear();
            recordResponseTouchEvent(event);
        } else if (TextUtils.equals(SCROLL_HIT_VIEW_EVENT, type)) {
            // This must run before the walk: on ACTION_DOWN it archives the previous gesture and
            // installs a fresh map, so the view entries added below belong to the new gesture.
            recordScrollHitTouchEvent(event);
        }
        View decorView = activity.getWindow().getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return null;
        }

        ViewGroup vg = (ViewGroup) decorView;
        View target = findTouchTarget(vg);
        String tag = null;
        // Each group on the path may override the tag, so the deepest tagged ancestor wins.
        // Example: decor → A tagged "x" → B untagged → C tagged "y" → button leaves tag "y".
        while (target instanceof ViewGroup) {
            Object tagObject = ViewUtils2.getViewTag(target, FlowConstants.bizModuleId);
            if (tagObject instanceof String && !TextUtils.isEmpty((String) tagObject)) {
                tag = (String) tagObject;
            }
            vg = (ViewGroup) target;
            View child = findTouchTarget(vg);
            // Every scrollable group on the path is recorded, outermost first, so nested scroll
            // containers each get their own entry.
            if (ViewUtils2.canScroll(activity, vg)) {
                if (TextUtils.equals(SCROLL_HIT_VIEW_EVENT, type)) {
                    recordScrollHitViewEvent(vg, event);
                } else if (TextUtils.equals(RESPONSE_VIEW_EVENT, type)) {
                    recordResponseViewEvent(vg, true, tag);
                }
            }
            // A group with no touch target of its own, such as a layout touched directly, becomes
            // the returned view.
            if (child == null) {
                break;
            }
            target = child;
        }
        // The inherited tag is copied onto the deepest view only if that view has no non-empty tag
        // of its own.
        if (target != null) {
            if (!TextUtils.isEmpty(tag)) {
                Object tagObject = ViewUtils2.getViewTag(target, FlowConstants.bizModuleId);
                if (!(tagObject instanceof String) || TextUtils.isEmpty((String) tagObject)) {
                    ViewUtils2.setViewTag(target, FlowConstants.bizModuleId, tag);
                }
            }
            // A scrollable deepest view gets no entry here; if it is a ViewGroup, the loop already
            // recorded it as a scroll container.
            if (!ViewUtils2.canScroll(activity, target)) {
                if (TextUtils.equals(RESPONSE_VIEW_EVENT, type)) {
                    recordResponseViewEvent(target, false, tag);
                }
            }
        }
        return target;
    }

    /**
     * A view gets an entry only the first time it is seen at ACTION_DOWN, which stores its
     * starting offset. Later, only ACTION_UP updates its end offset. Views first reached on other
     * actions are ignored.
     */
    private void recordScrollHitViewEvent(View scrollView, MotionEvent event) {
        XLog.d("RCF_F", "recordScrollHitViewEvent", scrollView, event);
        if (scrollView == null) {
            return;
        }
        int viewHash = scrollView.hashCode();
        if (!scrollHitEvents.containsKey(viewHash)) {
            ViewInfo2 info = new ViewInfo2();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                info.origin = ViewUtils2.getScrollOffset(scrollView);

                fillViewIdAndDescription(scrollView, info);
                info.tag = scrollView.getClass().getCanonicalName();
                info.setSize(scrollView.getWidth(), scrollView.getHeight());
                info.visible = true;

                scrollHitEvents.put(viewHash, info);
            }
        } else {
            ViewInfo2 action = scrollHitEvents.get(viewHash);
            if (action != null && event.getAction() == MotionEvent.ACTION_UP) {
                action.offset = ViewUtils2.getScrollOffset(scrollView);
            }
        }
    }

    /**
     * ACTION_DOWN starts a new gesture. It archives the previous map only if that map is
     * non-empty, then stores the down point. ACTION_UP adds the up point to that same entry, and
     * only if a down was seen.
     */
    private void recordScrollHitTouchEvent(MotionEvent event) {
        XLog.d("RCF_F", "recordScrollHitTouchEvent", event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!scrollHitEvents.isEmpty()) {
                rotateScrollHistory();
            }
            ViewInfo2 info = new ViewInfo2();
            info.pivot = ViewUtils2.getRawPoint(event);
            scrollHitEvents.put(SCROLL_HIT_KEY, info);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ViewInfo2 action = scrollHitEvents.get(SCROLL_HIT_KEY);
            if (action != null) {
                action.scale = ViewUtils2.getRawPoint(event);
                scrollHitEvents.put(SCROLL_HIT_KEY, action);
            }
        }
    }

    /**
     * Only ACTION_UP creates an entry here; it carries just the raw up point and keeps visible
     * false.
     */
    private void recordResponseTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            XLog.d("RCF_R", "recordResponseTouchEvent", event);
            ViewInfo2 info = new ViewInfo2();
            info.scale = ViewUtils2.getRawPoint(event);
            responseQueue.offer(info);
        }
    }

    /**
     * @param scrollView  作为响应的 view, 可以为 ScrollView
     * @param isScrollView view 是否为 ScrollView
     */
    private void recordResponseViewEvent(View scrollView, boolean isScrollView, String tag) {
        XLog.d("RCF_R", "recordResponseViewEvent", scrollView, "isScrollView:", isScrollView);
        if (scrollView != null) {
            ViewInfo2 info = new ViewInfo2();
            // Both screen location (center) and left-top (anchor) are stored. getResponseEventJson
            // uses anchor for scrollable entries and center for the others.
            info.offset = ViewUtils2.getScrollOffset(scrollView);
            fillViewIdAndDescription(scrollView, info);
            // getResponseViewId returns this title, so it stays unset when no business tag was
            // found on the path.
            if (!TextUtils.isEmpty(tag)) {
                info.title = tag;
            }
            info.center = ViewUtils2.getLocationOnScreen(scrollView);
            info.anchor = ViewUtils2.getLeftTop(scrollView);
            info.tag = scrollView.getClass().getCanonicalName();
            info.setSize(scrollView.getWidth(), scrollView.getHeight());

            if (isScrollView) {
                info.visible = true;
            }

            responseQueue.offer(info);
        }
    }

    /**
     * View ids -1 (View.NO_ID) and 0 are skipped, leaving index at its default value.
     */
    private static void fillViewIdAndDescription(View scrollView, ViewInfo2 info) {
        if (scrollView == null || info == null) {
            return;
        }
        int viewHash = scrollView.getId();
        if (viewHash != -1 && viewHash != 0) {
            try {
                info.index = viewHash;
            } catch (Exception e) {
            }
        }
        CharSequence contentDescription = scrollView.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
            info.name = contentDescription.toString();
        }
    }

    /**
     * viewTouchID is always written, even when no id was captured. descriptionID and class are
     * added only when they are non-empty.
     */
    private static void putViewInfoToJson(ViewInfo2 info, JSONObject json) throws JSONException {
        int index = info.index;
        json.put("viewTouchID", index);

        String name = info.name;
        if (!TextUtils.isEmpty(name)) {
            json.put("descriptionID", name);
        }

        String tag = info.tag;
        if (!TextUtils.isEmpty(tag)) {
            json.put("class", tag);
        }
    }

    /**
     * Produces one object per archived gesture, oldest first. The gesture in progress is left out
     * until the next ACTION_DOWN archives it.
     */
    public final JSONArray getScrollHistoryJson() {
        JSONArray jsonArray = new JSONArray();
        for (Map<Integer, ViewInfo2> scrollHitEvents : scrollHistory) {
            if (scrollHitEvents == null || scrollHitEvents.size() <= 0) {
                continue;
            }
            JSONObject json = buildScrollHitJson(scrollHitEvents);
            if (json != null && json.length() > 0) {
                jsonArray.put(buildScrollHitJson(scrollHitEvents));
            }
        }
        return jsonArray;
    }

    /**
     * Touch-point entries have no class name, so they are skipped. The result is the title of the
     * first non-scrollable view entry, or "" when there is none.
     */
    public final String getResponseViewId() {
        if (responseQueue == null || responseQueue.size() == 0) {
            return "";
        }
        for (ViewInfo2 info : responseQueue) {
            if (info != null && !info.visible && !TextUtils.isEmpty(info.tag)) {
                return info.title;
            }
        }
        return "";
    }

    /**
     * Scrollable entries become separate objects under scrollViewInfos. Non-scrollable entries
     * write into the top-level object, so a later one overwrites the keys of an earlier one.
     */
    public final JSONObject getResponseEventJson() {
        if (responseQueue == null || responseQueue.size() == 0) {
            return null;
        }

        JSONObject json = new JSONObject();
        JSONArray infoArray = new JSONArray();
        try {
            for (ViewInfo2 info : responseQueue) {
                if (info == null) {
                    continue;
                }
                if (info.visible) {
                    // 如果是 scrollview ，就填它的 offset，以及滑动的坐标 x y 和 宽高
                    JSONObject scrollJson = new JSONObject();
                    putViewInfoToJson(info, scrollJson);

                    int offsetX = info.offset.x;
                    int offsetY = info.offset.y;
                    scrollJson.put("scrollX", offsetX);
                    scrollJson.put("scrollY", offsetY);

                    int x = info.anchor.x;
                    int y = info.anchor.y;

                    JSONObject position = new JSONObject();
                    position.put("x", x);
                    position.put("y", y);
                    position.put("w", info.width);
                    position.put("h", info.height);

                    scrollJson.put("scrollViewFrame", position);
                    infoArray.put(scrollJson);
                } else {
                    // touch up event 的 scale
                    putViewInfoToJson(info, json);
                    float x = info.scale.x;
                    float y = info.scale.y;
                    // A point of exactly (0,0) counts as absent and adds no touchInWindow.
                    if (x != 0 || y != 0) {
                        JSONObject scaleJSON = new JSONObject();
                        scaleJSON.put("x", x);
                        scaleJSON.put("y", y);

                        json.put("touchInWindow", scaleJSON);
                    }

                    float cX = info.center.x;
                    float cY = info.center.y;
                    // A screen location of exactly (0,0) counts as absent and omits
                    // hitViewInWindow for this entry.
                    if (cX == 0 && cY == 0) {
                        continue;
                    }

                    JSONObject posJSON = new JSONObject();
                    posJSON.put("x", cX);
                    posJSON.put("y", cY);
                    posJSON.put("w", info.width);
                    posJSON.put("h", info.height);

                    json.put("hitViewInWindow", posJSON);
                }
            }
            // The key is added only when at least one scrollable entry exists.
            if (infoArray.length() > 0) {
                json.put("scrollViewInfos", infoArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Iterates over a list copy of the map's values. Output order follows the map's iteration
     * order, not the order the views were recorded.
     */
    private JSONObject buildScrollHitJson(Map<Integer, ViewInfo2> scrollHitEvents) {
        if (scrollHitEvents.isEmpty()) {
            return null;
        }

        JSONObject json = new JSONObject();
        JSONArray infoArray = new JSONArray();

        try {
            for (ViewInfo2 info : new ArrayList<>(scrollHitEvents.values())) {
                if (info == null) {
                    continue;
                }
                // Only the SCROLL_HIT_KEY entry is non-visible, so the touchDownInWindow and
                // touchUpInWindow keys come from it.
                if (info.visible) {
                    // 如果是 scrollview ，就填它的 offset，以及滑动的坐标 x y 和 宽高
                    JSONObject scrollJson = new JSONObject();
                    putViewInfoToJson(info, scrollJson);

                    int startOffsetX = info.origin.x;
                    int startOffsetY = info.origin.y;

                    // 把 offset 拼成 json
                    JSONObject originOffset = new JSONObject();
                    originOffset.put("scrollX", startOffsetX);
                    originOffset.put("scrollY", startOffsetY);

                    scrollJson.put("touchDownOffset", originOffset);

                    int endOffsetX = info.offset.x;
                    int endOffsetY = info.offset.y;

                    // 把 offset 拼成 json
                    JSONObject offset = new JSONObject();
                    offset.put("scrollX", endOffsetX);
                    offset.put("scrollY", endOffsetY);

                    scrollJson.put("touchUpOffset", offset);

                    int x = info.anchor.x;
                    int y = info.anchor.y;

                    JSONObject position = new JSONObject();
                    position.put("x", x);
                    position.put("y", y);
                    position.put("w", info.width);
                    position.put("h", info.height);

                    scrollJson.put("scrollViewFrame", position);
                    infoArray.put(scrollJson);
                } else {
                    // touch down event 的 pivot
                    float dX = info.pivot.x;
                    float dY = info.pivot.y;
                    JSONObject pivotJson = new JSONObject();
                    pivotJson.put("x", dX);
                    pivotJson.put("y", dY);

                    json.put("touchDownInWindow", pivotJson);

                    // touch up event 的 scale
                    float uX = info.scale.x;
                    float uY = info.scale.y;

                    JSONObject scaleJson = new JSONObject();
                    scaleJson.put("x", uX);
                    scaleJson.put("y", uY);

                    json.put("touchUpInWindow", scaleJson);
                }
            }
            // Unlike getResponseEventJson, this always writes scrollViewInfos, even as an empty
            // array.
            json.put("scrollViewInfos", infoArray);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * With a limit of 10, history grows to 11 maps. Later calls drop the oldest map before
     * archiving the current events. Either way, the current map is replaced.
     */
    private void rotateScrollHistory() {
        // Size is checked before the new map is added, so each call drops at most one map.
        if (scrollHistory.size() > SCROLL_COUNT_LIMIT) {
            // FIFO
            scrollHistory.poll();
        }
        // Archives a copy and installs a new empty map, so the next gesture's entries never touch
        // history.
        Map<Integer, ViewInfo2> hitEvents = new ConcurrentHashMap<>(scrollHitEvents);
        scrollHistory.offer(hitEvents);
        scrollHitEvents = new ConcurrentHashMap<>();
    }

    /**
     * Resets only scroll state; responseQueue is left as is.
     */
    public final void clearAll() {
        scrollHistory.clear();
        scrollHitEvents.clear();
    }

    private void clearScrollHitEvents() {
        scrollHitEvents.clear();
    }

    /**
     * The instance is created when this holder class is first initialized, on the first
     * getInstance call. JVM class initialization makes that creation happen once across threads.
     */
    private static final class SingletonHolder {
        public static final TouchEventRecorder INSTANCE = new TouchEventRecorder();

        public static TouchEventRecorder getInstance() {
            return INSTANCE;
        }
    }
}
