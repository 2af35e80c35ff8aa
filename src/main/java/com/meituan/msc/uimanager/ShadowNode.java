package com.meituan.msc.uimanager;

import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaOverflow;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.YogaWrap;
import com.meituan.android.recce.views.base.uimanager.NativeKind;
import com.facebook.yoga.YogaValue;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A node of the shadow tree: the layout-side twin of a native view. It knows its place in the
 * tree (parent, children, index, depth), its names and tags, its yoga layout values and style,
 * and takes part in layout and in applying updates to the views.
 */
public interface ShadowNode {
    ShadowNode getParent();
    int getChildCount();
    ShadowNode getChildAt(int i);
    int getNodeId();
    String getNodeName();
    String getNodeType();
    String getNodeTag();
    String getNodeKey();
    boolean isAbsolutePosition();
    YogaPositionType getPositionType();
    String getText();
    void markDirty();
    int getDepth();
    ShadowNode getParentNode();
    MSCContext getContext();
    boolean isLayoutEnabled();
    boolean isVirtualNode();
    void onUpdate();
    boolean isHidden();
    void onClear();
    void onReset();
    boolean isTextNode();
    int getIndex();
    ShadowNode getOwner();
    boolean isRoot();
    int getZIndex();
    String getEventName();
    float getLeft();
    float getTop();
    float getWidth();
    float getHeight();
    int getMarginStart();
    int getPaddingStart();
    int getBorderWidth();
    int getFlags();
    int indexOf(ShadowNode shadowNode);
    List<ShadowNode> collectChildren(ShadowNodeRegistry shadowNodeRegistry);
    void clear();
    void setWidthValue(float v);
    void setSize(float v, float v1);
    void setEdge(int edge, float v);
    void setPadding(int i, int i1);
    void setBorders(int i, String s, String s1, String s2, String s3);
    void setAlignItems(YogaAlign yogaAlign);
    void setDirection(YogaDirection yogaDirection);
    void setDisplay(YogaDisplay yogaDisplay);
    void setFlexDirection(YogaFlexDirection yogaFlexDirection);
    void setJustifyContent(YogaJustify yogaJustify);
    void setOverflow(YogaOverflow yogaOverflow);
    void setPositionType(YogaPositionType yogaPositionType);
    void setWrap(YogaWrap yogaWrap);
    void setMeasureFunction(com.facebook.yoga.YogaMeasureFunction measureFunction);
    void setBaselineFunction(com.facebook.yoga.YogaBaselineFunction baselineFunction);
    void applyTo(UIViewOperationQueue uiViewOperationQueue);
    void addChildAt(ShadowNode shadowNode, int i);
    void setPayload(EventPayload eventPayload);
    void setContext(MSCContext mscContext);
    void setCallback(ShadowNodeListener shadowNodeListener);
    void setTag(Object o);
    void setName(String s);
    void setChildren(List list);
    void setProps(JSONObject jsonObject) throws JSONException;
    void setEnabled(boolean b);
    boolean layout(float v, float v1, UIViewOperationQueue uiViewOperationQueue, ShadowNodeListener shadowNodeListener);
    YogaDirection getDirection();
    YogaValue getStartValue();
    void onLayoutDone();
    YogaValue getPaddingValue();
    void onAttached();
    void onDetached();
    boolean isAttached();
    Integer getRootTag();
    Integer getScreenTag();
    List<Integer> getChildIds();
    ShadowNode getRootNode();
    int getLayoutVersion();
    long getLastUpdateTime();
    boolean hasPendingUpdate();
    com.facebook.yoga.YogaNode getYogaNode();
    boolean isReady();
    boolean isVisible();
    boolean isClipped();
    String getViewClass();
    boolean isImage();
    float getScaleX();
    float getScaleY();
    List<ShadowNode> collectDescendants(ShadowNodeRegistry shadowNodeRegistry);
    void recalculate();
    void setMinWidth(float minWidth);
    void setMinSize(float minWidth, float minHeight);
    void setBorderEdge(int edge, float dp);
    void setAlignSelf(YogaAlign yogaAlign);
    void setParentNode(ShadowNode node);
    void insertChild(ShadowNode shadowNode, int i);
    void setId(String s);
    void setStyle(JSONObject jsonObject);
    void setVisible(boolean b);
    int indexWithin(ShadowNode shadowNode);
    void setMaxWidth(float width);
    void setMarginEdge(int edge, float width);
    void setAlignContent(YogaAlign yogaAlign);
    void replaceChild(ShadowNode node, int index);
    void setClass(String className);
    void setHidden(boolean hidden);
    void setFlexBasis(float basis);
    void setPaddingEdge(int edge, float dp);
    void setAttr(String attr);
    void setFocusable(boolean b);
    boolean hasChild(ShadowNode shadowNode);
    void setChildCount(int count);
    int childIndex(ShadowNode shadowNode);
    void setLineHeight(float height);
    void setFlexIndex(int index);
    void setRadius(int edge, float radius);
    void setSelector(String selector);
    void setClip(boolean clip);
    List<Integer> getChildTags();
    void setAspectRatio(float ratio);
    void setPadEdge(int edge, float padEdge);
    void setMark(String mark);
    void setLayoutDirty(boolean dirty);
    ShadowNode getNodeAt(int index);
    void setRight(float right);
    void setBottomEdge(int edge, float bottom);
    ShadowNode findNode(int nodeId);
    void setGap(float gap);
    void setBorderRadius(int edge, float radius);
    void setOpacity(float opacity);
    void setLayer(int layer);
    boolean isEnabled();
    void onAppear();
    void setMarginBottom(float margin);
    NativeKind getNativeKind();
    void setOffsetX(float x);
    void setKind(int kind);
    ShadowNode getSiblingAt(int relativeIndex);
    JSONObject getProps();
    void setOffsetY(float y);
    float getEdgeValue(int edge);
    void setScrollX(float scrollX);
    float getStyleFloat(int prop);
    void setScrollY(float scrollY);
    float getBorderEdgeValue(int index);
    void setFlexScale(float flexScale);
    YogaValue getEdgeYoga(int edge);
    String getCssClass();
    String getStyleKey();
    boolean hasLayout();
    void setClassPrefix(String clzPrefix);
    void setFlex(float flex);
    void setFlexGrow(float grow);
    void setFlexShrink(float shrink);
    void setShouldNotifyOnLayout(boolean should);
    void onLayout();
    boolean needsLayout();
    void invalidate();
    boolean isDirtyFlag();
    int getLineIndex();
    boolean isInline();

