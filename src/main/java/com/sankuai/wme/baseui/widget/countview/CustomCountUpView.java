/*
 * The count-up form of BaseCustomCountView, showing the time elapsed since a start moment and
 * refreshing it every second. startTimer stores the start, clears any pending update and posts one
 * at once. UpdateHandler handles each update by formatting the elapsed time, posting the next
 * update a second later and notifying the listener. The loop runs until stop removes the pending
 * message or the view is garbage-collected.
 */
package com.sankuai.wme.baseui.widget.countview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.TimeUtil2;

import java.lang.ref.WeakReference;

public class CustomCountUpView extends BaseCustomCountView {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3984081608337393380L);
  }

  /**
   * For counting up
   */
  public static final int WHAT_UPDATE = 1;
  public long startTime;
  public Handler handler;
  /**
   * When false, the update loop and the listener ticks go on, but the text is no longer rewritten.
   */
  public boolean displayTime = true;
  public UpCountListener upCountListener;

  public interface UpCountListener {
    void onTick();
  }

  /**
   * UpCountListener for callers that name the tick onCountUp.
   */
  public interface CountUpListener extends UpCountListener {
    void onCountUp();

    @Override
    default void onTick() {
      onCountUp();
    }
  }

  public CustomCountUpView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The handler binds to the looper of the thread that creates the view, so updates and listener
    // calls run on that thread.
    handler = new UpdateHandler(this);

  }


  @Override
  public final void startTimer(long startTime) {
    if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "e9bfd211007384abe2aa69ff321bc48d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, this, changeQuickRedirect, false, "e9bfd211007384abe2aa69ff321bc48d");
      return;
    }
    // startTime must be on the same clock as TimeUtil2.getServerTimeMillis(), since the elapsed
    // time is their difference. A start 90,000 ms back shows "01:30" in FORMAT_SHORT colon mode.
    this.startTime = startTime;
    // Removing pending updates first keeps a restart from running two update chains at once.
    stop();
    if (handler != null) {
      handler.obtainMessage(WHAT_UPDATE).sendToTarget();
    }
  }

  @Override
  public final void stop() {
    if (handler != null) {
      handler.removeMessages(WHAT_UPDATE);
    }
  }

  static final class UpdateHandler extends Handler{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A weak reference lets the view be collected while an update is pending. Once the view is
     * gone, no further update is posted.
     */
    public WeakReference<CustomCountUpView> viewRef;


    public UpdateHandler(CustomCountUpView view) {
      super();
      if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0718a4456d07f06a0c029c214d3c327e", 6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0718a4456d07f06a0c029c214d3c327e");
        return;
      }
      viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case WHAT_UPDATE:
          if (viewRef == null) {
            return;
          }
          CustomCountUpView view = viewRef.get();
          if (null != view) {

            if (view.displayTime) {
              view.formatTime(TimeUtil2.getServerTimeMillis() - view.startTime);
            }
            // The next update is posted before the listener runs, so a listener that calls stop()
            // removes it and ends the loop.
            Message msg2 = view.handler.obtainMessage(WHAT_UPDATE);
            view.handler.sendMessageDelayed(msg2, TICK_MILLIS);
            UpCountListener upCountListener =view.upCountListener;
            if (null != upCountListener) {
              upCountListener.onTick();
            }
          }
          break;
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Dropping the listener on detach means later ticks notify nobody.
    upCountListener = null;
  }

  public void setCustomUpCountListener(UpCountListener upCountListener) {
    this.upCountListener = upCountListener;
  }

  public void setDisplayTime(boolean displayTime) {
    this.displayTime = displayTime;
  }
}
