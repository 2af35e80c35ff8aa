package com.meituan.android.recce.views.text.props.gens;

import android.view.View;

/**
 * One callback per property, in the order of PropVisitorAcceptIndex.props. Properties that carry
 * a value receive it already decoded.
 */
public interface PropVisitor<T extends View> {

    void recceOnAfterUpdateTransaction(T view);

    void visitAllowFontScaling(T view, boolean allowFontScaling);

    void visitMaxFontSizeMultiplier(T view, float maxFontSizeMultiplier);

    void visitAdjustsFontSizeToFit(T view, boolean adjustsFontSizeToFit);

    void visitTextShadowOffset(T view, double[] textShadowOffset);

    void visitFontVariant(T view, int fontVariant);

    void visitSelectable(T view, boolean selectable);
}
