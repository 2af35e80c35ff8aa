/*
 * Lets subclasses show a toast and close the screen one second later, using a Handler owned by the
 * activity. onDestroy drops any close still pending, so a delayed finish never outlives the
 * activity.
 */
package com.sankuai.meituan.retail.activity;

import android.os.Handler;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 展示Toast并在结束后退出页面
 */
public class RetailFinishDelayedActivity extends RetailBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created along with the activity, so it posts to the looper of the thread that constructed
     * it.
     */
    public final Handler mHandler = new Handler();

    static {
        Paladin.record(8541066877684946606L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null token removes every callback, which cancels a pending finish so it cannot run, or
        // keep the activity referenced, after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void showToastAndFinish(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "4081a77d592abba993161a55d96b2a10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "4081a77d592abba993161a55d96b2a10");
            return;
        }
        // The toast appears at once; the 1000 ms delay below only postpones finish.
        ToastUtils2.showToastRes(resId);

        mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Skips finish when the activity is already closing, for example after back was
                // pressed during the delay.
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 1000L);
    }
}
