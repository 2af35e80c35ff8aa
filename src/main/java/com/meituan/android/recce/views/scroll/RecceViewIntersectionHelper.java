/*
 * Measures how much of a target view is visible inside its scrollable ancestors and either the
 * screen or a chosen root view, and sends a "visibleAreaChange" event to that view whenever the
 * visible ratio crosses a configured threshold. Parameters arrive as JSON holding a root, four dp
 * margins and a threshold list; thresholds are sorted and margins converted to px before a
 * RecceStateChangeListener is built. startIntersectionCheck hooks that listener to the view's
 * attach and layout events. On attach it collects ancestors, computes the first ratio, creates an
 * IntersectionCheckListener per live ancestor (registered on Recce scroll views) and fires events
 * for thresholds crossed from zero. Later scrolls and layouts recompute the ratio through
 * checkIntersection and checkThreshold, and detach removes the listeners and the target's entry in
 * the shared attach map.
 */
package com.meituan.android.recce.views.scroll;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;
import com.meituan.android.recce.utils.WindowInsetsUtils;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.root.RecceRootView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The static helpers further down are shared by both listener classes, so their results depend
 * only on their arguments and on the live view tree.
 */
public class RecceViewIntersectionHelper {

  static {
    Paladin.record(-4723890005729311085L);
  }

  /**
   * With root 0 the ratio is clipped against the screen rectangle, while RECCE_ROOT makes the
   * enclosing RecceRootView part of the clipping chain.
   */
  public static final int WINDOW_ROOT = 0;
  public static final int RECCE_ROOT = 1;
  public static final float THRESHOLD_MIN = 0.f;
  public static final float THRESHOLD_MAX = 1.f;
  /**
   * Scroll callbacks arriving sooner than this after a listener's last computation are dropped.
   */
  public static final long MIN_TRIGGER_INTERVAL_MS = 16;
  public static final String ROOT_MARGIN_PARAM = "rootMargin";
  public static final String THRESHOLD_PARAM = "threshold";
  public static final String ROOT_PARAM = "root";

  /**
   * Shared with the caller and keyed by view id; only the JSON constructor sets it, and detach
   * removes the target's entry.
   */
  public Map<Integer, RecceViewIntersectionHelper> mAttachInfoMap;

  /**
   * Stays null when the JSON constructor fails to parse, and in that case startIntersectionCheck
   * does nothing.
   */
  public RecceStateChangeListener mRecceStateChangeListener;

  /**
   * Defaults: screen root, zero margins and a single 0.5 threshold, with no attach map.
   */
  public RecceViewIntersectionHelper() {
    mRecceStateChangeListener = new RecceStateChangeListener(WINDOW_ROOT, new float[]{0, 0, 0, 0}, new float[]{0.5f});
  }

  public RecceViewIntersectionHelper(String params, Map<Integer, RecceViewIntersectionHelper> attachInfoMap) {
    initParams(params, attachInfoMap);
  }

  /**
   * A missing key or non-numeric entry throws, and the whole setup is logged and abandoned,
   * leaving both fields unset.
   */
  private void initParams(String params, Map<Integer, RecceViewIntersectionHelper> attachInfoMap) {
    try {
      JSONObject paramsJSONObject = new JSONObject(params);
      int root = paramsJSONObject.getInt(ROOT_PARAM);
      JSONArray rootMarginJSONArray = paramsJSONObject.getJSONArray(ROOT_MARGIN_PARAM);
      JSONArray threshholdJSONArray = paramsJSONObject.getJSONArray(THRESHOLD_PARAM);
      float[] rootMarginPx = new float[rootMarginJSONArray.length()];
      float[] threshold = new float[threshholdJSONArray.length()];
      for (int i = 0; i < rootMarginJSONArray.length(); i++) {
        rootMarginPx[i] = (float)rootMarginJSONArray.getDouble(i);
      }
      for (int i = 0; i < threshholdJSONArray.length(); i++) {
        threshold[i] = (float)threshholdJSONArray.getDouble(i);
      }
      Arrays.sort(threshold);
      transformToPx(rootMarginPx);
      mRecceStateChangeListener = new RecceStateChangeListener(root, rootMarginPx, threshold);
      mAttachInfoMap = attachInfoMap;
    } catch (Throwable throwable) {
      Map<String, String[]> tags = new HashMap<>();
      tags.put("logan_tags", new String[]{"Recce-Android"});
      LogManager2.logan("RecceViewIntersectionHelper - initParams: " + LogUtils2.stackTraceToString(throwable), tags);
    }
  }

