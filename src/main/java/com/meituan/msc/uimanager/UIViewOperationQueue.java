package com.meituan.msc.uimanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.image.MPImageShadowNode;
import com.meituan.msc.views.text.TextLayoutParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
        /** The tag of the view the operation works on; -1 when it names none. */
        default int getTag() {
            return -1;
        }
    }

    /** A view operation that keeps the tag it works on. */
    private abstract static class TagOperation implements ViewOperation {
        private final int tag;

        TagOperation(int tag) {
            this.tag = tag;
        }

        @Override
        public int getTag() {
            return tag;
        }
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
    /** Set when a node was measured outside a layout pass, so the frames it got still have to be sent. */
    public volatile boolean needsLayout;
    private ArrayList<UIOperation> operations = new ArrayList<>();
    private boolean batching;
    private ArrayList<ViewOperation> batchOperations = new ArrayList<>();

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
            if (batching && operation instanceof ViewOperation) {
                batchOperations.add((ViewOperation) operation);
            } else {
                operations.add(operation);
            }
        }
    }

    /**
     * While batching, the view operations queued are held apart (those of one list item being
     * laid out) until flushIsBatching hands them over.
     */
    public void setIsBatching(boolean isBatching) {
        synchronized (lock) {
            batching = isBatching;
        }
    }

    /** Ends batching and returns the view operations queued since it began, in order. */
    public List<ViewOperation> flushIsBatching() {
        synchronized (lock) {
            List<ViewOperation> batch = batchOperations;
            batchOperations = new ArrayList<>();
            batching = false;
            return batch;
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
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                nativeViewHierarchyManager.updateLayout(-1, tag, x, y, width, height, className);
            }
        });
    }

    /**
     * Queues creating the view of tag for className under the root rootTag (-1: none yet). The
     * renderer's views are plain containers here; the props stay on the view as its tag for
     * whoever binds them.
     */
    public void createView(final MSCContext context, final int rootTag, final int tag, final String className,
                           final EventPayload props) {
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                View view = new FrameLayout(context);
                view.setTag(props);
                nativeViewHierarchyManager.registerView(tag, view, className);
            }
        });
    }

    /** Queues giving the view of tag its new props; an empty className keeps the view's own. */
    public void updateView(final int tag, final String className, final EventPayload props) {
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                View view = nativeViewHierarchyManager.resolveView(tag);
                if (view != null) {
                    view.setTag(props);
                }
            }
        });
    }

    /** Hands the view of tag data beyond its props (an image's laid-out size, for one). */
    public final class UpdateViewExtraData implements ViewOperation {
        private final int tag;
        private final Object extraData;

        public UpdateViewExtraData(int tag, Object extraData) {
            this.tag = tag;
            this.extraData = extraData;
        }

        public Object getExtraData() {
            return extraData;
        }

        @Override
        public int getTag() {
            return tag;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.updateViewExtraData(tag, extraData);
        }
    }

    public void enqueueUpdateExtraData(int tag, Object extraData) {
        add(new UpdateViewExtraData(tag, extraData));
    }

    /** Queues the size an image view shows its image at, ahead of its frame. */
    public void setImageSize(final int tag, final MPImageShadowNode.ImageSize size) {
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                View view = nativeViewHierarchyManager.resolveView(tag);
                if (view != null) {
                    view.setMinimumWidth((int) size.width);
                    view.setMinimumHeight((int) size.height);
                }
            }
        });
    }

    /**
     * Queues a change to the children of the view of tag: removing those at removeAtIndices, adding
     * the views of viewsToAdd at their indices, or moving the child at i to moveToIndices[i]. Null
     * parts are skipped.
     */
    public void updateChildren(final int tag, final int[] removeAtIndices, final UniffiCleaner[] viewsToAdd,
                               final int[] moveToIndices) {
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                View parentView = nativeViewHierarchyManager.resolveView(tag);
                if (!(parentView instanceof ViewGroup)) {
                    return;
                }
                ViewGroup parent = (ViewGroup) parentView;
                if (removeAtIndices != null) {
                    int[] indices = removeAtIndices.clone();
                    Arrays.sort(indices);
                    for (int i = indices.length - 1; i >= 0; i--) {
                        if (indices[i] < parent.getChildCount()) {
                            parent.removeViewAt(indices[i]);
                        }
                    }
                }
                if (viewsToAdd != null) {
                    for (UniffiCleaner child : viewsToAdd) {
                        View view = nativeViewHierarchyManager.resolveView(child.tag);
                        if (view == null) {
                            continue;
                        }
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        parent.addView(view, Math.min(child.index, parent.getChildCount()));
                    }
                }
                if (moveToIndices != null) {
                    int count = Math.min(moveToIndices.length, parent.getChildCount());
                    View[] ordered = new View[parent.getChildCount()];
                    for (int i = 0; i < count; i++) {
                        ordered[moveToIndices[i]] = parent.getChildAt(i);
                    }
                    for (int i = count; i < ordered.length; i++) {
                        ordered[i] = parent.getChildAt(i);
                    }
                    parent.removeAllViews();
                    for (View view : ordered) {
                        if (view != null) {
                            parent.addView(view);
                        }
                    }
                }
            }
        });
    }

    /** Queues the measured text and its paddings and alignment for the text view of tag. */
    public void setTextLayout(final int tag, final TextLayoutParams params) {
        add(new TagOperation(tag) {
            @Override
            public void execute() {
                View view = nativeViewHierarchyManager.resolveView(tag);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setText(params.text);
                    textView.setGravity(params.textAlign);
                }
                if (view != null) {
                    view.setPadding((int) params.paddingLeft, (int) params.paddingTop,
                            (int) params.paddingRight, (int) params.paddingBottom);
                }
            }
        });
    }

    /** Queues a block that reads or reports the root view's size after this batch's views. */
    public void enqueueRootViewSize(UIBlock block) {
        enqueueUIBlock(block);
    }

    /**
     * Takes the queued operations on the views of tags out of the queue and returns them in order
     * (a list item's views, to be run when the item is bound).
     */
    public List<ViewOperation> collectOperations(Set<Integer> tags) {
        List<ViewOperation> found = new ArrayList<>();
        if (tags == null) {
            return found;
        }
        synchronized (lock) {
            Iterator<UIOperation> iterator = operations.iterator();
            while (iterator.hasNext()) {
                UIOperation op = iterator.next();
                if (op instanceof ViewOperation && tags.contains(((ViewOperation) op).getTag())) {
                    found.add((ViewOperation) op);
                    iterator.remove();
                }
            }
        }
        return found;
    }

    /** The queued operations on the views of tags, in order; they stay queued. */
    public List<ViewOperation> findOperations(Set<Integer> tags) {
        List<ViewOperation> found = new ArrayList<>();
        if (tags == null) {
            return found;
        }
        synchronized (lock) {
            for (UIOperation op : operations) {
                if (op instanceof ViewOperation && tags.contains(((ViewOperation) op).getTag())) {
                    found.add((ViewOperation) op);
                }
            }
        }
        return found;
    }

    /**
     * Puts operations taken out earlier back: with detach they run on their own, on the UI thread
     * now; otherwise they go with the next batch.
     */
    public void enqueueOperations(final List<? extends UIOperation> ops, boolean detach) {
        if (ops == null || ops.isEmpty()) {
            return;
        }
        if (!detach) {
            addAll(ops);
        } else if (UiThreadUtil.isOnUiThread()) {
            dispatchOperations(ops);
        } else {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dispatchOperations(ops);
                }
            });
        }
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
