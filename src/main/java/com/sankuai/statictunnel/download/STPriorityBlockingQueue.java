/*
 * Orders queued download runnables by task priority while keeping the blocking behaviour of
 * LinkedBlockingQueue. offer puts every runnable into the inherited queue and also files a
 * PriorityRunnable into a low, normal or high side queue by its task's priority id. take and poll
 * serve the highest non-empty side queue first, removing one inherited entry each time so both
 * views shrink together. When all side queues are empty, they fall back to the inherited queue.
 */
package com.sankuai.statictunnel.download;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.statictunnel.LogAndMonitor.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class STPriorityBlockingQueue extends LinkedBlockingQueue<Runnable> {

    public static final String TAG = "STPriorityBlockingQueue";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each side queue holds only PriorityRunnable entries whose task priority equals that level's
     * id, and each of those entries is also in the inherited queue.
     */
    public LinkedBlockingQueue<Runnable> lowQueue;
    public LinkedBlockingQueue<Runnable> normalQueue;
    public LinkedBlockingQueue<Runnable> highQueue;

    static {
        Paladin.record(7504832097513660377L);
    }

    public STPriorityBlockingQueue() {
        super();
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9d74b1f000d77a84638d0a089fd595d3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9d74b1f000d77a84638d0a089fd595d3");
            return;
        }
        lowQueue = new LinkedBlockingQueue<Runnable>();
        normalQueue = new LinkedBlockingQueue<Runnable>();
        highQueue = new LinkedBlockingQueue<Runnable>();
    }

    @Override
    public boolean offer(Runnable runnable) {
        Object[] args = {runnable};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "85066761cb751cc3d39507d862957dc4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "85066761cb751cc3d39507d862957dc4");
        }
        // The flags start true so an untouched side queue cannot make the result false. A runnable
        // that is not a PriorityRunnable, or whose priority matches none of the three ids, lands
        // only in the inherited queue.
        boolean lOffer = true;
        boolean nOffer = true;
        boolean hOffer = true;
        if (runnable instanceof PriorityRunnable) {
            final PriorityRunnable pr = (PriorityRunnable) runnable;
            if (pr.task.priority == DownloadTask.TaskPriority.LOW.getId()) {
                Logger.log(TAG, "offer low...");
                lOffer = lowQueue.offer(runnable);
            } else if (pr.task.priority == DownloadTask.TaskPriority.NORMAL.getId()){
                Logger.log(TAG, "offer normal...");
                nOffer = normalQueue.offer(runnable);
            } else if(pr.task.priority == DownloadTask.TaskPriority.HIGH.getId()) {
                Logger.log(TAG, "offer high...");
                hOffer = highQueue.offer(runnable);
            }
        }
        return super.offer(runnable) && lOffer && nOffer && hOffer;
    }

    @Override
    public Runnable take() throws InterruptedException {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f29f36fa24ba472fd0ab1148d5d1a273", 4611686018427387904L)) {
            return (Runnable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f29f36fa24ba472fd0ab1148d5d1a273");
        }
        // Worked case: offering L1 (low) then H1 (high) gives inherited [L1, H1], low [L1] and
        // high [H1]. The first take discards L1 from the inherited head and returns H1. The next
        // take discards H1 and returns L1. The returned order follows priority while the inherited
        // size still equals the number pending.
        if (!highQueue.isEmpty()) {
            Logger.log(TAG, "take high...");
            super.take();
            return highQueue.take();
        } else if (!normalQueue.isEmpty()) {
            Logger.log(TAG, "take normal...");
            super.take();
            return normalQueue.take();
        } else if (!lowQueue.isEmpty()) {
            Logger.log(TAG, "take low...");
            super.take();
            return lowQueue.take();
        }

        // With all side queues empty, this blocks on the inherited queue until an offer arrives
        // and returns its head in arrival order.
        return super.take();
    }

    @Override
    public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException {
        Object[] args = {Long.valueOf(timeout), unit};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "84bd90129c94609f155987b071918d77", 4611686018427387904L)) {
            return (Runnable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "84bd90129c94609f155987b071918d77");
        }
        // Same priority order as take; the inherited poll runs first only to keep the counts
        // matched, and its result is discarded.
        if (!highQueue.isEmpty()) {
            Logger.log(TAG, "poll high...");
            super.poll(timeout, unit);
            return highQueue.poll(timeout, unit);
        } else if (!normalQueue.isEmpty()) {
            Logger.log(TAG, "poll normal...");
            super.poll(timeout, unit);
            return normalQueue.poll(timeout, unit);
        } else if (!lowQueue.isEmpty()) {
            Logger.log(TAG, "poll low...");
            super.poll(timeout, unit);
            return lowQueue.poll(timeout, unit);
        }

        // With all side queues empty, this waits up to the timeout on the inherited queue and
        // returns null if nothing arrives.
        return super.poll(timeout, unit);
    }
}
