package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

/**
 * One callback per property, in the order of PropVisitorAcceptIndex.props. Properties that carry
 * a value receive it already decoded.
 */
public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitSnapToAlignment(T view, int snapToAlignment);

    void visitSnapToOffsets(T view, String snapToOffsets);

    void visitMaintainVisibleContentPosition(T view, String maintainVisibleContentPosition);

    void visitAlwaysBounceHorizontal(T view, boolean alwaysBounceHorizontal);

    void visitAlwaysBounceVertical(T view, boolean alwaysBounceVertical);

    void visitMaximumZoomScale(T view, float maximumZoomScale);

    void visitAutomaticallyAdjustContentInsets(T view, boolean automaticallyAdjustContentInsets);

    void visitBounces(T view, boolean bounces);

    void visitBouncesZoom(T view, boolean bouncesZoom);

    void visitCanCancelContentTouches(T view, boolean canCancelContentTouches);

    void visitCenterContent(T view, boolean centerContent);

    void visitContentInset(T view, String contentInset);

    void visitContentInsetAdjustmentBehavior(T view, int contentInsetAdjustmentBehavior);

    void visitObsoleteContentOffset(T view, String obsoleteContentOffset);

    void visitDirectionalLockEnabled(T view, boolean directionalLockEnabled);

    void visitIndicatorStyle(T view, int indicatorStyle);

    void visitPinchGestureEnabled(T view, boolean pinchGestureEnabled);

    void visitScrollEventThrottle(T view, int scrollEventThrottle);

    void visitScrollIndicatorInsets(T view, String scrollIndicatorInsets);

    void visitScrollsToTop(T view, boolean scrollsToTop);

    void visitZoomScale(T view, float zoomScale);

    void visitEndFillColor(T view, int endFillColor);

    void visitNestedScrollEnabled(T view, boolean nestedScrollEnabled);

    void visitRemoveClippedSubviews(T view, boolean removeClippedSubviews);

    void visitOnMomentumScrollBegin(T view);

    void visitOnMomentumScrollEnd(T view);

    void visitOnScroll(T view);

    void visitOnScrollBeginDrag(T view);

    void visitOnScrollEndDrag(T view);

    void visitOnScrollToTop(T view);

    void visitScrollTo(T view, String scrollTo);

    void visitScrollToEnd(T view, String scrollToEnd);

    void visitFlashScrollIndicators(T view, boolean flashScrollIndicators);

    void visitContentOffset(T view, double[] contentOffset);
}
