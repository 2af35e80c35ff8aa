/*
 * Exposes a native "RichText" view to React Native, reusing the framework's text machinery.
 * ReactTextShadowNode handles text layout and delivers each result as a ReactTextUpdate through
 * updateExtraData, which then pushes it into the RichTextView. After every prop transaction, the
 * ellipsize setting is recomputed from the line limit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextAnchorViewManager;
import com.facebook.react.views.text.ReactTextShadowNode;
import com.facebook.react.views.text.ReactTextUpdate;
import com.facebook.react.views.text.TextInlineImageSpan;
import com.meituan.android.paladin.Paladin;

public class WMBRichTextViewManager extends ReactTextAnchorViewManager<RichTextView, ReactTextShadowNode> {

    static {
        Paladin.record(724372632234419219L);
    }

    /*
     * 基于React Native ReactTextViewManager实现
     * */
    @Override
    public String getName() {
        // React Native components refer to this view by this name.
        return "RichText";
    }

    @Override
    public RichTextView createViewInstance(ThemedReactContext reactContext) {
        return new RichTextView(reactContext);
    }

    /**
     * The text prop is accepted but ignored, because the rendered content arrives through
     * updateExtraData instead.
     */
    @ReactProp(name = "text")
    public void setText(RichTextView view, String text) {
        // Do nothing
    }

    @Override
    public void updateExtraData(RichTextView view, Object extraData) {
        // This assumes the shadow node always supplies a ReactTextUpdate; any other object would
        // fail the cast.
        ReactTextUpdate vipTextExtra = (ReactTextUpdate)extraData;
        // Inline image spans in a() are refreshed against the view only when c() is true, and
        // always before the text is set.
        if (vipTextExtra.c()) {
            TextInlineImageSpan.possiblyUpdateInlineImageSpans(vipTextExtra.a(), view);
        }
        view.setText(vipTextExtra);
    }

    @Override
    public ReactTextShadowNode createShadowNodeInstance() {
        return new ReactTextShadowNode();
    }

    @Override
    public Class<ReactTextShadowNode> getShadowNodeClass() {
        return ReactTextShadowNode.class;
    }

    @Override
    public void onAfterUpdateTransaction(RichTextView view) {
        // The base class applies its pending props first, so numberOfLines and ellipsizeLocation
        // are current when they are read below.
        super.onAfterUpdateTransaction(view);
        // When numberOfLines equals Integer.MAX_VALUE, ellipsizing is switched off. Any other
        // count, such as 2, truncates at ellipsizeLocation.
        view.setEllipsize(view.numberOfLines == Integer.MAX_VALUE ? null : view.ellipsizeLocation);
    }
}