  /**
   * A view that is already attached will not get another attach callback, so the listener's attach
   * handling is invoked directly here.
   */
  public void startIntersectionCheck(View targetView) {
    if (targetView != null && mRecceStateChangeListener != null) {
      targetView.addOnAttachStateChangeListener(mRecceStateChangeListener);
      targetView.addOnLayoutChangeListener(mRecceStateChangeListener);
      if (targetView.isAttachedToWindow()){
        mRecceStateChangeListener.onViewAttachedToWindow(targetView);
      }
    }
  }

  /**
   * Parses exactly as initParams does, then pushes the values into the existing listeners. The
   * ancestor list gathered at attach is kept, so a changed root only affects checkIntersection's
   * id matching until the next attach.
   */
  public void updateIntersectionParams(String params) {
    try {
      JSONObject paramsJSONObject = new JSONObject(params);
      int root = paramsJSONObject.getInt(ROOT_PARAM);
      JSONArray rootMarginJSONArray = paramsJSONObject.getJSONArray(ROOT_MARGIN_PARAM);
      JSONArray threshholdJSONArray = paramsJSONObject.getJSONArray(THRESHOLD_PARAM);
      float[] rootMarginPx = new float[rootMarginJSONArray.length()];
      float[] threshold = new float[threshholdJSONArray.length()];
      for (int i = 0; i < rootMarginJSONArray.length(); i++) {
        rootMarginPx[i] = (float)rootMarginJSONArray.getDouble(i);
      }
      for (int i = 0; i < threshholdJSONArray.length(); i++) {
        threshold[i] = (float)threshholdJSONArray.getDouble(i);
      }
      Arrays.sort(threshold);
      transformToPx(rootMarginPx);
      mRecceStateChangeListener.updateIntersectionParams(root, rootMarginPx, threshold);
    } catch (Throwable throwable) {
      Map<String, String[]> tags = new HashMap<>();
      tags.put("logan_tags", new String[]{"Recce-Android"});
      LogManager2.logan("RecceViewIntersectionHelper - initParams: " + LogUtils2.stackTraceToString(throwable), tags);
    }
  }

  /**
   * Removes the entry keyed by the view id and then drops this helper's reference to the map, so
   * later calls return at once.
   */
  private void clearAttachMapInfo(View view) {
    if (view != null && mAttachInfoMap != null && !mAttachInfoMap.isEmpty()) {
      int targetId = view.getId();
      mAttachInfoMap.remove(targetId);
      mAttachInfoMap = null;
    }
  }

  // Margins are given as top, right, bottom, left in dp.
  private void transformToPx(float[] rootMarginPx) {
    // Only a four-value array is converted in place; any other length is left as given, and
    // applyViewRootMargin ignores arrays shorter than four.
    if (rootMarginPx != null && rootMarginPx.length == 4) {
      for (int i = 0; i < rootMarginPx.length; i++) {
        rootMarginPx[i] = DensityUtils2.dpToPx(rootMarginPx[i]);
      }
    }
  }

