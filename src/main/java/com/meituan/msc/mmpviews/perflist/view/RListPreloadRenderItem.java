/*
 * Pre-renders one list item as a chain of steps held in a deque, where each step appends its
 * successor when it runs, so the steps always run in this order: prepare, run JS commands, run
 * render commands, cascade and layout, cache the node. Steps share state through the outer
 * instance fields: prepare sets cacheInfo, rootLayoutInfo and rList, the JS step sets renderKey,
 * and later steps read them. A single RenderProps object travels down the chain, and the render
 * step updates its rootTag. executeNext advances the chain by one step, while executeAll runs it
 * to the end.
 */
package com.meituan.msc.mmpviews.perflist.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.perflist.node.RListNodeManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.rlist.AppInfo2;
import com.meituan.msc.uimanager.rlist.CompatMRNScene;

import java.util.ArrayDeque;

public final class RListPreloadRenderItem {
    public static final String LOG_TAG = "RList";

    static {
        Paladin.record(5910586717018609000L);
    }

    /**
     * Per-item values handed from step to step; a negative shadowPosition makes the cache step
     * fall back to itemIndex as the slot.
     */
    private static final class RenderProps {
        //当前item需要渲染的节点树
        MSCContext rootNode;
        //当前item在list的位置
        int position;
        //当前item需要在复用池的位置，负数表示复用池里还没有，需要进行“写缓存”操作
        int shadowPosition;
        //当前item已分配的rootTag，负数表示不存在
        int rootTag;

        public RenderProps(MSCContext rootNode, int position, int shadowPosition, int rootTag) {
            this.rootNode = rootNode;
            this.position = position;
            this.shadowPosition = shadowPosition;
            this.rootTag = rootTag;
        }

        @Override
        public final String toString() {
            return "RenderProps{"
                    + "position=" + position
                    + ", shadowPosition=" + shadowPosition
                    + ", rootTag=" + rootTag
                    + '}';
        }
    }

    /**
     * The tag passed to the superclass is the value of renderProps.rootTag at construction, so it
     * reflects any update made by the step that built this operation.
     */
    private static abstract class PreRenderBaseOperation extends UIViewOperationQueue.ViewOperation {

        RenderProps renderProps;

        public PreRenderBaseOperation(RenderProps renderProps) {
            super(renderProps.rootTag);
            this.renderProps = renderProps;
        }
    }

    private PerfListView listView;
    private RListNodeManager nodeManager;
    private CompatMRNScene rootLayoutInfo;
    private AppInfo2 rList;
    private int itemIndex;
    private int rootTag;
    private PerfListView.ItemCacheInfo cacheInfo;

    private ReactContext reactContext;
    private String renderKey;

    /**
     * Holds at most one pending step at a time, because each step adds only its successor; it
     * starts with the prepare step.
     */
    private ArrayDeque<UIViewOperationQueue.ViewOperation> operationQueue = new ArrayDeque<>();

    public RListPreloadRenderItem(ReactContext context, PerfListView listView, int index, String preloadKey) {
        this.reactContext = context;
        this.listView = listView;
        this.itemIndex = index;
        this.nodeManager = listView.getRListNodeManager();
        // Key into listView.cacheInfoMap, used to find or store this item's cache entry.
        this.rootTag = listView.getRootTag(itemIndex);

        operationQueue.add(new PrepareItemOperation());
        ReporterLogger.d(LOG_TAG, "RListPreloadRenderItem ", listView.getId(), index, preloadKey);
    }

    /**
     * Runs a single step, which enqueues the next one; after the cache step the queue is empty and
     * further calls do nothing.
     */
    public final void executeNext() {
        if (operationQueue.isEmpty()) {
            return;
        }
        UIViewOperationQueue.ViewOperation operation = operationQueue.pollFirst();
        if (operation != null) {
            operation.execute();
        }
    }

    /**
     * The queue refills while it is drained, since each executed step appends its successor, so
     * one call runs every remaining step.
     */
    public final void executeAll() {
        while (!operationQueue.isEmpty()) {
            UIViewOperationQueue.ViewOperation operation = operationQueue.pollFirst();
            if (operation != null) {
                operation.execute();
            }
        }
    }

    private boolean isQueueEmpty() {
        return operationQueue.isEmpty();
    }

    /**
     * 读取或创建该item的缓存信息，并准备渲染所需的节点数据
     */
    private class PrepareItemOperation extends UIViewOperationQueue.ViewOperation {

        PrepareItemOperation() {
            super(rootTag);
        }

