package com.meituan.msc.mmpviews.shell;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaBaselineFunction;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaValue;
import com.facebook.yoga.YogaWrap;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.uimanager.CrashReport;
import com.meituan.msc.uimanager.EdgeInsets;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.NativeViewHierarchyOptimizer;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.ShadowNodeListener;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.msc.uimanager.UIViewOperationQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shadow node of the mini-program views: its layout values go to a Yoga node, its class and
 * inline style are kept for the style pass, and after a layout pass the changed frames go to the
 * UI operation queue. Edge indices are those of YogaEdge (left, top, right, bottom, start, end,
 * horizontal, vertical, all).
 */
public class MPLayoutShadowNode implements ShadowNode {

    public YogaNode yogaNode;
    public int reactTag;
    public int rootTag;
    /** Whether the node lies inside a lazy-load scroll view. */
    public boolean inLazyScroll;
    public String elementId;
    public ShadowNode parent;
    public ShadowNode parentSection;
    public MSCContext nodeContext;
    public String text;
    public String viewClassName;
    public String tagName;
    public String nodeKey;
    public String cssClassNames = "";
    public String classPrefix;
    public String inlineStyle = "";
    public JSONObject props;
    public JSONObject cssStyle;
    public EventPayload payload;
    public ShadowNodeListener callback;
    public Object tagObject;
    public int layoutX;
    public int layoutY;
    public int layoutWidth;
    public int layoutHeight;
    public int layoutVersion;
    public long lastUpdateTime;
    public boolean updated = true;
    public boolean styleDirty;
    public boolean layoutDirty;
    public boolean attached;
    public boolean hidden;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean focusable;
    public boolean clip;
    public boolean shouldNotifyOnLayout;
    public int zIndex;
    public int layer;
    public int kind;
    public int flexIndex;
    public int itemPosition = -1;
    public float opacity = 1f;
    public float lineHeight;
    public float gap;
    public float scrollX;
    public float scrollY;
    public float offsetX;
    public float offsetY;
    public float flexScale = 1f;
    public String selector;
    public String mark;
    public String attr;
    public final float[] borderRadii = new float[YogaEdge.values().length];
    public final EdgeInsets generalInsets = new EdgeInsets();
    public final EdgeInsets paddingInsets = new EdgeInsets();
    private final ArrayList<ShadowNode> children = new ArrayList<>();

    public MPLayoutShadowNode() {
        if (!isVirtual()) {
            yogaNode = YogaNodeFactory.create();
            yogaNode.setData(this);
        }
    }

    // ---- context ----

    @Override
    public MSCContext getContext() {
        return nodeContext;
    }

    @Override
    public void setContext(MSCContext mscContext) {
        nodeContext = mscContext;
    }

    public MSCContext getThemedContext() {
        return nodeContext;
    }

    public MSCContext getMSCContext() {
        return nodeContext;
    }

    public MSCContext getReactContext() {
        return nodeContext;
    }

    /** The app and page this node belongs to ("appId:pagePath"), null before it has a runtime. */
    public String getAssetInfo() {
        IRuntimeDelegate runtime = nodeContext != null ? nodeContext.getRuntimeDelegate() : null;
        return runtime != null ? runtime.getAppId() + ":" + runtime.getPagePath() : null;
    }

    // ---- names and tags ----

    public boolean isVirtual() {
        return false;
    }

    @Override
    public boolean isVirtualNode() {
        return isVirtual();
    }

    public void setReactTag(int reactTag) {
        this.reactTag = reactTag;
    }

    @Override
    public int getReactTag() {
        return reactTag;
    }

    @Override
    public int getNodeId() {
        return reactTag;
    }

    public void setViewClassName(String viewClassName) {
        this.viewClassName = viewClassName;
    }

