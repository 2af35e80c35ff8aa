/*
 * Collects native view operations and replays them on the UI thread. Callers append to three
 * stores: batched operations, a locked deque of view-creation operations, and view commands.
 * dispatchViewUpdates takes the current contents of each store and wraps them in one runnable. It
 * adds that runnable to a locked list, which flushPendingBatches drains on the UI thread. A
 * repeating frame callback also drains view creations one at a time while enough of the frame is
 * left. Any failure other than JSApplicationIllegalArgumentException (or any failure at all when
 * mRecceContext is null) sets mIsInIllegalUIState, which stops all later flushing and frame work.
 */
package com.meituan.android.recce.views.base.message;

import android.support.annotation.GuardedBy;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.exception.JSApplicationIllegalArgumentException;
import com.meituan.android.recce.exception.RetryableMountingLayerException;
import com.meituan.android.recce.exception.UIViewOperationQueueException;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.Benchmark;
import com.meituan.android.recce.views.base.RecceGuardedFrameCallback;
import com.meituan.android.recce.views.base.RecceGuardedRunnable;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyManager;
import com.meituan.android.recce.views.base.RecceUIImplementation;
import com.meituan.android.recce.views.base.core.RecceChoreographer;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.meituan.android.recce.views.base.uimanager.ViewAtIndex;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class RecceUIViewOperationQueue {

    public static Runnable dispatchViewUpdatesFinishEventListener;

    /**
     * Runnables built by dispatchViewUpdates that wait for the UI thread; each holds one snapshot
     * of the queues and they run in insertion order.
     */
    @GuardedBy("mDispatchRunnablesLock")
    public ArrayList<Runnable> mDispatchUIRunnables;
    public RecceNativeViewHierarchyManager mNativeViewHierarchyManager;
    /**
     * Batched operations, appended here without a lock and handed off whole by
     * dispatchViewUpdates.
     */
    public ArrayList<UIOperation> mOperations;
    /**
     * View-creation operations, read by both dispatchViewUpdates and the frame callback, so every
     * access takes mNonBatchedOperationsLock.
     */
    @GuardedBy("mNonBatchedOperationsLock")
    public ArrayDeque<UIOperation> mNonBatchedOperations;
    public Object mDispatchRunnablesLock;
    public Object mNonBatchedOperationsLock;
    /**
     * View commands run first in each dispatch; a command that fails with a retryable error is
     * added back here for the next dispatch.
     */
    public ArrayList<DispatchCommandViewOperation> mViewCommandOperations;
    public DispatchUIFrameCallback mDispatchUIFrameCallback;
    /**
     * Set by resumeFrameCallback and cleared by pauseFrameCallback; while true,
     * dispatchViewUpdates leaves flushing to the frame callback instead of posting to the UI
     * thread.
     */
    public boolean mIsDispatchUIFrameCallbackEnqueued;
    /**
     * Set after an unrecoverable failure; once set, flushPendingBatches and the frame callback
     * return at once, and nothing in this class clears it.
     */
    public boolean mIsInIllegalUIState;

    public RecceContext2 mRecceContext;

    public static final int DEFAULT_MIN_TIME_LEFT_IN_FRAME_FOR_NONBATCHED_OPERATION_MS = 8;

    public RecceUIViewOperationQueue(
            RecceContext2 reactContext,
            RecceNativeViewHierarchyManager nativeViewHierarchyManager,
            int minTimeLeftInFrameForNonBatchedOperationMs) {

        mDispatchRunnablesLock = new Object();
        mNonBatchedOperationsLock = new Object();
        mViewCommandOperations = new ArrayList<DispatchCommandViewOperation>();
        mOperations = new ArrayList<UIOperation>();
        mDispatchUIRunnables = new ArrayList<Runnable>();
        mNonBatchedOperations = new ArrayDeque<UIOperation>();
        mIsDispatchUIFrameCallbackEnqueued = false;
        mIsInIllegalUIState = false;

        mNativeViewHierarchyManager = nativeViewHierarchyManager;
        // Passing -1 selects the default, so -1 gives an 8 ms minimum; any other value, including
        // 0, is used as given.
        mDispatchUIFrameCallback = (new DispatchUIFrameCallback(
                reactContext,
                minTimeLeftInFrameForNonBatchedOperationMs == -1
                        ? DEFAULT_MIN_TIME_LEFT_IN_FRAME_FOR_NONBATCHED_OPERATION_MS
                        : minTimeLeftInFrameForNonBatchedOperationMs));

        mRecceContext = reactContext;
    }

    public RecceNativeViewHierarchyManager getNativeViewHierarchyManager() {
        return mNativeViewHierarchyManager;
    }

    /**
     * Counts only batched operations and view commands; pending view creations in
     * mNonBatchedOperations do not affect the result.
     */
    public boolean isEmpty() {
        return mOperations.isEmpty() && mViewCommandOperations.isEmpty();
    }

    public void addRootView(int tag, View rootView) {
        mNativeViewHierarchyManager.addRootView(tag, rootView);
    }

    public void enqueueRemoveRootView(int rootViewTag) {
        mOperations.add(new RemoveRootViewOperation(rootViewTag));
    }

    public void enqueueUpdateExtraData(int reactTag, Object extraData) {
        mOperations.add(new UpdateViewExtraData(reactTag, extraData));
    }

    /**
     * View creations skip the batched list so the frame callback can run them before the next
     * dispatchViewUpdates; whatever is still queued then goes into that dispatch's snapshot.
     */
    public void enqueueCreateViews(
            RecceContext2 themedContext,
            int[] tagArr,
            int[] viewTypeIdArr
    ) {
        synchronized (mNonBatchedOperationsLock) {
            mNonBatchedOperations.addLast(
                    new CreateViewsOperation(
                            themedContext,
                            tagArr,
                            viewTypeIdArr));
        }
    }

    public void enqueueUpdateLayout(
            int rootTag,
            int reactParentTag,
            int reactTag,
            int x,
            int y,
            int width,
            int height) {
        mOperations.add(
                new UpdateLayoutOperation(
                        rootTag,
                        reactParentTag,
                        reactTag,
                        x,
                        y,
                        width,
                        height
                ));
    }

    public void enqueueManageChildren(
            int reactTag,
            @Nullable int[] indicesToRemove,
            @Nullable ViewAtIndex[] viewsToAdd,
            @Nullable int[] tagsToDelete) {
        mOperations.add(
                new ManageChildrenOperation(
                        reactTag,
                        indicesToRemove,
                        viewsToAdd,
                        tagsToDelete
                ));
    }

    public void enqueueLayoutUpdateFinished(
            RecceShadowNode node,
            RecceUIImplementation.LayoutUpdateListener listener) {
        mOperations.add(new LayoutUpdateFinishedOperation(node, listener));
    }

    public void enqueueUIBlock(RecceUIBlock block) {
        mOperations.add(new UIBlockOperation(block));
    }

    /**
     * Inserting at index 0 makes the block run before every batched operation already queued, not
     * only after earlier prepends.
     */
    public void prependUIBlock(RecceUIBlock block) {
        mOperations.add(0, new UIBlockOperation(block));
    }

    @Benchmark(tagName = "Recce.Java.dispatchViewUpdates")
    public void dispatchViewUpdates() {

        // Each store is replaced with a fresh empty one rather than cleared, because the runnable
        // keeps the old instance; an empty store yields null so the runnable skips it.
        final ArrayList<DispatchCommandViewOperation> viewCommandOperations;
        if (!this.mViewCommandOperations.isEmpty()) {
            viewCommandOperations = this.mViewCommandOperations;
            this.mViewCommandOperations = new ArrayList<>();
        } else {
            viewCommandOperations = null;
        }

        final ArrayList<UIOperation> batchedOperations;
        if (!this.mOperations.isEmpty()) {
            batchedOperations = this.mOperations;
            this.mOperations = new ArrayList<UIOperation>();
        } else {
            batchedOperations = null;
        }

        final ArrayDeque<UIOperation> nonBatchedOperations;
        // The frame callback polls this deque from another thread, so the swap must happen under
        // the same lock.
        synchronized (mNonBatchedOperationsLock) {
            if (!mNonBatchedOperations.isEmpty()) {
                nonBatchedOperations = mNonBatchedOperations;
                mNonBatchedOperations = new ArrayDeque<UIOperation>();
            } else {
                nonBatchedOperations = null;
            }
        }

        final Runnable dispatchRunnable = new Runnable() {
            @Override
            public void run() {

                try {
                    // Order inside one dispatch: view commands, then view creations, then batched
                    // updates, so views created in this snapshot exist before the layout and child
                    // changes that follow.
                    if (viewCommandOperations != null) {
                        for (DispatchCommandViewOperation op : viewCommandOperations) {
                            // A retryable failure is re-queued once; any other failure is logged.
                            try {
                                op.executeWithExceptions();
                            } catch (RetryableMountingLayerException e) {
                                if (op.getRetries() == 0) {
                                    op.incrementRetries();
                                    // The re-queued command goes into the replacement list created
                                    // above, so it runs in the next dispatch, not this one.
                                    mViewCommandOperations.add(op);
                                } else {
                                    Log.e("RecceUIViewOperationQueue", "View command failed after retry", e);
                                }
                            } catch (Throwable t) {
                                Log.e("RecceUIViewOperationQueue", "View command failed", t);
                            }
                        }
                    }

                    executeNonBatchedOperations(nonBatchedOperations);

                    if (batchedOperations != null) {
                        for (UIOperation op : batchedOperations) {
                            if (op != null) {
                                op.execute();
                            }
                        }
                    }

                    // Runs only after every operation in the snapshot succeeded or its exception
                    // was handled.
                    mNativeViewHierarchyManager.clearLayoutAnimation();
                } catch (Exception e) {
                    // A JSApplicationIllegalArgumentException is passed to the context and the
                    // runnable ends quietly; the rest of this snapshot's operations are skipped.
                    // Every other exception also sets the illegal-state flag before it is
                    // rethrown.
                    if (mRecceContext != null &&
                            e instanceof JSApplicationIllegalArgumentException) {
                        mRecceContext.handleException(e);
                    } else {
                        mIsInIllegalUIState = true;
                        throw new UIViewOperationQueueException(e);
                    }
                }
            }
        };

        synchronized (mDispatchRunnablesLock) {
            mDispatchUIRunnables.add(dispatchRunnable);
        }
        // When the frame callback is active it flushes on the next frame, so a direct post is
        // needed only while it is paused.
        if (!mIsDispatchUIFrameCallbackEnqueued) {
            ThreadUtils2.runOnUiThread(new RecceGuardedRunnable(mRecceContext) {
                @Override
                public void runGuarded() {
                    flushPendingBatches();
                }
            });
        }

    }

    @Benchmark(tagName = "Recce.Java.createView")
    public void executeNonBatchedOperations(ArrayDeque<UIOperation> nonBatchedOperations) {
        if (nonBatchedOperations != null) {
            for (UIOperation op : nonBatchedOperations) {
                if (op != null) {
                    op.execute();
                }
            }
        }
    }

    public void resumeFrameCallback() {
        mIsDispatchUIFrameCallbackEnqueued = true;
        // Starts the frame loop; doFrameGuarded re-posts itself, so one post keeps it running
        // until pauseFrameCallback removes it.
        RecceChoreographer.getInstance().postFrameCallback(
                RecceChoreographer.CallbackType.DISPATCH_UI,
                mDispatchUIFrameCallback);
    }

    public void pauseFrameCallback() {
        mIsDispatchUIFrameCallbackEnqueued = false;
        RecceChoreographer.getInstance().removeFrameCallback(
                RecceChoreographer.CallbackType.DISPATCH_UI,
                mDispatchUIFrameCallback);

        // After the frame loop stops, no other path would run runnables that are already queued,
        // so they are flushed here at once.
        flushPendingBatches();
    }

    private void flushPendingBatches() {
        if (mIsInIllegalUIState) {
            return;
        }
        final ArrayList<Runnable> dispatchedRunnables;
        // The list is swapped under the lock and the runnables run outside it, so producers adding
        // runnables are not blocked during execution. If one runnable throws, the rest of the
        // swapped list never runs.
        synchronized (mDispatchRunnablesLock) {
            if (mDispatchUIRunnables.isEmpty()) {
                return;
            }
            dispatchedRunnables = mDispatchUIRunnables;
            mDispatchUIRunnables = new ArrayList<Runnable>();
        }

        for (Runnable runnable : dispatchedRunnables) {
            runnable.run();
        }
    }

    private interface DispatchCommandViewOperation {
        void executeWithExceptions();

        int getRetries();

        void incrementRetries();
    }

    /**
     * Per-frame driver: each frame it spends spare time on queued view creations, flushes
     * dispatched runnables, and re-posts itself.
     */
    private class DispatchUIFrameCallback extends RecceGuardedFrameCallback {

        public int mMinTimeLeftInFrameForNonBatchedOperationMs;

        private DispatchUIFrameCallback(
                RecceContext2 reactContext,
                int minTimeLeftInFrameForNonBatchedOperationMs) {
            super(reactContext);
            mMinTimeLeftInFrameForNonBatchedOperationMs = minTimeLeftInFrameForNonBatchedOperationMs;
        }

        @Override
        public void doFrameGuarded(long frameTimeNanos) {
            // Returning before the re-post ends the frame loop for good once the queue is in an
            // illegal state.
            if (mIsInIllegalUIState) {
                return;
            }

            dispatchPendingNonBatchedOperations(frameTimeNanos);

            // Flushing comes after the per-frame creations, so those creations precede the batched
            // updates of any runnable flushed in the same frame.
            flushPendingBatches();
            RecceChoreographer.getInstance().postFrameCallback(
                    RecceChoreographer.CallbackType.DISPATCH_UI,
                    DispatchUIFrameCallback.this);
        }

        /**
         * Frame length assumed for the time budget, in milliseconds.
         */
        public static final int FRAME_TIME_MS = 16;

        private void dispatchPendingNonBatchedOperations(long nanoTimeFrameStart) {
            while (true) {
                // Integer division truncates elapsed time. With a minimum of 8, an elapsed 8.9 ms
                // counts as 8, leaving 8 ms, so one more operation runs. An elapsed 9 ms leaves 7,
                // which is below 8, so the loop stops. The time is re-read before every operation.
                long millisTimeLeftInFrame = FRAME_TIME_MS -
                        (System.nanoTime() - nanoTimeFrameStart) / 1000000;
                if (millisTimeLeftInFrame < mMinTimeLeftInFrameForNonBatchedOperationMs) {
                    return;
                }

                UIOperation op;
                synchronized (mNonBatchedOperationsLock) {
                    if (mNonBatchedOperations.isEmpty()) {
                        return;
                    }
                    // Only one operation is taken per lock hold, and it runs outside the lock so
                    // producers can keep enqueuing.
                    op = mNonBatchedOperations.pollFirst();
                }

                try {
                    op.execute();
                } catch (Exception e) {
                    // Same handling as in dispatchViewUpdates: the context takes argument errors
                    // and the loop carries on; any other error halts all further UI dispatch.
                    if (mRecceContext != null &&
                            e instanceof JSApplicationIllegalArgumentException) {
                        mRecceContext.handleException(e);
                    } else {
                        mIsInIllegalUIState = true;
                        throw new UIViewOperationQueueException(e);
                    }
                }
            }
        }
    }

    public interface UIOperation {
        void execute();
    }

    /**
     * Base for operations that act on a single view identified by its tag.
     */
    private abstract class ViewOperation implements UIOperation {
        public int mTag;

        public ViewOperation(int tag) {
            mTag = tag;
        }
    }


    private final class RemoveRootViewOperation extends ViewOperation {
        public RemoveRootViewOperation(int tag) {
            super(tag);
        }

        @Override
        public final void execute() {
            mNativeViewHierarchyManager.removeRootView(mTag);
        }
    }

    private final class UpdateViewExtraData extends ViewOperation {

        public Object mExtraData;

        public UpdateViewExtraData(int tag, Object extraData) {
            super(tag);
            mExtraData = extraData;
        }

        @Override
        public final void execute() {
            mNativeViewHierarchyManager.updateViewExtraData(mTag, mExtraData);
        }
    }

    private final class CreateViewsOperation implements UIOperation {

        public int[] mTagList;
        public int[] mViewManagerIdxList;
        public RecceContext2 mThemedContext;

        public CreateViewsOperation(
                RecceContext2 themedContext,
                int[] tagArr,
                int[] viewTypeIdArr
        ) {
            mThemedContext = themedContext;
            mTagList = tagArr;
            mViewManagerIdxList = viewTypeIdArr;
        }

        @Override
        public final void execute() {
            mNativeViewHierarchyManager.createViews(
                    mThemedContext,
                    mTagList,
                    mViewManagerIdxList
            );
        }
    }

    private final class UpdateLayoutOperation extends ViewOperation {

        public int mRootTag;
        public int mParentTag;
        public int mX;
        public int mY;
        public int mWidth;
        public int mHeight;

        public UpdateLayoutOperation(
                int rootTag,
                int parentTag,
                int tag,
                int x,
                int y,
                int width,
                int height) {
            super(tag);
            mRootTag = rootTag;
            mParentTag = parentTag;
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
        }

        @Override
        public final void execute() {
            // Only the parent tag, the view tag and the geometry are passed on; the stored root
            // tag takes no part in the update.
            mNativeViewHierarchyManager.updateLayout(mParentTag, mTag, mX, mY, mWidth, mHeight);
        }
    }

    private final class ManageChildrenOperation extends ViewOperation {

        @Nullable
        public int[] mIndicesToRemove;
        @Nullable
        public ViewAtIndex[] mViewsToAdd;
        @Nullable
        public int[] mTagsToDelete;

        public ManageChildrenOperation(
                int tag,
                @Nullable int[] indicesToRemove,
                @Nullable ViewAtIndex[] viewsToAdd,
                @Nullable int[] tagsToDelete) {
            super(tag);
            mIndicesToRemove = indicesToRemove;
            mViewsToAdd = viewsToAdd;
            mTagsToDelete = tagsToDelete;
        }

        @Override
        public final void execute() {
            // All three arrays may be null, and they are passed unchanged for the hierarchy
            // manager to interpret.
            mNativeViewHierarchyManager.manageChildren(mTag, mIndicesToRemove, mViewsToAdd, mTagsToDelete);
        }
    }

    private final class LayoutUpdateFinishedOperation implements UIOperation {

        public RecceShadowNode mNode;
        public RecceUIImplementation.LayoutUpdateListener mListener;

        private LayoutUpdateFinishedOperation(
                RecceShadowNode node,
                RecceUIImplementation.LayoutUpdateListener listener) {
            mNode = node;
            mListener = listener;
        }

        @Override
        public final void execute() {
            // Runs on the UI thread in batch order, after the earlier batched layout updates in
            // the same snapshot.
            mListener.onLayoutUpdated(mNode);
        }
    }

    private class UIBlockOperation implements UIOperation {

        public RecceUIBlock mBlock;

        public UIBlockOperation(RecceUIBlock block) {
            mBlock = block;
        }

        @Override
        public void execute() {
            // The block receives the hierarchy manager directly, so it can act on native views at
            // its place in the batch.
            mBlock.execute(mNativeViewHierarchyManager);
        }
    }
}
