/*
 * Implements a draggable, pinch-scalable child of an MPMoveAreaView parent that keeps its scaled
 * rectangle inside that parent and reports position and scale changes as MPMoveEvent objects.
 * Touches flow from onInterceptTouchEvent and onTouchEvent into dragBy and setViewPosition, which
 * clamp through clampX and clampY. A release with enough travel may start a fling that
 * computeFling sizes. Programmatic offsets and scale are stored first and replayed once this view
 * and its area have a nonzero height, through one-shot layout listeners and onAddToParent. Move
 * and scale animations run on per-key TimedAnimation runnables posted on this view, and vertical
 * pre-scrolls from an MPNestedScrollView at its top drag this view instead.
 */
package com.meituan.msc.mmpviews.moveable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent2;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.scroll.MPNestedScrollView;
import com.meituan.msc.mmpviews.util.ViewEventNames;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.EventDispatcher;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.util.RenderErrorReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Gesture state is shared between onInterceptTouchEvent and onTouchEvent through touchState and
 * the touch-down fields, so both handlers must keep setting them in step.
 */
public class MPMoveView extends MPViewGroup implements MoveableScaleDetector.ScaleListener, NestedScrollingParent2 {
  public static final String EVENT_TOUCH = "touch";
  public static final String EVENT_OUT_OF_BOUNDS = "out-of-bounds";
  public static final String EVENT_TOUCH_OUT_OF_BOUNDS = "touch-out-of-bounds";
  public static final String EVENT_FRICTION = "friction";
  public static final String TAG = "MPMoveView";
  public static final String EMPTY = "";
  public static final String DIRECTION_ALL = "all";
  public static final String DIRECTION_HORIZONTAL = "horizontal";
  public static final String DIRECTION_VERTICAL = "vertical";
  public static final String DIRECTION_NONE = "none";

  /**
   * move
   */
  public static final String EVENT_MOVE = "move";
  public static final String EVENT_SCALE = "scale";
  public static final float DEFAULT_MIN_SCALE = 0.1f;
  public static final float DEFAULT_MAX_SCALE = 10f;
  public static final int STATE_IDLE = 0;
  public static final int STATE_POINTER_DOWN = 1;
  public static final int STATE_DOWN = 2;
  public static ChangeQuickRedirect changeQuickRedirect;
  public String direction;// 可以移动的方向
  public boolean disabled;// 是否禁用，禁用会忽略用户事件
  public boolean animationEnabled;// 是否启用移动、缩放动画，默认为true
  /**
   * View position and raw pointer position captured on ACTION_DOWN when direction is not none.
   * startX and startY are the fling reference in computeFling, and downRawX and downRawY pick the
   * move axis and decide whether a release travelled more than 2 px.
   */
  public float startX, startY, downRawX, downRawY;
  /**
   * Last requested offset from the layout position, kept so applyHoverClass can replay it after
   * layout.
   */
  public double pendingTranslationX;
  public double pendingTranslationY;
  /**
   * One of STATE_IDLE, STATE_DOWN or STATE_POINTER_DOWN. ACTION_MOVE drags only in STATE_DOWN and
   * feeds the pinch detector only in STATE_POINTER_DOWN, and any up or cancel returns it to idle.
   */
  public int touchState;
  public float touchDownX;
  public float touchDownY;
  /**
   * Wall-clock time of ACTION_DOWN in ms, used as the gesture duration when computing fling speed.
   */
  public long downTime2;

  /**
   * Passed into every MPMoveEvent this view dispatches.
   */
  public boolean scaleEventEnabled;
  /**
   * Set on ACTION_POINTER_DOWN and cleared on ACTION_DOWN, so a gesture that ever had a second
   * finger never flings.
   */
  public boolean multiTouch;
  /**
   * When false, position requests are offset by half the growth of a scaled view so that they
   * place its visual edge.
   */
  public boolean scaleTranslateEnabled;

  /**
   * scale
   */
  public boolean scaleEnabled;
  public float scaleValue;
  public float minScale;
  public float maxScale;
  public float currentScale;
  public MoveableScaleDetector pinchDetector;
  /**
   * True from setScaleValue until cancelHoverStop applies the value, in the branch where
   * scaleValueEnabled is set.
   */
  public boolean scaleValuePending;
  /**
   * Chooses the cancelHoverStop branch: when true the value is clamped and applied once per
   * setScaleValue, otherwise it is applied unclamped on every call.
   */
  public boolean scaleValueEnabled;

  /**
   * laidOut and addedToParent only gate error reports, so a missing move area or zero size is
   * reported only after setup has reached that point.
   */
  public boolean laidOut;
  public boolean addedToParent;

  /**
   * Holds one TimedAnimation per key, EVENT_MOVE or EVENT_SCALE. Each is created on first use with
   * the duration computed from the damping at that moment and reused afterwards, so a later
   * setDamping leaves an existing entry's duration unchanged.
   */
  public Map<String, MPMoveView.TimedAnimation> animators = new HashMap<>();

