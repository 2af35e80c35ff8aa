/*
 * Shadow-node counterpart of the image manager. During layout it reads image properties through
 * the same index dispatcher, but passes no view; the visit methods it declares are empty.
 */
package com.meituan.android.recce.views.image;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.image.props.gens.PropVisitor;
import com.meituan.android.recce.views.image.props.gens.PropVisitorAcceptIndex;

public class RecceImageShadowNode extends RecceShadowNodeImpl implements PropVisitor {

    static {
        Paladin.record(239064887869121057L);
    }

    @Override
    public void visitOnLoad(View view) {

    }

    @Override
    public void visitOnError(View view) {

    }

    @Override
    public void visitNeedAutoMirroredInRTL(View view, boolean needAutoMirrored) {

    }

    @Override
    public void visitOnLoadStart(View view) {

    }

    @Override
    public void visitBlurRadius(View view, float radius) {

    }

    @Override
    public boolean onUpdateSelfProperty(int index, BinReader bin) {
        // Passes null as the view because a shadow node has none; the visit methods declared here
        // ignore their view argument.
        return PropVisitorAcceptIndex.accept(index, null, bin, this);
    }
}
