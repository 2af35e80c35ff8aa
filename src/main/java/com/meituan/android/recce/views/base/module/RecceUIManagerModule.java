/*
 * Receives binary batches of view changes from the script side and applies them to a shadow-node
 * tree and to native Android views. applyViewChanged moves each batch onto the native queue, where
 * one BinReader is read section by section: views are created, children are set, props are applied
 * to shadow nodes, children are managed, and then layout is dispatched. Prop values are read
 * twice, once on the native queue for shadow nodes and once inside a UI block for the views, so
 * the two passes must agree on the byte layout. A pre-draw listener on the root view reports the
 * first completed render or an empty-root failure. The module also forwards host lifecycle calls
 * and memory-trim signals to the UI implementation.
 */
package com.meituan.android.recce.views.base.module;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.meituan.android.recce.RecceProcessMonitor;
import com.meituan.android.recce.bench.BenchTrace;
import com.meituan.android.recce.bridge.Callback2;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.events.NamedEvent;
import com.meituan.android.recce.events.RecceEventDispatcher;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.android.recce.host.HostViewHandler;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.props.gens.PropVisitor;
import com.meituan.android.recce.props.gens.PropVisitorAcceptIndex;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.utils.ToastUtils2;
import com.meituan.android.recce.views.annotation.Benchmark;
import com.meituan.android.recce.views.base.RecceGuardedRunnable;
import com.meituan.android.recce.views.base.RecceLifecycleEventListener;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyManager;
import com.meituan.android.recce.views.base.RecceUIImplementation;
import com.meituan.android.recce.views.base.RecceUIImplementationProvider;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.message.RecceUIBlock;
import com.meituan.android.recce.views.base.registry.RecceViewManagerRegistry;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.base.shadow.RecceShadowNode;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.android.recce.views.base.uimanager.RecceUIManager;
import com.meituan.android.recce.views.base.uimanager.YogaNodePool;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.android.recce.views.tti.TTIData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves one root view, since every root is registered under ROOT_VIEW_TAG. The
 * shared state is the UI implementation, the event dispatcher and the view manager name list,
 * whose index is the class id used in the binary stream.
 */
public class RecceUIManagerModule implements HostViewHandler, Callback2, RecceUIManager, RecceLifecycleEventListener {
    public static final String NAME = "UIManager";
    public static final String TAG = "RecceUIManagerModule";
    /**
     * Tag given to the single root view; the pre-draw failure path and the debug helpers look up
     * this same tag.
     */
    public static final int ROOT_VIEW_TAG = 1;
    /**
     * Opcodes from 0 up to this value are routed to PropVisitorAcceptIndex as base props, larger
     * ones to onUpdateSelfProperty, and negative ones end a view's prop list. For example, opcode
     * 999 is a base prop and 1000 is a self prop.
     */
    public static final int MAX_BASE_PROP_OFFSET = 999;
    public static Runnable onBatchCompleteStartListener;
    public RecceContext2 mRecceContext;
    public RecceContext3 mRecceContextCompat;
    public RecceUIImplementation mUIImplementation;
    public RecceEventDispatcher mEventDispatcher;
    public RecceViewManagerRegistry mViewManagerRegistry;
    public RecceInnerExceptionDispatcher mRecceInnerExceptionDispatcher;
    public List<String> mViewManagerNameList;
    /**
     * Registered with the context in each constructor and unregistered in destroy and
     * onHostDestroy; it only clears the Yoga node pool under memory pressure.
     */
    public MemoryTrimCallback mMemoryTrimCallback = new MemoryTrimCallback();

    /**
     * The order of resolver.getViewManagerNames() becomes the class id mapping, because
     * recceCreateView looks up names by their index in this list. The event dispatcher is added to
     * RecceUIManagerUtils here and removed in destroy.
     */
    public RecceUIManagerModule(RecceContext2 recceContext, ViewManagerResolver resolver, RecceUIImplementationProvider implementationProvider, int uiManagerType, RecceInnerExceptionDispatcher recceInnerExceptionDispatcher) {
        mRecceContext = recceContext;
        // Registered before any other setup, so trim callbacks can arrive as soon as the module is
        // built.
        recceContext.registerComponentCallbacks(mMemoryTrimCallback);
        mRecceContextCompat = recceContext.getBusinessContext();
        DisplayMetricsHolder.initDisplayMetrics(recceContext);
        mEventDispatcher = new RecceEventDispatcher(recceContext);
        mViewManagerRegistry = new RecceViewManagerRegistry(resolver);
        mRecceInnerExceptionDispatcher = recceInnerExceptionDispatcher;
        mUIImplementation = implementationProvider.createUIImplementation(recceContext, mViewManagerRegistry, mEventDispatcher, uiManagerType);
        mViewManagerNameList = resolver.getViewManagerNames();
        RecceUIManagerUtils.addEventDispatcher(mEventDispatcher);
    }

