/*
 * Takes the asg_id and asg_delay query parameters from the request's e field, posts a delayed
 * UI-thread task that asks ASGSmartManager to run that id, and answers the callback with 400 or
 * 200. The run's outcome reaches only the log, through the IPlayCallBack it passes.
 */
package com.sankuai.wme.smart;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ConvertUtils;

public final class ASGActionHandler extends h {

  public static final String ASG_ID_PARAM = "asg_id";
  public static final String ASG_DELAY_PARAM = "asg_delay";

  static {
    Paladin.record(-7708121365617958679L);
  }

  /**
   * Logs the request's e field and returns true for every request.
   */
  @Override
  public final boolean a(@NonNull j request) {
    AppLogger.logInfo("ASGActionHandler", "onSuccess: " + request.e.toString());
    return true;
  }

  @Override
  public final void a(@NonNull j mri, @NonNull g callback) {
    String asg_id = mri.e.getQueryParameter(ASG_ID_PARAM);
    long asg_delay = ConvertUtils.parseLong(mri.e.getQueryParameter(ASG_DELAY_PARAM));
    // A delay of zero or below falls back to 10, so asg_delay=0 and asg_delay=-3 both post after a
    // delay of 10 in postDelayed's units.
    asg_delay = asg_delay > 0 ? asg_delay : 10L;
    // The delay is worked out first, but a missing or empty id still ends with 400 and nothing is
    // posted.
    if (TextUtils.isEmpty(asg_id)) {
      callback.a(400);
      return;
    }
    ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
      @Override
      public void run() {
        ASGSmartManager.getInstance().runASG(asg_id, new IPlayCallBack() {
          @Override
          public void onSuccess() {
            AppLogger.logInfo("ASGActionHandler", "onSuccess: " + asg_id);
          }

          @Override
          public void onError(int i, String s, int i1) {
            AppLogger.logInfo("ASGActionHandler", "onError: " + asg_id + s);
          }
        });
      }
    }, asg_delay);
    // Reports 200 once the run is posted, before runASG has run. An empty asg_id returns earlier
    // with 400.
    callback.a(200);
  }

}