    @Override
    public String getViewClass() {
        return viewClassName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String getNodeName() {
        return tagName;
    }

    @Override
    public String getNodeType() {
        return viewClassName;
    }

    @Override
    public String getNodeTag() {
        return tagName;
    }

    @Override
    public String getNodeKey() {
        return nodeKey;
    }

    @Override
    public void setName(String s) {
        tagName = s;
    }

    @Override
    public void setTag(Object o) {
        tagObject = o;
    }

    @Override
    public void setId(String s) {
        elementId = s;
    }

    @Override
    public String getElementId() {
        return elementId;
    }

    /** The id a label uses to find this node. */
    public String getLabelTargetId() {
        return elementId;
    }

    @Override
    public String getText() {
        return text;
    }

    public boolean isClickable() {
        return false;
    }

    @Override
    public String getEventName() {
        return null;
    }

    @Override
    public Integer getRootTag() {
        return rootTag;
    }

    @Override
    public Integer getScreenTag() {
        return rootTag;
    }

    @Override
    public boolean isRoot() {
        return parent == null && reactTag == rootTag;
    }

    @Override
    public ShadowNode getRootNode() {
        ShadowNode node = this;
        while (node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }

    @Override
    public boolean isTextNode() {
        return false;
    }

    @Override
    public boolean isImage() {
        return false;
    }

    @Override
    public NativeKind getNativeKind() {
        return isVirtual() ? NativeKind.NONE : NativeKind.PARENT;
    }

    @Override
    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public void setPayload(EventPayload eventPayload) {
        payload = eventPayload;
    }

    @Override
    public void setCallback(ShadowNodeListener shadowNodeListener) {
        callback = shadowNodeListener;
    }

    @Override
    public void setProps(JSONObject jsonObject) throws JSONException {
        props = jsonObject;
        markUpdated();
    }

    @Override
    public JSONObject getProps() {
        return props;
    }

    // ---- tree ----

    @Override
    public ShadowNode getParent() {
        return parent;
    }

    @Override
    public ShadowNode getParentNode() {
        return parent;
    }

    @Override
    public ShadowNode getOwner() {
        return parent;
    }

    @Override
    public void setParentNode(ShadowNode node) {
        parent = node;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public ShadowNode getChildAt(int i) {
        return children.get(i);
    }

    @Override
    public ShadowNode getNodeAt(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public int indexOf(ShadowNode shadowNode) {
        return children.indexOf(shadowNode);
    }

    public int indexOfChild(ShadowNode shadowNode) {
        return children.indexOf(shadowNode);
    }

    @Override
    public int childIndex(ShadowNode shadowNode) {
        return children.indexOf(shadowNode);
    }

    @Override
    public int indexWithin(ShadowNode shadowNode) {
        return shadowNode == null ? -1 : shadowNode.indexOf(this);
    }

    @Override
    public int getIndex() {
        return parent == null ? 0 : parent.indexOf(this);
    }

    @Override
    public boolean hasChild(ShadowNode shadowNode) {
        return children.contains(shadowNode);
    }

    @Override
    public ShadowNode getSiblingAt(int relativeIndex) {
        if (parent == null) {
            return null;
        }
        int index = parent.indexOf(this) + relativeIndex;
        return index >= 0 && index < parent.getChildCount() ? parent.getChildAt(index) : null;
    }

    @Override
    public ShadowNode findNode(int nodeId) {
        if (reactTag == nodeId) {
            return this;
        }
        for (ShadowNode child : children) {
            ShadowNode found = child.findNode(nodeId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public int getDepth() {
        int depth = 0;
        for (ShadowNode node = parent; node != null; node = node.getParent()) {
            depth++;
        }
        return depth;
    }

    /**
     * Puts the child at index i; a child with its own Yoga node also joins this node's Yoga tree,
     * at the place after the Yoga children of the nodes before it.
     */
    @Override
    public void addChildAt(ShadowNode shadowNode, int i) {
        children.add(i, shadowNode);
        shadowNode.setParentNode(this);
        YogaNode childYoga = shadowNode.getYogaNode();
        if (yogaNode != null && childYoga != null) {
            yogaNode.addChildAt(childYoga, yogaIndexOf(i));
        }
        markUpdated();
    }

    private int yogaIndexOf(int childIndex) {
        int index = 0;
        for (int j = 0; j < childIndex; j++) {
            if (children.get(j).getYogaNode() != null) {
                index++;
            }
        }
        return index;
    }

    @Override
    public void insertChild(ShadowNode shadowNode, int i) {
        addChildAt(shadowNode, i);
    }

    public void removeChildAt(int i) {
        ShadowNode removed = children.get(i);
        YogaNode childYoga = removed.getYogaNode();
        if (yogaNode != null && childYoga != null) {
            yogaNode.removeChildAt(yogaIndexOf(i));
        }
        children.remove(i);
        removed.setParentNode(null);
        markUpdated();
    }

    /** Drops the child from this node without touching the child's own state. */
    public void detachChildAt(int i) {
        removeChildAt(i);
    }

    /** Marks the child at index i as updated so the next pass sends it again. */
    public void updateChildAt(int i) {
        children.get(i).onUpdate();
        markUpdated();
    }

    @Override
    public void replaceChild(ShadowNode node, int index) {
        removeChildAt(index);
        addChildAt(node, index);
    }

    @Override
    public void setChildren(List list) {
        while (!children.isEmpty()) {
            removeChildAt(children.size() - 1);
        }
        for (Object child : list) {
            addChildAt((ShadowNode) child, children.size());
        }
    }

    @Override
    public void setChildCount(int count) {
        while (children.size() > count) {
            removeChildAt(children.size() - 1);
        }
    }

    @Override
    public void clear() {
        setChildCount(0);
    }

    @Override
    public List<Integer> getChildTags() {
        List<Integer> tags = new ArrayList<>(children.size());
        for (ShadowNode child : children) {
            tags.add(child.getReactTag());
        }
        return tags;
    }

    @Override
    public List<Integer> getChildIds() {
        return getChildTags();
    }

    /** The children as the registry holds them under this node's child tags. */
    public List<ShadowNode> getChildNodes(ShadowNodeRegistry shadowNodeRegistry) {
        List<ShadowNode> nodes = new ArrayList<>();
        for (Integer tag : getChildTags()) {
            ShadowNode node = shadowNodeRegistry.getNode(tag);
            if (node != null) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    @Override
    public List<ShadowNode> collectChildren(ShadowNodeRegistry shadowNodeRegistry) {
        return getChildNodes(shadowNodeRegistry);
    }

    /** The children in the order they are laid out; the child order unless a node says else. */
    public List<ShadowNode> orderChildrenForLayout(ShadowNodeRegistry registry) {
        return getChildNodes(registry);
    }

    @Override
    public List<ShadowNode> collectDescendants(ShadowNodeRegistry shadowNodeRegistry) {
        List<ShadowNode> nodes = new ArrayList<>();
        for (ShadowNode child : collectChildren(shadowNodeRegistry)) {
            nodes.add(child);
            nodes.addAll(child.collectDescendants(shadowNodeRegistry));
        }
        return nodes;
    }

    // ---- update state ----

    public void markUpdated() {
        updated = true;
        lastUpdateTime = System.currentTimeMillis();
        if (parent instanceof MPLayoutShadowNode) {
            ((MPLayoutShadowNode) parent).markUpdated();
        }
    }

    @Override
    public void onUpdate() {
        markUpdated();
    }

    @Override
    public boolean hasPendingUpdate() {
        return updated;
    }

    public void markUpdateSeen() {
        updated = false;
    }

    /** Tells Yoga that the measured size of this node must be worked out again. */
    public void dirty() {
        if (yogaNode != null && yogaNode.isMeasureDefined()) {
            yogaNode.dirty();
        }
    }

    @Override
    public void markDirty() {
        dirty();
        markUpdated();
    }

    @Override
    public boolean isDirtyFlag() {
        return yogaNode != null && yogaNode.isDirty();
    }

    public void markLayoutValuesDirty() {
        layoutDirty = true;
        markUpdated();
    }

    public void markLayoutDirty() {
        markLayoutValuesDirty();
    }

    @Override
    public void setLayoutDirty(boolean dirty) {
        layoutDirty = dirty;
    }

    @Override
    public boolean needsLayout() {
        return layoutDirty || isDirtyFlag();
    }

    @Override
    public void invalidate() {
        markDirty();
    }

    @Override
    public void recalculate() {
        recalculateStyle();
    }

    /** Called once the props of one update have been set. */
    public void onPropsUpdated() {
    }

    public void onAfterUpdateTransaction() {
        onPropsUpdated();
    }

    /** Called once an update has set the node's props; report collects what went wrong. */
    public void onAfterUpdate(CrashReport report) {
        onAfterUpdateTransaction();
    }

    /** Sends any change the node held back while its props were being set. */
    public void flushPendingUpdate() {
    }

    /** Brings the node's virtual children in line with its props. */
    public void updateVirtualNodes() {
    }

    public void onDropView() {
        attached = false;
    }

    /** Lets go of the custom scroll state kept for this node. */
    public void releaseCustomScroll() {
    }

    public void applyNestedScroll(boolean z) {
    }

    public void setItemPosition(int position) {
        itemPosition = position;
    }

    @Override
    public void onAttached() {
        attached = true;
    }

    @Override
    public void onDetached() {
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public boolean isReady() {
        return nodeContext != null;
    }

    @Override
    public void onClear() {
        clear();
    }

    @Override
    public void onReset() {
        clear();
        cssStyle = null;
        props = null;
    }

    @Override
    public void onAppear() {
    }

    // ---- class and style ----

    public void setCssClassNames(String classNames) {
        cssClassNames = classNames == null ? "" : classNames;
        styleDirty = true;
        markUpdated();
    }

    public void setCssClass(String className) {
        setCssClassNames(className);
    }

    @Override
    public void setClass(String className) {
        setCssClassNames(className);
    }

    @Override
    public String getCssClass() {
        return cssClassNames;
    }

    @Override
    public void setClassPrefix(String clzPrefix) {
        classPrefix = clzPrefix;
    }

    @Override
    public String getClassPrefix() {
        return classPrefix;
    }

    /** Puts the prefix before each of the space-separated class names. */
    public static String prefixCssClasses(String classNames, String prefix) {
        if (classNames == null || prefix == null || prefix.isEmpty()) {
            return classNames;
        }
        StringBuilder builder = new StringBuilder();
        for (String name : classNames.trim().split("\\s+")) {
            if (name.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(prefix).append(name);
        }
        return builder.toString();
    }

    public void setCssInlineStyle(String style) {
        inlineStyle = style == null ? "" : style;
        styleDirty = true;
        markUpdated();
    }

    public void setInlineStyle(String style) {
        setCssInlineStyle(style);
    }

    @Override
    public String getStyle() {
        return inlineStyle;
    }

    @Override
    public void setStyle(String style) {
        setCssInlineStyle(style);
    }

    @Override
    public String getStyleKey() {
        return cssClassNames + ";" + inlineStyle;
    }

    /** Switches the node to the style pass that resolves class and inline style together. */
    public void enableNewStyle() {
        styleDirty = true;
    }

    /** Applies a class or inline style set since the last pass. */
    public void applyPendingStyle() {
        if (styleDirty) {
            recalculateStyle();
        }
    }

    /** Resolves class and inline style again on the next pass and re-applies the result. */
    public void recalculateStyle() {
        styleDirty = false;
        if (cssStyle != null) {
            try {
                applyCssStyle(cssStyle);
            } catch (JSONException e) {
                // a style value of the wrong kind is left out
            }
        }
        markLayoutValuesDirty();
    }

    public void refreshStyle() {
        recalculateStyle();
    }

    @Override
    public void setStyle(JSONObject jsonObject) {
        try {
            applyCssStyle(jsonObject);
        } catch (JSONException e) {
            // a style value of the wrong kind is left out
        }
    }

    /**
     * Takes a resolved style (camel-case keys): the layout keys go to the Yoga node, and the
     * style is kept for the view.
     */
    public void applyCssStyle(JSONObject style) throws JSONException {
        cssStyle = style;
        if (style == null || yogaNode == null) {
            return;
        }
        Iterator<String> keys = style.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                applyLayoutStyle(key, style.get(key));
            } catch (IllegalArgumentException e) {
                // a value with no layout counterpart is left out
            }
        }
        markUpdated();
    }

    private void applyLayoutStyle(String key, Object value) {
        String s = String.valueOf(value);
        switch (key) {
            case "width":
                if ("auto".equals(s)) yogaNode.setWidthAuto();
                else if (isPercent(s)) yogaNode.setWidthPercent(percent(s));
                else yogaNode.setWidth(number(s));
                break;
            case "height":
                if ("auto".equals(s)) yogaNode.setHeightAuto();
                else if (isPercent(s)) yogaNode.setHeightPercent(percent(s));
                else yogaNode.setHeight(number(s));
                break;
            case "minWidth":
                if (isPercent(s)) yogaNode.setMinWidthPercent(percent(s));
                else yogaNode.setMinWidth(number(s));
                break;
            case "minHeight":
                if (isPercent(s)) yogaNode.setMinHeightPercent(percent(s));
                else yogaNode.setMinHeight(number(s));
                break;
            case "maxWidth":
                if (isPercent(s)) yogaNode.setMaxWidthPercent(percent(s));
                else yogaNode.setMaxWidth(number(s));
                break;
            case "maxHeight":
                if (isPercent(s)) yogaNode.setMaxHeightPercent(percent(s));
                else yogaNode.setMaxHeight(number(s));
                break;
            case "flex":
                yogaNode.setFlex(number(s));
                break;
            case "flexGrow":
                yogaNode.setFlexGrow(number(s));
                break;
            case "flexShrink":
                yogaNode.setFlexShrink(number(s));
                break;
            case "flexBasis":
                if ("auto".equals(s)) yogaNode.setFlexBasisAuto();
                else if (isPercent(s)) yogaNode.setFlexBasisPercent(percent(s));
                else yogaNode.setFlexBasis(number(s));
                break;
            case "aspectRatio":
                yogaNode.setAspectRatio(number(s));
                break;
            case "flexDirection":
                yogaNode.setFlexDirection(YogaFlexDirection.valueOf(constant(s)));
                break;
            case "flexWrap":
                yogaNode.setWrap("nowrap".equals(s) ? YogaWrap.NO_WRAP : YogaWrap.valueOf(constant(s)));
                break;
            case "justifyContent":
                yogaNode.setJustifyContent(YogaJustify.valueOf(constant(s)));
                break;
            case "alignItems":
                yogaNode.setAlignItems(YogaAlign.valueOf(constant(s)));
                break;
            case "alignSelf":
                yogaNode.setAlignSelf(YogaAlign.valueOf(constant(s)));
                break;
            case "alignContent":
                yogaNode.setAlignContent(YogaAlign.valueOf(constant(s)));
                break;
            case "position":
                yogaNode.setPositionType(YogaPositionType.valueOf(constant(s)));
                break;
            case "display":
                yogaNode.setDisplay("none".equals(s) ? YogaDisplay.NONE : YogaDisplay.FLEX);
                break;
            case "overflow":
                yogaNode.setOverflow(YogaOverflow.valueOf(constant(s)));
                break;
            case "direction":
                yogaNode.setDirection(YogaDirection.valueOf(constant(s)));
                break;
            default:
                applyEdgeStyle(key, s);
        }
    }

    private static final String[] EDGE_SUFFIXES = {"Left", "Top", "Right", "Bottom", "Start", "End", "Horizontal", "Vertical", ""};

    private void applyEdgeStyle(String key, String s) {
        for (int i = 0; i < EDGE_SUFFIXES.length; i++) {
            YogaEdge edge = YogaEdge.fromInt(i);
            String suffix = EDGE_SUFFIXES[i];
            if (key.equals("margin" + suffix)) {
                if ("auto".equals(s)) yogaNode.setMarginAuto(edge);
                else if (isPercent(s)) yogaNode.setMarginPercent(edge, percent(s));
                else yogaNode.setMargin(edge, number(s));
                generalInsets.setEdge(i, yogaNode.getMargin(edge).value);
                return;
            }
            if (key.equals("padding" + suffix)) {
                if (isPercent(s)) yogaNode.setPaddingPercent(edge, percent(s));
                else yogaNode.setPadding(edge, number(s));
                paddingInsets.setEdge(i, yogaNode.getPadding(edge).value);
                return;
            }
            if (key.equals("border" + suffix + "Width")) {
                yogaNode.setBorder(edge, number(s));
                return;
            }
            if (i < 4 && key.equals(suffix.toLowerCase())) {
                if (isPercent(s)) yogaNode.setPositionPercent(edge, percent(s));
                else yogaNode.setPosition(edge, number(s));
                return;
            }
        }
    }

    private static boolean isPercent(String s) {
        return s.endsWith("%");
    }

    private static float percent(String s) {
        return Float.parseFloat(s.substring(0, s.length() - 1));
    }

    private static float number(String s) {
        return s.endsWith("px") ? Float.parseFloat(s.substring(0, s.length() - 2)) : Float.parseFloat(s);
    }

    /** "space-between" -> "SPACE_BETWEEN", the form of the Yoga enum names. */
    private static String constant(String s) {
        return s.replace('-', '_').toUpperCase();
    }

    /** Adds this node's own layout values to the layout JSON of the node. */
    public void fillLayoutJson(JSONObject layoutJson) throws JSONException {
    }

    /** Writes the node's layout frame into the json. */
    public void writeToJson(JSONObject json) throws JSONException {
        json.put("tag", reactTag);
        json.put("x", layoutX);
        json.put("y", layoutY);
        json.put("width", layoutWidth);
        json.put("height", layoutHeight);
        fillLayoutJson(json);
    }

    // ---- Yoga layout values ----

    @Override
    public YogaNode getYogaNode() {
        return yogaNode;
    }

    @Override
    public boolean isLayoutEnabled() {
        return yogaNode != null;
    }

    @Override
    public void setMeasureFunction(YogaMeasureFunction measureFunction) {
        yogaNode.setMeasureFunction(measureFunction);
    }

    @Override
    public void setBaselineFunction(YogaBaselineFunction baselineFunction) {
        yogaNode.setBaselineFunction(baselineFunction);
    }

    @Override
    public YogaPositionType getPositionType() {
        return yogaNode == null ? YogaPositionType.RELATIVE : yogaNode.getPositionType();
    }

    @Override
    public void setPositionType(YogaPositionType yogaPositionType) {
        yogaNode.setPositionType(yogaPositionType);
    }

    @Override
    public boolean isAbsolutePosition() {
        return getPositionType() == YogaPositionType.ABSOLUTE;
    }

    @Override
    public YogaDirection getDirection() {
        return yogaNode.getLayoutDirection();
    }

    @Override
    public void setDirection(YogaDirection yogaDirection) {
        yogaNode.setDirection(yogaDirection);
    }

    @Override
    public void setAlignItems(YogaAlign yogaAlign) {
        yogaNode.setAlignItems(yogaAlign);
    }

    @Override
    public void setAlignSelf(YogaAlign yogaAlign) {
        yogaNode.setAlignSelf(yogaAlign);
    }

    @Override
    public void setAlignContent(YogaAlign yogaAlign) {
        yogaNode.setAlignContent(yogaAlign);
    }

    @Override
    public void setDisplay(YogaDisplay yogaDisplay) {
        yogaNode.setDisplay(yogaDisplay);
    }

    @Override
    public void setFlexDirection(YogaFlexDirection yogaFlexDirection) {
        yogaNode.setFlexDirection(yogaFlexDirection);
    }

    @Override
    public void setJustifyContent(YogaJustify yogaJustify) {
        yogaNode.setJustifyContent(yogaJustify);
    }

    @Override
    public void setOverflow(YogaOverflow yogaOverflow) {
        yogaNode.setOverflow(yogaOverflow);
    }

    @Override
    public void setWrap(YogaWrap yogaWrap) {
        yogaNode.setWrap(yogaWrap);
    }

    @Override
    public void setFlex(float flex) {
        yogaNode.setFlex(flex);
    }

    @Override
    public void setFlexGrow(float grow) {
        yogaNode.setFlexGrow(grow);
    }

    @Override
    public void setFlexShrink(float shrink) {
        yogaNode.setFlexShrink(shrink);
    }

    @Override
    public void setFlexBasis(float basis) {
        yogaNode.setFlexBasis(basis);
    }

    @Override
    public void setFlexScale(float flexScale) {
        this.flexScale = flexScale;
    }

    @Override
    public void setFlexIndex(int index) {
        flexIndex = index;
    }

    @Override
    public void setAspectRatio(float ratio) {
        yogaNode.setAspectRatio(ratio);
    }

    @Override
    public void setWidthValue(float v) {
        yogaNode.setWidth(v);
    }

    @Override
    public void setSize(float v, float v1) {
        yogaNode.setWidth(v);
        yogaNode.setHeight(v1);
    }

    @Override
    public void setMinWidth(float minWidth) {
        yogaNode.setMinWidth(minWidth);
    }

    @Override
    public void setMinSize(float minWidth, float minHeight) {
        yogaNode.setMinWidth(minWidth);
        yogaNode.setMinHeight(minHeight);
    }

    @Override
    public void setMaxWidth(float width) {
        yogaNode.setMaxWidth(width);
    }

    /** The position of one edge (left, top, ...). */
    @Override
    public void setEdge(int edge, float v) {
        yogaNode.setPosition(YogaEdge.fromInt(edge), v);
    }

    @Override
    public void setRight(float right) {
        yogaNode.setPosition(YogaEdge.RIGHT, right);
    }

    @Override
    public void setBottomEdge(int edge, float bottom) {
        yogaNode.setPosition(YogaEdge.fromInt(edge), bottom);
    }

    @Override
    public float getEdgeValue(int edge) {
        return yogaNode.getPosition(YogaEdge.fromInt(edge)).value;
    }

    @Override
    public YogaValue getEdgeYoga(int edge) {
        return yogaNode.getPosition(YogaEdge.fromInt(edge));
    }

    @Override
    public YogaValue getStartValue() {
        return yogaNode.getPosition(YogaEdge.START);
    }

    @Override
    public void setMarginEdge(int edge, float width) {
        yogaNode.setMargin(YogaEdge.fromInt(edge), width);
        generalInsets.setEdge(edge, width);
    }

    @Override
    public void setMarginBottom(float margin) {
        setMarginEdge(YogaEdge.BOTTOM.intValue(), margin);
    }

    @Override
    public void setPaddingEdge(int edge, float dp) {
        yogaNode.setPadding(YogaEdge.fromInt(edge), dp);
        paddingInsets.setEdge(edge, dp);
    }

    @Override
    public void setPadEdge(int edge, float padEdge) {
        setPaddingEdge(edge, padEdge);
    }

    @Override
    public void setPadding(int i, int i1) {
        setPaddingEdge(i, i1);
    }

    @Override
    public YogaValue getPaddingValue() {
        return yogaNode.getPadding(YogaEdge.START);
    }

    @Override
    public void setBorderEdge(int edge, float dp) {
        yogaNode.setBorder(YogaEdge.fromInt(edge), dp);
    }

    @Override
    public float getBorderEdgeValue(int index) {
        return yogaNode.getBorder(YogaEdge.fromInt(index));
    }

    /** Border width of the edge in the first argument; the style strings are kept for the view. */
    @Override
    public void setBorders(int i, String s, String s1, String s2, String s3) {
        setBorderEdge(i, 0f);
    }

    @Override
    public void setRadius(int edge, float radius) {
        borderRadii[edge] = radius;
    }

    @Override
    public void setBorderRadius(int edge, float radius) {
        setRadius(edge, radius);
    }

    @Override
    public void setGap(float gap) {
        this.gap = gap;
    }

    @Override
    public void setLineHeight(float height) {
        lineHeight = height;
    }

    @Override
    public float getStyleFloat(int prop) {
        return yogaNode.getPosition(YogaEdge.fromInt(prop)).value;
    }

    // ---- other view values ----

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        markUpdated();
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setVisible(boolean b) {
        visible = b;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setEnabled(boolean b) {
        enabled = b;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setFocusable(boolean b) {
        focusable = b;
    }

    @Override
    public void setClip(boolean clip) {
        this.clip = clip;
    }

    @Override
    public boolean isClipped() {
        return clip;
    }

    @Override
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    @Override
    public void setLayer(int layer) {
        this.layer = layer;
    }

    @Override
    public int getZIndex() {
        return zIndex;
    }

    @Override
    public void setSelector(String selector) {
        this.selector = selector;
    }

    @Override
    public void setMark(String mark) {
        this.mark = mark;
    }

    @Override
    public void setAttr(String attr) {
        this.attr = attr;
    }

    @Override
    public void setScrollX(float scrollX) {
        this.scrollX = scrollX;
    }

    @Override
    public void setScrollY(float scrollY) {
        this.scrollY = scrollY;
    }

    @Override
    public void setOffsetX(float x) {
        offsetX = x;
    }

    @Override
    public void setOffsetY(float y) {
        offsetY = y;
    }

    @Override
    public float getScaleX() {
        return 1f;
    }

    @Override
    public float getScaleY() {
        return 1f;
    }

    @Override
    public int getFlags() {
        return kind;
    }

    @Override
    public int getLineIndex() {
        return 0;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public void setShouldNotifyOnLayout(boolean should) {
        shouldNotifyOnLayout = should;
    }

    // ---- layout results ----

    @Override
    public float getLeft() {
        return yogaNode.getLayoutX();
    }

    @Override
    public float getTop() {
        return yogaNode.getLayoutY();
    }

    @Override
    public float getWidth() {
        return yogaNode.getLayoutWidth();
    }

    @Override
    public float getHeight() {
        return yogaNode.getLayoutHeight();
    }

    @Override
    public float getLayoutWidth() {
        return yogaNode.getLayoutWidth();
    }

    @Override
    public float getLayoutHeight() {
        return yogaNode.getLayoutHeight();
    }

    @Override
    public int getMarginStart() {
        return (int) yogaNode.getLayoutMargin(YogaEdge.START);
    }

    @Override
    public int getPaddingStart() {
        return (int) yogaNode.getLayoutPadding(YogaEdge.START);
    }

    @Override
    public int getBorderWidth() {
        return (int) yogaNode.getLayoutBorder(YogaEdge.START);
    }

    @Override
    public boolean hasLayout() {
        return yogaNode != null && yogaNode.hasNewLayout();
    }

    @Override
    public int getLayoutVersion() {
        return layoutVersion;
    }

    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    // ---- layout pass ----

    public void onBeforeLayout(ShadowNodeRegistry shadowNodeRegistry) {
    }

    public void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
    }

    public void onAfterLayout(boolean flag) {
    }

    /** Lays out the tree under this node within the given size and sends the changed frames. */
    @Override
    public boolean layout(float v, float v1, UIViewOperationQueue uiViewOperationQueue, ShadowNodeListener shadowNodeListener) {
        callback = shadowNodeListener;
        yogaNode.calculateLayout(v, v1);
        boolean changed = dispatchUpdates(0, 0, uiViewOperationQueue, null);
        onLayoutDone();
        return changed;
    }

    /**
     * Takes the frame Yoga worked out, at absolute position (x, y) of the parent, and sends it when
     * it changed; then its children. Returns whether this node's frame changed.
     */
    public boolean dispatchUpdates(float x, float y, UIViewOperationQueue uiViewOperationQueue, NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        if (yogaNode == null) {
            return false;
        }
        boolean hasNewLayout = yogaNode.hasNewLayout();
        if (hasNewLayout) {
            yogaNode.markLayoutSeen();
        }
        float absoluteX = x + yogaNode.getLayoutX();
        float absoluteY = y + yogaNode.getLayoutY();
        int newX = Math.round(yogaNode.getLayoutX());
        int newY = Math.round(yogaNode.getLayoutY());
        int newWidth = Math.round(absoluteX + yogaNode.getLayoutWidth()) - Math.round(absoluteX);
        int newHeight = Math.round(absoluteY + yogaNode.getLayoutHeight()) - Math.round(absoluteY);
        boolean changed = newX != layoutX || newY != layoutY || newWidth != layoutWidth || newHeight != layoutHeight;
        layoutX = newX;
        layoutY = newY;
        layoutWidth = newWidth;
        layoutHeight = newHeight;
        if (changed) {
            layoutVersion++;
            uiViewOperationQueue.updateLayout(reactTag, layoutX, layoutY, layoutWidth, layoutHeight, viewClassName);
        }
        if (hasNewLayout || changed) {
            addViewOperations(uiViewOperationQueue);
            for (ShadowNode child : children) {
                if (child instanceof MPLayoutShadowNode) {
                    ((MPLayoutShadowNode) child).dispatchUpdates(absoluteX, absoluteY, uiViewOperationQueue, nativeViewHierarchyOptimizer);
                }
            }
        }
        layoutDirty = false;
        return changed;
    }

    /** Queues the view work that goes with a new layout of this node. */
    public void addViewOperations(UIViewOperationQueue uiViewOperationQueue) {
        collectExtraUpdates(uiViewOperationQueue);
    }

    /** Queues data beyond props and frame that the view needs. */
    public void collectExtraUpdates(UIViewOperationQueue uiViewOperationQueue) {
    }

    @Override
    public void applyTo(UIViewOperationQueue uiViewOperationQueue) {
        addViewOperations(uiViewOperationQueue);
    }

    /**
     * Lays out nodeToApplyLayout at absoluteLeft: its frame is taken from its Yoga node and
     * marked as a change to send.
     */
    public void applyLayout(MPLayoutShadowNode nodeToApplyLayout, int absoluteLeft) {
        nodeToApplyLayout.layoutX = absoluteLeft;
        nodeToApplyLayout.markLayoutValuesDirty();
    }

    @Override
    public void onLayoutDone() {
        onAfterLayout(true);
    }

    @Override
    public void onLayout() {
        onLayoutDone();
    }
}
