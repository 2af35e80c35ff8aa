/*
 * Forwards JSON view operations to a native renderer document and turns the renderer's flatbuffer
 * batches back into view operations. Calls to enqueueOperation, destroy, applyFixedSize and
 * performBlock pass through runWhenReady, which holds them in pendingTasks until attachRootView
 * has created the root node and flushed the queue. handleOperation then forwards each operation to
 * the MTDocument. The renderer calls RendererCallback with a serialized batch, and applyBatch
 * decodes each entry by kind and posts create, update, layout, children, style, transform and
 * text-layout changes to the UI operation queue. Text measurement also comes back through
 * RendererCallback: nodes are rebuilt from a buffer into nodeMap, linked by parent id and
 * measured.
 */
package com.meituan.msc.blink;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.msc.csslib.CSSParserNative;
import com.meituan.android.msc.renderer.MTDocument;
import com.meituan.android.msc.renderer.NativeCallback;
import com.meituan.android.msc.renderer.RendererNative;
import com.meituan.android.msc.renderer.WXSLoadScriptCallback;
import com.meituan.android.msc.renderer.WXSTransportEventCallback;
import com.meituan.android.msc.renderer.generated.IntPairTable;
import com.meituan.android.msc.renderer.generated.ItemListTable;
import com.meituan.android.msc.renderer.generated.ElementTable;
import com.meituan.android.msc.renderer.generated.IntVectorTable2;
import com.meituan.android.msc.renderer.generated.RenderNodeTable3;
import com.meituan.android.msc.renderer.generated.FloatTable;
import com.meituan.android.msc.renderer.generated.PageList;
import com.meituan.android.msc.renderer.generated.PageContainer;
import com.meituan.android.msc.renderer.generated.Padding;
import com.meituan.android.msc.renderer.generated.StyleHolder;
import com.meituan.android.msc.renderer.generated.NodeGroup;
import com.meituan.android.msc.renderer.generated.RenderNodeTable;
import com.meituan.android.msc.renderer.generated.ValueTypeTable;
import com.meituan.android.msc.renderer.generated.RenderNodeTable2;
import com.meituan.android.msc.renderer.generated.RenderNode2;
import com.meituan.android.msc.renderer.trace.OnlineTrace;
import com.meituan.android.msc.renderer.trace.TraceData;
import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.blink.trace.TraceNames;
import com.meituan.msc.config.MSCRenderConfig;
import com.meituan.android.recce.exception.JSApplicationIllegalArgumentException;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.image.MPImageShadowNode;
import com.meituan.msc.mmpviews.msiviews.MsiViewRegistry;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.Cleaner;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.UIBlock;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIViewOperationQueue;
import com.meituan.msc.uimanager.UniffiCleaner;
import com.meituan.msc.uimanager.wxs.WxsController;
import com.meituan.msc.utils.CssFileUtils;
import com.meituan.msc.views.text.FontUtil;
import com.meituan.msc.views.text.TextAttributes;
import com.meituan.msc.views.text.TextLayoutParams;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlinkNodeManager {

    public static final String OP_CREATE_VIEW = "createView";
    public static final String OP_UPDATE_VIEW = "updateView";
    public static final String OP_MANAGE_CHILDREN = "manageChildren";
    public static final String OP_SET_CHILDREN = "setChildren";
    public static final String OP_BATCH_DID_COMPLETE = "batchDidComplete";
    public static final String OP_BATCH_DID_COMPLETE_WITH_OPTION = "batchDidCompleteWithOption";
    public static final String OP_PRE_BATCH_DID_COMPLETE = "preBatchDidComplete";
    /**
     * Same value that initialBatchVersion and batchVersion start from.
     */
    public static final int INITIAL_BATCH_VERSION = 10001;

    public final ReactContext context;
    public MTDocument document;

    public MSCContext uiManager;

    public int rootTag;

    // 创建过的元素（元素ID - 元素）
    public final Map<Integer, TreeNode> nodeMap = new ConcurrentHashMap<>();
    /**
     * applyBatch skips create and update entries whose label is in this list, so these nodes never
     * get a view operation of their own.
     */
    public final List<String> textTags = Arrays.asList("MSCRawText", "MSCVirtualText");

    public static final String TAG = "BlinkNodeManager";

    /**
     * setRootSize sets this on the native modules queue thread; layoutRoot and layoutIfReady do
     * nothing until it is true.
     */
    public volatile boolean rootSizeReady = false;  // 根节点尺寸已设置
    /**
     * Runnables that runWhenReady holds back until the root is attached. Access is guarded by
     * synchronizing on the list itself, and flushPendingTasks drains it once.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Once true, runWhenReady runs tasks at once on the calling thread. It is volatile so the
     * unlocked first check in runWhenReady sees the write made inside the lock.
     */
    public volatile boolean tasksFlushed = false;
    /**
     * Filled by kind 1 (create) entries in applyBatch and read for every entry, so layout entries
     * can tell which nodes are images.
     */
    public final Map<Integer, String> nodeLabels = new ConcurrentHashMap<>(); // 元素ID - 元素标签
    /**
     * Copied from textStyleData.bold in initBlink; while false, a preBatchDidComplete operation
     * triggers no layout.
     */
    public volatile boolean layoutOnPreBatch = false;
    /**
     * Set by the first operation that is not a batch-completion one, and cleared again by any of
     * the three completion operations.
     */
    public boolean batchInProgress = false;
    public int initialBatchVersion = 10001;
    /**
     * Also tagged onto each traced operation; applyBatch increments it at most once per batch,
     * only when a kind 10 entry marks the batch as not style-only.
     */
    public int batchVersion = 10001; // 批次版本，每次有子视图更新的批次完成后递增

    // 复用的 flatbuffers 反序列化对象
    public final ElementTable measureRoot = new ElementTable();
    /**
     * measureRoot and measureNode are filled by measureText; the accessors from batchRoot through
     * style are filled by applyBatch. Each is re-pointed by getRootAs, items or payload for the
     * entry at hand, so its contents hold only until the next entry is read.
     */
    public final RenderNodeTable3 measureNode = new RenderNodeTable3();
    public final NodeGroup batchRoot = new NodeGroup();
    public final RenderNodeTable renderNode = new RenderNodeTable();
    public final IntVectorTable2 childIndices = new IntVectorTable2();
    public final ItemListTable childFrames = new ItemListTable();
    public final IntVectorTable2 removedTags = new IntVectorTable2();
    public final StyleHolder styleHolder = new StyleHolder();
    public final Padding layoutFrame = new Padding();
    public final PageList transform = new PageList();
    public final FloatTable textLayout = new FloatTable();
    public final ValueTypeTable batchValue = new ValueTypeTable();
    public final RenderNodeTable2 createViewData = new RenderNodeTable2();
    public final PageContainer updateViewData = new PageContainer();
    public final IntPairTable childFrame = new IntPairTable();
    public final RenderNode2 style = new RenderNode2();
    /**
     * Copied from textStyleData.underline; when true, applyBatch can queue a global layout
     * dispatch on the root view.
     */
    public volatile boolean dispatchGlobalLayout = false;
    /**
     * Copied from textStyleData.dirty and passed to the document only by layoutIfReady; layoutRoot
     * always passes false.
     */
    public volatile boolean layoutRootOption = true;
    /**
     * Its density is handed to document.setSize with the dp root size.
     */
    public final DisplayMetrics displayMetrics;

    /**
     * Stays null unless the config turns online tracing on in initBlink; every use goes through
     * getOnlineTrace and checks for null first.
     */
    public OnlineTrace onlineTrace;

    /**
     * View names found here get an "isMsi" prop in both createNode and updateNode.
     */
    public final Set<String> msiViewTypes;

    /**
     * The same method names that handleOperation switches on.
     */
    public static final List<String> OPERATIONS = Arrays.asList(
            "createView",
            "updateView",
            "manageChildren",
            "setChildren",
            "preBatchDidComplete",
            "batchDidComplete",
            "batchDidCompleteWithOption");

    /**
     * Only captures display metrics and the registered view types; the document itself is created
     * later by initBlink on the native modules queue thread.
     */
    public BlinkNodeManager(ReactContext context) {
        this.context = context;
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();
        msiViewTypes = MsiViewRegistry.getMsiViewTypes();
    }

    /**
     * Empty handlers. initBlink installs this only when the renderer has no listener yet, so trace
     * events reaching it are dropped.
     */
    public static final RendererNative.TraceListener TRACE_LISTENER = new RendererNative.TraceListener() {
        @Override
        public final void onBeginEvent(String event) {
        }

        @Override
        public final void onEndEvent(String event) {
        }
    };

    //----------初始相关----------

    /**
     * 初始化 blink 文档
     */
    private void initBlink(ReactContext context, TextStyleState textStyleData, RNRenderNode callback, WxsController controller) {
        // The three flags are copied on the calling thread. Library init, document creation,
        // callback set-up and CSS loading all run in order inside the posted runnable.
        ReporterLogger.info(TAG, "initBlink");
        if (textStyleData != null) {
            layoutOnPreBatch = textStyleData.bold;
            dispatchGlobalLayout = textStyleData.underline;
            layoutRootOption = textStyleData.dirty;
        }
        context.runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                ReporterLogger.info(TAG, "jni_DocumentNewJNI");

                // Native library set-up must come before the JNI document constructor below.
                RendererNative.initIfNeed(true);

                if (!RendererNative.isTraceSet()) {
                    RendererNative.setTraceListener(TRACE_LISTENER);
                }

                // With no style data the native library is still initialized, but no trace, no
                // document and no CSS are set up.
                if (textStyleData == null) {
                    return;
                }

                // The trace is created before the document so it can be passed to the MTDocument
                // constructor.
                if (MSCRenderConfig.isOnlineBlinkTraceOn()) {
                    onlineTrace = new OnlineTrace();
                    onlineTrace.setEnabledLevels(MSCRenderConfig.getOnlineBlinkTraceLevel());
                }

                document = new MTDocument(
                        RendererNative.jni_DocumentNewJNI(
                                textStyleData.italic,
                                textStyleData.strikethrough,
                                textStyleData.fontWeight,
                                textStyleData.fontFamily),
                        onlineTrace);
                // The WXS controller is attached only when one is given and the strikethrough flag
                // is set.
                if (controller != null && textStyleData.strikethrough) {
                    controller.attachBlinkManager(BlinkNodeManager.this);
                }
                document.setUp();

                // From here on, every batch and text query the renderer sends goes to
                // RendererCallback, and through it to this manager.
                document.setNativeCallBack(new RendererCallback(callback));

                // add css
                document.addCss(loadCssFile(textStyleData.fontFeatureSettings, textStyleData.fontFamily));
                // The page stylesheet goes in first, using fontFeatureSettings as the CSS path and
                // fontFamily as the page path; then the cached "blink-style" string is added.
                document.addCss(getBlinkStyle());
            }
        });
    }

    /**
     * Receives the renderer's calls back into Java. Batches are applied to the UI queue, then the
     * RNRenderNode is told rendering is done. Text measurement and attachment frames are answered
     * from nodeMap.
     */
    final class RendererCallback implements NativeCallback {

        public RNRenderNode renderCallback;

        public RendererCallback(RNRenderNode callback) {
            this.renderCallback = callback;
        }

        @Override
        public final void onNativeCallback(ByteBuffer buffer) {
            dispatchBatch(buffer);
        }

        /**
         * Any exception from applyBatch, checked or not, is logged and dropped, and
         * onRenderComplete("") is still called afterwards, so the page is notified even when a
         * batch fails.
         */
        private void dispatchBatch(ByteBuffer buffer) {
            int startVersion = initialBatchVersion;

            try {
                if (getOnlineTrace() != null) {
                    getOnlineTrace().beginTrace("onFbsBatchCompleteInner", TraceData.TraceLevel.P0);
                }
                applyBatch(buffer);
                if (getOnlineTrace() != null) {
                    getOnlineTrace().endTrace("onFbsBatchCompleteInner");
                }
            } catch (JSONException e) {
                ReporterLogger.error(e);
            } catch (Throwable e) {
                ReporterLogger.error(e);
            }

            // 将批次信息返给page
            renderCallback.onRenderComplete("");
        }

        @Override
        public final float[] measureText(int reactTag, double width, double height, ByteBuffer buffer) {
            try {
                ElementTable.getRootAs(buffer, measureRoot);
                List<TreeNode> nodes = new ArrayList<>();
                int textNodeSize = measureRoot.itemsLength();
                // buildNode stores or updates each node in nodeMap, so repeated measurements of
                // the same text reuse the same node objects.
                for (int i2 = 0; i2 < textNodeSize; i2++) {
                    measureRoot.items(measureNode, i2);

                    TreeNode node = buildNode(context, measureNode);
                    nodes.add(node);
                }
                // If the buffer holds no node tagged reactTag, this returns null and the measure
                // call throws, which the catch turns into {0, 0}.
                ReactTextShadowNode2 textNode = linkTextChildren(reactTag, nodes);

                int[] size = textNode.measure(DensityUtil2.dpToPx(width), DensityUtil2.dpToPx(height));

                // The result has as many slots as the measured array, and only the first two are
                // filled.
                float[] result = new float[size.length];
                result[0] = DensityUtil2.pxToDp(size[0]);
                result[1] = DensityUtil2.pxToDp(size[1]);
                return result;
            } catch (Throwable e) {
                ReporterLogger.error(e);
                return new float[]{0, 0};
            }
        }

        @Override
        public final float[] getTextAttachmentFrame(int reactTag, int targetDomTag) {
            final TreeNode node = nodeMap.get(reactTag);
            try {
                if (node instanceof ReactTextShadowNode2) {
                    final List<TextSpanLayout> children = ((ReactTextShadowNode2) node).inlineChildren;
                    if ((children == null) || (children.isEmpty())) {
                        return new float[]{0, 0};
                    }
                    for (TextSpanLayout child : children) {
                        if (child.tag == targetDomTag) {
                            return child.getSpanPosition(context, child.parentTextNode, nodeMap, 0, 0, 0, 0);
                        }
                    }
                }
            } catch (Throwable e) {
                ReporterLogger.error(e);
            }
            return new float[]{0, 0};
        }
    }

    /**
     * 绑定 RootView
     *
     * @param rootTag  rootViewTag
     * @param rootView RootView
     */
    public final void attachRootView(final int rootTag, View rootView, MSCContext uiManager) {
        // rootTag and uiManager are stored on the calling thread, before the posted work below
        // runs.
        this.rootTag = rootTag;
        this.uiManager = uiManager;

        final int uiWidth = rootView.getMeasuredWidth();
        final int uiHeight = rootView.getMeasuredHeight();

        context.runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                // The root is registered in the document as its own root, with no props.
                document.createNode(rootTag, "MSCView", rootTag, new HashMap<String, Object>());

                // The Java-side root node is added to nodeMap on the document's blink thread,
                // separately from the flush below.
                document.performBlockOnBlinkThread(new Runnable() {
                    @Override
                    public void run() {
                        TreeNode node = new TreeNode(rootTag, "MSCView");
                        nodeMap.put(rootTag, node);
                    }
                });

                // Flushing only after the root exists in the document means queued operations can
                // refer to it. After this, runWhenReady runs tasks directly on whichever thread
                // calls it.
                flushPendingTasks();
            }
        });
    }

    /**
     * Deferred like other operations until the root is attached. The trace is cleared and released
     * after the document is destroyed.
     */
    public final void destroy() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                document.onDestroy();
                if (getOnlineTrace() != null) {
                    getOnlineTrace().clear();
                    getOnlineTrace().release();
                }
            }
        });
    }

    /**
     * Not gated by runWhenReady: width and height are px, and the layout runs as soon as the size
     * is known.
     */
    public final void setRootSize(final int width, final int height) {
        context.runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                // native的setSize输入单位为dp
                document.setSize(DensityUtil2.pxToDp(width), DensityUtil2.pxToDp(height), displayMetrics.density);
                rootSizeReady = true; //置为true，可触发layoutIfReady
                layoutRoot();
            }
        });
    }

    /**
     * method is one of OPERATIONS; the layout expected in args for each method is given by the
     * cases in handleOperation.
     */
    public final void enqueueOperation(final String method, final JSONArray args) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                handleOperation(method, args);
            }
        });
    }

    /**
     * Sends the wrapper's sizes and scale to the document, then runs a full layout if the root
     * size is known.
     */
    public final void applyFixedSize(final Cleaner wrapper) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                document.setWidthHeightFix(
                        wrapper.width,
                        wrapper.height,
                        wrapper.fixedWidth,
                        wrapper.fixedHeight,
                        wrapper.scale
                );
                layoutRoot();
            }
        });
    }

    /**
     * Once the root is attached, the runnable is handed to the document's blink thread.
     */
    public final void performBlock(final Runnable a) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                document.performBlockOnBlinkThread(a);
            }
        });
    }

    // ----------business callback-----------

    private void setLoadScriptCallback(WXSLoadScriptCallback callback) {
        // This and the other WXS forwarders below do nothing while document is null, which is the
        // case until initBlink's posted task creates it, or for good if textStyleData was null.
        if (document != null) {
            document.setWXSLoadScriptCallback(callback);
        }
    }

    private void evaluateScript(String script, String scopeId) {
        if (document != null) {
            document.evaluateScript(script, scopeId);
        }
    }

    private void setTransportCallback(WXSTransportEventCallback callback) {
        if (document != null) {
            document.setWXSTransportCallback(callback);
        }
    }

    private void triggerEvent(String scopeId, long tagId, Map<String, Object> event) {
        if (document != null) {
            document.triggerWXSEvent(scopeId, tagId, event);
        }
    }

    private void triggerPropChangeEvent(String scopeId, long tagId, Map<String, Object> propChangeEvent) {
        if (document != null) {
            document.triggerWXSPropChangeEvent(scopeId, tagId, propChangeEvent);
        }
    }

    //--------operation 相关--------

    private void handleOperation(String method, JSONArray args) {
        // Any operation other than the three completion ones opens a batch; the completion cases
        // below close it.
        if (!"preBatchDidComplete".equals(method) && !"batchDidComplete".equals(method)
                && !"batchDidCompleteWithOption".equals(method) && !batchInProgress) {
            batchInProgress = true;
        }
        // Each traced operation is tagged with the current batchVersion.
        if (getOnlineTrace() != null) {
            getOnlineTrace().addBatch(batchVersion);
            getOnlineTrace().beginTrace(method, TraceData.TraceLevel.P0);
        }
        switch (method) {
            // args are [tag, viewName, rootTag, props]. Lazy-load names are mapped before reaching
            // the document, so "MSCLazyLoadScrollViewItem" is created as "MSCView".
            case "createView": {
                String viewName = args.optString(1);
                if ("MSCLazyLoadScrollView".equals(viewName)) {
                    viewName = "MSCScrollView";
                } else if ("MSCLazyLoadScrollViewItem".equals(viewName)) {
                    viewName = "MSCView";
                }
                createNode(args.optInt(0), viewName, args.optInt(2), args.optJSONObject(3));
                break;
            }
            // args are [tag, viewName, props].
            case "updateView":
                updateNode(args.optInt(0), args.optString(1), args.optJSONObject(2));
                break;
            // args are [tag, moveFrom, moveTo, addChildTags, addAtIndices, removeFrom], each
            // converted to an int array.
            case "manageChildren":
                manageChildren(args.optInt(0), args.optJSONArray(1), args.optJSONArray(2), args.optJSONArray(3),
                        args.optJSONArray(4), args.optJSONArray(5));
                break;
            case "setChildren":
                setChildren(args.optInt(0), args.optJSONArray(1));
                break;
            // Both completion forms run a full layout with option false, but only once the root
            // size is known.
            case "batchDidComplete":
            case "batchDidCompleteWithOption":
                layoutRoot();
                batchInProgress = false;
                break;
            // Lays out only when the root size is known and layoutOnPreBatch is set, passing
            // layoutRootOption.
            case "preBatchDidComplete":
                layoutIfReady();
                batchInProgress = false;
                break;
            // Unknown methods are ignored but still traced and still mark the batch as in
            // progress.
            default:
                break;
        }
        if (getOnlineTrace() != null) {
            getOnlineTrace().endTrace(method);
        }
    }

    /**
     * Text views get a "documentKey" prop holding the document's native pointer id as a string,
     * and registered view types get "isMsi" = "true", before the props reach the document.
     */
    private void createNode(int tag, String viewName, int nodeRootTag, JSONObject props) {
        Map<String, Object> map = MSCViewUtil.jsonObjectToMap(props);
        if ("MSCText".equals(viewName)) {
            map.put("documentKey", String.valueOf(document.getNativePointerId()));
        }
        if (msiViewTypes.contains(viewName)) {
            map.put("isMsi", "true");
        }
        document.createNode(tag, viewName, nodeRootTag, map);
    }

    /**
     * Adds the same extra props as createNode, based on the viewName given with the update.
     */
    private void updateNode(int tag, String viewName, JSONObject props) {
        Map<String, Object> map = MSCViewUtil.jsonObjectToMap(props);
        if ("MSCText".equals(viewName)) {
            map.put("documentKey", String.valueOf(document.getNativePointerId()));
        }
        if (msiViewTypes.contains(viewName)) {
            map.put("isMsi", "true");
        }
        document.updateNode(tag, viewName, map);
    }

    private void manageChildren(int tag, JSONArray moveFrom, JSONArray moveTo, JSONArray addChildTags,
            JSONArray addAtIndices, JSONArray removeFrom) {
        // A null JSON array from optJSONArray is passed through jsonArrayToIntArray like any
        // other.
        document.managerChildren(tag, MSCViewUtil.jsonArrayToIntArray(moveFrom), MSCViewUtil.jsonArrayToIntArray(moveTo),
                MSCViewUtil.jsonArrayToIntArray(addChildTags), MSCViewUtil.jsonArrayToIntArray(addAtIndices),
                MSCViewUtil.jsonArrayToIntArray(removeFrom));
    }

    private void setChildren(int tag, JSONArray childTags) {
        document.setChildren(tag, MSCViewUtil.jsonArrayToIntArray(childTags));
    }

    //--------callback 相关--------

    private void applyBatch(ByteBuffer buffer) throws JSONException {
        // The batch is a NodeGroup whose items each carry a view tag (index), a kind byte and a
        // payload. Items are handled in buffer order, and label is read from nodeLabels before the
        // switch, so it is whatever an earlier create entry recorded.
        UIViewOperationQueue uiViewOperationQueue = getUIImplementation().operationQueue;
        NodeGroup.getRootAs(buffer, batchRoot);
        int batchSize = batchRoot.itemsLength();

        // Both stay null until a kind 10 entry is seen; if several appear, the last one sets them.
        Boolean isOnlyStyleUpdate = null;
        Boolean isSingleView = null;
        boolean hasSubView = false;
        for (int i2 = 0; i2 < batchSize; i2++) {
            batchRoot.items(renderNode, i2);
            int index = renderNode.index();
            byte kindRenderNode = renderNode.kind();
            final String label = nodeLabels.get(index);
            switch (kindRenderNode) {
                // Kind 1, create: the root is skipped because attachRootView already made it. The
                // label is recorded even for text tags, so later entries can look it up.
                case 1:
                    if (index == rootTag) {
                        break;
                    }
                    renderNode.payload(createViewData);
                    final String label1 = createViewData.name();
                    nodeLabels.put(index, label1);
                    if (textTags.contains(label1)) {
                        // 暂时过滤文本相关节点
                        break;
                    }
                    EventPayload payload = new EventPayload(new ListenerFactory(TransformKey.generatePropsForCreateView(createViewData)));
                    getUIImplementation().operationQueue.createView(uiManager, -1, index, label1, payload);
                    break;
                // Kind 2, update: the label comes from the payload, not from nodeLabels, and text
                // tags are skipped.
                case 2:
                    if (index == rootTag) {
                        break;
                    }
                    renderNode.payload(updateViewData);
                    final String updateLabel = updateViewData.name();
                    if (textTags.contains(updateLabel)) {
                        // 暂时过滤文本相关节点
                        break;
                    }
                    getUIImplementation().operationQueue.updateView(index, updateLabel,
                            new EventPayload(new ListenerFactory(TransformKey.generatePropsForUpdateView(updateViewData))));
                    break;
                // Kind 3, layout frame: the four floats are truncated to int. Image nodes first
                // get an ImageSize built from the third and fourth values.
                case 3: {
                    renderNode.payload(layoutFrame);
                    final int featureLeft = (int) layoutFrame.left();
                    final int featureTop = (int) layoutFrame.top();
                    final int featureRight = (int) layoutFrame.right();
                    final int featureBottom = (int) layoutFrame.bottom();
                    // 给图片提前添加size属性
                    if ("MSCImage".equals(label)) {
                        uiViewOperationQueue.setImageSize(index, new MPImageShadowNode.ImageSize(featureRight, featureBottom));
                    }
                    uiViewOperationQueue.updateLayout(index, featureLeft, featureTop, featureRight, featureBottom, label);
                    break;
                }
                // Kind 4: the index list is passed as the fourth argument of updateChildren; an
                // empty list sends nothing.
                case 4: {
                    renderNode.payload(childIndices);
                    final int childrenSize = childIndices.valuesLength();
                    if (childrenSize <= 0) {
                        break;
                    }
                    int moveToIndices[] = new int[childrenSize];
                    for (int i3 = 0; i3 < childrenSize; i3++) {
                        moveToIndices[i3] = childIndices.values(i3);
                    }
                    uiViewOperationQueue.updateChildren(index, null, null, moveToIndices);
                    break;
                }
                // Kind 5: each pair becomes a UniffiCleaner; an empty list still sends a
                // zero-length array.
                case 5: {
                    renderNode.payload(childFrames);
                    final int childSize = childFrames.getItemsLength();
                    final UniffiCleaner frames[] = new UniffiCleaner[childSize];
                    if (childSize > 0) {
                        for (int i3 = 0; i3 < childSize; i3++) {
                            childFrames.getItems(childFrame, i3);
                            frames[i3] = new UniffiCleaner(childFrame.first(), childFrame.second());
                        }
                    }
                    uiViewOperationQueue.updateChildren(index, null, frames, null);
                    break;
                }
                // Kind 6: the removed list is sent even when it is empty.
                case 6: {
                    renderNode.payload(removedTags);
                    int childSize = removedTags.valuesLength();
                    int removeAtIndices[] = new int[childSize];
                    if (childSize > 0) {
                        for (int i3 = 0; i3 < childSize; i3++) {
                            removeAtIndices[i3] = removedTags.values(i3);
                        }
                    }
                    uiViewOperationQueue.updateChildren(index, removeAtIndices, null, null);
                    break;
                }
                // Kind 7: style props are sent as an update with an empty label, and only when
                // generateProps returned a pair with a non-null first map.
                case 7:
                    renderNode.payload(styleHolder);
                    styleHolder.style(style);
                    Pair styleProps = TransformKey.generateProps(style);
                    if ((styleProps == null) || (styleProps.first == null)) {
                        break;
                    }
                    uiViewOperationQueue.updateView(index, "", new EventPayload(new ListenerFactory((HashMap) styleProps.first)));
                    break;
                // Kind 8: transform props are sent only when at least one was generated.
                case 8:
                    renderNode.payload(transform);
                    HashMap<String, Object> transformProps = TransformKey.generateTransform(transform);
                    if (transformProps.size() > 0) {
                        uiViewOperationQueue.updateView(index, "", new EventPayload(new ListenerFactory(transformProps)));
                    }
                    break;
                // Kind 9: only a text node already in nodeMap (put there by buildNode during
                // measurement) gets its stored text props and a TextLayoutParams with the
                // payload's paddings. The layout frame is sent either way.
                case 9:
                    renderNode.payload(textLayout);
                    TreeNode node = nodeMap.get(index);
                    if (node instanceof ReactTextShadowNode2) {
                        ReactTextShadowNode2 reactTexShadowNode = (ReactTextShadowNode2) node;
                        HashMap<String, Object> textProps = reactTexShadowNode.textProps;
                        if (textProps != null) {
                            uiViewOperationQueue.updateView(index, "", new EventPayload(new ListenerFactory(textProps)));
                        }
                        uiViewOperationQueue.setTextLayout(index, new TextLayoutParams(reactTexShadowNode.spannedText, -1, false,
                                textLayout.getPaddingLeft(), textLayout.getPaddingTop(), textLayout.getPaddingRight(),
                                textLayout.getPaddingBottom(), reactTexShadowNode.textAlign,
                                reactTexShadowNode.breakStrategy, reactTexShadowNode.justificationMode));
                    }
                    uiViewOperationQueue.updateLayout(index, (int) textLayout.getLeft(), (int) textLayout.getTop(),
                            (int) textLayout.getRight(), (int) textLayout.getBottom(), label);
                    break;
                // Kind 10 marks the batch: type 1 means style-only; type 0 means not style-only
                // and not single-view; type 2 means not style-only and single-view. hasSubView
                // turns true once any entry is marked not style-only.
                case 10:
                    renderNode.payload(batchValue);
                    if (batchValue.type() == 1) {
                        isOnlyStyleUpdate = true;
                    } else if (batchValue.type() == 0) {
                        isOnlyStyleUpdate = false;
                        isSingleView = false;
                    } else if (batchValue.type() == 2) {
                        isOnlyStyleUpdate = false;
                        isSingleView = true;
                    }
                    if (!isOnlyStyleUpdate) {
                        hasSubView = true;
                    }
                    break;
                default:
                    break;
            }
        }
        // Dispatches a global layout on the root view only when the flag is on and the last marker
        // was type 0. For example, type 2 gives isSingleView true, and type 1 gives
        // isOnlyStyleUpdate true, so neither dispatches.
        if (dispatchGlobalLayout && isOnlyStyleUpdate != null && !isOnlyStyleUpdate && (isSingleView == null || !isSingleView)) {
            uiViewOperationQueue.enqueueRootViewSize(new UIBlock() {
                @Override
                public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
                    View rootView = nativeViewHierarchyManager.getView(rootTag);
                    if (rootView != null) {
                        rootView.getViewTreeObserver().dispatchOnGlobalLayout();
                    }
                }
            });
        }
        // The version is bumped once per batch, however many markers said not style-only.
        if (hasSubView) {
            if (getOnlineTrace() != null) {
                getOnlineTrace().beginTrace(TraceNames.Batch.NAME, TraceData.TraceLevel.P0);
                getOnlineTrace().endTrace(TraceNames.Batch.NAME);
                getOnlineTrace().clearTailBatch();
            }
            batchVersion++;
        }
    }

    // 按父节点ID把文本子节点挂到对应的文本节点上，返回根文本节点
    private ReactTextShadowNode2 linkTextChildren(int rootReactTag, List<TreeNode> nodes) {
        // The first pass maps each tag to its node. The second attaches each node with a positive
        // parentTag to its parent, in buffer order, when that parent is a text node in this list;
        // all other nodes stay unattached.
        Map<Integer, TreeNode> domId2NodeMap = new HashMap<>();
        for (TreeNode node : nodes) {
            domId2NodeMap.put(node.tag, node);
        }

        for (TreeNode node : nodes) {
            if (node.parentTag > 0) {
                TreeNode parent = domId2NodeMap.get(node.parentTag);
                if (parent instanceof ReactTextShadowNode2) {
                    ((ReactTextShadowNode2) parent).addTextChild(node);
                }
            }
        }
        return (ReactTextShadowNode2) domId2NodeMap.get(rootReactTag);
    }

    private TreeNode buildNode(ReactContext context, RenderNodeTable3 node) {
        // The type string picks one of three node kinds. Each reuses the nodeMap entry for its id
        // or creates and stores one, so node state lasts across measurements.
        String label = node.getType();
        int domKey = node.getId();
        int parentKey = node.getParentId();

        //原文本textNode
        if ("raw".equals(label)) {
            // create/update raw text
            LabeledTreeNode vNode = (LabeledTreeNode) nodeMap.get(domKey);
            // Raw text keeps its content in label and only records its parent; linkTextChildren
            // does the attaching.
            if (vNode == null) {
                vNode = new LabeledTreeNode(domKey, "MSCRawText");
                nodeMap.put(domKey, vNode);
            }
            vNode.parentTag = parentKey;
            vNode.label = node.getText();
            return vNode;
        } else if ("inline".equals(label)) {
            //处理inline元素
            TextSpanLayout span = (TextSpanLayout) nodeMap.get(domKey);
            // The parent text node is looked up in nodeMap and must already be there; a missing
            // parent throws, which measureText turns into {0, 0}. Width and height are converted
            // with toPx.
            if (span == null) {
                span = new TextSpanLayout(this.context, domKey, "MSCImage");
                nodeMap.put(domKey, span);
            }

            ReactTextShadowNode2 parent = (ReactTextShadowNode2) nodeMap.get(parentKey);
            parent.addSpanChild(span);
            span.parentTextNode = (ReactTextShadowNode2) nodeMap.get(parentKey);
            span.parentTag = parentKey;
            span.width = DensityUtil2.toPx(node.getWidth());
            span.height = DensityUtil2.toPx(node.getHeight());
            return span;
        } else {
            // create/update span or text
            TextAttributes textAttributes = new TextAttributes();
            // A new TextAttributes is set and the inline children are cleared on each call, so an
            // earlier measurement's size values and spans do not carry over.
            ReactTextShadowNode2 vNode = (ReactTextShadowNode2) nodeMap.get(domKey);

            if (vNode == null) {
                vNode = new ReactTextShadowNode2(this.context, domKey, "MSCText");
                nodeMap.put(domKey, vNode);
            }

            vNode.textAttributes = textAttributes;
            vNode.parentTag = parentKey;
            vNode.clearRawTextInline();

            // Text color
            vNode.foregroundColor = node.getColor();
            // Font family
            vNode.fontFamily = node.getFontFamily();

            // "italic" and "normal" map to Typeface constants; anything else, null included,
            // becomes -1.
            String fstyle = node.getFontStyle();
            if ("italic".equals(fstyle)) {
                vNode.fontStyle = Typeface.ITALIC;
            } else if ("normal".equals(fstyle)) {
                vNode.fontStyle = Typeface.NORMAL;
            } else {
                vNode.fontStyle = -1;
            }

            // Font weight
            vNode.fontWeight = FontUtil.parseFontWeight((int) (node.getFontWeight() / 4.0f));

            // Number of lines
            int mNumberOfLines = node.getNumberOfLines();
            // Just above, the renderer's font weight is divided by 4 and truncated before FontUtil
            // parses it, so 2800 becomes 700. Here a line count of 0 is stored on the node as -1,
            // while props keep the raw 0.
            vNode.numberOfLines = mNumberOfLines;
            if (vNode.numberOfLines == 0) {
                vNode.numberOfLines = -1;
            }

            String textOvertype = node.getTextOverflow();
            // An empty value leaves ellipsizeMode as it was. "ellipsis" gives END and "clip" gives
            // null; any other value throws, and measureText returns {0, 0}.
            if (!TextUtils.isEmpty(textOvertype)) {
                if (textOvertype == null || textOvertype.equals("ellipsis")) {
                    vNode.ellipsizeMode = TextUtils.TruncateAt.END;
                } else if (textOvertype.equals("clip")) {
                    vNode.ellipsizeMode = null;
                } else {
                    throw new JSApplicationIllegalArgumentException("Invalid textOverflow: " + textOvertype);
                }
            }

            String mTextAlign = node.getTextAlign();
            // "justify" uses left gravity plus inter-word justification, which is only set on API
            // 26 and up. An unrecognized value is logged and leaves textAlign as it was.
            if ("justify".equals(mTextAlign)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vNode.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD;
                }
                vNode.textAlign = Gravity.LEFT;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vNode.justificationMode = Layout.JUSTIFICATION_MODE_NONE;
                }
                if (mTextAlign == null || "auto".equals(mTextAlign)) {
                    vNode.textAlign = Gravity.NO_GRAVITY;
                } else if ("left".equals(mTextAlign)) {
                    vNode.textAlign = Gravity.LEFT;
                } else if ("right".equals(mTextAlign)) {
                    vNode.textAlign = Gravity.RIGHT;
                } else if ("center".equals(mTextAlign)) {
                    vNode.textAlign = Gravity.CENTER_HORIZONTAL;
                } else {
                    ReporterLogger.info("Invalid textAlign: " + mTextAlign);
                }
            }

            // The size is stored as received; props below carry it converted with toPx. Line
            // height is truncated to int and kept only when positive, so 18.7 becomes 18 and 0 is
            // dropped.
            textAttributes.fontSize = node.getFontSize();

            int mLineHeight = (int) node.getLineHeight();
            if (mLineHeight > 0) {
                textAttributes.lineHeight = mLineHeight;
            }

            // These props are sent later as an updateView by kind 9 entries in applyBatch;
            // fontStyle and textAlign are put even when null.
            HashMap<String, Object> props = new HashMap<>();
            props.put("color", vNode.foregroundColor);
            if (!TextUtils.isEmpty(vNode.fontFamily)) {
                props.put("fontFamily", vNode.fontFamily);
            }
            props.put("fontStyle", fstyle);
            if (vNode.fontWeight > 0) {
                props.put("fontWeight", vNode.fontWeight);
            }
            props.put("numberOfLines", mNumberOfLines);
            if (textOvertype != null) {
                props.put("ellipsizeMode", node.getEllipsizeMode());
                props.put("textOverflow", textOvertype);
            }
            props.put("textAlign", mTextAlign);
            props.put("fontSize", DensityUtil2.toPx(textAttributes.fontSize));
            if (mLineHeight > 0) {
                props.put("lineHeight", textAttributes.lineHeight);
            }
            vNode.textProps = props;

            return vNode;
        }
    }

    /**
     * The supplier is called at once, so this is a plain synchronous read. Empty or missing
     * content is logged with both paths and still returned.
     */
    private String loadCssFile(String cssFilePath, String pagePath) {
        int[] length = new int[]{-1};
        String cssFileContent = new CSSParserNative.CssContentSupplier() {
            @Override
            public String getContent() {
                String cssFileContent = CssFileUtils.getCssFileContentByPath(cssFilePath, pagePath);
                if (TextUtils.isEmpty(cssFileContent)) {
                    length[0] = 0;
                    ReporterLogger.error("[MPRenderer@read] ", null, new Object[]{
                            "cssFileContent null, pagePath: ", pagePath,
                            ",cssFilePath: ", cssFilePath
                    });
                } else {
                    length[0] = cssFileContent.length();
                }
                return cssFileContent;
            }
        }.getContent();

        return cssFileContent;
    }

    private String getBlinkStyle() {
        return FileCacheFactory.getString(context, "blink-style");
    }

    /**
     * Called for preBatchDidComplete; does nothing unless both the root size and the pre-batch
     * layout flag are set.
     */
    private void layoutIfReady() {
        if (!rootSizeReady) {
            return;
        }
        if (layoutOnPreBatch) {
            document.layoutRoot(layoutRootOption);
        }
    }

    /**
     * Called for batch completion, fixed-size changes and root-size changes; a no-op until the
     * root size is known.
     */
    private void layoutRoot() {
        if (!rootSizeReady) {
            return;
        }
        document.layoutRoot(false);
    }

    private void flushPendingTasks() {
        // Tasks run in the order they were queued while the lock is held, and the flag is set
        // under the same lock. A concurrent runWhenReady therefore waits, then finds tasksFlushed
        // true and runs its task directly.
        synchronized (pendingTasks) {
            for (Runnable r : pendingTasks) {
                r.run();
            }
            pendingTasks.clear();
            tasksFlushed = true;
        }
    }

    // 根节点就绪前缓存任务，就绪后直接执行
    private void runWhenReady(Runnable runnable) {
        // The volatile read skips the lock once flushed; the second check under the lock stops a
        // task from being added after the list has been drained.
        if (!tasksFlushed) {
            synchronized (pendingTasks) {
                if (!tasksFlushed) {
                    pendingTasks.add(runnable);
                    return;
                }
            }
        }
        runnable.run();
    }

    private UIImplementation getUIImplementation() {
        return context.getUIImplementation();
    }

    private OnlineTrace getOnlineTrace() {
        return onlineTrace;
    }
}
