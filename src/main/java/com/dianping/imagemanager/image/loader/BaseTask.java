/*
 * Abstract runnable image-loading task tied to a session typed by the same request, recording at
 * construction the monotonic time it was created; subclasses supply run().
 */
package com.dianping.imagemanager.image.loader;

import android.os.SystemClock;

import com.dianping.imagemanager.utils.downloadphoto.BaseImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseTask<Request extends BaseImageRequest, Session extends BaseSession<Request>> implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Milliseconds since boot from SystemClock.elapsedRealtime, unaffected by wall-clock changes,
     * so a task's age is a plain subtraction.
     */
    public long createAtTimestamp;
    public Session session;

    public BaseTask(Session session) {
        Object[] objArr = new Object[]{session};
        ChangeQuickRedirect changeQuickRedirect = BaseTask.changeQuickRedirect;
        // Hands the constructor over to a hot-fix patch if one is installed
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a31b307400610984207816a26186d66f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a31b307400610984207816a26186d66f");
            // Returning here skips both assignments below, leaving createAtTimestamp at zero and
            // session null unless the patch sets them.
            return;
        }
        this.createAtTimestamp = SystemClock.elapsedRealtime();
        this.session = session;
    }
}
