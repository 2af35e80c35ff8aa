package com.meituan.msc.uimanager;

import android.view.View;
import android.widget.TextView;

import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.mmpviews.image.MPImageShadowNode;
import com.meituan.msc.uimanager.wxs.WxsChildrenCache;
import com.meituan.msc.views.text.TextLayoutParams;

import java.util.ArrayList;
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

    /** A queued operation on the view of one tag, mTag. */
    public abstract static class ViewOperation implements UIOperation {
        public int mTag;

        public ViewOperation(int tag) {
            mTag = tag;
        }

        /** For an operation that names no view (tag -1) or sets mTag itself. */
        public ViewOperation() {
            this(-1);
        }

        /** The tag of the view the operation works on; -1 when it names none. */
        public int getTag() {
            return mTag;
        }
    }

    /** Creates the view of mTag for className with its first props. */
    public final class CreateViewOperation extends ViewOperation {
        private final MSCContext themedContext;
        private final int rootTag;
        private final String className;
        private final EventPayload initialProps;

        public CreateViewOperation(MSCContext themedContext, int rootTag, int tag, String className,
                                   EventPayload initialProps) {
            super(tag);
            this.themedContext = themedContext;
            this.rootTag = rootTag;
            this.className = className;
            this.initialProps = initialProps;
        }

        public MSCContext getThemedContext() {
            return themedContext;
        }

        public int getRootTag() {
            return rootTag;
        }

        public String getClassName() {
            return className;
        }

        public EventPayload getInitialProps() {
            return initialProps;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.createView(themedContext, mTag, className, initialProps);
        }
    }

    /** Places the view of mTag at x, y (relative to its parent) with the given size. */
    public final class UpdateLayoutOperation extends ViewOperation {
        private final int rootTag;
        private final int parentTag;
        private final int x;
        private final int y;
        private final int width;
        private final int height;
        private final String className;

        public UpdateLayoutOperation(int rootTag, int parentTag, int tag, int x, int y, int width, int height,
                                     String className) {
            super(tag);
            this.rootTag = rootTag;
            this.parentTag = parentTag;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.className = className;
        }

        public int getRootTag() {
            return rootTag;
        }

        public int getParentTag() {
            return parentTag;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.updateLayout(parentTag, mTag, x, y, width, height, className);
        }
    }

    /** Gives the view of mTag new props. */
    public final class UpdatePropertiesOperation extends ViewOperation {
        private final String className;
        private final EventPayload props;

        public UpdatePropertiesOperation(int tag, String className, EventPayload props) {
            super(tag);
            this.className = className;
            this.props = props;
        }

        public EventPayload getProps() {
            return props;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.updateProperties(mTag, className, props);
        }
    }

    /**
     * Changes the children of the view of mTag: removes those at indicesToRemove, forgets the views
     * of tagsToDelete and adds the views of viewsToAdd at their indices. Null parts are skipped.
     */
    public final class ManageChildrenOperation extends ViewOperation {
        private final int[] indicesToRemove;
        private final UniffiCleaner[] viewsToAdd;
        private final int[] tagsToDelete;

        public ManageChildrenOperation(int tag, int[] indicesToRemove, UniffiCleaner[] viewsToAdd, int[] tagsToDelete) {
            super(tag);
            this.indicesToRemove = indicesToRemove;
            this.viewsToAdd = viewsToAdd;
            this.tagsToDelete = tagsToDelete;
        }

        public int[] getIndicesToRemove() {
            return indicesToRemove;
        }

        public UniffiCleaner[] getViewsToAdd() {
            return viewsToAdd;
        }

        public int[] getTagsToDelete() {
            return tagsToDelete;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.manageChildren(mTag, indicesToRemove, viewsToAdd, tagsToDelete);
        }
    }

    /** Stores the wxs child list of the view of mTag, in order with the view operations around it. */
    public static final class WxsCacheOperation extends ViewOperation {
        private final WxsChildrenCache cache;
        private final ReadableArray children;

        public WxsCacheOperation(WxsChildrenCache cache, int tag, ReadableArray children) {
            super(tag);
            this.cache = cache;
            this.children = children;
        }

        @Override
        public void execute() {
            cache.updateChildren(mTag, children);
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
        add(new UpdateLayoutOperation(-1, -1, tag, x, y, width, height, className));
    }

    /** Queues creating the view of tag for className under the root rootTag (-1: none yet). */
    public void createView(final MSCContext context, final int rootTag, final int tag, final String className,
                           final EventPayload props) {
        add(new CreateViewOperation(context, rootTag, tag, className, props));
    }

    /** Queues giving the view of tag its new props; an empty className keeps the view's own. */
    public void updateView(final int tag, final String className, final EventPayload props) {
        add(new UpdatePropertiesOperation(tag, className, props));
    }

    /** Hands the view of tag data beyond its props (an image's laid-out size, for one). */
    public final class UpdateViewExtraData extends ViewOperation {
        private final Object extraData;

        public UpdateViewExtraData(int tag, Object extraData) {
            super(tag);
            this.extraData = extraData;
        }

        public Object getExtraData() {
            return extraData;
        }

        @Override
        public void execute() {
            nativeViewHierarchyManager.updateViewExtraData(mTag, extraData);
        }
    }

    public void enqueueUpdateExtraData(int tag, Object extraData) {
        add(new UpdateViewExtraData(tag, extraData));
    }

    /** Queues the size an image view shows its image at, ahead of its frame. */
    public void setImageSize(final int tag, final MPImageShadowNode.ImageSize size) {
        enqueueUpdateExtraData(tag, size);
    }

    /**
     * Queues a change to the children of the view of tag: removing those at removeAtIndices, adding
     * the views of viewsToAdd at their indices, or moving the child at i to moveToIndices[i]. Null
     * parts are skipped.
     */
    public void updateChildren(final int tag, final int[] removeAtIndices, final UniffiCleaner[] viewsToAdd,
                               final int[] moveToIndices) {
        if (removeAtIndices != null || viewsToAdd != null) {
            add(new ManageChildrenOperation(tag, removeAtIndices, viewsToAdd, null));
        }
        if (moveToIndices != null) {
            add(new ViewOperation(tag) {
                @Override
                public void execute() {
                    nativeViewHierarchyManager.moveChildren(mTag, moveToIndices);
                }
            });
        }
    }

    /** Queues the measured text and its paddings and alignment for the text view of tag. */
    public void setTextLayout(final int tag, final TextLayoutParams params) {
        add(new ViewOperation(tag) {
            @Override
            public void execute() {
                View view = nativeViewHierarchyManager.resolveView(mTag);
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