    /**
     * Builds the registry from a fixed list and takes the names from that list in its own order,
     * so index i of viewManagerList is class id i in the binary stream.
     */
    public RecceUIManagerModule(RecceContext2 recceContext, List<RecceViewManager> viewManagerList, int uiManagerType, RecceInnerExceptionDispatcher recceInnerExceptionDispatcher) {
        mRecceContext = recceContext;
        recceContext.registerComponentCallbacks(mMemoryTrimCallback);
        mRecceContextCompat = recceContext.getBusinessContext();
        DisplayMetricsHolder.initDisplayMetrics(recceContext);
        mRecceInnerExceptionDispatcher = recceInnerExceptionDispatcher;
        mEventDispatcher = new RecceEventDispatcher(recceContext);
        mViewManagerRegistry = new RecceViewManagerRegistry(viewManagerList);
        mUIImplementation = new RecceUIImplementationProvider().createUIImplementation(
                recceContext,
                mViewManagerRegistry,
                mEventDispatcher,
                uiManagerType);
        // Copies each manager's name in list order; reordering viewManagerList changes which class
        // ids point to which manager.
        mViewManagerNameList = new ArrayList<>(viewManagerList.size());
        for (int i = 0; i < viewManagerList.size(); i++) {
            mViewManagerNameList.add(viewManagerList.get(i).getName());
        }
        RecceUIManagerUtils.addEventDispatcher(mEventDispatcher);
    }

    /**
     * Uses a fresh default provider to create the UI implementation and otherwise behaves like the
     * resolver constructor.
     */
    public RecceUIManagerModule(RecceContext2 recceContext, ViewManagerResolver resolver, int uiManagerType, RecceInnerExceptionDispatcher recceInnerExceptionDispatcher) {
        this(recceContext, resolver, new RecceUIImplementationProvider(), uiManagerType, recceInnerExceptionDispatcher);
    }

    public RecceContext3 getRecceBusinessContext() {
        return mRecceContextCompat;
    }

    /**
     * Replaces the business context that the TTI logic and the pre-draw listener read for ttiData,
     * processMonitor and lifecycle.
     */
    public void setRecceBusinessContext(RecceContext3 context) {
        mRecceContextCompat = context;
    }

    public RecceEventDispatcher getRecceEventDispatcher() {
        return mEventDispatcher;
    }

    @Override
    public String[] getViewManagerNameList() {
        // Returns a new array on each call, so callers cannot change the module's own list through
        // it.
        return mViewManagerNameList.toArray(new String[0]);
    }

    /**
     * Each step reads the next section of the same reader, so the order must match how the buffer
     * was written: creation, then set-children, then props, then manage-children. Swapping two
     * calls would make a step read another step's bytes.
     */
    @Benchmark(tagName = "Recce.Java.ApplyAllViewChanged")
    public final void recceApplyAllViewChanged(int uiManagerHandlerTag, BinReader binReader) {
        // 第一步：创建视图
        recceCreateView(uiManagerHandlerTag, binReader);
        // 第二步：更新节点树
        recceSetChildren(binReader);
        // 第三步：更新属性
        recceUpdateViewsWithProps(binReader);
        // Flushes the operations queued so far, such as view creation, before the children step
        // runs.
        mUIImplementation.getOperationsQueue().dispatchViewUpdates();
        // 第四步：更新子视图
        recceManageChildren(binReader);
        // Runs layout and dispatches view updates for the whole batch once all sections have been
        // read.
        onBatchComplete();
    }

    /**
     * Returns {width, height}, or {0, 0} when no root shadow node exists. A dimension is filled
     * only when the root has a measure spec for it, and it then takes the largest direct child's
     * screen size. For example, children with heights 100 and 250 give a height of 250, while a
     * dimension with a null spec stays 0.
     */
    public int[] getMeasuredSize() {
        RecceShadowNode rootNode = mUIImplementation.getRecceRootNode(getRootViewTag());
        if (rootNode == null) {
            return new int[]{0, 0};
        }
        int[] size = new int[2];
        // 高度不适配的，要根据布局结果设置容器高度
        if (rootNode.getHeightMeasureSpec() != null) {
            int childCount = rootNode.getChildCount();
            for (int i = 0; i < childCount; i++) {
                size[1] = Math.max(rootNode.getChildAt(i).getScreenHeight(), size[1]);
            }
        }
        // 宽度不适配的，要根据布局结果设置容器宽度
        if (rootNode.getWidthMeasureSpec() != null) {
            int childCount = rootNode.getChildCount();
            for (int i = 0; i < childCount; i++) {
                size[0] = Math.max(rootNode.getChildAt(i).getScreenWidth(), size[0]);
            }
        }
        return size;
    }