  /**
   * Non-static so that detach can reach clearAttachMapInfo; it owns the ancestor list and the
   * check listeners built for the attached target.
   */
  private class RecceStateChangeListener implements
      View.OnAttachStateChangeListener,
      View.OnLayoutChangeListener {

    public int mRoot;
    public float[] mRootMarginPx;
    public float[] mThreshold;
    public Rect mRootRect;
    public Rect mIntersectionRect;
    /**
     * Becomes true only after the posted attach work has built the listeners; it blocks repeat
     * setup and keeps layout changes from acting before then.
     */
    public volatile boolean mInit;
    public ArrayList<WeakReference<View>> mParentViewRefs;
    /**
     * The first listener created, which belongs to the first collected ancestor and so the closest
     * one to the target.
     */
    public IntersectionCheckListener nearestIntersectionCheckListener;
    public List<IntersectionCheckListener> intersectionCheckListeners;

    private RecceStateChangeListener(int root, float[] rootMarginPx, float[] threshold) {
      mParentViewRefs = new ArrayList<>();
      mRoot = root;
      mRootMarginPx = rootMarginPx;
      mThreshold = threshold;
      mIntersectionRect = new Rect();
      mRootRect = new Rect();
      mInit = false;
      nearestIntersectionCheckListener = null;
      intersectionCheckListeners = new ArrayList<>();
    }

    /**
     * A layout change reruns the check through the nearest listener; the coordinates passed on are
     * not read by onScrollChanged, which only recomputes.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
      if (mInit) {
        v.post(()->{
          if (nearestIntersectionCheckListener != null) {
            nearestIntersectionCheckListener.onScrollChanged(left, top, oldLeft, oldTop);
          }
        });
      }
    }

    @Override
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void onViewAttachedToWindow(View v) {
      if (mInit) {
        return;
      }
      v.post(()->{
        WeakReference<View> targetViewRef = new WeakReference<>(v);
        mParentViewRefs = initAllParentToCalculate(v);
        float curIntersection = checkIntersection(mParentViewRefs, targetViewRef, mIntersectionRect, mRootRect, mRoot, mRootMarginPx);
        addScrollListeners(v, mParentViewRefs, curIntersection);
        int count = checkThreshold(THRESHOLD_MIN, curIntersection, mThreshold);
        // Every event in the loop carries the same ratio and rectangles; the count only sets how
        // many are sent.
        while (count-- > 0) {
          dispatchMessage(targetViewRef, mIntersectionRect, mRootRect, curIntersection > THRESHOLD_MIN, curIntersection);
        }
        // Set last, after the nearest listener exists, so layout changes during setup are ignored.
        mInit = true;
      });
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
      // Resetting the flag lets a later reattach rebuild the ancestor list and listeners from
      // scratch.
      mInit = false;
      removeScrollListeners(v, mParentViewRefs);
      nearestIntersectionCheckListener = null;
      intersectionCheckListeners.clear();
      clearAttachMapInfo(v);
    }

    // Collects scrollable ancestors up to the root view selected by mRoot.
    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private ArrayList<WeakReference<View>> initAllParentToCalculate(View view) {
      ArrayList<WeakReference<View>> parentViewList = new ArrayList<>();
      if (view == null) {
        return parentViewList;
      }
      ViewParent parent = view.getParent();
      boolean isInRecceRootView = false;
      while (parent != null && !(parent instanceof RecceRootView)) {
        if (parent instanceof View) {
          int parentId = ((View)parent).getId();
          // A view whose id equals mRoot is added whatever its type and ends the walk; other
          // ancestors are added only when they are ScrollView or HorizontalScrollView.
          if (parentId == mRoot) {
            parentViewList.add(new WeakReference<>((View)parent));
            break;
          }
        }
        if (parent instanceof ScrollView) {
          parentViewList.add(new WeakReference<>((ScrollView)parent));
        } else if (parent instanceof HorizontalScrollView) {
          parentViewList.add(new WeakReference<>((HorizontalScrollView)parent));
        }
        parent = parent.getParent();
      }
      // After a break on the root-id view, parent is that view, which the loop condition
      // guarantees is not a RecceRootView, so the flag stays false.
      if (parent instanceof RecceRootView) {
        isInRecceRootView = true;
      }
      if (isInRecceRootView && mRoot == RECCE_ROOT) {
        parentViewList.add(new WeakReference<>((View)parent));
      }
      return parentViewList;
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private void addScrollListeners(View target, ArrayList<WeakReference<View>> viewArrayList, float curIntersection) {
      if (viewArrayList.isEmpty() || target == null) {
        return;
      }
      int targetId = target.getId();
      for (WeakReference<View> viewRef : viewArrayList) {
        View v = viewRef.get();
        if (v == null) {
          continue;
        }
        IntersectionCheckListener intersectionCheckListener = new IntersectionCheckListener(viewArrayList, new WeakReference<>(target), curIntersection, mRoot, mRootMarginPx, mThreshold);
        if (nearestIntersectionCheckListener == null) {
          nearestIntersectionCheckListener = intersectionCheckListener;
        }
        intersectionCheckListeners.add(intersectionCheckListener);
        // Registration is keyed by the target id, the same key removeScrollListeners uses.
        if (v instanceof RecceScrollView){
          ((RecceScrollView) v).addRecceScrollChangeListener(targetId, intersectionCheckListener);
        } else if (v instanceof RecceHorizontalScrollView) {
          ((RecceHorizontalScrollView) v).addRecceScrollChangeListener(targetId, intersectionCheckListener);
        }
      }
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private void removeScrollListeners(View target, ArrayList<WeakReference<View>> viewArrayList) {
      // Ancestors already collected are skipped; only Recce scroll views have a listener to remove
      // under the target id.
      if (viewArrayList.isEmpty() || target == null) {
        return;
      }
      int targetId = target.getId();
      for (WeakReference<View> viewRef : viewArrayList) {
        View v = viewRef.get();
        if (v == null) {
          continue;
        }
        if (v instanceof RecceScrollView){
          ((RecceScrollView) v).removeRecceScrollChangeListener(targetId);
        } else if (v instanceof RecceHorizontalScrollView) {
          ((RecceHorizontalScrollView) v).removeRecceScrollChangeListener(targetId);
        }
      }
    }

    /**
     * The arrays are shared by reference with every check listener, and stored ratios are left as
     * they are.
     */
    public void updateIntersectionParams(int root, float[] rootMarginPx, float[] threshold) {
      mRoot = root;
      mRootMarginPx = rootMarginPx;
      mThreshold = threshold;
      if (!intersectionCheckListeners.isEmpty()) {
        for (IntersectionCheckListener intersectionCheckListener : intersectionCheckListeners) {
          intersectionCheckListener.updateIntersectionParams(root, rootMarginPx, threshold);
        }
      }
    }
  }

