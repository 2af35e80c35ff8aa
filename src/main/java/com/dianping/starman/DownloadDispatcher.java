/*
 * Schedules download tasks in cells keyed by task id, spread over three maps: cells running on a
 * thread pool, cells waiting for a free slot, and cells parked in a sync map while a running cell
 * has the same id. exec lazily creates one pool for big-file cells and one for picture cells, then
 * either joins the task to an existing cell or makes a new one. finish, called with an ended cell,
 * frees a running cell's slot, moves any sync cell with that id into the ready queue and starts
 * the next ready cell of that type. exec, cancel and finish change the maps only while holding
 * SYNC.
 */
package com.dianping.starman;

import com.dianping.starman.DownloadTask.DOWNLOAD_TASK_TYPE;
import com.dianping.starman.action.DownloadDispatcherAction;
import com.dianping.starman.util.Log;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.c;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import static com.dianping.starman.DownloadCell.DOWNLOAD_CELL_QUEUE_TYPE.READY_QUEUE;
import static com.dianping.starman.DownloadCell.DOWNLOAD_CELL_QUEUE_TYPE.RUNNING_QUEUE;
import static com.dianping.starman.DownloadCell.DOWNLOAD_CELL_QUEUE_TYPE.SYNC_QUEUE;
import static com.dianping.starman.DownloadTask.DOWNLOAD_TASK_TYPE.BIGFILE_STREAM;
import static com.dianping.starman.DownloadTask.DOWNLOAD_TASK_TYPE.PICTURE_STREAM;