    /**
     * Reads a count followed by (viewId, classId, propCount) triples. A shadow node is created for
     * each triple, and the native views are queued in one batch using the themed context of the
     * first node created.
     */
    @Benchmark(tagName = "Recce.Java.CreateViewNode")
    private void recceCreateView(int uiManagerHandlerTag, BinReader binReader) {
        // 第一步读取要创建的视图个数
        int viewCount = binReader.getIntSignedLeb128();
        // Entries for virtual nodes, or for nodes whose native kind is NONE, keep their default of
        // 0 in both arrays.
        int[] viewIds = new int[viewCount];
        int[] viewClassIds = new int[viewCount];
        RecceContext2 themedContext = null;

        // 创建节点
        for (int i = 0; i < viewCount; i++) {
            int viewId = binReader.getIntSignedLeb128();
            int viewClassId = binReader.getIntSignedLeb128();
            int propRPCount = binReader.getIntSignedLeb128();

            // The class id is an index into the name list; an id outside the list throws
            // IndexOutOfBoundsException and stops the batch.
            String viewName = mViewManagerNameList.get(viewClassId);
            // Props may not arrive with creation; a nonzero count aborts the batch with a
            // RuntimeException, which applyViewChanged reports as UPDATE_VIEW_FAILED.
            if (propRPCount > 0) {
                throw new RuntimeException("\u5f53\u524d\u4e0d\u5141\u8bb8\u521b\u5efa\u89c6\u56fe " + viewName + " \u65f6\u9644\u52a0\u5c5e\u6027");
            }
            RecceShadowNode node = mUIImplementation.createShadowNode(
                    viewId,
                    viewName,
                    viewClassId,
                    uiManagerHandlerTag
            );
            // Only the first node's themed context is kept and used for every view in the batch.
            if (themedContext == null) {
                themedContext = node.getThemedContext();
            }
            // Non-virtual nodes are marked as not layout-only before their ids are collected for
            // native creation.
            if (!node.isVirtual()) {
                node.setIsLayoutOnly(false);
                if (node.getNativeKind() != NativeKind.NONE) {
                    viewIds[i] = viewId;
                    viewClassIds[i] = viewClassId;
                }
            }
        }
        // A context is null only when viewCount is 0, in which case nothing is queued.
        if (themedContext != null) {
            mUIImplementation.getOperationsQueue().enqueueCreateViews(
                    themedContext,
                    viewIds,
                    viewClassIds);
        }
    }

    /**
     * Reads a count of (parentId, childCount, childTags...) records and replaces each parent's
     * children in the order the tags were read.
     */
    @Benchmark(tagName = "Recce.Java.SetChildrenNode")
    private void recceSetChildren(BinReader binReader) {
        // 第一步读取要创建的节点树个数
        int treeCount = binReader.getIntSignedLeb128();
        for (int i = 0; i < treeCount; i++) {
            int parentId = binReader.getIntSignedLeb128();
            int childrenCount = binReader.getIntSignedLeb128();
            int[] childrenTags = new int[childrenCount];
            for (int j = 0; j < childrenCount; j++) {
                int childTag = binReader.getIntSignedLeb128();
                childrenTags[j] = childTag;
            }
            // Each parent is handled right after its record is read, so a later record can refer
            // to nodes set up by an earlier one.
            this.setChildren(parentId, childrenTags);
        }
    }

    /**
     * Reads a length-prefixed int array. A length of 0 or below returns null instead of an empty
     * array, so the callee must accept null for any of the five arrays.
     */
    private int[] recceGetManageChildrenItem(BinReader binReader) {
        int item = binReader.getIntSignedLeb128();
        // For example, the bytes for 2, 5, 7 give {5, 7}, while a single 0 gives null and consumes
        // only that one value.
        if (item > 0) {
            int[] res = new int[item];
            for (int i = 0; i < item; i++) {
                res[i] = binReader.getIntSignedLeb128();
            }
            return res;
        }
        return null;
    }

    /**
     * Reads a count of records, each a parent id followed by five optional arrays, and passes them
     * to manageChildren.
     */
    @Benchmark(tagName = "Recce.Java.ManageChildrenNode")
    private void recceManageChildren(BinReader binReader) {
        int treeCount = binReader.getIntSignedLeb128();
        for (int i = 0; i < treeCount; i++) {
            int parentId = binReader.getIntSignedLeb128();

            // The five arrays are read in stream order, so this read order must match the writer's
            // order.
            int[] moveFrom = recceGetManageChildrenItem(binReader);
            int[] moveTo = recceGetManageChildrenItem(binReader);
            int[] addChildren = recceGetManageChildrenItem(binReader);
            int[] addIndices = recceGetManageChildrenItem(binReader);
            int[] removeFrom = recceGetManageChildrenItem(binReader);

            // The arrays are passed by position in the order they were read; manageChildren then
            // forwards them by position to the UI implementation.
            this.manageChildren(
                    parentId,
                    moveFrom,
                    moveTo,
                    addChildren,
                    addIndices,
                    removeFrom
            );
        }
    }

