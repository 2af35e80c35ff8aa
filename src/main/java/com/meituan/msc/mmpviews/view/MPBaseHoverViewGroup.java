/*
 * Shows a hover CSS class on a touched view and on its hover-capable ancestors while a finger
 * rests on them. dispatchHoverEvent copies a touch event and gathers this view and every
 * MPBaseHoverViewGroup above it through the shadow node tree on the native modules queue thread.
 * It then passes the event on the UI queue thread to each group, innermost first, until one has
 * stopPropagation set. Each group turns down, move, up and cancel events into delayed HoverTask
 * posts that start or stop the hover, and tracks their progress in the HoverState bit set.
 * Starting sends fullClassNames (the base classes plus the prefixed hover classes) to the view's
 * shadow node, and stopping sends cssClassNames back. When PatchProxy reports a replacement for a
 * guarded method, the call goes to that replacement and the method's own body is skipped.
 */
package com.meituan.msc.mmpviews.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.list.ListViewManager;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;

public abstract class MPBaseHoverViewGroup extends MPBaseViewGroup {
  public static final String HOVER_CLASS_NONE = "none";
  /**
   * Milliseconds a finger must stay down before the hover class is shown; the constructor applies
   * the same value as a literal.
   */
  public static final int DEFAULT_HOVER_START_TIME = 50;
  /**
   * Milliseconds the hover class stays after the finger lifts; handleHoverEvent lengthens this for
   * taps shorter than the start delay.
   */
  public static final int DEFAULT_HOVER_STAY_TIME = 400;
  /**
   * Distance in dip beyond which a moving finger cancels the hover; isMovedBeyondThreshold
   * compares against the literal 3.0.
   */
  public static final int MOVE_THRESHOLD = 3;
  public static ChangeQuickRedirect changeQuickRedirect;

  public int hoverStartTime;
  public int hoverStayTime;
  /**
   * Both tasks are created lazily and reused for every later post, so a new post of one first
   * cancels its pending run.
   */
  public HoverTask hoverStartRunnable;
  public HoverTask hoverStopRunnable;
  /**
   * The down position is stored in dip so that move checks compare dip against dip.
   */
  public float downX;
  public float downY;
  /**
   * Wall-clock milliseconds of the last down and up, used only to lengthen the stay delay after a
   * short tap.
   */
  public long downTime;
  public long upTime;
  public String cssPrefix = "";
  /**
   * The base class list that removeHoverClass restores; fullClassNames is this plus the prefixed
   * hover classes and is what gets shown while hovering.
   */
  public String cssClassNames = "";
  public String hoverClass = "";
  public String fullClassNames = "";
  /**
   * Set only by setHoverClass; while false, both touch overrides and handleHoverEvent skip all
   * hover work.
   */
  public boolean hoverEnabled = false;
  /**
   * Read by the dispatch loop after this group has handled an event; true keeps the outer groups
   * from receiving it.
   */
  public boolean stopPropagation = false;
  public final MPBaseHoverViewGroup.HoverState hoverState = new MPBaseHoverViewGroup.HoverState();

