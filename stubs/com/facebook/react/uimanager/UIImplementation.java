// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager;

/**
 * The part of UIManagerModule that keeps the shadow tree; here it only hands out the operations
 * queue.
 */
public class UIImplementation {

    private final UIViewOperationQueue mOperationsQueue;

    public UIImplementation(UIViewOperationQueue operationsQueue) {
        mOperationsQueue = operationsQueue;
    }

    /** getUIViewOperationQueue(). */
    public UIViewOperationQueue a() {
        return mOperationsQueue;
    }
}
