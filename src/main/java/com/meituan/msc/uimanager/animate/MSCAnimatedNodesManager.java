/*
 * Drives keyframe animations on views, either over time or from the scroll offset of another view.
 * State is kept per NativeViewHierarchyManager in weak-keyed maps: view tag to a list of bindings,
 * each holding one animator, and view tag to a snapshot of the view's alpha, scale, translation
 * and rotation taken when the tag is first animated. Scroll bindings are refreshed when the event
 * dispatcher reports onScroll from their source view, and time bindings are stepped by
 * onAnimationFrame. clearNodes drops a tag's bindings and restores the snapshot merged with the
 * given props. All prop updates go through dispatchProps, which also keeps lazy custom-scroll list
 * items in step.
 */
package com.meituan.msc.uimanager.animate;

import android.os.Build;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.config.MSCRenderPageConfig;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.jse.bridge.WritableArray;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.mmpviews.lazyload.LazyLoadScrollView;
import com.meituan.msc.mmpviews.perflist.node.ListNode;
import com.meituan.msc.mmpviews.scroll.custom.manager.CustomScrollManager;
import com.meituan.msc.mmpviews.scroll.custom.manager.MSCCustomScrollController;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.mmpviews.util.ScrollableView;
import com.meituan.msc.modules.page.render.rn.RNRenderNode;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.NativeViewHierarchyManager;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.EventDispatcherListener;
import com.meituan.msc.uimanager.util.RenderErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MSCAnimatedNodesManager extends AnimationHandler {

    /**
     * Keys read from the scrollConfig JSON given to createNodes; all but ORIENTATION must be
     * present.
     */
    public static final String END_SCROLL_OFFSET = "endScrollOffset";
    public static final String TIME_RANGE = "timeRange";
    public static final String START_SCROLL_OFFSET = "startScrollOffset";
    public static final String ORIENTATION = "orientation";
    public static final String SCROLL_SOURCE_TAG = "scrollSourceTag";

    static {
        Paladin.record(-6261194387226722876L);
    }

    /**
     * Links one animation to one view tag: config is set only for scroll-driven animations,
     * position receives the duration, and handler is a ScrollAnimatedNode or a KeyframeAnimator2.
     */
    public static final class NodeBinding {
        public int tag;
        public NativeViewHierarchyManager manager;
        public int position;
        public ScrollAnimatedNode.ScrollConfig config;
        public KeyframeAnimator handler;
    }

    /**
     * Stays null when the constructor returns early; every use below checks for null first.
     */
    public CustomScrollManager scrollController;

    public interface NodeVisitor {
        /**
         * @return true to skip the remaining bindings of the same tag
         */
        boolean visit(NativeViewHierarchyManager manager, NodeBinding binding);
    }

    /**
     * Holds both scroll and time bindings, keyed by manager and then by tag; the weak keys let a
     * discarded manager drop its entries.
     */
    public final WeakHashMap<NativeViewHierarchyManager, Map<Integer, List<NodeBinding>>> scrollNodes = new WeakHashMap<>();
    /**
     * Per-tag snapshot of the view's starting transform, captured once in attachNodes and used by
     * clearNodes to restore the view.
     */
    public final WeakHashMap<NativeViewHierarchyManager, Map<Integer, KeyframeNode>> animatedNodes = new WeakHashMap<>();

    public MSCAnimatedNodesManager(ReactContext reactContext) {
        // Without a context, UI manager or event dispatcher, no scroll listener is registered, so
        // scroll bindings get only their initial update at creation.
        if (reactContext == null
                || reactContext.getUIManagerModule() == null
                || reactContext.getUIManagerModule().getEventDispatcher() == null) {
            return;
        }
        this.scrollController = reactContext.getUIManagerModule().customScrollManager;
        reactContext.getUIManagerModule().getEventDispatcher().addListener(new EventDispatcherListener() {
            @Override
            public void onEventDispatch(final Event event) {
                if (!event.getEventName().equals("onScroll")) {
                    return;
                }
                // Every binding whose source tag is the scrolling view is updated; the visitor
                // returns false so that all bindings of each tag are visited.
                final int scrollTag = event.viewTag;
                forEachNode(new NodeVisitor() {
                    @Override
                    public boolean visit(NativeViewHierarchyManager manager, NodeBinding binding) {
                        if (binding == null || binding.config == null) {
                            return false;
                        }
                        if (binding.config.sourceTag == scrollTag) {
                            updateNode(manager, binding);
                        }
                        return false;
                    }
                });
            }
        });
    }

    // 更新scroll动画
    private void updateNode(NativeViewHierarchyManager viewHierarchyManager, NodeBinding binding) {
        if (binding == null) {
            return;
        }
        View view = viewHierarchyManager
                .findView(binding.config.sourceTag);
        if (view == null) {
            return;
        }
        // Orientation 1 reads the vertical offset and 0 the horizontal one, and only when the
        // scrollable view scrolls that way.
        int expectOrientation = binding.config.orientation;
        int scrollOffset = -1;
        if (view instanceof ScrollableView) {
            ScrollableView scrollView = (ScrollableView) view;
            if (scrollView.getOrientation() == expectOrientation) {
                scrollOffset = expectOrientation == 1 ? scrollView.getScrollTop() : scrollView.getScrollLeft();
            }
        } else if (view instanceof LazyLoadScrollView) {
            // LazyLoadScrollView only supports the vertical offset here
            if (expectOrientation == 1) {
                scrollOffset = ((LazyLoadScrollView) view).getComputeScrollY();
            }
        }
        // The offset stays -1 for other view types or a mismatched orientation, and nothing is
        // dispatched then.
        if (scrollOffset < 0) {
            return;
        }
        // 底层的滚动距离为px，动画的rn prop以rpx为维度，需要换算成单位dp（即rpx）
        int dpOffset = (int) DensityUtil2.toDp(scrollOffset);
        // The animator maps the scroll offset to the props for that position; null means there is
        // nothing to apply.
        WritableMap props = binding.handler.getState(dpOffset);
        if (props != null) {
            dispatchProps(viewHierarchyManager, binding.tag, props);
        }
    }

    @Override
    public void createNodes(ReactContext reactContext,
                            NativeViewHierarchyManager viewHierarchyManager,
                            final ReadableArray animationList, final ReadableArray keyframes, int duration, JSONObject scrollConfig) {
        // A missing source tag, start offset, end offset or time range makes the scroll animation
        // be ignored; a missing orientation means vertical, since any value other than
        // "horizontal" gives 1.
        if (scrollConfig == null
                || !scrollConfig.has(SCROLL_SOURCE_TAG)
                || !scrollConfig.has(START_SCROLL_OFFSET)
                || !scrollConfig.has(END_SCROLL_OFFSET)
                || !scrollConfig.has(TIME_RANGE)) {
            return;
        }
        ScrollAnimatedNode.ScrollConfig finalConf = new ScrollAnimatedNode.ScrollConfig();
        finalConf.sourceTag = scrollConfig.optInt(SCROLL_SOURCE_TAG);
        // 1: vertical, 0: horizontal
        finalConf.orientation = !"horizontal".equals(scrollConfig.optString(ORIENTATION))
                ? 1 : 0;
        finalConf.startOffset = (int) MSCViewUtil.toNumberInt(scrollConfig.opt(START_SCROLL_OFFSET));
        finalConf.endOffset = (int) MSCViewUtil.toNumberInt(scrollConfig.opt(END_SCROLL_OFFSET));
        finalConf.timeRange = (int) MSCViewUtil.toNumberInt(scrollConfig.opt(TIME_RANGE));
        attachNodes(reactContext, viewHierarchyManager, animationList, keyframes, duration, finalConf, null);
    }

    @Override
    public void createNodes(ReactContext reactContext,
                            NativeViewHierarchyManager viewHierarchyManager,
                            final ReadableArray animationList, final ReadableArray keyframes, int duration, RNRenderNode renderNode) {
        // Time-driven path: no scroll config, and renderNode is completed when the animation ends.
        attachNodes(reactContext, viewHierarchyManager, animationList, keyframes, duration, null, renderNode);
    }

    private void attachNodes(ReactContext reactContext,
                             NativeViewHierarchyManager viewHierarchyManager,
                             final ReadableArray animationList, final ReadableArray keyframes, int duration, ScrollAnimatedNode.ScrollConfig scrollConfig, RNRenderNode renderNode) {
        // Shared by both createNodes variants; scrollConfig decides whether each tag gets a scroll
        // animator or a time animator.
        if (viewHierarchyManager == null || animationList == null || keyframes == null) {
            return;
        }
        Map<Integer, List<NodeBinding>> nodes = scrollNodes.get(viewHierarchyManager);
        if (nodes == null) {
            nodes = new HashMap<>();
            scrollNodes.put(viewHierarchyManager, nodes);
        }
        Map<Integer, KeyframeNode> animatedNode = animatedNodes.get(viewHierarchyManager);
        if (animatedNode == null) {
            animatedNode = new HashMap<>();
            animatedNodes.put(viewHierarchyManager, animatedNode);
        }
        for (int i = 0; i < animationList.size(); i++) {
            int tag = animationList.getInt(i);
            // Only the first animation on a tag records a snapshot; later calls keep the old
            // snapshot even if the view has changed since.
            if (!animatedNode.containsKey(tag)) {
                View view = viewHierarchyManager.resolveView(tag);
                if (view != null) {
                    KeyframeNode next = new KeyframeNode();
                    next.alpha = (double) view.getAlpha();
                    WritableArray scale = Arguments.createArray();
                    scale.pushDouble(view.getScaleX());
                    scale.pushDouble(view.getScaleY());
                    next.scale = scale;
                    WritableArray tss = Arguments.createArray();
                    tss.pushDouble(view.getTranslationX());
                    tss.pushDouble(view.getTranslationY());
                    next.translation = tss;
                    next.rotation = (double) view.getRotation();
                    animatedNode.put(tag, next);
                } else {
                    ReporterLogger.d("[MSCAnimatedNodesManager]", "createAnimatedNode...Trying to resolve view with tag " + tag + " which doesn't exist");
                    RenderErrorReporter.reportMessage(reactContext, "[MSCAnimatedNodesManager] createAnimatedNode can't find view.");
                }
            }
            NodeBinding binding = new NodeBinding();
            binding.tag = tag;
            binding.manager = viewHierarchyManager;
            binding.position = duration;
            binding.config = scrollConfig;
            List<NodeBinding> bindings = nodes.get(tag);
            if (bindings == null) {
                bindings = new ArrayList<>();
                nodes.put(tag, bindings);
            }
            // Applies the current scroll position right away so the view matches it before the
            // first scroll event arrives.
            if (scrollConfig != null) {
                binding.handler = new ScrollAnimatedNode(keyframes, duration, scrollConfig);
                bindings.add(binding);
                updateNode(viewHierarchyManager, binding);
            } else {
                // On completion the binding removes itself from the tag's list captured here,
                // letting the next queued time animation of that tag run, and then completes the
                // caller's renderNode.
                final List<NodeBinding> pending = bindings;
                binding.handler = new KeyframeAnimator2(keyframes, duration, new RNRenderNode() {
                    @Override
                    public void complete(Object... args) {
                        pending.remove(binding);
                        renderNode.complete();
                    }
                });
                bindings.add(binding);
            }
        }
    }

    @Override
    public void clearNodes(ReactContext reactContext,
                           NativeViewHierarchyManager viewHierarchyManager,
                           final ReadableArray animationList, final ReadableMap props,
                           RNRenderNode renderNode) {
        if (viewHierarchyManager == null || animationList == null) {
            return;
        }
        Map<Integer, List<NodeBinding>> nodes = scrollNodes.get(viewHierarchyManager);
        if (nodes == null) {
            // no animation for current manager
            renderNode.complete();
            return;
        }

        Map<Integer, KeyframeNode> animatedNode = animatedNodes.get(viewHierarchyManager);

        // The first early return above exits without calling renderNode.complete().
        UiThreadUtil.assertOnUiThread();
        for (int i = 0; i < animationList.size(); i++) {
            int tag = animationList.getInt(i);
            ListNode listNode = null;
            // Children of a lazy custom scroll are reset from the props stored in their list node
            // instead of from the snapshot.
            if (scrollController != null && scrollController.isInLazyScroll(tag)) {
                // 判断是否在视图内并重用
                MSCCustomScrollController controller = scrollController.findControllerByChild(tag);
                listNode = controller != null ? controller.getDetectNode(tag) : null;
                // Tags whose list node or its props are missing are skipped entirely: their
                // bindings stay and nothing is dispatched.
                if (listNode == null || listNode.props == null) {
                    continue;
                }
                JSONObject props2 = listNode.props;
                View view = viewHierarchyManager.resolveView(tag);
                // isAttachedToWindow exists from KitKat on; older versions fall back to isShown.
                boolean isAlive = view != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? view.isAttachedToWindow() : view.isShown());
                JSONObject reset = new JSONObject();
                try {
                    // Opacity falls back to 1 and transform to the identity transform when the
                    // list node's props do not set them.
                    if (props2.has("opacity")) {
                        reset.put("opacity", props2.opt("opacity"));
                    } else {
                        reset.put("opacity", 1);
                    }
                    if (props2.has("transform")) {
                        reset.put("transform", props2.opt("transform"));
                    } else {
                        reset.put("transform", defaultTransform());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 复用且存活时才更新动画组件
                if (isAlive) {
                    viewHierarchyManager.updateProperties(tag, "", new EventPayload(new MSCReadableMap(reset)));
                }
                // controller cannot be null here, because listNode is non-null only when a
                // controller was found; the item JSON is updated even when the view is not alive.
                controller.setItemJson(tag, reset);
                // Unless this page's config flag is on, lazy-scroll tags stop here and keep their
                // bindings.
                if (!MSCRenderPageConfig.isClearAnimationFixEnabled(reactContext.getRuntimeDelegate().getPageId(), reactContext.getRuntimeDelegate().getAppId(), reactContext.getRuntimeDelegate().getPagePath())) {
                    continue;
                }
            }
            // Removing the list drops both scroll and time bindings of the tag, while its snapshot
            // stays so a later createNodes reuses it.
            nodes.remove(tag);
            // p is null when this manager has no snapshot map, or whenever the merge returns null;
            // that case is logged and reported instead of dispatched.
            WritableMap p = animatedNode == null ? null : AnimatedPropsMerger.merge(props, animatedNode.get(tag));
            if (p != null) {
                dispatchProps(viewHierarchyManager, tag, p);
            } else {
                ReporterLogger.d("[MSCAnimatedNodesManager]", "clearAnimatedNode...Trying to resolve view with tag " + tag + " which doesn't exist");
                RenderErrorReporter.reportMessage(reactContext, "[MSCAnimatedNodesManager] clearAnimatedNode can't find view.");
            }
        }
        // Reached after all tags, including skipped ones, so the caller is always completed on
        // this path.
        renderNode.complete();
    }

    @Override
    public void onAnimationFrame(final long frameTimeNanos) {
        UiThreadUtil.assertOnUiThread();
        // Scroll bindings return false and are passed over; the first KeyframeAnimator2 binding of
        // each tag is stepped and returns true, so later time animations of that tag wait until it
        // completes and removes itself.
        forEachNode(new NodeVisitor() {
            @Override
            public boolean visit(NativeViewHierarchyManager manager, NodeBinding binding) {
                if (binding.handler instanceof KeyframeAnimator2) {
                    // The handler receives the frame time in nanoseconds as its frame state.
                    final WritableMap p = binding.handler.getState(frameTimeNanos);
                    if (p != null) {
                        dispatchProps(manager, binding.tag, p);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Walks managers, then tags, then each tag's bindings in insertion order; a true result from
     * the visitor ends only that tag's list.
     */
    private void forEachNode(NodeVisitor visitor) {
        for (Map.Entry<NativeViewHierarchyManager, Map<Integer, List<NodeBinding>>> entry : scrollNodes.entrySet()) {
            NativeViewHierarchyManager view = entry.getKey();
            Map<Integer, List<NodeBinding>> nodes = entry.getValue();
            // Entries whose manager or tag map is null are skipped.
            if (view == null || nodes == null) {
                continue;
            }
            for (Map.Entry<Integer, List<NodeBinding>> n : nodes.entrySet()) {
                List<NodeBinding> bindings = n.getValue();
                if (bindings != null && bindings.size() > 0) {
                    for (NodeBinding b : bindings) {
                        if (visitor.visit(view, b)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 分发动画组件更新事件
     *
     * @param viewHierarchyManager mgr
     * @param tag                  node
     * @param props                更新的Prop
     */
    public void dispatchProps(NativeViewHierarchyManager viewHierarchyManager, int tag, WritableMap props) {
        if (viewHierarchyManager == null || props == null) {
            return;
        }
        // 判断是否操作的动画组件是否为需要协调的动画组件
        if (scrollController != null && scrollController.isInLazyScroll(tag)) {
            boolean isAlive = false;
            View view = viewHierarchyManager.resolveView(tag);
            if (view != null) {
                isAlive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? view.isAttachedToWindow() : view.isShown();
            }
            if (isAlive) {
                viewHierarchyManager.updateProperties(tag, "", new EventPayload(props));
            }
            MSCCustomScrollController controller = scrollController.findControllerByChild(tag);
            if (controller != null) {
                controller.setItemJson(tag, ((MSCWritableMap) props).getRealData());
            }
        } else {
            // Views outside a lazy custom scroll are updated directly.
            viewHierarchyManager.updateProperties(tag, "", new EventPayload(props));
        }
    }

    /**
     * Builds the identity transform: scale [1, 1], then translate [0, 0], then rotate 0, in that
     * order.
     */
    private static JSONArray defaultTransform() {
        // default transform status
        JSONArray transform = new JSONArray();
        try {
            JSONArray scaleParams = new JSONArray();
            scaleParams.put(1);
            scaleParams.put(1);
            JSONArray translateParams = new JSONArray();
            translateParams.put(0);
            translateParams.put(0);

            JSONObject scale = new JSONObject();
            scale.put("scale", scaleParams);
            JSONObject translate = new JSONObject();
            translate.put("translate", translateParams);
            JSONObject rotate = new JSONObject();
            rotate.put("rotate", 0);

            transform.put(scale);
            transform.put(translate);
            transform.put(rotate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return transform;
    }

}
