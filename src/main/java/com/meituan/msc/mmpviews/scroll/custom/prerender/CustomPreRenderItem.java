/*
 * Builds one item of a custom scroll list ahead of display by recording native view operations
 * into a deque and running them later, possibly spread across frames. The constructor runs
 * PrepareItemOperation at once. For a new item it records creation of the whole view tree; for a
 * reused item it records a diff of the old node wrapper against the new one. It then appends a
 * traverse step that stores the item's node views in the item tag, and a save step that tags the
 * item view and checks that it still matches the controller's slot. executeOperations drains the
 * deque under a per-frame millisecond budget, executePendingOperations drains it fully, and
 * updateOperations appends later operations. Most nested operations catch their own failures and
 * hand them to a PositionedErrorReporter; this class's reportError marks the item invalid, so the
 * save step recycles it instead of keeping it.
 */
package com.meituan.msc.mmpviews.scroll.custom.prerender;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.custom.MSCCustomScrollView;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.scroll.custom.reuse.CustomNodeWrapper;
import com.meituan.msc.mmpviews.scroll.custom.reuse.ListNodeManager;
import com.meituan.msc.modules.reporter.MessageFormatter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.UniffiCleaner;
import com.meituan.msc.uimanager.util.RenderErrorReporter;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Per-item pre-render state shared by every queued operation. It acts as the
 * PositionedErrorReporter for its own operations, so each failure is logged with this item's
 * position and stops the item from being saved.
 */
public final class CustomPreRenderItem implements PositionedErrorReporter {
    public static final String TAG = "CustomPreRenderItem";
    /**
     * The state moves from IDLE to RUNNING when executeOperations runs the first operation, and
     * saveWrapper sets SAVED; once SAVED, updateOperations runs newly added operations at once
     * instead of leaving them queued.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SAVED = 2;
    public static final int STATE_DONE = 3;
    public ReactContext reactContext;
    public CustomNodeWrapper customNodeWrapper;
    public CustomNodeWrapper reusedNodeWrapper;
    public ListNode listNode;
    public ListNodeManager listNodeManager;
    public int position;
    public MSCCustomScrollController.CustomItem scrollItem;
    public boolean isNewItem;
    public String preRenderType;
    public NativeViewHierarchyManager nativeViewHierarchyManager;
    /**
     * FIFO of recorded operations, filled in the constructor and consumed from the front by
     * executeOperations and executePendingOperations; the last two entries added during
     * construction are the traverse and save steps.
     */
    public ArrayDeque<UIViewOperationQueue.ViewOperation> operationQueue = new ArrayDeque<>();
    public int reusePosition;
    public MSCCustomScrollView.ItemTag itemWrapper;
    public int itemIndex;
    /**
     * -1 when no item view was passed in, which is always the case for the new-item constructor.
     */
    public int reuseViewId;
    public View itemView;
    public boolean diffFlag;
    /**
     * Detached views that listNodeManager hands back for the root tag and item view, keyed by
     * their old tag; ChangeTagOperation takes views out of this map so each one is reused at most
     * once.
     */
    public SparseArray<View> recycledTagsToViews;
    public int state = STATE_IDLE;
    /**
     * Set only once, by the first operation that executeOperations runs; executePendingOperations
     * does not touch it.
     */
    public long startTimeNanos;
    /**
     * Cleared by reportError and never set back to true here; saveWrapper returns null while it is
     * false.
     */
    public boolean valid = true;

    /**
     * Constructor for a brand-new item: isNewItem is true, there is no old wrapper, reusePosition
     * and itemIndex are -1, and there is no item view. Its wrapper argument becomes the node tree
     * to create.
     */
    public CustomPreRenderItem(MSCCustomScrollController nodeManager,
                               ListNodeManager listNodeManager,
                               MSCCustomScrollController.CustomItem item,
                               ReactContext reactContext,
                               MSCCustomScrollView parent,
                               int position,
                               CustomNodeWrapper reusedNodeWrapper,
                               NativeViewHierarchyManager nativeViewHierarchyManager,
                               MSCCustomScrollView.ItemTag itemWrapper,
                               boolean diffFlag) {
        this(nodeManager, listNodeManager, item, reactContext, parent, position, reusedNodeWrapper, nativeViewHierarchyManager, true, null, -1, itemWrapper, null, -1, diffFlag);
    }