  // Returns the visible ratio of the target view, or -1 if the target view is gone.
  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  public static float checkIntersection(List<WeakReference<View>> viewRefArrayList,
                                        WeakReference<View> targetViewRef,
                                        Rect intersectionRect,
                                        Rect rootRect,
                                        int root,
                                        float[] rootMarginPx) {
    // -1 signals a collected target, distinct from 0, which means fully clipped.
    if (targetViewRef == null || targetViewRef.get() == null) {
      return -1;
    }
    View targetView = targetViewRef.get();
    // Starts from the target's visible rectangle and narrows it by each ancestor's visible
    // rectangle in turn.
    Rect result = new Rect();
    Rect targetViewRect = new Rect();
    targetView.getGlobalVisibleRect(result);
    Iterator<WeakReference<View>> iterator = viewRefArrayList.iterator();
    while (iterator.hasNext()) {
      WeakReference<View> viewRef = iterator.next();
      if (viewRef ==  null || viewRef.get() == null) {
        // The list is shared by the state listener and all check listeners, so dropping a
        // collected ancestor here removes it for all of them.
        iterator.remove();
        continue;
      }
      View view = viewRef.get();
      view.getGlobalVisibleRect(targetViewRect);
      // When an ancestor's id matches a non-zero root, its rectangle is widened by the margins and
      // recorded as the root rectangle before it clips the result.
      if (root != 0 && view.getId() == root) {
        applyViewRootMargin(targetViewRect, rootMarginPx);
        rootRect.set(targetViewRect);
      }
      // setIntersect writes into result only on overlap; with no overlap the intersection is
      // cleared and the ratio is 0.
      boolean intersect = result.setIntersect(targetViewRect, result);
      if (!intersect) {
        intersectionRect.set(0,0,0,0);
        return 0;
      }
    }
    // Root 0 means the screen, with margins, is the last clip.
    if (root == 0) {
      Rect sRect = applyScreenRootMargin(targetView, rootMarginPx);
      rootRect.set(sRect);
      boolean intersect = result.setIntersect(result, sRect);
      if (!intersect) {
        intersectionRect.set(0,0,0,0);
        return 0;
      }
    }
    intersectionRect.set(result);
    // Visible area over the target's full size: a 200x100 target clipped to 200x50 gives 10000 /
    // 20000 = 0.5. A target with zero width or height makes the divisor zero, which in float
    // arithmetic gives NaN or infinity rather than a value in 0..1.
    float intersection = 1.0f * result.height() * result.width() / (1.0f * targetView.getHeight() * targetView.getWidth());
    return intersection;
  }

