/*
 * Lets a screen show a toast and close itself one second later. showToastAndFinish posts the
 * delayed close on a handler created with the activity. onDestroy clears that handler, so a close
 * still pending when the activity dies never runs.
 */
package com.sankuai.meituan.base.activity;

import android.os.Handler;
import android.support.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.ToastUtils;

public class FinishDelayedActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * activity.
     */
    private Handler mHandler;

    public FinishDelayedActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95c5c394a720cc8924bf2efe22ab52b6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95c5c394a720cc8924bf2efe22ab52b6", new Class[0], Void.TYPE);
        } else {
            mHandler = new Handler();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b320b63a0cc23a4cbb986ae231511d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b320b63a0cc23a4cbb986ae231511d9", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // Drops the pending close runnable along with any other message queued on this
            // handler.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    public void showToastAndFinish(@StringRes int message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(message)}, this, changeQuickRedirect, false, "609eb8a5d0a66a7ea7c658e19ebc0e26", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(message)}, this, changeQuickRedirect, false, "609eb8a5d0a66a7ea7c658e19ebc0e26", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ToastUtils.show(message);
            // E.g. a call at 0 ms shows the toast at once and finishes at about 1000 ms; a second
            // call posts a second runnable, which finds the activity already finishing and does
            // nothing.
            mHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6a7c48cd328d3600a889db97c34ba44", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6a7c48cd328d3600a889db97c34ba44", new Class[0], Void.TYPE);
                    } else if (!isFinishing()) {
                        FinishDelayedActivity.this.finish();
                    }
                }
            }, 1000);
        }
    }
}