    /**
     * Records all operations for the item during construction, so an exception thrown while
     * recording propagates out of the constructor. customNodeWrapper must be non-null because its
     * root node is read at once, and listNodeManager must be non-null because detached views are
     * fetched before recording starts.
     */
    public CustomPreRenderItem(MSCCustomScrollController nodeManager,
                               ListNodeManager listNodeManager, // listNodeManager 实例
                               MSCCustomScrollController.CustomItem item,
                               ReactContext reactContext,
                               MSCCustomScrollView parent,
                               int position,
                               CustomNodeWrapper customNodeWrapper, // 当前要创建或复用的节点
                               NativeViewHierarchyManager nativeViewHierarchyManager, // NVHM
                               boolean isNewItem,
                               CustomNodeWrapper reusedNodeWrapper, // 可复用的节点，用于diff过程里的旧节点
                               int reusePosition, // 复用的是哪个位置的节点（老的position）
                               MSCCustomScrollView.ItemTag itemWrapper,
                               View itemView, // 传入用于复用的itemView
                               int itemIndex,
                               boolean diffFlag) {
        this.reactContext = reactContext;
        this.position = position;
        this.scrollItem = item;

        this.customNodeWrapper = customNodeWrapper;
        this.nativeViewHierarchyManager = nativeViewHierarchyManager;
        // The root node's tag identifies the item view: saveWrapper resolves the view by this tag
        // for new items, and the save step compares it with the controller's slot.
        this.listNode = customNodeWrapper.rootNode; // 偷懒：直接使用节点相同的tag
        this.listNodeManager = listNodeManager;
        this.isNewItem = isNewItem;
        this.reusedNodeWrapper = reusedNodeWrapper;
        // The same label is written onto the saved item view under native_item_prerender_type, so
        // later code can tell created views from reused ones.
        this.preRenderType = isNewItem ? "预渲染-新建" : "预渲染-复用";
        this.reusePosition = reusePosition;
        this.itemWrapper = itemWrapper;

        this.reuseViewId = itemView != null ? itemView.getId() : -1;
        this.itemView = itemView;
        this.itemIndex = itemIndex;

        this.diffFlag = diffFlag;

        // This must be fetched before PrepareItemOperation runs, because the diff path passes the
        // map into every ChangeTagOperation it records.
        this.recycledTagsToViews = listNodeManager.retrieveDetachedViews(listNode.tag, itemView);

        // 组装池子队列：一次性塞所有的视图操作
        new PrepareItemOperation(nodeManager).execute();
        // By this point the queue holds the recorded operations plus the traverse and save steps,
        // so the logged size is at least 2 for any item that was constructed successfully.
        ReporterLogger.log(TAG, "new CustomPreRenderItem position:", position,
                "preRenderType", preRenderType,
                "operationList:", operationQueue.size(),
                isNewItem ? "" : "复用位置:" + reusePosition,
                isNewItem ? "" : "复用viewId:" + reuseViewId);
    }


    /**
     * Reports the position this item was created for, which is what the error messages carry; it
     * is not updated if the list shifts.
     */
    @Override
    public final int getPosition() {
        return this.position;
    }

    /**
     * Only flags the item and forwards a formatted message. Queued operations keep running after a
     * failure, but the final save step then gets null from saveWrapper and recycles the scroll
     * item.
     */
    @Override
    public final void reportError(Throwable e, Object... params) {
        // FIXME fail需要触发什么？预渲染是直接创建视图操作到队列里的，queue.clear()？
        valid = false;
        reactContext.getRuntimeDelegate().reportMessage(MessageFormatter.format(TAG, "onFail report:", e.getMessage(), params));
    }

    /**
     * Runs inline from the constructor instead of being queued, so recording happens on the
     * caller's thread at construction time; only what it records is deferred.
     */
    public class PrepareItemOperation extends UIViewOperationQueue.ViewOperation {
        public MSCCustomScrollController controller;

