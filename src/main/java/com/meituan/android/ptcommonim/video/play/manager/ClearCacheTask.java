/*
 * Clears one cache through FileUtils2, keyed by the string captured at creation, and then counts
 * down a shared CountDownLatch. A thread awaiting that latch therefore resumes only once the clear
 * has finished. Before any of this, a PatchProxy redirect is checked.
 */
package com.meituan.android.ptcommonim.video.play.manager;

import com.meituan.android.ptcommonim.video.utils.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.CountDownLatch;

public final class ClearCacheTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CountDownLatch latch;
    public final String text;

    private ClearCacheTask(String str, CountDownLatch countDownLatch) {
        this.text = str;
        this.latch = countDownLatch;
    }

    public static Runnable createClearCacheTask(String str, CountDownLatch countDownLatch) {
        return new ClearCacheTask(str, countDownLatch);
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.text;
        CountDownLatch countDownLatch = this.latch;
        Object[] objArr = {str, countDownLatch};
        ChangeQuickRedirect changeQuickRedirect2 = PlayerController.PlayerHolder.changeQuickRedirect;
        // The redirect comes from PlayerHolder, not from this class's field. When it claims the
        // call, the redirect alone runs and the latch is not counted down here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b57b4acb27448d9bd41ed1c1b51bea06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b57b4acb27448d9bd41ed1c1b51bea06");
            return;
        }
        FileUtils2.clearCache(str);
        // This runs only after clearCache returns. If clearCache throws, the count stays put.
        countDownLatch.countDown();
    }
}
