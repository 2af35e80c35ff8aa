/*
 * Receives decoded image view properties through one callback per property. Properties that carry
 * a value also pass the decoded bool or float.
 */
package com.meituan.android.recce.views.image.props.gens;

import android.view.View;

public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitOnLoad(T view);

    void visitOnError(T view);

    void visitNeedAutoMirroredInRTL(T view, boolean needAutoMirroredInRTL);

    void visitOnLoadStart(T view);

    void visitBlurRadius(T view, float blurRadius);
}