        public PrepareItemOperation(MSCCustomScrollController controller) {
            this.controller = controller;
        }

        @Override
        public void execute() {
            // Logged before recording, so the operation size shown here is 0 when called from the
            // constructor.
            ReporterLogger.log(TAG, new Object[]{null, "预渲染 开始, position:", position, "operation size:", operationQueue.size(), "preRenderType", preRenderType, isNewItem ? "" : "复用位置:" + reusePosition});

            // Operations are collected in a local list and added to the queue only after recording
            // succeeds; if recording throws, the exception is rethrown and the queue stays empty.
            ArrayList<UIViewOperationQueue.ViewOperation> operations = new ArrayList<>();

            // A new item builds its whole view tree from listNode. A reused item diffs the old
            // wrapper against the new one on top of the existing item view. That path reads
            // itemWrapper.nodeViews, so itemWrapper must be non-null there.
            if (isNewItem) {
                // Errors are reported and then rethrown, unlike the queued operations, which
                // swallow theirs; a failure here aborts construction of the item.
                try {
                    listNodeManager.createViewTreeWithOps(
                            listNode,
                            nativeViewHierarchyManager,
                            true,
                            operations,
                            CustomPreRenderItem.this);
                } catch (Throwable t) {
                    RenderErrorReporter.reportMessage(reactContext, "预渲染createNewItem异常, position:", position, ",error:", t.getMessage());
                    throw t;
                }
            } else {
                try {

                    // The diff compares the old wrapper with the new one on top of the existing
                    // view identified by reuseViewId. It gets the current node views and the
                    // recycled-view map so it can record re-tagging of existing views instead of
                    // creating new ones.
                    listNodeManager
                            .diffNodesWithRecording(
                                    reusedNodeWrapper,
                                    customNodeWrapper,
                                    nativeViewHierarchyManager,
                                    itemWrapper.nodeViews,
                                    reuseViewId,
                                    itemIndex,
                                    true,
                                    operations,
                                    recycledTagsToViews,
                                    CustomPreRenderItem.this,
                                    diffFlag);
                } catch (Throwable t) {
                    RenderErrorReporter.reportMessage(reactContext, "预渲染diffViewNode异常, position:", position, ",error:", t.getMessage());
                    throw t;
                }
            }

            // 将准备好的操作添加到队列
            operationQueue.addAll(operations);

            // 最后：traverse/save操作直接添加到队列中
            operationQueue.add(new PreTraverseSetViewOperation(listNodeManager, scrollItem, itemWrapper, nativeViewHierarchyManager, customNodeWrapper, CustomPreRenderItem.this));
            // The save step is added last, so it runs after the traverse step and every recorded
            // operation; it also drains anything that updateOperations appended behind it.
            operationQueue.add(new PreSaveItemViewOperation(controller, CustomPreRenderItem.this, getReactContext(CustomPreRenderItem.this)));
        }
    }

    /**
     * Refreshes the item tag's nodeViews from the views now registered under the new root node, so
     * a later diff that reuses this item starts from the views just built. It also empties the
     * scroll item's pendingOperations list.
     */
    private static class PreTraverseSetViewOperation extends UIViewOperationQueue.ViewOperation {
        public ListNodeManager listNodeManager;
        public MSCCustomScrollController.CustomItem mItem;
        public MSCCustomScrollView.ItemTag oldItemWrapper;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public CustomNodeWrapper customNodeWrapper;
        public PositionedErrorReporter callback;