  // Collects this view and every hover-capable ancestor, walking up the shadow node tree.
  public static LinkedList collectHoverGroups(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, (Object)null, changeQuickRedirect, true, "8f6faf0a26086a45f65ae0bdb4004dfa", 4611686018427387904L)) {
      return (LinkedList)PatchProxy.accessDispatch(new Object[]{view}, (Object)null, changeQuickRedirect, true, "8f6faf0a26086a45f65ae0bdb4004dfa");
    } else {
      LinkedList groups = new LinkedList();
      if (view == null) {
        return groups;
      } else {
        if (view instanceof MPBaseHoverViewGroup) {
          groups.add((MPBaseHoverViewGroup)view);
        }

        // Without a ReactContext there is no shadow tree to walk, so the list holds at most the
        // view itself.
        if (!(view.getContext() instanceof ReactContext)) {
          return groups;
        } else {
          ReactContext context = (ReactContext)view.getContext();
          ShadowNode node = context.getUIImplementation().resolveShadowNode(view.getId());
          if (node == null) {
            return groups;
          } else {
            // Ancestors come from shadow parents rather than View.getParent, and the list is built
            // innermost first; the walk ends at the root or on the step after a parent tag
            // resolves to no view.
            for(ShadowNode parent = node.getParent(); parent != null && view != null; parent = parent.getParent()) {
              view = context.getUIImplementation().resolveView(parent.getReactTag());
              if (view instanceof MPBaseHoverViewGroup) {
                groups.add((MPBaseHoverViewGroup)view);
              }
            }

            return groups;
          }
        }
      }
    }
  }

  public static void activateHoverClass(MPBaseHoverViewGroup group) {
    if (PatchProxy.isSupport(new Object[0], group, changeQuickRedirect, false, "5e01289037b1ad945e8ffa0e13d54c1e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], group, changeQuickRedirect, false, "5e01289037b1ad945e8ffa0e13d54c1e");
    } else if (!group.hoverState.isActive()) {
      group.hoverState.setActive(true);
      group.sendHoverClassToNative(group.fullClassNames);
    }
  }

  // Feeds the event to the groups innermost first, until one stops propagation.
  public static void dispatchToHoverGroups(LinkedList groups, MotionEvent event) {
    if (PatchProxy.isSupport(new Object[]{groups, event}, (Object)null, changeQuickRedirect, true, "c1d474c1d9d052ac92ca87599b0fa1a8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{groups, event}, (Object)null, changeQuickRedirect, true, "c1d474c1d9d052ac92ca87599b0fa1a8");
    } else if (groups != null && !groups.isEmpty()) {
      // poll removes each group from the list as it is taken, so groups after a stopping group
      // stay in the list.
      MPBaseHoverViewGroup first = (MPBaseHoverViewGroup)groups.poll();
      if (first != null) {
        first.handleHoverEvent(event, true);
        MPBaseHoverViewGroup next = (MPBaseHoverViewGroup)groups.poll();
        // The first group's flag is read only after it has handled the event; if it is set, no
        // further group is taken.
        boolean stopped = first.stopPropagation;
        for (; !stopped && next != null; next = (MPBaseHoverViewGroup)groups.poll()) {
          next.handleHoverEvent(event, true);
          stopped = next.stopPropagation;
          if (stopped) {
            return;
          }
        }
      }
    }
  }

  public static HoverState getHoverState(MPBaseHoverViewGroup group) {
    return group.hoverState;
  }

  public static void deactivateHoverClass(MPBaseHoverViewGroup group) {
    // removeHoverClass does nothing unless the hover is active.
    group.removeHoverClass();
  }

  public MPBaseHoverViewGroup(Context context) {
    super(context);
    this.setHoverStartTime(50);
    this.setHoverStayTime(400);
  }

  public void setCssClassNames(String classNames) {
    if (classNames == null) {
      return;
    }
    // While the hover is shown or about to be, incoming names are dropped, so cssClassNames keeps
    // the list that removeHoverClass will restore.
    if (getHoverState(this).isActiveOrStartPending()) {
      return;
    }
    // A value equal to the current combined list is not stored, so the base list never picks up
    // the prefixed hover classes it carries.
    if (!TextUtils.isEmpty(this.fullClassNames) && TextUtils.equals(classNames, this.fullClassNames)) {
      return;
    }
    this.cssClassNames = classNames;
    this.updateFullClassNames();
  }

  public void setCssPrefix(String prefix) {
    if (PatchProxy.isSupport(new Object[]{prefix}, this, changeQuickRedirect, false, "a66c840321a7a05ae12cfa761c9a993e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{prefix}, this, changeQuickRedirect, false, "a66c840321a7a05ae12cfa761c9a993e");
    } else if (prefix != null) {
      this.cssPrefix = prefix;
      this.updateFullClassNames();
    }
  }

  public void setHoverClass(String hoverClass) {
    // Disabling leaves hoverClass and fullClassNames as they were; only the touch handling stops.
    if (hoverClass == null || "none".equals(hoverClass)) {
      this.hoverEnabled = false;
    } else if (this.getContext() instanceof ReactContext) {
      ReactContext context = (ReactContext)this.getContext();
      // If the page config turns hover off, the call returns and leaves hoverEnabled and
      // hoverClass unchanged; the same holds when the context is not a ReactContext.
      if (!MSCRenderPageConfig.getEnableViewHover(context.getRuntimeDelegate().getPageId())) {
        return;
      }
      this.hoverEnabled = true;
      this.hoverClass = hoverClass;
      this.updateFullClassNames();
    }
  }

  public void setHoverStartTime(int time) {
    if (PatchProxy.isSupport(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "7eff2f92089787910be47ba4e56c4f96", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "7eff2f92089787910be47ba4e56c4f96");
    } else {
      // Negative values are clamped to 0, so the task is posted with no delay instead of a
      // negative one.
      this.hoverStartTime = time < 0 ? 0 : time;
    }
  }

  public void setHoverStayTime(int time) {
    if (PatchProxy.isSupport(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "3e61d8061c359f37e9fcccd036c96613", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, "3e61d8061c359f37e9fcccd036c96613");
    } else {
      this.hoverStayTime = time < 0 ? 0 : time;
    }
  }

  public void setHoverStopPropagation(boolean stop) {
    this.stopPropagation = stop;
  }

  private void scheduleHoverStart(long delay) {
    if (PatchProxy.isSupport(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "e527ca8d5f4254b71647a8bc827fcaad", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "e527ca8d5f4254b71647a8bc827fcaad");
    } else {
      if (this.hoverStartRunnable == null) {
        this.hoverStartRunnable = new HoverTask();
      }
      // Any earlier pending start is removed first, so at most one start post is queued per view.
      if (getHoverState(this).isStartPending()) {
        this.cancelHoverStart();
      }
      getHoverState(this).setStartPending(true);
      // The same HoverTask class serves start and stop; this flag picks the start branch when it
      // runs.
      this.hoverStartRunnable.setStarting(true);
      this.postDelayed(this.hoverStartRunnable, delay);
    }
  }

  private void scheduleHoverStop(long delay) {
    if (PatchProxy.isSupport(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "e2e44c506aba33f5cae10de3b34f32bc", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(delay)}, this, changeQuickRedirect, false, "e2e44c506aba33f5cae10de3b34f32bc");
    } else {
      if (this.hoverStopRunnable == null) {
        this.hoverStopRunnable = new HoverTask();
      }
      // As with the start task, an earlier pending stop is removed before the new one is queued.
      if (getHoverState(this).isStopPending()) {
        this.cancelHoverStop();
      }
      getHoverState(this).setStopPending(true);
      this.hoverStopRunnable.setStarting(false);
      this.postDelayed(this.hoverStopRunnable, delay);
    }
  }

  private void cancelHoverStart() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbf900c5196fbd6a3b1d3572095302d8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbf900c5196fbd6a3b1d3572095302d8");
    } else if (this.hoverStartRunnable != null) {
      // removeCallbacks drops the queued post; the pending flag is cleared only here or when the
      // task runs.
      this.removeCallbacks(this.hoverStartRunnable);
      getHoverState(this).setStartPending(false);
    }
  }

  private void cancelHoverStop() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ec0caa0d0e3b9b9d94a60e6b75f0e2c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ec0caa0d0e3b9b9d94a60e6b75f0e2c");
    } else if (this.hoverStopRunnable != null) {
      this.removeCallbacks(this.hoverStopRunnable);
      getHoverState(this).setStopPending(false);
    }
  }

  private synchronized void sendHoverClassToNative(final String className) {
    if (PatchProxy.isSupport(new Object[]{className}, this, changeQuickRedirect, false, "93161352e2e85672375efae00d6dc2ab", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{className}, this, changeQuickRedirect, false, "93161352e2e85672375efae00d6dc2ab");
    } else {
      if (!(this.getContext() instanceof ReactContext)) {
        return;
      }

      final ReactContext context = (ReactContext)this.getContext();
      final WritableMap props = Arguments.createMap();
      props.putString("class", className);
      // When the UIManagerModule's view manager is a ListViewManager, nothing is sent.
      if (!(context.getUIManagerModule().getViewManager() instanceof ListViewManager)) {
        context.runOnNativeModulesQueueThread(new Runnable() {
          @Override
          public final void run() {
            // The shadow node is resolved on the native modules queue thread from this view's id;
            // if it is gone the update is dropped.
            ShadowNode node = context.getUIImplementation().resolveShadowNode(MPBaseHoverViewGroup.this.getId());
            if (node == null) {
              return;
            }
            // Applies the new class through the regular updateView path, then flushes pending view
            // updates so the style change reaches the screen.
            context.getUIManagerModule().updateView(MPBaseHoverViewGroup.this.getId(), node.getViewClass(), props);
            context.getUIManagerModule().dispatchViewUpdates(-1);
          }
        });
      }
    }
  }

  public String getHoverClassWithPrefix() {
    if (this.hoverClass != null && this.cssPrefix != null) {
      int index = 0;
      // Splits on single whitespace, so runs of spaces leave empty tokens; for example prefix "p-"
      // and " a  b " trims to "a  b", splits to ["a", "", "b"] and yields "p-a p-b".
      String[] classes = this.hoverClass.trim().split("\\s");
      StringBuilder builder = new StringBuilder();
      String[] names = classes;
      int count = classes.length;

      for(int i = 0; i < count; ++i) {
        String name = names[i];
        if (!TextUtils.isEmpty(name)) {
          builder.append(this.cssPrefix).append(name);
          // The index also counts skipped empty tokens, so a space follows every written name
          // except the one in the last position; after trim the last token is never empty unless
          // the whole string is.
          if (index != classes.length - 1) {
            builder.append(' ');
          }
        }

        ++index;
      }

      return builder.toString();
    } else {
      return "";
    }
  }

  private void updateFullClassNames() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8845e9e6f71676a5bda8312e22f407a1", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8845e9e6f71676a5bda8312e22f407a1");
    } else if (this.hoverClass != null && !this.hoverClass.isEmpty()) {
      if (this.cssClassNames != null && !this.cssClassNames.isEmpty()) {
        // For example cssClassNames "box", prefix "p-" and hoverClass "a b" give "box p-a p-b".
        this.fullClassNames = this.cssClassNames + " " + this.getHoverClassWithPrefix();
      } else {
        this.fullClassNames = this.getHoverClassWithPrefix();
      }

    }
  }

  private void applyHoverClass() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e01289037b1ad945e8ffa0e13d54c1e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e01289037b1ad945e8ffa0e13d54c1e");
    } else {
      // Same steps as activateHoverClass, applied to this instance.
      if (getHoverState(this).isActive()) {
        return;
      }
      getHoverState(this).setActive(true);
      this.sendHoverClassToNative(this.fullClassNames);
    }
  }

  private void removeHoverClass() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2fa817f875fb51dcbd9d7fa70e79252", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2fa817f875fb51dcbd9d7fa70e79252");
    } else {
      if (!getHoverState(this).isActive()) {
        return;
      }
      getHoverState(this).setActive(false);
      // Sends the base list without the hover classes, undoing what the start task sent.
      this.sendHoverClassToNative(this.cssClassNames);
    }
  }

  private boolean isMovedBeyondThreshold(float rawX, float rawY) {
    if (PatchProxy.isSupport(new Object[]{new Float(rawX), new Float(rawY)}, this, changeQuickRedirect, false, "04c9e40a51ce04ab4d157d067f444d70", 4611686018427387904L)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{new Float(rawX), new Float(rawY)}, this, changeQuickRedirect, false, "04c9e40a51ce04ab4d157d067f444d70");
    } else {
      rawX = DensityUtil2.toDIPFromPixel(rawX);
      rawY = DensityUtil2.toDIPFromPixel(rawY);
      // Euclidean distance in dip from the down point; with down at (10, 10), a move to (12, 12)
      // gives about 2.83 and keeps the hover, while (13, 14) gives 5 and cancels it.
      return Math.sqrt(Math.pow((double)Math.abs(rawX - this.downX), 2.0D) + Math.pow((double)Math.abs(rawY - this.downY), 2.0D)) >= 3.0D;
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    TouchMoveAspect.onTouchMove(this, event);
    boolean handled = super.onTouchEvent(event);
    if (!this.hoverEnabled) {
      return handled;
    } else {
      // Down (action 0) is skipped here because a start is scheduled only for a dispatched down;
      // this path feeds move, up, cancel and pointer events with dispatched set to false.
      if (event.getActionMasked() == 0) {
        return handled;
      }

      this.handleHoverEvent(event, false);
      return handled;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    boolean intercepted = super.onInterceptTouchEvent(event);
    if (!this.hoverEnabled) {
      return intercepted;
    } else {
      // Same rule as onTouchEvent, so events a parent intercepts still reach this group's hover
      // handling.
      if (event.getActionMasked() == 0) {
        return intercepted;
      }

      this.handleHoverEvent(event, false);
      return intercepted;
    }
  }

  /**
   * Synchronized, so the UI-thread dispatch and the touch overrides cannot interleave their
   * updates to the down point and the pending flags.
   */
  private synchronized void handleHoverEvent(MotionEvent event, boolean dispatched) {
    if (PatchProxy.isSupport(new Object[]{event, new Byte((byte)(dispatched ? 1 : 0))}, this, changeQuickRedirect, false, "f12a92cc95a5202439e6c249fd37cacc", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{event, new Byte((byte)(dispatched ? 1 : 0))}, this, changeQuickRedirect, false, "f12a92cc95a5202439e6c249fd37cacc");
    } else if (this.hoverEnabled) {
      // A second finger cancels both pending tasks and removes any shown hover class at once.
      if (this.isMultiTouch(event)) {
        this.cancelHoverStart();
        this.cancelHoverStop();
        this.removeHoverClass();
      } else {
        switch(event.getActionMasked()) {
          case 0:
            // Raw screen coordinates are used so the position does not depend on this view's
            // offset.
            this.downX = event.getRawX();
            this.downX = DensityUtil2.toDIPFromPixel(this.downX);
            this.downY = event.getRawY();
            this.downY = DensityUtil2.toDIPFromPixel(this.downY);
            this.downTime = System.currentTimeMillis();
            // Only a down that came through dispatchHoverEvent starts the hover, and only when it
            // is neither shown nor already scheduled.
            if (!getHoverState(this).isActiveOrStartPending() && dispatched) {
              this.scheduleHoverStart((long)this.hoverStartTime);
            }

            // A new down before the stop task runs cancels it, so the hover stays shown without
            // being sent again.
            if (getHoverState(this).isStopPending()) {
              this.cancelHoverStop();
            }
            break;
          case 1:
          case 3:
            // For example, with a 50 ms start and a 400 ms stay, an up 20 ms after down gives 400
            // + 50 - 20 = 430 ms; an up after 300 ms keeps 400 ms.
            long stayDelay = (long)this.hoverStayTime;
            this.upTime = System.currentTimeMillis();
            // A short tap keeps the hover for the part of the start delay it did not reach.
            if (this.upTime - this.downTime < (long)this.hoverStartTime) {
              stayDelay = stayDelay + (long)this.hoverStartTime - (this.upTime - this.downTime);
            }

            this.scheduleHoverStop(stayDelay);
            break;
          case 2:
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            // Moving past the threshold drops the hover at once; a small move only cancels a
            // pending stop and leaves the hover as it is.
            if (this.isMovedBeyondThreshold(rawX, rawY)) {
              this.cancelHoverStart();
              this.cancelHoverStop();
              this.removeHoverClass();
            } else if (getHoverState(this).isStopPending()) {
              this.cancelHoverStop();
            }
        }

      }
    }
  }

  private boolean isMultiTouch(MotionEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "47487e61a8bd7e447ae12236c665e16c", 4611686018427387904L)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "47487e61a8bd7e447ae12236c665e16c");
    } else if (event.getPointerCount() > 1) {
      return true;
    } else {
      int action = event.getActionMasked();
      // Action 5 is ACTION_POINTER_DOWN and action 6 is ACTION_POINTER_UP; either one counts as
      // multi-touch even when getPointerCount returns 1.
      return action == 5 || action == 6;
    }
  }

  private static LinkedList<MPBaseHoverViewGroup> collectHoverGroupList(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, (Object)null, changeQuickRedirect, true, "8f6faf0a26086a45f65ae0bdb4004dfa", 4611686018427387904L)) {
      return (LinkedList)PatchProxy.accessDispatch(new Object[]{view}, (Object)null, changeQuickRedirect, true, "8f6faf0a26086a45f65ae0bdb4004dfa");
    } else {
      // Walks the same path as collectHoverGroups and returns the groups as a typed list,
      // innermost first.
      LinkedList groups = new LinkedList();
      if (view == null) {
        return groups;
      } else {
        if (view instanceof MPBaseHoverViewGroup) {
          groups.add((MPBaseHoverViewGroup)view);
        }

        if (!(view.getContext() instanceof ReactContext)) {
          return groups;
        } else {
          ReactContext context = (ReactContext)view.getContext();
          ShadowNode node = context.getUIImplementation().resolveShadowNode(view.getId());
          if (node == null) {
            return groups;
          } else {
            for(ShadowNode parent = node.getParent(); parent != null && view != null; parent = parent.getParent()) {
              view = context.getUIImplementation().resolveView(parent.getReactTag());
              if (view instanceof MPBaseHoverViewGroup) {
                groups.add((MPBaseHoverViewGroup)view);
              }
            }

            return groups;
          }
        }
      }
    }
  }

  public static void dispatchHoverEvent(final View view, final MotionEvent event) {
    if (PatchProxy.isSupport(new Object[]{view, event}, (Object)null, changeQuickRedirect, true, "2cf7091f0112201d69fa7c9cfc1a1a94", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{view, event}, (Object)null, changeQuickRedirect, true, "2cf7091f0112201d69fa7c9cfc1a1a94");
    } else {
      if (view != null && event != null) {
        if (!(view.getContext() instanceof ReactContext)) {
          return;
        }
        final ReactContext context = (ReactContext)view.getContext();
        // The event is copied because the caller's MotionEvent may be recycled before the posted
        // tasks run; the copy is recycled after dispatch.
        final MotionEvent eventCopy = MotionEvent.obtain(event);
        // Groups are collected on the native modules queue thread, where the shadow nodes are
        // resolved, and the event is then delivered on the UI queue thread, where the views post
        // their tasks.
        context.runOnNativeModulesQueueThread(new Runnable() {
          @Override
          public final void run() {
            final LinkedList groups = MPBaseHoverViewGroup.collectHoverGroups(view);
            context.runOnUiQueueThread(new Runnable() {
              @Override
              public final void run() {
                MPBaseHoverViewGroup.dispatchToHoverGroups(groups, eventCopy);
                eventCopy.recycle();
              }
            });
          }
        });
      }

    }
  }

  private static void dispatchToHoverGroupsDirect(LinkedList<MPBaseHoverViewGroup> groups, MotionEvent event) {
    if (PatchProxy.isSupport(new Object[]{groups, event}, (Object)null, changeQuickRedirect, true, "c1d474c1d9d052ac92ca87599b0fa1a8", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{groups, event}, (Object)null, changeQuickRedirect, true, "c1d474c1d9d052ac92ca87599b0fa1a8");
    } else if (groups != null && !groups.isEmpty()) {
      // Same polling and stop rule as dispatchToHoverGroups, over a typed list.
      MPBaseHoverViewGroup first = groups.poll();
      if (first == null) {
        return;
      } else {
        first.handleHoverEvent(event, true);
        MPBaseHoverViewGroup next = groups.poll();
        boolean stopped = first.stopPropagation;

        for (; !stopped && next != null; next = groups.poll()) {
          next.handleHoverEvent(event, true);
          stopped = next.stopPropagation;
          if (stopped) {
            break;
          }
        }

        return;
      }
    }
  }

  // Bit flags: hover class shown, start scheduled, stop scheduled.
  private static final class HoverState {
    public static final int FLAG_ACTIVE = 1;
    public static final int FLAG_START_PENDING = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FLAG_STOP_PENDING = 4;
    /**
     * Bit 1 is active, bit 2 is start pending and bit 4 is stop pending; every read and write
     * locks on this state object.
     */
    public int hoverFlags;

    public final void setActive(boolean active) {
      if (PatchProxy.isSupport(new Object[]{new Byte((byte)(active ? 1 : 0))}, this, changeQuickRedirect, false, "93d8c942c09c1ea1d0116523c6252579", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{new Byte((byte)(active ? 1 : 0))}, this, changeQuickRedirect, false, "93d8c942c09c1ea1d0116523c6252579");
      } else {
        synchronized(this) {
          if (active) {
            this.hoverFlags |= 1;
          } else {
            // -2 is ~1, so only the active bit is cleared; -3 and -5 below clear bits 2 and 4 the
            // same way.
            this.hoverFlags &= -2;
          }
        }
      }
    }

    public final boolean isActive() {
      synchronized(this) {
        return (this.hoverFlags & 1) > 0;
      }
    }

    public final void setStartPending(boolean pending) {
      if (PatchProxy.isSupport(new Object[]{new Byte((byte)(pending ? 1 : 0))}, this, changeQuickRedirect, false, "844cac24fb38225704166d34e71e7489", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{new Byte((byte)(pending ? 1 : 0))}, this, changeQuickRedirect, false, "844cac24fb38225704166d34e71e7489");
      } else {
        synchronized(this) {
          if (pending) {
            this.hoverFlags |= 2;
          } else {
            this.hoverFlags &= -3;
          }
        }
      }
    }

    public final boolean isStartPending() {
      synchronized(this) {
        return (this.hoverFlags & 2) > 0;
      }
    }

    public final void setStopPending(boolean pending) {
      if (PatchProxy.isSupport(new Object[]{new Byte((byte)(pending ? 1 : 0))}, this, changeQuickRedirect, false, "79dbfb69faf700025396cc2cc78a7e2b", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{new Byte((byte)(pending ? 1 : 0))}, this, changeQuickRedirect, false, "79dbfb69faf700025396cc2cc78a7e2b");
      } else {
        synchronized(this) {
          if (pending) {
            this.hoverFlags |= 4;
          } else {
            this.hoverFlags &= -5;
          }
        }
      }
    }

    public final boolean isStopPending() {
      synchronized(this) {
        return (this.hoverFlags & 4) > 0;
      }
    }

    public final boolean isActiveOrStartPending() {
      synchronized(this) {
        // Mask 3 covers the active and start-pending bits, so the result is true when either one
        // is set.
        return (this.hoverFlags & 3) > 0;
      }
    }
  }

  private final class HoverTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean starting;

    private HoverTask() {
      if (PatchProxy.isSupport(new Object[]{MPBaseHoverViewGroup.this}, this, changeQuickRedirect, false, "d7e473d2271afeae6c839e656745823f", 6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{MPBaseHoverViewGroup.this}, this, changeQuickRedirect, false, "d7e473d2271afeae6c839e656745823f");
      }
    }

    @Override
    public final void run() {
      // The task does nothing when the view has no parent.
      if (MPBaseHoverViewGroup.this.getParent() != null) {
        if (this.starting) {
          // activateHoverClass sets active before start pending is cleared, so
          // isActiveOrStartPending stays true through the switch.
          MPBaseHoverViewGroup.activateHoverClass(MPBaseHoverViewGroup.this);
          MPBaseHoverViewGroup.getHoverState(MPBaseHoverViewGroup.this).setStartPending(false);
        } else {
          // Wait until the hover class has been shown before removing it.
          if (!MPBaseHoverViewGroup.getHoverState(MPBaseHoverViewGroup.this).isActive()
              && MPBaseHoverViewGroup.getHoverState(MPBaseHoverViewGroup.this).isStartPending()) {
            // Posting with delay 0 re-queues this task while a start is pending, so it keeps
            // running until the start task has made the hover active.
            MPBaseHoverViewGroup.this.postDelayed(this, 0L);
            return;
          }

          // The stop pending flag is cleared only after the base classes have been sent back.
          MPBaseHoverViewGroup.deactivateHoverClass(MPBaseHoverViewGroup.this);
          MPBaseHoverViewGroup.getHoverState(MPBaseHoverViewGroup.this).setStopPending(false);
        }
      }

    }

    private void setStarting(boolean starting) {
      this.starting = starting;
    }
  }
}
