package com.meituan.android.recce.views.web.props.gens;

import android.view.View;

/**
 * One callback per property, in the order of PropVisitorAcceptIndex.props. Properties that carry
 * a value receive it already decoded.
 */
public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitUrl(T view, String url);

    void visitOnError(T view);

    void visitOnLoadEnd(T view);
}