        public PreTraverseSetViewOperation(ListNodeManager listNodeManager,
                                    MSCCustomScrollController.CustomItem item,
                                    MSCCustomScrollView.ItemTag oldItemWrapper,
                                    NativeViewHierarchyManager hierarchyManager,
                                    CustomNodeWrapper customNodeWrapper,
                                    PositionedErrorReporter callback) {
            this.oldItemWrapper = oldItemWrapper;
            this.customNodeWrapper = customNodeWrapper;
            this.listNodeManager = listNodeManager;
            this.mItem = item;
            nativeViewHierarchyManager = hierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                oldItemWrapper.nodeViews = listNodeManager.collectViews(nativeViewHierarchyManager, customNodeWrapper.rootNode);
                if (mItem.pendingOperations != null) {
                    // pendingOperation 是不是要执行一次呀？
                    mItem.pendingOperations.clear();
                }
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute traverseSetView error, mTag:", mItem.tag);
            }
        }
    }

    /**
     * For a new item, the root view is looked up by tag because it was only just created by queued
     * operations; for a reused item, the view passed to the constructor is used. Returns null, and
     * leaves the state unchanged, when the item was invalidated or no view is found.
     */
    private View saveWrapper() {
        if (!valid) {
            return null;
        }
        View itemView = isNewItem ? nativeViewHierarchyManager.resolveView(listNode.tag) : this.itemView;
        if (itemView == null) {
            RenderErrorReporter.reportMessage(reactContext, "saveWrapper, itemView is null, position:", position, "tag:", listNode.tag);
            return null;
        }
        // Links the wrapper back to the scroll item before the wrapper is attached to the view, so
        // anyone reading native_item_tag from the view can reach the item.
        itemWrapper.item = scrollItem;

        itemView.setTag(R.id.native_item_prerender_type, preRenderType);
        itemView.setTag(R.id.native_item_tag, itemWrapper);
        // The state becomes SAVED only after both tags are set, which is what lets
        // updateOperations run late operations directly.
        state = STATE_SAVED;

        ReporterLogger.log(TAG, new Object[]{null, "预渲染-保存wrapper, position:", position, "item.index:", scrollItem.index,
                "tag:", listNode.tag, "itemView:", itemView.hashCode(), nativeViewHierarchyManager, itemWrapper});
        return itemView;
    }

    /**
     * Final queued step for an item. It finishes any remaining operations, saves the wrapper, and
     * keeps the result only if the controller's slot still matches this item; otherwise it
     * recycles the scroll item.
     */
    public static class PreSaveItemViewOperation extends UIViewOperationQueue.ViewOperation {
        public MSCCustomScrollController controller;
        public CustomPreRenderItem curPreRenderItem;
        public ReactContext reactContext;

        public PreSaveItemViewOperation(MSCCustomScrollController controller, CustomPreRenderItem item, ReactContext reactContext) {
            this.controller = controller;
            this.curPreRenderItem = item;
            this.reactContext = reactContext;
        }

        @Override
        public void execute() {
            savePreRenderItemView();
        }

        private void savePreRenderItemView() {
            // 先同步执行剩下来的ops
            if (!curPreRenderItem.operationQueue.isEmpty()) {
                curPreRenderItem.executePendingOperations();
            }
            View itemView = curPreRenderItem.saveWrapper();
            // A null view means the item was invalidated or its root view could not be resolved;
            // either way the scroll item is recycled and not marked.
            if (itemView == null) {
                controller.recycleItem(curPreRenderItem.scrollItem);
                ReporterLogger.log(TAG, null, new Object[]{"savePreRenderItemView, itemView is null", curPreRenderItem.position, curPreRenderItem.listNode.tag});
                return;
            }
            // 这里再次确认scrollView中的占位是否一致
            int position = curPreRenderItem.position;
            // The slot can change while operations are spread across frames. For example, if
            // position 5 now holds an item tagged 120 but this item built tag 118, the item is
            // recycled and reported. The slot's cachedOffset is written only when both checks
            // pass.
            if (controller.getItemAt(position) == null) {
                controller.recycleItem(curPreRenderItem.scrollItem);
                RenderErrorReporter.reportMessage(reactContext, "savePreRenderItemView 执行完后item为空了, position:", position, "tag:",
                        curPreRenderItem.listNode.tag, "itemViewId:", itemView.getId(), "itemView:", itemView.hashCode());
                return;
            } else if (controller.getItemAt(position).tag != curPreRenderItem.listNode.tag) {
                controller.recycleItem(curPreRenderItem.scrollItem);
                RenderErrorReporter.reportMessage(reactContext, "savePreRenderItemView 位置错误! tag:",
                        controller.getItemAt(position).tag, "<->",
                        curPreRenderItem.listNode.tag,
                        "position:", position);
                return;
            }
            controller.getItemAt(position).cachedOffset = 1;
        }
    }

    // 在时间预算（毫秒）内依次执行队列中的操作
    public final void executeOperations(long frameStartNanos, long timeBudgetMillis) {
        // An empty queue returns before any state change, so an item with nothing to run stays
        // IDLE.
        if (operationQueue.isEmpty()) {
            return;
        }
        // The budget is checked before each operation, so an operation that starts in time still
        // runs to completion and can overrun. Integer division truncates: with an 8 ms budget, 8.9
        // ms elapsed gives 8 and still runs another operation, while 9.0 ms stops the loop.
        while (!operationQueue.isEmpty() && (System.nanoTime() - frameStartNanos) / 1000000L <= timeBudgetMillis) {
            UIViewOperationQueue.ViewOperation pendingOperation = operationQueue.pollFirst();
            if (pendingOperation != null) {
                // Only the first operation moves the item to RUNNING and records the start time;
                // after that, later frames skip this block.
                if (state == STATE_IDLE) {
                    state = STATE_RUNNING;
                    startTimeNanos = System.nanoTime();
                }
                pendingOperation.execute();
            }
        }
    }

    /**
     * Drains the whole queue with no time budget, including the save step if it is still queued.
     * The save step itself calls this, which is safe because each operation is removed before it
     * runs.
     */
    public final void executePendingOperations() {
        while (!operationQueue.isEmpty()) {
            UIViewOperationQueue.ViewOperation pendingOperation = operationQueue.pollFirst();
            if (pendingOperation != null) {
                pendingOperation.execute();
            }
        }
    }

    private boolean isQueueEmpty() {
        return operationQueue.isEmpty();
    }

    /**
     * Null or empty lists are only logged. Before SAVED, new operations wait behind the save step,
     * which drains them; once SAVED, they run at once because nothing else would run them.
     */
    public void updateOperations(List<UIViewOperationQueue.ViewOperation> ops) {
        if (ops == null || ops.isEmpty()) {
            ReporterLogger.log(TAG, null, new Object[]{"updatePreRenderItem operations null:", "position:", position});
            return;
        }
        operationQueue.addAll(ops);
        // 已保存wrapper后追加的操作立即执行
        if (state == STATE_SAVED) {
            executePendingOperations();
        }
    }

    /**
     * These static accessors return the item's own field references, so changes made through the
     * returned deque, wrappers or map affect this item directly.
     */
    public static ArrayDeque<UIViewOperationQueue.ViewOperation> getOperationQueue(CustomPreRenderItem item) {
        return item.operationQueue;
    }

    public static ListNodeManager getListNodeManager(CustomPreRenderItem item) {
        return item.listNodeManager;
    }

    public static ReactContext getReactContext(CustomPreRenderItem item) {
        return item.reactContext;
    }

    public static CustomNodeWrapper getReusedNodeWrapper(CustomPreRenderItem item) {
        return item.reusedNodeWrapper;
    }

    public static CustomNodeWrapper getCustomNodeWrapper(CustomPreRenderItem item) {
        return item.customNodeWrapper;
    }

    public static MSCCustomScrollView.ItemTag getItemWrapper(CustomPreRenderItem item) {
        return item.itemWrapper;
    }

    public static int getReuseViewId(CustomPreRenderItem item) {
        return item.reuseViewId;
    }

    public static int getItemIndex(CustomPreRenderItem item) {
        return item.itemIndex;
    }

    public static boolean isDiffFlag(CustomPreRenderItem item) {
        return item.diffFlag;
    }

    public static SparseArray getRecycledTagsToViews(CustomPreRenderItem item) {
        return item.recycledTagsToViews;
    }

    public static int getReusePosition(CustomPreRenderItem item) {
        return item.reusePosition;
    }

    /**
     * Queued layout update that applies the recorded frame to the view with this tag under its
     * parent; failures are reported, not thrown, so the rest of the queue still runs.
     */
    public static class PreUpdateLayoutOperation extends UIViewOperationQueue.ViewOperation {
        public int mParentTag;
        public int mTag;
        public int mX;
        public int mY;
        public int mWidth;
        public int mHeight;
        public String mClassName;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreUpdateLayoutOperation(NativeViewHierarchyManager nativeViewHierarchyManager,
                                 int parentTag, int tag, int x, int y, int width,
                                 int height, String className, PositionedErrorReporter callback) {
            mParentTag = parentTag;
            mTag = tag;
            mX = x;
            mY = y;
            mWidth = width;
            mHeight = height;
            mClassName = className;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.updateLayout(mParentTag, mTag, mX, mY, mWidth, mHeight, mClassName);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute updateLayout error, mTag:", mTag, "className:", mClassName);
            }
        }
    }

    /**
     * Queued child-list change for the view with this tag; each of the three arrays may be null
     * and is passed through unchanged.
     */
    public static class PreManageChildrenOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public int[] indicesToRemove;
        public UniffiCleaner[] viewsToAdd;
        public int[] viewsToDelete;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public ReactContext reactContext;
        public PositionedErrorReporter callback;

        public PreManageChildrenOperation(ReactContext reactContext,
                                   NativeViewHierarchyManager nativeViewHierarchyManager,
                                   int tag,
                                   @Nullable int[] indicesToRemove,
                                   @Nullable UniffiCleaner[] viewsToAdd,
                                   @Nullable int[] viewsToDelete,
                                   PositionedErrorReporter callback) {

            this.reactContext = reactContext;
            mTag = tag;
            this.indicesToRemove = indicesToRemove;
            this.viewsToAdd = viewsToAdd;
            this.viewsToDelete = viewsToDelete;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.manageChildren(mTag, indicesToRemove, viewsToAdd, viewsToDelete);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute manageChildren error, mTag:", mTag, "viewsToAdd:", viewsToAdd);
            }
        }
    }

    /**
     * Like PreManageChildrenOperation, but it works on a ViewGroup reference captured at record
     * time and takes a class name instead of lists of views to add and delete.
     */
    public static class PreManageChildrenCustomOperation extends UIViewOperationQueue.ViewOperation {
        public String className;
        public int mTag;
        public ViewGroup viewToManage;
        public int[] indicesToRemove;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public ReactContext reactContext;
        public PositionedErrorReporter callback;

        public PreManageChildrenCustomOperation(ReactContext reactContext,
                                         NativeViewHierarchyManager nativeViewHierarchyManager,
                                         int tag,
                                         ViewGroup viewToManage,
                                         String className,
                                         int[] indicesToRemove,
                                         PositionedErrorReporter callback) {

            this.reactContext = reactContext;
            mTag = tag;
            this.indicesToRemove = indicesToRemove;
            this.viewToManage = viewToManage;
            this.className = className;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.manageChildrenCustom(mTag, viewToManage, className, indicesToRemove);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute ManageChildrenCustom error, mTag:", mTag, "className:", className);
            }
        }
    }

    /**
     * Queued extra-data update for one tag; the value is passed through unchanged.
     */
    public static class PreUpdateViewExtraDataOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public Object mExtraData;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreUpdateViewExtraDataOperation(NativeViewHierarchyManager nativeViewHierarchyManager,
                                        int tag,
                                        Object extraData,
                                        PositionedErrorReporter callback) {
            mTag = tag;
            mExtraData = extraData;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.updateViewExtraData(mTag, mExtraData);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute updateViewExtraData error, mTag:", mTag, "extraData:", mExtraData);
            }
        }
    }

    /**
     * Queued property update carrying an already built payload, applied to the view with this tag
     * and view class.
     */
    public static class PreUpdatePropertiesOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public String mViewClass;
        public EventPayload props;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreUpdatePropertiesOperation(NativeViewHierarchyManager nativeViewHierarchyManager,
                                     int tag,
                                     String viewClass,
                                     EventPayload props, PositionedErrorReporter callback) {

            mTag = tag;
            mViewClass = viewClass;
            this.props = props;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.updateProperties(mTag, mViewClass, props);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute updateProperties error, mTag:", mTag, "className:", mViewClass);
            }
        }
    }

    /**
     * Moves a view onto a new tag during a diff. A recycled view stored under the old tag takes
     * priority: for example, if tag 42 is in the map, that view is registered as the new tag and
     * entry 42 is removed so no other operation can take it. Otherwise the view captured at record
     * time is re-tagged.
     */
    public static class ChangeTagOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public View mView;
        public String mViewClass;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;
        public int oldTag;
        public SparseArray<View> recycledTagsToViews;

        public ChangeTagOperation(NativeViewHierarchyManager nativeViewHierarchyManager,
                           int tag,
                           View view,
                           String viewClass,
                           int oldTag,
                           SparseArray<View> recycledTagsToViews,
                           PositionedErrorReporter callback) {

            mTag = tag;
            mView = view;
            mViewClass = viewClass;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.recycledTagsToViews = recycledTagsToViews;
            this.oldTag = oldTag;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                if (recycledTagsToViews != null && recycledTagsToViews.get(oldTag) != null) {
                    View cachedView = recycledTagsToViews.get(oldTag);
                    nativeViewHierarchyManager.registerView(mTag, cachedView, mViewClass);
                    recycledTagsToViews.remove(oldTag);
                } else {
                    nativeViewHierarchyManager.changeViewTag(mTag, mView, mViewClass);
                }
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute changeTag error, mTag:", mTag, "className:", mViewClass);
            }
        }
    }

    /**
     * Registers an existing free view under the tag instead of creating a new one; failures are
     * reported and the queue continues.
     */
    public static class PreAddViewOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public String mClassName;
        public View freeView;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreAddViewOperation(NativeViewHierarchyManager nativeViewHierarchyManager,
                            int tag, View freeView, String viewClass,
                            PositionedErrorReporter callback) {

            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            mTag = tag;
            this.freeView = freeView;
            mClassName = viewClass;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                nativeViewHierarchyManager.registerView(mTag, freeView, mClassName);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute addView error, mTag:", mTag, "className:", mClassName);
            }
        }
    }

    /**
     * Removes the tag only if it still resolves to the exact view seen at record time; if the tag
     * has since been mapped to another view, for example by a ChangeTagOperation, nothing is
     * removed.
     */
    public static class PreRemoveViewOperation extends UIViewOperationQueue.ViewOperation {
        public int mTag;
        public View cachedView;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreRemoveViewOperation(int tag,
                               NativeViewHierarchyManager nativeViewHierarchyManager,
                               View view,
                               PositionedErrorReporter callback) {
            mTag = tag;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.cachedView = view;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                if (nativeViewHierarchyManager.resolveView(mTag) == cachedView) {
                    nativeViewHierarchyManager.removeView(mTag);

                }
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute removeView error, mTag:", mTag);
            }
        }
    }

    /**
     * The props payload is built from listNode.props when the operation runs, not when it is
     * recorded, so the value held in that field at execution time is what reaches createView.
     */
    public static class PreCreateViewOperation extends UIViewOperationQueue.ViewOperation {
        public ListNode listNode;
        public NativeViewHierarchyManager nativeViewHierarchyManager;
        public PositionedErrorReporter callback;

        public PreCreateViewOperation(ListNode listNode,
                               NativeViewHierarchyManager nativeViewHierarchyManager,
                               PositionedErrorReporter callback) {
            this.listNode = listNode;
            this.nativeViewHierarchyManager = nativeViewHierarchyManager;
            this.callback = callback;
        }

        @Override
        public void execute() {
            try {
                EventPayload payload = new EventPayload(new MSCReadableMap(listNode.props));
                nativeViewHierarchyManager.createView(listNode.themedContext, listNode.tag, listNode.className, payload);
            } catch (Throwable t) {
                callback.reportError(t, "预渲染 execute createView error, mTag:", listNode.tag, "className:", listNode.className);
            }
        }
    }
}
