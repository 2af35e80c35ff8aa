/*
 * Runs on the UI manager side after an item's layout pass. It passes the collected view operations
 * to the operation queue's dispatchOperations. When forced is set, it also looks up the operations
 * the queue holds for every tag in tagSet and executes each one at once. A null tagSet under
 * forced is reported and skips that second step.
 */
package com.meituan.msc.mmpviews.lazyload;

import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.util.RenderErrorReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class ExecuteOperationsRunnable implements Runnable {
    private final LazyLoadController2 controller;
    private final List operations;
    private final boolean forced;
    private final Set tagSet;

    ExecuteOperationsRunnable(LazyLoadController2 controller, List operations, boolean forced, Set tagSet) {
        this.controller = controller;
        this.operations = operations;
        this.forced = forced;
        this.tagSet = tagSet;
    }

    public void run() {
        LazyLoadController2.getReactContext(this.controller).getUIImplementation().operationQueue.dispatchOperations(this.operations);
        if (this.forced) {
            if (this.tagSet == null) {
                RenderErrorReporter.reportMessage(LazyLoadController2.getReactContext(this.controller), "[LazyLoadScrollView] tagSet is null.");
                return;
            }

            // tagSet holds the item's whole subtree, root tag included, as collected by the
            // controller.
            Iterator operationIterator = LazyLoadController2.getUiImplementation(this.controller).operationQueue.findOperations(this.tagSet).iterator();

            while (operationIterator.hasNext()) {
                UIViewOperationQueue.ViewOperation operation = (UIViewOperationQueue.ViewOperation) operationIterator.next();
                operation.execute();
            }
        }
    }
}
