/*
 * Builds and drives a native popup page container. A separate root view holds a pass-through
 * container whose children are an overlay node and a popup node. The popup is styled through
 * shadow nodes by position, rounding, overlay and custom style, then slid or faded in and out.
 * show(boolean) stores the flag and calls update(), which moves the shared AtomicInteger state
 * through its transitions, applies styles on the native modules queue, and flushes them with
 * batchId. A UI-update listener then attaches the root view and starts the entry animation.
 * Root-view touch handling closes the popup on overlay taps and, when enabled, on downward swipes.
 */
package com.meituan.msc.mmpviews.pagecontainer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.dev.aop.RootViewAop;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.modules.page.widget.MultiLayerPage;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.BaseDynamicComponent;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.UIEventListener;
import com.meituan.msc.views.MSCRNView;
import com.meituan.msc.views.RNRootView;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one page container shadow node; it owns the popup's shadow nodes, the
 * pass-through fields and the transition state read by both the UI thread and the native modules
 * queue.
 */
@Keep
public class PageContainerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Opening goes hide, set initial style, animation, show; closing goes show, leave, hide; a
     * reopen during the exit goes leave, set show style, show.
     */
    public static final int STATE_HIDE = 1;
    public static final int STATE_SET_INITIAL_STYLE = 3;
    public static final int STATE_ANIMATION = 4;
    public static final int STATE_SET_SHOW_STYLE = 5;
    public static final int STATE_SHOW = 6;
    public static final int STATE_LEAVE = 7;

    public static final String TAG = "PageContainerHelper";
    public static final String CENTER = "center";
    public static final String TOP = "top";
    public static final String BOTTOM = "bottom";
    public static final String RIGHT = "right";

    /**
     * Milliseconds, used for both the popup and overlay animations; setDuration replaces it for
     * later animations.
     */
    public static final long DEFAULT_DURATION = 300L;

    static {
        Paladin.record(849337418744355554L);
    }

    /**
     * 当 popup 宿主容器已打开时，判定向下滑动需要达到的最小偏移量
     */
    public static final int criticalA = DensityUtil2.dp2px(10.0);
    /**
     * 当 popup 宿主容器已打开时，判定向下滑动，左右滑动应小于的偏移量
     */
    public static final int criticalB = DensityUtil2.dp2px(3.0);
    /**
     * Fixed tags for this helper's own root, pass-through container, overlay and popup views;
     * batchId is not a view tag but the id given to flushUpdates and matched in
     * showRootViewListener.
     */
    public int rootTag = 100000000;
    public int containerTag = 100000001;
    public int overlayTag = 100000002;
    public int popupTag = 100000003;
    public int batchId = 100000004;

    /**
     * Built once by generateView and added to or removed from the page's container root on each
     * show and hide.
     */
    public MSCRNView mRNView;

    /**
     * Events are dispatched with this node's tag; the other three nodes are created in
     * initPopupNodes, and overlayNode is replaced when setOverlay re-adds the overlay.
     */
    public ShadowNode pageContainerNode;
    public ShadowNode containerNode;
    public ShadowNode overlayNode;
    public ShadowNode popupNode;

    public MSCContext reactContext;

    // 透传的参数
    public boolean show;
    /**
     * Setters below refuse changes during a transition; a null or empty position becomes bottom in
     * setPopupStyle.
     */
    public long duration = DEFAULT_DURATION;
    public boolean overlay = true;
    public String position;
    public boolean round;
    public boolean closeOnSlideDown;
    public String overlayStyle;
    public String customStyle;

    public PageContainerView pageContainerView;

    //region state
    public AtomicInteger mState = new AtomicInteger(STATE_HIDE);

    /**
     * Registered by setStyles after each flush, and it removes itself once it acts. In the
     * initial-style state it waits for the popup view's next pre-draw, when shadow layout is
     * ready, to place the popup off-screen and start the entry animation. In the set-show-style
     * state the root view is still attached from before, so it only marks the state as show.
     */
    public StateCallback showRootViewListener = new StateCallback(new Runnable() {
        @Override
        public void run() {

            // With the feature on, UI updates from other flushes are skipped and the listener
            // stays registered until the update carrying batchId arrives.
            if (MSCRenderPageConfig.isFeatureEnabledByDefault(reactContext, PageRenderConfigProvider.getInstance())
                    && showRootViewListener.getLastState() != batchId) {
                return;
            }
            // Removed only after the batch check, so each setStyles call produces at most one run
            // of the switch.
            reactContext.getUIManagerModule().removeUIEventListener(showRootViewListener);
            switch (getState()) {
                case STATE_SET_INITIAL_STYLE: {
                    final View popupView = reactContext.getUIImplementation().findViewByTag(popupTag);
                    if (popupView == null) {
                        return;
                    }
                    popupView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing itself first makes the placement and animation run once,
                            // and returning true lets this frame draw.
                            popupView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Placing before animate means the first drawn frame already shows the
                            // popup at its start point.
                            setInitialPopupViewPosition(popupView);
                            animate(true);
                            return true;
                        }
                    });
                    // The pre-draw listener is registered before attaching, so the draw caused by
                    // attaching the root view triggers it.
                    showContainerRootView();
                    break;
                }
                case STATE_SET_SHOW_STYLE:
                    updateState(STATE_SHOW);
                    break;
            }
        }
    });

    //endregion

    public void initContainer() {
        // Needs reactContext, so it is only called from setReactContext.
        mRNView = generateView();
        initPopupNodes();
    }

    /**
     * Must be called before any show; it builds the view tree and registers a back-press handler
     * that closes the popup and consumes back while show is true, and passes it on otherwise.
     */
    public void setReactContext(MSCContext reactContext) {
        this.reactContext = reactContext;
        initContainer();
        reactContext.getRuntimeDelegate().addPageLifecycleCallbackObserver(new IPageLifecycleCallback() {
            @Override
            public boolean onBackPressed(int pageIndex, final PageInfo2 pageInfo) {
                if (show) {
                    // During a transition setShow refuses the change, so update sees show still
                    // true and returns; back is still reported as handled.
                    show(false);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Only stores the node; reactContext stays null until setReactContext.
     */
    public PageContainerHelper(ShadowNode pageContainerNode) {
        this.pageContainerNode = pageContainerNode;
    }

    /**
     * Creates the root view once with rootTag, registers it with the UI implementation and starts
     * the named application with no props; later calls return the same view.
     */
    public MSCRNView generateView() {
        if (mRNView == null) {
            mRNView = new MSCRNView(reactContext);
            RNRootView view = createRootView();
            view.setRootViewTag(rootTag);
            view.setReactContext(reactContext);
            mRNView.setReactRootView(view);
            mRNView.init(reactContext.runtime, null);
            reactContext.getUIImplementation().registerRootView(view, view.getRootViewTag(), reactContext);
            mRNView.getReactRootView().startReactApplication("MSCPageContainer", null);
        }
        return mRNView;
    }

    /**
     * Builds the tree root, then container, then overlay and popup. The popup starts with empty
     * props and gets its classes in setPopupStyle.
     */
    private void initPopupNodes() {
        // popup 容器
        JSONObject popupStyleJSON = new JSONObject();
        reactContext.getUIImplementation().createView(popupTag, "MSCView", rootTag, new MSCReadableMap(popupStyleJSON));
        popupNode = reactContext.getUIImplementation().getShadowNode(popupTag);

        //遮罩
        overlayNode = createOverlayNode();


        //点透容器
        JSONObject containerStyle = new JSONObject();
        try {
            // A column flex box of full viewport width and parent height; eventThrough is set so
            // touches outside the popup can reach views below.
            String attr = "display:flex;flex-direction:column;width:100vw;height:100%;position:relative;";
            containerStyle.put("style", attr);
            containerStyle.put("eventThrough", true);
        } catch (JSONException e) {
            // On a JSON error the view is still created with whatever props were put before the
            // failure.
            ReporterLogger.logError(TAG, e, "initPopupNodes");
        }
        reactContext.getUIImplementation().createView(containerTag,  "MSCView", rootTag, new MSCReadableMap(containerStyle));
        containerNode = reactContext.getUIImplementation().getShadowNode(containerTag);

        // layout popup 容器
        JSONArray containerChilds = new JSONArray();
        // Overlay goes first, at index 0, so it is drawn beneath the popup; setOverlay relies on
        // this index when removing it.
        containerChilds.put(overlayTag);
        containerChilds.put(popupTag);
        reactContext.getUIImplementation().setChildren(containerTag, new MSCReadableArray(containerChilds));

        // layout 点透容器
        JSONArray rootChilds = new JSONArray();
        rootChilds.put(containerTag);
        reactContext.getUIImplementation().setChildren(rootTag, new MSCReadableArray(rootChilds));
    }

    /**
     * Creates, or recreates under the same overlayTag, the overlay view with its fixed class;
     * setOverlay calls it again when the overlay is re-added.
     */
    private ShadowNode createOverlayNode() {
        JSONObject overlayStyle = new JSONObject();
        try {
            overlayStyle.put("class", "msc_native_page_container_overlay");
        } catch (JSONException e) {
            ReporterLogger.logError(TAG, e, "createOverlayNode");
        }
        reactContext.getUIImplementation().createView(overlayTag, "MSCView", rootTag, new MSCReadableMap(overlayStyle));
        return reactContext.getUIImplementation().getShadowNode(overlayTag);
    }

    /**
     * True only for top, bottom, right and center; null gives false because the constants are the
     * receivers of equals.
     */
    private boolean isPositionValid() {
        return isVerticalDirection() || RIGHT.equals(position) || CENTER.equals(position);
    }

    private boolean isVerticalDirection() {
        return TOP.equals(position) || BOTTOM.equals(position);
    }

    /**
     * Runs on the native modules queue before the flush. The inline style is cleared first so an
     * earlier custom style does not stay. Any other position leaves the class name unchanged.
     * Otherwise the class name is replaced, then the round class is added once or removed, for top
     * and bottom only.
     */
    private void setPopupStyle() {
        if (popupNode == null) {
            return;
        }
        popupNode.setStyle("");
        if (TextUtils.isEmpty(position)) {
            position = BOTTOM;
        }

        if (isPositionValid()) {
            StringBuilder className = new StringBuilder();
            // For position "top" the class name becomes "msc_native_page_container_popup
            // msc_native_page_container_popup_top".
            className.append("msc_native_page_container_popup ").append(new StringBuilder().append("msc_native_page_container_popup_").append(position).toString());
            popupNode.setClassName(className.toString());
        }

        // 如果有外部样式，将外部样式设置到style中
        if (!TextUtils.isEmpty(customStyle)) {
            // Custom style replaces the whole inline style rather than merging with it.
            popupNode.setStyle(customStyle);
        }

        // Right and center never get a round class.
        if (!isVerticalDirection()) {
            return;
        }

        String round = "top".equals(position) ? "msc_native_page_container_top_popup_round" : "msc_native_page_container_bottom_popup_round";
        if (this.round) {
            addClasses(popupNode, round);
        } else {
            removeClass(popupNode, round);
        }
    }

    /**
     * Keeps the overlay child in step with the overlay flag, using the container node's overlay
     * mode as the branch comments describe; overlayStyle is applied only while the overlay is on.
     */
    private void setOverlay() {
        if (overlayNode == null || containerNode == null) {
            return;
        }
        if (overlay) {
            // 在未开启遮罩的情况下，新增遮罩
            if (containerNode.getOverlayMode() == 1) {
                overlayNode = createOverlayNode();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(overlayTag);
                JSONArray jsonArray1 = new JSONArray();
                jsonArray1.put(0);
                // Adds overlayTag back at index 0 so it stays beneath the popup.
                reactContext.getUIImplementation().manageChildren(containerTag, null, null, new MSCReadableArray(jsonArray), new MSCReadableArray(jsonArray1), null);
            }
            if (!TextUtils.isEmpty(overlayStyle)) {
                overlayNode.setStyle(overlayStyle);
            }
        } else {
            // 在开启遮罩的情况下，删除遮罩
            if (containerNode.getOverlayMode() == 2) {
                JSONArray jsonArray1 = new JSONArray();
                jsonArray1.put(0);
                // Removes the child at index 0, which is where the overlay is always placed.
                reactContext.getUIImplementation().manageChildren(containerTag, null, null, null, null, new MSCReadableArray(jsonArray1));
            }
        }
    }

    /**
     * The new value is dropped while a transition is in progress, but update still runs with the
     * current flag.
     */
    public void show(boolean show) {
        setShow(show);
        update();
    }

    /**
     * Opening is ignored while a transition is in progress. Hide becomes set initial style, leave
     * becomes set show style, and show stays as it is; styles are then re-applied and the listener
     * finds no case to run. Closing only runs after a first show and from the show state, so a
     * hide during the entry animation is ignored.
     */
    public void update() {
        int state = getState();
        if (show) {
            if (isShowing()) {
                return;
            }
            if (state == STATE_HIDE) {
                updateState(STATE_SET_INITIAL_STYLE);
            }
            if (state == STATE_LEAVE) {
                updateState(STATE_SET_SHOW_STYLE);
            }
            firstShown = true;
            dispatchEvent(1);
            // Styles touch shadow nodes and flush them, so they run on the native modules queue.
            reactContext.runOnNativeModulesQueueThread(new Runnable() {
                @Override
                public void run() {
                    setStyles();
                }
            });
        } else {
            if (!firstShown || state != STATE_SHOW) {
                return;
            }
            updateState(STATE_LEAVE);
            dispatchEvent(4);
            reactContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    // Exit animation touches views, so it is posted to the UI queue.
                    animate(false);
                }
            });
        }
    }

    /**
     * The listener is added after flushing with batchId, and it waits for the UI update with that
     * id before acting.
     */
    private void setStyles() {

        setOverlay();
        setPopupStyle();
        reactContext.getUIManagerModule().flushUpdates(batchId);
        reactContext.getUIManagerModule().addUIEventListener(showRootViewListener);
    }

    /**
     * Uses the shadow node's layout to put the popup just outside its final box. With top=400 and
     * height=300, bottom places it at 700..1000 and top at 100..400; right shifts it by its width,
     * and center keeps it in place but transparent. Any other string gets the bottom placement.
     */
    private void setInitialPopupViewPosition(View popupView) {
        ShadowNode popupShadowNode = reactContext.getUIImplementation().getShadowNode(popupTag);
        int left = (int) popupShadowNode.getLeft();
        int top = (int) popupShadowNode.getTop();
        int width = (int) popupShadowNode.getWidth();
        int height = (int) popupShadowNode.getHeight();
        int right = left + width;
        int bottom = top + height;

        switch (position) {
            case CENTER:
                popupView.setAlpha(0);
                popupView.layout(left, top, right, bottom);
                break;
            case BOTTOM:
            default:
                popupView.setAlpha(1);
                popupView.layout(left, bottom, right, bottom + height);
                break;
            case TOP:
                popupView.setAlpha(1);
                popupView.layout(left, top - height, right, bottom - height);
                break;
            case RIGHT:
                popupView.setAlpha(1);
                popupView.layout(right, top, right + width, bottom);
                break;
        }
    }

    /**
     * Set by the first show request; closing is ignored until then, and setPosition reads it.
     */
    public boolean firstShown = false;
    /**
     * Cached host found by getContainerRoot; stays null if the page has no such ancestor.
     */
    public FrameLayout mContainerRoot = null;

    /**
     * Last positions give per-move deltas, down positions give the total swipe and tap distance,
     * and the flag is armed on down while shown and cleared when a swipe closes the popup.
     */
    public int mLastMotionX;
    public int mLastMotionY;

    public int mDownX;
    public int mDownY;
    public boolean shouldCloseWhenSlideDown = false;

    /**
     * If no host is found the root view is never attached, and the pre-draw listener that starts
     * the entry animation never fires.
     */
    private void showContainerRootView() {
        if (mContainerRoot == null) {
            mContainerRoot = getContainerRoot();
        }
        if (mContainerRoot == null) {
            return;
        }
        mContainerRoot.addView(mRNView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Requires the popup view, and also the overlay view when overlay is on; otherwise it returns
     * with no event and no state change. Entering switches to the animation state, while leaving
     * keeps the leave state that update set. Center fades alpha; the others animate the top or
     * left edge from the shadow layout.
     */
    private void animate(final boolean entering) {
        final View popupView = reactContext.getUIImplementation().findViewByTag(popupNode.getTag());
        final View overlayView = overlay ? reactContext.getUIImplementation().findViewByTag(overlayNode.getTag()) : null;
        if (popupView == null || (overlay && overlayView == null)) {
            return;
        }

        dispatchEvent(entering ? 2 : 5);
        if (entering) {
            updateState(STATE_ANIMATION);
        }
        if (CENTER.equals(position)) {
            popupView.animate().alpha(entering ? 1 : 0).setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animationEnd(entering);
                        }
                    }).start();
        } else {
            ShadowNode popupShadowNode = reactContext.getUIImplementation().getShadowNode(popupTag);
            int left = (int) popupShadowNode.getLeft();
            int top = (int) popupShadowNode.getTop();
            int width = (int) popupShadowNode.getWidth();
            int height = (int) popupShadowNode.getHeight();

            int startValue = 0;
            int endValue = 0;
            // With top=400 and height=300, bottom entering runs 700 to 400 and leaving runs 400 to
            // 700; top uses 100 and 400 the same way.
            switch (position) {
                case TOP:
                    startValue = entering ? top - height : top;
                    endValue = entering ? top : top - height;
                    break;
                case BOTTOM:
                    startValue = entering ? top + height : top;
                    endValue = entering ? top : top + height;
                    break;
                case RIGHT:
                    startValue = entering ? left + width : left;
                    endValue = entering ? left : left + width;
                    break;
            }
            ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
            final int finalLeft = left;
            final int finalTop = top;
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    // Vertical positions move the top edge and keep the size; right moves the left
                    // edge.
                    if (isVerticalDirection()) {
                        popupView.layout(finalLeft, animatedValue, finalLeft + width, animatedValue + height);
                    } else if (RIGHT.equals(position)) {
                        popupView.layout(animatedValue, finalTop, animatedValue + width, finalTop + height);
                    }
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only the popup animation calls animationEnd; the overlay fade has no end
                    // listener.
                    animator.removeListener(this);
                    animationEnd(entering);
                }
            });
            animator.start();
        }
        // The overlay fades over the same duration, in step with the popup.
        if (overlay && overlayView != null) {
            overlayView.animate().alpha(entering ? 1 : 0).setDuration(duration).start();
        }
    }

    /**
     * Ignores stale ends: an entry end when already shown, or an exit end once the state has left
     * leave. If show(true) arrives mid-exit, the state goes to set show style and then show, so
     * this end skips removing the root view.
     */
    private void animationEnd(boolean entering) {
        int expectedState = getState();
        if ((entering && expectedState == STATE_SHOW) || (!entering && expectedState != STATE_LEAVE)) {
            return;
        }
        dispatchEvent(entering ? 3 : 6);
        if (!entering) {
            // Removed before the state returns to hide, so the next opening adds it again in
            // showContainerRootView.
            removeContainerRootView();
        }
        updateState(entering ? STATE_SHOW : STATE_HIDE);
    }

    /**
     * The root view reports each measured size to the UI implementation so the popup tree lays out
     * to the host size, and it holds the close-on-tap and close-on-swipe logic.
     */
    private RNRootView createRootView() {
        return new RNRootView(reactContext) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                RootViewAop.beginMeasure(this, widthMeasureSpec, heightMeasureSpec);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Root size updates belong to the shadow tree, so they are posted to the native
                // modules queue.
                reactContext.runOnNativeModulesQueueThread(new Runnable() {
                    @Override
                    public void run() {
                        reactContext.getUIImplementation()
                                .updateRootSize(getRootViewTag(), getWidthMeasureSpec(), getHeightMeasureSpec());
                    }
                });
                RootViewAop.endMeasure(this, widthMeasureSpec, heightMeasureSpec);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // The tag of the view under the finger drives each decision; returning true sends
                // the rest of the gesture to onTouchEvent, where the swipe check runs.
                int state = getState();
                int targetViewTag = BaseDynamicComponent.findViewTagAt(event.getX(), event.getY(), mRNView);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastMotionX = (int) event.getX();
                        mLastMotionY = (int) event.getY();
                        mDownX = (int) event.getX();
                        mDownY = (int) event.getY();
                        if (!shouldCloseWhenSlideDown && closeOnSlideDown && state == STATE_SHOW) {
                            shouldCloseWhenSlideDown = true;
                        }
                        return super.onInterceptTouchEvent(event);
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are taken from the previous event, not from the down point.
                        float diffX = event.getX() - mLastMotionX;
                        float diffY = event.getY() - mLastMotionY;
                        mLastMotionX = (int) event.getX();
                        mLastMotionY = (int) event.getY();
                        if (!closeOnSlideDown) {
                            return super.onInterceptTouchEvent(event);
                        } else if (diffY < 0) {
                            return super.onInterceptTouchEvent(event);
                        } else if (canChildScroll(diffX, diffY)) {
                            return super.onInterceptTouchEvent(event);
                        } else if (overlay || !isVerticalDirection() || state != STATE_SHOW || targetViewTag != containerTag && targetViewTag != rootTag) {
                            return true;
                        } else {
                            return super.onInterceptTouchEvent(event);
                        }
                    case MotionEvent.ACTION_CANCEL:
                        return super.onInterceptTouchEvent(event);
                    case MotionEvent.ACTION_UP:
                        // A tap on the overlay while shown dispatches the overlay event, then
                        // closes; returning false still lets children see the up event.
                        if (overlay && state == STATE_SHOW && targetViewTag == overlayTag && isTapEvent(event)) {
                            dispatchEvent(7);
                            show(false);
                            return false;
                        }
                    // An up event that is not an overlay tap falls through to here.
                    default:
                        return super.onInterceptTouchEvent(event);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                TouchMoveAspect.onTouchMove(this, ev);
                if (getState() != STATE_SHOW) {
                    return super.onTouchEvent(ev);
                }
                int targetViewTag = BaseDynamicComponent.findViewTagAt(ev.getX(), ev.getY(), mRNView);

                if (!overlay && (targetViewTag == containerTag || targetViewTag == rootTag)) {
                    return false;
                }
                if (overlay && targetViewTag == overlayTag) {
                    return false;
                }
                if (!closeOnSlideDown) {
                    return super.onTouchEvent(ev);
                }
                if (!shouldCloseWhenSlideDown) {
                    return super.onTouchEvent(ev);
                }
                float diffX = ev.getX() - mDownX;
                float diffY = ev.getY() - mDownY;
                // With criticalA at 20 px and criticalB at 6 px, a move from (100,100) to
                // (104,130) gives diffY 30 and |diffX| 4, so the popup closes.
                if (diffY > criticalA && Math.abs(diffX) < criticalB) {
                    shouldCloseWhenSlideDown = false;
                    show(false);
                    return true;
                }
                return super.onTouchEvent(ev);
            }
        };
    }

    /**
     * Distance in dp from the down point; offsets of 2 dp and 2 dp give about 2.83 and count as a
     * tap, while 3 dp and 1 dp give about 3.16 and do not.
     */
    private boolean isTapEvent(MotionEvent event) {
        double diffX = DensityUtil2.px2dp(event.getX()) - DensityUtil2.px2dp(mDownX);
        double diffY = DensityUtil2.px2dp(event.getY()) - DensityUtil2.px2dp(mDownY);
        double offset = Math.sqrt(Math.pow(Math.abs(diffX), 2) + Math.pow(Math.abs(diffY), 2));
        return offset <= 3;
    }

    /**
     * A downward finger asks whether the first ScrollView in the popup can still scroll toward its
     * top; with no popup view or no ScrollView it returns false, so the swipe may close the popup.
     */
    private boolean canChildScroll(final float diffX, final float diffY) {
        View popupView = reactContext.getUIImplementation().findViewByTag(popupNode.getTag());
        if (popupView == null) {
            return false;
        }
        ScrollView scrollView = findScrollView(popupView);
        if (scrollView == null) {
            return false;
        }
        return diffY > 0 ? scrollView.canScrollVertically(-1) : scrollView.canScrollVertically(1);
    }

    /**
     * Depth-first, pre-order search that returns the first ScrollView instance found; other
     * scrolling containers are not matched.
     */
    private ScrollView findScrollView(View view) {
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                ScrollView scrollView = findScrollView(parent.getChildAt(i));
                if (scrollView != null) {
                    return scrollView;
                }
            }
        }
        return null;
    }

    /**
     * Returns false and keeps the old flag while a transition is in progress.
     */
    public boolean setShow(boolean show) {
        if (!isStateReady()) {
            return false;
        }
        this.show = show;
        return true;
    }

    /**
     * The in-progress states; isStateReady covers the settled states.
     */
    private boolean isShowing() {
        switch (getState()) {
            case STATE_SET_INITIAL_STYLE:
            case STATE_ANIMATION:
            case STATE_SET_SHOW_STYLE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Walks up from the renderer view to the nearest MultiLayerPage and returns the parent of its
     * cover-view container, so the popup root sits beside that container.
     */
    private FrameLayout getContainerRoot() {
        MultiLayerPage multiLayerPage = (MultiLayerPage) findMultiLayerPageAncestor(reactContext.getRuntimeDelegate().getRenderer().getRendererView().getView());
        if (multiLayerPage != null) {
            FrameLayout coverViewContainer = multiLayerPage.getCoverViewContainer();
            return (FrameLayout) coverViewContainer.getParent();
        } else {
            return null;
        }
    }

    private void removeContainerRootView() {
        if (mContainerRoot == null) {
            mContainerRoot = getContainerRoot();
        }
        if (mContainerRoot == null) {
            return;
        }
        // Removes only when attached to this host, so a repeated call does nothing.
        if (mRNView.getParent() == mContainerRoot) {
            mContainerRoot.removeView(mRNView);
        }
    }

    /**
     * Starts from the parent, so the given view itself is never returned.
     */
    public View findMultiLayerPageAncestor(View view) {
        if (view == null) {
            return null;
        }
        View parent = (View) view.getParent();
        if (parent == null) {
            return null;
        } else if (parent instanceof MultiLayerPage) {
            return parent;
        } else {
            return findMultiLayerPageAncestor(parent);
        }
    }

    /**
     * Takes effect on the next animation started.
     */
    public boolean setDuration(long duration) {
        if (!isStateReady()) {
            return false;
        }
        this.duration = duration;
        return true;
    }

    /**
     * Returns false both when refused and when the value is unchanged; the overlay child itself
     * only changes on the next setStyles.
     */
    public boolean setOverlay(boolean overlay) {
        if (!isStateReady()) {
            return false;
        }
        if (this.overlay == overlay) {
            return false;
        }
        this.overlay = overlay;
        return true;
    }

    /**
     * Invalid positions are still stored and return true after being reported to the runtime
     * exception handler. If the popup was shown before and is now hidden, only the show flag is
     * set back to true; nothing opens until update runs.
     */
    public boolean setPosition(String position) {
        if (!isStateReady()) {
            return false;
        }
        this.position = position;
        if (!show && firstShown) {
            setShow(true);
        }
        if (!isPositionValid()) {
            reactContext.getRuntimeDelegate().handleException(new IllegalArgumentException("Invalid position: " + position));
        }
        return true;
    }

    /**
     * Settled states, in which the pass-through setters may change values.
     */
    private boolean isStateReady() {
        switch (getState()) {
            case STATE_SHOW:
            case STATE_LEAVE:
            case STATE_HIDE:
                return true;
            default:
                return false;
        }
    }

    public boolean setRound(boolean round) {
        if (!isStateReady()) {
            return false;
        }
        this.round = round;
        return true;
    }

    /**
     * Not guarded by state, so it takes effect on the next touch even during a transition.
     */
    public void setCloseOnSlideDown(boolean closeOnSlideDown) {
        this.closeOnSlideDown = closeOnSlideDown;
    }

    public boolean setOverlayStyle(String overlayStyle) {
        if (!isStateReady()) {
            return false;
        }
        this.overlayStyle = overlayStyle;
        return true;
    }

    public boolean setCustomStyle(String customStyle) {
        if (!isStateReady()) {
            return false;
        }
        this.customStyle = customStyle;
        return true;
    }

    /**
     * A plain set with no compare; callers check the current state before each transition.
     */
    public void updateState(int state) {
        mState.set(state);
    }

    public int getState() {
        return mState.get();
    }

    /**
     * Copies first because stringToList may return a fixed-size list; List.remove drops only the
     * first match of each name.
     */
    private void removeClasses(ShadowNode node, List<String> removedClazzList) {
        List<String> clazzList = new ArrayList<>(stringToList(node.getClassName()));
        for (String removedClazz : removedClazzList) {
            clazzList.remove(removedClazz);
        }
        node.setClassName(listToString(clazzList));
    }

    private void removeClass(ShadowNode node, String removedClazz) {
        removeClasses(node, Collections.singletonList(removedClazz));
    }

    /**
     * Appends only names not already present, so adding the round class again does not repeat it.
     */
    private void addClasses(ShadowNode node, List<String> addedClazzList) {
        List<String> clazzList = new ArrayList<>(stringToList(node.getClassName()));
        for (String addedClazz : addedClazzList) {
            if (!clazzList.contains(addedClazz)) {
                clazzList.add(addedClazz);
            }
        }
        node.setClassName(listToString(clazzList));
    }

    private void addClasses(ShadowNode node, String addedClazz) {
        addClasses(node, Collections.singletonList(addedClazz));
    }

    /**
     * Stores the id of each UI update before running the runnable, which reads it through
     * getLastState; completion callbacks are ignored.
     */
    private static final class StateCallback implements UIEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int lastState = -1;
        public final Runnable runnable;

        public StateCallback(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void onUIUpdate(int state) {
            if (runnable != null) {
                lastState = state;
                runnable.run();
            }
        }

        private int getLastState() {
            return lastState;
        }

        @Override
        public final void onUIUpdateComplete() {
        }
    }


    /**
     * Splits on whitespace runs, so "a  b" gives [a, b]; null or empty gives an empty list, and a
     * leading space gives an empty first element.
     */
    public static List<String> stringToList(String str) {
        if (str == null || str.isEmpty()) {
            return Arrays.asList(new String[0]);
        }
        return Arrays.asList(str.split("\\s+"));
    }

    /**
     * Joins with single spaces; null or empty gives "".
     */
    public static String listToString(List<String> strings) {
        if (strings == null || strings.isEmpty()) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String value : strings) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(value);
        }
        return stringBuilder.toString();
    }


    /**
     * Events are dropped until this is set.
     */
    public void setPageContainerView(PageContainerView pageContainerView) {
        this.pageContainerView = pageContainerView;
    }

    /**
     * Adds a native child straight to the popup view; it does nothing if the popup view does not
     * exist yet.
     */
    public void addView(View child, int index) {
        ViewGroup parent = (ViewGroup) reactContext.getUIImplementation().findViewByTag(popupTag);
        if (parent == null) {
            return;
        }
        parent.addView(child, index);
    }

    /**
     * Codes 1, 2 and 3 mark the start, animation start and end of an opening, codes 4, 5 and 6 the
     * same for closing, and 7 an overlay tap.
     */
    private void dispatchEvent(int eventType) {
        if (reactContext == null || pageContainerView == null || pageContainerNode == null) {
            return; //可能拿不到ReactContext
        }
        if (reactContext.getUIImplementation().findViewByTag(popupTag) == null) {
            return; //弹窗都没有了，自然不需要向JS侧分发事件
        }
        reactContext.getUIManagerModule().getEventEmitter().receiveEvent(PageContainerEvent.obtain(
                pageContainerNode.getTag(),
                eventType,
                pageContainerView));
    }

    /**
     * Children given to the page container are placed under the popup node; null is ignored.
     */
    public void setChildren(ReadableArray children) {
        if (children != null) {
            reactContext.getUIImplementation().setChildren(popupTag, children);
        }
    }

    /**
     * Applies the change to the popup node and flushes at once with -1, an id showRootViewListener
     * skips when the feature check is on.
     */
    public void manageChildren(ReadableArray viewTagsToAdd, ReadableArray viewTagsToRemove, ReadableArray addTagsWithIndices, ReadableArray tagsToRemove, ReadableArray tagsToDelete) {
        reactContext.getUIImplementation().manageChildren(popupTag, viewTagsToAdd, viewTagsToRemove, addTagsWithIndices, tagsToRemove, tagsToDelete);
        reactContext.getUIManagerModule().flushUpdates(-1);
    }
}
