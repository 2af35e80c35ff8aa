/*
 * Applies the shared set of visited props to a native view. Each visitXxx callback of PropVisitor
 * turns one prop value into a view call, a style-delegate call, a stored tag or a pending entry
 * that is finished later. Touch-event props and the start-animation flag are only collected while
 * props are visited. recceOnAfterUpdateTransaction then installs the collected touch listener and
 * starts the pending animation, so it has to run after the visits of an update. Accessibility
 * props are kept as view tags and merged by updateViewContentDescription into one content
 * description, and transforms are decomposed through one static context shared by every instance.
 */
package com.meituan.android.recce.views.base.viewmanager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.props.YGValueData;
import com.meituan.android.recce.props.gens.BorderStyle;
import com.meituan.android.recce.props.gens.PropVisitor;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.views.RecceAccessibilityDelegate;
import com.meituan.android.recce.views.anim.RecceAnim;
import com.meituan.android.recce.views.anim.RecceAnimSetter;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.recce.views.base.uimanager.RecceZIndexedViewGroup;
import com.meituan.android.recce.views.scroll.RecceViewIntersectionHelper;
import com.meituan.android.recce.views.view.RecceViewBackgroundDrawable;
import com.meituan.android.recce.views.view.RecceViewGroupManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is bound to both View and RecceCommonStyleSetter, so the visitors can call Android view
 * methods and getCommonStyleDelegate on the same object. Subclasses supply the shadow node class,
 * the name and the view instance, and override the empty visitors they need.
 */
