/*
 * Computes how much a target view overlaps an observer rectangle and turns that into the JSON an
 * intersection observer reports. computeIntersection gets the target's window position from
 * getViewRect, clips it against the observer rectangle with intersectRect, and derives an area
 * ratio with area. It then uses the previous ratio and the thresholds to decide whether a change
 * happened. Only on a change does it call buildChangeJson, which shifts the rectangles to the
 * origin of a reference rectangle and converts them from pixels to dp. emitEvent passes a map to
 * the JS device event emitter, and emptyLocation is the single shared zero rectangle that
 * intersectRect hands out.
 */
package com.meituan.msc.uimanager.intersection;

import android.os.Build;
import android.util.Pair;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.jse.modules.core.JSDeviceEventEmitter;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntersectionHelper2 {

    public static final String LEFT = "left";
    public static final String TOP = "top";
    public static final String RIGHT = "right";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BOTTOM = "bottom";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    public static final String INTERSECTION_RATIO = "intersectionRatio";
    public static final String INTERSECTION_RECT = "intersectionRect";
    public static final String BOUNDING_CLIENT_RECT = "boundingClientRect";
    public static final String CLASS = "class";
    public static final String CLASS_PREFIX = "classPrefix";
    public static final String TIME = "time";
    public static final String ITEM_INDEX = "itemIndex";
    public static final String DATASET = "dataset";
    public static final String OBSERVER_ID = "observerId";
    public static final String REALTIME_OBSERVER = "realtimeObserver";
    public static final String RELATIVE_RECT = "relativeRect";
    public static final String RESULTS = "results";
    public static final String THRESHOLDS = "thresholds";
    public static final String INITIAL_RATIO = "initialRatio";
    public static final String TARGET_SELECTOR = "targetSelector";
    public static final String VIEW_ID = "viewId";
    public static final String PAGE_ID = "pageId";

    public static final String INTERSECTION_CHANGE_EVENT = "r_list_Intersection_change";

    public ReactApplicationContext reactContext;
    // 用于减少new Location对象的个数
    public Location2 emptyLocation = new EmptyLocation();

    static {
        Paladin.record(2560915937696175748L);
    }

    public IntersectionHelper2(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Every coordinate is taken relative to parentViewRect's left/top, converted with
     * DensityUtil2.pxToDp and truncated to int by the cast. targetViewRect must be non-null, while
     * a null intersectionRect yields all zeros.
     */
    public JSONObject buildChangeJson(Location2 parentViewRect, float ratio, Location2 intersectionRect, Location2 targetViewRect, Location2 windowRect) {
        JSONObject changeInfo = new JSONObject();

        JSONObject intersectionRectJson;
        JSONObject boundingClientRectJson;
        // Origin used for all offsets below. Example: intersection left 300px with parent left
        // 100px gives pxToDp(200).
        int[] windowXy = new int[]{parentViewRect.left, parentViewRect.top};

        try {
            // computeIntersection uses -1 to mean no overlap, so negative ratios are reported as 0
            // here.
            changeInfo.put(INTERSECTION_RATIO, ratio < 0 ? 0f : ratio);

            intersectionRectJson = new JSONObject();
            intersectionRectJson.put(LEFT, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.left - windowXy[0]));
            intersectionRectJson.put(RIGHT, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.right - windowXy[0]));
            intersectionRectJson.put(TOP, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.top - windowXy[1]));
            intersectionRectJson.put(BOTTOM, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.bottom - windowXy[1]));
            // Width and height here are the overlap's size, so they are zero when
            // intersectionRect is null.
            intersectionRectJson.put(WIDTH, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.right - intersectionRect.left));
            intersectionRectJson.put(HEIGHT, intersectionRect == null ? 0 : (int) DensityUtil2.pxToDp(intersectionRect.bottom - intersectionRect.top));
            changeInfo.put(INTERSECTION_RECT, intersectionRectJson);

            boundingClientRectJson = new JSONObject();
            // Unlike the intersection rect there is no null check here, so a null targetViewRect
            // would throw. computeIntersection always passes a non-null one.
            boundingClientRectJson.put(LEFT, (int) DensityUtil2.pxToDp(targetViewRect.left - windowXy[0]));
            boundingClientRectJson.put(RIGHT, (int) DensityUtil2.pxToDp(targetViewRect.right - windowXy[0]));
            boundingClientRectJson.put(TOP, (int) DensityUtil2.pxToDp(targetViewRect.top - windowXy[1]));
            boundingClientRectJson.put(BOTTOM, (int) DensityUtil2.pxToDp(targetViewRect.bottom - windowXy[1]));
            boundingClientRectJson.put(WIDTH, (int) DensityUtil2.pxToDp(targetViewRect.right - targetViewRect.left));
            boundingClientRectJson.put(HEIGHT, (int) DensityUtil2.pxToDp(targetViewRect.bottom - targetViewRect.top));
            changeInfo.put(BOUNDING_CLIENT_RECT, boundingClientRectJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return changeInfo;
    }

    /**
     * Gives location2's edges in dp relative to relativeLocation2's top-left corner, with no width
     * or height. Both arguments must be non-null.
     */
    public final JSONObject buildRelativeRectJson(Location2 relativeLocation2, Location2 location2) {
        if (PatchProxy.isSupport(new Object[]{relativeLocation2, location2}, this, changeQuickRedirect, false, "7512cedf77daa2acd9651080cfbaa458", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{relativeLocation2, location2}, this, changeQuickRedirect, false, "7512cedf77daa2acd9651080cfbaa458");
        }
        JSONObject relativeRectJson = new JSONObject();
        try {
            relativeRectJson.put(LEFT, (int) DensityUtil2.pxToDp(location2.left - relativeLocation2.left));
            relativeRectJson.put(RIGHT, (int) DensityUtil2.pxToDp(location2.right - relativeLocation2.left));
            relativeRectJson.put(TOP, (int) DensityUtil2.pxToDp(location2.top - relativeLocation2.top));
            relativeRectJson.put(BOTTOM, (int) DensityUtil2.pxToDp(location2.bottom - relativeLocation2.top));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return relativeRectJson;
    }

    /**
     * 计算intersection信息
     *
     * @param relativeLocation2 相对View的绝对位置Rect
     * @param targetView        目标View
     * @param observerLocation2 相交检测的基准View的绝对位置Rect
     * @param thresholds        intersection变化的阈值数组
     * @param ratio             上次的值
     * @return Pair. first: 当前相交的面积比例; second: 相交变化的信息
     */
    public final Pair<Float, JSONObject> computeIntersection(final Location2 relativeLocation2,
                                                             final View targetView,
                                                             final Location2 observerLocation2,
                                                             JSONArray thresholds,
                                                             float ratio,
                                                             boolean ignoreViewStatus) {
        // When PatchProxy.isSupport reports a handler, the call and its result go through
        // PatchProxy.accessDispatch and the body below is skipped. The same guard opens the other
        // methods.
        if (PatchProxy.isSupport(new Object[]{relativeLocation2, targetView, observerLocation2, thresholds, new Float(ratio), new Byte(ignoreViewStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2637f389c632769cd1947cf97c04faa7", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(new Object[]{relativeLocation2, targetView, observerLocation2, thresholds, new Float(ratio), new Byte(ignoreViewStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2637f389c632769cd1947cf97c04faa7");
        }
        JSONObject changeInfo = null;

        Location2 tmpLocation2 = null;
        boolean changed = false;

        // Without ignoreViewStatus, a null, hidden or detached target makes the method return null
        // instead of a Pair. With ignoreViewStatus, such a target is still evaluated as a
        // zero-size rectangle.
        if (!ignoreViewStatus) {
            if (targetView == null || !targetView.isShown()) {
                return null;
            }

            // API level 19以上再进行attach to window检查，19以下的机型默认我们认为是attached to window的
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && !targetView.isAttachedToWindow()) {
                return null;
            }

            tmpLocation2 = getViewRect(targetView);
        } else {
            if (targetView != null && targetView.isShown() && ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) || targetView.isAttachedToWindow())) {
                tmpLocation2 = getViewRect(targetView);
            } else {
                // boundingClientRect的长宽为0
                tmpLocation2 = new Location2();
            }
        }

        // includeEmpty is false, so no overlap comes back as null rather than emptyLocation.
        Location2 intersectionLocation2 = intersectRect(observerLocation2, tmpLocation2, false);
        // 如果没有相交区域，则为-1
        float intersectPercent = -1.0F;
        // With no thresholds the ratio is measured against the observer's area and any overlap
        // counts as a change. Example: observer 100x100 = 10000 and overlap 50x40 = 2000 gives
        // 0.2.
        if (thresholds == null) {
            // 有相交区域才算有变化
            if (intersectionLocation2 != null) {
                // A non-null intersection has positive width and height bounded by both
                // rectangles, so the divisor is never zero here or in the target-area branch.
                intersectPercent = (float) area(intersectionLocation2) / area(observerLocation2);
            }
            changed = (intersectPercent > 0);
        } else {
            if (intersectionLocation2 != null) {
                // With thresholds the ratio is measured against the target's own area instead.
                intersectPercent = (float) area(intersectionLocation2) / area(tmpLocation2);
            }

            // 相交比例有变化才行
            if (intersectPercent != ratio) {
                for (int i = 0; i < thresholds.length(); i++) {
                    float rate = (float) thresholds.optDouble(i);
                    // 得往上或者往下越过某个阈值，才算有变化
                    if ((ratio < rate && rate <= intersectPercent)
                            || (ratio > rate && rate >= intersectPercent)) {
                        changed = true;
                        break;
                    }
                }
            }
        }

        if (changed) {
            changeInfo = buildChangeJson(relativeLocation2, intersectPercent, intersectionLocation2, tmpLocation2, observerLocation2);
        }

        // first keeps the raw value, -1 when there is no overlap, for the caller to pass back as
        // ratio next time. second is null when nothing changed.
        return new Pair<>(intersectPercent, changeInfo);
    }

    /**
     * 如果无交集，默认为{0, 0, 0, 0}
     */
    public static final class EmptyLocation extends Location2 {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 与Android的Rect计算的坐标系统保持一致
     */
    public static class Location2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Edges follow Rect's convention, with width = right - left and height = bottom - top.
         * Nothing checks that right >= left or bottom >= top.
         */
        public int left;
        public int right;
        public int top;
        public int bottom;

        @Override
        public String toString() {
            return "Location{" +
                    "left=" + left +
                    ", right=" + right +
                    ", top=" + top +
                    ", bottom=" + bottom +
                    '}';
        }
    }

    /**
     * Looks up the JS module on every call. The event is silently dropped when the context or the
     * module is null.
     */
    public final void emitEvent(WritableMap map, String eventName) {
        if (PatchProxy.isSupport(new Object[]{map, eventName}, this, changeQuickRedirect, false, "75d9c9730378bb65de3fbeae0cf6a4de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{map, eventName}, this, changeQuickRedirect, false, "75d9c9730378bb65de3fbeae0cf6a4de");
            return;
        }
        if (reactContext == null) {
            return;
        }
        JSDeviceEventEmitter jsModule = reactContext.getJSModule(JSDeviceEventEmitter.class);
        if (jsModule != null) {
            jsModule.emit(eventName, map);
        }
    }

    /**
     * 相当于求两个框的交叉区域
     */
    public final Location2 intersectRect(Location2 r1, Location2 r2, boolean includeEmpty) {
        if (PatchProxy.isSupport(new Object[]{r1, r2, new Byte(includeEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1af614dceb2368a33598001c65d5131", 4611686018427387904L)) {
            return (Location2) PatchProxy.accessDispatch(new Object[]{r1, r2, new Byte(includeEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d1af614dceb2368a33598001c65d5131");
        }
        // A null input gives null whatever includeEmpty says.
        if (r1 == null || r2 == null) {
            return null;
        }

        // 没有交集，按includeEmpty返回空的Rect或null
        if (r2.left >= r1.right || r2.right <= r1.left || r2.top >= r1.bottom || r2.bottom <= r1.top) {
            return includeEmpty ? emptyLocation : null;
        }

        Location2 result = new Location2();
        // The overlap is the larger of the two lefts/tops and the smaller of the two
        // rights/bottoms.
        result.left = Math.max(r1.left, r2.left);
        result.right = Math.min(r1.right, r2.right);
        result.top = Math.max(r1.top, r2.top);
        result.bottom = Math.min(r1.bottom, r2.bottom);

        // Catches degenerate input that passes the edge test. Example: r1 spans 0..100 and r2 has
        // left = right = 50. Then 50 < 100 and 50 > 0 both pass, but the result has width 0.
        if (((result.right - result.left) <= 0) || ((result.bottom - result.top) <= 0)) {
            return includeEmpty ? emptyLocation : null;
        }

        return result;
    }

    private int area(Location2 r) {
        if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "9aea8b00aba0da88371bd70a6b9048df", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "9aea8b00aba0da88371bd70a6b9048df");
        }
        // The result is not clamped, so an inverted rectangle gives a negative or wrong area. The
        // int product can also overflow for very large sizes.
        return (r.right - r.left) * (r.bottom - r.top);
    }

    /**
     * Returns null only for a null view. The rectangle's size is the view's width and height
     * placed at its position.
     */
    public final Location2 getViewRect(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "670456885ab849af25f6c86f7914c6bb", 4611686018427387904L)) {
            return (Location2) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "670456885ab849af25f6c86f7914c6bb");
        }
        if (view == null) {
            return null;
        }

        int[] screenLoc = new int[2];
        // The position is relative to the window, not the screen, so the observer rectangle must
        // use the same window coordinates for intersectRect to be meaningful.
        view.getLocationInWindow(screenLoc);
        Location2 rect = new Location2();
        rect.left = screenLoc[0];
        rect.right = rect.left + view.getWidth();
        rect.top = screenLoc[1];
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

}
