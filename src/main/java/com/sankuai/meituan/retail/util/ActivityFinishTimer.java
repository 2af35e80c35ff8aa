/*
 * Counts down once for a given time and then closes an activity, holding it only through a weak
 * reference so a waiting timer does not keep a closed activity alive. The caller must call the
 * inherited start() for anything to happen. The tick handler is empty, so all the work is in
 * onFinish, which cancels the timer and then finishes the activity.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * desc:倒计时自动关闭 activity
 */
public final class ActivityFinishTimer extends CountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeakReference<Activity> activityRef;

    static {
        Paladin.record(3840883770644136632L);
    }

    /**
     * @param activity mActivity
     * @param time     自动关闭 activity 的时间
     */
    public ActivityFinishTimer(@NonNull Activity activity, long time) {
        // The total and the tick interval are both time, so for example 3000 gives a single finish
        // after about 3000 ms.
        super(time, time);
        Object[] args = {activity, new Long(time)};
        // When PatchProxy reports a replacement for this constructor, the call goes there and
        // activityRef stays null, which onFinish checks for.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "32cf1398f5a72c1f90131d3e2043d950",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "32cf1398f5a72c1f90131d3e2043d950");
            return;
        }
        // Only a weak reference is kept, so the activity can still be collected while the
        // countdown runs.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onFinish() {
        // The timer is cancelled before the activity is finished.
        cancelTimer();
        if (activityRef == null) {
            return;
        }
        // get() returns null once the activity has been collected, and that null is passed
        // straight to ActivityUtil.finishActivity.
        ActivityUtil.finishActivity(activityRef.get());
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    /**
     * Wraps the inherited cancel() in the same PatchProxy redirect check as the other methods.
     */
    private void cancelTimer() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9718f0ca8f1c1c75fca3b9155127de3b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9718f0ca8f1c1c75fca3b9155127de3b");
            return;
        }
        cancel();
    }

}
