/*
 * Shows a toast from a string resource, then closes the activity one second later through a
 * Handler owned by this activity. onDestroy drops every pending message from that Handler, so a
 * delayed finish cannot run after the activity is destroyed.
 */
package com.sankuai.wme.baseui.activity;

import android.os.Handler;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ToastUtils2;

public class FinishDelayedActivity extends BaseTitleBackActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  public Handler mHandler = new Handler();

  static {
    Paladin.record(-3032451521821721454L);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mHandler.removeCallbacksAndMessages(null);
  }

  public void showToastAndFinish(@StringRes int resId) {
    ToastUtils2.showToastById(resId);
    mHandler.postDelayed(new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void run() {
        // Skips finish when the activity is already closing, for example when the user pressed
        // back during the one-second wait.
        if (!isFinishing()) {
          finish();
        }
      }
    }, 1000);
  }
}
