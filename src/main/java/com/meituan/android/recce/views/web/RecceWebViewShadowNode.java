/*
 * Shadow-side counterpart of the web view that decodes the same indexed properties but acts on
 * none of them. It passes a null view into the generated table, so every visit method here
 * receives null and does nothing with it.
 */
package com.meituan.android.recce.views.web;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.web.props.gens.PropVisitor;
import com.meituan.android.recce.views.web.props.gens.PropVisitorAcceptIndex;

public class RecceWebViewShadowNode extends RecceShadowNodeImpl implements PropVisitor<View> {
    static {
        Paladin.record(2633598645880927932L);
    }

    @Override
    public boolean onUpdateSelfProperty(final int index, BinReader reader) {
        // Dispatch still runs so each property's payload is read off the reader; for a URL,
        // Url.accept consumes the string even though visitUrl ignores it.
        return PropVisitorAcceptIndex.accept(index, null, reader, this);
    }

    @Override
    public void visitOnError(View view) {

    }

    @Override
    public void visitOnLoadEnd(View view) {

    }

    @Override
    public void visitUrl(View view, String url) {

    }
}
