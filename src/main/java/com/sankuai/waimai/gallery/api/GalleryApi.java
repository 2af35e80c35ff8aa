/*
 * Static entry point that keeps a host-supplied factory and builds the image processor and dialog
 * provider from it lazily on first request. Both getters return null until a factory is set, and
 * isInitialized only tells whether one is. reset releases and drops the processor and drops the
 * dialog provider but keeps the factory, so the next getter call builds fresh instances.
 */
package com.sankuai.waimai.gallery.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GalleryApi {

    public static GalleryFactory factory;
    public static ImageProcessor service;
    public static DialogProvider dialogProvider;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7805689639812203963L);
    }

    /**
     * 设置提供图片处理器和对话框的工厂, 未设置时组件无法使用。
     *
     * @param galleryFactory 业务定制化的各种接口
     */
    public static void setFactory(GalleryFactory galleryFactory) {
        factory = galleryFactory;
    }

    /**
     * Builds the processor and the dialog provider from the factory now instead of on first use.
     * Without a factory both stay null (the image select screen sets one through its config).
     */
    public static void init() {
        getService();
        getDialogProvider();
    }

    public static synchronized ImageProcessor getService() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports support, the redirect supplies the processor and the lazy creation
        // below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "60a73d8a7f617220c9150a7abbaf5361",
                4611686018427387904L)) {
            return (ImageProcessor) PatchProxy.accessDispatch(args, null, redirect, true,
                    "60a73d8a7f617220c9150a7abbaf5361");
        }
        // Created once and cached, under the class lock, until reset clears it.
        if (null == service && factory != null) {
            service = factory.createProcessor();
        }
        return service;
    }

    public static DialogProvider getDialogProvider() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d53595132e8a003d2e3d9be6cec74dce",
                4611686018427387904L)) {
            return (DialogProvider) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d53595132e8a003d2e3d9be6cec74dce");
        }
        if (dialogProvider == null && factory != null) {
            dialogProvider = factory.createDialogProvider();
        }
        return dialogProvider;
    }

    public static synchronized void reset() {
        if (null != service) {
            // release runs on the old processor before the reference is cleared; the dialog
            // provider has no release step.
            service.release();
            service = null;
        }
        dialogProvider = null;
    }

    public static boolean isInitialized() {
        return factory != null;
    }
}