  /**
   * Margins run top, right, bottom, left and are truncated to int; positive values grow the
   * rectangle and negative ones shrink it. With [10, 0, -20, 0] the rectangle (0, 100, 500, 900)
   * becomes (0, 90, 500, 880).
   */
  private static void applyViewRootMargin(Rect viewRect, float[] rootMarginPx) {
    if (rootMarginPx == null || rootMarginPx.length < 4) {
      return;
    }
    viewRect.top -= (int) rootMarginPx[0];
    viewRect.right += (int) rootMarginPx[1];
    viewRect.bottom += (int) rootMarginPx[2];
    viewRect.left -= (int) rootMarginPx[3];
  }

  private static Rect applyScreenRootMargin(View targetView, float[] rootMarginPx) {
    // Without display metrics, a huge rectangle is returned so the screen step clips nothing.
    if (targetView == null || targetView.getContext() == null || targetView.getContext().getResources() == null || targetView.getContext().getResources().getDisplayMetrics() == null) {
      return new Rect(0,0,Integer.MAX_VALUE,Integer.MAX_VALUE);
    }
    DisplayMetrics dm = targetView.getContext().getResources().getDisplayMetrics();
    int verticalOffset = processVerticalOffset(targetView);
    // The screen rectangle is the display size moved down by the vertical offset.
    Rect screenRect = new Rect(0, verticalOffset, dm.widthPixels, dm.heightPixels + verticalOffset);
    applyViewRootMargin(screenRect, rootMarginPx);
    return screenRect;
  }

  private static int processVerticalOffset(View targetView) {
    // The offset is the status bar height only when the context is a RecceContext2 whose activity
    // runs in multi-window mode on API 24 or later; otherwise it is 0.
    if (targetView != null && targetView.getContext() instanceof RecceContext2) {
      Activity activity = ((RecceContext2)targetView.getContext()).getActivity();
      if (activity == null) {
        return 0;
      }
      boolean isInMultiWindowMode = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {isInMultiWindowMode = activity.isInMultiWindowMode();
      }
      if (isInMultiWindowMode) {
        return WindowInsetsUtils.getStatusBarHeight(targetView);
      }
    }
    return 0;
  }

