/*
 * Receives decoded linear-gradient properties for the shadow-node side and deliberately drops
 * them. onUpdateSelfProperty hands each property index and its BinReader to
 * PropVisitorAcceptIndex.accept with this node as the visitor. Every visit method is empty, so no
 * gradient value is stored or affects the node.
 */
package com.meituan.android.recce.views.linear_gradient;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.linear_gradient.props.gens.PropVisitor;
import com.meituan.android.recce.views.linear_gradient.props.gens.PropVisitorAcceptIndex;
import com.meituan.robust.ChangeQuickRedirect;

public class RecceLinearGradientShadowNode extends RecceShadowNodeImpl implements
        PropVisitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6436159509591622634L);
    }

    @Override
    public boolean onUpdateSelfProperty(int index, BinReader reader) {
        // The view argument is null because a shadow node has no view, and none of the visit
        // methods below read it. The boolean result is whatever accept reports for this index.
        return PropVisitorAcceptIndex.accept(index, null, reader, this);
    }

    // A. PROP VISITOR ============================================================================

    @Override
    public void visitColors(View view, int[] colors) {
        // do nothing
    }

    @Override
    public void visitStartPoint(View view, double[] ary) {
        // do nothing
    }

    @Override
    public void visitEndPoint(View view, double[] ary) {
        // do nothing
    }

    @Override
    public void visitLocations(View view, double[] ary) {
        // do nothing
    }

    @Override
    public void visitUseAngle(View view, boolean value) {
        // do nothing
    }

    @Override
    public void visitAngleCenter(View view, double[] ary) {
        // do nothing
    }

    @Override
    public void visitAngle(View view, double value) {
        // do nothing
    }
}