        @Override
        public void execute() {
            // A missing entry is created with fresh layout info for itemIndex and stored under
            // rootTag, so later preloads of the same tag reuse it.
            cacheInfo = listView.cacheInfoMap.get(rootTag);

            if (cacheInfo == null) {
                cacheInfo = new PerfListView.ItemCacheInfo();
                cacheInfo.rootLayoutInfo = listView.getRootLayoutInfo(itemIndex);
                listView.cacheInfoMap.put(rootTag, cacheInfo);
            }
            rootLayoutInfo = cacheInfo.rootLayoutInfo;
            // prepare() runs before appInfo is read and cast.
            rootLayoutInfo.prepare();
            rList = (AppInfo2) rootLayoutInfo.appInfo;

            RenderProps renderProps;
            int shadowPosition = cacheInfo.shadowPosition;
            // A negative shadowPosition means nothing is cached yet, so a new context is built and
            // -1 is passed for both slot and tag; otherwise the cached node's context and the
            // cached rootTag are reused, and a missing node throws.
            if (shadowPosition < 0) {
                MSCContext mscContext = new MSCContext(rootLayoutInfo.baseContext, listView.listContext, reactContext);
                renderProps = new RenderProps(mscContext, itemIndex, -1, -1);
            } else {
                ListNode listNode = nodeManager.getListNode(shadowPosition);
                if (listNode == null) {
                    throw new RuntimeException("rootListNode is null");
                }
                renderProps = new RenderProps(listNode.context, itemIndex, shadowPosition, cacheInfo.rootTag);
            }
            operationQueue.add(new ExecuteJSCommandsOperation(renderProps));
        }
    }

    private class ExecuteJSCommandsOperation extends PreRenderBaseOperation {

        public ExecuteJSCommandsOperation(RenderProps renderProps) {
            super(renderProps);
        }

        @Override
        public void execute() {
            // The returned key is kept in renderKey for the render-command step, which runs next.
            renderKey = listView.executeJSCommands(renderProps.position, renderProps.shadowPosition, null);
            operationQueue.add(new ExecuteRenderCommandsOperation(renderProps));
        }
    }

    private class ExecuteRenderCommandsOperation extends PreRenderBaseOperation {

        public ExecuteRenderCommandsOperation(RenderProps renderProps) {
            super(renderProps);
        }

        @Override
        public void execute() {
            // renderReady stays false from here until layout finishes in the next step; the tag
            // returned by executeRenderCommands replaces renderProps.rootTag, so every later step
            // is built with it.
            rList.renderReady = false;
            // 执行渲染命令，并更新rootTag
            renderProps.rootTag = listView.executeRenderCommands(rootLayoutInfo, renderProps.rootNode, renderKey, renderProps.rootTag);
            operationQueue.add(new CascadeAndLayoutOperation(renderProps));
        }
    }

    private class CascadeAndLayoutOperation extends PreRenderBaseOperation {

        public CascadeAndLayoutOperation(RenderProps renderProps) {
            super(renderProps);
        }

        @Override
        public void execute() {
            // Updates are switched off only for the duration of cascadeAndLayout; if it throws,
            // updateEnabled and renderReady both stay false.
            rootLayoutInfo.updateEnabled = false;
            listView.cascadeAndLayout(rootLayoutInfo, renderProps.rootTag, renderProps.position);
            rootLayoutInfo.updateEnabled = true;
            rList.renderReady = true;
            operationQueue.add(new CacheItemNodeOperation(renderProps));
        }
    }

    private class CacheItemNodeOperation extends PreRenderBaseOperation {

        public CacheItemNodeOperation(RenderProps renderProps) {
            super(renderProps);
        }

        @Override
        public void execute() {
            // A cached slot is reused, and otherwise the item index becomes the slot:
            // shadowPosition 3 gives slot 3, while -1 with itemIndex 7 gives slot 7.
            int slot = renderProps.shadowPosition >= 0 ? renderProps.shadowPosition : itemIndex;
            nodeManager.cacheItemNode(renderProps.position, slot, renderProps.rootTag, rList.nodeData);

            // Registers the layout info for this position under the tag produced by the render
            // step.
            listView.setRootLayoutInfo(rootLayoutInfo, renderProps.position, renderProps.rootTag);

            rList.commit();

            cacheInfo.rootTag = renderProps.rootTag; // 保存当前item对应的rootTag
            // Storing the slot makes the next preload of this rootTag take the cached branch
            // in PrepareItemOperation.
            cacheInfo.shadowPosition = slot;
            ReporterLogger.d(LOG_TAG, "[CacheItemNodeOperation@execute] cache over", renderProps);
        }
    }
}
