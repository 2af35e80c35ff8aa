package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations on the native views, collected off the UI thread and run in order on it by
 * dispatchViewUpdates.
 */
public class UIViewOperationQueue {

    /** One queued operation. */
    public interface UIOperation {
        void execute();
    }

    /** A queued operation on the view of one tag. */
    public interface ViewOperation extends UIOperation {
    }

    /** Runs a UIBlock against the hierarchy manager. */
    private final class UIBlockOperation implements UIOperation {
        private final UIBlock block;

        UIBlockOperation(UIBlock block) {
            this.block = block;
        }

        @Override
        public void execute() {
            block.execute(nativeViewHierarchyManager);
        }
    }

    private final NativeViewHierarchyManager nativeViewHierarchyManager;
    private final Object lock = new Object();
    private ArrayList<UIOperation> operations = new ArrayList<>();

    public UIViewOperationQueue(NativeViewHierarchyManager nativeViewHierarchyManager) {
        this.nativeViewHierarchyManager = nativeViewHierarchyManager;
    }

    public NativeViewHierarchyManager getNativeViewHierarchyManager() {
        return nativeViewHierarchyManager;
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return operations.isEmpty();
        }
    }

    public int size() {
        synchronized (lock) {
            return operations.size();
        }
    }

    public void add(UIOperation operation) {
        synchronized (lock) {
            operations.add(operation);
        }
    }

    public void addAll(List<? extends UIOperation> ops) {
        synchronized (lock) {
            operations.addAll(ops);
        }
    }

    public void enqueueUIBlock(UIBlock block) {
        add(new UIBlockOperation(block));
    }

    /** Queues placing the view of tag at x, y (relative to its parent) with the given size. */
    public void updateLayout(final int tag, final int x, final int y, final int width, final int height,
                             final String className) {
        add(new ViewOperation() {
            @Override
            public void execute() {
                nativeViewHierarchyManager.updateLayout(-1, tag, x, y, width, height, className);
            }
        });
    }

    /** Runs the given operations now, in order; must be called on the UI thread. */
    public void dispatchOperations(List<? extends UIOperation> ops) {
        UiThreadUtil.assertOnUiThread();
        for (UIOperation op : ops) {
            op.execute();
        }
    }

    /** Hands everything queued so far to the UI thread, where it runs in order. */
    public void dispatchViewUpdates() {
        final ArrayList<UIOperation> batch;
        synchronized (lock) {
            if (operations.isEmpty()) {
                return;
            }
            batch = operations;
            operations = new ArrayList<>();
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchOperations(batch);
            }
        });
    }
}