    // Members the callers use that a wrapper over cached data (WxsWrappedShadowNode) cannot
    // answer; nodes that hold layout and style give their own.

    /** The view tag of this node; the same number as its node id. */
    default int getReactTag() {
        return getNodeId();
    }

    default int getTag() {
        return getReactTag();
    }

    default int getViewTag() {
        return getReactTag();
    }

    default String getId() {
        return null;
    }

    default String getViewName() {
        return getNodeName();
    }

    default String getViewClassName() {
        return getViewClass();
    }

    default String getNativeClass() {
        return getViewClass();
    }

    default String getComponentName() {
        return getNodeName();
    }

    default String getComponentPath() {
        return null;
    }

    default String getClassName() {
        return getCssClass();
    }

    default String getClassNames() {
        return getCssClass();
    }

    default String getClassAttribute() {
        return getCssClass();
    }

    default String getClassPrefix() {
        return null;
    }

    default void setClassName(String className) {
        setClass(className);
    }

    default String getElementId() {
        return null;
    }

    default String getStyle() {
        return null;
    }

    default void setStyle(String style) {
    }

    default String getWxsStyle() {
        return "";
    }

    default boolean supportsNodeLevelStyle() {
        return false;
    }

    default String getLabelText() {
        return getText();
    }

    default String getCacheKey() {
        return null;
    }

    default boolean isPage() {
        return false;
    }

    default int getOverlayMode() {
        return 0;
    }

    default float getLayoutWidth() {
        return getWidth();
    }

    default float getLayoutHeight() {
        return getHeight();
    }

    default float getLayoutY() {
        return getTop();
    }

    default Integer getWidthMeasureSpec() {
        return null;
    }

    default Integer getHeightMeasureSpec() {
        return null;
    }

    /** Handle of the native CSS node of this node; 0 when it has none. */
    default long getCssNode() {
        return 0L;
    }

    default long getCssNodeHandle() {
        return getCssNode();
    }

    default Object getLayoutInfo() {
        return null;
    }

    default Object getStyleInfo() {
        return null;
    }

    default void markDirty(boolean recursive) {
        markDirty();
    }

    default void setNeedsLayout(boolean needsLayout) {
        if (needsLayout) {
            markDirty();
        }
    }

    default void setNeedsUpdate(boolean needsUpdate) {
        if (needsUpdate) {
            onUpdate();
        }
    }

    /** Measures the node within the given width and height; returns {width, height}. */
    default int[] measure(int width, int height) {
        return new int[]{(int) getWidth(), (int) getHeight()};
    }

    /** Takes the properties of one update. */
    default void updateProperties(EventPayload payload) {
        setPayload(payload);
    }
}
