package com.meituan.android.recce.views.base.shadow;

import android.support.annotation.Nullable;

import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaValue;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.RecceNativeViewHierarchyOptimizer;
import com.meituan.android.recce.views.base.message.RecceUIViewOperationQueue;
import com.meituan.android.recce.views.base.uimanager.NativeKind;

/**
 * Shadow node of the Recce view tree: holds a view's layout (Yoga) state, its shadow children and
 * its native-view parent/children; RecceShadowNodeImpl is the implementation.
 */
public interface RecceShadowNode<T extends RecceShadowNode> {
    void setLocalData(Object data);
    void onBeforeLayout(@Nullable RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer);
    boolean onUpdateSelfProperty(int index, BinReader reader);
    void onCollectExtraUpdates(RecceUIViewOperationQueue uiViewOperationQueue);
    void onAfterUpdateTransaction();
    boolean isYogaLeafNode();
    String getViewClass();
    boolean hasUpdates();
    void markUpdateSeen();
    void markUpdated();
    boolean hasUnseenUpdates();
    void dirty();
    boolean isDirty();
    void addChildAt(T child, int i);
    T removeChildAt(int i);
    int getChildCount();
    T getChildAt(int i);
    int indexOf(T child);
    void removeAndDisposeAllChildren();
    boolean dispatchUpdates(float absoluteX, float absoluteY, RecceUIViewOperationQueue uiViewOperationQueue, @Nullable RecceNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer);
    int getReactTag();
    void setReactTag(int reactTag);
    int getRootTag();
    void setRootTag(int rootTag);
    void setViewClassName(String viewClassName);
    T getParent();
    T getLayoutParent();
    void setLayoutParent(@Nullable T layoutParent);
    RecceContext2 getThemedContext();
    void setThemedContext(RecceContext2 themedContext);
    boolean shouldNotifyOnLayout();
    void calculateLayout();
    void calculateLayout(float width, float height);
    boolean hasNewLayout();
    void markLayoutSeen();
    boolean isVirtual();
    boolean isVirtualAnchor();
    void addNativeChildAt(T nativeChild, int nativeIndex);
    T removeNativeChildAt(int i);
    void removeAllNativeChildren();
    int getNativeChildCount();
    int indexOfNativeChild(T nativeChild);
    T getNativeParent();
    void setIsLayoutOnly(boolean isLayoutOnly);
    boolean isLayoutOnly();
    NativeKind getNativeKind();
    int getTotalNativeChildren();
    boolean hoistNativeChildren();
    boolean isDescendantOf(T ancestorNode);
    int getNativeOffsetForChild(T child);
    float getLayoutX();
    float getLayoutY();
    float getLayoutWidth();
    float getLayoutHeight();
    int getScreenX();
    int getScreenY();
    int getScreenWidth();
    int getScreenHeight();
    YogaDirection getLayoutDirection();
    void setLayoutDirection(YogaDirection direction);
    YogaValue getStyleWidth();
    void setStyleWidth(float widthPx);
    YogaValue getStyleHeight();
    void setStyleHeight(float heightPx);
    float getPadding(int spacingType);
    void setDefaultPadding(int spacingType, float value);
    void setPadding(int spacingType, float value);
    void setPaddingPercent(int spacingType, float percent);
    void setMeasureFunction(YogaMeasureFunction measureFunction);
    boolean isMeasureDefined();
    String getHierarchyInfo();
    void dispose();
    void setMeasureSpecs(int mWidthMeasureSpec, int mHeightMeasureSpec);
    Integer getWidthMeasureSpec();
    Integer getHeightMeasureSpec();
    Iterable<? extends RecceShadowNode> calculateLayoutOnChildren();
    YogaValue getTop();
    YogaValue getLeft();
    YogaValue getMarginBottom();
    YogaValue getMarginRight();
}
