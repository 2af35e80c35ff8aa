/*
 * Runs a one-shot countdown for an event. startTimer cancels any running timer, picks a timeout in
 * seconds, and when it expires calls the callback on the executor's background thread, not the UI
 * thread, and then shuts the executor down.
 */
package com.sankuai.wme.asg.event;

import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.model.RootBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * @Description 监听Event是否需要消失
 */

public class AutoDismissAction {
  public ScheduledExecutorService dismissService;

  public void startTimer(RootBean rootBean,
      final AutoDismissCallBack callBack) {
    cancleTimer();
    final long time = getNoResponseTimeout(rootBean);
    if (time == -1) {
      return;
    }

    dismissService = Executors.newSingleThreadScheduledExecutor();
    // Although scheduled at a fixed rate, run shuts the executor down right after the first
    // callback, so it fires once after time seconds.
    dismissService.scheduleAtFixedRate(new Runnable() {
      @Override
      public void run() {
        callBack.timerFireCallBack();
        cancleTimer();
      }
    }, time, time, TimeUnit.SECONDS);
  }

  public void cancleTimer() {
    if (dismissService != null) {
      dismissService.shutdown();
      dismissService = null;
    }
  }

  /**
   * Precedence: the bean's own timeout if positive, otherwise the global config's if positive,
   * otherwise 60 seconds.
   */
  private int getNoResponseTimeout(RootBean rootBean) {
    if (rootBean.noResponseTimeout > 0) {
      return rootBean.noResponseTimeout;
    }

    if (ASGSmartManager.getInstance().getSmartConfig() != null
        && ASGSmartManager.getInstance().getSmartConfig().noResponseTimeout > 0) {
      return ASGSmartManager.getInstance().getSmartConfig().noResponseTimeout;
    }

    return 60;
  }
}