    /**
     * Runs on the native queue. Props are applied to shadow nodes here, and a slice of the same
     * section is handed to a UI block that applies the props again to native views.
     */
    @Benchmark(tagName = "Recce.Java.UpdateShadowNode")
    private void recceUpdateViewsWithProps(BinReader binReader) {
        // 获取第二个 BinReader，用于并发读取
        BinReader binReader1 = binReader.slice();

        RecceUIImplementation implementation = getUIImplementation();

        int viewCount = binReader.getIntSignedLeb128();

        // Filled here and captured by the UI block, so the UI pass can skip prop bytes for virtual
        // nodes without touching shadow nodes from the UI thread.
        boolean[] isVirtualNodes = new boolean[viewCount];

        for (int i = 0; i < viewCount; i++) {
            int viewTag = binReader.getIntSignedLeb128();
            int propRpnCount = binReader.getIntSignedLeb128();

            RecceShadowNode node = implementation.resolveShadowNode(viewTag);
            if (node == null) {
                String msg = "RecceUIManagerModule: recceUpdateViewsWithProps \u627e\u4e0d\u5230\u5bf9\u5e94\u7684 ShadowNode " + viewTag;
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan(msg, tags);
                throw new RuntimeException(msg);
            }
            if (!(node instanceof PropVisitor)) {
                String msg = "RecceUIManagerModule: recceUpdateViewsWithProps \u4e0d\u652f\u6301 ShadowNodeVisitorProvider \u7684 CssNode " + node.getClass();
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan(msg, tags);
                throw new RuntimeException(msg);
            }
            PropVisitor propVisitor = (PropVisitor) node;
            // 属性有效
            if (propRpnCount > 0) {
                // 读取属性长度
                int propBufferSize = binReader.getIntSignedLeb128();

                // Absolute end of this view's prop bytes. For example, size 12 at position 40
                // gives 52, which is where the next view record starts.
                int j0 = propBufferSize + binReader.position();

                for (int j = 0; j < propRpnCount; j++) {
                    int opCode = binReader.getIntSignedLeb128();
                    // A negative opcode ends this view's props early; the bytes left over are
                    // skipped by the setPosition below.
                    if (opCode < 0) {
                        break;
                    } else if (opCode <= MAX_BASE_PROP_OFFSET) {
                        boolean isPropVisited = PropVisitorAcceptIndex.accept(
                                opCode,
                                null,
                                binReader,
                                propVisitor
                        );
                        if (!isPropVisited) {
                            debugPropsPrompt(node.getViewClass() + "\u57fa\u7840\u5c5e\u6027ShadowNode\u5b9e\u73b0\u6709\u95ee\u9898");
                            break;
                        }
                    } else {
                        // 特有属性，进行路由
                        boolean updated = node.onUpdateSelfProperty(
                                opCode,
                                binReader);
                        if (!updated) {
                            debugPropsPrompt(node.getViewClass() + "\u7279\u6709\u5c5e\u6027ShadowNode\u5b9e\u73b0\u6709\u95ee\u9898\uff0cViewManager\u548cShadowNode\u90fd\u8981\u5b9e\u73b0onUpdateSelfProperty");
                            break;
                        }
                    }
                }
                // Jumping to the recorded end keeps the reader aligned even when the loop broke
                // early or a visitor read too few bytes.
                binReader.setPosition(j0);
                // Called once per view, and only when the view had at least one prop.
                node.onAfterUpdateTransaction();
            }
            // Recorded for every view, including views with no props, so the array index matches
            // the record index of the UI pass.
            isVirtualNodes[i] = node.isVirtual();
        }
        // 放到 UI 线程中执行
        recceUpdateViewsOnUIBlockWithProps(binReader1, isVirtualNodes);
    }

    /**
     * Reads the view count on the native queue; the UI block then reads the records itself when
     * the UI thread runs it.
     */
    private void recceUpdateViewsOnUIBlockWithProps(BinReader binReader, boolean[] isVirtualNodes) {
        final int viewCount = binReader.getIntSignedLeb128();
        // The block captures the slice reader and the virtual flags, so neither may be reused or
        // changed after this call.
        getUIImplementation().getOperationsQueue().enqueueUIBlock((RecceUIBlock) nativeViewHierarchyManager -> {
            updateViewWithProps(
                    nativeViewHierarchyManager,
                    viewCount,
                    binReader,
                    isVirtualNodes
            );
        });
    }

