/*
 * Declares the module named RCTTextInlineImage, which has shadow nodes but no native view.
 * Construction runs PicassoDioInitializer.init with the given context. b reports
 * RNGlideBasedTextInlineImageShadowNode as the node class, and d builds a new instance of it
 * through createShadowNode. a(MSCContext) throws, and a(View, Object) ignores its arguments.
 */
package com.meituan.msc.views.glidesupport;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.picassohelper.PicassoDioInitializer;
import com.meituan.msc.jse.module.annotations.ReactModule;
import com.meituan.msc.uimanager.BaseViewManager;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The module name comes from NAME, the same string a() returns.
 */
@ReactModule(name = RNGlideBasedTextInlineImageViewManager.NAME)
public class RNGlideBasedTextInlineImageViewManager extends BaseViewManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4602955862618889983L);
    }

    /**
     * The exception message in a(MSCContext) spells this text out literally, so renaming it means
     * changing both.
     */
    public static final String NAME = "RCTTextInlineImage";

    /**
     * Private, so only code in this class can create an instance. Unless a patch replaces the
     * body, the Picasso initializer runs once per instance.
     */
    private RNGlideBasedTextInlineImageViewManager(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = RNGlideBasedTextInlineImageViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e4c453b8aed9282e15de60b07f7ab028", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e4c453b8aed9282e15de60b07f7ab028");
            return;
        }

        PicassoDioInitializer.init(context);
    }

    /**
     * Returns NAME unless a registered patch supplies another value.
     */
    @Override
    public final String a() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RNGlideBasedTextInlineImageViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "67d48562d2710838b36303179f4df04d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "67d48562d2710838b36303179f4df04d");
        }

        return NAME;
    }

    /**
     * Each call returns a fresh node from createShadowNode, whose type matches the class that b
     * returns.
     */
    @Override
    public final ShadowNode d() {
        return createShadowNode();
    }

    /**
     * Must stay consistent with the type that createShadowNode instantiates.
     */
    @Override
    public final Class<RNGlideBasedTextInlineImageShadowNode> b() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RNGlideBasedTextInlineImageViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72ede839d41537715f4b9854e634fd7a", 4611686018427387904L)) {
            return (Class<RNGlideBasedTextInlineImageShadowNode>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72ede839d41537715f4b9854e634fd7a");
        }

        return RNGlideBasedTextInlineImageShadowNode.class;
    }

    private RNGlideBasedTextInlineImageShadowNode createShadowNode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RNGlideBasedTextInlineImageViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e2cdfa68b774c421064e58039d4bc32b", 4611686018427387904L)) {
            return (RNGlideBasedTextInlineImageShadowNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e2cdfa68b774c421064e58039d4bc32b");
        }

        return new RNGlideBasedTextInlineImageShadowNode();
    }

    /**
     * Because a(MSCContext) never produces a view, no root view or extra data for this module is
     * ever applied.
     */
    @Override
    public final void a(View root, Object extraData) {
        // DO NOTHING
    }

    /**
     * Every unpatched call throws IllegalStateException, so this module must never be asked for a
     * view.
     */
    @Override
    public final View a(MSCContext reactContext) {
        Object[] objArr = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = RNGlideBasedTextInlineImageViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ce49d3132edd5b161b8cea5cf9504ddb", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ce49d3132edd5b161b8cea5cf9504ddb");
        }

        throw new IllegalStateException("RCTTextInlineImage doesn't map into a native view");
    }

}