  // 惯性滑动相关
  public boolean inertiaEnabled = false;
  /**
   * Fling friction. On release, values below 1, including the default 0, are replaced by 2.
   */
  public float friction;
  public float damping = 20f;  // 阻尼系数，默认为20
  public boolean outOfBounds = false;  // 允许移动出可移动区域
  /**
   * Besides marking a fling, it removes the outOfBounds slack in clampX and clampY. ACTION_DOWN
   * clears it.
   */
  public boolean isMoving = false;  // 是否正在移动中（惯性滑动中为 true）
  /**
   * Fixed once per drag to 3 when raw horizontal travel exceeds vertical travel, otherwise to 4,
   * and sent as the MPMoveEvent code. Up, cancel and pointer up reset it.
   */
  public int moveDirection = -1;  // 拖动方向，-1 表示尚未确定

  static {
    Paladin.record(3345350084630162501L);
  }

  /**
   * Starts with no movement direction, scaling off, scale 1 within the 0.1 to 10 range, and
   * animation on.
   */
  public MPMoveView(MSCContext reactContext) {
    super(reactContext);
    direction = DIRECTION_NONE;
    animationEnabled = true;

    // scale
    scaleEnabled = false;
    minScale = DEFAULT_MIN_SCALE;
    maxScale = DEFAULT_MAX_SCALE;
    currentScale = 1.0f;
    scaleValue = 1.0f;
    scaleValuePending = false;

    touchState = STATE_IDLE;

    scaleValueEnabled = ViewEventNames.isAlignmentDisabled(reactContext, "ScaleValue");
    scaleEventEnabled = ViewEventNames.isAlignmentDisabled(reactContext, "ScaleEvent");

    scaleTranslateEnabled = ViewEventNames.isAlignmentDisabled(reactContext, "ScaleTranslate");

    // Replays a pending translation on this view's first layout, then removes itself so it fires
    // only once.
    addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        applyHoverClass();
        MPMoveView.this.removeOnLayoutChangeListener(this);
      }
    });

    // Pinch gestures are reported back to this view's onScale, onScaleBegin and onScaleEnd.
    pinchDetector = new MoveableScaleDetector(reactContext, this);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Records that a layout has happened. It only decides whether a missing area or a zero size
    // gets reported.
    laidOut = true;
  }

  public void setDirection(String direction) {
    // Any other string is ignored, and the previous direction stays.
    if (DIRECTION_ALL.equals(direction) || DIRECTION_HORIZONTAL.equals(direction) || DIRECTION_VERTICAL.equals(direction) || DIRECTION_NONE.equals(direction)) {
      this.direction = direction;
    }
  }

  public void setScaleEnable(boolean enabled) {
    this.scaleEnabled = enabled;
  }

  public void setScaleValue(float value) {
    // Only records the value; cancelHoverStop applies it later.
    this.scaleValuePending = true;
    this.scaleValue = value;
  }

  public void setMinScale(float min) {
    this.minScale = min;
  }

  public void setMaxScale(float max) {
    this.maxScale = max;
  }

  public float getMaxScale() {
    return maxScale;
  }

  public float getMinScale() {
    return minScale;
  }

  private float updateFullClassNames() {
    return scaleValue;
  }

  public void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  /** Whether taps reach the view; a disabled view ignores user events. */
  public boolean isTapEnabled() {
    return !disabled;
  }

  public void setAnimationEnable(boolean enabled) {
    this.animationEnabled = enabled;
  }

  /**
   * Changes only X. The current translationY goes in as the Y request, minus half the growth when
   * scaleTranslateEnabled is false, because applyTranslation adds that half back, so the target Y
   * equals getY() and Y stays put.
   */
  public void setTranslationPositionX(double pendingTranslationX) {
    if (scaleTranslateEnabled) {
      applyTranslation(pendingTranslationX, getTranslationY(), "", true);
    } else {
      float scale = (getScaleY() - 1f) * getHeight() / 2;
      applyTranslation(pendingTranslationX, getTranslationY() - scale, "", true);
    }
  }

  /**
   * Mirror of setTranslationPositionX that changes only Y and keeps the current X the same way.
   */
  public void setTranslationPositionY(double pendingTranslationY) {
    if (scaleTranslateEnabled) {
      applyTranslation(getTranslationX(), pendingTranslationY, "", true);
    } else {
      float scale = (getScaleX() - 1f) * getWidth() / 2;
      applyTranslation(getTranslationX() - scale, pendingTranslationY, "", true);
    }
  }

  /**
   * Both values are offsets from the layout left and top, not absolute coordinates.
   */
  public void setTranslationPosition(double pendingTranslationX, double pendingTranslationY) {
    applyTranslation(pendingTranslationX, pendingTranslationY, "", true);
  }

  /**
   * Turns an offset from the layout position into a target X and Y and moves there. The move is
   * animated when animationEnabled and clamp are both true and immediate otherwise; type becomes
   * the event type string of each resulting position update.
   */
  private void applyTranslation(double pendingTranslationX, double pendingTranslationY, String type, boolean clamp) {
    // Stored before the readiness check, so a request made before layout is kept for
    // applyHoverClass.
    this.pendingTranslationX = pendingTranslationX;
    this.pendingTranslationY = pendingTranslationY;

    // Proceeds only when the move area exists and both it and this view have a nonzero height.
    if (!removeHoverClass()) {
      if (laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null or height is 0";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "setTranslationPosition fail.");
      }
      return;
    }
    View moveArea = getMoveArea();
    if (moveArea == null) {//未添加到parent
      return;
    }
    float translationX, translationY;
    if (scaleTranslateEnabled) {
      translationX = (float) (this.getLeft() + pendingTranslationX);
      translationY = (float) (this.getTop() + pendingTranslationY);
    } else {
      // Adds half the growth so the request places the scaled visual edge. Example: width 100,
      // scale 1.5, left 10 and request 40 give 10 + 40 + 25 = 75, whose visual left is 75 - 25 =
      // 50.
      float dx = (getScaleX() - 1f) * getWidth() / 2;
      float dy = (getScaleY() - 1f) * getHeight() / 2;
      translationX = (float) (this.getLeft() + pendingTranslationX + dx);
      translationY = (float) (this.getTop() + pendingTranslationY + dy);
    }
    // When the target equals the current position, nothing happens, and a running move animation
    // is not stopped.
    if (translationX != getX() || translationY != getY()) {
      // Stops the running move animation so that the reused runnable is not posted twice.
      sendHoverClassToNative(EVENT_MOVE);
      if (animationEnabled && clamp) {
        // The end point is clamped first so the animation heads for a reachable spot;
        // setViewPosition still clamps every frame.
        float newX = clampX(translationX, moveArea);
        float newY = clampY(translationY, moveArea);
        final float startX = getX();
        final float startY = getY();
        animateProperty(EVENT_MOVE, new MPMoveView.ProgressListener() {
          @Override
          public void onProgress(float progress) {
            // Linear interpolation from the start to the clamped end, with TimedAnimation
            // supplying progress from 0 to 1.
            float currentX = startX - (startX - newX) * progress;
            float currentY = startY - (startY - newY) * progress;
            setViewPosition(currentX, currentY, type);
          }
        });
      } else {
        setViewPosition(translationX, translationY, type);
      }
    }
  }

  /**
   * add到parent后，应用待设置的位移和缩放
   */
  public final void onAddToParent() {
    // Marks the view as attached, then applies any pending offset and scale as soon as the move
    // area has a height.
    addedToParent = true;
    final View moveArea = getMoveArea();
    if (moveArea != null) {
      if (moveArea.getHeight() > 0) {
        applyHoverClass();
        cancelHoverStop();
      } else {
        // The area has no height yet, so this waits for its next layout, applies the pending
        // values once, and removes the listener.
        moveArea.addOnLayoutChangeListener(new OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            applyHoverClass();
            cancelHoverStop();
            moveArea.removeOnLayoutChangeListener(this);
          }
        });
      }
    } else {
      // Without a move area nothing is applied, and the case is reported.
      String msg = "[MPMoveView] MoveArea is null";
      RenderErrorReporter.reportMessage(getContext(), msg);
      ReporterLogger.d(TAG, "onAddToParent moveArea is null");
    }
  }

  private void applyHoverClass() {
    // A pending offset of 0,0 is not replayed. clamp false makes the replay jump straight to the
    // spot without animating.
    if (pendingTranslationX != 0 || pendingTranslationY != 0) {
      applyTranslation(pendingTranslationX, pendingTranslationY, "", false);
    }
  }

  private boolean removeHoverClass() {
    View moveArea = getMoveArea();
    // Readiness test for applyTranslation: true only when the move area exists and both it and
    // this view have a nonzero height.
    if (moveArea != null && moveArea.getHeight() > 0 && getHeight() > 0) {
      return true;
    }
    return false;
  }

  /**
   * Reuses the runnable for this key, replaces its listener and restarts it from progress 0.
   * Callers stop it first through sendHoverClassToNative.
   */
  private void animateProperty(String key, MPMoveView.ProgressListener listener) {
    MPMoveView.TimedAnimation animator = animators.get(key);
    if (animator == null) {
      animator = new MPMoveView.TimedAnimation(computeDuration(damping));
      animators.put(key, animator);
    }
    animator.setListener(listener);
    animator.start();
  }

  private void sendHoverClassToNative(String key) {
    // Stops the running animation for this key, if any, and removes its posted callback.
    MPMoveView.TimedAnimation animation = animators.get(key);
    if (animation != null) {
      animation.stop();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Touches are left alone entirely when the view is disabled, when neither moving nor scaling
    // is allowed, or when the parent is not a move area.
    boolean intercepted = disabled || ("none".equals(direction) && !scaleEnabled) || getMoveArea() == null;
    if (!intercepted) {
      final int action = event.getAction();

      switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
          touchState = STATE_DOWN;
          touchDownX = event.getX();
          touchDownY = event.getY();
        }
        break;

        case MotionEvent.ACTION_POINTER_DOWN:
          touchState = STATE_POINTER_DOWN;
          break;

        case MotionEvent.ACTION_MOVE:
          // During a move, this view claims the gesture only if its subtree holds no
          // NestedScrollingChild. Otherwise the default decision applies, and drags reach this
          // view through onNestedPreScroll.
          boolean isHoverGroup = collectHoverGroupList(this);
          if (!isHoverGroup) return true;
          break;

        default:
          break;
      }

      return super.onInterceptTouchEvent(event);
    } else {
      // The missing area is reported only after both layout and attachment have happened.
      if (getMoveArea() == null && laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "onInterceptTouchEvent moveArea is null");
      }
      return false;
    }
  }

  @SuppressLint("WrongConstant")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    TouchMoveAspect.onTouchMove(this, event);
    boolean ignored = disabled || ("none".equals(direction) && !scaleEnabled) || getMoveArea() == null;
    if (!ignored) {
      boolean consumed = true;
      final int action = event.getAction();

      switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          multiTouch = false;
          touchState = STATE_DOWN;
          // With direction none only scaling is possible, so the drag start is not recorded.
          if (!DIRECTION_NONE.equals(direction)) {// 禁止move，保留scale
            touchDownX = event.getX();
            startX = getX();
            startY = getY();
            touchDownY = event.getY();
            downTime2 = System.currentTimeMillis();
            downRawX = event.getRawX();
            downRawY = event.getRawY();
          }
          // A new touch clears the fling flag, which also restores the outOfBounds slack for this
          // drag.
          isMoving = false;
          consumed = true;
          break;

        case MotionEvent.ACTION_POINTER_DOWN:
          multiTouch = true;
          touchState = STATE_POINTER_DOWN;
          consumed = true;
          // Pinch events reach the detector only when scaling is enabled.
          if (scaleEnabled) {
            pinchDetector.onTouchEvent(event);
          }
          break;

        case MotionEvent.ACTION_MOVE:
          if (touchState == STATE_POINTER_DOWN) {
            if (scaleEnabled) {
              pinchDetector.onTouchEvent(event);
            } else {
              // Without scaling, a two-finger move is not consumed, so the parent may take it.
              consumed = false;
            }
          } else if (touchState == STATE_DOWN && !DIRECTION_NONE.equals(direction)) {
            // The coordinates are relative to this view, which moves with each drag, so for an
            // unscaled view dx is the motion since the last applied position. Example: a finger at
            // 50 moving to 60 shifts the view by 10, and a further 5 px then reads as 55, giving
            // dx 5.
            float dx = event.getX() - touchDownX;
            float dy = event.getY() - touchDownY;

            // When this step brings an edge of the scaled view onto the area's edge, the event is
            // not claimed, and the parent is allowed to intercept.
            boolean shouldConsume = isShouldConsumeWhenDrag(dx, dy);
            consumed = !shouldConsume;

            dragBy(dx, dy);
            if (MSCRenderConfig.getEnableMovableViewApiCompletion()) {
              float diffX = event.getRawX() - downRawX;
              float diffY = event.getRawY() - downRawY;
              float absDiffX = Math.abs(diffX);
              float absDiffY = Math.abs(diffY);
              // The axis is fixed on the first move of a gesture. Example: raw travel of 30 right
              // and 10 down gives 3.
              if (moveDirection == -1) {
                moveDirection = absDiffX > absDiffY ? 3 : 4;
              }
              int tag = getDelegate().hostView.getId();

              EventDispatcher.getEventDispatcherForReactTag((ReactContext) this.getContext(), tag).dispatchEvent(MPMoveEvent.obtain(tag,
                  moveDirection, null, this.getScaleX(),
                  this.getTranslationX(), this.getTranslationY(), this, scaleEventEnabled));
            }
          } else {
            consumed = false;
          }
          break;

        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP: {
          touchState = STATE_IDLE;
          if (DIRECTION_NONE.equals(direction) && !scaleEnabled) {
            consumed = false;
          } else {
            // A release flings only when getEnableMovableViewApiCompletion is on, the gesture had
            // a single finger, and raw travel along an allowed axis exceeds 2 px.
            if (MSCRenderConfig.getEnableMovableViewApiCompletion() &&
                !multiTouch &&
                ((isDirectionAllowed(DIRECTION_HORIZONTAL) && Math.abs(event.getRawX() - downRawX) > 2) ||
                    (isDirectionAllowed(DIRECTION_VERTICAL) && Math.abs(event.getRawY() - downRawY) > 2))) {

              float friction = this.friction >= 1 ? this.friction : 2f;
              long duration = System.currentTimeMillis() - downTime2;

              View moveArea = getMoveArea();
              if (moveArea == null) break;
              // 边界判断
              isMoving = true;
              // minX and maxX are the smallest and largest X the clamp allows, found by clamping
              // the area's left and right edges; minY and maxY are found the same way.
              int minX = (int) clampX(0, moveArea);
              int maxX = (int) clampX(moveArea.getWidth(), moveArea);
              int minY = (int) clampY(0, moveArea);
              int maxY = (int) clampY(moveArea.getHeight(), moveArea);
              FlingResult flingX = computeFling(getX(), startX, duration, friction);
              FlingResult flingY = computeFling(getY(), startY, duration, friction);
              // The fling is skipped when the view sits at a bound and the sign of the fling
              // position points past it: positive at the max side, negative at the min side. In
              // that case, an outOfBounds view is pulled back inside.
              if ((getY() >= maxY && flingY.position > 0) || (getY() <= minY && flingY.position < 0)
                  || getX() >= maxX && flingX.position > 0 || (getX() <= minX && flingX.position < 0)) {
                isMoving = false;
                if (outOfBounds) {
                  clampToBounds();
                }
              } else {
                if (inertiaEnabled) {
                  // Both axes get the same duration, 700 / friction ms, so the max just picks that
                  // value, for example 350 ms at friction 2.
                  animateFling(getX(), getY(), flingX.position, flingY.position,
                      (long) Math.max(flingX.duration, flingY.duration));
                }
              }
            }
          }
          // Cleared so the next drag picks its axis anew.
          moveDirection = -1;
          break;
        }
        default:
          consumed = false;
          break;
      }

      // The consume decision also tells the parent whether it may intercept the rest of this
      // gesture.
      if (consumed) {
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      } else {
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
      }
    } else {
      if (getMoveArea() == null && laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "onTouchEvent moveArea is null");
      }
      return false;
    }
  }

  /**
   * Target coordinate and animation length in ms, as produced by computeFling.
   */
  public static final class FlingResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final float position;
    public final float duration;

    public FlingResult(float position, float duration) {
      this.position = position;
      this.duration = duration;
    }
  }

  /**
   * Animates from the current spot to the fling target with MoveViewInterpolator easing. Every
   * frame goes through setViewPosition, so it is clamped and reported with type friction, and
   * isMoving stays true until the animation ends.
   */
  private void animateFling(final float startX, final float startY, final float endX, final float endY, final long duration) {
    ValueAnimator fling = ValueAnimator.ofFloat(0, 1f);
    fling.setInterpolator(new MoveViewInterpolator());
    fling.setDuration(duration);
    fling.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        float currentX = startX + (endX - startX) * progress;
        float currentY = startY + (endY - startY) * progress;
        setViewPosition(currentX, currentY, EVENT_FRICTION);
      }
    });
    fling.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        isMoving = false;
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
    fling.start();
  }

  /**
   * Pulls the view back inside the strict bounds, without the outOfBounds slack, animating with
   * type out-of-bounds.
   */
  private void clampToBounds() {
    float currentX = getX();
    float currentY = getY();
    View moveArea = getMoveArea();
    if (moveArea == null) return;
    int minX = (int) clampX(0, moveArea, false);
    int maxX = (int) clampX(moveArea.getWidth(), moveArea, false);
    int minY = (int) clampY(0, moveArea, false);
    int maxY = (int) clampY(moveArea.getHeight(), moveArea, false);
    applyTranslation(Math.min(maxX, Math.max(minX, currentX)), Math.min(maxY, Math.max(minY, currentY)), MPMoveView.EVENT_OUT_OF_BOUNDS, true);
  }

  public void setInertia(boolean inertiaEnabled) {
    this.inertiaEnabled = inertiaEnabled;
  }

  public void setFriction(float friction) {
    this.friction = friction;
  }

  public void setDamping(float damping) {
    this.damping = damping;
  }

  public void setOutOfBounds(boolean outOfBounds) {
    this.outOfBounds = outOfBounds;
  }

  /**
   * Speed is the distance from end to start divided by duration. The target lies velocity /
   * (friction * 0.006) beyond start in that direction and is rounded. Example: start 300, end 100,
   * 200 ms and friction 2 give a speed of 1 px/ms, a target of 300 + 83.3 rounded to 383, and a
   * duration of 350 ms.
   */
  private static FlingResult computeFling(double start, double end, double duration, float friction) {
    double distance = start - end;
    float scaledFriction = (float) (friction * 0.006);
    double velocity = Math.abs(distance) / duration;
    float flingDuration = 700f / friction;
    float position = (float) (start + velocity / scaledFriction * (distance < 0 ? -1 : 1));
    position = Math.round(position);
    return new FlingResult(position, flingDuration);
  }

  /**
   * 计算动画时长，单位ms
   */
  private long computeDuration(float damping) {
    // With getEnableMovableViewApiCompletion off, every animation lasts 500 ms. Otherwise the
    // length is 10 / damping seconds, with damping floored at 5: damping 20 gives 500 ms, 40 gives
    // 250 ms, and 2 gives 2000 ms.
    if (!MSCRenderConfig.getEnableMovableViewApiCompletion()) {
      return 500;
    }
    return (long) (10f / Math.max(damping, 5f) * 1000);
  }

  private boolean isDirectionAllowed(String direction) {
    // all allows both axes.
    return this.direction.equals(direction) || DIRECTION_ALL.equals(this.direction);
  }

  public final static float DEFAULT_DAMPING = 20f;// 默认值
  public static final float DEFAULT_SCALE = 1.0f;//默认值
  public static final float DEFAULT_SCALE_LIMIT = 2.0f;//默认值

  /**
   * 判断视图树中是否存在 NestedScrollingChild
   */
  private boolean collectHoverGroupList(View view) {
    if (view == null) {
      return false;
    }
    if (view instanceof NestedScrollingChild) {
      return true;
    } else if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      int count = viewGroup.getChildCount();
      for (int i = 0; i < count; i++) {
        View sub = viewGroup.getChildAt(i);
        boolean isHoverGroup = collectHoverGroupList(sub);
        if (isHoverGroup) return true;
      }
    }
    return false;
  }

  /**
   * Tells whether this drag step brings an edge of the scaled view onto the matching edge of the
   * area, on an axis the direction allows.
   */
  private boolean isShouldConsumeWhenDrag(float dx, float dy) {
    View moveArea = getMoveArea();
    if (moveArea == null) {
      if (laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "isShouldConsumeWhenDrag moveArea is null");
      }
      // Without a move area it returns false, so the drag is claimed.
      return false;
    }
    // fx and fy are the scaled left and top edges, and fwidth and fheight the scaled right and
    // bottom edges, since scaling grows the view about its center.
    float fx = getX() - getWidth() * (getScaleX() - 1) / 2;
    float fwidth = getX() + getWidth() * (getScaleX() + 1) / 2;
    float fy = getY() - getHeight() * (getScaleY() - 1) / 2;
    float fheight = getY() + getHeight() * (getScaleY() + 1) / 2;

    // 向左移动算 右边右边界接触view右边界，向右移动算左边界接触view左边界
    boolean shouldConsumeX = (DIRECTION_ALL.equals(direction) || DIRECTION_HORIZONTAL.equals(direction))
        && ((dx < 0) ? (fwidth <= moveArea.getWidth() && fwidth - dx >= moveArea.getWidth()) : (fx >= 0 && fx - dx <= 0));
    boolean shouldConsumeY = (DIRECTION_ALL.equals(direction) || DIRECTION_VERTICAL.equals(direction))
        // 向上移动算 上边界接触view底部，向下移动算下边界接触view顶部
        && ((dy < 0) ? (fheight <= moveArea.getHeight() && fheight - dy >= moveArea.getHeight()) : (fy >= 0 && fy - dy <= 0));
    return shouldConsumeX || shouldConsumeY;
  }

  /**
   * Moves by a delta from the current position. With getEnableMovableViewApiCompletion on, the
   * event type becomes touch-out-of-bounds when the view already sits at a strict bound and the
   * delta pushes further out.
   */
  private void dragBy(float dx, float dy) {
    float translateX = getX() + dx;
    float translateY = getY() + dy;
    String eventType = EVENT_TOUCH;

    View moveArea = getMoveArea();
    if (MSCRenderConfig.getEnableMovableViewApiCompletion() && moveArea != null) {// 超过边界，发送不同事件类型
      int minX = (int) clampX(0, moveArea, false);
      int maxX = (int) clampX(moveArea.getWidth(), moveArea, false);
      int minY = (int) clampY(0, moveArea, false);
      int maxY = (int) clampY(moveArea.getHeight(), moveArea, false);
      if ((getY() >= maxY && dy > 0) || (getY() <= minY && dy < 0)
          || (getX() >= maxX && dx > 0) || getX() <= minX && dx < 0) {
        eventType = MPMoveView.EVENT_TOUCH_OUT_OF_BOUNDS;
      }
    }
    // setViewPosition still clamps, using the outOfBounds slack where allowed.
    setViewPosition(translateX, translateY, eventType);
  }

  /**
   * Clamps and sets only the axes the direction allows, so direction none moves nothing. An event
   * with code 1 and scale 0 is dispatched only when X or Y actually changed.
   */
  private void setViewPosition(float posX, float posY, String type) {
    View moveArea = getMoveArea();
    if (moveArea == null) {
      if (laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null 6";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "setViewPosition moveArea is null");
      }
      return;
    }
    float oldPosX = getX();
    float oldPosY = getY();
    if (DIRECTION_ALL.equals(direction) || DIRECTION_HORIZONTAL.equals(direction)) {
      posX = clampX(posX, moveArea);
      setX(posX);
    }
    if (DIRECTION_ALL.equals(direction) || DIRECTION_VERTICAL.equals(direction)) {
      posY = clampY(posY, moveArea);
      setY(posY);
    }
    if (oldPosX != getX() || oldPosY != getY()) {
      int tag = getDelegate().hostView.getId();
      EventDispatcher.getEventDispatcherForReactTag((ReactContext) this.getContext(), tag).dispatchEvent(MPMoveEvent.obtain(tag, 1, type, 0, this.getTranslationX(), this.getTranslationY(), this, scaleEventEnabled));
    }
  }

  private float clampX(float posX, @NonNull View moveArea) {
    return clampX(posX, moveArea, outOfBounds);
  }

  /**
   * Clamps the scaled visual left edge, posX minus half the growth, then adds the half back. If
   * the scaled width fits, the edge stays within 0 to area width minus scaled width, widened on
   * both sides by min(width, 30) when the switch is on, outOfBounds is set and no fling runs. If
   * wider, it stays between area width minus scaled width and 0, so the area stays covered.
   */
  private float clampX(float posX, @NonNull View moveArea, boolean outOfBounds) {
    float viewWidth = getWidth() * getScaleX();
    float adjust = (getWidth() * (getScaleX() - 1) / 2);
    posX = posX - adjust;
    int outOfSide = 0;
    if (MSCRenderConfig.getEnableMovableViewApiCompletion() && outOfBounds && !isMoving) outOfSide = Math.min(getWidth(), 30);
    // Example without slack: width 100, scale 2, area 300 and input 200 give an edge of 150,
    // clamped to 100, so the result is 150.
    if (viewWidth <= moveArea.getWidth()) {//缩放后宽度小于父view宽度，不能超过父view范围
      posX = Math.min(Math.max(posX, 0 - outOfSide), moveArea.getWidth() - viewWidth + outOfSide);
    } else {// 大于父view宽度，不能超过父view范围
      posX = Math.min(Math.max(posX, moveArea.getWidth() - viewWidth), 0);
    }
    return adjust + posX;
  }

  private float clampY(float posY, @NonNull View moveArea) {
    return clampY(posY, moveArea, outOfBounds);
  }

  /**
   * Same rule as clampX, applied to the vertical axis with heights.
   */
  private float clampY(float posY, @NonNull View moveArea, boolean outOfBounds) {
    float viewHeight = getHeight() * getScaleY();
    float adjust = (getHeight() * (getScaleY() - 1) / 2);
    posY = posY - adjust;
    int outOfSide = 0;
    if (MSCRenderConfig.getEnableMovableViewApiCompletion() && outOfBounds && !isMoving) outOfSide = Math.min(getHeight(), 30);
    if (viewHeight <= moveArea.getHeight()) {// 缩放后高度小于父view高度，不能超过父view范围
      posY = Math.min(Math.max(posY, -outOfSide), moveArea.getHeight() - viewHeight + outOfSide);
    } else {// 大于父view高度，不能超过父view范围
      posY = Math.min(Math.max(posY, moveArea.getHeight() - viewHeight), 0);
    }
    return posY + adjust;
  }

  /**
   * Only a direct parent of type MPMoveAreaView counts, and any other parent leaves the view inert
   * to touches.
   */
  private View getMoveArea() {
    ViewParent parent = getParent();
    if (parent instanceof MPMoveAreaView) {
      return (View) parent;
    }
    return null;
  }

  /**
   * 参数为动画进度，范围 0-1
   */
  public interface ProgressListener {
    void onProgress(float percentage);
  }

  /**
   * Frame loop posted on this view every 10 ms. Progress is elapsed time over duration, clamped to
   * 0 to 1, and the loop ends after delivering 1 or once stop clears running.
   */
  final class TimedAnimation implements Runnable {
    public final static int DEFAULT_DURATION_MS = 500;
    public final static int FRAME_INTERVAL_MS = 10;
    public boolean running;
    public MPMoveView.ProgressListener listener;
    public long startTime;
    public long duration;

    public TimedAnimation(long duration) {
      running = true;
      startTime = -1;
      this.duration = duration;
    }

    private void setListener(MPMoveView.ProgressListener listener) {
      this.listener = listener;
    }

    @Override
    public final void run() {
      final long currentTime = System.currentTimeMillis();
      // Integer math in thousandths: 250 ms into a 500 ms run gives 500, so the progress is 0.5.
      long durationRule = Math.max(Math.min((currentTime - startTime) * 1000 / duration, 1000), 0);
      float percentage = durationRule / 1000f;

      if (listener != null) {
        listener.onProgress(percentage);
      }
      if (running && (percentage < 1.0f)) {
        postDelayed(this, FRAME_INTERVAL_MS);
      } else {
        running = false;
      }
    }

    /**
     * Restarts from now, and the first frame arrives after 10 ms.
     */
    public final void start() {
      startTime = System.currentTimeMillis();
      running = true;
      postDelayed(this, FRAME_INTERVAL_MS);
    }

    public final void stop() {
      running = false;
      startTime = -1;
      removeCallbacks(this);
    }
  }

  /**
   * Applies scaleValue as this view's scale, animated when animation is enabled and the target is
   * positive.
   */
  public final void cancelHoverStop() {
    if (scaleValueEnabled) {
      if (scaleEnabled && getWidth() > 0 && getHeight() > 0 && scaleValuePending) {
        scaleValuePending = false;
        // Stops a running scale animation so its frames do not overwrite the new target.
        sendHoverClassToNative(EVENT_SCALE);
        // A maxScale of 0 forces a target of 0; otherwise scaleValue is clamped, so min 0.5, max 3
        // and value 5 give 3.
        float targetScale = maxScale == 0 ? 0 : Math.max(minScale, Math.min(scaleValue, maxScale));
        final float startScale = getScaleX();
        // When the view already has the target scale, nothing is set and no scale event is sent.
        if (targetScale == startScale) {
          return;
        }
        // A target of 0 or less is set directly, without animation.
        if (animationEnabled && targetScale > 0) {
          final float endScale = targetScale;
          animateProperty(EVENT_SCALE, new MPMoveView.ProgressListener() {
            @Override
            public void onProgress(float percentage) {
              float currentScale = startScale + (endScale - startScale) * percentage;
              setScale(currentScale);
            }
          });
        } else {
          setScale(targetScale);
        }
      } else if (getWidth() <= 0 || getHeight() <= 0) {
        if (laidOut) {
          String msg = "[MPMoveView] can't scale";
          RenderErrorReporter.reportMessage(getContext(), msg);
        }
      }

    } else {
      // This branch applies scaleValue unclamped and regardless of scaleValuePending.
      if (scaleEnabled && getWidth() > 0 && getHeight() > 0) {
        sendHoverClassToNative(EVENT_SCALE);
        float targetScale = scaleValue;
        final float startScale = getScaleX();
        if (targetScale == startScale) {
          return;
        }
        if (animationEnabled && targetScale > 0) {
          final float endScale = targetScale;
          animateProperty(EVENT_SCALE, new MPMoveView.ProgressListener() {
            @Override
            public void onProgress(float percentage) {
              float currentScale = startScale + (endScale - startScale) * percentage;
              setScale(currentScale);
            }
          });
        } else {
          setScale(targetScale);
        }
      } else if (getWidth() <= 0 || getHeight() <= 0) {
        if (laidOut) {
          String msg = "[MPMoveView] can't scale";
          RenderErrorReporter.reportMessage(getContext(), msg);
        }
      }
    }
  }

  /**
   * Scales both axes equally, then corrects the translation through getTranslateXY so the scaled
   * view stays inside the area, and reports the new scale with code 2.
   */
  private void setScale(float scale) {
    this.setScaleX(scale);
    this.setScaleY(scale);
    float[] translate = getTranslateXY();
    this.setTranslationX(translate[0]);
    this.setTranslationY(translate[1]);
    currentScale = scale;

    dispatchScaleEvent(scale);
  }

  private void dispatchScaleEvent(float scale) {
    int tag = getDelegate().hostView.getId();
    EventDispatcher.getEventDispatcherForReactTag((ReactContext) this.getContext(), tag).dispatchEvent(MPMoveEvent.obtain(tag, 2, null, scale, this.getTranslationX(), this.getTranslationY(), this, scaleEventEnabled));
  }

  /**
   * Each pinch step multiplies currentScale and then clamps it: 1.5 times 1.2 gives 1.8, and 9
   * times 1.2 stops at a max of 10. The position is corrected the same way as in setScale.
   */
  @Override
  public final boolean onScale(MoveableScaleDetector detector) {
    float scaleFactor = detector.getScaleFactor();
    currentScale *= scaleFactor;

    currentScale = Math.max(minScale, Math.min(currentScale, maxScale));

    this.setScaleX(currentScale);
    this.setScaleY(currentScale);
    float[] translate = getTranslateXY();
    this.setTranslationX(translate[0]);
    this.setTranslationY(translate[1]);

    dispatchScaleEvent(currentScale);

    return false;
  }

  @Override
  public final boolean onScaleBegin(MoveableScaleDetector detector) {
    return true;
  }

  @Override
  public final void onScaleEnd(MoveableScaleDetector detector) {

  }

  /**
   * Returns the translation that keeps the scaled view inside the area, based on its half growth,
   * which is scaled size minus size, over 2. A fitting view shifts just enough to pull an
   * overflowing edge back, and a larger view is centered. Example: width 100, left 0, translation
   * 0 and scale 1.5 give a shift of 25, so the visual left lands on 0.
   */
  private float[] getTranslateXY() {
    // 超过边界矫正，否则双指放大后会超出
    float tx = getTranslationX();
    float ty = getTranslationY();
    float[] position = new float[]{tx, ty};
    View moveArea = getMoveArea();
    if (moveArea == null) {
      if (laidOut && addedToParent) {
        String msg = "[MPMoveView] MoveArea is null 7";
        RenderErrorReporter.reportMessage(getContext(), msg);
        ReporterLogger.d(TAG, "getTranslateXY moveArea is null");
      }
      return position;
    }
    int pw = moveArea.getWidth();
    int ph = moveArea.getHeight();

    if (getWidth() * getScaleX() <= pw) {
      /** 向左移动，当左侧 与 move view左侧有距离时 */
      float moveLeftTranslateX = (getWidth() * getScaleX() - getWidth()) / 2 - getLeft() - tx;// 从中心向左移动最远时的状态
      float moveRightTranslateX = (getWidth() * getScaleX() - getWidth()) / 2 - (pw - getRight()) + tx;
      if (moveLeftTranslateX > 0) {
        position[0] = tx + moveLeftTranslateX;
      }
      if (moveRightTranslateX > 0) {
        position[0] = tx - moveRightTranslateX;
      }
    } else {
      // 当前缩放宽度大于parent宽度
      position[0] = pw / 2 - getLeft() - getWidth() / 2;
    }
    if (getHeight() * getScaleY() <= ph) {
      /** 向上移动，当上方与 move view上方有距离时 */
      float moveTopTranslateY = (getHeight() * getScaleY() - getHeight()) / 2 - getTop() - ty;
      float moveBottomTranslateY = (getHeight() * getScaleY() - getHeight()) / 2 - (ph - getBottom()) + ty;
      if (moveTopTranslateY > 0) {
        position[1] = ty + moveTopTranslateY;
      }
      if (moveBottomTranslateY > 0) {
        position[1] = ty - moveBottomTranslateY;
      }
    } else {
      // 当前缩放高度大于parent高度
      position[1] = ph / 2 - getTop() - getHeight() / 2;
    }
    return position;
  }

  @Override
  public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
  }

  @Override
  public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
    // Only vertical nested scrolls are accepted, so only those reach onNestedPreScroll.
    return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onStopNestedScroll(@NonNull View target, int type) {
  }

  @Override
  public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

  }

  /**
   * Acts only while the MPNestedScrollView is at its top. A downward pull (dy < 0) drags this view
   * down, but only from touch. An upward scroll drags it back up only while translationY is
   * positive; only touch moves it, though a non-touch scroll is still consumed.
   */
  @Override
  public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    if (!(target instanceof MPNestedScrollView)) {
      return;
    }
    // 内部滚动视图位于顶部时，由本视图跟随拖动
    if (((MPNestedScrollView) target).getScrollY() == 0) {
      if (dy < 0) {
        if (type != 0) {
          return;
        }
        dragBy(-dx, -dy);
      } else {
        if (!(getTranslationY() > 0)) {
          return;
        }
        if (type == 0) {
          dragBy(-dx, -dy);
        }
      }
      // Claims the whole dy, so the inner view does not scroll for this step.
      consumed[1] += dy;
    }
  }

  private boolean isScaleValueEnabled() {
    return scaleValueEnabled;
  }
}
