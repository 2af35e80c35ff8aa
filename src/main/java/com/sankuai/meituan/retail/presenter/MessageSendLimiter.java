/*
 * Limits outgoing messages with a sliding window of send times. isRateLimited refuses a send while
 * a penalty is active and otherwise asks tryAcquireSendSlot, which allows at most five recorded
 * sends within three seconds. Hitting the limit sets penalized and posts a reset to the
 * main-thread Handler three seconds later. notifyIfPenalized shows a toast while that flag is set.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageSendLimiter {
    /**
     * tryAcquireSendSlot uses the literals 5 and 3000 rather than these constants, so changing a
     * constant alone does not change the limit.
     */
    public static final int MAX_MESSAGES = 5;
    public static final int PENALTY_DELAY_MS = 3000;
    public static final int WINDOW_MS = 3000;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean penalized = false;
    /**
     * Kept oldest first, because entries are appended with the current time; the pruning loop
     * relies on that order.
     */
    public List<Long> sendTimestamps = new ArrayList<>();

    private static boolean setPenalized(MessageSendLimiter limiter, boolean penalized) {
        limiter.penalized = penalized;
        return penalized;
    }

    public boolean isRateLimited(UIMessage uIMessage) {
        // While a penalty is active, the window is neither pruned nor extended.
        if (this.penalized) {
            return true;
        }
        return !tryAcquireSendSlot();
    }

    // Drops timestamps that fell out of the window; once the window is full, starts a timed penalty and refuses the slot.
    private boolean tryAcquireSendSlot() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c8e2601930f0650a674ebb141b3733d0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c8e2601930f0650a674ebb141b3733d0")).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with [1000, 2500, 4200] at 5000, the scan from the newest entry stops at 1000
        // (4000 > 3000) and clears that entry, leaving [2500, 4200]. Then 5000 is appended.
        for (int size = this.sendTimestamps.size() - 1; size >= 0; size--) {
            if (currentTimeMillis - this.sendTimestamps.get(size).longValue() > 3000) {
                this.sendTimestamps.subList(0, size + 1).clear();
                break;
            }
        }
        // A refused attempt is not recorded, and isRateLimited skips this method until the reset
        // runs.
        if (this.sendTimestamps.size() >= 5) {
            this.penalized = true;
            this.handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    MessageSendLimiter.this.penalized = false;
                }
            }, 3000L);
            return false;
        }
        this.sendTimestamps.add(Long.valueOf(currentTimeMillis));
        return true;
    }

    private boolean isPenalized() {
        return this.penalized;
    }

    public boolean notifyIfPenalized(int i, UIMessage uIMessage) {
        if (this.penalized) {
            ToastUtils2.showToast(TextResources.getString13(R.string.retail_im_penalty_send_message));
        }
        return this.penalized;
    }
}