    /**
     * Runs on the UI thread with the same record layout as the shadow pass. For each view with
     * props it resolves the view and its manager, then routes each opcode as base or self prop,
     * and always ends at the recorded end of that view's prop bytes.
     */
    @Benchmark(tagName = "Recce.Java.updatePropsView")
    public void updateViewWithProps(RecceNativeViewHierarchyManager nativeViewHierarchyManager, int viewCount, BinReader binReader, boolean[] isVirtualNodes) {
        for (int i = 0; i < viewCount; i++) {
            boolean isVirtual = isVirtualNodes[i];
            int viewTag = binReader.getIntSignedLeb128();
            int propRpnCount = binReader.getIntSignedLeb128();
            if (propRpnCount > 0) {
                // 读取属性长度
                int propBufferSize = binReader.getIntSignedLeb128();
                if (isVirtual) {
                    // 虚拟节点不需要响应，直接继续向前读取
                    binReader.advance(propBufferSize);
                } else {
                    View view = nativeViewHierarchyManager.resolveView(viewTag);
                    // A missing view is logged but processing goes on, so visitors and managers
                    // may be handed a null view.
                    if (view == null) {
                        Log.e(TAG, "\u627e\u4e0d\u5230 id \u4e3a " + viewTag + " \u7684\u89c6\u56fe");
                        HashMap<String, Object> tags = new HashMap<>();
                        tags.put("logan_tags", new String[]{"Recce-Android"});
                        LogManager2.logan("RecceUIManagerModule: recceUpdateViewsOnUIBlockWithProps \u627e\u4e0d\u5230 id \u4e3a " + viewTag + " \u7684\u89c6\u56fe", tags);
                    }
                    RecceViewManager viewManager = nativeViewHierarchyManager.resolveViewManager(viewTag);
                    // End of this view's prop bytes, worked out before any opcode is read, as in
                    // the shadow pass.
                    int j0 = binReader.position() + propBufferSize;
                    // A null manager also fails this check and takes the skip branch below.
                    if (viewManager instanceof PropVisitor) {
                        PropVisitor propVisitor = (PropVisitor) viewManager;
                        for (int j = 0; j < propRpnCount; j++) {
                            int opCode = binReader.getIntSignedLeb128();
                            if (opCode < 0) {
                                // 属性更新结束
                                break;
                            } else if (opCode <= MAX_BASE_PROP_OFFSET) {
                                boolean isPropVisited = PropVisitorAcceptIndex.accept(
                                        opCode,
                                        view,
                                        binReader,
                                        propVisitor
                                );
                                if (!isPropVisited) {
                                    debugPropsPrompt(viewManager.getName() + "\u57fa\u7840\u5c5e\u6027PropVisitor\u5b9e\u73b0\u6709\u95ee\u9898");
                                    break;
                                }
                            } else {
                                // 特有属性，进行路由
                                boolean updated = viewManager.onUpdateSelfProperty(
                                        view,
                                        opCode,
                                        binReader);
                                if (!updated) {
                                    debugPropsPrompt(viewManager.getName() + "\u7279\u6709\u5c5e\u6027PropVisitor\u5b9e\u73b0\u6709\u95ee\u9898");
                                    break;
                                }
                            }
                        }
                        // Realigns the reader to the next record whether the loop ended normally
                        // or broke early.
                        binReader.setPosition(j0);
                        propVisitor.recceOnAfterUpdateTransaction(view);
                    } else {
                        // Skips this view's prop bytes so the records after it still parse.
                        binReader.setPosition(j0);
                        Log.e(TAG, "\u4e0d\u652f\u6301 PropVisitorProvider \u7684 ViewManager: " + viewManager);
                        HashMap<String, Object> tags = new HashMap<>();
                        tags.put("logan_tags", new String[]{"Recce-Android"});
                        LogManager2.logan("RecceUIManagerModule: recceUpdateViewsOnUIBlockWithProps \u4e0d\u652f\u6301 PropVisitorProvider \u7684 ViewManager ", tags);
                    }
                }
            }
        }
    }

    // Java 侧完成解码后，进行渲染
    @Override
    public void applyViewChanged(byte[] buffer) {
        // The reader wraps the whole batch, and all decoding and shadow work runs later on the
        // native queue rather than on the caller's thread.
        BinReader binReader = new BinReader(buffer);

        // Any Throwable from decoding or applying the batch is caught below, logged, and reported
        // as UPDATE_VIEW_FAILED, so one bad batch does not end the queue task with an uncaught
        // throw.
        mRecceContext.runOnNativeQueue(() -> {
            try {
                // While TTI has not been reported, each batch adds a block ahead of its own
                // rendering operations.
                TTIData ttiData = mRecceContextCompat.ttiData;
                // tti 未上报
                if (ttiData.getTtiStatus() != TTIData.TTIStatus.Reported) {
                    // 将 page finished 加到所有渲染之前
                    addUIBlock(new RecceUIBlock() {
                        @Override
                        public void execute(RecceNativeViewHierarchyManager nativeViewHierarchyManager) {
                            // Checked again on the UI thread because the status may have become
                            // Reported between queueing and running the block.
                            if (ttiData.getTtiStatus() != TTIData.TTIStatus.Reported) {
                                RecceRootView rootView = (RecceRootView) mRecceContext.getRootView();
                                // A new listener is added each time this block runs while TTI is
                                // unreported; each one removes itself once the root has children.
                                rootView.getViewTreeObserver().addOnPreDrawListener(new RecceOnPreDrawListener());

                                // Requesting layout while status is Ready makes sure a pre-draw
                                // pass happens, so the listener gets a chance to report.
                                if (!rootView.isInLayout() && ttiData.getTtiStatus() == TTIData.TTIStatus.Ready) {
                                    rootView.requestLayout();
                                }
                            }
                        }
                    });
                }
                // Always uses the single root tag, whatever root the buffer was meant for.
                recceApplyAllViewChanged(ROOT_VIEW_TAG, binReader);
                // Runs after the batch has been applied, so the synced size reflects this batch's
                // layout.
                mRecceContext.syncMeasuredSize();
            } catch (Throwable e) {
                HashMap<String, Object> tags = new HashMap<>();
                tags.put("logan_tags", new String[]{"Recce-Android"});
                LogManager2.logan("RecceUIManagerModule: applyViewChanged exception " + e.getMessage(), tags);
                mRecceInnerExceptionDispatcher.handleException(RecceException.UPDATE_VIEW_FAILED, e);
            }
        });
    }

