/*
 * The count-down form of BaseCustomCountView. startTimer runs a CountDownTimer that reformats the
 * text with the time left every second. It notifies the listener on each tick and at the end. Only
 * one timer is kept, and starting again cancels the previous one first.
 */
package com.sankuai.wme.baseui.widget.countview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CustomCountDownView extends BaseCustomCountView {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1980234320018316415L);
  }

  public CountDownTimer countDownTimer;

  public DownCountListener downCountListener;

  /**
   * The view calls onTick4 and onFinish4. Listeners override either those or onTick and onFinish,
   * which the defaults pass them on to.
   */
  public interface DownCountListener {
    default void onFinish4() {
      onFinish();
    }

    default void onTick4(long millisUntilFinished) {
      onTick(millisUntilFinished);
    }

    default void onFinish() {
    }

    default void onTick(long millisUntilFinished) {
    }
  }

  /**
   * DownCountListener under the names its callers use.
   */
  public interface CountDownListener extends DownCountListener {
  }

  public interface OnCountDownListener extends DownCountListener {
  }

  public interface CustomDownCountListener extends DownCountListener {
  }

  public CustomCountDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }


  /**
   * @param millisInFuture 到期时间（毫秒）
   */
  @Override
  public final void startTimer(long millisInFuture) {

    // A zero or negative duration only cancels any running timer and leaves the text as it was.
    if (millisInFuture <= 0) {
      stop();
      return;
    }

    // Cancelling the old timer before replacing it keeps two timers from writing to the same text.
    if (countDownTimer != null) {
      stop();
      countDownTimer = null;
    }

    countDownTimer = new CountDownTimer(millisInFuture, TICK_MILLIS) {
      @Override
      public void onTick(long millisUntilFinished) {
        formatTime(millisUntilFinished);

        if (downCountListener != null) {
          downCountListener.onTick4(millisUntilFinished);
        }
      }

      @Override
      public void onFinish() {
        // At the end, zero is formatted, which shows as all-zero parts, such as "00" in
        // FORMAT_SHORT.
        formatTime(0);
        if (downCountListener != null) {
          downCountListener.onFinish4();
        }
      }
    };
    // The starting value is shown at once, before the timer's first tick.
    formatTime(millisInFuture);
    countDownTimer.start();
  }

  /**
   * Stop count down
   */
  @Override
  public final void stop() {
    if (countDownTimer != null) {
      // Cancels the timer but keeps the reference. A later startTimer cancels it again before
      // replacing it.
      countDownTimer.cancel();
    }
  }

  public void setCustomDownCountListener(DownCountListener downCountListener) {
    // The listener receives onTick4 and onFinish4 from the timer. Passing null stops the
    // callbacks.
    this.downCountListener = downCountListener;
  }
}