  // Counts how many thresholds were crossed between the old and the current ratio.
  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  private static int checkThreshold(float oldIntersection, float curIntersection, float[] threshold) {
    // Equal ratios cross nothing, so no event is sent.
    if (threshold == null || threshold.length == 0 || oldIntersection == curIntersection) {
      return 0;
    }
    int count = 0;
    // true means the ratio rose. Rising counts thresholds in (old, cur], and a threshold of
    // exactly 0 also counts when leaving 0, since 0 > old fails at old 0.
    boolean intersectionChanged = curIntersection > oldIntersection;
    if (intersectionChanged) {
      for (int i = 0; i < threshold.length; i++) {
        if (threshold[i] == THRESHOLD_MIN && curIntersection > THRESHOLD_MIN && oldIntersection <= THRESHOLD_MIN) {
          count++;
          continue;
        }
        if (threshold[i] > oldIntersection && threshold[i] <= curIntersection) {
          count++;
        }
      }
    } else {
      // Falling counts thresholds in [cur, old), and a threshold of exactly 1 also counts when
      // dropping from full visibility. With thresholds [0, 0.5, 1], going from 1.0 to 0.4 counts 1
      // and 0.5, giving 2.
      for (int i = threshold.length - 1; i >= 0; i--) {
        if (threshold[i] == THRESHOLD_MAX && curIntersection < THRESHOLD_MAX && oldIntersection >= THRESHOLD_MAX) {
          count++;
          continue;
        }
        if (threshold[i] < oldIntersection && threshold[i] >= curIntersection) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * Each instance keeps its own last ratio and trigger time, so several listeners for one target
   * each compare against their own history.
   */
  private static class IntersectionCheckListener implements OnRecceScrollChangeListener {

    public long mLastTriggerTime;
    public WeakReference<View> mTargetViewRef;
    public List<WeakReference<View>> mParentViewRefs;
    public float mIntersection;
    public int mRoot;
    public float[] mRootMarginPx;
    public float[] mThreshold;
    public Rect mRootRect;
    public Rect mIntersectionRect;

    private IntersectionCheckListener(List<WeakReference<View>> parentViewRefs, WeakReference<View> targetViewRef, float curIntersection, int root, float[] rootMarginPx, float[] threshold) {
      mTargetViewRef = targetViewRef;
      mParentViewRefs = parentViewRefs;
      mIntersection = curIntersection;
      mRoot = root;
      mRootMarginPx = rootMarginPx;
      mThreshold = threshold;
      // Starting the clock at construction means a scroll within 16 ms of setup is dropped.
      mLastTriggerTime = System.currentTimeMillis();
      mIntersectionRect = new Rect();
      mRootRect = new Rect();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
      if (mTargetViewRef == null || mTargetViewRef.get() == null) {
        return;
      }
      long curTime = System.currentTimeMillis();
      // A dropped scroll leaves the stored ratio unchanged, so any crossing is found at the next
      // accepted scroll; with the last run at 100 ms, a scroll at 110 ms is dropped and one at 120
      // ms is handled.
      if (curTime - mLastTriggerTime < MIN_TRIGGER_INTERVAL_MS) {
        return;
      }
      float curIntersection = checkIntersection(mParentViewRefs, mTargetViewRef, mIntersectionRect, mRootRect, mRoot, mRootMarginPx);
      mLastTriggerTime = curTime;
      // The time is already updated, but a collected target leaves the stored ratio unchanged.
      if (curIntersection < 0) {
        return;
      }
      int count = checkThreshold(mIntersection, curIntersection, mThreshold);
      while (count-- > 0) {
        // Here isIntersecting is true when the ratio rose and false when it fell, unlike attach,
        // where it means the ratio is above zero.
        dispatchMessage(mTargetViewRef, mIntersectionRect, mRootRect, curIntersection > mIntersection, curIntersection);
      }
      mIntersection = curIntersection;
    }

    /**
     * New values take effect at the next accepted scroll; the stored ratio is not recomputed.
     */
    public void updateIntersectionParams(int root, float[] rootMarginPx, float[] threshold) {
      mRoot = root;
      mRootMarginPx = rootMarginPx;
      mThreshold = threshold;
    }
  }



  /**
   * Builds one event entry: the target's visible rectangle in global coordinates and the
   * intersection offset from the root rectangle's top-left, sent as event 207 "visibleAreaChange"
   * to the target id. If no root rectangle was ever set it stays empty, so the offsets equal
   * global coordinates. Any failure is logged, not thrown.
   */
  @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
  private static void dispatchMessage(WeakReference<View> targetViewRef, Rect intersectionRect, Rect rootRect, boolean isIntersecting, float intersectionRatio) {
    try {
      if (targetViewRef == null || targetViewRef.get() == null) {
        return;
      }
      View targetView = targetViewRef.get();
      Rect targetRect = new Rect();
      targetView.getGlobalVisibleRect(targetRect);
      JSONObject boundingClientRect = new JSONObject();
      boundingClientRect.put("x", targetRect.left);
      boundingClientRect.put("y", targetRect.top);
      boundingClientRect.put("width", targetRect.width());
      boundingClientRect.put("height", targetRect.height());

      JSONObject intersectionRectJSONObject = new JSONObject();
      if (intersectionRect != null && rootRect != null) {
        intersectionRectJSONObject.put("x", intersectionRect.left - rootRect.left);
        intersectionRectJSONObject.put("y", intersectionRect.top - rootRect.top);
        intersectionRectJSONObject.put("width", intersectionRect.width());
        intersectionRectJSONObject.put("height", intersectionRect.height());
      }

      JSONObject entryJSONObject = new JSONObject();
      entryJSONObject.put("boundingClientRect", boundingClientRect);
      entryJSONObject.put("intersectionRect", intersectionRectJSONObject);
      entryJSONObject.put("intersectionRatio", intersectionRatio);
      entryJSONObject.put("isIntersecting", isIntersecting);
      RecceUIManagerUtils.getRecceEventDispatcher(targetView).dispatchToView(
              RecceEventFactory.createEvent(targetView.getId(),
                      207, "visibleAreaChange",
                      entryJSONObject.toString())
      );
    } catch(Throwable throwable) {
      Map<String, String[]> tags = new HashMap<>();
      tags.put("logan_tags", new String[]{"Recce-Android"});
      LogManager2.logan("RecceViewIntersectionHelper - dispatchMessage: " + LogUtils2.stackTraceToString(throwable), tags);
    }
  }
}