    /**
     * Sends the event with an empty extra string.
     */
    private void dispatchEvent2Host(String eventName) {
        dispatchEvent2Host(eventName, "");
    }

    /**
     * Wraps the name and extra text in a NamedEvent and sends it through the dispatcher looked up
     * for this context. Nothing is sent when the context is null.
     */
    private void dispatchEvent2Host(String eventName, String extraInfo) {
        if (null != mRecceContext) {
            NamedEvent namedEvent = NamedEvent.create(eventName, extraInfo);
            RecceUIManagerUtils.getRecceEventDispatcher(mRecceContext).dispatch(namedEvent);
        }
    }

    /**
     * Runs on each pre-draw of the root view. When children exist it reports render success if TTI
     * is Ready and then removes itself. When there are no children for more than six passes it
     * removes itself and reports ROOT_VIEW_EMPTY.
     */
    class RecceOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        /**
         * Counts every call, including calls made while the root has no children.
         */
        public int preDrawTimes;

        public RecceOnPreDrawListener() {
            preDrawTimes = 0;
        }

        @Override
        public boolean onPreDraw() {
            RecceRootView rootView = (RecceRootView) mRecceContext.getRootView();
            int subViewCount = rootView.getChildCount();
            // Incremented before the checks, so the failure branch first runs on the 7th pass with
            // no children.
            preDrawTimes++;
            if (subViewCount > 0) {
                TTIData ttiData = mRecceContextCompat.ttiData;
                // Only the Ready state reports; NotReady just logs, and in both cases the listener
                // is removed below.
                if (ttiData.getTtiStatus() == TTIData.TTIStatus.Ready) {
                    // 加载结束记录时间
                    BenchTrace.logResult();
                    String exTag = ttiData.getExtraTag();
                    // 加载日志
                    mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_BIZ_END, RecceProcessMonitor.ProcessStatus.SUCCESS);
                    mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_RUN_END, RecceProcessMonitor.ProcessStatus.SUCCESS);
                    // 回调页面加载成功
                    mRecceContextCompat.lifecycle.dispatchRenderFinished(exTag);
                    // dispatch event 作为整体加载完毕的标识
                    dispatchEvent2Host("onRenderFinished");
                    LogUtils2.logInfo(TAG, "onPreDraw: onPageFinished");

                    // Marking the status Reported stops later batches from adding listeners and
                    // stops queued blocks from attaching them.
                    ttiData.setTtiStatus(TTIData.TTIStatus.Reported);
                } else if (ttiData.getTtiStatus() == TTIData.TTIStatus.NotReady) {
                    LogUtils2.logInfo(TAG, "onPreDraw: did nothing");
                }

