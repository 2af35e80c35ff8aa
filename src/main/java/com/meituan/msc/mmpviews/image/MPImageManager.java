package com.meituan.msc.mmpviews.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.lib.interfaces.IFileModule;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;

/**
 * View manager for "MSCImage": each view is an MPRoundImageView that loads its src once it is on
 * screen, sized by an MPImageShadowNode. Paths without a scheme are the app's files, resolved by
 * fileModule when the image loads.
 */
public class MPImageManager extends MPShellDelegateViewManager<MPRoundImageView, MPLayoutShadowNode> {
    public static final String VIEW_NAME = "MSCImage";

    public final IFileModule fileModule;

    public MPImageManager(Context context, IFileModule fileModule) {
        this.fileModule = fileModule;
    }

    /**
     * The source an image is loaded from: the page's source without surrounding blanks. Urls
     * with a scheme and data: uris load as they are; any other source is a path of the app's files
     * that the file module resolves on load.
     */
    public static String resolveImageUrl(Context context, String source) {
        return TextUtils.isEmpty(source) ? source : source.trim();
    }

    @Override
    public String getName() {
        return VIEW_NAME;
    }

    @Override
    public View createView(MSCContext context) {
        MPRoundImageView view = new MPRoundImageView(context);
        view.setFileModule(fileModule);
        return view;
    }

    @ReactProp(name = "src")
    public void setSource(MPRoundImageView view, String source) {
        view.setSource(resolveImageUrl(view.getContext(), source));
    }

    @ReactProp(name = "placeholder")
    public void setPlaceHolder(MPRoundImageView view, String placeholder) {
        if (!TextUtils.isEmpty(placeholder)) {
            view.setPlaceHolder(resolveImageUrl(view.getContext(), placeholder));
        }
    }

    @ReactProp(name = "webp")
    public void setTransformToWebp(MPRoundImageView view, Dynamic webp) {
        if (webp != null) {
            view.setTransformToWebp(MSCViewUtil.toBoolean(webp));
        }
    }

    @Override
    public void onDropViewInstance(MPRoundImageView view) {
        view.release();
    }

    @Override
    public ShadowNode createShadowNodeInstance() {
        return new MPImageShadowNode();
    }

    @Override
    public Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPImageShadowNode.class;
    }
}
