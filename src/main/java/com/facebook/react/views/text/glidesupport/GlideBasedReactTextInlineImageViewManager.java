/*
 * Registers the RCTTextInlineImage component. It supplies GlideBasedReactTextInlineImageShadowNode
 * instances for layout and never creates a native view. The constructor runs
 * PicassoDioInitializer.init with its context.
 */
package com.facebook.react.views.text.glidesupport;

import android.content.Context;
import android.view.View;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.an;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.picassohelper.PicassoDioInitializer;

@ReactModule(name = GlideBasedReactTextInlineImageViewManager.REACT_CLASS)
public class GlideBasedReactTextInlineImageViewManager extends ViewManager<View, GlideBasedReactTextInlineImageShadowNode> {

    static {
        Paladin.record(-8582818047758134213L);
    }

    protected static final String REACT_CLASS = "RCTTextInlineImage";

    public GlideBasedReactTextInlineImageViewManager(Context context){
        PicassoDioInitializer.init(context);
    }

    @Override
    public View createViewInstance(an context) {
        // Inline images exist only as spans inside their parent text, so a request for a
        // standalone view is an error.
        throw new IllegalStateException("RCTTextInlineImage doesn't map into a native view");
    }

    @Override
    public GlideBasedReactTextInlineImageShadowNode createShadowNodeInstance() {
        return new GlideBasedReactTextInlineImageShadowNode();
    }

    @Override
    public Class<GlideBasedReactTextInlineImageShadowNode> getShadowNodeClass() {
        return GlideBasedReactTextInlineImageShadowNode.class;
    }

    @Override
    public void updateExtraData(View root, Object extraData) {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