                // Removed after the first pass that sees children, whatever the TTI status.
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
            } // root view 不存在子节点，布局渲染失败
            else {
                // 超过六次回调依然没有子节点，渲染失败
                if (preDrawTimes > 6) {
                    // Removed first, so the failure is reported only once by this listener.
                    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The shadow tree is read on the native queue, and the result is then handed
                    // back to the UI thread for reporting.
                    mRecceContext.runOnNativeQueue(() -> {
                        RecceShadowNode node = mUIImplementation.resolveShadowNode(1);
                        String hierarchyInfo = node != null ? node.getHierarchyInfo() : null;
                        // Exception dispatch and the FAIL records run on the UI thread with the
                        // hierarchy text, or with null if root tag 1 has no shadow node.
                        ThreadUtils2.runOnUiThread(() -> {
                            mRecceInnerExceptionDispatcher.handleException(
                                    RecceException.ROOT_VIEW_EMPTY,
                                    new Exception("root view has no subview, shadow node tree: " + hierarchyInfo));
                            LogUtils2.logInfo(TAG, "onPreDraw: onRenderProcessGone ");
                            mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_BIZ_END, RecceProcessMonitor.ProcessStatus.FAIL);
                            mRecceContextCompat.processMonitor.record(RecceProcessMonitor.Process.RECCE_RUN_END, RecceProcessMonitor.ProcessStatus.FAIL);
                        });
                    });
                }
            }
            // Always returns true, so drawing is never cancelled.
            return true;
        }
    }

    // 代码打印在 logcat 里
    private void debugPrintShadowTree() {
        // Debug helper. It prints the shadow tree and shows a toast three seconds later. The view
        // count and nest level in the toast come from fields that only debugPrintViewTree sets, so
        // they are 0 unless that ran earlier.
        mRecceContext.runOnNativeQueue(() -> {
            RecceShadowNode rootShadowNode = mUIImplementation.resolveShadowNode(ROOT_VIEW_TAG);
            Log.d(TAG, "shadow tree:\n" + rootShadowNode.getHierarchyInfo());

            int shadowNodeCount = debugGetShadowTotalCount(rootShadowNode);
            Log.d(TAG, "shadow count: " + shadowNodeCount);
            String msgShadow = "\u68c0\u6d4b\u5230\u8282\u70b9\u4e2a\u6570\uff1a" + shadowNodeCount;

            // Reads debugViewCount and debugViewMaxNestLevel from the native queue while
            // debugPrintViewTree writes them on the thread that calls it.
            String msgView = "\uff1b\u89c6\u56fe\u4e2a\u6570\uff1a" + debugViewCount + "\uff1b\u6700\u5927\u5d4c\u5957\u5c42\u7ea7\uff1a" + debugViewMaxNestLevel;

            // The tip text switches when the shadow node count goes above 200.
            String msgTips = shadowNodeCount > 200 ? "\n\u5144\u5f1f\uff0c\u89c6\u56fe\u8fc7\u591a\uff0c\u5efa\u8bae\u4f18\u5316!!!" : "\n\u5144\u5f1f\uff0c\u6cf0\u88e4\u8fa3!";

            // 延迟几秒展示
            ThreadUtils2.postDelayed(() -> {
                View hostRootView = resolveView(ROOT_VIEW_TAG);
                ToastUtils2.showToast(hostRootView, msgShadow + msgView + msgTips, Toast.LENGTH_SHORT);
            }, 3000L);
        });
    }

    /**
     * Counts a node and all its descendants; null counts as 0. For example, a root with two leaf
     * children gives 3.
     */
    private int debugGetShadowTotalCount(RecceShadowNode rootNode) {
        if (rootNode == null) return 0;
        int total = 0;
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            total += debugGetShadowTotalCount(rootNode.getChildAt(i));
        }
        total += 1;
        return total;
    }

    /**
     * Set only by debugPrintViewTree and read by debugPrintShadowTree.
     */
    public int debugViewCount = 0;

    /**
     * Never reset in this class, so it keeps the largest level seen across all traversals.
     */
    public int debugViewMaxNestLevel = 0;

    /**
     * Appends one indented line per view, two spaces per level, recurses into ViewGroup children,
     * and returns the number of views in the subtree including this one.
     */
    private int debugTraversalTree(StringBuilder stringBuilder, View view, int nestLevel) {
        for (int i = 0; i < nestLevel; i++) {
            stringBuilder.append("  ");
        }
        // The tag shown is the Android view id from getId().
        stringBuilder.append("<");
        stringBuilder.append(this.getClass().getSimpleName());
        stringBuilder.append(" view='");
        stringBuilder.append(view.getClass().getSimpleName());
        stringBuilder.append("' tag=");
        stringBuilder.append(view.getId());
        stringBuilder.append(">\n");

        int totalCount = 0;
        if (view instanceof ViewGroup) {
            ViewGroup childrenViewGroup = (ViewGroup) view;
            for (int i = 0; i < childrenViewGroup.getChildCount(); i++) {
                totalCount += debugTraversalTree(stringBuilder, childrenViewGroup.getChildAt(i), nestLevel + 1);
            }
        }

        // Updated after the children return, so the deepest level seen anywhere in the subtree is
        // kept.
        debugViewMaxNestLevel = Math.max(debugViewMaxNestLevel, nestLevel);
        totalCount += 1;
        return totalCount;
    }

    /**
     * Walks the live view tree from the root at level 1, so the root itself counts as level 1 in
     * the nest level. Must run on a thread allowed to read the views.
     */
    private void debugPrintViewTree() {
        StringBuilder stringBuilder = new StringBuilder();
        RecceRootView rootView = (RecceRootView) mRecceContext.getRootView();
        // Stores the count for later use by debugPrintShadowTree's toast.
        debugViewCount = debugTraversalTree(stringBuilder, rootView, 1);
        Log.d(TAG, "view tree:\n" + stringBuilder);
        Log.d(TAG, "view count: " + debugViewCount);
    }

    /**
     * Throws only in debuggable builds; in other builds the message is dropped and the caller's
     * break skips to the end of that view's prop bytes.
     */
    private void debugPropsPrompt(String msg) {
        if (SystemUtils.isDebuggable(mRecceContext)) {
            throw new RuntimeException(msg);
        }
    }

    /**
     * Undoes the registrations made in the constructors; onHostDestroy also unregisters the memory
     * callback.
     */
    public void destroy() {
        RecceUIManagerUtils.removeEventDispatcher(mEventDispatcher);
        this.mRecceContext.unregisterComponentCallbacks(mMemoryTrimCallback);
    }

    public RecceUIImplementation getUIImplementation() {
        return mUIImplementation;
    }

    @Override
    public void onHostResume() {
        mUIImplementation.onHostResume();
    }

    @Override
    public void onHostPause() {
        mUIImplementation.onHostPause();
    }

    @Override
    public void onHostDestroy() {
        // The implementation is notified first, then the memory-trim callback is unregistered.
        mUIImplementation.onHostDestroy();

        this.mRecceContext.unregisterComponentCallbacks(mMemoryTrimCallback);
    }

    @Override
    public <T extends View> int addRootView(T rootView) {
        // Every root is registered under tag 1, so a second root would share that tag.
        mUIImplementation.registerRootView(rootView, ROOT_VIEW_TAG, mRecceContext);
        return ROOT_VIEW_TAG;
    }

    /**
     * Unlike addRootView, this takes any tag and passes it on unchanged.
     */
    public void removeRootView(int rootViewTag) {
        mUIImplementation.removeRootView(rootViewTag);
    }

    /**
     * 注意，这个方法需要在 mRecceContext 所在线程执行
     */
    public void updateNodeSize(int tag, int width, int height) {
        // Fails unless called on the context's native thread; the node size is changed without
        // switching threads.
        mRecceContext.assertOnNativeThread();
        mUIImplementation.updateNodeSize(tag, width, height);
    }

    public void setViewLocalData(final int tag, final Object data) {
        final RecceContext2 mReccontext = mRecceContext;

        // Must be called on the UI thread; the data is then handed to the native queue.
        mReccontext.assertOnUiThread();

        // The guarded runnable runs the update on the native queue.
        mReccontext.runOnNativeQueue(new RecceGuardedRunnable(mReccontext) {
            @Override
            public void runGuarded() {
                mUIImplementation.setViewLocalData(tag, data);
            }
        });
    }

    public void manageChildren(
            int viewTag,
            @Nullable int[] indicesToRemove,
            @Nullable int[] tagsToAdd,
            @Nullable int[] indicesToAdd,
            @Nullable int[] tagsToDelete,
            @Nullable int[] indicesToMove) {
        // Forwards all five arrays by position; any of them may be null, as
        // recceGetManageChildrenItem returns null for empty sections.
        mUIImplementation.manageChildren(
                viewTag,
                indicesToRemove,
                tagsToAdd,
                indicesToAdd,
                tagsToDelete,
                indicesToMove);
    }

    /**
     * Replaces the children of viewTag with childrenTags in the given order.
     */
    public void setChildren(
            int viewTag,
            int[] childrenTags
    ) {
        mUIImplementation.setChildren(viewTag, childrenTags);
    }

    @Override
    public void onBatchComplete() {
        // Also the last step of each binary batch in recceApplyAllViewChanged.
        mUIImplementation.dispatchViewUpdates();
    }

    @Override
    public RecceEventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    /**
     * @param block UI 线程回调的任务
     */
    public void addUIBlock(RecceUIBlock block) {
        mUIImplementation.addUIBlock(block);
    }

    /**
     * Unlike addUIBlock, the block is prepended rather than added at the end.
     */
    public void prependUIBlock(RecceUIBlock block) {
        mUIImplementation.prependUIBlock(block);
    }

    @Override
    public void updateRootLayoutSpecs(int rootViewTag, int widthMeasureSpec, int heightMeasureSpec) {
        RecceContext2 reccontext = mRecceContext;
        // Updating the root spec and dispatching run in one native-queue task, so the new size is
        // laid out right away.
        reccontext.runOnNativeQueue(new RecceGuardedRunnable(reccontext) {
            @Override
            public void runGuarded() {
                mUIImplementation.updateRootView(rootViewTag, widthMeasureSpec, heightMeasureSpec);
                mUIImplementation.dispatchViewUpdates();
            }
        });
    }

    /**
     * Looks the view up through the operation queue's native hierarchy manager after calling
     * ThreadUtils2.prepare.
     */
    public View resolveView(int viewTag) {
        ThreadUtils2.prepare();
        return mUIImplementation.getUIViewOperationQueue().getNativeViewHierarchyManager().resolveView(viewTag);
    }

    /**
     * Clears the shared Yoga node pool when the trim level is TRIM_MEMORY_MODERATE or higher;
     * lower levels and the other two callbacks do nothing.
     */
    private class MemoryTrimCallback implements ComponentCallbacks2 {

        @Override
        public void onTrimMemory(int level) {

            if (level >= TRIM_MEMORY_MODERATE) { // 60 (bg under memory pressure)
                YogaNodePool.get().clear();
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {

        }
    }

    /**
     * Supplies view managers by name, and the list of names whose index order defines the class
     * ids read from the binary stream.
     */
    public interface ViewManagerResolver {
        @Nullable
        RecceViewManager getViewManager(String className);

        /**
         * Read once in the constructor; changes to the resolver later are not seen by the module's
         * name list.
         */
        List<String> getViewManagerNames();
    }

    /**
     * Static accessor for the single root tag that getMeasuredSize uses to find the root shadow
     * node.
     */
    public static int getRootViewTag() {
        return ROOT_VIEW_TAG;
    }
}
