package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

/**
 * One callback per property, in the order of PropVisitorAcceptIndex.props. Properties that carry
 * a value receive it already decoded.
 */
public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitColors(T view, int[] colors);

    void visitStartPoint(T view, double[] startPoint);

    void visitEndPoint(T view, double[] endPoint);

    void visitLocations(T view, double[] locations);

    void visitUseAngle(T view, boolean useAngle);

    void visitAngleCenter(T view, double[] angleCenter);

    void visitAngle(T view, double angle);
}