public class DownloadDispatcher implements DownloadDispatcherAction {
    private static final String TAG = "DownloadDispatcher";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5c91818b3b864dc51a974db6428222f6");
    }

    /**
     * Each map holds at most one cell per task id; put replaces a cell already stored under that
     * id.
     */
    private HashMap<String, DownloadCell> runningCellQueue;
    private HashMap<String, DownloadCell> readyCellQueue;
    private HashMap<String, DownloadCell> syncCellQueue;
    /**
     * Ready cells in priority order: the list is sorted by DownloadCell's natural ordering after
     * each insert, so getDownloadCell picks the first eligible one.
     */
    private List<DownloadCell> readyPriorityCells;

    /**
     * Lock held by handlerDownloadTask, cancel and finish around every read and change of the
     * three maps and the priority list.
     */
    private Object SYNC;

    /**
     * Count the cells of each type submitted to that type's pool and not yet passed to finish;
     * compared against the max counts to choose between running now and queuing.
     */
    private AtomicInteger bigStreamCount;
    private AtomicInteger pictureStreamCount;

    public volatile ThreadPoolExecutor executorBigStreamService;
    public volatile ThreadPoolExecutor executorPictureService;

    /**
     * Caps on concurrently running cells per type, read from StarmanConfig when the pools are
     * built; both are 0 before then.
     */
    public volatile int maxPictureRunningCount;
    public volatile int maxBigStreamRunningCount;

    /**
     * Set once the pools exist; it is checked without a lock first, so later exec calls skip the
     * synchronized block.
     */
    public AtomicBoolean isInitThreadPool;

    public DownloadDispatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e0e0425d64f090f6ab2779472c66ef9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e0e0425d64f090f6ab2779472c66ef9");
            return;
        }
        runningCellQueue = new HashMap<>();
        readyCellQueue = new HashMap<>();
        syncCellQueue = new HashMap<>();
        readyPriorityCells = new LinkedList<>();
        SYNC = new Object();
        bigStreamCount = new AtomicInteger();
        pictureStreamCount = new AtomicInteger();
        executorBigStreamService = null;
        executorPictureService = null;
        maxPictureRunningCount = 0;
        maxBigStreamRunningCount = 0;
        isInitThreadPool = new AtomicBoolean(false);
    }

    @Override
    public void exec(DownloadTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "8d6c76b6cd75e0b240ff9951321b5223", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "8d6c76b6cd75e0b240ff9951321b5223");
            return;
        }
        // The pools must exist before handlerDownloadTask may submit a cell to them.
        initThreadPool();
        handlerDownloadTask(task);
    }

    private void printfDispatcherStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "e25d3d5d0dacaa76986a231fadc556d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "e25d3d5d0dacaa76986a231fadc556d8");
            return;
        }
        // Map sizes are read here without locking; both callers already hold SYNC.
        if (StarmanConfig.getDebug()) {
            int readSize = readyCellQueue.size();
            int bigStreamActiveCount = 0;
            int syncSize = syncCellQueue.size();
            int runSize = runningCellQueue.size();
            if (executorBigStreamService != null) {
                bigStreamActiveCount = executorBigStreamService.getActiveCount();
            }
            DownloadMonitor.instance().printfDownloadDispatcherStatus(status, readSize, syncSize, runSize,
                    bigStreamActiveCount, pictureStreamCount.get());
        }
    }

    private void initThreadPool() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5be50ac152f1d0a549678892cd4e55c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5be50ac152f1d0a549678892cd4e55c9");
            return;
        }
        if (!isInitThreadPool.get()) {
            // Locks on the class object, so pool creation is serialized across all dispatcher
            // instances, while each instance still builds its own pools once.
            synchronized (DownloadDispatcher.class) {
                if (!isInitThreadPool.get()) {
                    maxBigStreamRunningCount = StarmanConfig.getBigFileThreadNumber();
                    maxPictureRunningCount = StarmanConfig.getPictureThreadNumber();

                    int keepTime = THREAD_POOL_KEEP_TIME;
                    // Pool sizes are the configured caps times 1.5, truncated: a cap of 4 gives 6
                    // and a cap of 1 gives 1. The counters, not the pool size, limit how many
                    // cells this class submits.
                    int picCoreSize = (int) (maxPictureRunningCount * THREAD_POOL_FACTOR);
                    int bigCoreSize = (int) (maxBigStreamRunningCount * THREAD_POOL_FACTOR);

                    executorPictureService = c.a("Starman-PictureService", picCoreSize, picCoreSize, keepTime,
                            TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable r) {
                                    return new Thread(r, "Starman-PictureService");
                                }
                            });
                    // Lets idle core threads time out too, so an idle pool can shrink to no
                    // threads.
                    executorPictureService.allowCoreThreadTimeOut(true);

                    executorBigStreamService = c.a("Starman-BigStreamService", bigCoreSize, bigCoreSize, keepTime,
                            TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadFactory() {
                                @Override
                                public Thread newThread(Runnable r) {
                                    return new Thread(r, "Starman-BigStreamService");
                                }
                            });
                    executorBigStreamService.allowCoreThreadTimeOut(true);
                    // Set only after both pools are assigned, so a thread passing the unlocked
                    // check never sees a null executor.
                    isInitThreadPool.compareAndSet(false, true);
                }
            }
        }
    }

    private void handlerDownloadTask(DownloadTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "1a92f26e550150173b8f6f4becbe7915", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "1a92f26e550150173b8f6f4becbe7915");
            return;
        }
        // A task already running is ignored outright, before any lock is taken or status changed.
        if (task.isDownloadTaskRunning()) {
            Log.d("DownloadTask > task is running");
            return;
        }
        task.startTaskTime();
        synchronized (SYNC) {
            printfDispatcherStatus("exec");
            // Status is reset to NONE here; this method sets READY only on tasks placed in a new
            // cell, so a task joined to an existing cell keeps NONE.
            task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.NONE);
            boolean isNewCell = true;
            boolean isAddToSyncQueue = false;
            DownloadCell runningCell = runningCellQueue.get(task.getId());
            DownloadCell readyCell = readyCellQueue.get(task.getId());
            DownloadCell syncCell = syncCellQueue.get(task.getId());
            // A running cell with this id means any new cell must wait in the sync map. A restore
            // request cancels everything in the running cell and still needs a new cell; otherwise
            // the task first tries to join the running cell.
            if (runningCell != null) {
                // restore 强制取消所有任务
                isAddToSyncQueue = true;
                if (task.isRestoreDownload()) {
                    runningCell.cancelAllTask();
                    Log.d("starman > restore cancel all : " + task.getUrl());
                    isNewCell = true;
                } else if (runningCell.addTask(task)) {
                    Log.d("starman > addTask to running success :  " + task.getUrl());
                    isNewCell = false;
                    isAddToSyncQueue = false;
                }
            }
            // Next, the task tries to join the waiting cell with this id; this also runs for a
            // restore, so a restore task can share a ready cell.
            if (isNewCell && readyCell != null) {
                boolean isAddSuccess = readyCell.addTask(task);
                if (isAddSuccess) {
                    Log.d("starman > add to ready queue : " + task.getUrl());
                    isNewCell = false;
                }
            }
            // Joining the existing sync cell is tried only when a running cell with this id
            // exists.
            if (isNewCell && isAddToSyncQueue && syncCell != null && syncCell.addTask(task)) {
                Log.d("starman > add to sync queue : " + task.getUrl());
                isNewCell = false;
                isAddToSyncQueue = false;
            }
            if (isNewCell) {
                Log.d("starman > is NewCell : " + task.getUrl());
                DownloadCell newCell = new DownloadCell(task);
                newCell.addTask(task);
                newCell.setDownloadTaskType(task.getDownloadType());
                // No running cell has this id, so the cell starts now if its type has a free slot
                // and is otherwise queued as ready. Example: with a picture cap of 4 and 3 picture
                // cells counted, the cell is submitted and the count becomes 4; the next new
                // picture cell goes to the ready queue.
                if (!isAddToSyncQueue) {
                    if (newCell.getDownloadTaskType() == BIGFILE_STREAM) {
                        if (bigStreamCount.get() < maxBigStreamRunningCount) {
                            task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.READY);
                            newCell.setDownloadCellQueueType(RUNNING_QUEUE);
                            executorBigStreamService.execute(newCell);
                            bigStreamCount.incrementAndGet();
                            runningCellQueue.put(task.getId(), newCell);
                        } else {
                            isAddToSyncQueue = true;
                        }
                    } else if (task.getDownloadType() == PICTURE_STREAM) {
                        if (pictureStreamCount.get() < maxPictureRunningCount) {
                            task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.READY);
                            newCell.setDownloadCellQueueType(RUNNING_QUEUE);
                            executorPictureService.execute(newCell);
                            pictureStreamCount.incrementAndGet();
                            runningCellQueue.put(task.getId(), newCell);
                        } else {
                            isAddToSyncQueue = true;
                        }
                    }
                    if (isAddToSyncQueue) {
                        newCell.setDownloadCellQueueType(READY_QUEUE);
                        task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.READY);
                        readyCellQueue.put(task.getId(), newCell);
                        readyPriorityCells.add(newCell);
                        // Re-sorts the list so the new cell takes its place by priority instead of
                        // staying at the end.
                        queuePriority();
                    }
                } else {
                    // a cell with the same id is still running: wait in the sync queue
                    newCell.setDownloadCellQueueType(SYNC_QUEUE);
                    task.setDownloadStatus(DownloadTask.DOWNLOAD_TASK_STATUS.READY);
                    // The cell stays here until finish, called for the running cell with this id,
                    // moves it to the ready queue.
                    syncCellQueue.put(task.getId(), newCell);
                }
            }
        }
    }

    private void queuePriority() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d8099041171b45b616447acf8232fe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d8099041171b45b616447acf8232fe5");
            return;
        }
        // Collections.sort is stable, so cells that compare equal keep their insertion order.
        // finish inserts a promoted sync cell at index 0 so that it stays ahead of equal-priority
        // cells.
        Collections.sort(readyPriorityCells);
    }

    @Override
    public void cancel(DownloadTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "69dc9aa73cc0ec306208d9da50f79f31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "69dc9aa73cc0ec306208d9da50f79f31");
            return;
        }
        // Cancels the task in every cell holding its id. The cells stay in the maps, which in this
        // class are emptied only by finish and getDownloadCell.
        synchronized (SYNC) {
            DownloadCell readyCell;
            DownloadCell runningCell;
            DownloadCell syncCell;
            runningCell = runningCellQueue.get(task.getId());
            readyCell = readyCellQueue.get(task.getId());
            syncCell = syncCellQueue.get(task.getId());
            if (runningCell != null) {
                runningCell.cancelTask(task);
            }
            if (readyCell != null) {
                readyCell.cancelTask(task);
            }
            if (syncCell != null) {
                syncCell.cancelTask(task);
            }
        }
    }

    @Override
    public void finish(DownloadCell cell) {
        if (PatchProxy.isSupport(new Object[]{cell}, this, changeQuickRedirect, false, "04edf760d353895f96fe6c2de2b2b9d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cell}, this, changeQuickRedirect, false, "04edf760d353895f96fe6c2de2b2b9d5");
            return;
        }
        synchronized (SYNC) {
            // A cell leaving the ready or sync queue frees no pool slot; only the end of a running
            // cell, handled below, changes the counters.
            if (readyCellQueue.containsValue(cell)) {
                readyCellQueue.remove(cell.getTaskId());
                readyPriorityCells.remove(cell);
            }
            if (syncCellQueue.containsValue(cell)) {
                syncCellQueue.remove(cell.getTaskId());
            }
            if (runningCellQueue.containsValue(cell)) {
                runningCellQueue.remove(cell.getTaskId());
                // The sync cell waiting on this id becomes ready only now that no running cell
                // holds the id. Placing it at index 0 before sorting puts it ahead of
                // equal-priority ready cells.
                DownloadCell syncCell = syncCellQueue.remove(cell.getTaskId());
                if (syncCell != null) {
                    Log.d("starman > sync cell add to ready cell : " + syncCell.url);
                    syncCell.setDownloadCellQueueType(READY_QUEUE);
                    readyCellQueue.put(cell.getTaskId(), syncCell);
                    readyPriorityCells.add(0, syncCell);
                    queuePriority();
                }

                // The freed slot is refilled at once with the highest-priority unfinished ready
                // cell of the same type: the count drops by one and, if such a cell is found,
                // returns to its old value. Example: with a picture cap of 4 and a count of 4, one
                // cell ends, the count goes to 3, the next picture cell starts and the count is 4
                // again.
                if (cell.getDownloadTaskType() == BIGFILE_STREAM) {
                    bigStreamCount.getAndDecrement();
                    DownloadCell bigCell = getDownloadCell(BIGFILE_STREAM);
                    if (bigCell != null) {
                        bigCell.setDownloadCellQueueType(RUNNING_QUEUE);
                        executorBigStreamService.execute(bigCell);
                        runningCellQueue.put(bigCell.getTaskId(), bigCell);
                        bigStreamCount.getAndIncrement();
                    }
                } else if (cell.getDownloadTaskType() == PICTURE_STREAM) {
                    pictureStreamCount.getAndDecrement();
                    DownloadCell pictureCell = getDownloadCell(PICTURE_STREAM);
                    if (pictureCell != null) {
                        pictureCell.setDownloadCellQueueType(RUNNING_QUEUE);
                        executorPictureService.execute(pictureCell);
                        runningCellQueue.put(pictureCell.getTaskId(), pictureCell);
                        pictureStreamCount.getAndIncrement();
                    }
                }
            }
            printfDispatcherStatus("finish");
        }
    }

    /**
     * Returns the first cell of the given type in priority order that is not finished, removing it
     * from both ready structures, or null when none qualifies. Finished cells it skips stay in the
     * list. It takes no lock itself; in this class it is called only from finish while SYNC is
     * held.
     */
    public DownloadCell getDownloadCell(DOWNLOAD_TASK_TYPE taskType) {
        if (PatchProxy.isSupport(new Object[]{taskType}, this, changeQuickRedirect, false, "12708dee52bbf29c124c7710c4d53df8", 4611686018427387904L)) {
            return (DownloadCell) PatchProxy.accessDispatch(new Object[]{taskType}, this, changeQuickRedirect, false, "12708dee52bbf29c124c7710c4d53df8");
        }
        DownloadCell cell = null;
        for (DownloadCell cellItem : readyPriorityCells) {
            if (cellItem.getDownloadTaskType() == taskType) {
                if (cellItem.isFinishCell()) {
                    continue;
                }
                cell = cellItem;
                break;
            }
        }
        if (cell != null) {
            readyCellQueue.remove(cell.getTaskId());
            readyPriorityCells.remove(cell);
        }
        return cell;
    }

    /**
     * Scale applied to each configured cap to get that pool's thread count.
     */
    private static final float THREAD_POOL_FACTOR = 1.5f;
    /**
     * Keep time in seconds passed to both pools.
     */
    private static final int THREAD_POOL_KEEP_TIME = 300;
}
