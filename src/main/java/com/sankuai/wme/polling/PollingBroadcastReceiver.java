/*
 * Runs a rate-limited order poll when the polling-job broadcast arrives, keeping the CPU awake
 * while it runs. onReceive refreshes permissions and compares the time since the stored last poll
 * with the configured interval. Only when a poll is due does it acquire a partial wake lock and
 * call OrderUtil.startPolling, with a callback whose handlers each call releaseWakeLock. The lock
 * sits in a static field, and acquire and release both synchronize on the class. PollingConfig
 * sets the interval and also decides whether the lock is kept after a poll.
 */
package com.sankuai.wme.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.user.permission.PermissionManager2;
import com.sankuai.wme.utils.LogUtils;

import pnf.this_.object.does.not.Exist;

public class PollingBroadcastReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Context context;
    /**
     * Static so that a lock taken during onReceive can be released later from the polling
     * callbacks through the static releaseWakeLock. Null before the first acquire and after each
     * release; under shouldHoldWakeLock it stays set and held.
     */
    private static PowerManager.WakeLock wakeLock;

    public PollingBroadcastReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b959bbc26d7f76ea8985cb985a6d491", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b959bbc26d7f76ea8985cb985a6d491", new Class[0], Void.TYPE);
        }
    }

    /**
     * Any intent with another action is ignored apart from storing the context; the dispatch check
     * at the top replaces the whole body, including that assignment.
     */
    @Override
    public void onReceive(Context ctx, Intent intent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ctx, intent}, this, changeQuickRedirect, false, "6b0faf73e0f2931141037cc7c6566aab", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, intent}, this, changeQuickRedirect, false, "6b0faf73e0f2931141037cc7c6566aab", new Class[]{Context.class, Intent.class}, Void.TYPE);
        } else {
            context = ctx;
            // The literal comes first so that an intent with a null action is simply skipped
            // rather than throwing.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action.ACTION_POLLING_JOB".equals(intent.getAction())) {
                LogUtils.log("PollingUtil", "onReceive ACTION_POLLING_JOB");
                Bundle bundleExtra = intent.getBundleExtra("data");
                // Runs before the timing check, so permissions are refreshed on every polling-job
                // broadcast, even one that ends without a poll.
                PermissionManager2.getInstance().refresh();
                // When this holds, the dispatched call takes over the timing check and polling,
                // and the return also skips the log below.
                if (PatchProxy.isSupport(new Object[]{ctx, bundleExtra}, this, changeQuickRedirect, false, "e5ff6663e007c6271a89b39f360e677e", 4611686018427387904L, new Class[]{Context.class, Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{ctx, bundleExtra}, this, changeQuickRedirect, false, "e5ff6663e007c6271a89b39f360e677e", new Class[]{Context.class, Bundle.class}, Void.TYPE);
                    return;
                }
                // A missing entry reads as 0, so the elapsed time becomes the whole time since
                // boot and the check below almost always passes.
                long lastPollingTime = SpHelper.getInstance().getLong("key_polling_time", 0L);
                // SystemClock.elapsedRealtime counts milliseconds since boot; if the stored value
                // is larger than the current clock, the difference is negative and no poll happens
                // until the clock passes it.
                long elapsedRealtime = SystemClock.elapsedRealtime() - lastPollingTime;
                int interval = com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig.getInterval();
                // Poll only when enough time has passed since the last poll
                if (elapsedRealtime >= interval * 800) {
                    // Acquired before startPolling so the CPU stays on from the start of the poll
                    // until a callback releases it.
                    acquireWakeLock();
                    // Every callback path releases the lock. If onResult is followed by
                    // onFinish, the second release does nothing because the field was already
                    // cleared.
                    OrderUtil.startPolling(null, new OrderOperations.ResponseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // The response is not read; success only ends the wake-lock hold.
                        @Override
                        public final void onSuccess(BaseResponse response) {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "531815ad0086d1b8ba51cf33faf633e0", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "531815ad0086d1b8ba51cf33faf633e0", new Class[]{BaseResponse.class}, Void.TYPE);
                            } else {
                                PollingBroadcastReceiver.releaseWakeLock();
                            }
                        }

                        // The wrapper passed in is not inspected; any result releases the lock the
                        // same way.
                        @Override
                        public final void onResult(@NonNull ResponseWrapper<BaseResponse> error) {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "959a7ea7bab34d2786cc5a0e65699052", 4611686018427387904L, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "959a7ea7bab34d2786cc5a0e65699052", new Class[]{ResponseWrapper.class}, Void.TYPE);
                            } else {
                                PollingBroadcastReceiver.releaseWakeLock();
                            }
                        }

                        // Releasing here too means the lock goes whichever handler runs, subject
                        // to shouldHoldWakeLock.
                        @Override
                        public final void onFinish() {
                            Exist.mark(Exist.check() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c79eedbcf58ca58b8a50bd8ec70c10dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c79eedbcf58ca58b8a50bd8ec70c10dd", new Class[0], Void.TYPE);
                            } else {
                                PollingBroadcastReceiver.releaseWakeLock();
                            }
                        }
                    });
                    // Returning keeps the log below for the not-due case only.
                    return;
                }
                // Elapsed milliseconds are divided by 1000 for the log while interval is printed
                // as configured; a negative elapsed time shows as a negative timeSpace.
                LogUtils.log("PollingUtil", "Invalid polling with timeSpace: " + (elapsedRealtime / 1000) + ", interval: " + interval);
            }
        }
    }

    private void pollIfDue(Context ctx, Bundle bundle) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ctx, bundle}, this, changeQuickRedirect, false, "e5ff6663e007c6271a89b39f360e677e", 4611686018427387904L, new Class[]{Context.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, bundle}, this, changeQuickRedirect, false, "e5ff6663e007c6271a89b39f360e677e", new Class[]{Context.class, Bundle.class}, Void.TYPE);
            return;
        }
        long lastPollingTime = SpHelper.getInstance().getLong("key_polling_time", 0L);
        long elapsedRealtime = SystemClock.elapsedRealtime() - lastPollingTime;
        int interval = com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig.getInterval();
        // Poll only when enough time has passed since the last poll
        if (elapsedRealtime >= interval * 800) {
            acquireWakeLock();
            OrderUtil.startPolling(null, new OrderOperations.ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "531815ad0086d1b8ba51cf33faf633e0", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "531815ad0086d1b8ba51cf33faf633e0", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else {
                        PollingBroadcastReceiver.releaseWakeLock();
                    }
                }

                @Override
                public final void onResult(@NonNull ResponseWrapper<BaseResponse> error) {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "959a7ea7bab34d2786cc5a0e65699052", 4611686018427387904L, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "959a7ea7bab34d2786cc5a0e65699052", new Class[]{ResponseWrapper.class}, Void.TYPE);
                    } else {
                        PollingBroadcastReceiver.releaseWakeLock();
                    }
                }

                @Override
                public final void onFinish() {
                    Exist.mark(Exist.check() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c79eedbcf58ca58b8a50bd8ec70c10dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c79eedbcf58ca58b8a50bd8ec70c10dd", new Class[0], Void.TYPE);
                    } else {
                        PollingBroadcastReceiver.releaseWakeLock();
                    }
                }
            });
            return;
        }
        LogUtils.log("PollingUtil", "Invalid polling with timeSpace: " + (elapsedRealtime / 1000) + ", interval: " + interval);
    }

    private String jobTag(Context ctx, int jobId) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ctx, new Integer(jobId)}, this, changeQuickRedirect, false, "6c70a9111eb24727c595ab37c51e4294", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx, new Integer(jobId)}, this, changeQuickRedirect, false, "6c70a9111eb24727c595ab37c51e4294", new Class[]{Context.class, Integer.TYPE}, String.class);
        }
        return ctx.toString() + ":jobId:" + jobId;
    }

    private static void acquireWakeLock() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Same monitor as releaseWakeLock, so the null check, creation and acquire cannot
        // interleave with a release clearing the field; the dispatch check also runs under this
        // lock.
        synchronized (PollingBroadcastReceiver.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c5bb0f293fcf30ebe85428ba9fdd19a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c5bb0f293fcf30ebe85428ba9fdd19a3", new Class[0], Void.TYPE);
                return;
            }
            LogUtils.log("PollingUtil", "acquireWakeLock");
            try {
                // Created lazily from the application context, not the receiver's ctx; once a
                // release clears the field, the next call builds a new lock.
                if (wakeLock == null) {
                    // "power" is the value of Context.POWER_SERVICE and level 1 is
                    // PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running even when the
                    // screen turns off.
                    wakeLock = ((PowerManager) AppContext.getContext().getSystemService("power")).newWakeLock(1, "PollingUtil");
                }
                // Wake locks are reference-counted by default, so acquiring a held lock again
                // would need an extra release; this check keeps the count at one.
                if (!wakeLock.isHeld()) {
                    // No timeout is given, so the lock stays held until releaseWakeLock drops it.
                    wakeLock.acquire();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void releaseWakeLock() {
        Exist.mark(Exist.check() ? 1 : 0);
        synchronized (PollingBroadcastReceiver.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5764e005ee590e0ab7054ca759d8a7f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5764e005ee590e0ab7054ca759d8a7f7", new Class[0], Void.TYPE);
            } else if (com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig.shouldHoldWakeLock()) {
                LogUtils.log("PollingUtil", "HoldWakeLock Forever");
            } else {
                LogUtils.log("PollingUtil", "releaseWakeLock");
                try {
                    // The null and isHeld checks make extra calls do nothing, such as several
                    // callbacks firing for one poll.
                    if (wakeLock != null && wakeLock.isHeld()) {
                        wakeLock.release();
                        // Clearing the field turns later release calls into no-ops and makes the
                        // next acquire create a fresh lock.
                        wakeLock = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
