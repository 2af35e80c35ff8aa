/*
 * Creates and configures native web views for the Recce view layer. Views come from a static
 * factory that can be swapped at runtime, and each is paired with the shadow node class below.
 * Binary property updates are routed by index through the generated table and come back into the
 * visit methods here. URL and HTML values go straight onto the view, while the error and load-end
 * props install callbacks that dispatch events to the view with ids 1001 and 1002. After each
 * update transaction the view's own hook runs once the base class has finished.
 */
package com.meituan.android.recce.views.web;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceViewGroupManager;
import com.meituan.android.recce.views.web.props.gens.PropVisitor;
import com.meituan.android.recce.views.web.props.gens.PropVisitorAcceptIndex;

public class RecceWebViewManager extends AbstractRecceViewGroupManager<RecceWebViewImpl> implements PropVisitor<RecceWebViewImpl> {
    public static String TAG = "RecceWebView";

    public static final String RECCE_CLASS = "WebView";

    /**
     * Shared by every manager instance; replacing it changes only views created afterwards, since
     * views already built keep whatever the old factory returned.
     */
    public static IRecceWebViewFactory mViewFactory = new DefaultWebViewFactory();

    static {
        Paladin.record(6340929436336974979L);
    }

    public static void setViewFactory(IRecceWebViewFactory factory) {
        mViewFactory = factory;
    }

    @Override
    @NonNull
    public RecceWebViewImpl createViewInstance(@NonNull RecceContext2 context) {
        return mViewFactory.createRecceWebViewInstance(context);
    }

    @Override
    @NonNull
    public String getName() {
        return RECCE_CLASS;
    }

    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        return new RecceWebViewShadowNode();
    }

    @Override
    public Class<? extends RecceShadowNodeImpl> getShadowNodeClass() {
        return RecceWebViewShadowNode.class;
    }

    @Override
    public boolean onUpdateSelfProperty(@NonNull final View viewGroup, final int index, BinReader reader) {
        // Decodes one property from the binary stream by its index; yields false for indices
        // outside the generated table (for example 1003), so the caller knows this manager did not
        // handle it.
        return PropVisitorAcceptIndex.accept(index, viewGroup, reader, this);
    }

    @Override
    public void visitUrl(final RecceWebViewImpl view, final String urlValue) {
        view.setUrl(urlValue);
    }

    @Override
    public void visitHtml(final RecceWebViewImpl view, final String html) {
        view.setHTML(html);
    }

    @Override
    public void visitOnError(final RecceWebViewImpl view) {
        // On failure the error value is sent as an onError event first, and only then are the web
        // view's children removed.
        view.setOnError(s -> {
            RecceUIManagerUtils.getRecceEventDispatcher(view)
                    .dispatchToView(
                            RecceEventFactory.createEvent(view.getId(), 1001, "onError", s));
            view.removeAllViews();
        });
    }

    @Override
    public void visitOnLoadEnd(final RecceWebViewImpl view) {
        // The load-end event carries no payload beyond the view id and event id.
        view.setOnLoadEnd(() -> RecceUIManagerUtils.getRecceEventDispatcher(view)
                .dispatchToView(
                        RecceEventFactory.createEvent(view.getId(), 1002, "onLoadEnd")));
    }

    @Override
    public void visitScrollEnabled(RecceWebViewImpl view, boolean flag) {
        // The base class handles the flag first, then the web view applies it to its own
        // scrolling.
        super.visitScrollEnabled(view, flag);
        view.setScrollEnabled(flag);
    }

    @Override
    public void recceOnAfterUpdateTransaction(@NonNull RecceWebViewImpl view) {
        // Base transaction work finishes before the view reacts to the completed batch of prop
        // changes.
        super.recceOnAfterUpdateTransaction(view);
        view.onAfterUpdateTransaction();
    }

}
