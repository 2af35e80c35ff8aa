// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;

/**
 * Work for the native views, collected off the UI thread and run there in order by
 * dispatchViewUpdates(). The one-letter methods are the names part of the app calls these by.
 */
public class UIViewOperationQueue {

    private final NativeViewHierarchyManager mNativeViewHierarchyManager;
    private final ArrayList<UIBlock> mOperations = new ArrayList<>();

    public UIViewOperationQueue(NativeViewHierarchyManager nativeViewHierarchyManager) {
        mNativeViewHierarchyManager = nativeViewHierarchyManager;
    }

    public synchronized void enqueueUIBlock(UIBlock block) {
        mOperations.add(block);
    }

    public void enqueueUpdateExtraData(final int reactTag, final Object extraData) {
        enqueueUIBlock(new UIBlock() {
            @Override
            public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                nativeViewHierarchyManager.updateViewExtraData(reactTag, extraData);
            }
        });
    }

    /** enqueueUIBlock. */
    /** getNativeViewHierarchyManager(). */
    public NativeViewHierarchyManager a() {
        return mNativeViewHierarchyManager;
    }

    public void a(UIBlock block) {
        enqueueUIBlock(block);
    }

    /** enqueueUpdateExtraData. */
    public void a(int reactTag, Object extraData) {
        enqueueUpdateExtraData(reactTag, extraData);
    }

    /** Runs everything queued so far on the UI thread, oldest first. */
    public void dispatchViewUpdates() {
        final ArrayList<UIBlock> operations;
        synchronized (this) {
            operations = new ArrayList<>(mOperations);
            mOperations.clear();
        }
        if (operations.isEmpty()) {
            return;
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (UIBlock operation : operations) {
                    operation.execute(mNativeViewHierarchyManager);
                }
            }
        });
    }
}