public abstract class AbstractRecceBaseViewManager<T extends View & RecceCommonStyleSetter, C extends RecceShadowNodeImpl>
        extends RecceViewManager<T, C>
        implements PropVisitor<T> {

    /**
     * Prefix of the click log messages written by visitOnClick.
     */
    public static final String TAG = "AbstractRecceBaseViewManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Touch listeners still being configured, keyed by view. The map is created lazily by
     * getViewTouchPropsListener, and a view's entry is removed once updateViewOnTouchListener
     * installs its listener. Each manager instance has its own map.
     */
    public Map<View, RecceOnTouchListener> onAfterUpdateViewTouchProps;

    /**
     * Turns raw motion events into the touch events enabled for the view it is set on. Each flag
     * starts false and is switched on by the matching visitOnTouchXxx; an action whose flag is off
     * sends nothing.
     */
    private static class RecceOnTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean onTouchStart;
        public boolean onTouchEnd;
        public boolean onTouchMove;
        public boolean onTouchCancel;
        /**
         * Counts fingers down beyond the first and is reset on each first-finger press. For
         * example, a second finger makes it 1 and lifting that finger brings it back to 0.
         */
        public int pointerCount;

        public void setOnTouchStart(boolean onTouchStart) {
            this.onTouchStart = onTouchStart;
        }

        public void setOnTouchEnd(boolean onTouchEnd) {
            this.onTouchEnd = onTouchEnd;
        }

        public void setOnTouchMove(boolean onTouchMove) {
            this.onTouchMove = onTouchMove;
        }

        public void setOnTouchCancel(boolean onTouchCancel) {
            this.onTouchCancel = onTouchCancel;
        }

        /**
         * Maps the masked action to one name and type pair and sends it through the view's event
         * dispatcher. It always returns true, which consumes the event, so the view's own
         * onTouchEvent is skipped and its click and long-click handling does not run while this
         * listener is set.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // An empty name and -1 mean there is nothing to send. They stay that way for
            // pointer-down, pointer-up and any action whose flag is off.
            String eventName = "";
            int eventType = -1;
            switch (event.getActionMasked())  // getActionMasked()获取多点触摸的具体事件
            {
                case MotionEvent.ACTION_DOWN:  //第一根手指按下
                    // A new gesture starts here, so a count left over from a cancelled gesture
                    // cannot carry into it.
                    pointerCount = 0;
                    if (onTouchStart) {
                        eventName = "touchStart";
                        eventType = 154;
                    }
                    break;
                // ACTION_UP comes only for the last finger, so with two fingers touchEnd is sent
                // once, when both are up.
                case MotionEvent.ACTION_UP: //最后一根手指抬起
                    if (onTouchEnd) {
                        eventName = "touchEnd";
                        eventType = 155;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: //（多指事件）非第一根手指按下
                    // Pointer changes only adjust the count and never produce an event of their
                    // own.
                    pointerCount++;
                    break;
                case MotionEvent.ACTION_POINTER_UP: //（多指事件）非最后一根手指抬起
                    pointerCount--;
                    break;
                case MotionEvent.ACTION_MOVE: //当手指在屏幕上移动时，触发MOVE事件；
                    if (onTouchMove) {
                        eventName = "touchMove";
                        eventType = 156;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (onTouchCancel) {
                        eventName = "touchCancel";
                        eventType = 157;
                    }
                    break;
            }
            // UP事件需要考虑到多指的因素，可能会被异常触发CANCEL
            if (event.getActionMasked() == MotionEvent.ACTION_CANCEL
                    && pointerCount != 0 && onTouchEnd) {
                // When a gesture is cancelled with extra fingers still down, touchEnd is sent here
                // first; if touchCancel is also enabled, the normal path below then sends
                // touchCancel too. Example: press (count 0), second finger down (count 1), cancel:
                // touchEnd, then touchCancel.
                RecceUIManagerUtils.getRecceEventDispatcher(v).dispatchToView(
                        RecceEventFactory.create(v.getId(), 155,
                                "touchEnd", null));
            }
            // The dispatcher is looked up again for each send; when the view has none, the event
            // is not sent.
            if (eventType != -1 && RecceUIManagerUtils.getRecceEventDispatcher(v) != null) {
                RecceUIManagerUtils.getRecceEventDispatcher(v)
                        .dispatchToView(RecceEventFactory.create(v.getId(), eventType, eventName, null));
            }
            return true;  //消耗掉TOUCH事件
        }
    }

    /**
     * Index into the decomposed perspective array that setTransformProperty reads as the inverted
     * camera distance.
     */
    public static final int PERSPECTIVE_ARRAY_INVERTED_CAMERA_DISTANCE_INDEX = 2;

    /**
     * Keys and values read from the accessibility states JSON: "mixed" is matched as a string
     * value of "checked", while "busy" and "expanded" are keys.
     */
    public static final String STATE_MIXED = "mixed";
    public static final String STATE_CHECKED = "checked";
    public static final String STATE_BUSY = "busy";
    public static final String STATE_EXPANDED = "expanded";

    /**
     * Maps a state name to the string resource that describes it. It is filled once when the class
     * loads and is shared by all instances.
     */
    public static final Map<String, Integer> sStateDescription = new HashMap<>();

    static {
        sStateDescription.put(STATE_BUSY, R.string.recce_state_busy_description);
        sStateDescription.put(STATE_EXPANDED, R.string.recce_state_expanded_description);
        sStateDescription.put("collapsed", R.string.recce_state_collapsed_description);
    }

    /**
     * Called after every update transaction, so the delegate is set on the view each time and not
     * only when it is created.
     */
    private void updateViewAccessibility(@NonNull T view) {
        RecceAccessibilityDelegate.setDelegate(view);
    }

    /**
     * super runs first, then the accessibility delegate is set on the view.
     */
    @Override
    public void onAfterUpdateTransaction(@NonNull T view) {
        super.onAfterUpdateTransaction(view);
        updateViewAccessibility(view);
    }

    @Override
    public void visitZIndex(T view, float zIndex) {
        setZIndex(view, zIndex);
    }

    /**
     * The float is rounded before it is stored; Math.round rounds halves up, so 1.5 becomes 2 and
     * -1.5 becomes -1. The parent is asked to redraw in the new order only if it is a
     * RecceZIndexedViewGroup; other parents are not told.
     */
    public void setZIndex(@NonNull T view, float zIndex) {
        RecceViewGroupManager.setViewZIndex(view, Math.round(zIndex));
        ViewParent parent = view.getParent();
        if (parent instanceof RecceZIndexedViewGroup) {
            ((RecceZIndexedViewGroup) parent).updateDrawingOrder();
        }
    }

    @Override
    public void visitBackgroundColor(T view, int backgroundColor) {
        // Views with a common style delegate get the color through it; views without one fall back
        // to the plain View background color.
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBackgroundColor(backgroundColor);
        } else {
            view.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Opacity maps straight to View alpha, with no range check here.
     */
    @Override
    public void visitOpacity(T view, float opacity) {
        view.setAlpha(opacity);
    }

    /**
     * Logs once when the handler is bound and again on each click; the tag map is built once and
     * captured by the listener. Each click sends a "click" event of type 152 to the view's id. If
     * a touch listener from the onTouch props is installed, it consumes the events and this
     * handler does not fire.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void visitOnClick(T view) {
        final HashMap<String, String[]> tag = new HashMap<>();
        tag.put("logan_tags", new String[]{"Recce-Android"});
        LogManager2.logan(TAG + ": visitClick view is " + getName(), tag);

        view.setOnClickListener(v -> {
            LogManager2.logan(TAG + ": onClick  " + getName(), tag);
            RecceUIManagerUtils.getRecceEventDispatcher(view).dispatchToView(RecceEventFactory.create(view.getId(), 152,
                    "click", null));
        });
    }

    /**
     * Hooks shared by all managers, run by handleTouchEvent on a press and on a release; null
     * means nothing runs.
     */
    public static Runnable onViewTouchDownListener;
    public static Runnable onViewTouchUpListener;

    /**
     * Compares getAction() directly, so only a plain first-finger press or last-finger release
     * matches, and the pointer actions of other fingers run neither hook. Returning false leaves
     * the event unconsumed for the view's other handlers.
     */
    private static boolean handleTouchEvent(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (onViewTouchDownListener != null) {
                onViewTouchDownListener.run();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onViewTouchUpListener != null) {
                onViewTouchUpListener.run();
            }
        }

        return false;
    }

    /**
     * Returning true marks the long press as handled, so Android does not also deliver a click
     * when the finger lifts. Each long press sends a "longClick" event of type 153.
     */
    @Override
    public void visitOnLongClick(T view) {
        view.setOnLongClickListener(v -> {
            RecceUIManagerUtils.getRecceEventDispatcher(view).dispatchToView(
                    RecceEventFactory.create(view.getId(), 153,
                            "longClick", null));

            return true;
        });
    }

    /**
     * Pending start-animation flags keyed by view. The map is static, so every manager shares it;
     * visitStartAnim writes a Boolean and recceOnAfterUpdateTransaction reads and removes it.
     */
    public static final Map<View, Object> onAfterUpdateTransactionProps = new HashMap<>();

    /**
     * Only records the flag, and recceOnAfterUpdateTransaction does the starting. A second call
     * before then overwrites the first value.
     */
    @Override
    public void visitStartAnim(T view, boolean startAnim) {
        onAfterUpdateTransactionProps.put(view, startAnim);
    }

    /**
     * A view that is not a RecceAnimSetter, or has no delegate, drops the data silently; the three
     * animation event visitors below use the same guard.
     */
    @Override
    public void visitAnimData(T view, String animData) {
        if (view instanceof RecceAnimSetter) {
            RecceAnim recceAnim = ((RecceAnimSetter) view).getAnimDelegate();
            if (recceAnim != null) {
                recceAnim.bindAnimData(animData);
            }
        }
    }

    /**
     * Only enables the start event in the delegate; the animation itself is not changed.
     */
    @Override
    public void visitOnAnimationStart(T view) {
        if (view instanceof RecceAnimSetter) {
            RecceAnim recceAnim = ((RecceAnimSetter) view).getAnimDelegate();
            if (recceAnim != null) {
                recceAnim.setSupportAnimStartEvent(true);
            }
        }
    }

    @Override
    public void visitOnAnimationEnd(T view) {
        if (view instanceof RecceAnimSetter) {
            RecceAnim recceAnim = ((RecceAnimSetter) view).getAnimDelegate();
            if (recceAnim != null) {
                recceAnim.setSupportAnimEndEvent(true);
            }
        }
    }

    @Override
    public void visitOnAnimationUpdate(T view) {
        if (view instanceof RecceAnimSetter) {
            RecceAnim recceAnim = ((RecceAnimSetter) view).getAnimDelegate();
            if (recceAnim != null) {
                recceAnim.setSupportAnimUpdateEvent(true);
            }
        }
    }

    /**
     * Runs at the end of an update. It installs the collected touch listener first, so that
     * happens even when no animation is pending, and then starts a pending animation with the
     * stored flag. A non-Boolean value is left alone. The entry is removed only after start runs,
     * so a view without a delegate keeps its entry and is checked again on its next update.
     */
    @Override
    public void recceOnAfterUpdateTransaction(T view) {
        updateViewOnTouchListener(view);
        if (onAfterUpdateTransactionProps.size() == 0) {
            return;
        }
        if (view instanceof RecceAnimSetter) {
            Object startAnim = onAfterUpdateTransactionProps.get(view);
            if (startAnim instanceof Boolean) {
                RecceAnim recceAnim = ((RecceAnimSetter) view).getAnimDelegate();
                if (recceAnim != null) {
                    recceAnim.start((boolean) startAnim);
                    onAfterUpdateTransactionProps.remove(view);
                }
            }
        }

    }

    // border edge index: 0 left, 1 top, 2 right, 3 bottom, 4 start, 5 end, 8 all
    @Override
    public void visitBorderEndWidth(T view, float width) {
        // The border visitors have no fallback: without a common style delegate, the value is
        // dropped.
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(5, width);
        }
    }

    @Override
    public void visitBorderStartWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(4, width);
        }
    }

    @Override
    public void visitBorderWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(8, width);
        }
    }

    @Override
    public void visitBorderBottomColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(3, color);
        }
    }

    /**
     * Corners are passed as the ordinal of RecceViewBackgroundDrawable.BorderRadiusLocation, so
     * reordering that enum changes which corner each of these visitors sets.
     */
    @Override
    public void visitBorderBottomEndRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_END.ordinal());
        }
    }

    @Override
    public void visitBorderBottomLeftRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_LEFT.ordinal());
        }
    }

    @Override
    public void visitBorderBottomRightRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_RIGHT.ordinal());
        }
    }

    @Override
    public void visitBorderBottomStartRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.BOTTOM_START.ordinal());
        }
    }

    @Override
    public void visitBorderBottomWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(3, width);
        }
    }

    @Override
    public void visitBorderColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(8, color);
        }
    }

    @Override
    public void visitBorderEndColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(5, color);
        }
    }

    @Override
    public void visitBorderLeftColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(0, color);
        }
    }

    @Override
    public void visitBorderLeftWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(0, width);
        }
    }

    /**
     * Uses the one-argument overload, unlike the per-corner visitors, which also pass a location
     * ordinal.
     */
    @Override
    public void visitBorderRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius);
        }
    }

    @Override
    public void visitBorderRightColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(2, color);
        }
    }

    @Override
    public void visitBorderRightWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(2, width);
        }
    }

    @Override
    public void visitBorderStartColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(4, color);
        }
    }

    /**
     * The style arrives as an int and is turned into its case name by BorderStyle.caseName before
     * it reaches the delegate.
     */
    @Override
    public void visitBorderStyle(T view, int borderStyle) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderStyle(BorderStyle.caseName(borderStyle));
        }
    }

    @Override
    public void visitBorderTopColor(T view, int color) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderColor(1, color);
        }
    }

    @Override
    public void visitBorderTopEndRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.TOP_END.ordinal());
        }
    }

    @Override
    public void visitBorderTopLeftRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.TOP_LEFT.ordinal());
        }
    }

    @Override
    public void visitBorderTopRightRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.TOP_RIGHT.ordinal());
        }
    }

    @Override
    public void visitBorderTopStartRadius(T view, float radius) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderRadius(radius, RecceViewBackgroundDrawable.BorderRadiusLocation.TOP_START.ordinal());
        }
    }

    /**
     * Elevation arrives in dp and is converted to pixels by DensityUtils2 before it is set.
     */
    @Override
    public void visitElevation(T view, float elevation) {
        ViewCompat.setElevation(view, DensityUtils2.dpToPx(elevation));
    }

    /**
     * Installs the listener collected for this view during the visits and removes it from the map,
     * so the next update starts from a fresh listener. For example, an update that only visits
     * onTouchMove replaces the old listener with one that sends touchMove alone. A view with no
     * pending entry keeps its current listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void updateViewOnTouchListener(T view) {
        if (onAfterUpdateViewTouchProps != null) {
            if (onAfterUpdateViewTouchProps.get(view) != null) {
                view.setOnTouchListener(onAfterUpdateViewTouchProps.get(view));
                onAfterUpdateViewTouchProps.remove(view);
            }
        }
    }

    /**
     * Returns the pending listener for a view, creating the map and the listener on first use, so
     * it never returns null. The four onTouch visitors below only switch flags on it.
     */
    private RecceOnTouchListener getViewTouchPropsListener(T view) {
        if (onAfterUpdateViewTouchProps == null) {
            onAfterUpdateViewTouchProps = new HashMap<>();
        }
        if (onAfterUpdateViewTouchProps.get(view) == null) {
            onAfterUpdateViewTouchProps.put(view, new RecceOnTouchListener());
        }
        return onAfterUpdateViewTouchProps.get(view);
    }

    /**
     * Flags are only ever switched on. A flag goes away only when a later update visits some other
     * touch prop and a fresh listener replaces this one.
     */
    @Override
    public void visitOnTouchStart(T view) {
        RecceOnTouchListener recceOnTouchListener = getViewTouchPropsListener(view);
        if (recceOnTouchListener != null) {
            recceOnTouchListener.setOnTouchStart(true);
        }
    }

    @Override
    public void visitOnTouchEnd(T view) {
        RecceOnTouchListener recceOnTouchListener = getViewTouchPropsListener(view);
        if (recceOnTouchListener != null) {
            recceOnTouchListener.setOnTouchEnd(true);
        }
    }

    @Override
    public void visitOnTouchMove(T view) {
        RecceOnTouchListener recceOnTouchListener = getViewTouchPropsListener(view);
        if (recceOnTouchListener != null) {
            recceOnTouchListener.setOnTouchMove(true);
        }
    }

    @Override
    public void visitOnTouchCancel(T view) {
        RecceOnTouchListener recceOnTouchListener = getViewTouchPropsListener(view);
        if (recceOnTouchListener != null) {
            recceOnTouchListener.setOnTouchCancel(true);
        }
    }

    /**
     * One decomposition buffer shared by every instance and call. setTransformProperty resets it
     * before each use, so the results of an earlier matrix cannot carry into the next.
     */
    public static final MatrixMathHelper.MatrixDecompositionContext
            sMatrixDecompositionContext = new MatrixMathHelper.MatrixDecompositionContext();

    /**
     * sqrt(5), about 2.236, multiplied into the camera distance in setTransformProperty.
     */
    public static final float
            CAMERA_DISTANCE_NORMALIZATION_MULTIPLIER = (float) Math.sqrt(5);

    /**
     * Visibility helpers keyed by view id and created lazily; views with the same id share one
     * helper.
     */
    public Map<Integer, RecceViewIntersectionHelper> intersectionHelperMap;

    /**
     * The first call for a view id creates a helper and starts its check on that view. Later calls
     * only pass the new parameters to the existing helper. The helper also receives the map
     * itself. A key mapped to null is left as is, and nothing is updated.
     */
    @Override
    public void visitOnVisibleAreaChange(T view, String onVisibleAreaChange) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        if (intersectionHelperMap == null) {
            intersectionHelperMap = new HashMap<>();
        }
        if (intersectionHelperMap.containsKey(viewId)) {
            RecceViewIntersectionHelper helper = intersectionHelperMap.get(viewId);
            if (helper != null) {
                helper.updateIntersectionParams(onVisibleAreaChange);
            }
        } else {
            RecceViewIntersectionHelper helper = new RecceViewIntersectionHelper(onVisibleAreaChange, intersectionHelperMap);
            helper.startIntersectionCheck(view);
            intersectionHelperMap.put(viewId, helper);
        }

    }

    /**
     * Replaces non-finite values, because the outer test fails for both infinities and NaN. For
     * example, NEGATIVE_INFINITY gives -Float.MAX_VALUE, POSITIVE_INFINITY gives Float.MAX_VALUE,
     * NaN gives 0, and 3.5 is returned unchanged.
     */
    private static float sanitizeFloatPropertyValue(float value) {
        if (!(value >= -Float.MAX_VALUE && value <= Float.MAX_VALUE)) {
            if (value < -Float.MAX_VALUE || value == Float.NEGATIVE_INFINITY) {
                return -Float.MAX_VALUE;
            } else if (value > Float.MAX_VALUE || value == Float.POSITIVE_INFINITY) {
                return Float.MAX_VALUE;
            } else if (Float.isNaN(value)) {
                return 0f;
            }
            throw new IllegalStateException("Invalid float property value: " + value);
        }
        return value;
    }

    /**
     * Splits the matrix into translation, rotation, scale and perspective and sets each one on the
     * view. Only translation is converted from dp to pixels; rotations are passed as degrees and
     * scales as plain factors.
     */
    private static void setTransformProperty(@NonNull View view, double[] matrix) {
        sMatrixDecompositionContext.reset();
        MatrixMathHelper.decomposeMatrix(matrix, sMatrixDecompositionContext);

        // Translation values are clamped before the dp-to-pixel conversion, so an infinite
        // component becomes a very large finite offset.
        view.setTranslationX(
                DensityUtils2.dpToPx(
                        sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.translation[0])));
        view.setTranslationY(
                DensityUtils2.dpToPx(
                        sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.translation[1])));
        // Rotation index 2 goes to setRotation, while 0 and 1 go to the X and Y rotations.
        view.setRotation(sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.rotationDegrees[2]));
        view.setRotationX(sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.rotationDegrees[0]));
        view.setRotationY(sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.rotationDegrees[1]));
        view.setScaleX(sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.scale[0]));
        view.setScaleY(sanitizeFloatPropertyValue((float) sMatrixDecompositionContext.scale[1]));

        double[] perspectiveArray = sMatrixDecompositionContext.perspective;
        // The camera distance is only set when the perspective array reaches index 2; otherwise
        // the view keeps its current distance.
        if (perspectiveArray.length > PERSPECTIVE_ARRAY_INVERTED_CAMERA_DISTANCE_INDEX) {
            float invertedCameraDistance = (float) perspectiveArray[PERSPECTIVE_ARRAY_INVERTED_CAMERA_DISTANCE_INDEX];
            if (invertedCameraDistance == 0) {
                // Default camera distance, before scale multiplier (1280)
                invertedCameraDistance = 0.00078125f;
            }
            // Example: the default 0.00078125 gives -1280, and -0.001 gives 1000.
            float cameraDistance = -1 / invertedCameraDistance;

            // Converts the matrix's perspective to a camera distance; the
            // screen density is squared into it.
            float normalizedCameraDistance = DisplayMetricsHolder.getScreenDisplayMetrics().density
                    * DisplayMetricsHolder.getScreenDisplayMetrics().density
                    * cameraDistance
                    * CAMERA_DISTANCE_NORMALIZATION_MULTIPLIER;
            // Continuing the example, -0.001 at a density of 3 gives 9 × 1000 × 2.236 ≈ 20125. The
            // clamp changes the result only if it is not finite.
            view.setCameraDistance(sanitizeFloatPropertyValue(normalizedCameraDistance));
        }
    }

    /**
     * Receives the matrix as a flat double array and hands it to setTransformProperty.
     */
    @Override
    public void visitTransform(T view, double[] matrix) {
        setTransformProperty(view, matrix);
    }

    @Override
    public void visitBorderTopWidth(T view, float width) {
        ICommonViewStyle commonViewStyle = view.getCommonStyleDelegate();
        if (commonViewStyle != null) {
            commonViewStyle.setBorderWidth(1, width);
        }
    }

    /**
     * Stores the parsed value JSON as a tag and rebuilds the content description only when it has
     * a "text" key, so a value without text keeps the old description. An empty or null value
     * clears both the tag and the content description. Invalid JSON is logged and leaves the
     * earlier tag in place.
     */
    @Override
    public void visitAccessibilityValue(T view, String accessibilityValue) {
        if (TextUtils.isEmpty(accessibilityValue)) {
            view.setTag(R.id.recce_accessibility_value, null);
            view.setContentDescription(null);
            return;
        }
        try {
            JSONObject valueJsonObject = new JSONObject(accessibilityValue);
            view.setTag(R.id.recce_accessibility_value, valueJsonObject);
            if (valueJsonObject.has("text")) {
                updateViewContentDescription(view);
            }
        } catch (JSONException e) {
            // Each catch in the accessibility visitors builds the same tag map and logs the stack
            // trace through LogManager2 instead of rethrowing.
            HashMap<String, String[]> tag = new HashMap<>();
            tag.put("logan_tags", new String[]{"Recce-Android"});

            LogManager2.logan("visitAccessibilityValue parse value exception!" + LogUtils2.stackTraceToString(e), tag);
        }
    }

    /**
     * Joins up to four parts with ", " in a fixed order: label, state phrases, value text, hint.
     * For example, label "Play", states {"busy":true} and hint "Opens player" give "Play, " plus
     * the recce_state_busy_description string plus ", Opens player". If no part exists, the
     * description is left as it was and not cleared.
     */
    private void updateViewContentDescription(@NonNull T view) {
        try {
            // Tags are cast to the types the visitors store. A tag of another type throws
            // ClassCastException, which the catch below logs, and the description is then left
            // unchanged.
            String accessibilityLabelStr = (String) view.getTag(R.id.recce_accessibility_label);
            JSONObject accessibilityStateJson = (JSONObject) view.getTag(R.id.recce_accessibility_state);
            String accessibilityHintStr = (String) view.getTag(R.id.recce_accessibility_hint);
            List<String> descriptionSet = new ArrayList<>();
            JSONObject accessibilityValue = (JSONObject) view.getTag(R.id.recce_accessibility_value);

            if (accessibilityLabelStr != null) {
                descriptionSet.add(accessibilityLabelStr);
            }
            if (accessibilityStateJson != null) {
                for (Iterator<String> it = accessibilityStateJson.keys(); it.hasNext(); ) {
                    String key = it.next();
                    // Only a "checked" string equal to "mixed" adds a phrase. Boolean or other
                    // string values add nothing, and keys other than checked and busy, including
                    // expanded, are skipped here.
                    if (key.equals(STATE_CHECKED)) {
                        boolean ifCheckedIsString = accessibilityStateJson.opt(STATE_CHECKED) instanceof String;
                        if (ifCheckedIsString && TextUtils.equals(STATE_MIXED, accessibilityStateJson.optString(STATE_CHECKED))) {
                            descriptionSet.add(view.getContext().getString(R.string.recce_state_mixed_description));
                        }
                    } else if (key.equals(STATE_BUSY)) {
                        if (accessibilityStateJson.optBoolean(STATE_BUSY)) {
                            descriptionSet.add(view.getContext().getString(R.string.recce_state_busy_description));
                        }
                    }
                }
            }

            // Only the "text" field of the value is read; an empty string adds nothing.
            if (accessibilityValue != null) {
                //暂时只有text
                String text = accessibilityValue.optString("text");
                if (!TextUtils.isEmpty(text)) {
                    descriptionSet.add(text);
                }
            }

             if (accessibilityHintStr != null) {
                descriptionSet.add(accessibilityHintStr);
            }

            // An empty list leaves any earlier description in place.
            if (descriptionSet.size() > 0) {
                view.setContentDescription(TextUtils.join(", ", descriptionSet));
            }
        } catch (Throwable throwable) {
            HashMap<String, String[]> tag = new HashMap<>();
            tag.put("logan_tags", new String[]{"Recce-Android"});

            LogManager2.logan(AbstractRecceBaseViewManager.class.getSimpleName() + " updateViewContentDescription " + " " + LogUtils2.stackTraceToString(throwable), tag);
        }
    }

    /**
     * Empty input returns before anything changes, so earlier states stay. Otherwise "expanded"
     * goes to its own tag, "selected" updates the view, the whole JSON becomes the state tag, and
     * "disabled": false re-enables the view. Any parse or type error, such as a non-boolean
     * "selected", is caught and logged, and the remaining steps are skipped.
     */
    @Override
    public void visitAccessibilityStates(T view, String accessibilityStates) {
        try {
            if (TextUtils.isEmpty(accessibilityStates)) {
                return;
            }
            JSONObject stateJsonObject = new JSONObject(accessibilityStates);

            if (stateJsonObject.has("expanded")) {
                view.setTag(R.id.recce_accessibility_state_expanded, stateJsonObject.getBoolean("expanded"));
            }
            if (stateJsonObject.has("selected")) {
                //需要辅助功能获焦且读屏相关视图变化的事件特殊处理。
                boolean oldSelectedStatus = view.isSelected();
                boolean newSelectedStatus = stateJsonObject.getBoolean("selected");
                view.setSelected(newSelectedStatus);
                // The announcement is made only when a focused view goes from selected to
                // unselected; selecting never announces.
                if (view.isAccessibilityFocused() && oldSelectedStatus && !newSelectedStatus) {
                    view.announceForAccessibility(
                            view.getContext().getString(R.string.recce_state_unselected_description));
                }
            } else {
                // A states object without "selected" resets the view to unselected.
                view.setSelected(false);
            }
            // Stored before the loop below, because updateViewContentDescription reads the states
            // from this tag.
            view.setTag(R.id.recce_accessibility_state, stateJsonObject);

            // 如果当前view为disable状态，需要主动设置enable(true)
            if (stateJsonObject.has("disabled")) {
                // "disabled": true is not applied here; only false changes the view.
                if (!stateJsonObject.getBoolean("disabled")) {
                    view.setEnabled(true);
                }
            }

            // Walks the keys in the order keys() gives them. Each key before the first busy,
            // expanded or string-valued checked key sends a click accessibility event if the view
            // has accessibility focus. That first matching key rebuilds the description once and
            // ends the loop. For example, keys selected then busy send one event and then rebuild.
            for (Iterator<String> iterator = stateJsonObject.keys(); iterator.hasNext(); ) {
                String key;
                if (((key = iterator.next()).equals(STATE_BUSY) || key.equals(STATE_EXPANDED))
                        || (key.equals(STATE_CHECKED) && (stateJsonObject.get(STATE_CHECKED) instanceof String))) {
                    updateViewContentDescription(view);
                    break;
                }
                if (view.isAccessibilityFocused()) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
            }
        } catch (Throwable throwable) {
            HashMap<String, String[]> tag = new HashMap<>();
            tag.put("logan_tags", new String[]{"Recce-Android"});

            LogManager2.logan(AbstractRecceBaseViewManager.class.getSimpleName() + " visitAccessibilityStates:" + LogUtils2.stackTraceToString(throwable), tag);
        }
    }

    /**
     * The role is only stored as a tag; this method does not apply it to the view.
     */
    @Override
    public void visitAccessibilityRole(T view, int role) {
        view.setTag(R.id.recce_accessibility_role, role);
    }

    /**
     * A null label is stored too, and it is then skipped when the description is rebuilt.
     */
    @Override
    public void visitAccessibilityLabel(T view, String accessibilityLabel) {
        view.setTag(R.id.recce_accessibility_label, accessibilityLabel);
        updateViewContentDescription(view);
    }

    /**
     * Same pattern as the label: store, then rebuild. The hint always comes last in the joined
     * description.
     */
    @Override
    public void visitAccessibilityHint(T view, String accessibilityHint) {
        view.setTag(R.id.recce_accessibility_hint, accessibilityHint);
        updateViewContentDescription(view);
    }

    /**
     * Accepts either a JSON array, of which only the first item is kept, or a plain string, which
     * is stored as is when parsing fails. For example, ["title"] and title both store title. An
     * empty array or empty input changes nothing.
     */
    @Override
    public void visitAccessibilityLabelledBy(T view, String accessibilityLabelledBy) {
        if (TextUtils.isEmpty(accessibilityLabelledBy)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(accessibilityLabelledBy);
            if (jsonArray.length() > 0) {
                view.setTag(R.id.recce_labelled_by, jsonArray.optString(0));
            }
        } catch (JSONException e) {
            view.setTag(R.id.recce_labelled_by, accessibilityLabelledBy);
        }
    }

    /**
     * 0, 1 and 2 select none, polite and assertive; any other number leaves the live region
     * unchanged.
     */
    @Override
    public void visitAccessibilityLiveRegion(T view, int accessibilityLiveRegion) {
        if (accessibilityLiveRegion == 0) {
            ViewCompat.setAccessibilityLiveRegion(view,
                    ViewCompat.ACCESSIBILITY_LIVE_REGION_NONE);
        } else if (accessibilityLiveRegion == 1) {
            ViewCompat.setAccessibilityLiveRegion(view,
                    ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        } else if (accessibilityLiveRegion == 2) {
            ViewCompat.setAccessibilityLiveRegion(view,
                    ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
        }
    }

    /**
     * 1, 2, 3 and 0 map to yes, no, no-hide-descendants and auto; other numbers are ignored.
     */
    @Override
    public void visitImportantForAccessibility(T view, int importantForA11y) {
        if (importantForA11y == 1) {
            ViewCompat.setImportantForAccessibility(view,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else if (importantForA11y == 2) {
            ViewCompat.setImportantForAccessibility(view,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else if (importantForA11y == 3) {
            ViewCompat.setImportantForAccessibility(view,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else if (importantForA11y == 0) {
            ViewCompat.setImportantForAccessibility(view,
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }

    /**
     * Stores the actions as a parsed JSONArray tag and clears it on empty input. Invalid JSON is
     * logged and keeps the previous tag.
     */
    @Override
    public void visitAccessibilityActions(T view, String accessibilityActions) {
        try {
            if (TextUtils.isEmpty(accessibilityActions)) {
                view.setTag(R.id.recce_accessibility_actions, null);
                return;
            }
            view.setTag(R.id.recce_accessibility_actions, new JSONArray(accessibilityActions));
        } catch (JSONException e) {
            HashMap<String, String[]> tag = new HashMap<>();
            tag.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("visitAccessibilityActions parse value exception" + LogUtils2.stackTraceToString(e), tag);
        }
    }

    /**
     * Subclasses give their shadow node class, the name used in the click logs of visitOnClick,
     * and how the view is built.
     */
    @Override
    public abstract Class<? extends C> getShadowNodeClass();

    @Override
    public @NonNull
    abstract String getName();

    @Override
    public @NonNull
    abstract T createViewInstance(@NonNull RecceContext2 reactContext);

    /**
     * Extra data is ignored at this level.
     */
    @Override
    public void updateExtraData(@NonNull T view, Object extraData) {
    }

    /**
     * From here to the end, every visitor except visitShadowColor has an empty body. Their props
     * have no effect on the view unless a subclass overrides them.
     */
    @Override
    public void visitHardwareAccelerated(T view, boolean b) {

    }

    @Override
    public void visitDisplay(T view, int value) {

    }

    @Override
    public void visitPosition(T view, int value) {

    }

    @Override
    public void visitOverflow(T view, int value) {

    }

    @Override
    public void visitDirection(T view, int direction) {

    }

    @Override
    public void visitFlex(T view, float flex) {

    }

    @Override
    public void visitFlexGrow(T view, float flexGrow) {

    }

    @Override
    public void visitFlexShrink(T view, float flexShrink) {

    }

    @Override
    public void visitFlexWrap(T view, int flexWrap) {

    }

    @Override
    public void visitFlexDirection(T view, int flexDirection) {

    }

    @Override
    public void visitAlignSelf(T view, int alignSelf) {

    }

    @Override
    public void visitAlignItems(T view, int alignItems) {

    }

    @Override
    public void visitAlignContent(T view, int alignContent) {

    }

    @Override
    public void visitJustifyContent(T view, int justifyContent) {

    }

    /**
     * Size, position, margin and padding props arrive as YGValueData and are also ignored here.
     */
    @Override
    public void visitWidth(T view, YGValueData width) {

    }

    @Override
    public void visitHeight(T view, YGValueData height) {

    }

    @Override
    public void visitMinWidth(T view, YGValueData minWidth) {

    }

    @Override
    public void visitMaxWidth(T view, YGValueData maxWidth) {

    }

    @Override
    public void visitMinHeight(T view, YGValueData minHeight) {

    }

    @Override
    public void visitMaxHeight(T view, YGValueData maxHeight) {

    }

    @Override
    public void visitAspectRatio(T view, float aspectRatio) {

    }

    @Override
    public void visitHtml(T view, String html) {

    }

    @Override
    public void visitLeft(T view, YGValueData left) {

    }

    @Override
    public void visitTop(T view, YGValueData top) {

    }

    @Override
    public void visitRight(T view, YGValueData right) {

    }

    @Override
    public void visitBottom(T view, YGValueData bottom) {

    }

    @Override
    public void visitStart(T view, YGValueData start) {

    }

    @Override
    public void visitEnd(T view, YGValueData end) {

    }

    @Override
    public void visitMarginLeft(T view, YGValueData marginLeft) {

    }

    @Override
    public void visitMarginTop(T view, YGValueData marginTop) {

    }

    @Override
    public void visitMarginRight(T view, YGValueData marginRight) {

    }

    @Override
    public void visitMarginBottom(T view, YGValueData marginBottom) {

    }

    @Override
    public void visitMargin(T view, YGValueData margin) {

    }

    @Override
    public void visitMarginStart(T view, YGValueData marginStart) {

    }

    @Override
    public void visitMarginEnd(T view, YGValueData marginEnd) {

    }

    @Override
    public void visitMarginHorizontal(T view, YGValueData horizontal) {

    }

    @Override
    public void visitMarginVertical(T view, YGValueData vertical) {

    }

    @Override
    public void visitPaddingLeft(T view, YGValueData paddingLeft) {

    }

    @Override
    public void visitPaddingTop(T view, YGValueData paddingTop) {

    }

    @Override
    public void visitPaddingRight(T view, YGValueData paddingRight) {

    }

    @Override
    public void visitPaddingBottom(T view, YGValueData paddingBottom) {

    }

    @Override
    public void visitPadding(T view, YGValueData padding) {

    }

    @Override
    public void visitPaddingStart(T view, YGValueData paddingStart) {

    }

    @Override
    public void visitPaddingEnd(T view, YGValueData paddingEnd) {

    }

    @Override
    public void visitPaddingHorizontal(T view, YGValueData horizontal) {

    }

    @Override
    public void visitPaddingVertical(T view, YGValueData vertical) {

    }

    @Override
    public void visitFlexBasis(T view, YGValueData flexBasis) {

    }

    @Override
    public void visitGap(T view, float gap) {

    }

    @Override
    public void visitRowGap(T view, float rowGap) {

    }

    @Override
    public void visitColumnGap(T view, float columnGap) {

    }

    /**
     * The visitSelf visitors come in string, boolean and number forms, and all of them are empty
     * here.
     */
    @Override
    public void visitSelfAttribute(T view, String selfAttribute) {

    }

    @Override
    public void visitSelfStyle(T view, String selfStyle) {

    }

    @Override
    public void visitSelfCommon(T view, String selfCommon) {

    }

    @Override
    public void visitSelfCustom(T view, String selfCustom) {

    }

    @Override
    public void visitSelfDefine(T view, String selfDefine) {

    }

    @Override
    public void visitSelfUsual(T view, String selfUsual) {

    }

    @Override
    public void visitSelfProperty(T view, String selfProperty) {

    }

    @Override
    public void visitSelfData(T view, String selfData) {

    }

    @Override
    public void visitSelfValue(T view, String selfValue) {

    }

    @Override
    public void visitSelfPreset(T view, String selfPreset) {

    }

    @Override
    public void visitSelfAttributeBool(T view, boolean selfAttribute) {

    }

    @Override
    public void visitSelfStyleBool(T view, boolean selfStyle) {

    }

    @Override
    public void visitSelfCommonBool(T view, boolean selfCommon) {

    }

    @Override
    public void visitSelfCustomBool(T view, boolean selfCustom) {

    }

    @Override
    public void visitSelfDefineBool(T view, boolean selfDefine) {

    }

    @Override
    public void visitSelfUsualBool(T view, boolean selfUsual) {

    }

    @Override
    public void visitSelfPropertyBool(T view, boolean selfProperty) {

    }

    @Override
    public void visitSelfDataBool(T view, boolean selfData) {

    }

    @Override
    public void visitSelfValueBool(T view, boolean selfValue) {

    }

    @Override
    public void visitSelfPresetBool(T view, boolean selfPreset) {

    }

    @Override
    public void visitSelfAttributeNumber(T view, float selfAttribute) {

    }

    @Override
    public void visitSelfStyleNumber(T view, float selfStyle) {

    }

    @Override
    public void visitSelfCommonNumber(T view, float selfCommon) {

    }

    @Override
    public void visitSelfCustomNumber(T view, float selfCustom) {

    }

    @Override
    public void visitSelfDefineNumber(T view, float selfDefine) {

    }

    @Override
    public void visitSelfUsualNumber(T view, float selfUsual) {

    }

    @Override
    public void visitSelfPropertyNumber(T view, float selfProperty) {

    }

    @Override
    public void visitSelfDataNumber(T view, float selfData) {

    }

    @Override
    public void visitSelfValueNumber(T view, float selfValue) {

    }

    @Override
    public void visitSelfPresetNumber(T view, float selfPreset) {

    }

    /**
     * Deprecated visitors with empty bodies; a prop routed to them has no effect.
     */
    @Override
    @Deprecated
    public void visitD18(T view) {

    }

    @Override
    @Deprecated
    public void visitD17(T view) {

    }

    @Override
    @Deprecated
    public void visitD16(T view) {

    }

    @Override
    @Deprecated
    public void visitD15(T view) {

    }

    @Override
    @Deprecated
    public void visitD14(T view) {

    }

    @Override
    @Deprecated
    public void visitD13(T view) {

    }

    @Override
    @Deprecated
    public void visitD12(T view) {

    }

    @Override
    @Deprecated
    public void visitD11(T view) {

    }

    @Override
    @Deprecated
    public void visitD10(T view) {

    }

    @Override
    @Deprecated
    public void visitD9(T view) {

    }

    @Override
    @Deprecated
    public void visitD8(T view) {

    }

    @Override
    @Deprecated
    public void visitD7(T view) {

    }

    @Override
    @Deprecated
    public void visitD6(T view) {

    }

    @Override
    @Deprecated
    public void visitD5(T view) {

    }

    @Override
    @Deprecated
    public void visitD4(T view) {

    }

    @Override
    @Deprecated
    public void visitD3(T view) {

    }

    @Override
    @Deprecated
    public void visitD2(T view) {

    }

    @Override
    @Deprecated
    public void visitD1(T view) {

    }

    /**
     * Text, switch, image, modal and scroll props are empty here; a view manager that needs them
     * overrides them.
     */
    @Override
    public void visitText(T view, String text) {

    }

    @Override
    public void visitColor(T view, int color) {

    }

    @Override
    public void visitTextAlignVertical(T view, int textAlignVertical) {

    }

    @Override
    public void visitIncludeFontPadding(T view, boolean includeFontPadding) {

    }

    @Override
    public void visitNumberOfLines(T view, int numberOfLines) {

    }

    @Override
    public void visitTextDecorationLine(T view, int textDecorationLine) {

    }

    @Override
    public void visitFontSize(T view, float fontSize) {

    }

    @Override
    public void visitFontStyle(T view, int fontStyle) {

    }

    @Override
    public void visitFontFamily(T view, String fontFamily) {

    }

    @Override
    public void visitFontWeight(T view, int fontWeight) {

    }

    @Override
    public void visitLineHeight(T view, float lineHeight) {

    }

    @Override
    public void visitLetterSpacing(T view, float letterSpacing) {

    }

    @Override
    public void visitTextTransform(T view, int textTransform) {

    }

    @Override
    public void visitEllipsizeMode(T view, int ellipsizeMode) {

    }

    @Override
    public void visitTextShadowRadius(T view, float textShadowRadius) {

    }

    @Override
    public void visitTextShadowColor(T view, int textShadowColor) {

    }

    @Override
    public void visitTextAlign(T view, int textAlign) {

    }

    @Override
    public void visitItemBackgroundColor(T view, int itemBackgroundColor) {

    }

    @Override
    public void visitPressedBackgroundColor(T view, int pressedBackgroundColor) {

    }

    @Override
    public void visitBackfaceVisibility(T view, int backfaceVisibility) {

    }

    @Override
    public void visitPresentationStyle(T view, int presentationStyle) {

    }

    @Override
    public void visitOnRequestClose(T view) {

    }

    @Override
    public void visitOnShow(T view) {

    }

    @Override
    public void visitOnDismiss(T view) {

    }

    @Override
    public void visitValue(T view, boolean value) {

    }

    @Override
    public void visitThumbColor(T view, int thumbColor) {

    }

    @Override
    public void visitTrackColorOn(T view, int trackColorOn) {

    }

    @Override
    public void visitTrackColorOff(T view, int trackColorOff) {

    }

    @Override
    public void visitTintColor(T view, int tintColor) {

    }

    @Override
    public void visitThumbSize(T view, float thumbSize) {

    }

    @Override
    public void visitResizeMode(T view, int resizeMode) {

    }

    @Override
    public void visitSource(T view, String source) {

    }

    @Override
    public void visitTransparent(T view, boolean transparent) {

    }

    @Override
    public void visitAnimationType(T view, int animationType) {

    }

    @Override
    public void visitLoadingText(T view, String loadingText) {

    }

    @Override
    public void visitLoadingType(T view, int loadingType) {

    }

    @Override
    public void visitEnable(T view, boolean enabled) {

    }

    /**
     * The accessibility props from here on are ignored, unlike the accessibility visitors above,
     * which store tags or set view state.
     */
    @Override
    public void visitAccessibilityViewIsModal(T view, boolean value) {

    }

    @Override
    public void visitAccessibilityElementsHidden(T view, boolean value) {

    }

    @Override
    public void visitAccessibilityLanguage(T view, String value) {

    }

    @Override
    public void visitAccessibilityIgnoresInvertColors(T view, boolean value) {

    }

    @Override
    public void visitAccessible(T view, boolean accessibility) {

    }

    @Override
    public void visitOnAccessibilityEscape(T view) {

    }

    @Override
    public void visitOnMagicTap(T view) {

    }

    @Override
    public void visitOnAccessibilityAction(T view) {

    }

    @Override
    public void visitOnAccessibilityTap(T view) {

    }

    @Override
    public void visitData(T view, String data) {

    }

    @Override
    public void visitCustomEvent(T view, String customEvent) {

    }

    @Override
    public void visitIsShow(T view, boolean isShow) {

    }

    @Override
    public void visitDisableIntervalMomentum(T view, boolean disableIntervalMomentum) {

    }

    @Override
    public void visitPagingEnabled(T view, boolean pagingEnabled) {

    }

    @Override
    public void visitPersistentScrollbar(T view, boolean persistentScrollbar) {

    }

    @Override
    public void visitDecelerationRate(T view, float decelerationRate) {

    }

    @Override
    public void visitScrollEnabled(T view, boolean scrollEnabled) {

    }

    @Override
    public void visitShowsVerticalScrollIndicator(T view, boolean showsVerticalScrollIndicator) {

    }

    @Override
    public void visitShowsHorizontalScrollIndicator(T view, boolean showsHorizontalScrollIndicator) {

    }

    @Override
    public void visitSnapToInterval(T view, float snapToInterval) {

    }

    @Override
    public void visitSnapToEnd(T view, boolean snapToEnd) {

    }

    @Override
    public void visitSnapToStart(T view, boolean snapToStart) {

    }

    @Override
    public void visitOverScrollMode(T view, int overScrollMode) {

    }

    @Override
    public void visitFadingEdgeLength(T view, float fadingEdgeLength) {

    }

    @Override
    public void visitStatusBarTranslucent(T view, boolean statusBarTranslucent) {

    }

    @Override
    public void visitOnLayout(T view) {

    }

    /**
     * visitDisabled is empty; within this class, only visitAccessibilityStates changes the enabled
     * state, and only to enable.
     */
    @Override
    public void visitDisabled(T view, boolean disabled) {

    }

    /**
     * Shadow opacity, radius and offset have no effect here; the shadow color is the only shadow
     * prop applied.
     */
    @Override
    public void visitShadowOpacity(T view, float shadowOpacity) {

    }

    @Override
    public void visitShadowRadius(T view, float shadowRadius) {

    }

    /**
     * Outline shadow colors exist only from API 28 (P), so on older versions the color is dropped.
     * Ambient and spot shadows get the same color, and they only show when the view casts a
     * shadow, for example through visitElevation.
     */
    @Override
    public void visitShadowColor(T view, int shadowColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineAmbientShadowColor(shadowColor);
            view.setOutlineSpotShadowColor(shadowColor);
        }
    }

    @Override
    public void visitShadowOffset(T view, double[] shadowOffset) {

    }
}
